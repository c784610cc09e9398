/*
 * Runs a per-second countdown for the current order, with previous/next buttons and a grab button.
 * A single Timer lives for the whole activity, while its TimerTask is replaced for each order
 * shown. Every updateUI rebinds the click listeners, which capture that order's bean. Grabbing
 * routes the order's action URI through HRouter; on a result the screen moves to another order or
 * closes, then asks the manager to delete the grabbed order. The click events use item_type "0"
 * for close, "1" for grab, "2" for previous and "3" for next.
 */
package com.soldavik.grab.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.soldavik.R;
import com.soldavik.grab.adapter.GrabOrderContentAdapter;
import com.soldavik.grab.bean.GrabOrderBean;
import com.soldavik.grab.bean.GrabOrderData;
import com.soldavik.grab.manager.GrabOrderManager;
import com.soldavik.grab.view.GradientCircleView;
import com.soldavik.hychat.util.ToastUtil;
import com.soldavik.service.GetServiceTime;
import com.utils.maidian.WMDAUtils;
import com.dortefen.huangye.hrouter.HRouter;
import com.dortefen.huangye.hrouter.callback.CallBack;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows one order at a time with a countdown. The manager hands the queue over through
 * onInitOrderList (its first order is the current one), then each order moved to through
 * refreshCurrentOrder.
 */
public class GrabOrderActivity extends MvpBaseActivity implements GrabOrderManager.GrabOrderView {
    private TextView mGrab;
    private GradientCircleView mProgress;
    private TextView mCountDown;
    private TextView mPreButton;
    private TextView mNextButton;
    private TextView mTitle;
    private RecyclerView mRvContent;
    private ImageView mClose;

    private GrabOrderBean mBean;

    /**
     * Created in initData and cancelled in onDestroy; its one background thread runs each
     * countdown task in turn.
     */
    private Timer mCountDownTimer;
    /**
     * The task that is currently live. A tick whose task no longer matches this field does
     * nothing, so ticks left over from a replaced task cannot change the screen.
     */
    private TimerTask mCountDownTask;

    /**
     * Seconds left for the current order, counted down once per tick.
     */
    private long mCurrentTime;

    /**
     * Seconds left when the order was shown; used as the divisor for the progress fraction.
     */
    private long mStartTime;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_grab_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        mClose = findViewById(R.id.iv_grab_close);

