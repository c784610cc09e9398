package com.dortefen.loginsdk.base.external;

import android.content.Context;

/**
 * 基础模块取登录信息的入口，由登录SDK初始化时注入
 */
public final class SLoginClient {

    public interface LoginClientBridge {
        String getAPPSource();

        String getEncryptStr(String str);

        String getFingerpoint();

        String getPPU(Context context, String ppu64);

        String getUserID(Context context);
    }

    private static volatile LoginClientBridge bridge;

    private SLoginClient() {
    }

    public static void inject(LoginClientBridge clientBridge) {
        bridge = clientBridge;
    }
}
