/*
 * Shows the merchant's own shop posts in a vertical list. The list is fetched on start and fetched
 * again whenever a DynamicPostEvent arrives or the list adapter reports a switch. Tapping a
 * picture in a row copies that row's pictures into the shared picList and opens a full-screen
 * pager at the tapped index, and tapping a loaded picture hides the pager again. The empty view's
 * button and the title-bar publish action both run check(), which sends the current coordinates to
 * the server before opening DynamicPostActivity. Registering with EventBus in onCreate is paired
 * with unregistering in onDestroy.
 */
package com.soldavik.activity.mycenter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.braretec.callback.DialogCallback;
import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.adapter.DynamicListAdapter;
import com.soldavik.bean.DynamicBean;
import com.soldavik.bean.DynamicListResponse;
import com.soldavik.bean.DynamicPublishResponse;
import com.soldavik.ui.diyview.EmptyView;
import com.soldavik.utils.LocationManager;
import com.okhttputils.OkHttpUtils;
import com.utils.PageSwitchUtils;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.eventbus.CreditRefreshEvent;
import com.utils.eventbus.DynamicPostEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.ZoomImageView;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.view.rollerview.RollPagerView;
import com.view.rollerview.adapter.StaticPagerAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//我的动态列表页
public class DynamicListActivity extends BaseActivity {

    TitleBar tb_dynamic_list;
    EmptyView emptyView;
    RecyclerView rv_dynamic_list;
    RelativeLayout rl_tip_dynamic_info;
    TextView tv_tip_dynamic_list;
    ImageView iv_tip_dynamic_close_icon;
    RollPagerView rpv_dynamic_list;

    DynamicListAdapter adapter;
    DynamicBigPicAdapter dynamicBigPicAdapter;

