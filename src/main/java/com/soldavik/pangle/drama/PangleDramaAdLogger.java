/*
 * Decorates an optional DJX ad listener for drama and draw widgets. Each of the seven overridden
 * callbacks first runs the base implementation, then writes the callback's arguments to the
 * Android log, then forwards the same arguments to the delegate if one was given. Request
 * failures, fill failures and skipped videos log at warn level, and the rest log at info level.
 * Instances are created only through wrap, so callers always get a logging wrapper even when they
 * pass no listener of their own.
 */
package com.soldavik.pangle.drama;

import android.util.Log;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;

import java.util.Map;

/** 穿山甲 Drama/Draw {@link IDJXAdListener}：输出 DJX 打点、奖励与跳过等回调。 */
public final class PangleDramaAdLogger extends IDJXAdListener {

    /**
     * Shared log tag for every message this wrapper writes.
     */
    private static final String TAG = "穿山甲";
    /**
     * Listener that receives each callback after logging; it may be null, and every override
     * checks for that before forwarding.
     */
    private final IDJXAdListener delegate;

    private PangleDramaAdLogger(IDJXAdListener delegate) {
        this.delegate = delegate;
    }

    /**
     * 包装监听器，日志后转发给 delegate；delegate 可为 null。
     */
    public static IDJXAdListener wrap(IDJXAdListener delegate) {
        // A null delegate still yields a wrapper, so the SDK always gets a listener and the
        // callbacks are logged either way.
        return new PangleDramaAdLogger(delegate);
    }

    @Override
    public void onDJXAdRequest(Map<String, Object> info) {
        super.onDJXAdRequest(info);
        Log.i(TAG, "DJX广告请求: " + info);
        if (delegate != null) {
            delegate.onDJXAdRequest(info);
        }
    }

    @Override
    public void onDJXAdRequestSuccess(Map<String, Object> info) {
        super.onDJXAdRequestSuccess(info);
        Log.i(TAG, "DJX广告请求成功: " + info);
        if (delegate != null) {
            delegate.onDJXAdRequestSuccess(info);
        }
    }

    @Override
    public void onDJXAdRequestFail(int code, String msg, Map<String, Object> info) {
        super.onDJXAdRequestFail(code, msg, info);
        Log.w(TAG, "DJX广告请求失败 code=" + code + " msg=" + msg + " info=" + info);
        if (delegate != null) {
            delegate.onDJXAdRequestFail(code, msg, info);
        }
    }

    @Override
    public void onDJXAdFillFail(Map<String, Object> info) {
        super.onDJXAdFillFail(info);
        Log.w(TAG, "DJX广告填充失败 info=" + info);
        if (delegate != null) {
            delegate.onDJXAdFillFail(info);
        }
    }

    @Override
    public void onDJXAdShow(Map<String, Object> info) {
        super.onDJXAdShow(info);
        Log.i(TAG, "DJX广告展示: " + info);
        if (delegate != null) {
            delegate.onDJXAdShow(info);
        }
    }

    @Override
    public void onRewardVerify(Map<String, Object> info) {
        super.onRewardVerify(info);
        Log.i(TAG, "DJX广告奖励回调: " + info);
        if (delegate != null) {
            delegate.onRewardVerify(info);
        }
    }

    @Override
    public void onSkippedVideo(Map<String, Object> info) {
        super.onSkippedVideo(info);
        Log.w(TAG, "DJX广告被跳过: " + info);
        if (delegate != null) {
            delegate.onSkippedVideo(info);
        }
    }
}
