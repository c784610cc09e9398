package com.braretec.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * JsonCallback that shows a loading dialog over the callbackActivity while the request runs (unless
 * showsDialog is false) and closes it once the reply or the error has been handed on.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private final Activity callbackActivity;
    private final boolean showsDialog;
    private ProgressDialog callbackDialog;

    public DialogCallback(Activity activity) {
        this(activity, true);
    }

    public DialogCallback(Activity activity, boolean isShowDialog) {
        this.callbackActivity = activity;
        this.showsDialog = isShowDialog;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (showsDialog && callbackActivity != null && !callbackActivity.isFinishing()) {
            callbackDialog = new ProgressDialog(callbackActivity);
            callbackDialog.setMessage("请求网络中...");
            callbackDialog.setCanceledOnTouchOutside(false);
            callbackDialog.show();
        }
    }

    @Override
    public void onAfter(boolean isFromCache, T t, Call call, Response response, Exception e) {
        super.onAfter(isFromCache, t, call, response, e);
        if (callbackDialog != null && callbackDialog.isShowing() && !callbackActivity.isFinishing()) {
            callbackDialog.dismiss();
        }
        callbackDialog = null;
    }

    /** Hook for a reply that the server marks as a business failure; does nothing by default. */
    public void onBusinessError(String code) {
    }
}
