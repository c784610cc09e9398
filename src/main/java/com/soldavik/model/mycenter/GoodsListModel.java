/*
 * Drives the goods list screen of a GoodsListActivity, wiring its title bar, a pull-to-refresh
 * XRecyclerView with an empty view, and an adapter over one in-memory list. initView must run
 * before initData, because initData configures the views that initView looks up. getData fetches
 * one page: a refresh sends sortId "0" and replaces the list, while load-more sends the last
 * item's sortId and appends. Each response or error path ends the list's pending refresh or
 * load-more indicator. Empty or missing data marks the list as having no more pages.
 */
package com.soldavik.model.mycenter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.mycenter.GoodsListActivity;
import com.soldavik.activity.mycenter.GoodsPublishActivity;
import com.soldavik.adapter.GoodsListAdapter;
import com.soldavik.bean.GoodsListBean;
import com.soldavik.bean.GoodsListResponse;
import com.okhttputils.OkHttpUtils;
import com.utils.PageSwitchUtils;
import com.utils.eventbus.CreditRefreshEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.view.sheet.NormalActionSheet;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * ============================================================
 * 描述: 商品发布列表
 * <p>
 * ============================================================
 */
public class GoodsListModel extends BaseModel {
    private GoodsListActivity context;
    /**
     * This same list is handed to the adapter in initAdapter; getData mutates it in place and then
     * notifies the adapter, so the reference must not be replaced.
     */
    ArrayList<GoodsListBean> goodsBeanList = new ArrayList<>();
    private TitleBar goods_list_title;
    private XRecyclerView xrv_goods_List;
    private View ll_goods_empty;
    private GoodsListAdapter goodsListAdapter;

    /**
     * Labels for the action sheet in upLoadGoods; its click handler compares the chosen value
     * against this same text.
     */
    private String[] otherLables = {"上传商品"};

    public GoodsListModel(GoodsListActivity context) {
        this.context = context;
    }

    /**
     * Must be called before initData, otherwise the view fields are still null when initData
     * configures them.
     */
    public void initView() {
        goods_list_title = (TitleBar) context.findViewById(R.id.goods_list_title);
        xrv_goods_List = (XRecyclerView) context.findViewById(R.id.xrv_goods_List);
        ll_goods_empty = context.findViewById(R.id.ll_goods_empty);
    }


    /**
     * Order matters: the list needs its layout manager and listeners before the adapter is
     * attached, and the adapter must exist before getData's callback notifies it.
     */
    public void initData() {
        initTitleBar();
        initXRecyclerView();
        initAdapter();
        getData(true);
    }

