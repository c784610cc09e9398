/*
 * One-time SDK setup. init stores the host app's identifiers in Constant, then prepares the
 * runtime environment and the floating window cache. initEnvironment can also be called on its
 * own. It binds the application context to the context and account singletons and registers the
 * beauty and action detection generators.
 */
package com.dortefen.lbg.meeting.lib;

import android.content.Context;

import com.zenvelor.action.ActionGeneratorRegister;
import com.zenvelor.wbbeauty.WBBeautyGeneratorRegister;
import com.dortefen.lbg.meeting.lib.floatwindow.FloatCacheContainer;
import com.dortefen.lbg.meeting.lib.usercenter.AccountManagerEX;
import com.dortefen.lbg.meeting.lib.utils.Constant;
import com.dortefen.lbg.meeting.lib.utils.ContextManager;

public class SdkInitializer {
    /**
     * Set before any work in init, so later calls return at once even with different arguments,
     * and even if an earlier call threw partway.
     */
    private static boolean isInit = false;
    /**
     * A separate flag, because init and external callers can both reach initEnvironment; only the
     * first call does the work.
     */
    private static boolean isEnvironmentInit = false;

    public static void init(Context context, String appId, String appBiz, String cateId,
                            String clientVersion, String source, String enterSource, String ppu, String roomSource) {
        if (isInit) {
            return;
        }
        isInit = true;
        Constant.setAppID(appId);
        Constant.setAppBIZ(appBiz);
        Constant.setCateID(cateId);
        Constant.setClientVersion(clientVersion);
        Constant.setSource(source);
        Constant.setEnterSource(enterSource);
        Constant.setPpu(ppu);
        Constant.setRoomSource(roomSource);
        initEnvironment(context);
        FloatCacheContainer.getInstance().init(context);
    }

    public static void initEnvironment(Context context) {
        if (isEnvironmentInit) {
            return;
        }
        isEnvironmentInit = true;
        // The application context is stored rather than the given one, so an Activity passed in is
        // not kept by the singletons.
        Context applicationContext = context.getApplicationContext();
        ContextManager.getInstance().init(applicationContext);
        AccountManagerEX.init(applicationContext);
        //注册美颜工具
        WBBeautyGeneratorRegister.register();
        //注册动作检测
        ActionGeneratorRegister.register();
    }
}
