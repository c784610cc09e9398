/*
 * Declares the operations a host implements for a WebView bridge. These change the title bar and
 * its buttons, route to other screens, request permissions, and push parameters, location or
 * callback results back into a WebView. Implementations are supplied elsewhere and receive raw
 * maps and strings, such as colors and button types, exactly as passed in.
 */
package com.utils.webview;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.peltavan.BusinessDataBean;
import com.peltavan.WebNaviBean;

import java.util.List;
import java.util.Map;

public interface JsParseCallBack {

   void updateTitleBarVisibility(boolean currentPageCanShare);

   void onJsCall(BusinessDataBean businessDataBean);

   /**
    * All colors and the button type arrive as plain strings; it is up to the implementation to
    * interpret them.
    */
   void initBackButtonView(WebView wv, String title, String titleColor, String leftText,
                           String txtColor, String rightText, String rightTextColor, String btnType, String btnColor );
   void sendParamToJs(WebView webView);

   void initTopRightView(WebView webView, List paramList, String func);

   void routePage(String path); // 路由跳转

   void openVideoRecordActivity(Map<String, String> params); // 打开录屏视频

   void openShopChatActivity(Map<String, String> params); // 打开店铺聊天

   void setTitle(String title); // 更新标题

   void setCloseButtonVisible(Map<String, String> params); // 是否显示左上角关闭按钮

   void sendLocationToJs(WebView webView); // 返回位置参数给js

   void initWebNavigateBtnView(WebView wv, WebNaviBean webNaviBean, String func); // 设置webview行板导航按钮

   void addPermissByPermissionList(Activity activity, String[] permissions, int requestCode);

   void checkCallPhonePermission(Uri uri);

   /**
    * mCallBack names the callback to invoke in the WebView, and resultMap holds the values handed
    * back to it.
    */
   void callBackJs(WebView view, String mCallBack, Map resultMap);

   void back();

   void finishActivity();

   void setIsAddEnterpriseWechat(boolean isAddEnterpriseWechat);

   void openFootprintActivity();

   void setTVRightButton(Map<String, String> params);

   void sendLocationParamToJs(WebView wv);

}
