/*
 * Router entry points, each bound to a string key through @RouterFunction, that take a Context and
 * a string map of parameters and act on the UI directly. The meeting entry checks the map, builds
 * an SDK setting config from app and login data, initializes the meeting SDK and starts a meeting.
 * The phone entry asks a server for a number and then either opens the dialer or shows a toast.
 * The last two entries open a bottom sheet and report a numbered point through WMDAUtils. The
 * methods share no state, so they can be called in any order.
 */
package com.soldavik.saas.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.braretec.callback.JsonCallback;
import com.dalralia.DemoMeetingConfig;
import com.dalralia.HyPermissionConfig;
import com.dalralia.JoinConfig;
import com.dalralia.MeetingNotStartConfigImpl;
import com.dalralia.MemberListImpl;
import com.dalralia.MemberListMoreImpl;
import com.soldavik.saas.bean.phone.CallPhoneData;
import com.soldavik.saas.bean.phone.CallPhoneResult;
import com.soldavik.saas.widget.MessageClearUnReadBottomSheet;
import com.soldavik.saas.widget.MessageUpdateAIStateBottomSheet;
import com.okhttputils.OkHttpUtils;
import com.utils.AppInfoUtils;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.huangye.hrouter.callback.CallBack;
import com.dortefen.huangye.route.annotation.RouterFunction;
import com.dortefen.lbg.meeting.api.Environment;
import com.dortefen.lbg.meeting.api.LBGVideoMeetingSDK;
import com.dortefen.lbg.meeting.api.MeetingSDKConfigBuilder;
import com.dortefen.lbg.meeting.api.SettingConfig;
import com.dortefen.loginsdk.external.LoginClient;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 通用跳转入口
 */
public class JumpApi {

