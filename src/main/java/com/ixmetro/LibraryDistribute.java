/*
 * Declares the app-level operations that library code calls through one statically registered
 * instance: navigation, location, activity tracking, notifications, update checks, and Flutter and
 * WebView messaging. A concrete subclass is registered through setDistribute and callers fetch it
 * with getDistribute. That static field is the only shared state, so a call made before
 * registration gets null. No call order is required among the abstract methods; each method's
 * behaviour is defined entirely by the registered implementation.
 */
package com.ixmetro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.peltavan.AuthCheckParamBean;
import com.utils.push.PushNotification;

import java.util.List;
import java.util.Map;

public abstract class LibraryDistribute {
    /**
     * Protected and static, so a subclass can also assign it directly. No synchronization or
     * volatile guards it, so registration should happen before other threads read it.
     */
    protected  static LibraryDistribute distribute;


    /**
     * Returns null until setDistribute has run, so every caller depends on registration happening
     * first.
     */
    public static LibraryDistribute getDistribute() {
        return distribute;
    }

    /**
     * Replaces any earlier instance, and passing null clears the registration.
     */
    public static void setDistribute(LibraryDistribute distribute) {
        LibraryDistribute.distribute = distribute;
    }



    public abstract void gotoHomePageActivity(Context context, String param);

    public abstract void gotoWChatUIKitActivity(Context context, String param);

    public abstract void gotoPostInfoActivity(Context context, Map<String, Object> params);

    public abstract void gotoKeFuxiaoWu(Context context, Map<String, Object> params);

    /**
     * Takes a router string and a parameter map, which are handed to the implementation unchanged.
     */
    public abstract void gotoFlutterPage(Context context, String router, Map<String, Object> params);

    public abstract void gotoFangXinActivity(Context context, Map<String, Object> params);

    /**
     * Takes an Activity rather than a Context, as several later methods also do, so callers need
     * an Activity in hand.
     */
    public abstract void gotoQrcodeActivity(Activity context);
    public abstract void setUUID(String mUuid);
    public abstract String getUUID();
    public abstract String getCurrentActivityName(Context context);
    public abstract void sendLocationParamToJs(Context context,WebView mWebView);


    public abstract void addToActivityList(Activity context);

    public abstract void removeFromActivityList(Activity context);



    //统一跳转的路由逻辑
    public abstract void gotoRouter(Activity activity, String router);

    //统一跳转的路由逻辑
    public abstract void jumpRouter(Context context, AuthCheckParamBean paramBean, String router);


    public abstract String getFlutterUrl(Context context, String path);

    public abstract void gotoActivity(Context context, String className);

    /**
     * Both take String-to-String maps, unlike the Object-valued maps used by gotoPostInfoActivity
     * and the methods next to it.
     */
    public abstract void gotoActivitynewTaskWithString(Context context, String className, Map<String, String> params);

    public abstract void gotoActivityWithString(Context context, String className, Map<String, String> params);


    /**
     * Coordinates are returned as Strings, so callers that need numbers must parse them.
     */
    public abstract String getLongitude();

    public abstract String getLatitude();

    /**
     * Both pass an Activity, a requestCode and a count through to the implementation; the contract
     * here adds no checks on these values.
     */
    public abstract void gotoChoseVideoActivityForResult(Activity context, int requestCode, int count);

    public abstract void gotoSelectVideoActivityforResult(Activity context, int requestCode, int count);

    //直接进入商户界面
    public abstract void directEnterMerchant(Activity activity);

    public abstract void singleDeviceLoginError();

    //返回最顶层的activity
    public abstract Activity getTopActivity();

    //获取账户身份
    public abstract int getAccountRole();

    public abstract void gotoGmacsChatActivity(Context context, String toId, String businessId);

    public abstract void checkUpdateInfo();


    public abstract void homeToTrace(Context context, Intent intent);


    public abstract void gotoBusiCollegeCateListActivity(Context context,String cgId,String cgName,String addr);

    public abstract void executeShopHandShakeMethod(Context context, Map<String, String> params);

    /**
     * The caller supplies the Intent, and the implementation decides what is added to it or read
     * from it. The methods that follow work the same way.
     */
    public abstract void decorateIntentWithString(Context context,Intent intent,String params);

    public abstract void decorateHomePageIntent(Context context,Intent intent);

    public abstract void traceHomePageIntent(Context context,Intent intent);

    public abstract String getCurrentAppType(Context context);

    public abstract void decorateSystemNotificationList(Context context,Intent intent);

    public abstract void decorateSystemNotificationDetail(Context context,Intent intent, PushNotification notification);

    /**
     * Returns the count as a plain int that the implementation computes.
     */
    public abstract int getSystemNotificationNum(Context context);


    public abstract void newUserGuideCompleted(Activity context);

    public abstract void getAppUpdateInfo(Activity activity);



    public abstract void setLoginOutDialogDismiss();

    //显示强制退出的弹窗
    public abstract  void showLogoutDialog(Activity activity, String failMsg);

    //获取全局的application
    public abstract Context getApplication();


    //获取oaid
    public abstract  String getOaid();

    //获取全局的Activity列表
    public abstract List<Activity> getActivityList();
    /**
     * Takes only a method name and no payload, unlike sendLocationToJs, which also takes a WebView
     * and a location string.
     */
    public abstract void sendEventToFlutter(String method);

    public abstract void sendLocationToJs(Context context, WebView mWebView, String location);

    //原生跳转
    public abstract void  goToActivityByHysjt(Context context, String param);
}
