/*
 * Shows the manager's order list as a swipeable row of cards, with one grab button below whose
 * image follows the selected card. onCreate attaches this screen to the GrabOrderManager singleton
 * and asks it for orders; onInitOrderList then wires the adapter, page margin, page callback and
 * padding, and onOrderListUpdate later re-clamps the selection after the list changes.
 * mCurrentPosition and mBean hold the selected card and are shared by the button click, the page
 * callback and every analytics event. The screen closes itself when it receives an empty list, and
 * detaches from the manager in onDestroy.
 */
package com.soldavik.grab.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.soldavik.R;
import com.soldavik.grab.adapter.GrabBottomOrderAdapter;
import com.soldavik.grab.bean.GrabOrderBean;
import com.soldavik.grab.manager.GrabOrderManager;
import com.soldavik.utils.GrabOrderRequestUtil;
import com.zenberix.DirectBuyCallback;
import com.utils.DpPxUtil;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrabBottomOrderActivity extends MvpBaseActivity implements GrabOrderManager.GrabOrderView {
    private ViewPager2 mVpOrders;
    /**
     * Null until onInitOrderList delivers a non-empty list; the button click and onOrderListUpdate
     * return early while it is still null.
     */
    private List<GrabOrderBean> mOrders;
    private ImageView mClose;

    private GrabBottomOrderAdapter mGrabBottomOrderAdapter;

    /**
     * Index of the selected card. It starts at 0 to match the first card shown, is set in
     * onPageSelected, and is clamped in onOrderListUpdate.
     */
    private int mCurrentPosition = 0;
    /**
     * Bean of the selected card, whose params and activityId are merged into the analytics events;
     * null until the list arrives.
     */
    private GrabOrderBean mBean = null;
    private ImageView iv_grab_order;
    private RelativeLayout tvButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_grab_bottom_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached before initData calls initOrder, so it is already registered as a
        // GrabOrderView when the manager starts loading orders.
        GrabOrderManager.getInstance().attachView(this);
        initView();
        initData();
        initListener();
    }


    @Override
    protected IMvpBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        mClose = findViewById(R.id.iv_bottom_order_close);
        mVpOrders = findViewById(R.id.vp_bottom_order_orders);
        iv_grab_order = findViewById(R.id.iv_grab_order);
        tvButton = findViewById(R.id.rl_grab_order_button);
    }

    @Override
    public void initData() {
        GrabOrderManager.getInstance().initOrder();
    }

    @Override
    public void initListener() {
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                finish();
            }
        });
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                if (mOrders == null) {
                    return;
                }
                // The bean is read once at click time and captured as final, so the request
                // callback uses the card that was clicked even if the user swipes before the
                // result arrives.
                final GrabOrderBean bean = mOrders.get(mCurrentPosition);
                GrabOrderRequestUtil.firstSettingRequest(GrabBottomOrderActivity.this, bean.getButtonUrl(), new DirectBuyCallback() {
                    @Override
                    public void directBuyResult(boolean result, String url) {
                        // On success the returned url goes to the buy request; otherwise sourceId
                        // and pagefrom are appended with "&" and the page is opened. For example
                        // "u?a=1" becomes "u?a=1&sourceId=S&pagefrom=P".
                        if (result) {
                            GrabOrderRequestUtil.buyOrderRequest(GrabBottomOrderActivity.this, url,
                                    bean.getId(), bean.getSourceId(), bean.getPagefrom(), bean);
                        } else {
                            url = url + "&sourceId=" + bean.getSourceId() + "&pagefrom=" + bean.getPagefrom();
                            HyPageRouterUtils.openPageByUrl(GrabBottomOrderActivity.this, url, new HashMap<>());
                        }
                    }
                });


                // Position is reported 1-based: index 0 is sent as "1". Params from mBean are
                // merged after the fixed keys, so they can overwrite them, and activityId is
                // written last.
                Map<String, String> points = new HashMap<>();
                points.put("pagetype", "main");
                points.put("actiontype", "qdsq_clue_click");
                points.put("item_type", "1");
                points.put("position", String.valueOf(mCurrentPosition + 1));
                if (mBean != null && mBean.getParams() != null) {
                    points.putAll(mBean.getParams());
                }
                if (mBean != null && !TextUtils.isEmpty(mBean.getActivityId())) {
                    points.put("activityId", mBean.getActivityId());
                }
                WMDAUtils.points(15008L, GrabBottomOrderActivity.this, points);

            }
        });
    }

    /**
     * The popup-show event always reports position "1". On the first resume the list may not have
     * arrived yet, so only the fixed keys are sent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> points = new HashMap<>();
        points.put("pagetype", "main");
        points.put("actiontype", "qdsq_clue_popup_show");
        points.put("position", "1");
        if (mBean != null && mBean.getParams() != null) {
            points.putAll(mBean.getParams());
        }
        if (mBean != null && !TextUtils.isEmpty(mBean.getActivityId())) {
            points.put("activityId", mBean.getActivityId());
        }
        WMDAUtils.points(90007L, this, points);
    }

    /**
     * Builds an event from mBean's params, then adds one key/value pair only when both are
     * non-empty. That pair overrides a param with the same key.
     */
    private void wmdaLog(final long event, final String key, final String value) {
        Map<String, String> points = new HashMap<>();
        if (mBean != null && mBean.getParams() != null) {
            points.putAll(mBean.getParams());
        }
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            points.put(key, value);
        }
        WMDAUtils.points(event, this, points);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GrabOrderManager.getInstance().disposeView(this);
    }


    @Override
    public void onInitOrderList(List<GrabOrderBean> orderList) {
        if (orderList == null || orderList.size() == 0) {
            // When the list is null or empty the screen closes, unless it is already both
            // destroyed and finishing.
            if (isDestroyed() && isFinishing()) {
                return;
            }
            finish();
            return;
        }
        mOrders = orderList;
        // The first card starts as the selected one, in line with mCurrentPosition's initial 0.
        mBean = orderList.get(0);
        mGrabBottomOrderAdapter = new GrabBottomOrderAdapter(mOrders, this);
        //按钮图片
        GlideUtils.loadNetworkImage(this, iv_grab_order, mBean.getButtonImg());

        mVpOrders.setAdapter(mGrabBottomOrderAdapter);
        // Three pages on each side stay laid out, so the neighbouring card that shows in the right
        // padding is already bound.
        mVpOrders.setOffscreenPageLimit(3);

        // The 10dp gap is used here even for a single card; only adjustPageTransformer drops it to
        // 0 in that case.
        int px = DpPxUtil.dip2px(GrabBottomOrderActivity.this, 10);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(px));
        mVpOrders.setPageTransformer(compositePageTransformer);
        initGrabViewListener();
        adjustViewPagerPadding();

    }

    private void initGrabViewListener() {
        mVpOrders.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (mOrders == null || mOrders.size() == 0) {
                    return;
                }
                if (!(position <= mOrders.size() && position >= 0)) {
                    return;
                }

                // The selected bean changes first, so the button image and the event params below
                // describe the new card.
                mBean = mOrders.get(position);
                GlideUtils.loadNetworkImage(GrabBottomOrderActivity.this, iv_grab_order, mBean.getButtonImg());
                Map<String, String> points = new HashMap<>();
                points.put("pagetype", "main");
                points.put("actiontype", "qdsq_clue_show");
                // "3" means a move to a higher index and "2" a move back. This compares against
                // the old index, so the update near the end must stay after it.
                points.put("item_type", position > mCurrentPosition ? "3" : "2");
                points.put("position", String.valueOf(position + 1));
                if (mBean != null && mBean.getParams() != null) {
                    points.putAll(mBean.getParams());
                }
                if (mBean != null && !TextUtils.isEmpty(mBean.getActivityId())) {
                    points.put("activityId", mBean.getActivityId());
                }
                WMDAUtils.points(2107498881L, GrabBottomOrderActivity.this, points);

                mCurrentPosition = position;
                adjustViewPagerPadding();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });


    }


    @Override
    public void refreshCurrentOrder(GrabOrderBean bean) {

    }


    /**
     * The list is re-read from mOrders rather than passed in, so this only sees changes made to
     * that same list object.
     */
    @Override
    public void onOrderListUpdate(GrabOrderManager.OrderListUpdateState state) {
        if (mOrders == null) {
            return;
        }
        if (state == GrabOrderManager.OrderListUpdateState.REMOVE &&
                mOrders.size() == 0) {
            finish();
            return;
        }
        // The selection is clamped to the new end of the list. With three cards and index 2
        // selected, a removal leaves size 2, so the index becomes 1.
        if (mCurrentPosition >= mOrders.size()) {
            mCurrentPosition = mOrders.size() - 1;
        }
        // If the list is now empty and the state is not REMOVE, the index becomes -1 and the bean
        // and image are left unchanged.
        if (mCurrentPosition >= 0) {
            mBean = mOrders.get(mCurrentPosition);
            GlideUtils.loadNetworkImage(this, iv_grab_order, mBean.getButtonImg());
        }

        adjustViewPagerPadding();
        adjustPageTransformer();

        // The pager is moved to the clamped index before the adapter is told to rebind its pages.
        mVpOrders.setCurrentItem(mCurrentPosition);
        mGrabBottomOrderAdapter.notifyDataSetChanged();
    }

    /**
     * 根据卡片数量及当前页面是否是最后一个动态设置右侧padding，防止右侧出现多个卡片
     */
    private void adjustViewPagerPadding() {
        // The first child of ViewPager2 is its internal RecyclerView, so the padding must be set
        // there to show part of the next card.
        RecyclerView recyclerView = (RecyclerView) mVpOrders.getChildAt(0);


        // 设置padding
        recyclerView.setPadding(
                DpPxUtil.dip2px(this, 15), 0,
                mOrders.size() == 1 ? DpPxUtil.dip2px(this, 15) :
                        mCurrentPosition == mOrders.size() - 1 ? DpPxUtil.dip2px(this, 15)
                                : DpPxUtil.dip2px(this,40), 0);
        // Without this the pages would be clipped at the padding, and the next card peeking in
        // from the right would be hidden.
        recyclerView.setClipToPadding(false);
    }


    /**
     * 动态设置间隔，如果只有一个，设置为0
     */
    private void adjustPageTransformer() {
        // With three cards the pages are 10dp apart; with one card the gap is 0, so the lone card
        // is not offset.
        int px = mOrders.size() == 1 ? 0 : DpPxUtil.dip2px(GrabBottomOrderActivity.this, 10);
        CompositePageTransformer compositeTransformer = new CompositePageTransformer();
        compositeTransformer.addTransformer(new MarginPageTransformer(px));
        mVpOrders.setPageTransformer(compositeTransformer);
    }


    @Override
    public void showToast(String msg) {

    }
}
