/*
 * Runs a screen that lists the user's shop entries, loads them a page at a time, and checks with
 * the server before letting the user add or save shop details. initView must run first, because
 * initTitleBar, initData and initListener all use the views it stores. initData must run before
 * any getData call, because the response callback uses the adapter it creates. getData clears and
 * appends to shopInfoList, the list handed to the adapter, and then calls notifyDataSetChanged.
 * The same list decides which of the empty view, the list and the save bar is shown.
 */
package com.soldavik.model.mycenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.mycenter.ShopAddInfoActivity;
import com.soldavik.activity.mycenter.ShopInfoListActivity;
import com.soldavik.adapter.ShopInfoListAdapter;
import com.soldavik.bean.ShopAuthorityResponse;
import com.soldavik.bean.ShopInfoBean;
import com.soldavik.bean.ShopInfoResponse;
import com.okhttputils.OkHttpUtils;
import com.utils.PageSwitchUtils;
import com.utils.eventbus.CreditRefreshEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ShopInfoListActivityModel extends BaseModel {

    private ShopInfoListActivity context;
    private TitleBar shop_info_list;
    private LinearLayout ll_data_view;
    private RelativeLayout rl_alert_shop_info;
    private ImageView iv_alert_close_icon;
    private TextView tv_alert_message;
    private XRecyclerView xrv_shop_list;
    private LinearLayout ll_shop_info_save;
    private TextView tv_shop_info_save;
    private View ll_empty_view;
    private TextView tv_add_shop;
    private ShopInfoListAdapter adapter;
    /**
     * Starts empty and is never replaced, so it is never null. The null checks on it in getData
     * always pass.
     */
    private List<ShopInfoBean> shopInfoList = new ArrayList<>();
    private CommonDialog alertDialog;

    public ShopInfoListActivityModel(ShopInfoListActivity context) {
        this.context = context;
    }


    public void initView() {
        shop_info_list = context.findViewById(R.id.shop_info_list);
        ll_data_view = context.findViewById(R.id.ll_data_view);
        rl_alert_shop_info = context.findViewById(R.id.rl_alert_shop_info);
        iv_alert_close_icon = context.findViewById(R.id.iv_alert_close_icon);
        tv_alert_message =context.findViewById(R.id.tv_alert_message);
        xrv_shop_list = context.findViewById(R.id.xrv_shop_list);
        ll_shop_info_save = context.findViewById(R.id.ll_shop_info_save);
        tv_shop_info_save = context.findViewById(R.id.tv_shop_info_save);
        ll_empty_view = context.findViewById(R.id.ll_empty_view);
        tv_add_shop = context.findViewById(R.id.tv_add_shop);
    }

    public void initTitleBar() {
        shop_info_list.setImmersive(true);
        shop_info_list.setBackgroundColor(Color.WHITE);
        shop_info_list.setLeftImageResource(R.mipmap.title_back);
        // The back action logs a click event and leaves the screen. It then posts a
        // CreditRefreshEvent tagged "shopInfo" on the default EventBus, for any subscriber that
        // refreshes when this screen closes.
        shop_info_list.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LogUmengAgent.ins().log(LogUmengEnum.DPGL_LB_HT);
                context.onBackPressed();
                CreditRefreshEvent creditRefreshEvent = new CreditRefreshEvent();
                creditRefreshEvent.setData("shopInfo");
                EventBus.getDefault().post(creditRefreshEvent);
            }
        });
        shop_info_list.setTitle("我的店铺信息");
        shop_info_list.setTitleColor(Color.BLACK);
        shop_info_list.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_shop_list.setLayoutManager(linearLayoutManager);
        xrv_shop_list.setHasFixedSize(true);
        // Pull-to-refresh is off, so the empty onRefresh is never reached. Only load-more calls
        // getData, always with isLoadMore true.
        xrv_shop_list.setPullRefreshEnabled(false);
        xrv_shop_list.setLoadingMoreProgressStyle(4);
        xrv_shop_list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                getData(true);
            }
        });
        adapter = new ShopInfoListAdapter(context, shopInfoList);
        xrv_shop_list.setAdapter(adapter);
    }

    public void initListener() {
        // The save button and the add-shop button both run the same permission check. Only the
        // add-shop button also logs an analytics event.
        tv_shop_info_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                checkInfo();
            }
        });

        tv_add_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LogUmengAgent.ins().log(LogUmengEnum.DPGL_LB_XZFD);
                checkInfo();
            }
        });

        // Hiding the hint banner lasts only until the next first-page load, which shows it again
        // if the server sends a non-empty hint.
        iv_alert_close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                rl_alert_shop_info.setVisibility(View.GONE);
            }
        });
    }

    //检查发帖权限
    private void checkInfo() {
        OkHttpUtils
                .get("https://hyapp.merchant.example/app/shops/checkinfo")
                .execute(new DialogCallback<ShopAuthorityResponse>(context) {
                    @Override
                    public void onResponse(boolean isFromCache, ShopAuthorityResponse shopAuthorityResponse, Request request, Response response) {
                        if (shopAuthorityResponse != null && shopAuthorityResponse.getData() != null) {
                            if (TextUtils.equals("1", shopAuthorityResponse.getData().getPubInfo())) {
                                PageSwitchUtils.goToActivity(context, ShopAddInfoActivity.class);
                            } else {
                                showDialog();
                            }
                        }
                    }
                });
    }

    /**
     * The page cursor is the id of the last loaded entry. "0" is sent on a first load, or when a
     * load-more finds the list empty. For example, a load-more with ten entries whose last id is
     * "57" sends id=57, and the server's next page is appended after them.
     */
    public void getData(final boolean isLoadMore) {
        String detailId = "0";
        if (isLoadMore && shopInfoList != null && shopInfoList.size() > 0) {
            detailId = shopInfoList.get(shopInfoList.size() - 1).getId();
        }
        OkHttpUtils.get("https://hyapp.merchant.example/app/shops/list")
                .params("id", detailId)
                .execute(new DialogCallback<ShopInfoResponse>(context) {
                    @Override
                    public void onResponse(boolean isFromCache, ShopInfoResponse response, Request request, Response response2) {
                        // A null response or null data skips list changes, but the visibility
                        // block below still runs against the rows already held.
                        if (response != null && response.getData() != null) {
                            // A page with entries clears the list only on a first load, so a
                            // load-more appends. An empty page marks the list as having no more
                            // rows and leaves existing rows in place.
                            if (response.getData().getShopList().size() > 0) {
                                if (!isLoadMore) {
                                    if (!TextUtils.isEmpty(response.getData().getHint())) {
                                        rl_alert_shop_info.setVisibility(View.VISIBLE);
                                        tv_alert_message.setText(response.getData().getHint());
                                    } else {
                                        rl_alert_shop_info.setVisibility(View.GONE);
                                    }
                                    shopInfoList.clear();
                                }
                                // loadMoreComplete runs on every non-empty page, first loads
                                // included, so the load-more footer stops its progress state
                                // whichever call filled the list.
                                xrv_shop_list.loadMoreComplete();
                                shopInfoList.addAll(response.getData().getShopList());
                                adapter.notifyDataSetChanged();
                            } else {
                                xrv_shop_list.setNoMore(true);
                            }
                        }
                        // Any rows shown means the list and the save bar appear. Zero rows swaps
                        // them for the empty view, whose add button runs checkInfo.
                        if (shopInfoList != null && shopInfoList.size() > 0) {
                            ll_empty_view.setVisibility(View.GONE);
                            ll_data_view.setVisibility(View.VISIBLE);
                            ll_shop_info_save.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty_view.setVisibility(View.VISIBLE);
                            ll_data_view.setVisibility(View.GONE);
                            ll_shop_info_save.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // The base callback's error handling runs first. loadMoreComplete is then
                        // always called so the footer does not stay in its loading state after a
                        // failure.
                        super.onError(isFromCache, call, response, e);
                        xrv_shop_list.loadMoreComplete();
                        // A failed request with no rows loaded shows the empty view and hides the
                        // list and the save bar; already loaded rows stay visible.
                        if (shopInfoList.size() == 0) {
                            ll_empty_view.setVisibility(View.VISIBLE);
                            ll_data_view.setVisibility(View.GONE);
                            ll_shop_info_save.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Any dialog still showing is dismissed before a new one is built, so repeated taps do not
     * stack notices. The dialog cannot be cancelled by the back key or by touching outside it, so
     * the single visible button is the only way to close it.
     */
    private void showDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = new CommonDialog(context);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setBtnCancelColor(R.color.common_text_orange);
        alertDialog.setTitle("操作提醒");
        alertDialog.setContent("您还未发过帖子，发帖后才可以设置店铺信息。");
        // The confirm button is hidden, which is why onDialogClickSure below has no body.
        alertDialog.setBtnSureVisible(View.GONE);
        alertDialog.setBtnCancelText("知道了");
        alertDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickCancel() {
                alertDialog.dismiss();
            }

            @Override
            public void onDialogClickSure() {
            }
        });

        alertDialog.show();
    }

}
