/*
 * Wraps an AlertDialog that a subclass builds and ties it to a DialogHost. show stores the host,
 * which then supplies the Activity for getActivity, getDialogStyle and the shown and dismissed
 * callbacks. A static helper returns a channel string for four accepted types: a per-package value
 * if one exists, otherwise a cached config value.
 */
package com.huawei.appmarket.component.buoycircle.impl.update.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.appmarket.component.buoycircle.impl.update.ui.host.DialogHost;
import com.huawei.appmarket.component.buoycircle.impl.update.util.PushUtil;

/**
 * Base class of the update dialogs
 */
public abstract class AbstractDialog {
    private static final String TYPE_PREINSTALL = "preins";

    private static final int CHANNEL_MAX_LEN = 256;

    private AlertDialog dialog;

    private DialogHost host;

    /**
     * Display dialog
     *
     * @param host This host used to manage dialog.
     */
    public final void show(DialogHost host) {
        // The host is stored before the activity check because getActivity reads it. If the check
        // fails, no new dialog is built and the dialog field keeps its earlier value.
        this.host = host;
        if (getActivity() == null || getActivity().isFinishing()) {
            Log.e("AbstractDialog", "In show, The activity is null or finishing.");
            return;
        }
        dialog = createDialog();
        // Touches outside the dialog do not cancel it, and cancellation is routed to
        // DialogCancelListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogCancelListener(this));
        dialog.show();
    }

    protected abstract AlertDialog createDialog();

    public final void cancel() {
        // Does nothing until show has built a dialog.
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected final void onShown() {
        if (host != null) {
            host.onDialogShown(this);
        }
    }

    protected final void onDismissed() {
        if (host != null) {
            host.onDialogDismissed(this);
        }
    }

    protected final Activity getActivity() {
        return host != null ? host.getActivity() : null;
    }

    /**
     * Uses the default theme on EMUI, otherwise the holo light theme
     */
    protected final int getDialogStyle() {
        // Style 0 keeps the builder's default dialog theme. Holo light is used when the EMUI theme
        // id is not found, when there is no activity, or below Jelly Bean.
        int style = 0;
        int id = 0;
        Activity activity = getActivity();
        if (activity != null) {
            id = activity.getResources().getIdentifier("androidhwext:style/Theme.Emui", null, null);
        }

        if (id == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            style = AlertDialog.THEME_HOLO_LIGHT;
        }
        return style;
    }

    private static String readChannel(Context context, String packageName, String type) {
        // A non-empty per-package value for this type wins. Otherwise the config value is filled
        // from the context if it is empty, then returned.
        if (!TextUtils.isEmpty(com.huawei.b.d.d.d.b(packageName, type))) {
            return com.huawei.b.d.d.d.b(packageName, type);
        } else {
            com.huawei.b.h.a.b configs = com.huawei.b.c.a_2.bA().bC();
            if (TextUtils.isEmpty(configs.d())) {
                String channel = com.huawei.b.a.b.f(context);
                // A channel rejected by the length check against CHANNEL_MAX_LEN is replaced by an
                // empty string before it is stored.
                if (!PushUtil.checkStringLength("channel", channel, CHANNEL_MAX_LEN)) {
                    channel = "";
                }
                configs.b(channel);
            }
            return configs.d();
        }
    }

    public static String getChannel2(Context context, String packageName, String type) {
        String str = "";
        // All four accepted types use the same lookup. Any other type returns an empty string, and
        // a null type throws NullPointerException here.
        if (type.equals("oper")) {
            str = readChannel(context, packageName, type);
        } else if (type.equals("maint")) {
            str = readChannel(context, packageName, type);
        } else if (type.equals("diffprivacy")) {
            str = readChannel(context, packageName, type);
        } else if (type.equals(TYPE_PREINSTALL)) {
            str = readChannel(context, packageName, type);
        } else {
            "getChannel(): Invalid type: ".concat(String.valueOf(type));
            com.huawei.b.e.a_2.bW();
        }
        return str;
    }
}
