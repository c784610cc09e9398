/*
 * Presents queued order pushes from the shared PushUtils.pushList one at a time in a pop-up. Each
 * order gets a countdown, a spoken announcement through VoiceUtils and a button that bids for it
 * over HTTP. onCreate binds views, wires listeners and calls showFirst, which reads the head of
 * the list into bean, renders it in beanToView and starts the one-second runnable. When the
 * countdown runs out and speech has finished, or the user taps next, showNext drops the head and
 * shows the following entry. cancelAllWorks clears the shared list, so closing, bidding or
 * destroying the activity discards all pending pushes.
 */
package com.ixralia.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braretec.callback.DialogCallback;
import com.okhttputils.OkHttpUtils;
import com.utils.PageSwitchUtils;
import com.utils.ToastUtils;
import com.utils.eventbus.GrabActionEvent;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.R;
import com.ixralia.bean.GrabResultResponse;
import com.ixralia.push.PopBean;
import com.ixralia.utils.PushUtils;
import com.ixralia.utils.StateUtils;
import com.ixralia.utils.VoiceUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PushActivity extends Activity {

    private LinearLayout ll_content;
    private TextView pop_fee;
    private TextView pop_discount_fee;
    private TextView count;
    private ImageView pop_voice;
    private ImageView pop_knock;
    private TextView pop_next;
    private TextView pop_cancel;

    /**
     * Seconds left for the current order. The runnable lowers it once per second and showNext sets
     * it back to 15, so an order stays up for about 15 ticks before it can advance.
     */
    private int countDown = 15;
    private PopBean bean;
    private VoiceUtils voiceUtils;
    Handler mHandler = new Handler();
    /**
     * Whether voice playback is on. The pop_voice button toggles it and passes it to
     * VoiceUtils.controlOrder, and showNext sets it back to true for each new order.
     */
    private boolean isSpeak = true;
    /**
     * Kept in a field so onDestroy can detach it from the VoiceUtils instance from getInstance and
     * then drop it.
     */
    private VoiceUtils.onPlayFinishListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        initView();
        setListener();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showNextButton();
    }

    private void initView() {
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        pop_fee = (TextView) findViewById(R.id.pop_fee);
        pop_discount_fee = (TextView) findViewById(R.id.pop_discount_fee);
        pop_voice = (ImageView) findViewById(R.id.pop_voice);
        pop_knock = (ImageView) findViewById(R.id.pop_knock);
        pop_next = (TextView) findViewById(R.id.pop_next);
        pop_cancel = (TextView) findViewById(R.id.pop_cancel);
    }

    private void setListener() {
        pop_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                if (isSpeak) {
                    isSpeak = false;
                    pop_voice.setImageResource(R.mipmap.pop_voice_close);
                } else {
                    isSpeak = true;
                    pop_voice.setImageResource(R.mipmap.pop_voice);
                }
                // The player gets the new mute state after the icon has been flipped.
                voiceUtils.controlOrder(isSpeak);
            }
        });
        pop_knock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // The bid uses the bean shown now. Voice and the queue are stopped and cleared
                // before the response arrives, so no further orders come up in the meantime.
                bidding(bean);
                voiceUtils.stopOrder();
                cancelAllWorks();
            }
        });
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                close();
            }
        });
        pop_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // The pending tick is removed before switching, so the old countdown does not run
                // alongside the new one that beanToView starts.
                mHandler.removeCallbacks(runnable);
                showNext();
            }
        });
        // Next stays inert until showFirst or onNewIntent finds more than one queued order.
        pop_next.setClickable(false);
    }

    private void initData() {
        // Covers the case where the countdown reaches zero while speech is still playing. The
        // runnable stops rescheduling at that point, so this finish callback is what moves on to
        // the next order.
        listener = new VoiceUtils.onPlayFinishListener() {
            @Override
            public void onFinish() {
                if (countDown <= 0) {
                    mHandler.removeCallbacks(runnable);
                    showNext();
                }
            }
        };
        voiceUtils = VoiceUtils.getInstance();
        voiceUtils.setONPlayFinishListener(listener);
        showFirst();
    }

    /**
     * Shows the head of the queue. With exactly one entry its voice is spoken here; with two or
     * more, only the next button is enabled. An empty queue closes the activity.
     */
    private void showFirst() {
        if (PushUtils.pushList.size() > 0) {
            bean = PushUtils.pushList.get(0);
            if (PushUtils.pushList.size() == 1) {
                voiceUtils.speakOrder(bean.getVoice());
            } else if (PushUtils.pushList.size() >= 2) {
                showNextButton();
            }
            beanToView();
        } else {
            close();
        }
    }

    private void showNextButton() {
        pop_next.setTextColor(this.getResources().getColor(R.color.pop_red));
        pop_next.setClickable(true);
        pop_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                mHandler.removeCallbacks(runnable);
                showNext();
            }
        });
    }

    /**
     * Rebuilds the content area from the bean's own view. pop_count is looked up after addView, so
     * count points at the view shown now. The original fee is struck through and hidden when it
     * equals the fee; for example, fee "30" and original "30" shows only ￥30.
     */
    private void beanToView() {
        ll_content.removeAllViews();
        ll_content.addView(bean.initView(this));
        count = (TextView) findViewById(R.id.pop_count);
        String fee = bean.getFee();
        String origin_fee = bean.getOriginalFee();
        pop_fee.setText("￥" + fee);
        pop_discount_fee.setText(origin_fee);
        pop_discount_fee.getPaint().setFlags(pop_discount_fee.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (TextUtils.equals(fee, origin_fee)) {
            pop_discount_fee.setVisibility(View.GONE);
        } else {
            pop_discount_fee.setVisibility(View.VISIBLE);
        }
        // Each render schedules its first tick one second later.
        countDown();
    }

    private void countDown() {
        mHandler.postDelayed(runnable, 1000);
    }

    /**
     * While countDown stays at or above zero, the tick shows the value and reschedules, so from 15
     * the display reads 14 down to 0 over 15 seconds. On the 16th tick countDown is -1. The order
     * advances then only if speech has finished; otherwise the voice listener advances it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countDown--;
            if (countDown >= 0) {
                count.setText(countDown + "");
                mHandler.postDelayed(this, 1000);
            } else {
                if (voiceUtils.isFinish()) {
                    mHandler.removeCallbacks(runnable);
                    showNext();
                }
            }
        }
    };

    /**
     * Drops the shown order, renders the new head through showFirst, then sets the next button and
     * voice state for it. With one order left, next is disabled. With more, next stays enabled and
     * the new bean's voice is added to VoiceUtils and moved to.
     */
    private void showNext() {
        if (PushUtils.pushList.size() > 0) {
            PushUtils.pushList.remove(0);
        }
        showFirst();
        if (PushUtils.pushList.size() > 0) {
            if (PushUtils.pushList.size() <= 1) {
                pop_next.setTextColor(this.getResources().getColor(R.color.pop_text));
                pop_next.setClickable(false);
            } else {
                pop_next.setTextColor(this.getResources().getColor(R.color.pop_red));
                pop_next.setClickable(true);
            }
            // Reset after showFirst has already scheduled a tick. That tick runs one second later
            // on the same handler, so it still counts down from 15.
            countDown = 15;
            isSpeak = true;
            pop_voice.setImageResource(R.mipmap.pop_voice);
            if (PushUtils.pushList.size() > 1) {
                voiceUtils.addOrder(bean.getVoice());
                voiceUtils.nextOrder();
            }
        }
    }

    /**
     * Shared exit path for cancel, an empty queue and the bid results: the queue is cleared before
     * finishing.
     */
    private void close() {
        cancelAllWorks();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelAllWorks();
        // Detaches from the shared VoiceUtils instance, so playback callbacks no longer reach this
        // finished activity.
        voiceUtils.setONPlayFinishListener(null);
        voiceUtils = null;
        listener = null;
    }

    /**
     * Stops ticking, closes voice playback if the player is still referenced, and empties the
     * shared push queue.
     */
    private void cancelAllWorks() {
        mHandler.removeCallbacks(runnable);
        if (voiceUtils != null) {
            voiceUtils.closeOrder();
        }
        PushUtils.pushList.clear();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    /**
     * Sends a bid for the given order with its id, the user state from StateUtils and source "4".
     * A non-null response with data closes the pop-up and clears voice and queue first, and an
     * empty status or order id ends there. Otherwise the status picks a toast; status "3" also
     * opens GrabSuccessActivity with the order id and posts a GrabActionEvent.
     */
    private void bidding(PopBean bean) {
        String userState = StateUtils.getState(getApplication());
        OkHttpUtils.get("https://app.example/app/order/bidding")
                .params("bidId", bean.getId()).params("userState", userState)
                .params("source", "4").execute(new DialogCallback<GrabResultResponse>(this) {


                    @Override
                    public void onResponse(boolean isFromCache, GrabResultResponse grabResultResponse, Request request,
                            Response response) {
                        if (grabResultResponse != null && grabResultResponse.getData() != null) {
                            String orderId = grabResultResponse.getData().getOrderId();
                            String resultCode = grabResultResponse.getData().getStatus();
                            close();
                            if (voiceUtils != null) {
                                voiceUtils.closeOrder();
                            }
                            PushUtils.pushList.clear();
                            if (TextUtils.isEmpty(resultCode) || TextUtils.isEmpty(orderId)) {
                                return;
                            }
                            //1 已抢完; 2 余额不足; 3 抢单成功; 4 已经抢过该单; 5 抢单失败
                            switch (resultCode) {
                                case "1":
                                    ToastUtils.makeImgAndTextToast(PushActivity.this, "该单已抢完!", R.mipmap.validate_error,
                                            1).show();
                                    close();
                                    break;
                                case "2":
                                    ToastUtils.makeImgAndTextToast(PushActivity.this, getString(R.string.not_enough_balance),
                                            R.mipmap.validate_error,
                                            1).show();
                                    close();
                                    break;
                                case "4":
                                    ToastUtils.makeImgAndTextToast(PushActivity.this, getString(R.string.bidding_already_bid),
                                            R.mipmap.validate_error,
                                            1).show();
                                    close();
                                    break;
                                case "5":
                                    ToastUtils.makeImgAndTextToast(PushActivity.this, "抢单失败，请稍后再试!",
                                            R.mipmap.validate_error,
                                            1).show();
                                    close();
                                    break;
                                case "3":
                                    ToastUtils.makeImgAndTextToast(PushActivity.this, "抢单成功", R.mipmap.validate_error,
                                            1).show();
                                    Map<String, String> params = new HashMap<>();
                                    params.put("orderId", orderId);
                                    PageSwitchUtils.goToActivityWithString(PushActivity.this, GrabSuccessActivity.class, params);
                                    EventBus.getDefault().post(new GrabActionEvent());
                                    break;
                                default:
                                    ToastUtils.showToast("抢单失败，请稍后再试!");
                                    close();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // On failure the pop-up is closed and voice and queue are cleared, just as
                        // on a response.
                        super.onError(isFromCache, call, response, e);
                        close();
                        if (voiceUtils != null) {
                            voiceUtils.closeOrder();
                        }
                        PushUtils.pushList.clear();
                    }
                });
    }

}
