package com.soldavik.utils;

import android.content.Context;
import android.text.TextUtils;

import com.braretec.callback.JsonCallback;
import com.common.gmacs.core.ClientManager;
import com.okhttputils.OkHttpUtils;
import com.soldavik.application.HyApplicationLike;
import com.soldavik.hychat.util.IMSharedPrefersUtils;
import com.utils.DeviceUuidFactory;
import com.utils.Urls;
import com.utils.UserUtils;
import com.utils.eventbus.BottomRedDotEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录IM：用登录票据换取IM的token（Urls.IM_TOKEN，回复 {"code":0,"data":{"token":"..."}}），保存后登录微聊，
 * 登录成功后token不再算失效
 */
public class IMLoginUtils {

    public IMLoginUtils(final Context context) {
        final String userId = UserUtils.getUserId(context);
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        OkHttpUtils.get(Urls.IM_TOKEN).execute(new JsonCallback<String>() {
            @Override
            public void onResponse(boolean isFromCache, String json, Request request, Response response) {
                String token;
                try {
                    JSONObject reply = new JSONObject(json);
                    if (reply.optInt("code", -1) != 0) {
                        return;
                    }
                    token = reply.getJSONObject("data").getString("token");
                } catch (Exception e) {
                    return;
                }
                IMSharedPrefersUtils.getInstance().saveIMToken(token);
                ClientManager.getInstance().loginAsync(userId, 2,
                        DeviceUuidFactory.getInstance().getDeviceUuidString(), token,
                        new ClientManager.CallBack() {
                            @Override
                            public void done(int code, String message) {
                                if (code == 0) {
                                    HyApplicationLike.getHyApplicationLike().invalidIMToken.set(false);
                                }
                                EventBus.getDefault().post(new BottomRedDotEvent());
                            }
                        });
            }
        });
    }
}
