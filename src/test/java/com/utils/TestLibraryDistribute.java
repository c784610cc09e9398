package com.utils;

import com.ixmetro.LibraryDistribute;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: the app's distribute as far as the shared code reads it in tests (the Application,
 * for ToastUtils); every jump does nothing.
 */
public class TestLibraryDistribute extends LibraryDistribute {

    public static void install() {
        LibraryDistribute.setDistribute(new TestLibraryDistribute());
    }

    @Override public void gotoHomePageActivity(android.content.Context a0, java.lang.String a1) {  }
    @Override public void gotoWChatUIKitActivity(android.content.Context a0, java.lang.String a1) {  }
    @Override public void gotoPostInfoActivity(android.content.Context a0, java.util.Map<java.lang.String, java.lang.Object> a1) {  }
    @Override public void gotoKeFuxiaoWu(android.content.Context a0, java.util.Map<java.lang.String, java.lang.Object> a1) {  }
    @Override public void gotoFlutterPage(android.content.Context a0, java.lang.String a1, java.util.Map<java.lang.String, java.lang.Object> a2) {  }
    @Override public void gotoFangXinActivity(android.content.Context a0, java.util.Map<java.lang.String, java.lang.Object> a1) {  }
    @Override public void gotoQrcodeActivity(android.app.Activity a0) {  }
    @Override public void setUUID(java.lang.String a0) {  }
    @Override public java.lang.String getUUID() { return null; }
    @Override public java.lang.String getCurrentActivityName(android.content.Context a0) { return null; }
    @Override public void sendLocationParamToJs(android.content.Context a0, android.webkit.WebView a1) {  }
    @Override public void addToActivityList(android.app.Activity a0) {  }
    @Override public void removeFromActivityList(android.app.Activity a0) {  }
    @Override public void gotoRouter(android.app.Activity a0, java.lang.String a1) {  }
    @Override public void jumpRouter(android.content.Context a0, com.peltavan.AuthCheckParamBean a1, java.lang.String a2) {  }
    @Override public java.lang.String getFlutterUrl(android.content.Context a0, java.lang.String a1) { return null; }
    @Override public void gotoActivity(android.content.Context a0, java.lang.String a1) {  }
    @Override public void gotoActivitynewTaskWithString(android.content.Context a0, java.lang.String a1, java.util.Map<java.lang.String, java.lang.String> a2) {  }
    @Override public void gotoActivityWithString(android.content.Context a0, java.lang.String a1, java.util.Map<java.lang.String, java.lang.String> a2) {  }
    @Override public java.lang.String getLongitude() { return null; }
    @Override public java.lang.String getLatitude() { return null; }
    @Override public void gotoChoseVideoActivityForResult(android.app.Activity a0, int a1, int a2) {  }
    @Override public void gotoSelectVideoActivityforResult(android.app.Activity a0, int a1, int a2) {  }
    @Override public void directEnterMerchant(android.app.Activity a0) {  }
    @Override public void singleDeviceLoginError() {  }
    @Override public android.app.Activity getTopActivity() { return null; }
    @Override public int getAccountRole() { return 0; }
    @Override public void gotoGmacsChatActivity(android.content.Context a0, java.lang.String a1, java.lang.String a2) {  }
    @Override public void checkUpdateInfo() {  }
    @Override public void homeToTrace(android.content.Context a0, android.content.Intent a1) {  }
    @Override public void gotoBusiCollegeCateListActivity(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {  }
    @Override public void executeShopHandShakeMethod(android.content.Context a0, java.util.Map<java.lang.String, java.lang.String> a1) {  }
    @Override public void decorateIntentWithString(android.content.Context a0, android.content.Intent a1, java.lang.String a2) {  }
    @Override public void decorateHomePageIntent(android.content.Context a0, android.content.Intent a1) {  }
    @Override public void traceHomePageIntent(android.content.Context a0, android.content.Intent a1) {  }
    @Override public java.lang.String getCurrentAppType(android.content.Context a0) { return null; }
    @Override public void decorateSystemNotificationList(android.content.Context a0, android.content.Intent a1) {  }
    @Override public void decorateSystemNotificationDetail(android.content.Context a0, android.content.Intent a1, com.utils.push.PushNotification a2) {  }
    @Override public int getSystemNotificationNum(android.content.Context a0) { return 0; }
    @Override public void newUserGuideCompleted(android.app.Activity a0) {  }
    @Override public void getAppUpdateInfo(android.app.Activity a0) {  }
    @Override public void setLoginOutDialogDismiss() {  }
    @Override public void showLogoutDialog(android.app.Activity a0, java.lang.String a1) {  }
    @Override public android.content.Context getApplication() { return RuntimeEnvironment.getApplication(); }
    @Override public java.lang.String getOaid() { return null; }
    @Override public java.util.List<android.app.Activity> getActivityList() { return null; }
    @Override public void sendEventToFlutter(java.lang.String a0) {  }
    @Override public void sendLocationToJs(android.content.Context a0, android.webkit.WebView a1, java.lang.String a2) {  }
    @Override public void goToActivityByHysjt(android.content.Context a0, java.lang.String a1) {  }
}