    /**
     * Backing list owned by this activity and handed to DynamicListAdapter by reference, so
     * getData() refills it in place with clear and addAll and then notifies the adapter, rather
     * than replacing the list.
     */
    private List<DynamicBean> dynamicBeanList = new ArrayList<>();
    /**
     * Shared source for DynamicBigPicAdapter: the picture click listener fills it and getView and
     * getCount read it by position, so it must be updated before notifyDataSetChanged is called.
     */
    List<String> picList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_list);
        initView();
        initData();
        // Registration comes after initData, so the first load comes from initData and later loads
        // come from onEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread, so getData's callbacks can touch views; any DynamicPostEvent
     * triggers a full reload of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicPostEvent event) {
        getData();
    }

    private void initView() {
        tb_dynamic_list = findViewById(R.id.tb_dynamic_list);
        rl_tip_dynamic_info = findViewById(R.id.rl_tip_dynamic_info);
        tv_tip_dynamic_list = findViewById(R.id.tv_tip_dynamic_list);
        iv_tip_dynamic_close_icon = findViewById(R.id.iv_tip_dynamic_close_icon);
        rv_dynamic_list = findViewById(R.id.rv_dynamic_list);
        //recyclerview
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dynamic_list.setLayoutManager(manager);
        adapter = new DynamicListAdapter(this, dynamicBeanList);
        // When the adapter reports a switch, the whole list is fetched again rather than patched
        // locally.
        adapter.setSwitchListener(new DynamicListAdapter.SwitchListener() {
            @Override
            public void done() {
                getData();
            }
        });
        // This listener fires only after initView has returned, by which time rpv_dynamic_list and
        // dynamicBigPicAdapter below have been assigned.
        adapter.setOnPicClickListener(new DynamicListAdapter.OnPicClickListener() {
            @Override
            public void onPic(List<String> pictureList, int position) {
                // Clear then addAll keeps the same list instance that DynamicBigPicAdapter reads,
                // and the pager is moved only after the adapter is notified. For example, a row
                // with three pictures and a tap on the second gives position 1 and opens the pager
                // on the second page.
                picList.clear();
                picList.addAll(pictureList);
                dynamicBigPicAdapter.notifyDataSetChanged();
                rpv_dynamic_list.setVisibility(View.VISIBLE);
                rpv_dynamic_list.getViewPager().setCurrentItem(position);
            }
        });
        rv_dynamic_list.setAdapter(adapter);
        //viewpage大图轮播
        rpv_dynamic_list = findViewById(R.id.rpv_dynamic_list);
        dynamicBigPicAdapter = new DynamicBigPicAdapter();
        rpv_dynamic_list.setAdapter(dynamicBigPicAdapter);
        //空页面实现
        emptyView = findViewById(R.id.ev_dynamic_list);
        emptyView.setButtonText("立即发布");
        emptyView.setImage(R.mipmap.dynamic_list_empty);
        // This button and the title-bar publish action each log their own analytics event and then
        // go through check().
        emptyView.setButtonOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_SJDT_FB);
                check();
            }
        });
    }

    private void initData() {
        // The title and tip views are set up before the first request is sent, so they show while
        // the list loads.
        initTitleData(); //初始化顶部悬浮
        initTipData(); //初始化顶部提示
        getData();
    }

    private void initTitleData() {
        tb_dynamic_list.setImmersive(true);
        tb_dynamic_list.setBackgroundColor(0xffffffff);
        tb_dynamic_list.setLeftImageResource(R.mipmap.title_back);
        // Only this title-bar back button posts a CreditRefreshEvent with data shopDynamic; the
        // system back key goes through onBackPressed alone and posts nothing. The post still runs
        // after finish(), because finish does not end the current method.
        tb_dynamic_list.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                onBackPressed();
                CreditRefreshEvent crDateEvent = new CreditRefreshEvent();
                crDateEvent.setData("shopDynamic");
                EventBus.getDefault().post(crDateEvent);
            }
        });
        tb_dynamic_list.setTitle("我的店铺动态");
        tb_dynamic_list.setTitleColor(Color.BLACK);
        tb_dynamic_list.setActionTextColor(getResources().getColor(R.color.common_text_gray_dark));
        tb_dynamic_list.addAction(new TitleBar.TextAction("发布") {
            @Override
            public void performAction(View view) {
                LogUmengAgent.ins().log(LogUmengEnum.LOG_SJDT_FB1);
                check();
            }
        });
        tb_dynamic_list.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    /**
     * Requests a location through LocationManager and, in its callback, asks the server whether
     * publishing may go ahead; the page changes only when the server's result carries data.
     */
    private void check() {
        new LocationManager(this, new LocationManager.LatLonListener() {
                    @Override
                    public void onReceive(String longitude, String latitude) {
                        // 还没获取到就传0
                        if (!StringUtil.isNotEmpty(longitude)) {
                            longitude = "0";
                        }
                        if (!StringUtil.isNotEmpty(latitude)) {
                            latitude = "0";
                        }
                        OkHttpUtils.get("https://app.merchant.example/app/shop/dynamic/beforepub")
                                .params("longitude", longitude)
                                .params("latitude", latitude)
                                .execute(new DialogCallback<String>(DynamicListActivity.this) {
                                    @Override
                                    public void
                                    onResponse(boolean isFromCache, String s, Request request, Response response) {
                                        // An empty body ends the callback with no toast and no
                                        // navigation.
                                        if (!StringUtil.isNotEmpty(s)) {
                                            return;
                                        }
                                        String msg = "";
                                        String result = "";
                                        try {
                                            JSONObject obj = new JSONObject(s);
                                            // optString gives the "" fallback for a missing key
                                            // and the text null for a JSON null; for a nested
                                            // object it gives the object's JSON text, which Gson
                                            // then parses.
                                            msg = obj.optString("msg", "");
                                            result = obj.optString("result", "");

                                            // Any result other than the literal text null is
                                            // parsed. Only a null result leads to a toast, and
                                            // only when msg is non-empty.
                                            if (!TextUtils.equals(result, "null")) {
                                                DynamicPublishResponse dpResponse =
                                                        new Gson().fromJson(result, DynamicPublishResponse.class);
                                                if (dpResponse != null && dpResponse.getData() != null) {
                                                    String isSupportVideo = dpResponse.getData().getIsSupportVideo();
                                                    // isSupportVideo is the only value passed on, as a
                                                    // string extra under the key isSupportVideo.
                                                    HashMap<String, String> map = new HashMap<>();
                                                    map.put("isSupportVideo", isSupportVideo);
                                                    PageSwitchUtils.goToActivityWithString(
                                                            DynamicListActivity.this, DynamicPostActivity.class, map);
                                                }
                                            } else if (StringUtil.isNotEmpty(msg)) {
                                                ToastUtils.showShortToast(msg);
                                            }
                                        } catch (JSONException e) {
                                            // Malformed JSON is only printed, and the user sees
                                            // neither a toast nor navigation.
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                });
    }

    private void initTipData() {
        tv_tip_dynamic_list.setText(
                "1.您可以发布的内容为：优惠信息、服务动态、专业信息。       2.据说发布店铺动态，可以提升30%的生意效果哦。       3.违反发布规则者，将会冻结该功能哦。       4.您发布的动态，会在信息详情页展示哦。");
        // Marquee scrolling runs only on a selected view, so this call is what starts the scroll
        // when the layout uses marquee.
        tv_tip_dynamic_list.setSelected(true);
        iv_tip_dynamic_close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Closing hides the whole tip bar for this activity instance only; nothing is
                // stored.
                rl_tip_dynamic_info.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the full list on each call and replaces the contents with no paging; every refresh
     * path in this class goes through here.
     */
    private void getData() {
        OkHttpUtils.get("https://app.merchant.example/app/shop/dynamic/mine").execute(new DialogCallback<DynamicListResponse>(this) {
            @Override
            public void onResponse(boolean b, DynamicListResponse dynamicListResponse, Request request,
                    Response response) {
                // If getData() returns null, addAll throws and the exception is caught. The list
                // then stays empty, so the empty view is shown rather than the earlier items.
                dynamicBeanList.clear();
                try {
                    dynamicBeanList.addAll(dynamicListResponse.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
                // After each response exactly one of the empty view and the list is visible: one
                // or more items show the list, and zero items show the empty view.
                if (null != dynamicBeanList && dynamicBeanList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    rv_dynamic_list.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    rv_dynamic_list.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // On failure the list is hidden, but dynamicBeanList keeps its earlier contents.
                super.onError(isFromCache, call, response, e);
                emptyView.setVisibility(View.VISIBLE);
                rv_dynamic_list.setVisibility(View.GONE);
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further DynamicPostEvent deliveries to an
        // activity that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public BaseModel createModel() {
        // No model is created, and all work lives in this activity.
        return null;
    }

    /**
     * Pager adapter for the full-screen viewer; each page is a ZoomImageView for one entry of
     * picList.
     */
    private class DynamicBigPicAdapter extends StaticPagerAdapter {

        @Override
        public View getView(ViewGroup container, final int position) {
            final ZoomImageView view = new ZoomImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Glide loads into a SimpleTarget rather than straight into the view, and
            // onResourceReady sets the drawable by hand; the placeholder and error images cover
            // slow or failed loads.
            Glide.with(DynamicListActivity.this)
                    .load(picList.get(position))
                    .placeholder(R.mipmap.info_detail_no_pic)
                    .error(R.mipmap.info_detail_no_pic)
                    .into(new SimpleTarget<GlideDrawable>() {

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            view.setImageDrawable(resource);
                        }
                    });
            // Only pages with a non-empty URL get a tap-to-close listener, so a page whose entry
            // is empty cannot be closed by tapping the image.
            if (StringUtil.isNotEmpty(picList.get(position))) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        rpv_dynamic_list.setVisibility(View.GONE);
                    }
                });
            }
            return view;
        }

        @Override
        public int getCount() {
            // The count follows picList, so notifyDataSetChanged after the click listener refills
            // the list updates the number of pages.
            return null != picList ? picList.size() : 0;
        }
    }

}
