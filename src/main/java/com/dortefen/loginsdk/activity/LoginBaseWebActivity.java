/*
 * Abstract base for login pages that show a web page: it inflates a layout with a title bar, a
 * LoginWebView, a loading view and a network-error overlay. A subclass calls onMatchPage with a
 * URL and title; the page then loads the URL when the network is up or shows the overlay
 * otherwise. The web view's callbacks dispatchError and dispatchFinish switch between the overlay
 * and the web view and may take the title from the loaded page. The page finishes itself after a
 * successful login through LoginEventManager or a successful password reset through LoginClient;
 * both callbacks are registered in onCreate and unregistered in onDestroy.
 */
package com.dortefen.loginsdk.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.internal.LoginEventCallback;
import com.dortefen.loginsdk.internal.LoginEventManager;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.thread.ThreadHelper;
import com.dortefen.loginsdk.utils.NetworkUtils;
import com.dortefen.loginsdk.utils.StringUtils;
import com.dortefen.loginsdk.utils.AppToastUtils;
import com.dortefen.loginsdk.views.base.RequestLoadingView;
import com.dortefen.loginsdk.webview.LoginWebView;
import com.dortefen.loginsdk.webview.LoginWebViewClient;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 加载网页的Activity基类。
 * 
 */
public abstract class LoginBaseWebActivity extends LoginBaseFragmentActivity implements View.OnClickListener,
		LoginWebViewClient.LoginWebViewListener,IWebPageAction {

	private static final String TAG = "LoginBaseWebActivity";
	/**
	 * Closes the page after a successful login unless it is already finishing or destroyed.
	 */
	private LoginEventCallback mLoginEventCallback		= new LoginEventCallback() {

		@Override
		public void onLoginFinished(boolean success, String msg, PassportCommonBean passportCommonBean) {
			super.onLoginFinished(success, msg, passportCommonBean);
			// 登录成功

			if (success && !isFinishing() && !isDestroyed()) {
				finish();
			}
		}
	};
	/**
	 * Closes the page after a successful password reset, with the same guards as the login
	 * callback.
	 */
	private SimpleLoginCallback mSimpleLoginCallback	= new SimpleLoginCallback() {


		@Override
		public void onResetPasswordFinished(boolean success, String errorInfo) {
			super.onResetPasswordFinished(success, errorInfo);
			// 重置密码成功
			if (success && !isFinishing() && !isDestroyed()) {
				finish();
			}
		}
	};
	/**
	 * URL and TITLE are public key names; this class does not read them itself.
	 */
	public static final String	URL	= "URL";

	public static final String	TITLE = "TITLE";
	protected String			mUrl;

	protected String			mTitle;

	protected RequestLoadingView mLoadingView;
	protected LoginWebView mLoginWebView;
	protected ImageButton mTitleLeftBtn;

	protected TextView mTitleText;
	Button mWebErrorBtn;
	private RelativeLayout mWebErrorLayout;

	/**
	 * 网页页面不主动隐藏软键盘
	 */
	@Override
	protected void hideSoftInput() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginsdk_account_dangerlogin_webview);
		// initView must run after setContentView, since every view it looks up comes from that
		// layout.
		initView();
		LoginEventManager.register(mLoginEventCallback);
		LoginClient.register(mSimpleLoginCallback);
	}

	private void initView() {
		mTitleLeftBtn = (ImageButton) findViewById(R.id.title_left_btn);
		mTitleLeftBtn.setOnClickListener(this);
		mLoadingView = findViewById(R.id.loginsdk_request_loading);
		mLoadingView.setOnButClickListener(null);
		// If any web view setup call throws, the error is logged and the page carries on; later
		// code checks mLoginWebView for null.
		try {
			mLoginWebView = findViewById(R.id.loginsdk_webview);
			mLoginWebView.setRequestLoadingView(mLoadingView);
			mLoginWebView.requestFocus();
			mLoginWebView.setFocusableInTouchMode(true);
			mLoginWebView.setFocusable(true);
		} catch (Throwable e) {

			LOGGER.d(TAG, "webview发生异常！：" + e.toString());
			e.printStackTrace();
		}
		mTitleText = (TextView) findViewById(R.id.title);

		mWebErrorLayout = (RelativeLayout) findViewById(R.id.loginsdk_weberror);
		// Setting a click listener makes the overlay clickable, so taps on it are consumed and do
		// not reach the web view below; the listener only reports the click to WmdaAgent.
		mWebErrorLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
			}
		});
		mWebErrorBtn = (Button) findViewById(R.id.loginsdk_wb_retry);
		mWebErrorBtn.setOnClickListener(new View.OnClickListener() { // 网络出错，重试
					@Override
					public void onClick(View view) {
						WmdaAgent.onViewClick(view);
						if (NetworkUtils.isNetworkAvailable()) {// 网络正常
							// loadUrl does nothing when mLoginWebView is null, so in that case the
							// retry only writes the log entry.
							if (mLoginWebView == null || TextUtils.isEmpty(mLoginWebView.getUrl())) {// 没有URL
								loadUrl();
							} else {// 重新加载
								mLoginWebView.reload();
							}
							LoginActionLog.writeClientLog(LoginBaseWebActivity.this, "nonetwork", "reload");
						} else {// 网络不正常
							// Without network nothing is reloaded and no reload is logged; only
							// the toast appears.
							AppToastUtils.showToast(R.string.net_unavailable_exception_msg);
						}
					}
				});
	}

	/**
	 * 加载URL
	 */
	private void loadUrl() {
		// The load runs later as a task posted through ThreadHelper, so it re-checks that the page
		// is alive and that the web view still exists, since onDestroy sets mLoginWebView to null.
		ThreadHelper.post(new Runnable() {
			@Override
			public void run() {
				if (!isDestroyed() && !isFinishing()) {
					if (mLoginWebView != null) {
						// The callback is attached before each load so dispatchError and
						// dispatchFinish reach this activity.
						mLoginWebView.setWebCallback(LoginBaseWebActivity.this);
						LOGGER.d(TAG, "loadUrl:" + mUrl);
						mLoginWebView.loadUrl(mUrl);
					}
				}
			}
		});
	}

	/**
	 * 前端出错回调
	 */
	@Override
	public void dispatchError() {
		if (isFinishing()) {
			return;
		}
		// An error while the network is up leaves the layout as it is; the overlay appears only
		// when the device is offline.
		if (!NetworkUtils.isNetworkAvailable()) {
			if (mLoginWebView != null) {
				mLoginWebView.clearFocus();
			}
			mWebErrorLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 前端加载完成回调
	 */
	@Override
	public void dispatchFinish(boolean isPageError) {
		if (isFinishing()) {
			return;
		}
		// 页面加载出错
		if (isPageError || !NetworkUtils.isNetworkAvailable()) {
			// A page error or lost network hides the web view behind the overlay, and the other
			// branch does the reverse, so a later successful load removes the overlay again.
			if (mWebErrorLayout != null) {
				mLoginWebView.clearFocus();
				mWebErrorLayout.setVisibility(View.VISIBLE);
			}
			if (mLoginWebView != null) {
				mLoginWebView.setVisibility(View.GONE);
			}
		} else {
			if (mWebErrorLayout != null) {
				mWebErrorLayout.setVisibility(View.GONE);
			}
			if (mLoginWebView != null) {
				mLoginWebView.setVisibility(View.VISIBLE);
			}
		}
		// 尝试设置页面标题
		if (mLoginWebView != null && StringUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mLoginWebView.getTitle())) {
			// A title given to onMatchPage wins; the page's own title is used only when mTitle is
			// empty.
			setActivityTitle(mLoginWebView.getTitle());
		}
	}
	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		int viewId = v.getId();
		// Only the title bar back button is handled: it plays the dialog close transition and
		// clears UserCenter's jump-to-other exception before finishing.
		if (viewId == R.id.title_left_btn) {
			ActivityUtils.closeDialogAcitvityTrans(this);
			UserCenter.getUserInstance().setJumpToOtherException(null);
			finish();

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The web view is detached from its parent before destroy, and the field is nulled so a
		// pending loadUrl task does nothing.
		if(mLoginWebView!=null){
			((ViewGroup)mLoginWebView.getParent()).removeView(mLoginWebView);
			mLoginWebView.destroy();
			mLoginWebView=null;
		}

		LoginEventManager.unregister(mLoginEventCallback);
		LoginClient.unregister(mSimpleLoginCallback);
	}

	/**
	 * Needs initView to have run, since the offline branch uses mWebErrorLayout without a null
	 * check.
	 */
	public void onMatchPage(String url, String title) {
		mUrl = url;
		mTitle = title;
		// 尝试使用传入的Title作为Title显示
		if (!TextUtils.isEmpty(mTitle)) {
			// An empty title leaves the title text unchanged, so dispatchFinish can fill it from
			// the page later.
			setActivityTitle(mTitle);
		}
		if (NetworkUtils.isNetworkAvailable()) {
			loadUrl();
		} else {
			if (mLoginWebView != null) {
				mLoginWebView.clearFocus();
			}
			mWebErrorLayout.setVisibility(View.VISIBLE);
		}
	}

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