        mGrab = findViewById(R.id.iv_grab_button);
        mProgress = findViewById(R.id.pb_grab_progress);
        mPreButton = findViewById(R.id.iv_grab_pre_button);
        mNextButton = findViewById(R.id.iv_grab_next_button);
        mTitle = findViewById(R.id.tv_grab_title);
        mRvContent = findViewById(R.id.rv_grab_order_info);
        mCountDown = findViewById(R.id.tv_grab_count_down);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // The timer must exist before initOrder, because updateUI only schedules a countdown when
        // mCountDownTimer is non-null.
        mCountDownTimer = new Timer();
        GrabOrderManager.getInstance().initOrder();
    }

    @Override
    public void initListener() {
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                Map<String, String> points = new HashMap<>();
                points.put("item_type", "0");
                if (mBean != null && mBean.getParams() != null) {
                    points.putAll(mBean.getParams());
                }
                WMDAUtils.saasPoints(15008L, GrabOrderActivity.this, points);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> points = new HashMap<>();
        if (mBean != null && mBean.getParams() != null) {
            points.putAll(mBean.getParams());
        }
        WMDAUtils.saasPoints(90007L, this, points);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer ends its thread. The task is cancelled as well, so no tick already
        // handed to the UI thread is left pointing at a live task.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        if (mCountDownTask != null) {
            mCountDownTask.cancel();
        }

        GrabOrderManager.getInstance().disposeView(this);
    }


    @Override
    public void onInitOrderList(List<GrabOrderBean> orderList) {
        if (orderList != null && !orderList.isEmpty()) {
            // The first order of the list becomes the current one, and nothing is shown for a null
            // or empty list.
            refreshCurrentOrder(orderList.get(0));
        }
    }

    @Override
    public void refreshCurrentOrder(GrabOrderBean bean) {
        if (bean == null) {
            return;
        }
        mBean = bean;
        updateUI(bean);
    }


    private void updateUI(final GrabOrderBean bean) {
        mTitle.setText(bean.getTitle36());
        mRvContent.setAdapter(new GrabOrderContentAdapter(bean.getList36()));
        mPreButton.setEnabled(GrabOrderManager.getInstance().hasPreOrder());
        mNextButton.setEnabled(GrabOrderManager.getInstance().hasNextOrder());

        // "Now" is the later of the device clock and GetServiceTime.systemTimeMillis. The order
        // date is treated as a deadline in milliseconds and cut to whole seconds: a deadline
        // 90,500 ms ahead gives 90.
        long date = Math.max(System.currentTimeMillis(), GetServiceTime.systemTimeMillis);
        mCurrentTime = mStartTime = (bean.getDate() - date) / 1000;

        // The previous order's task is cancelled before a new one replaces it, so two countdowns
        // never run at once.
        if (mCountDownTimer != null && mCountDownTask != null) {
            mCountDownTask.cancel();
        }

        if (mCountDownTimer != null) {
            mCountDownTask = new TimerTask() {
                @Override
                public void run() {
                    final TimerTask task = this;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Ticks run on the UI thread, so the task is compared there with the
                            // current field. This drops any tick that was queued before the task
                            // was replaced.
                            if (task != mCountDownTask) {
                                return;
                            }
                            // The first tick runs at once, with no delay, so a start of 90 shows
                            // "89s" at a progress of 89/90. A start of 0 or less goes straight to
                            // the else branch, which disables grabbing and hides the timer.
                            mCurrentTime--;
                            if (mCurrentTime > 0) {
                                mGrab.setEnabled(true);
                                mProgress.setVisibility(View.VISIBLE);
                                mProgress.setProgress((float) mCurrentTime / mStartTime);
                                mCountDown.setVisibility(View.VISIBLE);
                                mCountDown.setText(MessageFormat.format("{0}s", mCurrentTime));
                            } else {
                                mGrab.setEnabled(false);
                                // After the identity check this is the running task, so the
                                // countdown stops itself once it reaches zero.
                                mCountDownTask.cancel();
                                mProgress.setVisibility(View.GONE);
                                mCountDown.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            };

            mCountDownTimer.schedule(mCountDownTask, 0, 1000);
        }

        // The listeners are set again for each order and capture its bean, so their events carry
        // the params of the order shown when they were set.
        mPreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                GrabOrderManager.getInstance().getPreOrder();
                Map<String, String> points = new HashMap<>();
                points.put("item_type", "2");
                if (bean.getParams() != null) {
                    points.putAll(bean.getParams());
                }
                WMDAUtils.saasPoints(15008L, GrabOrderActivity.this, points);
            }
        });
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                GrabOrderManager.getInstance().getNextOrder();
                Map<String, String> points = new HashMap<>();
                points.put("item_type", "3");
                if (bean.getParams() != null) {
                    points.putAll(bean.getParams());
                }
                WMDAUtils.saasPoints(15008L, GrabOrderActivity.this, points);
            }
        });
        mGrab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                String action = bean.getAction();
                // An order without an action ignores the click and sends no event.
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                Uri uri = Uri.parse(action);
                HRouter.Companion.getINSTANCE().transfer(GrabOrderActivity.this, uri, new CallBack() {
                    @Override
                    public void onResult(Object data) {
                        GrabOrderData resultData = (GrabOrderData) data;
                        ToastUtil.showLongToast(resultData.getToastForDefault());
                        // The screen moves to the next order, else to the previous one, else it
                        // closes. Only after that are mBean cleared and the grabbed bean, captured
                        // when the listener was set, deleted from the manager.
                        if (GrabOrderManager.getInstance().hasNextOrder()) {
                            GrabOrderManager.getInstance().getNextOrder();
                        } else if (GrabOrderManager.getInstance().hasPreOrder()) {
                            GrabOrderManager.getInstance().getPreOrder();
                        } else {
                            finish();
                        }
                        mBean = null;
                        GrabOrderManager.getInstance().deleteOrder(bean);
                    }
                }, 0, null, null);

                // The grab event is sent right after the routing call, without waiting for its
                // result.
                Map<String, String> points = new HashMap<>();
                points.put("item_type", "1");
                if (bean.getParams() != null) {
                    points.putAll(bean.getParams());
                }
                WMDAUtils.saasPoints(15008L, GrabOrderActivity.this, points);
            }
        });
    }


    @Override
    public void onOrderListUpdate(GrabOrderManager.OrderListUpdateState state) {
        // Only the button states are refreshed here; the order on screen stays until
        // refreshCurrentOrder is called.
        mPreButton.setEnabled(GrabOrderManager.getInstance().hasPreOrder());
        mNextButton.setEnabled(GrabOrderManager.getInstance().hasNextOrder());
    }

    @Override
    public void showToast(String msg) {

    }


}
