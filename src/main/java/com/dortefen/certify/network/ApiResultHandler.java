/*
 * Maps a finished parse result to one of three outcomes. HTTP 200 with a bean status of 0 goes to
 * the subclass's onSuccess, and a non-zero bean status goes through onDispatchError. Any other
 * HTTP status becomes onError with code 1000. onError shows a non-cancelable dialog only while the
 * weakly held context is a live Activity, and its button passes the status and message on to the
 * overridable onErrorDialogClick.
 */
package com.dortefen.certify.network;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.dortefen.certify.R;
import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.SimpleResultHandler;
import com.dortefen.certify.widget.CertifyDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;

public abstract class ApiResultHandler extends SimpleResultHandler {

    /**
     * A weak reference does not keep the context from being garbage-collected, so onError must
     * check for null.
     */
    private WeakReference<Context> mContext;

    public ApiResultHandler(Context context) {
        this.mContext = new WeakReference<>(context);
    }

    @Override
    public void onParseFinishMain(ParseFull tag, ParseFull.ParseResult status) {
        if (status.status == 200) {
            // The cast assumes the parser put a CertifyBean in result; any other type throws
            // ClassCastException here.
            CertifyBean bean = (CertifyBean) status.result;
            if (bean.getStatus() == 0) {
                onSuccess(bean);
            } else {
                onDispatchError(bean.getStatus(), bean);
            }
        } else if (status.status == -2332) {
            onError(1000, "当前网络可能\n正在被监控");
        } else {
            //http错误
            onError(1000, "请求失败，请稍后重试 ");
        }
    }

    /**
     * The default shows the bean's own message; subclasses can override it to react to specific
     * non-zero statuses.
     */
    protected void onDispatchError(int status, CertifyBean<?> beans) {
        onError(status, beans.getMsg());
    }

    protected void onError(int status, final String msg) {
        Context context = mContext.get();
        // Returns silently when the context is gone, is not an Activity, or is finishing, so no
        // dialog appears and onErrorDialogClick never runs.
        if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) return;

        new CertifyDialog.Builder(context, R.style.Certify_ThemeOverlay_AppCompat)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WmdaAgent.onDialogClick(dialog, which);
                        onErrorDialogClick(status, msg);
                    }
                })
                .show();
    }

    protected void onErrorDialogClick(int status, String msg) {

    }

    protected abstract void onSuccess(CertifyBean<?> bean);
}
