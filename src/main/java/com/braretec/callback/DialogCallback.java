package com.braretec.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * JsonCallback that shows a loading dialog over the activity while the request runs (unless
 * isShowDialog is false) and closes it once the reply or the error has been handed on.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private final Activity activity;
    private final boolean isShowDialog;
    private ProgressDialog dialog;

    public DialogCallback(Activity activity) {
        this(activity, true);
    }

    public DialogCallback(Activity activity, boolean isShowDialog) {
        this.activity = activity;
        this.isShowDialog = isShowDialog;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (isShowDialog && activity != null && !activity.isFinishing()) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("请求网络中...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void onAfter(boolean isFromCache, T t, Call call, Response response, Exception e) {
        super.onAfter(isFromCache, t, call, response, e);
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** Hook for a reply that the server marks as a business failure; does nothing by default. */
    public void onBusinessError(String code) {
    }
}
