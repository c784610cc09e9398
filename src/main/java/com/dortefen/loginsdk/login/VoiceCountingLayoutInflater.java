package com.dortefen.loginsdk.login;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.loginsdk.R;

/**
 * 短信验证码页的“语音验证码”入口：放进页面的占位容器（只放一次）；语音验证码发出后 60 秒内显示倒计时且不可点
 */
public class VoiceCountingLayoutInflater {

    private static final long COUNTING_MILLIS = 60000L;

    private TextView entry;
    private CountDownTimer timer;

    public void inject(View root, int holderId, final Listener listener) {
        View holder = root != null ? root.findViewById(holderId) : null;
        if (entry != null || !(holder instanceof ViewGroup)) {
            return;
        }
        entry = new TextView(root.getContext());
        entry.setText(R.string.loginsdk_voice_code_entry);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        ((ViewGroup) holder).addView(entry);
        holder.setVisibility(View.VISIBLE);
    }

    public void startCounting() {
        if (entry == null) {
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        entry.setEnabled(false);
        timer = new CountDownTimer(COUNTING_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                entry.setText(entry.getContext().getString(R.string.loginsdk_voice_code_counting,
                        String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                entry.setEnabled(true);
                entry.setText(R.string.loginsdk_voice_code_entry);
            }
        };
        timer.start();
    }

    public void detach() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface Listener {
        /**
         * @return true 表示已处理（如无网络），不再发送
         */
        boolean onClick(View textView);
    }
}
