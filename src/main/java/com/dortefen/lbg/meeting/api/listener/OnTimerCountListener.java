package com.dortefen.lbg.meeting.api.listener;

/**
 * 倒计时回调
 */
public interface OnTimerCountListener {

    /**
     * 倒计时进行中 （毫秒值）
     * @param millis
     */
    void onTick(long millis);

    /**
     * 倒计时结束
     */
    void onFinish();
}
