/*
 * Shows queued push orders from the shared PushUtils.pushList over the lock screen, one at a time.
 * Each order gets a 15-second countdown, voice playback through the VoiceUtils singleton, and
 * buttons to mute, skip, dismiss or bid. The displayed item is the list's head: showFirst renders
 * index 0, and showNext removes it and renders the new head. The countdown Runnable and the voice
 * finish listener both advance to showNext, but only once the countdown is over. A bid calls the
 * bidding endpoint; its status picks a toast, may open the success screen, and ends by closing
 * this activity.
 */
package com.ixralia.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.ixralia.utils.KeyguardUtils;
import com.ixralia.utils.PushUtils;
import com.ixralia.utils.StateUtils;
import com.ixralia.utils.VoiceUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class LockActivity extends Activity {
    private LinearLayout ll_lock_content;
    private TextView pop_lock_fee;
    private TextView pop_lock_discount_fee;
    private ImageView pop_lock_voice;
    private ImageView pop_lock_knock;
    private TextView pop_lock_next;
    private TextView pop_lock_cancel;

    private TextView count;
    /**
     * Seconds left for the current item; showNext resets it to 15 whenever another item is shown,
     * and the runnable may take it below zero.
     */
    private int countDown = 15;
    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so ticks and
     * view updates run on that thread.
     */
    Handler mHandler = new Handler();
    /**
     * True while the voice is on. The mute button passes it to controlOrder and then flips it;
     * showNext sets it back to true.
     */
    private boolean isSpeak = true;
    private VoiceUtils voiceUtils;

    private KeyguardManager.KeyguardLock keyguardLock;
    /**
     * Item on screen, taken from index 0 each time showFirst finds the list non-empty; the knock
     * button bids on it.
     */
    private PopBean bean;
    private KeyguardManager keyguardManager;
    private VoiceUtils.onPlayFinishListener listener;

    /**
     * Ticks once a second. From 1 it goes to 0, shows "0" and reposts; the next tick reaches -1
     * and advances if the voice has finished. If the voice is still playing, the runnable does not
     * repost, and the finish listener does the advancing instead.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {

            countDown--;
            if (countDown >= 0) {
                count.setText(countDown + "");
                mHandler.postDelayed(runnable, 1000);
            } else {
                if (voiceUtils.isFinish()) {
                    mHandler.removeCallbacks(runnable);
                    showNext();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flags below wake the screen, keep it on and show this activity above the
        // keyguard; clearWindow clears the same set.
        super.onCreate(savedInstanceState);
        // 获取当前界面的 Window 对象

        Window window = getWindow();

        //获取当前界面 window 对象的 attribute 属性的 flags
        //window.addFlags  实际就是给flag字段的相应位置设置为1，表示这个flag被设置了
        //add方法会在不影响其他flag位的情况下，将指定的flag位置为1,remove是置0
        window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

        setContentView(R.layout.activity_lock);

        // The order matters: views must exist before listeners attach, and initData may render the
        // first item or close, and both touch those views.
        initView();
        setListener();
        initData();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent's contents are not read; a new intent only enables the next button so the
        // user can step through the shared list.
        showNextButton();
    }

    private void initView() {
        ll_lock_content = (LinearLayout) findViewById(R.id.ll_lock_content);
        pop_lock_fee = (TextView) findViewById(R.id.pop_lock_fee);
        pop_lock_discount_fee = (TextView) findViewById(R.id.pop_lock_discount_fee);
        pop_lock_voice = (ImageView) findViewById(R.id.pop_lock_voice);
        pop_lock_knock = (ImageView) findViewById(R.id.pop_lock_knock);
        pop_lock_next = (TextView) findViewById(R.id.pop_lock_next);
        pop_lock_cancel = (TextView) findViewById(R.id.pop_lock_cancel);
    }

    private void setListener() {
        pop_lock_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // controlOrder gets the state from before the toggle: true on the first tap, then
                // the flag and icon switch.
                voiceUtils.controlOrder(isSpeak);
                if (isSpeak) {
                    isSpeak = false;
                    pop_lock_voice.setImageResource(R.mipmap.pop_voice_close);
                } else {
                    isSpeak = true;
                    pop_lock_voice.setImageResource(R.mipmap.pop_voice);
                }
            }
        });
        pop_lock_knock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The bid uses the bean captured now; cancelAllWorks then empties the shared list
                // before the reply arrives, and the reply handlers rely only on the response.
                bidding(bean);
                voiceUtils.stopOrder();
                cancelAllWorks();
            }
        });

        pop_lock_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                close();
            }
        });

        pop_lock_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mHandler.removeCallbacks(runnable);
                showNext();
            }
        });
        // Comes after setOnClickListener because attaching a click listener makes a view
        // clickable. The button stays disabled until showFirst sees two or more items or a new
        // intent arrives.
        pop_lock_next.setClickable(false);
    }

    private void initData() {
        // Advances only when the countdown has reached 0 or below. If playback ends earlier, the
        // item stays up until the runnable ticks past zero and sees the voice finished.
        listener = new VoiceUtils.onPlayFinishListener() {
            @Override
            public void onFinish() {
                //当倒计时结束并且全部播放完毕 的情况下调用
                if (countDown <= 0) {
                    mHandler.removeCallbacks(runnable);
                    showNext();
                }
            }
        };

        // Raised while this screen exists; onDestroy lowers it again.
        KeyguardUtils.onLock = true;
        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // This lock is used by closeLock to re-enable the keyguard and by a successful bid to
        // disable it.
        keyguardLock = keyguardManager.newKeyguardLock("");
        voiceUtils = VoiceUtils.getInstance();
        // The listener sits on a singleton, so onDestroy clears it to drop the reference to this
        // activity.
        voiceUtils.setONPlayFinishListener(listener);
        showFirst();
    }

    private void showFirst() {
        // With one item the voice starts here; with two or more, this call only enables the next
        // button and starts no voice. An empty list closes the screen.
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

    /**
     * Turns the next button red and makes it clickable, then re-attaches the same action
     * setListener gave it.
     */
    private void showNextButton() {
        pop_lock_next.setTextColor(this.getResources().getColor(R.color.pop_red));
        pop_lock_next.setClickable(true);
        pop_lock_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mHandler.removeCallbacks(runnable);
                showNext();
            }
        });
    }

    private void beanToView() {
        ll_lock_content.removeAllViews();
        // The bean builds a new view for each render, and count is looked up afterwards so it
        // finds the pop_count view that exists after this addView.
        ll_lock_content.addView(bean.initView(this));
        count = (TextView) findViewById(R.id.pop_count);
        String fee = bean.getFee();
        String originalFee = bean.getOriginalFee();
        pop_lock_discount_fee.setText(originalFee);
        // The flag is OR-ed in, so repeating it on every render changes nothing after the first
        // time.
        pop_lock_discount_fee.getPaint().setFlags(pop_lock_discount_fee.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        pop_lock_fee.setText("￥" + fee);
        // Equal prices, including both null, hide the original fee. For example, fee "30" with
        // original "40" shows ￥30 with 40 struck through.
        if (TextUtils.equals(fee, originalFee)) {
            pop_lock_discount_fee.setVisibility(View.GONE);
        } else {
            pop_lock_discount_fee.setVisibility(View.VISIBLE);
        }
        // Each render posts one new tick; callers remove pending ticks first, so only one chain
        // runs. showNext resets countDown after this post, which works because the tick fires a
        // second later.
        countdown();
    }


    private void countdown() {
        mHandler.postDelayed(runnable, 1000);
    }


    /**
     * From [A,B,C] it removes A, shows B and keeps next red because two remain. From [A,B] it
     * shows B and greys next out. An empty list after removal makes showFirst close, and the block
     * below is skipped.
     */
    public void showNext() {
        if (PushUtils.pushList.size() > 0) {
            PushUtils.pushList.remove(0);
        }
        showFirst();
        if (PushUtils.pushList.size() > 0) {
            if (PushUtils.pushList.size() <= 1) {
                pop_lock_next.setTextColor(this.getResources().getColor(R.color.pop_text));
                pop_lock_next.setClickable(false);
            } else {
                pop_lock_next.setTextColor(this.getResources().getColor(R.color.pop_red));
                pop_lock_next.setClickable(true);
            }
            countDown = 15;
            isSpeak = true;
            pop_lock_voice.setImageResource(R.mipmap.pop_voice);
            // Voice is queued here only when more than one item remains; with exactly one left,
            // showFirst has already called speakOrder.
            if (PushUtils.pushList.size() > 1) {
                voiceUtils.addOrder(bean.getVoice());
                voiceUtils.nextOrder();
            }
        }
    }


    private void close() {
        // The window flags are cleared, then the timer and voice stop and the shared list is
        // emptied before finishing.
        clearWindow();
        cancelAllWorks();
        finish();

    }

    private void clearWindow() {
        Window window = this.getWindow();
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancelAllWorks runs while voiceUtils is still set, because it calls closeOrder on it;
        // later callbacks check voiceUtils for null.
        cancelAllWorks();
        voiceUtils.setONPlayFinishListener(null);
        KeyguardUtils.onLock = false;
        voiceUtils = null;
        listener = null;

    }

    private void cancelAllWorks() {
        mHandler.removeCallbacks(runnable);
        if (voiceUtils != null) {
            voiceUtils.closeOrder();
        }

        // Emptying the shared list drops every pending item, not only the one on screen.
        PushUtils.pushList.clear();
    }


    /**
     * Re-enables the keyguard through the lock from initData, then leaves through the default back
     * handling, which finishes this Activity; onDestroy then stops the timer and voice.
     */
    public void closeLock() {
        keyguardLock.reenableKeyguard();
        onBackPressed();
    }

    // 每次取资源时重置为默认配置
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        // setToDefaults sets a font scale of 1, so text here ignores the user's system font size.
        // The returned Resources object is itself updated on every call.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    private void bidding(PopBean popBean) {

        // Sends the displayed item's id, the current user state and a source of "4".
        String state = StateUtils.getState(this);
        OkHttpUtils
                .get("https://api.example/app/order/bidding")
                .params("bidId", popBean.getId())
                .params("userState", state).params("source", "4")
                .execute(new DialogCallback<GrabResultResponse>(this) {
                    @Override
                    public void onResponse(boolean isFromCache, GrabResultResponse grabResultResponse, Request request, Response response) {
                        // When the response or its data is null, nothing is done and the screen
                        // stays open.
                        if (grabResultResponse != null && grabResultResponse.getData() != null) {
                            String orderId = grabResultResponse.getData().getOrderId();
                            String status = grabResultResponse.getData().getStatus();

                            if (voiceUtils != null) {
                                voiceUtils.closeOrder();
                            }

                            PushUtils.pushList.clear();

                            // If status or orderId is empty, the voice is closed and the list
                            // cleared, but no toast shows and the screen stays. Every status
                            // branch shows a message and then calls closeLock.
                            if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(orderId)) {
                                switch (status) {
                                    case "1":
                                        ToastUtils.makeImgAndTextToast(LockActivity.this, "该单已抢完!", R.mipmap.validate_error, 1).show();
                                        closeLock();
                                        break;
                                    case "2":
                                        ToastUtils.makeImgAndTextToast(LockActivity.this, LockActivity.this.getString(R.string.not_enough_balance), R.mipmap.validate_error, 1).show();
                                        closeLock();
                                        break;
                                    case "3":
                                        ToastUtils.makeImgAndTextToast(LockActivity.this, "抢单成功", R.mipmap.validate_error, 1).show();
                                        // Only on success is notLock set and, when need_lock is
                                        // true, the keyguard disabled before the success screen
                                        // opens with the orderId.
                                        KeyguardUtils.notLock = true;
                                        if (KeyguardUtils.need_lock) {
                                            keyguardLock.disableKeyguard();
                                        }
                                        Map<String, String> map = new HashMap<>();
                                        map.put("orderId", orderId);
                                        PageSwitchUtils.goToActivityWithString(LockActivity.this, GrabSuccessActivity.class, map);
                                        // The event carries no data and is posted on the default
                                        // bus after the success screen is requested.
                                        EventBus.getDefault().post(new GrabActionEvent());
                                        closeLock();
                                        break;
                                    case "4":
                                        ToastUtils.makeImgAndTextToast(LockActivity.this, LockActivity.this.getString(R.string.bidding_already_bid), R.mipmap.validate_error, 1).show();
                                        closeLock();
                                        break;
                                    case "5":
                                        ToastUtils.makeImgAndTextToast(LockActivity.this, "抢单失败，请稍后再试!", R.mipmap.validate_error, 1).show();
                                        closeLock();
                                        break;
                                    default:
                                        ToastUtils.showToast("抢单失败，请稍后再试!");
                                        closeLock();
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                        // On failure the screen closes, which stops the timer and voice and
                        // empties the shared list.
                        close();

                        if (voiceUtils != null) {
                            voiceUtils.closeOrder();
                        }
                        PushUtils.pushList.clear();
                    }
                });
    }
}
