/*
 * Shows one pushed order from the shared PushUtils.pushList, chosen by the index orderCount, in a
 * window sized to 80% of the screen width. onCreateView binds the views and wires the listeners,
 * then initData starts voice playback, calls refreshData and starts a one-second countdown.
 * refreshData picks the order, loads coupons for version type "201" and fills either the grab
 * layout or the service layout through beanToView. Each countdown tick updates the button label;
 * once the counter drops below zero, the window closes as soon as voice playback has finished,
 * either on that tick or from the playback-finish listener. A grab sends a request whose callback
 * routes to a detail page on code "2" and then closes. Both close and onDestroy go through
 * cancelAllWorks, which stops the countdown and the voice and empties the shared queue.
 */
package com.ixralia.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.DialogCallback;
import com.peltavan.RouterCommonBean;
import com.nineoldandroids.animation.ObjectAnimator;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.DpPxUtil;
import com.utils.MerchantRouter;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.CommonHybridActicity;
import com.view.commonview.CommonDecoration;
import com.dortefen.wmda.api.WMDA;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.R;
import com.ixralia.activity.DecorationLockActivity;
import com.ixralia.adapter.DecorationCouponAdapter;
import com.ixralia.bean.DecorationCouponBean;
import com.ixralia.bean.DecorationCouponResponse;
import com.ixralia.bean.GrabOrderResultResponse;
import com.ixralia.push.PopBean;
import com.ixralia.push.RenovationPopBean;
import com.ixralia.utils.PushUtils;
import com.ixralia.utils.VoiceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Must be hosted by DecorationLockActivity, because close() casts getActivity() to that class to
 * call closeLock().
 */
public class DecorationFragment extends Fragment {

    private TextView tv_decoration_type;
    private RelativeLayout rl_alarm_status;
    private ImageView iv_decoration_alarm;
    private TextView tv_decoration_alarm_status;
    private TextView tv_decoration_title;
    private TextView tv_decoration_location;
    private TextView tv_decoration_money;
    private TextView tv_decoration_remark;
    private TextView tv_business_price;
    private TextView tv_business_original_price;
    private TextView tv_decoration_grab;
    private ImageView iv_decoration_close;
    private ImageView iv_decoration_loading;
    private LinearLayout ll_decoration_loading;
    private RecyclerView lv_decoration_coupon;
    private LinearLayout ll_decoration_no_coupon;
    private TextView tv_decoration_new_order_tip;
    private TextView tv_decoration_last;
    private TextView tv_decoration_next;
    private LinearLayout mGrabContainer;
    private LinearLayout mServiceContainer;
    private TextView mServiceTitle;
    private ToggleButton mServiceVoiceToggle;
    private TextView mSerivceItem;
    private TextView mServicePrice;
    private TextView mServiceTime;
    private TextView mServiceAddress;

    /**
     * Starts at 20 and drops by one per TIME_INTERVAL tick; paging with last/next does not reset
     * it, so every order shown shares one remaining time.
     */
    private int countDown = 20;
    /**
     * Posts and removes the countdown runnable; cancelAllWorks removes the pending tick through
     * this same handler.
     */
    private Handler mHandler = new Handler();

    /**
     * The displayed order, taken from PushUtils.pushList at index orderCount in onCreate and in
     * refreshData; null while the queue has no entry at that index.
     */
    private PopBean bean;

    private VoiceUtils voiceUtils;
    /**
     * Voice state changed by rl_alarm_status or mServiceVoiceToggle and forwarded to
     * voiceUtils.controlOrder each time it changes.
     */
    private boolean isSpeak = true;

    /**
     * The adapter holds this list instance, so getCouponData refills it in place rather than
     * replacing it.
     */
    List<DecorationCouponBean> couponList = new ArrayList<>();
    DecorationCouponAdapter adapter;
    /**
     * Used both as the countdown tick period and as the minimum gap between accepted grab clicks.
     */
    public static final long TIME_INTERVAL = 1000L;
    private VoiceUtils.onPlayFinishListener listener;
    ObjectAnimator loadingAnimator;

