/*
 * Entry point for the gateway login SDK: init stores the app key and secret in static fields, and
 * every later call passes them on, either to a new MobileAuthClient for pre-code, status and
 * button login, or into an SMS-login URL shown by WebviewActivity. The SMS variants keep the
 * caller's listener in a static field, and the static setLoginResult routes an outcome to it. The
 * createButton overloads build a CTGACCustomButton for use with loginWithBtn. init must run first;
 * only the SMS methods check this, by throwing while key or secret is still null.
 */
package cn.com.chinatelecom.gateway.lib.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.chinatelecom.gateway.R;
import cn.com.chinatelecom.gateway.lib.http.RequestUtils;
import cn.com.chinatelecom.gateway.lib.model.AuthResultModel;
import cn.com.chinatelecom.gateway.lib.network.MobileAuthClient;
import cn.com.chinatelecom.gateway.lib.ui.CTGACCustomButton;
import cn.com.chinatelecom.gateway.lib.ui.WebviewActivity;

import java.util.Map;

public class CtgAuth {
	private static final String TAG = CtgAuth.class.getSimpleName();
	private static CtgAuth instance = null;
	private static String appKey, appSecret;
	private static  SmsLoginListener smsListener;
	/**
	 * The lock is taken on every call, so concurrent first callers share one instance; key, secret
	 * and listener are static, so every caller sees the same values whichever instance it holds.
	 */
	public static CtgAuth getInstance() {
		synchronized (CtgAuth.class) {
			if (instance == null) {
				instance = new CtgAuth();
			}
		}
		return instance;
	}

	//配置app的key和secret  
	public void init(Context context,String key, String secret) {
		// Empty strings are rejected like null through TextUtils.isEmpty; the context is checked
		// but not stored.
		if(context == null){
			throw new IllegalArgumentException("context must not be null!");
		}
		if (TextUtils.isEmpty(key)) {
			throw new IllegalArgumentException("appKey must not be null!");
		}
		if (TextUtils.isEmpty(secret)) {
			throw new IllegalArgumentException("appSecret must not be null!");
		}
		appKey = key;
		appSecret = secret;
	}

	//获取预取号  
	public void getMobileVerifyCode (Context context, PreCodeListener listener) {
		// Each call builds a fresh MobileAuthClient, so no request state carries over between
		// calls; key and secret are whatever init last stored.
		new MobileAuthClient().requestPreCode(context, appKey, appSecret, listener);
	}
	
	//获取手机运营商和一键登录能力开关状态信息  
	public void getGetMobileStatus (Context context, StatusListener listener) {
		new MobileAuthClient().requestMobileStatus(context, appKey, appSecret, listener);
	}

	//按钮一键登录  
	public void loginWithBtn(Context context, CTGACCustomButton ctgacCustomButton,
			LoginListener listener) {
		new MobileAuthClient().login(context, appKey, appSecret, ctgacCustomButton, listener);
	}
	
	//短信登录  1
	public void openSmsLoginWebviewActivity(Context context, Map<String, String> maps, SmsLoginListener listener) {
		// Fails before any URL is built or activity started when init has not stored both values.
		if (appKey == null || appSecret == null) {
			throw new IllegalArgumentException("Please call the init method");
		}
	    String requestWebviewUrl = RequestUtils.buildSmsLoginUrl(appKey, appSecret, maps);
	    // WebviewActivity reads these extras; this default variant sends only the style flag, the
	    // secret and the URL, and sets no header styling.
	    Intent intent = new Intent(context, WebviewActivity.class);
		intent.putExtra("isTopHeaderStyleDefault", true);
		intent.putExtra("appSecret", appSecret);
		intent.putExtra("requestWebviewUrl", requestWebviewUrl);
		context.startActivity(intent);
		// Saved after the activity starts, replacing any earlier listener; setLoginResult reads it
		// later.
		smsListener= listener;
	}
	
	//短信登录  2 自定义
	public void openSmsLoginWebviewActivity(Context context, Map<String, String> maps, int headerBackgroundResId, int headerBackBackgroundResId,
			String headerTitleText, int headerTitleTextColor, float headerTitleTextSize, SmsLoginListener listener) {
		if (appKey == null || appSecret == null) {
			throw new IllegalArgumentException("Please call the init method");
		}
		String requestWebviewUrl = RequestUtils.buildSmsLoginUrl(appKey, appSecret, maps);
		Intent intent = new Intent(context, WebviewActivity.class);
		// isShowHeaderRight false separates this custom header from the third variant, which adds
		// right-side title settings.
		intent.putExtra("isTopHeaderStyleDefault", false);
		intent.putExtra("isShowHeaderRight", false);
		intent.putExtra("appSecret", appSecret);
		intent.putExtra("requestWebviewUrl", requestWebviewUrl);
		intent.putExtra("headerBackgroundResId", headerBackgroundResId);
		intent.putExtra("headerBackBackgroundResId", headerBackBackgroundResId);
		intent.putExtra("headerTitleText", headerTitleText);
		intent.putExtra("headerTitleTextColor", headerTitleTextColor);
		intent.putExtra("headerTitleTextSize", headerTitleTextSize);
		context.startActivity(intent);
		smsListener= listener;
	}
	
