/*
 * Checks the chat session in stages and starts a login when it has dropped. reLoginIM stops early
 * when there is no user id or the database update flag is unset. When the token is flagged
 * invalid, it creates an IMLoginUtils and stops. If the client is logged out, it logs in again
 * with the stored token, or creates IMLoginUtils when no token is stored. Each stage records a
 * key/value log event, and a failed login sets the shared invalidIMToken flag so the next check
 * takes the token branch.
 */
package com.soldavik.utils;

import android.text.TextUtils;

import com.common.gmacs.core.ClientManager;
import com.braretec.callback.JsonCallback;
import com.soldavik.application.HyApplicationLike;
import com.soldavik.bean.GetSystemTime;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.util.IMSharedPrefersUtils;
import com.okhttputils.OkHttpUtils;
import com.utils.DeviceUuidFactory;
import com.utils.UserUtils;
import com.utils.eventbus.BottomRedDotEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CheckIMTokenUtils {

    private static final CheckIMTokenUtils ourInstance = new CheckIMTokenUtils();

    public static CheckIMTokenUtils getInstance() {
        return ourInstance;
    }

    private CheckIMTokenUtils() {
    }

    /**
     * Returns true when it stopped at the user, database or token stage. It returns false
     * otherwise, including when a login was started or an exception was swallowed by the empty
     * catch.
     */
    public static boolean reLoginIM() {
        try {
            String userId = UserUtils.getUserId(HyApplicationContext.getApplication());
            if (TextUtils.isEmpty(userId)) {
                return true;
            }
            LogUmengAgent.ins().log(LogUmengEnum.IMJC, LogUmengAgent.ins().genKeyValueMapTimeStamp("USER_ID_JC", "userid_不为空"));

            // 数据库...
            if (!HyApplicationLike.getHyApplicationLike().imUpdateFinished.get()) {
                LogUmengAgent.ins().log(LogUmengEnum.IMJC, LogUmengAgent.ins().genKeyValueMapTimeStamp("DB_UPDATE_JC", "update_未完成"));
                return true;
            }
            LogUmengAgent.ins().log(LogUmengEnum.IMJC, LogUmengAgent.ins().genKeyValueMapTimeStamp("DB_UPDATE_JC", "update_已完成"));


            // token...
            if (HyApplicationLike.getHyApplicationLike().invalidIMToken.get()) {
                LogUmengAgent.ins().log(LogUmengEnum.IMJC, LogUmengAgent.ins().genKeyValueMapTimeStamp("IM_TOKEN_JC", "token_失效"));
                // IMLoginUtils is only constructed here; the method returns at once without
                // waiting on it.
                new IMLoginUtils(HyApplicationContext.getApplication());
                return true;
            }
            LogUmengAgent.ins().log(LogUmengEnum.IMJC, LogUmengAgent.ins().genKeyValueMapTimeStamp("IM_TOKEN_JC", "token_有效"));

            // login...
            if (ClientManager.getInstance().isLoggedIn()) {
                LogUmengAgent.ins().log(LogUmengEnum.IMJC, LogUmengAgent.ins().genKeyValueMapTimeStamp("IM_LOGIN_JC", "login_有效"));
                return false;
            } else {
                LogUmengAgent.ins().log(LogUmengEnum.IMJC, LogUmengAgent.ins().genKeyValueMapTimeStamp("IM_LOGIN_JC", "login_失效"));
                if (!TextUtils.isEmpty(IMSharedPrefersUtils.getInstance().getIMToken())) {
                    // The login starts only inside the response of this time request; the returned
                    // time itself is not read.
                    OkHttpUtils.get("https://api.example/app/global/currentTime")
                            .execute(new JsonCallback<GetSystemTime>() {
                                @Override
                                public void onResponse(boolean isFromCache, GetSystemTime bBean,
                                        Request request,
                                        Response response) {
                                    // 登录IM
                                    ClientManager.getInstance()
                                            .loginAsync(UserUtils.getUserId(HyApplicationContext.getApplication()),
                                                    2, DeviceUuidFactory
                                                            .getInstance().getDeviceUuidString(),
                                                    IMSharedPrefersUtils.getInstance().getIMToken(),
                                                    new ClientManager.CallBack() {
                                                        @Override
                                                        public void done(int code, String message) {
                                                            // The red dot event fires for every result code.
                                                            EventBus.getDefault().post(new BottomRedDotEvent());
                                                            // Code 0 counts as success. Any other code sets
                                                            // invalidIMToken, so the next reLoginIM call creates
                                                            // IMLoginUtils instead of reusing this token.
                                                            if (code == 0) {
                                                                LogUmengAgent.ins().log(LogUmengEnum.IMJC, LogUmengAgent.ins().genKeyValueMapTimeStamp("IM_LOGIN_JC", "login_成功"));
                                                            } else {
                                                                LogUmengAgent.ins().log(LogUmengEnum.IMJC, LogUmengAgent.ins().genKeyValueMapTimeStamp("IM_LOGIN_JC", "login_失败"));
                                                                HyApplicationLike.getHyApplicationLike().invalidIMToken.set(true);
                                                            }
                                                        }
                                                    });
                                }
                            });
                } else {
                    // With no stored token it falls back to IMLoginUtils, as in the invalid-token
                    // branch, but the method still returns false.
                    new IMLoginUtils(HyApplicationContext.getApplication());
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