    /**
     * Decrements before checking, so the first tick, one second after start, shows 19; from 20,
     * ticks show 19 down to 0, and the 21st tick makes it -1 and stops rescheduling.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countDown--;
            if (countDown >= 0) {
                if (bean == null) {
                    return;
                }
                RenovationPopBean renovationPopBean = bean.getData();
                // The label depends on the version type; any other type leaves the label unchanged
                // while the timer keeps running.
                if ("201".equals(renovationPopBean.getVersionType())) {
                    tv_decoration_grab.setText("立即抢单 " + countDown + "s");
                } else if ("202".equals(renovationPopBean.getVersionType())) {
                    tv_decoration_grab.setText("接单 " + countDown + "s");
                }
                mHandler.postDelayed(runnable, TIME_INTERVAL);
            } else {
                // If speech is still playing when time is up, nothing is rescheduled and the
                // playback-finish listener set in initData does the close instead.
                if (voiceUtils.isFinish()) {
                    mHandler.removeCallbacks(runnable);
                    close();
                }
            }
        }
    };

    /**
     * Index into PushUtils.pushList of the displayed order; only the last/next buttons built in
     * changeButtonState change it.
     */
    int orderCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WmdaAgent.onFragmentCreated(this);
        super.onCreate(savedInstanceState);
        // If the queue is empty, bean stays null and the tracking event is skipped; refreshData
        // later closes the window in that case.
        if (bean == null && PushUtils.pushList.size() > orderCount) {
            bean = PushUtils.pushList.get(orderCount);
        }
        if (bean != null && bean.getVersionType().equals("201")) {
            // Event 1 with a result of -1, so wmdaPoints sends no qd_result field.
            wmdaPoints(1, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_decoration, container, false);
        // Runs after the first layout pass, when the window and the layout params exist; the
        // params are cast to FrameLayout.LayoutParams, so the parent must be a FrameLayout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getActivity() == null || getActivity().getWindowManager() == null
                        || getActivity().getWindowManager().getDefaultDisplay() == null
                        || view.getLayoutParams() == null) {
                    return;
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                // Width is 80% of the display width, for example 1080 px gives 864 px; the
                // listener then removes itself so that setLayoutParams does not make it run again
                // on the next pass.
                layoutParams.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
                layoutParams.gravity = Gravity.CENTER;
                view.setLayoutParams(layoutParams);
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Order matters: views must be bound before listeners attach to them, and initData ends in
        // beanToView, which writes into those views.
        initView(view);
        setListener();
        initData();
        return view;
    }

    private void initView(View view) {
        tv_decoration_type = view.findViewById(R.id.tv_decoration_type);
        rl_alarm_status = view.findViewById(R.id.rl_alarm_status);
        iv_decoration_alarm = view.findViewById(R.id.iv_decoration_alarm);
        tv_decoration_alarm_status = view.findViewById(R.id.tv_decoration_alarm_status);
        tv_decoration_title = view.findViewById(R.id.tv_decoration_title);
        tv_decoration_location = view.findViewById(R.id.tv_decoration_location);
        tv_decoration_money = view.findViewById(R.id.tv_decoration_money);
        tv_decoration_remark = view.findViewById(R.id.tv_decoration_remark);
        tv_business_price = view.findViewById(R.id.tv_business_price);
        tv_business_original_price = view.findViewById(R.id.tv_business_original_price);
        tv_decoration_grab = view.findViewById(R.id.tv_decoration_grab);
        iv_decoration_close = view.findViewById(R.id.iv_decoration_close);
        iv_decoration_loading = view.findViewById(R.id.iv_decoration_loading);
        ll_decoration_loading = view.findViewById(R.id.ll_decoration_loading);
        lv_decoration_coupon = view.findViewById(R.id.lv_decoration_coupon);
        ll_decoration_no_coupon = view.findViewById(R.id.ll_decoration_no_coupon);
        tv_decoration_new_order_tip = view.findViewById(R.id.tv_decoration_new_order_tip);
        tv_decoration_last = view.findViewById(R.id.tv_decoration_last);
        tv_decoration_next = view.findViewById(R.id.tv_decoration_next);

        lv_decoration_coupon.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter gets couponList itself, which is why the list must never be reassigned.
        adapter = new DecorationCouponAdapter(getActivity(), couponList);

        CommonDecoration commonDecoration = new CommonDecoration(getActivity());
        commonDecoration.setHeight(10f);
        lv_decoration_coupon.addItemDecoration(commonDecoration);
        lv_decoration_coupon.setAdapter(adapter);

        mGrabContainer = view.findViewById(R.id.ll_grab_container);
        mServiceContainer = view.findViewById(R.id.ll_reassure_service_container);
        mServiceTitle = view.findViewById(R.id.tv_service_title);
        mServiceVoiceToggle = view.findViewById(R.id.btn_service_voice_toggle);
        mSerivceItem = view.findViewById(R.id.tv_service_item);
        mServicePrice = view.findViewById(R.id.tv_service_price);
        mServiceTime = view.findViewById(R.id.tv_service_time);
        mServiceAddress = view.findViewById(R.id.tv_service_address);
    }

