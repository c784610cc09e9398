package com.dortefen.xxzl.vcode;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.dortefen.xxzl.vcode.log.VLog;
import com.dortefen.xxzl.vcode.text.SlideStrings;
import com.dortefen.xxzl.vcode.view.BaseCaptchaView;
import com.dortefen.xxzl.vcode.view.SlideCaptchaView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * One captcha session: fetches a challenge from the captcha service, shows it in a dialog, sends
 * the answer and reports the outcome once. A wrong answer shows a message and fetches a new
 * challenge; closing the dialog reports CODE_CANCEL.
 */
public class VCodeSession {
    private static final String TAG = "VCodeSession";

    private final Context context;
    private final String sessionId;
    private final CaptchaListener listener;
    private final String language;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private BaseCaptchaView view;
    private String token;
    private boolean finished;

    VCodeSession(Context context, String sessionId, CaptchaListener listener, String language) {
        this.context = context;
        this.sessionId = sessionId;
        this.listener = listener;
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public Context getContext() {
        return context;
    }

    public String getSessionId() {
        return sessionId;
    }

    void start() {
        refresh();
    }

    public void refresh() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    final JSONObject rsp = new JSONObject(request("/captcha/get", "sessionId=" + enc(sessionId)));
                    main.post(new Runnable() {
                        public void run() {
                            if (rsp.optInt("code", -1) == 0 && rsp.optJSONObject("data") != null) {
                                show(rsp.optJSONObject("data"));
                            } else {
                                fail(rsp.optString("msg"));
                            }
                        }
                    });
                } catch (Exception e) {
                    VLog.log(TAG, "get failed: " + e);
                    main.post(new Runnable() {
                        public void run() {
                            fail(SlideStrings.getText(SlideStrings.NETWORK_ERROR, language));
                        }
                    });
                }
            }
        }, "VCodeGet").start();
    }

    /**
     * Before a challenge is shown, a failure ends the session; after, it is shown in the view.
     */
    private void fail(String msg) {
        if (view == null) {
            finish(Captcha.CODE_ERROR, null, null, msg);
        } else {
            view.showMessage(true, msg);
        }
    }

    private void show(JSONObject data) {
        if (finished) {
            return;
        }
        token = data.optString("token");
        if (view == null) {
            view = createView(data.optInt("level"));
            if (view == null) {
                finish(Captcha.CODE_ERROR, null, null, "unsupported level " + data.optInt("level"));
                return;
            }
            dialog = new Dialog(context);
            dialog.setContentView(view);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    finish(Captcha.CODE_CANCEL, null, null, "cancel");
                }
            });
            dialog.show();
        }
        view.showCaptcha(data, token);
    }

    private BaseCaptchaView createView(int level) {
        if (level == 310) {
            return new SlideCaptchaView(this);
        }
        return null;
    }

    /**
     * Sends the answer to the challenge on screen.
     */
    public void verify(final String answer) {
        final String challenge = token;
        new Thread(new Runnable() {
            public void run() {
                JSONObject rsp;
                try {
                    rsp = new JSONObject(request("/captcha/check", "sessionId=" + enc(sessionId)
                            + "&token=" + enc(challenge) + "&data=" + enc(answer)));
                } catch (Exception e) {
                    VLog.log(TAG, "check failed: " + e);
                    rsp = null;
                }
                final JSONObject result = rsp;
                main.post(new Runnable() {
                    public void run() {
                        if (result == null) {
                            fail(SlideStrings.getText(SlideStrings.NETWORK_ERROR, language));
                        } else if (result.optInt("code", -1) == 0) {
                            finish(Captcha.CODE_SUCCESS, result.optString("responseId"),
                                    result.optString("successToken"), "success");
                        } else {
                            view.showMessage(true, SlideStrings.getText(SlideStrings.VERIFY_FAILED, language));
                            refresh();
                        }
                    }
                });
            }
        }, "VCodeCheck").start();
    }

    public void trackEvent(String event, JSONObject extra) {
        VLog.log(TAG, sessionId + " " + event + (extra == null ? "" : " " + extra));
    }

    private void finish(int code, String responseId, String successToken, String reason) {
        if (finished) {
            return;
        }
        finished = true;
        if (view != null) {
            view.onDismiss(code == Captcha.CODE_SUCCESS, reason);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        listener.onFinish(code, responseId, successToken);
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }

    private static String request(String path, String form) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(Captcha.serverUrl() + path).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(form.getBytes(StandardCharsets.UTF_8));
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                body.write(buf, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
