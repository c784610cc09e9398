package com.dortefen.xxzl.vcode.view;

import android.widget.FrameLayout;

import com.dortefen.xxzl.vcode.VCodeSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A captcha of one level, shown by its session: it draws the challenge and hands the answer back
 * to the session.
 */
public abstract class BaseCaptchaView extends FrameLayout {
    protected final VCodeSession session;

    public BaseCaptchaView(VCodeSession session) {
        super(session.getContext());
        this.session = session;
    }

    public abstract int getLevel();

    public abstract void hideLoading();

    public abstract void onDismiss(boolean success, String reason);

    public abstract void showMessage(boolean isError, String msg);

    public abstract void showCaptcha(JSONObject config, String token);

    protected void verify(String answer) {
        session.verify(answer);
    }

    protected void refresh() {
        session.refresh();
    }

    protected void trackEvent(String event, JSONObject extra) {
        session.trackEvent(event, extra);
    }

    void reportImageLoad(int responseCode, long cost, String url) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("code", responseCode).put("cost", cost).put("url", url).put("level", getLevel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent("imageload", extra);
    }
}