    private void setListener() {
        // 播报状态
        rl_alarm_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Flips isSpeak and swaps the icon and the label; voiceUtils is assigned in
                // initData, which runs before any click can arrive.
                if (isSpeak) {
                    isSpeak = false;
                    iv_decoration_alarm.setImageResource(R.mipmap.alarm_sound_off);
                    tv_decoration_alarm_status.setText("静音中");
                } else {
                    isSpeak = true;
                    iv_decoration_alarm.setImageResource(R.mipmap.alarm_sound_on);
                    tv_decoration_alarm_status.setText("播报中");
                }

                voiceUtils.controlOrder(isSpeak);
            }
        });

        // 立即抢单
        tv_decoration_grab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (bean == null) {
                    return;
                }
                // Drops clicks within TIME_INTERVAL of the last accepted one: after an accepted
                // click at 0 ms, a click at 800 ms or at exactly 1000 ms is ignored, and one at
                // 1200 ms is accepted.
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime <= TIME_INTERVAL) {
                    return;
                }
                mLastClickTime = currentTime;
                RenovationPopBean renovationPopBean = bean.getData();
                // Type "201" records event 2 and sends the grab request; type "202" opens
                // actionUrl in a hybrid page with a title bar and close button, and does nothing
                // if the URL is empty; other types do nothing.
                if ("201".equals(renovationPopBean.getVersionType())) {
                    wmdaPoints(2, -1);
                    bidding(bean);
                } else if ("202".equals(renovationPopBean.getVersionType())) {
                    if (TextUtils.isEmpty(renovationPopBean.getActionUrl())) {
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("url", renovationPopBean.getActionUrl());
                    params.put("isTitleBarShow", "true");
                    params.put("isTitleCloseShow", "true");
                    getActivity().startActivity(CommonHybridActicity.newIntent(getActivity(), params));
                }
            }
        });

        iv_decoration_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                close();
            }
        });

        //语音播报初始化
        mServiceVoiceToggle.setChecked(isSpeak);
        // Attached after setChecked, so setting the initial state does not fire this callback.
        mServiceVoiceToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSpeak = isChecked;
                voiceUtils.controlOrder(isSpeak);
            }
        });
    }

    private void initData() {
        // Closes only once the countdown has passed zero, which covers the case where the last
        // tick found speech still playing.
        listener = new VoiceUtils.onPlayFinishListener() {
            @Override
            public void onFinish() {
                if (countDown < 0) {
                    mHandler.removeCallbacks(runnable);
                    close();
                }
            }
        };
        voiceUtils = VoiceUtils.getInstance();
        voiceUtils.setONPlayFinishListener(listener);
        voiceUtils.speakOrder("");
        refreshData();

        countDown();
    }

    private void refreshData() {
        // An index still in range shows that order; if the queue has become shorter than
        // orderCount + 1, for example after being cleared, the window closes.
        if (PushUtils.pushList.size() > orderCount) {
            bean = PushUtils.pushList.get(orderCount);
            // Coupons apply only to type "201"; type "202" orders skip the request and the loading
            // state.
            if (bean != null && "201".equals(bean.getData().getVersionType())) {
                getCouponData();
            }
            beanToView();
        } else {
            close();
        }
    }

    /**
     * Shows the spinner, then queries by the order's cateId and orderlogid. A response with at
     * least one coupon replaces couponList and shows the list; a null response, null data or an
     * empty coupon list shows the no-coupon view.
     */
    private void getCouponData() {
        if (bean != null) {
            showLoadingView();
            GetRequest getCouponRequest = OkHttpUtils.get("https://api.example/app/fangxin/coupon");
            getCouponRequest.params("cateId", bean.getData().getCateId());
            getCouponRequest.params("orderId", bean.getData().getOrderlogid());
            getCouponRequest.execute(new DialogCallback<DecorationCouponResponse>(getActivity()) {
                @Override
                public void onResponse(boolean isCache, DecorationCouponResponse response, Request request, Response response1) {
                    if (response != null && response.getData() != null
                            && response.getData().getCoupon() != null && response.getData().getCoupon().size() > 0) {
                        showCouponView();
                        couponList.clear();
                        couponList.addAll(response.getData().getCoupon());
                        adapter.refreshAdapter();
                    } else {
                        showNoCouponView();
                    }
                }
            });


        }
    }

    /**
     * Fills one of two layouts by version type; for any other type the views keep whatever the
     * previously shown order left in them.
     */
    private void beanToView() {
        if (bean == null) {
            return;
        }
        RenovationPopBean renovationPopBean = bean.getData();
        if ("201".equals(renovationPopBean.getVersionType())) {
            mGrabContainer.setVisibility(View.VISIBLE);
            mServiceContainer.setVisibility(View.GONE);
            // Copies orderlogid into the bean's id, which bidding sends as orderLogId, so
            // beanToView must run before a grab.
            bean.setId(renovationPopBean.getOrderlogid());
            tv_decoration_type.setText(renovationPopBean.getTitle());
            tv_decoration_title.setText(renovationPopBean.getHouseType() + " " + renovationPopBean.getSpace());
            tv_decoration_location.setText(renovationPopBean.getLocation());
            tv_decoration_money.setText(renovationPopBean.getBudget() + " " + renovationPopBean.getType());
            if (StringUtil.isNotEmpty(renovationPopBean.getContent())) {
                tv_decoration_remark.setText(renovationPopBean.getContent());
            } else {
                tv_decoration_remark.setText("暂无数据");
            }
            tv_business_price.setText("¥ " + renovationPopBean.getFee());
            // The struck-through original price appears only when fee is non-null and differs from
            // it: fee "99" with original "199" shows both, and equal values hide the original.
            if (renovationPopBean.getFee() != null && !renovationPopBean.getFee().equals(renovationPopBean.getOriginalFee())) {
                tv_business_original_price.setVisibility(View.VISIBLE);
                tv_business_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_business_original_price.setText("¥ " + renovationPopBean.getOriginalFee());
            } else {
                tv_business_original_price.setVisibility(View.GONE);
            }
            // Uses the current countDown so the label matches the running timer after paging to
            // another order.
            tv_decoration_grab.setText("立即抢单 " + countDown + "s");
        } else if ("202".equals(renovationPopBean.getVersionType())) {
            // INVISIBLE rather than GONE, so the grab area keeps its space while the service block
            // is shown.
            mGrabContainer.setVisibility(View.INVISIBLE);
            mServiceContainer.setVisibility(View.VISIBLE);
            mServiceTitle.setText(renovationPopBean.getTitle());
            mSerivceItem.setText(String.format("%s %s", renovationPopBean.getHouseType(), renovationPopBean.getSpace()));
            mServicePrice.setText(String.format("%s %s", renovationPopBean.getBudget(), renovationPopBean.getType()));
            mServiceAddress.setText(renovationPopBean.getLocation());
            mServiceTime.setText(renovationPopBean.getTime());
            tv_decoration_grab.setText("接单 " + countDown + "s");
        }
    }

    private void countDown() {
        // Schedules only the first tick; each later tick is scheduled by the runnable itself.
        mHandler.postDelayed(runnable, TIME_INTERVAL);
    }

    /**
     * Stops all work and empties the queue before finishing the host; any exception, for example
     * when the fragment has no activity, is caught and printed.
     */
    private void close() {
        try {
            cancelAllWorks();
            getActivity().finish();
            ((DecorationLockActivity) getActivity()).closeLock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        WmdaAgent.onFragmentDestroy(this);
        super.onDestroy();
        // Calling cancelAllWorks again after close is harmless, since removing callbacks and
        // clearing the list can repeat.
        cancelAllWorks();

        // Clears the listener on the shared VoiceUtils instance, so a late finish callback cannot
        // call close() on this destroyed fragment.
        voiceUtils.setONPlayFinishListener(null);
        voiceUtils = null;
        listener = null;
    }

    private void cancelAllWorks() {
        mHandler.removeCallbacks(runnable);
        if (voiceUtils != null) {
            voiceUtils.closeOrder();
        }
        // Empties the shared queue, so any orders still waiting are dropped once the window closes
        // or is destroyed.
        PushUtils.pushList.clear();
    }

    /**
     * Handles the grab reply: a null body or null data does nothing and records no event; code "2"
     * records result 2, routes to the detail URL and closes; any other code records result 1,
     * shows the server message and keeps the window open.
     */
    private class GetGrabOrderResult extends DialogCallback<GrabOrderResultResponse> {

        public GetGrabOrderResult(Activity activity, boolean showProgress) {
            super(activity, showProgress);
        }

        @Override
        public void onResponse(boolean isFromCache, GrabOrderResultResponse grabOrderResultResponse, Request request, Response response) {
            if (grabOrderResultResponse == null || grabOrderResultResponse.getData() == null) {
                return;
            }
            wmdaPoints(3, "2".equals(grabOrderResultResponse.getData().getCode()) ? 2 : 1);
            if ("2".equals(grabOrderResultResponse.getData().getCode())) {
                ToastUtils.showShortToast("抢单成功，正在跳转详情页");
                // This local bean hides the PopBean field; the route params carry the JSON
                // {"isShowTitleBar":"0"}.
                RouterCommonBean bean = new RouterCommonBean();
                bean.setState("1");
                bean.setJumpType("2");
                bean.setUrl(grabOrderResultResponse.getData().getDetailurl());
                bean.setSymbol("mFangXin");
                Map<String, String> p = new HashMap<>();
                p.put("isShowTitleBar", "0");
                bean.setParams(new JSONObject(p).toString());
                MerchantRouter.getInstance().jump(getActivity(), bean);
                close();
            } else {
                ToastUtils.showShortToast(grabOrderResultResponse.getData().getMsg());
            }
        }
    }

    private void bidding(PopBean bean) {

        // When no coupon is selected, the request carries an empty coupon code.
        String couponCode = "";
        DecorationCouponBean selectedBean = adapter.getSelectedBean();
        if (selectedBean != null) {
            couponCode = selectedBean.getCouponCode();
        }

        GetRequest get = OkHttpUtils.get("https://api.example/app/fangxin/graborder");
        get.params("orderLogId", bean.getId());
        get.params("couponCode", couponCode);
        get.params("GTID", bean.getGtid(getActivity()));
        get.execute(new GetGrabOrderResult(getActivity(), false));
    }

    /**
     * Recomputes the last/next buttons against the current queue size and plays the new-order
     * banner; it does not change which order is displayed.
     */
    public void onNewOrderCome() {
        changeButtonState();
        showNewOrderCome();
    }

    /**
     * "Last" is enabled only when orderCount > 0, and "next" only when the queue has an entry
     * after the current index. For example, with 3 orders and index 0, last is off and next is on;
     * after two nexts, the index is 2 and next turns off because 3 > 3 is false.
     */
    private void changeButtonState() {
        int size = PushUtils.pushList.size();
        if (orderCount > 0) {
            tv_decoration_last.setBackground(getResources().getDrawable(R.drawable.goods_detail_button_secondary));
            tv_decoration_last.setTextColor(getResources().getColor(R.color.common_orange));
            tv_decoration_last.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    LogUmengAgent.ins().log(LogUmengEnum.ZXTK_SYT);
                    // Each page step rebuilds both buttons, then shows the order at the new index.
                    orderCount--;
                    changeButtonState();
                    refreshData();
                }
            });
        } else {
            // Disabled buttons also drop their click listener, so they cannot move the index out
            // of range.
            tv_decoration_last.setBackground(getResources().getDrawable(R.drawable.goods_detail_button_unclick));
            tv_decoration_last.setTextColor(getResources().getColor(R.color.common_text_gray));
            tv_decoration_last.setOnClickListener(null);
        }

        if (size > orderCount + 1) {
            tv_decoration_next.setBackground(getResources().getDrawable(R.drawable.goods_detail_button_secondary));
            tv_decoration_next.setTextColor(getResources().getColor(R.color.common_orange));
            tv_decoration_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    LogUmengAgent.ins().log(LogUmengEnum.ZXTK_XYT);
                    orderCount++;
                    changeButtonState();
                    refreshData();
                }
            });
        } else {
            tv_decoration_next.setBackground(getResources().getDrawable(R.drawable.goods_detail_button_unclick));
            tv_decoration_next.setTextColor(getResources().getColor(R.color.common_text_gray));
            tv_decoration_next.setOnClickListener(null);
        }
    }

    private void showNewOrderCome() {
        // The banner slides from 36 dp above its place down to its place over 2 s and is hidden
        // again 5 s after it appears.
        int titleHeight = DpPxUtil.dip2px(getActivity(), 36);
        ObjectAnimator animator = ObjectAnimator.ofFloat(tv_decoration_new_order_tip, "translationY", -titleHeight, 0);
        animator.setDuration(2000);
        animator.start();
        tv_decoration_new_order_tip.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_decoration_new_order_tip.setVisibility(View.GONE);
            }
        }, 5000);
    }

    /**
     * Loading, coupon list and no-coupon are exclusive states: each of these three methods makes
     * exactly one of the three views visible.
     */
    private void showLoadingView() {
        ll_decoration_loading.setVisibility(View.VISIBLE);
        lv_decoration_coupon.setVisibility(View.GONE);
        ll_decoration_no_coupon.setVisibility(View.GONE);

        startLoadingAnimator();
    }

    private void showCouponView() {
        stopLoadingAnimator();

        ll_decoration_loading.setVisibility(View.GONE);
        lv_decoration_coupon.setVisibility(View.VISIBLE);
        ll_decoration_no_coupon.setVisibility(View.GONE);
    }

    private void showNoCouponView() {
        stopLoadingAnimator();

        ll_decoration_loading.setVisibility(View.GONE);
        lv_decoration_coupon.setVisibility(View.GONE);
        ll_decoration_no_coupon.setVisibility(View.VISIBLE);
    }

    private void startLoadingAnimator() {
        // The animator is created once and reused; it turns the icon a full circle every 2 s and
        // repeats until cancelled.
        if (loadingAnimator == null) {
            loadingAnimator = ObjectAnimator.ofFloat(iv_decoration_loading, "rotation", 0, 360);
        }
        loadingAnimator.setDuration(2000);
        loadingAnimator.setRepeatMode(ObjectAnimator.RESTART);  // 动画重新播放
        loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);  // 无限播放
        loadingAnimator.setStartDelay(0);
        loadingAnimator.start();
    }

    private void stopLoadingAnimator() {
        if (loadingAnimator.isRunning()) {
            loadingAnimator.cancel();
        }
    }

    /**
     * Time of the last accepted grab click; 0 at start, so the first click always passes the
     * interval check.
     */
    private long mLastClickTime = 0;

    /**
     * 弹窗埋点
     * @param eventId 事件ID：1 弹窗展示；2 点击抢单；3 抢单结果
     * @param qdResult 抢单结果：2 成功；1 其他；不大于 0 时不上报
     */
    private void wmdaPoints(long eventId, long qdResult) {
        // Nothing is sent when there is no order or when the fragment is detached, because GTID
        // and user id both need the activity.
        if (bean == null || getActivity() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("GTID", bean.getGtid(getActivity()));
        map.put("buser_id", UserUtils.getUserId(getActivity()));
        map.put("opp_id", bean.getData().getOrderId());
        map.put("cate", "");
        map.put("area", "");
        map.put("opp_cate", "");
        map.put("opp_area", "");
        map.put("abVersion", "");
        // Callers pass -1 to leave out the result field, as events 1 and 2 do.
        if (qdResult > 0) {
            map.put("qd_result", qdResult + "");
        }
        WMDA.trackEvent(eventId, map);
    }

    //埋点代码回调,请放在此处
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each lifecycle hook, including onCreate and onDestroy, notifies WmdaAgent before calling
        // super.
        WmdaAgent.onFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        WmdaAgent.onFragmentPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        WmdaAgent.onFragmentResumed(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