    private void initTitleBar() {
        goods_list_title.setImmersive(true);
        goods_list_title.setBackgroundColor(Color.WHITE);//设置标题栏的背景颜色
        goods_list_title.setLeftImageResource(R.mipmap.title_back);
        goods_list_title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                context.onBackPressed();
                // Posted after leaving the screen so that subscribers receive the "postGoods"
                // marker and can refresh their own data.
                CreditRefreshEvent event = new CreditRefreshEvent();
                event.setData("postGoods");
                EventBus.getDefault().post(event);
            }
        });
        goods_list_title.setTitle("商品服务列表");
        goods_list_title.setTitleColor(Color.BLACK);
        goods_list_title.setActionTextColor(Color.RED);
        goods_list_title.addAction(new TitleBar.TextAction("发布") {
            @Override
            public void performAction(View view) {
                // Opens the publish screen with the arguments 0 and an empty string; the goods id
                // or mode they stand for is defined by GoodsPublishActivity.
                PageSwitchUtils.goToActivity(context, GoodsPublishActivity.newIntent(context, 0, ""));
                LogUmengAgent.ins().log(LogUmengEnum.LOG_SHANGCHUAN_FC);//上传-点击“发布”
                LogUmengAgent.ins().log(LogUmengEnum.LOG_SHANGCHUAN_1);//上传 进入页面
            }
        });
        goods_list_title.setDividerColor(Color.parseColor("#DFE0E1"));

    }

    private void initXRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        xrv_goods_List.setLayoutManager(manager);
        xrv_goods_List.setRefreshProgressStyle(0);
        xrv_goods_List.setLoadingMoreProgressStyle(4);
        // The empty view appears while the adapter has no items, and tapping it retries a full
        // refresh.
        xrv_goods_List.setEmptyView(ll_goods_empty);
        ll_goods_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                getData(true);
            }
        });
        // A pull-down reloads from the first page, and reaching the bottom requests the page after
        // the last loaded item.
        xrv_goods_List.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                getData(false);
            }
        });
    }

    private void initAdapter() {
        goodsListAdapter = new GoodsListAdapter(context, goodsBeanList);
        xrv_goods_List.setAdapter(goodsListAdapter);
    }


    public void getData(final boolean isRefresh) {
        String sortId;
        String refreshType;
        if (isRefresh) {
            sortId = "0";
            refreshType = "1";
        } else {
            // Cursor paging: with three loaded items whose last sortId is "57", this sends
            // sortId=57 and refreshType=0; with an empty list it falls back to "0" but keeps
            // refreshType "0".
            sortId = (goodsBeanList != null && goodsBeanList.size() > 0) ? goodsBeanList.get(goodsBeanList.size() - 1).getSortId() : "0";
            refreshType = "0";
        }

        OkHttpUtils.get("https://api.merchant.example/app/goods/list")
                .params("sortId", sortId)
                .params("refreshType", refreshType)
                .execute(new DialogCallback<GoodsListResponse>(context) {
                    @Override
                    public void onResponse(boolean isFromCache, GoodsListResponse goodsListResponse, Request request, Response response) {
                        // A null body or null data is handled in the else branch, which leaves the
                        // current list untouched.
                        if (goodsListResponse !=null && goodsListResponse.getData() !=null ) {
                            if (isRefresh) {
                                // The list is cleared only on refresh, and only after a usable
                                // response arrives, so a failed refresh keeps the old items on
                                // screen.
                                goodsBeanList.clear();
                            }
                            if (isRefresh) {
                                xrv_goods_List.refreshComplete();
                            } else {
                                xrv_goods_List.loadMoreComplete();
                            }
                            goodsBeanList.addAll(goodsListResponse.getData());
                            goodsListAdapter.notifyDataSetChanged();
                            // A page with no items means the server has nothing after this cursor,
                            // so further load-more calls are blocked.
                            if (goodsListResponse.getData().size() == 0) {
                                xrv_goods_List.setNoMore(true);
                            }
                        } else {
                            if (isRefresh) {
                                xrv_goods_List.refreshComplete();
                            } else {
                                xrv_goods_List.loadMoreComplete();
                            }
                            // Missing data also blocks load-more, even when this request was a
                            // refresh.
                            xrv_goods_List.setNoMore(true);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // The base callback's error handling still runs; only the indicator is
                        // stopped, and the no-more flag is left unchanged so the user can retry.
                        super.onError(isFromCache, call, response, e);
                        if (isRefresh) {
                            xrv_goods_List.refreshComplete();
                        } else {
                            xrv_goods_List.loadMoreComplete();
                        }
                    }
                });
    }

    private void upLoadGoods() {
        NormalActionSheet normalActionSheet = new NormalActionSheet(context);
        normalActionSheet.builder()
                .setItems(Arrays.asList(otherLables), Color.BLACK)
                .setListener(new NormalActionSheet.OnNormalItemClickListener() {
                    @Override
                    public void onClick(String value) {
                        if (value.equals("上传商品")) {

                        }

                    }
                }).show();
    }


    /**
     * Registers the activity rather than this model, so the subscriber methods must live on the
     * activity; each call needs a matching unRegisterEventBus.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(context);
    }

    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(context);
    }

}
