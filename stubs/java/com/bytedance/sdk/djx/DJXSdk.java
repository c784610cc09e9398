/*
 * Stand-in for the short-drama content SDK (com.bytedance.sdk.djx), an outside content and ad
 * service that no registry serves and that is not rebuilt here: the SDK entry. init keeps the
 * settings name, start succeeds once init has run, the service keeps the logged-in user, and the
 * factory makes widgets whose page is a plain view naming what it would show.
 */
package com.bytedance.sdk.djx;

import android.content.Context;

public final class DJXSdk {

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String msg, com.bytedance.sdk.djx.model.DJXError error);
    }

    private static String settingsName;
    private static volatile boolean started;
    private static final IDJXService SERVICE = new IDJXService();
    private static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory();

    private DJXSdk() {
    }

    public static void init(Context context, String settingsAssetName, DJXSdkConfig config) {
        settingsName = settingsAssetName;
    }

    public static void start(StartListener listener) {
        started = settingsName != null;
        if (started) {
            listener.onStartComplete(true, "ok", null);
        } else {
            listener.onStartComplete(false, "not initialised", new com.bytedance.sdk.djx.model.DJXError(-1, "not initialised"));
        }
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }
}
