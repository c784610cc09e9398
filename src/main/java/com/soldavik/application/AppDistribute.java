/*
 * Implements the app's side of the library's distribution hooks, so library code can reach app
 * features through the single instance that ins() creates and registers. Requests arrive as
 * activity names, router or Flutter URLs, or intents to fill in, and each is turned into an
 * activity start, a Flutter page or an HRouter transfer. Activity names are resolved by reflection
 * under fixed package prefixes, and a few names are sent to Flutter routes instead. The update
 * check sends a GET request whose callback shows an update dialog and records when it was shown.
 * The force-logout dialog is shown at most once per activity class until setLoginOutDialogDismiss
 * clears that record.
 */
package com.soldavik.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.common.gmacs.parse.message.Message;
import com.braretec.callback.DialogCallback;
import com.db.dao.SystemNotificationDetial;
import com.db.helper.SystemNotificationOperate;
import com.ixmetro.LibraryDistribute;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.soldavik.R;
import com.soldavik.activity.OnlineWebViewActivity;
import com.soldavik.activity.QrcodeActivity;
import com.soldavik.activity.card.PostInfoActivity;
import com.soldavik.activity.card.PostVideoActivity;
import com.soldavik.activity.card.SelectVideoActivity;
import com.soldavik.activity.homepage.HomepageActivity;
import com.soldavik.activity.mycenter.BusiCollegeCateListActivity;
import com.soldavik.activity.shop.FangXinServiceActivity;
import com.soldavik.activity.trace.Trace;
import com.soldavik.adapter.WelfareTaskAdapter;
import com.soldavik.bean.UpdateInfoResponse;
import com.soldavik.flutter.FlutterUtil;
import com.soldavik.flutter.MerchantFlutterActivity;
import com.soldavik.flutter.PageRouter;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.util.HyUiUtil;
import com.soldavik.service.GetServiceTime;
import com.soldavik.ui.dialog.LogoutDialog;
import com.soldavik.utils.AccountUtil;
import com.soldavik.utils.AdUtil;
import com.soldavik.utils.AuthCheckUtils;
import com.soldavik.utils.BDLocationUtils;
import com.soldavik.utils.LocationManager;
import com.soldavik.utils.LogoutUtil;
import com.soldavik.utils.UpdateUtils;
import com.soldavik.utils.oaid.OAIDSPUtils;
import com.soldavik.utils.performance.PhoneInfoutils;
import com.peltavan.AuthCheckParamBean;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.utils.PageSwitchUtils;
import com.utils.SpUtils;
import com.utils.UserUtils;
import com.utils.eventbus.AutoChatMessageEvent;
import com.utils.push.PushNotification;
import com.view.base.CommonHybridActicity;
import com.view.commonview.CommonDialog;
import com.dortefen.huangye.hrouter.HRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AppDistribute extends LibraryDistribute {

    /**
     * Keyed by Activity.getLocalClassName(). A true value means the force-logout dialog was
     * already shown for that activity class, so singleDeviceLoginError returns early;
     * setLoginOutDialogDismiss empties the map.
     */
    private Map<String, Boolean> mShowedLogoutDialogMap = new HashMap<>();

    /**
     * Created lazily by ins() and also passed to setDistribute, so library code that calls
     * LibraryDistribute.getDistribute() gets this same object.
     */
    private static AppDistribute self;
    /**
     * Static, so the value stored by setUUID is shared by the whole process rather than held per
     * instance.
     */
    private static String uuid;

    /**
     * Double-checked creation: the outer null test avoids taking the lock once the instance
     * exists, and the inner test stops two threads that both saw null from each creating and
     * registering an instance.
     */
    public static AppDistribute ins() {
        if (self == null) {
            synchronized (AppDistribute.class) {
                if (self == null) {
                    self = new AppDistribute();
                    // Registration happens inside the lock, right after creation, so the library
                    // is handed the same object that ins() returns.
                    setDistribute(self);
                }
            }
        }
        return self;
    }

    @Override
    public Context getApplication() {
        return HyApplicationContext.getApplication();
    }

    @Override
    public void addToActivityList(Activity activity) {
        HyApplicationLike.getHyApplicationLike().addActivity(activity);
    }

    @Override
    public void removeFromActivityList(Activity activity) {
        HyApplicationLike.getHyApplicationLike().removeActivity(activity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void gotoActivity(Context context,String activityName) {
        Class targetclazz = null;
        try {
            // The name is taken relative to com.soldavik.activity, so "card.PostInfoActivity"
            // resolves to com.soldavik.activity.card.PostInfoActivity. If no such class exists,
            // the stack trace is printed and targetclazz is still null when it is handed to
            // PageSwitchUtils.
            targetclazz = Class.forName("com.soldavik.activity." + activityName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        PageSwitchUtils.goToActivity(context,targetclazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void gotoWChatUIKitActivity(Context context,String activityName) {
        Class targetclazz = null;
        try {
            // Same lookup as gotoActivity, but the name is resolved under
            // com.android.gmacs.activity.
            targetclazz = Class.forName("com.android.gmacs.activity." +  activityName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        PageSwitchUtils.goToActivity(context,targetclazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void gotoActivityWithString(Context context, String activityName, Map<String, String> data) {
        Class targetclazz = null;
        try {
            targetclazz = Class.forName("com.soldavik.activity." + activityName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Matching uses contains, so a name such as "shop.ShopInfoListActivity" also goes to the
        // Flutter route, with data passed as the page parameters. The reflective lookup above
        // still runs first, but its class is only used in the final else branch.
        if (activityName.contains("ShopInfoListActivity")) {
            PageRouter.openPageByUrl(context, "hysjt://flutter/page/core/shopInfo", data);
        }else if (activityName.contains("UpdateShopInfoActivity")) {
            PageRouter.openPageByUrl(context, "hysjt://flutter/page/core/updateShopInfo", data);
        }else if (activityName.contains("ShopDynamicListActivity")) {
            PageRouter.openPageByUrl(context, "hysjt://flutter/page/core/shopDynamic", data);
        }else if (activityName.contains("AccountListActivity")) {
            PageRouter.openPageByUrl(context, "hysjt://flutter/page/core/accountlist", data);
        }else {
            PageSwitchUtils.goToActivityWithString(context, targetclazz, data);
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public void gotoActivitynewTaskWithString(Context context,String activityName,Map<String, String> data) {
        Class targetclazz = null;
        try {
            targetclazz = Class.forName("com.soldavik.activity." + activityName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Same lookup as gotoActivity; the map and class are passed to PageSwitchUtils in the
        // opposite order from gotoActivityWithString.
        PageSwitchUtils.goToActivitynewTaskWithString(context,data,targetclazz);
    }

    @Override
    public int getAccountRole() {
        return AccountUtil.getAccountRole();
    }

    @Override
    public void showLogoutDialog(Activity mActivity, String content) {
        LogoutDialog logoutDialog = new LogoutDialog(mActivity, content);
    }

    @Override
    public void decorateHomePageIntent(Context context, Intent intent) {
        // The caller owns the intent and starts it; only the target class and the "shophome"
        // symbol are set here, exactly as homeToTrace does.
        intent.setClass(context, HomepageActivity.class);
        intent.putExtra("symbol", "shophome");
    }

    @Override
    public void homeToTrace(Context context, Intent intent) {
        intent.setClass(context, HomepageActivity.class);
        intent.putExtra("symbol", "shophome");
    }

    @Override
    public void sendLocationToJs(Context context, final WebView webview,final String requestId) {
        try {
            // The listener only runs once LocationManager reports coordinates. The stored local
            // city id is sent alongside the coordinates, and requestId is echoed back as
            // responseId so the page can match this reply to its request.
            LocationManager locationManager = new LocationManager(context, new LocationManager.LatLonListener() {
                @Override
                public void onReceive(String longitude, String latitude) {
                    Map<String, String> map = new HashMap<>();
                    map.put("cityid", SpUtils.getLocalCityId(context));
                    map.put("latitude", latitude);
                    map.put("longitude", longitude);
                    map.put("responseId", requestId);
                    String result = new com.google.gson.Gson().toJson(map);
                    Log.e("BaseWebClient", ("_dispatchMessageFromNative(").concat(result));
                    // The JSON is wrapped in single quotes inside a javascript: URL, so the page's
                    // _dispatchMessageFromNative receives it as one string argument.
                    webview.loadUrl(("javascript:shangjiatongApp._dispatchMessageFromNative('").concat(result).concat("')"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void gotoSelectVideoActivityforResult(Activity context, int requestCode,int maxTime) {
        Intent intent = new Intent(context, PostVideoActivity.class);
        intent.putExtra("maxTime", maxTime);
        // "jsbridge" as comeFrom tells PostVideoActivity that the request came through the web
        // bridge; the result comes back to the caller under requestCode.
        intent.putExtra("comeFrom", "jsbridge");
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void gotoChoseVideoActivityForResult(final Activity context,final int requestCode,final int videoMaxTime) {
        // Both storage permissions must be granted before SelectVideoActivity opens; on denial the
        // empty callback runs, so no activity starts and no result reaches the caller.
        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        HyPermissionManager.requestPermission(context, permissions, new HyPermissionRequestCallback() {
            @Override
            public void onAllPermissionGranted() {
                Intent intent = new Intent(context, SelectVideoActivity.class);
                intent.putExtra("videoMaxTime",videoMaxTime);
                context.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onAllPermissionNotGranted() {

            }
        });
    }

    @Override
    public void gotoQrcodeActivity(Activity context) {
        Intent intent = new Intent(context, QrcodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void gotoRouter(Activity context, String routerUrl) {
        // A null or empty URL is ignored; any other string is parsed into a Uri and handed to
        // HRouter.
        if(!TextUtils.isEmpty(routerUrl)){
            Uri uri = Uri.parse(routerUrl);
            HRouter.Companion.getINSTANCE().transfer(context, uri, null, 0, null, null);
        }
    }

    @Override
    public void gotoKeFuxiaoWu(final Context context, Map<String, Object> extraParam) {
        // The caller's map is changed in place: the right-top title, its jump URL built from the
        // current user id, and the "speciWaiter" symbol are added before the intent is built from
        // it.
        extraParam.put("rightTopTitle", "服务进度");
        extraParam.put("rightTopJumpUrl", UserUtils.getOnlineRightTopJumpUrl(context, UserUtils.getUserId(context)));
        extraParam.put("symbol", "speciWaiter");
        context.startActivity(OnlineWebViewActivity.newOnlineIntent(context, extraParam, OnlineWebViewActivity.class));
    }

    @Override
    public void checkUpdateInfo() {
        //判断是否需要显示版本更新信息
        List<Activity> activityList = HyApplicationLike.getHyApplicationLike().getActivityList();
        // The first activity in the tracked list, index 0, hosts the update check; nothing happens
        // when the list is null or empty, or when that entry is null.
        if (activityList != null && activityList.size() > 0) {
            Activity mActivity = activityList.get(0);
            if (mActivity != null) {
                HyApplicationLike.getHyApplicationLike().getAppUpdateInfo(mActivity);
            }
        }
    }

    @Override
    public void decorateIntentWithString(Context context, Intent intent, String activityName) {
        try {
            // Same package prefix as gotoActivity; if the class is not found, the intent keeps
            // whatever component it already had.
            intent.setClass(context, Class.forName("com.soldavik.activity." + activityName));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void traceHomePageIntent(Context context, Intent intent) {
        intent.setClass(context, Trace.class);
    }

    @Override
    public void gotoBusiCollegeCateListActivity(Context context, String catename, String str, String symbol) {
        context.startActivity(BusiCollegeCateListActivity.newIntent(context, catename, str, symbol));
    }

    @Override
    public void gotoGmacsChatActivity(Context context, String gmacsId, String symbol) {
        Message.MessageUserInfo user = new Message.MessageUserInfo();
        user.mUserId = gmacsId;
        // The user source is fixed at 8 and the chat type at 2; the intent built by HyUiUtil is
        // copied with new Intent(...) before the symbol extra is added.
        user.mUserSource = 8;
        Intent intent = new Intent(HyUiUtil.createToChatActivity(context, 2, user.mUserId, user.mUserSource));
        intent.putExtra("symbol", symbol);
        context.startActivity(intent);
    }

    @Override
    public void gotoPostInfoActivity(Context context, Map<String, Object> params) {
        context.startActivity(PostInfoActivity.newIntent(context, params, PostInfoActivity.class));
    }

    @Override
    public void gotoFangXinActivity(Context context, Map<String, Object> params) {
        // A null context or null params turns this call into a no-op.
        if (context != null && params != null) {
            context.startActivity(FangXinServiceActivity.newIntent(context, params));
        }
    }

    @Override
    public void executeShopHandShakeMethod(Context context, Map<String, String> shakehandparams) {
        // Opens a chat of type 2 with the map's "userId" and source 2; the activity is only
        // started when HyUiUtil returns an intent.
        Intent intent = HyUiUtil.createToChatActivity(context, 2, shakehandparams.get("userId"), 2);
        if (intent != null) {
            context.startActivity(intent);
        }
        // Posted as a sticky event whether or not the chat opened, so an AutoChatMessageEvent
        // subscriber that registers later still receives the "message" text.
        EventBus.getDefault().postSticky(new AutoChatMessageEvent(shakehandparams.get("message")));
    }

    @Override
    public void sendLocationParamToJs(final Context context, final WebView webview) {
        try {
            // Same flow as sendLocationToJs, but with no responseId; the result goes to the page's
            // getLocationCallback instead.
            LocationManager locationManager = new LocationManager(context, new LocationManager.LatLonListener() {
                @Override
                public void onReceive(String longitude, String latitude) {
                    Map<String, String> map = new HashMap<>();
                    map.put("cityid", SpUtils.getLocalCityId(context));
                    map.put("latitude", latitude);
                    map.put("longitude", longitude);
                    String result = new com.google.gson.Gson().toJson(map);
                    webview.loadUrl(("javascript:shangjiatongApp.getLocationCallback('").concat(result).concat("')"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUUID(String uuid) {
        AppDistribute.uuid = uuid;
    }

    @Override
    public String getUUID() {
        return uuid;
    }

    @Override
    public void decorateSystemNotificationList(Context context, Intent intent) {
        intent.setClass(context, MerchantFlutterActivity.class);
        // Opaque background; the Flutter engine is kept alive when this activity is destroyed, and
        // an empty parameter map is passed.
        intent.putExtra("background_mode", BoostFlutterActivity.BackgroundMode.opaque.name());
        intent.putExtra("destroy_engine_with_activity", false);
        intent.putExtra("url", "hysjt://flutter/page/core/messagenotifypage");
        BoostFlutterActivity.SerializableMap serializableMap = new BoostFlutterActivity.SerializableMap();
        intent.putExtra("params", serializableMap);
    }

    @Override
    public void decorateSystemNotificationDetail(Context context, Intent intent, PushNotification pushBean) {
        intent.setClass(context, CommonHybridActicity.class);
        Map<String, Object> map = new HashMap<>();
        map.put("url", pushBean.getContent());
        // Content type 3 hides the title bar and leaves out the title. Any other type shows the
        // bar with the notification's title. In both cases the notification content is loaded as
        // the page URL.
        if (pushBean.getContentType() == 3) {
            map.put("isTitleBarShow", "false");
        } else {
            map.put("isTitleBarShow", "true");
            map.put("title", pushBean.getTitle());
        }
        CommonHybridActicity.decorateIntent(map, intent);
    }

    @Override
    public void gotoHomePageActivity(Context context, String indexTabName) {
        // The context is not used; a HomePageNeedJump event with the tab name is posted, and its
        // subscribers perform the tab switch.
        EventBus.getDefault().post(new WelfareTaskAdapter.HomePageNeedJump(indexTabName));
    }

    @Override
    public void gotoFlutterPage(Context context, String url, Map<String, Object> params) {
        PageRouter.openPageByUrl(context, url, params);
    }

    @Override
    public String getFlutterUrl(Context context, String key) {
        String url = "";
        // Only "FLUTTER_SETUP_NETWORK" maps to a route; any other key returns the empty string set
        // above.
        switch (key) {
            case "FLUTTER_SETUP_NETWORK":
                url = "hysjt://flutter/page/core/setupnetwork";
                break;
        }
        return url;
    }

    @Override
    public int getSystemNotificationNum(Context context) {
        if (context == null) return 0;

        ArrayList<SystemNotificationDetial> list = SystemNotificationOperate.queryAll(context);
        // Returns 0 when the query gives null, an empty list or a null first entry.
        if (list == null || list.size() == 0 || list.get(0) == null) return 0;

        SystemNotificationDetial detial = list.get(0);
        // Only the first stored record is read, and its isReaded value is returned as the count.
        return detial.getIsReaded();
    }

    @Override
    public void directEnterMerchant(Activity context) {
        AdUtil.adJump(context);
    }

    @Override
    public String getLatitude() {
        // Concatenating with "" converts the stored BDLocationUtils value to text; getLongitude
        // does the same.
        return BDLocationUtils.latitude + "";
    }

    @Override
    public String getLongitude() {
        return BDLocationUtils.longitude + "";
    }

    @Override
    public void goToActivityByHysjt(Context context, String url) {
        Uri uri = Uri.parse(url);
        HRouter.Companion.getINSTANCE().transfer(context, uri, null, 0, null, null);
    }

    @Override
    public String getCurrentAppType(Context context) {
        // The context argument is ignored; the role is read using the application of the
        // registered distribute object.
        return UserUtils.getUserLoginRole(LibraryDistribute.getDistribute().getApplication());
    }

    @Override
    public String getCurrentActivityName(Context context) {
        return PhoneInfoutils.getCurrentActivity(context);
    }

    @Override
    public void sendEventToFlutter(String message) {
        FlutterUtil.sendSuccessToFlutter(message);
    }

    @Override
    public void getAppUpdateInfo(Activity context) {
        // The time stored by updateVersion the last time an update dialog was shown is sent as
        // pretime, together with the SDK level, brand and model.
        String appLastUpdateTime = SpUtils.getAppLastUpdateTime(context);
        GetRequest getRequest = OkHttpUtils.get("https://api.merchant.example/app/update/info")
                .params("pretime", appLastUpdateTime)
                .params("sdk_int", "" + Build.VERSION.SDK_INT)
                .params("brand", Build.BRAND)
                .params("model", Build.MODEL);
        // The callback is built with showDialog set to false and keeps the activity that will host
        // the update dialog.
        getRequest.execute(new AppUpdateInfo(context, false));

    }

    @Override
    public List<Activity> getActivityList() {
        return HyApplicationLike.getHyApplicationLike().getActivityList();
    }

    @Override
    public Activity getTopActivity() {
        return HyApplicationLike.getHyApplicationLike().getTopActivity();
    }

    @Override
    public void jumpRouter(Context context, AuthCheckParamBean authCheckParamBean, String url) {
        AuthCheckUtils.authCheck(context, authCheckParamBean, url);
    }

    /**
     * Synchronized on this instance, so two concurrent error reports cannot both find the map
     * entry unset and show two dialogs for the same activity class.
     */
    @Override
    public synchronized void singleDeviceLoginError() {
        Activity activity = HyApplicationLike.getHyApplicationLike().getTopActivity();
        // The dialog needs a live window, so the call returns when there is no top activity or it
        // is finishing or destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // 全局弹框显示在界面
        try {
            if (mShowedLogoutDialogMap == null) {
                mShowedLogoutDialogMap = new HashMap<>();
            }
            // A missing key counts as false, meaning not yet shown.
            Boolean isShowed = mShowedLogoutDialogMap.get(activity.getLocalClassName()) == null ? false : mShowedLogoutDialogMap.get(activity.getLocalClassName());
            if (isShowed) {
                return;
            }
            // The class is marked before the dialog is built, so later errors on the same screen
            // class return early even while this dialog is open; the mark stays until
            // setLoginOutDialogDismiss runs.
            mShowedLogoutDialogMap.put(activity.getLocalClassName(), true);
            final CommonDialog dialog = new CommonDialog(activity);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContent(activity.getString(R.string.force_exit));
            // The sure button is hidden and only the cancel button shows, labelled "确定". With
            // cancel and outside touch both disabled, that button is the only way to close the
            // dialog, and it also logs the user out.
            dialog.setBtnSureVisible(View.GONE);
            dialog.setBtnCancelText("确定");
            dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {

                }

                // 点击取消：退出登录
                @Override
                public void onDialogClickCancel() {
                    dialog.dismiss();
                    // Logout uses the application context, not the activity, since the dialog is
                    // dismissed just before.
                    LogoutUtil.logout(HyApplicationContext.getApplication());
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void setLoginOutDialogDismiss() {
        if(mShowedLogoutDialogMap != null){
            mShowedLogoutDialogMap.clear();
        }
    }

    @Override
    public String getOaid() {
        return OAIDSPUtils.getInstance().getOAID();
    }

    /**
     * Does nothing when the response has no data or showAlert is not "1". Otherwise it shows the
     * dialog, with mustUpdate as the force flag and title as the version text, then stores
     * GetServiceTime.systemTimeMillis, which the next getAppUpdateInfo sends as pretime.
     */
    private void updateVersion(Activity mActivity, UpdateInfoResponse updateInfoResponse) {//更新版本
        UpdateInfoResponse.data info = updateInfoResponse.getData();
        if (info == null) {
            return;
        }
        if ("1".equals(info.getShowAlert())) {
            String forceUpdate = info.getMustUpdate();
            String internalVersion = info.getTitle();
            ArrayList<String> versionDetail = info.getUpdateInfos();
            String url = info.getAppUrl();
            UpdateUtils.getInstance().showUpdateDialog(mActivity, url, forceUpdate, internalVersion, versionDetail);
            SpUtils.setAppLastUpdateTime(mActivity, "" + GetServiceTime.systemTimeMillis);
        }
    }

    /**
     * Holds the requesting activity so updateVersion can show its dialog there; a null parsed
     * response is ignored.
     */
    private class AppUpdateInfo extends DialogCallback<UpdateInfoResponse> {
        private final Activity activity;

        public AppUpdateInfo(Activity context, boolean showDialog) {
            super(context, showDialog);
            this.activity = context;
        }

        @Override
        public void onResponse(boolean isFromCache, UpdateInfoResponse response, Request request, Response response_raw) {
            if (response != null) {
                    updateVersion(activity, response);
                }
            }
        }

        /**
         * Must run on a thread with a Looper, such as the main thread, because new Handler() binds
         * to the calling thread's looper.
         */
        @Override
        public void newUserGuideCompleted(final Activity mContext) {
            AdUtil.adJump(mContext);

            // After 1 * 1000 ms, Flutter is told to close all its pages, and every tracked
            // activity except whichever is on top at that moment is removed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FlutterUtil.sendSuccessToFlutter("close_all_flutter_page");
                    HyApplicationLike.getHyApplicationLike().removeOtherActivity(HyApplicationLike.getHyApplicationLike().getTopActivity());
                }
            }, 1 * 1000);
        }
    }