	//短信登录 3 右侧自定义添加
	public void openSmsLoginWebviewActivity(Context context, Map<String, String> maps, int headerBackgroundResId, int headerBackBackgroundResId,
			String headerTitleText, int headerTitleTextColor, float headerTitleTextSize,String headerRightTitleText,int headerRightTitleTextColor,float headerRightTitleTextSize,SmsLoginListener listener) {
		if (appKey == null || appSecret == null) {
			throw new IllegalArgumentException("Please call the init method");
		}
		String requestWebviewUrl = RequestUtils.buildSmsLoginUrl(appKey, appSecret, maps);
		Intent intent = new Intent(context, WebviewActivity.class);
		intent.putExtra("isTopHeaderStyleDefault", false);
		intent.putExtra("isShowHeaderRight", true);
		intent.putExtra("appSecret", appSecret);
		intent.putExtra("requestWebviewUrl", requestWebviewUrl);
		intent.putExtra("headerBackgroundResId", headerBackgroundResId);
		intent.putExtra("headerBackBackgroundResId", headerBackBackgroundResId);
		intent.putExtra("headerTitleText", headerTitleText);
		intent.putExtra("headerTitleTextColor", headerTitleTextColor);
		intent.putExtra("headerTitleTextSize", headerTitleTextSize);
		intent.putExtra("headerRightTitleText", headerRightTitleText);
		intent.putExtra("headerRightTitleTextColor", headerRightTitleTextColor);
		intent.putExtra("headerRightTitleTextSize", headerRightTitleTextSize);
		context.startActivity(intent);
		smsListener= listener;
	}
	
	/**
	 * Dispatch order: b true means a click and wins over any result; otherwise result code 0 is
	 * success, any other non-null result is failure, and a null result becomes onFail with a
	 * freshly built AuthResultModel so the listener never receives null. b is unboxed, so a null
	 * Boolean throws. Nothing happens when no SMS listener was registered, and the listener stays
	 * set after dispatch.
	 */
	public static void setLoginResult(AuthResultModel result ,Boolean b){
		if(smsListener !=null){
			if(b){
				smsListener.onClick();
				return;
			}
			if( result !=null && result.result ==0){//认证成功
				smsListener.onSuccess(result);
				return;
			}
			if(result !=null){//认证失败
				smsListener.onFail(result);
				return;
			}
			if(result ==null){//认证失败
				AuthResultModel nullModel= new AuthResultModel();
				smsListener.onFail(nullModel);
				return;
			}
		}
	}
	
	/**
	 * Defaults: btn_selector background, label size 14 in white, text view size 12 in
	 * default_tv_color, text view shown; width and height are not set here.
	 */
	public CTGACCustomButton createButton(Context context){
		// 初始化button
		CTGACCustomButton ctgacCustomButton = new CTGACCustomButton(context);

		ctgacCustomButton.setButtonBackgroundResource(R.drawable.btn_selector);
		ctgacCustomButton.setButtonText("登录");
		ctgacCustomButton.setButtonTextSize(14);
		ctgacCustomButton.setButtonTextColor(context.getResources().getColor(R.color.white));
		ctgacCustomButton.setTextViewSize(12);
		ctgacCustomButton.setTextViewColor(context.getResources().getColor(R.color.default_tv_color));
		ctgacCustomButton.isShowTextView(true);
		return ctgacCustomButton;
	};
	
	/**
	 * Same steps as the default overload, but every value comes from the caller and width and
	 * height are set as well.
	 */
	public CTGACCustomButton createButton(Context context, int width, int height, int buttonBackgroundResId,String buttonText,
										float buttonTextSize, int buttonTextColor, float textViewSize, int textViewColor,Boolean isShowTextView){
		// 初始化button
		CTGACCustomButton ctgacCustomButton = new CTGACCustomButton(context);

		ctgacCustomButton.setButtonWidth(width);
		ctgacCustomButton.setButtonHeight(height);
		ctgacCustomButton.setButtonBackgroundResource(buttonBackgroundResId);
		ctgacCustomButton.setButtonText(buttonText);
		ctgacCustomButton.setButtonTextSize(buttonTextSize);
		ctgacCustomButton.setButtonTextColor(buttonTextColor);
		ctgacCustomButton.setTextViewSize(textViewSize);
		ctgacCustomButton.setTextViewColor(textViewColor);
		ctgacCustomButton.isShowTextView(isShowTextView);

		return ctgacCustomButton;
	};
}