    /**
     * 跳转到视频会议
     */
    @RouterFunction(key = "meeting")
    public void openMeetingPage(Context context, CallBack route, Map<String, String> params) {
        // A null map makes the method return at once, with no toast; only the keys read below are
        // used.
        if (params != null) {
            String roomId = params.get("roomId");
            String roomCode = params.get("roomCode");
            String userName = params.get("userName");
            String clientName = params.get("clientName");
            String biz = params.get("biz");
            String appId = params.get("appId");
            String hostCode = params.get("hostCode");
            // Only clientName gets a fixed fallback name; the other values have no default.
            if (TextUtils.isEmpty(clientName)) {
                clientName = "家政顾问";
            }

            // roomId, userName, biz and appId are required, and an empty string counts as missing.
            // roomCode and hostCode are not checked and reach the builder as read, possibly null.
            // Example: a map without appId shows the toast and returns before any SDK call.
            if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(biz) || TextUtils.isEmpty(appId)) {
                ToastUtils.showToast("参数异常，不能为空");
                return;
            }
            SettingConfig mSettingConfig = null;
            try {
                // Identity for the SDK comes from the stored user id, the app version name and a
                // login ticket of type "PPU"; the environment is always the formal one.
                mSettingConfig = SettingConfig.newConfig(context, appId, UserUtils.getUserId(context))
                        .setAppBIZ(biz)
                        .setCateID("shangjiatong")
                        .setClientName(clientName)
                        .setEnvironment(Environment.FORMAL_ENVIRONMENT)
                        .setClientVersion(AppInfoUtils.getVersionName(context))
                        .setPpu(LoginClient.getTicket(context, ".merchant.example", "PPU"))
                        .setSource("bussiness")
                        .setUserName(userName);
            } catch (PackageManager.NameNotFoundException e) {
                // The exception is only printed, and execution continues into init.
                e.printStackTrace();
            }
            // init runs on every call before startMeeting, so each meeting starts with settings
            // built from this call's parameters.
            LBGVideoMeetingSDK.init(mSettingConfig);
            // The builder is given config classes, not instances, for permission, join, meeting,
            // not-started and member-list behavior.
            LBGVideoMeetingSDK.startMeeting(context,
                    MeetingSDKConfigBuilder
                            .newBuilder(roomId)
                            .setRoomCode(roomCode)
                            .setHostCode(hostCode)
                            .setPermissionConfig(HyPermissionConfig.class)
                            .setMeetingJoinConfig(JoinConfig.class)
                            .setMeetingConfig(DemoMeetingConfig.class)
                            .setMeetingNotStartConfig(MeetingNotStartConfigImpl.class)
                            .setMemberListConfig(MemberListImpl.class)
                            .setMemberListMoreConfig(MemberListMoreImpl.class).build());
        }
    }

    /**
     * 加密拨打电话逻辑
     */
    @RouterFunction(key = "saasCallPhone")
    public void saasCallPhone(final Context context, CallBack route, Map<String, String> params) {
        // Only the presence of each key is checked, so a key mapped to null still passes and is
        // sent as that value; if either key is missing, nothing happens.
        if (params != null && params.containsKey("customerId") && params.containsKey("agentId")) {
            String customerId = params.get("customerId");
            String agentId = params.get("agentId");
            // Asynchronous GET with the two ids as query parameters; the outcome arrives only in
            // the callback below.
            OkHttpUtils.get("https://sjapp.merchant.example/api/v1/sjapp/home/v2encryptPhone")
                    .params("customerId", customerId)
                    .params("agentId", agentId)
                    .execute(new JsonCallback<CallPhoneResult>() {
                        @Override
                        public void onResponse(boolean isFromCache, CallPhoneResult dataDisclosureResponse, Request request, Response response) {
                            // A null result or null data ends the callback with no toast at all.
                            if (dataDisclosureResponse != null) {
                                CallPhoneData data = dataDisclosureResponse.getData();
                                if (data != null) {
                                    // Only code 0 reaches the phone-type branches; any other code
                                    // shows the server msg, or the generic failure toast when msg
                                    // is empty.
                                    if (data.getCode() == 0) {
                                        // Type 400400 or 0 expects a virtual number to dial.
                                        // Example: type 0 with virtualPhone "123" opens the dialer
                                        // with tel:123, and an empty virtualPhone gives the
                                        // failure toast.
                                        if (data.getEncryptPhoneType() == 400400 || data.getEncryptPhoneType() == 0) {
                                            if (!TextUtils.isEmpty(data.getVirtualPhone())) {
                                                Uri uri = Uri.parse("tel:" + data.getVirtualPhone());
                                                // ACTION_DIAL only opens the dialer with the number
                                                // filled in, and the user still places the call, so
                                                // no call permission is needed.
                                                context.startActivity(new Intent(Intent.ACTION_DIAL, uri));
                                            } else {
                                                ToastUtils.showToast("电话获取失败，请重试～");
                                            }
                                        } else if (data.getEncryptPhoneType() == 400410) {
                                            // Type 400410 never dials locally; it only shows the
                                            // server's toast text, or a fixed message when that
                                            // text is empty.
                                            if (!TextUtils.isEmpty(data.getToast())) {
                                                ToastUtils.showToast(data.getToast());
                                            } else {
                                                ToastUtils.showToast("拨打电话成功，请等待呼入电话～");
                                            }
                                        } else {
                                            // Any type other than 0, 400400 or 400410 is reported
                                            // as a failure.
                                            ToastUtils.showToast("电话获取失败，请重试～");
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(data.getMsg())) {
                                            ToastUtils.showToast(data.getMsg());
                                        } else {
                                            ToastUtils.showToast("电话获取失败，请重试～");
                                        }
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                            // Network or parse errors show the same generic failure toast as a
                            // missing number.
                            ToastUtils.showToast("电话获取失败，请重试～");
                        }
                    });
        }
    }

    /**
     * 标记已读打开二级菜单蒙层
     */
    @RouterFunction(key = "markUnReadMessage")
    public void saasMarkUnReadMessage(final Context context, CallBack route, Map<String, String> params) {
        // The sheet is shown first, then point 10660 is reported with a null third argument.
        new MessageClearUnReadBottomSheet(context).show();
        WMDAUtils.saasPoints(10660L, context, null);
    }

    /**
     * AI状态底部sheet
     */
    @RouterFunction(key = "agentAiState")
    public void saasAgentAiState(final Context context, CallBack route, Map<String, String> params) {
        // Same pattern as the unread-message entry, with point 10663.
        new MessageUpdateAIStateBottomSheet(context).show();
        WMDAUtils.saasPoints(10663L, context, null);
    }
}
