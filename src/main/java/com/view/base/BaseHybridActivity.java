/*
 * Hosts an H5 page in a WebView and connects it to native screens, dialogs, permissions and device
 * data, with subclasses handling business requests in onJsCall. onCreate reads the flag extras,
 * initView configures the WebView, its clients, cookies and the title bar, and initData loads the
 * URL with extra HTTP headers. The page reaches native code through JsProtocolParseHelper, which
 * calls the JsParseCallBack methods here. Native code talks back by loading javascript: URLs that
 * call page functions only when they exist; request replies are JSON passed to
 * shangjiatongApp._dispatchMessageFromNative with a responseId. Back presses go to the page first:
 * a nativeGoBack call, then a second onBackPressed 200 ms later through the handler, and history
 * steps that take hash routes into account.
 */
package com.view.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.PopUpAdapter;
import com.adapter.WebNaviAdapter;
import com.bumptech.glide.Glide;
import com.ixmetro.LibraryDistribute;
import com.google.gson.Gson;
import com.librarys.R;
import com.peltavan.BusinessDataBean;
import com.peltavan.HeaderBean;
import com.peltavan.WebNaviBean;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.utils.AppInfoUtils;
import com.utils.BitmapUtil;
import com.utils.DeviceUuidFactory;
import com.utils.DisplayUtils;
import com.utils.DpPxUtil;
import com.utils.KeyboardChangeListener;
import com.utils.NavigationBarUtils;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.WBH5FaceVerifySDK;
import com.utils.eventbus.CallBackJS;
import com.utils.eventbus.CreditRefreshEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.utils.permisson.PermissionsDialog;
import com.utils.permisson.PermissionsManager;
import com.utils.permisson.PermissionsResultAction;
import com.utils.webview.JsParseCallBack;
import com.utils.webview.JsProtocolParseHelper;
import com.view.sharecompview.MYSHARE_MEDIA;
import com.view.sharecompview.ShareCompUtils;
import com.view.sharecompview.ShareEntity;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * JsProtocolParseHelper is built in initView with this activity as its JsParseCallBack, so the
 * page's protocol calls end up in the overridden callback methods below. A subclass only has to
 * supply onJsCall.
 */
public abstract class BaseHybridActivity extends BaseActivity implements JsParseCallBack {

    /******************************************静态字段开始********************************************/
    /**
     * 请求打电话权限
     */
    private static final int REQUEST_CODE_CALL_PHONE = 6;
    /**
     * Handler message code for the delayed second stage of onBackPressed. It shares the value 100
     * with REQUEST_SELECT_FILE, but one is a handler "what" and the other an activity request
     * code, so they never meet.
     */
    private static final int HANDLER_WHAT_ON_BACK_PRESSED = 100;



    /**
     * Intent extra key for a window height. getExtraData stores it as the raw string in
     * windowheight, and nothing in this class parses it.
     */
    public final static String WINDOWHEIGHT = "windowHeight";
    /**
     * URL
     */
    public final static String URL = "url";
    /**
     * TITLE
     */
    public final static String TITLE = "title";
    /**
     * 是否显示标题
     */
    public final static String ISTITLEBARSHOW = "isTitleBarShow";

    /**
     * 是否显示标题左侧关闭按钮
     */
    public final static String ISTITLECLOSESHOW = "isTitleCloseShow";
    /**
     * 是否需要清除缓存
     */
    public final static String ISCLEARCACHE = "isClearCache";
    /**
     * 是否需要使用缓存
     */
    public final static String OPENWEBCACHE = "openWebCache";

    /**
     * 信息ID
     **/
    public final static String INFOID = "InfoId";
    /**
     * 是否需要手动刷新的标示
     **/
    public final static String ACTION_FROM_MREFRESHMGR = "mrefreshmgr.vip.58";

    /**
     * 是否可以开启AllowUniversalAccessFromFileURL
     **/
    public final static String ALLOW_UNIVERSAL_ACCESS_FORM_FILE = "AllowUniversalAccessFromFileURL";

    /**
     * 请求通讯录权限
     */
    private static final int REQUEST_CODE_PERMISS_CONTACT = 2381;
    /**
     * Request code that showContacts uses to launch the contact picker. onActivityResult has no
     * case for it, so only mJsProtocolParseHelper.onActivityResult sees that result.
     */
    private static final int REQUEST_CODE_START_CONTACT = 2385;
    /******************************************静态字段结束********************************************/


    /******************************************成员对象开始********************************************/
    /*customView 不为空，说明是全屏*/
    private View mCustomView;
    /**
     * Container that holds the full-screen video view. onShowCustomView makes it visible and hides
     * the title bar, and onHideCustomView reverses both steps.
     */
    private FrameLayout mVideoFullContainer;
    /**
     * Kept so that onHideCustomView can tell the WebView the custom view has closed.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Single-Uri callback used by the openFileChooser paths. onActivityResult answers it once
     * under FILECHOOSER_RESULTCODE and then clears it.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-Uri callback from onShowFileChooser. A pending one receives null before it is
     * replaced, so each chooser request the WebView makes gets exactly one answer.
     */
    public ValueCallback<Uri[]> uploadMessage;
    private final static int FILECHOOSER_RESULTCODE = 2;
    public final static int REQUEST_SELECT_FILE = 100;
    /**
     * Set to null by destroyWebView, which is why the later callbacks and EventBus handlers check
     * it before use.
     */
    protected WebView webView;
    /**
     * Set to this at the very start of initView, before any helper or listener that uses it is
     * created.
     */
    protected BaseHybridActivity mContext;
    /**
     * A title passed in, or set through setTitle. While it is non-empty, titles reported by the
     * page are not shown and not pushed onto titles.
     */
    protected String mTitle;
    protected String mUrl;
    private TextView mTVTitle;
    protected TextView mTVRight;
    private Button btn_refresh_network;
    private ProgressBar pb_progress;
    /**
     * Raw list of maps from the page for the top-right buttons. Each map may carry "icon", "text"
     * and "key". The popup adapter reads the whole list.
     */
    private List rightTitleList;
    /**
     * The first entry of rightTitleList. It decides text or icon and supplies the key when there
     * is only one entry.
     */
    private Map rightTitleMap;
    private RecyclerView rv_web_navi;
    private LinearLayout ll_set_up_network;
    protected String windowheight;
    /**
     * Remembers the last state reported to the page, so sendKeyBoardStateToJs fires once per
     * change and not on every layout pass.
     */
    private boolean softKeyBoardIsShow = false;
    /**
     * Set from the page through setIsAddEnterpriseWechat. When it is true, onStop finishes the
     * activity.
     */
    private boolean isAddEnterpriseWechat = false;

    /**
     * 是否已回收
     */
    private boolean mRecycled = false;

    /**
     * URLs recorded by DetectPageHashChange after each hash change. back() uses this list to
     * decide how many history entries to step over.
     */
    private List<String> hashRouteUrlList = new ArrayList<>();

    private RelativeLayout mRLTopView;//topView
    private ImageView mIVLeft;
    private ImageView mTVLeft;
    private View no_internet_view;
    /**
     * Parsed from the string extra with Boolean.parseBoolean, so only "true" in any case gives
     * true. Null or any other text gives false. The same holds for the next three flags.
     */
    protected boolean isTitleBarShow;
    private boolean isCloseShow;
    private boolean isClearCache;
    private boolean openWebCache;
    /**
     * Built lazily by showRightPopupWindow. initTopRightView sets it to null so that a new button
     * list gets a new menu.
     */
    private PopupWindow mPopupWindow;
    protected ImageView mIVRight;
    /**
     * Parses the page's protocol URLs and stores field parameters such as currentRequestId, cUid
     * and onKeyBoardStateChangeId, which several methods here read back.
     */
    private JsProtocolParseHelper mJsProtocolParseHelper;
    private WebNaviAdapter webNaviAdapter = null;
    /**
     * Stack of page titles in load order. onReceivedTitle pushes onto it and goBackChangeTitle
     * pops from it when history steps back.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * True only when the intent extra equals exactly "true". It is read in onCreate before
     * initView, because initWebViewContainer passes it to setAllowUniversalAccessFromFileURLs.
     */
    private boolean isAllowUniversalAccessFromFileURL = false;

    /**
     * Title updates and the delayed back stage go through this handler. The back() method also
     * posts its delayed reload call here.
     */
    private Handler mHander = new BaseHyHandler(this);

    /**
     * A static nested class holding the activity through a WeakReference, so pending delayed
     * messages do not keep a finished activity reachable. Once the activity is collected, messages
     * are dropped.
     */
    private static class BaseHyHandler extends Handler {
        private final WeakReference<BaseHybridActivity> mActivity;

        public BaseHyHandler(BaseHybridActivity activity) {
            mActivity = new WeakReference<BaseHybridActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            // Any exception raised while handling, such as a null msg.obj, is logged and swallowed
            // instead of crashing the UI thread.
            try {
                switch (msg.what) {
                    case 0:
                        // what 0 comes from onReceivedTitle, and msg.obj holds the page title.
                        mActivity.get().mTVTitle.setText(msg.obj.toString());
                        break;
                    case HANDLER_WHAT_ON_BACK_PRESSED:
                        // This second call arrives 200 ms after the first. backNativeFlag is
                        // already false by then, so onBackPressed takes its finishing branch.
                        mActivity.get().onBackPressed();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                Log.e("BaseHyBridActivty", "handler exception");
                e.printStackTrace();
            }
        }
    }
    /**
     * True means the next back press is first offered to the page through nativeGoBack. It is
     * volatile and reset to true in every onResume.
     */
    private volatile boolean backNativeFlag = true;

    /**
     * 传递参数的方式
     *
     * @param aActivity
     * @param strTitle
     * @param strUrl
     * @param isTbShow
     * @param isCloseShow
     * @param isClearCache
     * @param aTargetActivity
     * @return
     */
    public static Intent newIntent(Context aActivity, String strTitle, String strUrl, String isTbShow, String isCloseShow,
                                   String isClearCache, Class<? extends BaseHybridActivity> aTargetActivity) {
        // Flags travel as strings such as "true" and are parsed by getExtraData. Passing anything
        // else, or null, turns the flag off.
        Intent intent = new Intent(aActivity, aTargetActivity);
        intent.putExtra(TITLE, strTitle);
        intent.putExtra(URL, strUrl);
        intent.putExtra(ISTITLEBARSHOW, isTbShow);
        intent.putExtra(ISTITLECLOSESHOW, isCloseShow);
        intent.putExtra(ISCLEARCACHE, isClearCache);
        return intent;
    }

    /**
     * Same as the overload above, plus the openWebCache flag as a string.
     */
    public static Intent newIntent(Context aActivity, String strTitle, String strUrl, String isTbShow, String isCloseShow,
                                   String isClearCache, String openWebCache, Class<? extends BaseHybridActivity> aTargetActivity) {
        Intent intent = new Intent(aActivity, aTargetActivity);
        intent.putExtra(TITLE, strTitle);
        intent.putExtra(URL, strUrl);
        intent.putExtra(ISTITLEBARSHOW, isTbShow);
        intent.putExtra(ISTITLECLOSESHOW, isCloseShow);
        intent.putExtra(ISCLEARCACHE, isClearCache);
        intent.putExtra(OPENWEBCACHE, openWebCache);
        return intent;
    }

    /**
     * Same as the overload above, plus the window height string read back into windowheight.
     */
    public static Intent newIntent(Context aActivity, String strTitle, String strUrl, String isTbShow, String isCloseShow,
                                   String isClearCache, String openWebCache, String windowheight, Class<? extends BaseHybridActivity> aTargetActivity) {
        Intent intent = new Intent(aActivity, aTargetActivity);
        intent.putExtra(TITLE, strTitle);
        intent.putExtra(URL, strUrl);
        intent.putExtra(ISTITLEBARSHOW, isTbShow);
        intent.putExtra(ISTITLECLOSESHOW, isCloseShow);
        intent.putExtra(ISCLEARCACHE, isClearCache);
        intent.putExtra(OPENWEBCACHE, openWebCache);
        intent.putExtra(WINDOWHEIGHT, windowheight);
        return intent;
    }

    /**
     * Copies every map entry into a string extra through toString. Each value must be non-null;
     * for example, an Integer 1 under "isTitleBarShow" becomes the extra "1", which parses as
     * false.
     */
    public static Intent newIntent(Context aActivity, Map<String, Object> paramsMap, Class<? extends BaseHybridActivity> aTargetActivity) {
        Intent intent = new Intent(aActivity, aTargetActivity);
        //将Map存储的数据放入至Intent中
        if (paramsMap != null && !paramsMap.isEmpty()) {
            for (Map.Entry<String, Object> stringObjectEntry : paramsMap.entrySet()) {
                Map.Entry entry = (Map.Entry) stringObjectEntry;
                intent.putExtra(((String) entry.getKey()).toString(), entry.getValue().toString());
            }
        }
        return intent;
    }

    /**
     * This activity has no BaseModel, so it returns null.
     */
    @Override
    public BaseModel createModel() {
        return null;
    }

    /**
     * 具体每个H5展示界面跳转业务代码 请继承本类的时候覆盖该方法
     */
    @Override
    public abstract void onJsCall(BusinessDataBean dataBean);


    /**
     * 覆写WebViewClient
     */
    private class BaseWebClient extends WebViewClient {
        /**
         * Set in onPageStarted. onPageFinished logs the elapsed milliseconds for the same client.
         */
        private long mStartTime;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mStartTime = System.currentTimeMillis();
            // With the clear-cache flag on, the cache is cleared, including disk files because the
            // argument is true, at the start of every page load, not just the first.
            if (isClearCache) {
                view.clearCache(isClearCache);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("BaseHybridActivity", "shouldOverrideUrlLoading url:" + url);
            // tel: links open the dialer through checkCallPhonePermission. The URL still goes on
            // to overrideUrlLoading, whose return value decides whether the WebView loads it.
            if (url.startsWith("tel:")) {
                checkCallPhonePermission(Uri.parse(url));
            } else if (url.startsWith("wtai:")) {
                checkCallPhonePermission(Uri.parse(url.replace("wtai://wp/mc;", "tel:")));
            }
            return overrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i("BaseHybridActivity", "onPageFinished : time =" + (System.currentTimeMillis() - mStartTime));
            // The close button appears only when both the title bar flag and the close flag were
            // passed as "true".
            if (isTitleBarShow && isCloseShow) {
                mTVLeft.setVisibility(View.VISIBLE);
            }
            // The network state is checked again after every page finish. Offline shows the
            // no-internet view and hides the WebView, and online restores the WebView.
            if (AppInfoUtils.isNetworkConnected(mContext)) {
                no_internet_view.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            } else {
                no_internet_view.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
            // Device info is re-sent after every finished load, so each new page gets
            // shangjiatongApp.init even after in-page navigation.
            sendParamToJs(view);
            // Only for URLs containing "zhiding", a JavaScript interface is attached and
            // window.onhashchange is set to call it. Each hash change then records the new URL in
            // hashRouteUrlList.
            if (!StringUtil.isEmpty(url) && url.contains("zhiding")) {
                if (view != null) {
                    view.addJavascriptInterface(new DetectPageHashChange(), "detectPageHashChange");
                    view.loadUrl("javascript:window.onhashchange = function() { detectPageHashChange.onHashChange(); };");
                }
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Pages with certificate errors are never loaded, because the handler is cancelled for
            // every SSL error.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Forwards the newer request-object variant to the string variant, so subclasses have
            // one method to override. The base returns the default response from WebViewClient.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // After the renderer dies the WebView can no longer be used. It is detached from its
            // parent, destroyed, and the activity finishes. Returning true tells the system the
            // app handled it, so the app process is not killed.
            Log.e("BaseHybridActivity", "render process gone, didCrash=" + detail.didCrash());
            if (webView != null) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
                webView.destroy();
            }
            finish();
            return true;
        }

    }

    /**
     * Downloads are not handled in-app. Every supported URL is handed to another app through an
     * ACTION_VIEW intent.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String useragent, String contentDisposition, String mimetype, long contentLength) {
            Log.i("onDownloadStart", "url=" + url + ",MODEL= " + android.os.Build.MODEL);
            // blob: URLs exist only inside the page, so no outside app could open them. They are
            // logged and dropped.
            if (url != null && url.startsWith("blob:")) {
                Log.w("DownloadListener", "无法处理 blob: 协议的下载链接：" + url);
                return;
            }
            // For the single device model named in the check, the URL is sent explicitly to the
            // stock browser component. A missing component only logs a warning.
            if ("vivo X20A".equals(android.os.Build.MODEL)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("DownloadListener", "无法打开下载链接：" + url);
                }
            } else {
                // Every other device lets the system pick an app for the URL. If nothing can
                // handle it, only a warning is logged.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    mContext.startActivity(intent); // 交给外部应用打开下载链接
                } catch (ActivityNotFoundException e) {
                    Log.w("DownloadListener", "无法打开下载链接：" + url);
                }
            }
        }
    }

    /**
     * The fields below keep a face-verify request alive across the asynchronous camera permission
     * prompt, so the grant callback can finish it later.
     */
    private class WebChromeBaseClient extends WebChromeClient {

        private static final String TAG = "WebChromeBaseClient";

        /**
         * Saved by onPermissionRequest and read by enterTrtcFaceVerify once the camera permission
         * is granted.
         */
        private PermissionRequest request;

        /**
         * Saved from onShowFileChooser for enterOldModeFaceVerify(false). It is cleared when the
         * permission is refused.
         */
        private ValueCallback<Uri[]> filePathCallback;

        private WebChromeClient.FileChooserParams fileChooserParams;

        /**
         * Saved, along with acceptType, from the three-argument openFileChooser for
         * enterOldModeFaceVerify(true).
         */
        private ValueCallback<Uri> uploadMsg;

        private String acceptType;


        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one custom view is allowed at a time. A second request while one is showing is
            // closed right away through its own callback.
            if (mCustomView != null && callback != null) {
                callback.onCustomViewHidden();
                return;
            }
            // Enters full screen by adding the video view to the container, hiding the title bar
            // and forcing landscape. onConfigurationChanged then sets the full-screen window flag.
            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            mVideoFullContainer.addView(mCustomView);
            mRLTopView.setVisibility(View.GONE);
            mVideoFullContainer.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }


        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // The WebView can call this method when nothing is showing, and in that case it
            // returns without changing the layout.
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mVideoFullContainer.setVisibility(View.GONE);
            mRLTopView.setVisibility(View.VISIBLE);
            mVideoFullContainer.removeView(mCustomView);
            mCustomView = null;
            // The callback is invoked last, after the layout is restored. A failure there is only
            // printed. The screen then returns to portrait, and onConfigurationChanged removes the
            // full-screen flag.
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            Log.d("BaseHybridActivity", message + " -- From line " + lineNumber + " of " + sourceID);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Only acts when no fixed title exists. The title is posted as handler message 0 and
            // pushed onto titles. For example, loading pages A, B and C leaves the stack as [A, B,
            // C].
            if (!StringUtil.isNotEmpty(mTitle)) {
                Message msg = mHander.obtainMessage();
                msg.what = 0;
                msg.obj = title;
                mHander.sendMessage(msg);
                titles.add(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden at exactly 100 and shown again for any other value, so each new
            // load brings it back.
            pb_progress.setProgress(newProgress);
            if (100 == newProgress) {
                pb_progress.setVisibility(View.GONE);
            } else {
                if (pb_progress.getVisibility() != View.VISIBLE) {
                    pb_progress.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(view, newProgress);

        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Shows the page's alert as a native dialog that cannot be cancelled, so the user can
            // leave only through OK, which always calls result.confirm. Returning true stops the
            // WebView's own dialog.
            AlertDialog.Builder b2 = new AlertDialog.Builder(BaseHybridActivity.this);
            b2.setMessage(message);
            b2.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    WmdaAgent.onDialogClick(dialog, which);
                    result.confirm();
                }
            });
            b2.setCancelable(false);
            b2.create();
            b2.show();
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Only origins that WBH5FaceVerifySDK recognises for face verification are handled.
            // The request is stored, the camera permission is asked for, and on a grant
            // enterTrtcFaceVerify grants the page's resources. Requests from other origins are not
            // acted on here.
            if (request != null && request.getOrigin() != null) {
                if (WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(request.getOrigin().toString())) {
                    Log.d("TAG", "onPermissionRequest 发起腾讯h5刷脸的相机授权");
                    this.request = request;
                    String[] permissions = {Manifest.permission.CAMERA };
                    HyPermissionManager.requestPermission(BaseHybridActivity.this, permissions, new HyPermissionRequestCallback() {
                        @Override
                        public void onAllPermissionGranted() {
                            enterTrtcFaceVerify();
                        }

                        @Override
                        public void onAllPermissionNotGranted() {
                            // On refusal, a dialog styled for the camera permission is shown, and
                            // the stored request stays ungranted.
                            PermissionsDialog dialog = new PermissionsDialog(BaseHybridActivity.this, PermissionsDialog.PermissionsStyle.getStyleByPermission(permissions[0]));
                            dialog.show();
                        }
                    });
                }
            }
        }

        /**
         * A legacy hook that WebView versions before Lollipop call by name, since it is not an
         * override. The SDK may take the callback first; otherwise a generic file picker opens for
         * any MIME type.
         */
        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            if(WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg,acceptType,mContext))return;
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        // For Android > 5.0
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // A face-verify chooser first needs the camera permission. On a grant,
            // recordVideoForApi21 takes the callback. On refusal, the callback receives null so
            // the page can ask again, and the saved reference is cleared.
            if(WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(webView,fileChooserParams,null)){
                this.filePathCallback = filePathCallback;
                this.fileChooserParams = fileChooserParams;
                String[] perms = {Manifest.permission.CAMERA };
                HyPermissionManager.requestPermission(BaseHybridActivity.this,perms, new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        enterOldModeFaceVerify(false);
                    }

                    @Override
                    public void onAllPermissionNotGranted() {
                        filePathCallback.onReceiveValue(null);
                        WebChromeBaseClient.this.filePathCallback = null;
                        PermissionsDialog dialog = new PermissionsDialog(BaseHybridActivity.this, PermissionsDialog.PermissionsStyle.getStyleByPermission(perms[0]));
                        dialog.show();
                    }
                });
                return true;
            }
            // A still-pending earlier callback gets null first, because the WebView will not open
            // another chooser until the previous one is answered.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            uploadMessage = filePathCallback;

            // The intent comes from the page's chooser parameters, so accept types and multiple
            // selection follow the input element.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE);
                return true;
            } catch (ActivityNotFoundException e) {
                // When no app can pick files, the callback is dropped and false is returned. The
                // WebView then treats the request as not handled.
                uploadMessage = null;
                Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }
        }

        /**
         * The three-argument legacy hook. For face-verify accept types it waits for the camera
         * permission and hands off to enterOldModeFaceVerify(true). Otherwise it opens the same
         * generic picker as the other hooks.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if(WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(null,null,acceptType)){
                this.uploadMsg = uploadMsg;
                this.acceptType = acceptType;
                String[] perms = {Manifest.permission.CAMERA };
                HyPermissionManager.requestPermission(BaseHybridActivity.this,perms, new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        enterOldModeFaceVerify(true);
                    }

                    @Override
                    public void onAllPermissionNotGranted() {
                        PermissionsDialog dialog = new PermissionsDialog(BaseHybridActivity.this, PermissionsDialog.PermissionsStyle.getStyleByPermission(perms[0]));
                        dialog.show();
                    }
                });
                return;
            }
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);

        }

        /**
         * The oldest single-argument hook. It always opens the generic picker, and its result
         * returns through FILECHOOSER_RESULTCODE.
         */
        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Asks the user before sharing location with the origin. The last argument of invoke
            // is true, so the WebView remembers the answer for that origin.
            final AlertDialog.Builder builder = new AlertDialog.Builder(BaseHybridActivity.this);
            builder.setTitle("位置信息").setMessage(origin + "允许获取您的地理位置信息吗？").setCancelable(true).setPositiveButton("允许", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    WmdaAgent.onDialogClick(dialog, id);
                    callback.invoke(origin, true, true);
                }
            }).setNegativeButton("不允许", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    WmdaAgent.onDialogClick(dialog, id);
                    callback.invoke(origin, false, true);
                }
            });
            builder.create().show();
        }

        public void enterTrtcFaceVerify(){
            Log.d(TAG,"enterTrtcFaceVerify");
            // The check is strictly greater than Lollipop. With a stored face-verify request,
            // every resource the page asked for is granted. If there is no stored request, the
            // WebView steps back in history when it can.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
                // 注意一定要判空
                if(request != null && request.getOrigin()!=null) {
                    Log.d(TAG,"enterTrtcFaceVerify getOrigin()!=null");
                    if (WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(request.getOrigin().toString())) {
                        request.grant(request.getResources());
                        request.getOrigin();
                    }
                }else if(request == null){
                    Log.d(TAG,"enterTrtcFaceVerify request==null");
                    if(webView != null && webView.canGoBack()) {
                        webView.goBack();
                    }
                }
            }
        }

        /**
         * Returns true when the SDK took over the saved callback, choosing the API 21 variant or
         * the older variant by the flag. Otherwise it returns false, and the callback is left as
         * it was.
         */
        public boolean enterOldModeFaceVerify(boolean isBelow21){
            Log.d(TAG,"enterOldFaceVerify");
            if(isBelow21){
                if(WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg,acceptType,mContext))return true;
            }else{
                if(WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView,filePathCallback,mContext,fileChooserParams))return true;
            }
            return false;
        }
    }

    /**
     * 注册EventBus
     */
    private void registerEventBus() {
        // Registers the @Subscribe methods refreshPage and callbackJs. The matching unregister
        // happens in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * 注销EventBus
     */
    private void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * onCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        isInterceptWMDA = true;
        isWebScreenShot = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_hybrid);
        // Read before initView, because initWebViewContainer, reached through initView, uses the
        // flag. Only the exact value "true" enables it.
        String isAllowOpenFileURL = getIntent().getStringExtra(ALLOW_UNIVERSAL_ACCESS_FORM_FILE);
        if (!TextUtils.isEmpty(isAllowOpenFileURL) && "true".equals(isAllowOpenFileURL)) {
            isAllowUniversalAccessFromFileURL = true;
        }
        // The order matters. initView creates the WebView and its settings, initData reads the
        // extras and loads the URL, and initListener then attaches the click and keyboard
        // listeners.
        registerEventBus();
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化视图
     */
    public void initView() {
        // mContext must be set before JsProtocolParseHelper and the listeners below capture it.
        mContext = this;
        mRLTopView = (RelativeLayout) findViewById(R.id.view_top_titlebar);
        mIVLeft = (ImageView) mRLTopView.findViewById(R.id.iv_top_back);
        mTVLeft = (ImageView) mRLTopView.findViewById(R.id.tv_top_other);
        mTVTitle = (TextView) mRLTopView.findViewById(R.id.tv_top_title);
        // Keeps the title to one line of about eight ems, with "..." at the end for longer text.
        mTVTitle.setLines(1);
        mTVTitle.setEllipsize(TextUtils.TruncateAt.END);//表示超出部分用...表示
        mTVTitle.setEms(8);
        mTVRight = (TextView) mRLTopView.findViewById(R.id.tv_top_right);
        mIVRight = (ImageView) mRLTopView.findViewById(R.id.iv_top_right);
        rv_web_navi = mRLTopView.findViewById(R.id.rv_web_navi);
        no_internet_view = findViewById(R.id.view_no_internet);
        btn_refresh_network = no_internet_view.findViewById(R.id.btn_refresh_network);
        ll_set_up_network = no_internet_view.findViewById(R.id.ll_set_up_network);
        pb_progress = (ProgressBar) findViewById(R.id.pb_progress);
        webView = (WebView) findViewById(R.id.webView);
        mVideoFullContainer = findViewById(R.id.fl_video_full_container);
        // The helper gets the WebView before its settings and clients are applied. The clients set
        // in initWebViewContainer route protocol URLs to it.
        mJsProtocolParseHelper = new JsProtocolParseHelper(mContext, this, webView);
        // Cookies are written before any page loads, so the first request already carries them.
        syncCookie();
        initWebViewContainer();
        btn_refresh_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Retries the same URL with the same headers only when the network is back. The
                // tracking event is recorded either way.
                if (AppInfoUtils.isNetworkConnected(mContext)) {
                    Map<String, String> extraHeaders = getHttpHeaderMap();
                    webView.loadUrl(mUrl, extraHeaders);
                }
                wmdaPoints(10278L);
            }
        });
        ll_set_up_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Opens the network setup page through LibraryDistribute, using the route key
                // "FLUTTER_SETUP_NETWORK".
                LibraryDistribute.getDistribute().gotoFlutterPage(mContext, LibraryDistribute.getDistribute().getFlutterUrl(mContext, "FLUTTER_SETUP_NETWORK"), null);
                wmdaPoints(10279L);
            }
        });
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        // getExtraData must run first, because initTitleData and the load both use the parsed
        // title, URL and flags.
        getExtraData();
        initTitleData();
        if(getIntent().hasExtra(ACTION_FROM_MREFRESHMGR)) {
            // Appends the query with "?". For example, mUrl "/p" with InfoId "7" becomes
            // "/p?infoId=7&imei=<device id>&from=5&systemName=android".
            mUrl = mUrl + "?infoId=" + getIntent().getStringExtra(INFOID) + "&imei=" + DeviceUuidFactory.getInstance().getDeviceUuidString() + "&from=5&systemName=android";
        }
        loadRechargePage();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // The back arrow records a "back" event for the three known symbols from getSymbol, then
        // calls back(), which walks the page history before leaving.
        mIVLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (!TextUtils.isEmpty(getSymbol())) {
                    if ("speciWaiter".equals(getSymbol())) {
                        Map map = new HashMap();
                        map.put("type", "back");
                        WMDAUtils.points(78L, BaseHybridActivity.this, map);
                    } else if ("onlineTrace".equals(getSymbol())) {
                        Map map = new HashMap();
                        map.put("type", "back");
                        WMDAUtils.points(79L, BaseHybridActivity.this, map);
                    } else if ("sjzhinan".equals(getSymbol())) {
                        Map map = new HashMap();
                        map.put("type", "back");
                        WMDAUtils.points(81L, BaseHybridActivity.this, map);
                    }
                }
                back();
            }
        });

        // The close button records an "exit" event and calls onBackPressed directly, skipping page
        // history. initListener runs after initData, so this listener replaces the one set in
        // initTitleData.
        mTVLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (!TextUtils.isEmpty(getSymbol())) {
                    if ("speciWaiter".equals(getSymbol())) {
                        Map map = new HashMap();
                        map.put("type", "exit");
                        WMDAUtils.points(78L, BaseHybridActivity.this, map);
                    } else if ("onlineTrace".equals(getSymbol())) {
                        Map map = new HashMap();
                        map.put("type", "exit");
                        WMDAUtils.points(79L, BaseHybridActivity.this, map);
                    } else if ("sjzhinan".equals(getSymbol())) {
                        Map map = new HashMap();
                        map.put("type", "exit");
                        WMDAUtils.points(81L, BaseHybridActivity.this, map);
                    }
                }
                onBackPressed();
            }
        });

        Log.i("getViewTreeObserver", "软键盘-----------------");
        // used is the decor height minus the visible frame's bottom. With the keyboard hidden it
        // equals the navigation bar height. For example, a decor of 2400 and a bottom of 2280 give
        // 120, which means hidden. A bottom of 1400 gives 1000, and with a 120 bar the page is
        // told 880.
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                //虚拟按键的高度
                int normalHeight = KeyboardChangeListener.getNavigationBarHeight(mContext);
                if (!DisplayUtils.isNavigationBarExist(BaseHybridActivity.this)) {
                    // Without a navigation bar, the hidden-keyboard baseline becomes 0.
                    normalHeight = 0;
                }
                int rootInvisibleHeight = getWindow().getDecorView().getHeight();
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int used = rootInvisibleHeight - r.bottom;

                int navBarHeight = 0;
                if(NavigationBarUtils.checkDeviceHasNavigationBar(BaseHybridActivity.this) && NavigationBarUtils.isNavigationBarShowing(BaseHybridActivity.this))  {
                    navBarHeight = getNavBarHeight(BaseHybridActivity.this);
                }
                // The hidden state is detected only by exact equality with normalHeight. Any other
                // gap counts as a shown keyboard.
                if(used == normalHeight ){
                    if (softKeyBoardIsShow) {
                        softKeyBoardIsShow = false;
                        Log.i("getViewTreeObserver", "软键盘隐藏");
                        sendKeyBoardStateToJs(false, 0,
                                navBarHeight);

                    }

                } else{
                    if (!softKeyBoardIsShow) {
                        softKeyBoardIsShow = true;
                        Log.i("getViewTreeObserver", "软键盘显示");

                        sendKeyBoardStateToJs(true,
                                used - navBarHeight,
                                navBarHeight);

                    }
                }
            }
        });
    }

    /**
     * Protected so subclasses can read more extras. All flags are parsed from strings, so a
     * missing extra becomes false and a missing URL stays null.
     */
    protected void getExtraData() {
        mTitle = getIntent().getStringExtra(TITLE);
        mUrl = getIntent().getStringExtra(URL);
        isTitleBarShow = Boolean.parseBoolean(getIntent().getStringExtra(ISTITLEBARSHOW));
        isCloseShow = Boolean.parseBoolean(getIntent().getStringExtra(ISTITLECLOSESHOW));
        isClearCache = Boolean.parseBoolean(getIntent().getStringExtra(ISCLEARCACHE));
        openWebCache = Boolean.parseBoolean(getIntent().getStringExtra(OPENWEBCACHE));
        windowheight = getIntent().getStringExtra(WINDOWHEIGHT);
    }

    /**
     * 初始化Title栏数据
     */
    private void initTitleData() {
        // With the bar shown, a non-empty passed title is set right away. Otherwise the title
        // comes later from onReceivedTitle.
        if (isTitleBarShow) {
            mRLTopView.setVisibility(View.VISIBLE);
            mRLTopView.setBackgroundColor(Color.WHITE);
            if (StringUtil.isNotEmpty(mTitle)) {
                mTVTitle.setText(mTitle);
            }
            mTVLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    onBackPressed();
                }
            });
        } else {
            mRLTopView.setVisibility(View.GONE);
        }
    }

    /**
     * 重新设置Header的高度
     */
    public void setHeaderHeight() {
        // Pushes the WebView below the status bar by its height plus 1 dp. For example, a 72 px
        // status bar at density 3 gives a 75 px top margin. It needs LinearLayout params on the
        // WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int height = DisplayUtils.getStatusBarHeight(this);
            int extraHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
            if (webView != null) {
                LinearLayout.LayoutParams webViewLayoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                webViewLayoutParams.setMargins(0, height + extraHeight, 0, 0);
            }
        }
    }

    /**
     * 初始化webview
     */
    public void initWebViewContainer() {
        // JavaScript is required, because every native-to-page message in this class is a
        // javascript: URL.
        webView.getSettings().setJavaScriptEnabled(true);// 设置支持javascript脚本
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        webView.getSettings().setAppCacheEnabled(false);

        webView.getSettings().setBlockNetworkImage(false);//开放图片资源加载
        webView.getSettings().setLoadsImagesAutomatically(true);//自动加载图片，一定要开，不然网页上的图片出不来
        // Appends a fixed suffix directly to the default user agent with no separator, so the page
        // can recognise the host app from navigator.userAgent.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "58shangjiatong"); // 设置webview代理信息
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        // Pages loaded from file URLs may not read other file URLs. Universal access is allowed
        // only when the intent extra turned it on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(isAllowUniversalAccessFromFileURL);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An HTTPS page may never load HTTP subresources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // On API 18 and up, every load bypasses the HTTP cache and goes to the network.
        if (Build.VERSION_CODES.JELLY_BEAN_MR1 < Build.VERSION.SDK_INT) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Clients are attached after the settings, through protected methods that subclasses may
        // override.
        setWebViewClient();
        setWebChromeClient();
        // A failure while setting the long-press listener is logged, and the WebView still works
        // without it.
        try {
            setOnLongListener(webView);
        } catch (Exception e) {
            Log.e(BaseHybridActivity.class.getSimpleName(), "webview设置长按事件异常" + e.getMessage());
        }
    }

    /**
     * 设置长按事件监听
     */
    protected void setOnLongListener(final WebView webView) {
        // A long press on an image asks for storage permission and, once granted, offers to save
        // it. Returning false keeps the WebView's default long-press handling, such as text
        // selection.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                try {
                    final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                    //判断点击是图片
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        HyPermissionManager.requestPermission(BaseHybridActivity.this, perms, new HyPermissionRequestCallback() {
                            @Override
                            public void onAllPermissionGranted() {
                                savePic(hitTestResult);
                            }

                            @Override
                            public void onAllPermissionNotGranted() {
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e(BaseHybridActivity.class.getSimpleName(), "webview执行长按事件异常" + e.getMessage());
                }
                return false;
            }
        });
    }

    /**
     * 保存图片
     */
    private boolean savePic(final WebView.HitTestResult hitTestResult) {
        // Always returns true. Confirming downloads the image on a new thread. Both success
        // callbacks hop back to the UI thread, broadcast a media scan so the image shows in the
        // gallery, and toast. No failure callback is handled here.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("保存图片到本地");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WmdaAgent.onDialogClick(dialog, which);
                // For image hits, getExtra holds the image URL.
                final String picUrl = hitTestResult.getExtra();
                //下载图片到本地
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtil.saveImageByUrl(picUrl, new BitmapUtil.SaveImageListener() {
                            @Override
                            public void onSaveSuccess(final File file) {
                                runOnUiThread(() -> {
                                    //保存图片后发送广播通知更新数据库
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                    Toast.makeText(BaseHybridActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                });
                            }

                            @Override
                            public void onSaveSuccess(Uri uri) {
                                runOnUiThread(() -> {
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                                    Toast.makeText(BaseHybridActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                });

                            }
                        });
                    }
                }).start();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WmdaAgent.onDialogClick(dialog, which);
            }
        });
        builder.create().show();
        return true;
    }

    /**
     * 覆写WebViewClient
     */
    protected void setWebViewClient() {
        // Also installs the download listener, so a subclass that overrides this method must set
        // its own download handling.
        webView.setWebViewClient(new BaseWebClient());
        webView.setDownloadListener(new MyWebViewDownLoadListener());
    }

    protected void setWebChromeClient() {
        webView.setWebChromeClient(new WebChromeBaseClient());
    }

    /**
     * 同步Cookie
     */
    private void syncCookie() {
        try {
            // The old sync manager is created first for older platforms. removeSessionCookie then
            // clears session cookies before the fixed cookies are set. Each setCookie adds one
            // name=value pair for the domain. Any exception is ignored, and the page loads without
            // them.
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie(); //移除
            cookieManager.setCookie(".merchant.example", "v=" + AppInfoUtils.getVersionCode(this));
            cookieManager.setCookie(".merchant.example", "58sjclientid=" + DeviceUuidFactory.getInstance().getDeviceUuidString());
            cookieManager.setCookie(".merchant.example", "platform=1");
            // The login ticket comes from LoginClient for the same domain and is sent as the ppu
            // cookie.
            cookieManager.setCookie(".merchant.example", "ppu=" + LoginClient.getTicket(this, ".merchant.example", "PPU"));
            cookieManager.setCookie(".merchant.example", "sjtsource=" + LibraryDistribute.getDistribute().getCurrentAppType(this));
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
        }
    }

    /**
     * 加载webview
     */
    private void loadRechargePage() {
        // Going offline only shows the no-internet view and records an event; the load is still
        // attempted. onPageFinished later reconciles which view is visible.
        if (!AppInfoUtils.isNetworkConnected(this)) {
            no_internet_view.setVisibility(View.VISIBLE);
            wmdaPoints(10277L);
        }
        Map<String, String> extraHeaders = getHttpHeaderMap();
        // The face-verify SDK adjusts the WebView settings just before the load, after
        // initWebViewContainer has run.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(webView,this);
        webView.loadUrl(mUrl, extraHeaders);
        maidian(mUrl); //根据url用于不同埋点
    }

    /**
     * 按打开的 url 记录埋点；各页面的事件号不在本工程里，这里只记下打开的地址
     */
    private void maidian(String url) {
        // Only logs the opened URL.
        Log.d("BaseHybridActivity", "open " + url);
    }


    /**
     * 获取 http 请求带上的头部信息
     */
    protected Map<String, String> getHttpHeaderMap() {
        // Sends the same version, device id, platform and source values as the cookies. If the
        // version lookup fails, the map holds whatever was put before the failure.
        Map<String, String> extraHeaders = new HashMap<>();
        try {
            extraHeaders.put("version", AppInfoUtils.getVersionCode(this));
            extraHeaders.put("58sjclientid", DeviceUuidFactory.getInstance().getDeviceUuidString());
            extraHeaders.put("platform", "1");
            extraHeaders.put("sjtsource", LibraryDistribute.getDistribute().getCurrentAppType(this));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return extraHeaders;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Full teardown starts only when the activity is finishing. A plain pause keeps the
        // WebView working.
        if (isFinishing() || isDestroyed()) {
            destroyOnPause();
        }
        //定义js方法
        final String js = "javascript:if(typeof shangjiatongPageScrollDisappear != \"undefined\" && typeof shangjiatongPageScrollDisappear == \"function\")" +
                "{ shangjiatongPageScrollDisappear();}";
        // Tells the page it is being hidden by calling shangjiatongPageScrollDisappear, but only
        // if the page defines it.
        webView.loadUrl(js);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After the page set the flag through setIsAddEnterpriseWechat, leaving the screen closes
        // it.
        if (isAddEnterpriseWechat) {
            finishActivity();
        }

        //定义js方法
        final String js = "javascript:if(typeof shangjiatongPageDisappear != \"undefined\" && typeof shangjiatongPageDisappear == \"function\")" +
                "{ shangjiatongPageDisappear();}";
        webView.loadUrl(js);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before EventBus is unregistered. Handlers running in between
        // see webView as null and skip their work.
        super.onDestroy();
        destroyWebView();
        unRegisterEventBus();
    }

    /**
     * 销毁webview资源
     */
    public void destroyWebView() {
        // Clears history, cache and form data, then destroys the view and sets the field to null,
        // so later null checks skip work. Any exception is swallowed.
        try {
            if (webView != null) {
                webView.clearHistory();
                webView.clearCache(true);
                webView.clearFormData();
                destroyOnDestroy();
                webView = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * 回收WebView (OnPause)
     */
    private void recycleWebView() {
        try {
            // mRecycled makes this run at most once, even when both onPause and onDestroy reach
            // it.
            if (mRecycled) {
                return;
            }
            mRecycled = true;
            if (null != webView) {
                // Detaching both clients and turning off JavaScript stops further page callbacks
                // into this activity before it is destroyed.
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.getSettings().setJavaScriptEnabled(false);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) webView.clearCache(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 销毁前置
     */
    public void destroyOnPause() {
        recycleWebView();
    }

    /**
     * Recycles first, then removes the WebView from its parent before destroy. Errors from
     * removeAllViews or destroy are ignored.
     */
    public void destroyOnDestroy() {
        recycleWebView();
        ViewGroup rootView = (ViewGroup) webView.getParent();
        if (null != rootView) {
            rootView.removeView(webView);
        }
        try {
            webView.removeAllViews();
            webView.destroy();
        } catch (Throwable t) {
        }
    }

    /**
     * A hook for subclasses. The base lets the protocol helper decide, and the result goes back to
     * shouldOverrideUrlLoading, where true stops the WebView loading the URL.
     */
    protected boolean overrideUrlLoading(WebView view, String url) {
        return BaseProtocolOverrideUrlLoading(view, url);
    }

    protected boolean BaseProtocolOverrideUrlLoading(WebView view, String url) {
        return mJsProtocolParseHelper.baseProtocolOverrideUrlLoading(view, url);
    }


    /********************************************* H5交互代码片段开始 **************************************/
    @Override
    public void sendLocationToJs(WebView view) {
        // Replies to the page's pending request using the currentRequestId that the helper stored.
        LibraryDistribute.getDistribute().sendLocationToJs(this, view, mJsProtocolParseHelper.getFieldParameter().get("currentRequestId"));
    }

    @Override
    public void checkCallPhonePermission(Uri uri) {
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
        // permission. The resolveActivity check avoids a crash when no dialer exists.
        Intent mIntent = new Intent(Intent.ACTION_DIAL);
        mIntent.setData(uri);
        if (mIntent.resolveActivity(getPackageManager()) != null) {
            BaseHybridActivity.this.startActivity(mIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int[] results = grantResults;
        // An empty result array, from a cancelled request, is ignored.
        if (results.length == 0) return;
        String url = getIntent().getStringExtra(URL);
        switch (requestCode) {
            case REQUEST_CODE_CALL_PHONE:
                if (results[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // On a grant, this calls the number from the activity's URL extra, with
                        // the wtai prefix rewritten to tel:. A SecurityException is swallowed.
                        Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse(url.replace("wtai://wp/mc;", "tel:")));
                        if (mIntent.resolveActivity(getPackageManager()) != null) {
                            BaseHybridActivity.this.startActivity(mIntent);
                        }
                    } catch (SecurityException se) {
                    }
                } else {
                    ToastUtils.showShortToast("您禁止了拨打电话权限");
                    return;
                }
        }
    }

    @Override
    public void onBackPressed() {
        // The first press calls the page's nativeGoBack, clears the flag and schedules a second
        // onBackPressed 200 ms later. That second call finds the flag false, sets the finish
        // result and leaves. The flag turns true again only in onResume.
        if (backNativeFlag) {
            //定义js方法
            final String js = "javascript:if(typeof nativeGoBack != \"undefined\" && typeof nativeGoBack == \"function\")" +
                    "{ nativeGoBack();}";
            webView.loadUrl(js);
            backNativeFlag = false;
            mHander.sendEmptyMessageDelayed(HANDLER_WHAT_ON_BACK_PRESSED, 200);
        } else {
            // The helper sets the activity result before super finishes the screen.
            mJsProtocolParseHelper.setFinishResult();
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the page-first back behaviour each time the screen returns, then tells the page
        // it is visible again.
        backNativeFlag = true;
        //定义js方法
        final String js = "javascript:if(typeof shangjiatongPageShow != \"undefined\" && typeof shangjiatongPageShow == \"function\")" +
                "{ shangjiatongPageShow();}";
        webView.loadUrl(js);
    }

    /**
     * h5页面返回
     */
    @Override
    public void back() {
        // If the history list or the current entry is missing, the activity leaves through
        // onBackPressed.
        WebBackForwardList backForwardList = webView.copyBackForwardList();
        if (backForwardList == null) {
            onBackPressed();
            return;
        }
        int currentIndex = backForwardList.getCurrentIndex();
        WebHistoryItem historyItem = backForwardList.getItemAtIndex(currentIndex);
        if (historyItem == null) {
            onBackPressed();
            return;
        }
        String url = historyItem.getUrl();
        if (webView.canGoBack()) {
            //定义js方法
            final String js = "javascript:if(typeof nativeGoBack != \"undefined\" && typeof nativeGoBack == \"function\")" +
                    "{nativeGoBack();}";
            // Each in-page back step also calls the page's nativeGoBack, if the page defines it.
            webView.loadUrl(js);

            // A recorded hash route steps back two entries. For example, with history [list,
            // detail, detail#tab] and detail#tab recorded, it lands on list and pops two titles.
            if (hashRouteUrlList.contains(url)) {
                if (webView.canGoBackOrForward(-2)) {
                    webView.goBackOrForward(-2);
                    goBackChangeTitle(2);
                } else if (webView.canGoBackOrForward(-1)) {
                    // With only one step available, the activity leaves when StringUtil.isHashUrl
                    // returns true for the current and previous URLs. Otherwise it steps back
                    // once.
                    if (StringUtil.isHashUrl(url, backForwardList.getItemAtIndex(currentIndex - 1).getUrl())) {
                        onBackPressed();
                    } else {
                        webView.goBackOrForward(-1);
                        goBackChangeTitle(1);
                    }
                } else {
                    onBackPressed();
                }
            } else {
                webView.goBack();
                goBackChangeTitle(1);
            }
            // Two nested 200 ms posts mean that about 400 ms after the step back, the page's
            // shangjiatongAppReload runs, if the WebView still exists.
            mHander.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (mHander != null) {
                        mHander.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (webView != null) {
                                    //定义js方法

                                    final String js = "javascript:if(typeof shangjiatongAppReload != \"undefined\" && typeof shangjiatongAppReload == \"function\")" +
                                            "{ shangjiatongAppReload();}";
                                    webView.loadUrl(js);
                                }
                            }
                        }, 200);
                    }

                }
            }, 200);
        } else {
            onBackPressed();
        }
    }

    /**
     * 返回时动态改变title
     *
     * @param backPageNum
     */
    private void goBackChangeTitle(int backPageNum) {
        // Pops only when more titles exist than steps, so at least one is left to show. For
        // example, [A, B, C] with 2 steps shows A, while [A, B] with 2 steps changes nothing.
        if (titles != null && titles.size() > backPageNum) {
            // 先移除最后的title
            for (int i = 0; i < backPageNum; i++) {
                titles.remove(titles.size() - 1);
            }
            // 赋值倒数第二次的title
            if (mTVTitle != null) {
                mTVTitle.setText(titles.get(titles.size() - 1));
            }
        }
    }

    /**
     * 初始化标题栏右侧按钮，只有一项时直接回调，多项时弹出菜单选择
     *
     * @param topRightList
     */
    @Override
    public void initTopRightView(final WebView webView, final List topRightList, final String currentRequestId) {
        // Any old menu is dismissed and dropped, so a later popup is rebuilt from this new list
        // and request id.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
        rightTitleList = topRightList;
        if (rightTitleList != null && rightTitleList.size() > 0) {
            rightTitleMap = (Map) rightTitleList.get(0);
            // The first entry decides the style: no icon shows its text, and an icon is loaded
            // into the image button with Glide.
            if (TextUtils.isEmpty((String) rightTitleMap.get("icon"))) {
                mTVRight.setVisibility(View.VISIBLE);
                mTVRight.setText((String) rightTitleMap.get("text"));
                mIVRight.setVisibility(View.GONE);

                //如果多个的话，需要先弹出popupwindow选择
                mTVRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        // With exactly one entry, the tap replies with that entry's key. With
                        // more, the popup lets the user choose, and the chosen item replies.
                        if (topRightList.size() == 1) {
                            Map<String, String> map = new HashMap<>();
                            map.put("key", (String) rightTitleMap.get("key"));
                            callBackJs(webView, currentRequestId, map);
                        } else {
                            showRightPopupWindow(mTVRight, currentRequestId);
                        }
                    }
                });
            } else {
                mTVRight.setVisibility(View.GONE);
                mIVRight.setVisibility(View.VISIBLE);
                Glide.with(this).load((String) rightTitleMap.get("icon")).into(mIVRight);
                mIVRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (topRightList.size() == 1) {
                            Map<String, String> map = new HashMap<>();
                            map.put("key", (String) rightTitleMap.get("key"));
                            callBackJs(webView, currentRequestId, map);
                        } else {
                            showRightPopupWindow(mIVRight, currentRequestId);
                        }
                    }
                });
            }

        } else {
            mTVRight.setVisibility(View.GONE);
            mIVRight.setVisibility(View.GONE);
        }
    }
    /**
     * 标题下拉菜单安卓处理
     *
     * @param webView
     * @param webNaviBean
     * @param currentRequestId
     */
    @Override
    public void initWebNavigateBtnView(final WebView webView, final WebNaviBean webNaviBean, final String currentRequestId) {
        // A null bean or an empty config hides the navigation strip.
        if (webNaviBean != null) {
            List<WebNaviBean.ConfigDTO> webNaviList = webNaviBean.getConfig();
            if (webNaviList != null && webNaviList.size() > 0) {
                rv_web_navi.setVisibility(View.VISIBLE);

                LinearLayoutManager manager = new LinearLayoutManager(this);

                manager.setOrientation(RecyclerView.HORIZONTAL);    //设置水平显示
                rv_web_navi.setLayoutManager(manager);

                webNaviAdapter = new WebNaviAdapter(this, webNaviList);
                rv_web_navi.setAdapter(webNaviAdapter);

                // 点击事件监听
                webNaviAdapter.setOnItemClickListener(new WebNaviAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Replies with the tapped item's key. A null key sends a map holding only
                        // responseId.
                        WebNaviBean.ConfigDTO configDTO = webNaviList.get(position);
                        if (configDTO != null) {
                            Map<String, String> map = new HashMap<>();
                            String val = configDTO.getKey();
                            if (val != null) {
                                map.put("key", val);
                            }
                            callBackJs(webView, currentRequestId, map);
                        }
                    }
                });
            } else {
                rv_web_navi.setVisibility(View.GONE);
            }

        } else {
            rv_web_navi.setVisibility(View.GONE);
        }
    }
    @Override
    public void callBackJs(WebView webview, String currentRequestId, Map param) {
        try {
            if (param != null) {
                param.put("responseId", currentRequestId);
            } else {
                param = new HashMap<>();
                param.put("responseId", currentRequestId);
            }
            Gson gson = new Gson();
            final String callbackJsStr = gson.toJson(param);

            Log.e("BaseWebClient", "callBackJs: " + callbackJsStr);
            //定义js方法
            final String js = "javascript:if(typeof shangjiatongApp != \"undefined\"){shangjiatongApp._dispatchMessageFromNative('" + callbackJsStr + "')}";
            webview.loadUrl(js);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void sendParamToJs(WebView webview) {
        try {
            HeaderBean headerBean = new HeaderBean();
            headerBean.setImei(DeviceUuidFactory.getInstance().getDeviceUuidString());
            headerBean.setPlatform("1");
            headerBean.setVersion(AppInfoUtils.getVersionCode(this));
            //定义js方法
            final String js = "javascript:if(typeof shangjiatongApp != \"undefined\"){shangjiatongApp.init('" + new Gson().toJson(headerBean) + "')}";
            webview.loadUrl(js);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendLocationParamToJs(WebView webView) {
        LibraryDistribute.getDistribute().sendLocationParamToJs(this, webView);
    }

    @Override
    public void setTitle(String title) {

        // Storing the title also stops onReceivedTitle from overriding it later, since that method
        // checks mTitle.
        mTitle = title;
        mTVTitle.setText(title);
    }

    @Override
    public void openShopChatActivity(Map<String, String> shopDetail) {
        LibraryDistribute.getDistribute().executeShopHandShakeMethod(mContext, shopDetail);
    }

    @Override
    public void openVideoRecordActivity(Map<String, String> param) {
        try {
            // The class is loaded by name at run time. When it is absent, only a stack trace is
            // printed and nothing opens.
            Class mActivityClass = Class.forName("com.soldavik.video.ui.activity.WBRecoderaAcitivity");

            Intent intent = new Intent(mContext, mActivityClass);
            intent.putExtra("type", 1);
            intent.putExtra("templateId", param.get("id"));
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openFootprintActivity() {
        try {
            Class mActivityClass = Class.forName("com.soldavik.activity.trace.VisitorsFootprintActivity");
            Intent intent = new Intent(mContext, mActivityClass);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * setCloseButtonVisible
     *
     * @param paramsMap
     */
    @Override
    public void setTVRightButton(Map<String, String> initShareMap) {

    }

    @Override
    public void setCloseButtonVisible(Map<String, String> paramsMap) {
        // "1" shows the close button, and any other value makes it INVISIBLE, which keeps its
        // space in the layout. A missing key or a null map changes nothing.
        if (paramsMap != null && paramsMap.containsKey("isShowClose") && mTVLeft != null) {
            boolean flag = "1".equals(paramsMap.get("isShowClose"));
            mTVLeft.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 路由页面
     *
     * @param mActivity
     */
    @Override
    public void routePage(String mActivity) {
        try {
            // The page supplies a fully qualified class name. The screen opens with the extra
            // goWhere "1". An unknown class only prints a stack trace.
            Class mActivityClass = Class.forName(mActivity);
            Intent intent = new Intent(mContext, mActivityClass);
            intent.putExtra("goWhere", "1");
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * 供页面js调用，记录hash路由变化后的url
     */
    private class DetectPageHashChange {
        /**
         * JavaScript interface methods run on a WebView background thread, so the URL is read and
         * stored on the UI thread, where WebView calls are allowed.
         */
        @JavascriptInterface
        public void onHashChange() {
            Log.e("lc", "onHashChange");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null && hashRouteUrlList != null) {
                        String url = webView.getUrl();
                        hashRouteUrlList.add(url);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage(CreditRefreshEvent event) {
        // Only the four listed keys are forwarded to shangjiatongApp.refresh. Other values, or a
        // destroyed WebView, are ignored.
        if (event != null && event.getData() != null) {
            String param = event.getData().toString();
            if (webView != null) {
                switch (param) {
                    case "postGoods":
                    case "subAccountMana":
                    case "shopInfo":
                    case "shopDynamic":
                        Log.d("javascript","shangjiatongApp.refresh("+param+")");
                        //定义js方法
                        final String js = "javascript:if(typeof shangjiatongApp != \"undefined\")" +
                                "{shangjiatongApp.refresh('" + param + "')}";
                        webView.loadUrl(js);
                        break;
                    default:
                        break;
                }
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callbackJs(CallBackJS event) {
        Log.d("javascript","REQUEST_CODE_OPEN_WECHAT");
        Map<String, String> map = new HashMap<>();
        map.put("cUid", mJsProtocolParseHelper.getFieldParameter().get("cUid"));
        map.put("bUid", UserUtils.getUserId(mContext));
        map.put("startTime", mJsProtocolParseHelper.getFieldParameter().get("cUidChatStartTime"));
        map.put("endTime",System.currentTimeMillis()+"");
        callBackJs(webView, mJsProtocolParseHelper.getFieldParameter().get("currentRequestId"), map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The face-verify SDK gets the first look and may consume the result. Otherwise the
        // protocol helper sees every result before the file chooser cases below.
        if(WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode,resultCode, data))return;
        mJsProtocolParseHelper.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FILECHOOSER_RESULTCODE:
                if (null == mUploadMessage) return;
                Uri uriResult = null;
                // A cancelled pick, or a result without data, answers the callback with null.
                if (data != null && resultCode == RESULT_OK) {
                    uriResult = data.getData();
                }
                mUploadMessage.onReceiveValue(uriResult);
                mUploadMessage = null;
                break;
            case REQUEST_SELECT_FILE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (uploadMessage == null) {
                        return;
                    }
                    // parseResult returns null for a cancelled pick, which still answers the
                    // WebView's pending request.
                    uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    uploadMessage = null;
                }

                break;
            default:
                break;
        }
    }

    /**
     * 重写返回键方法
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With page history, the back key walks it through back(). Otherwise it falls through to
        // the default handling, which ends in the two-stage onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示右侧菜单PopupWindow
     *
     * @param view
     */
    public void showRightPopupWindow(View view, final String currentRequestId) {
        // Built once per button list, because initTopRightView resets it. Its request id is the
        // one captured at that build. It is 110 dp wide, focusable, and closes on outside touch. A
        // tap dismisses it and replies with the item's map.
        if (mPopupWindow == null) {
            View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.base_brid_popup_window, null);
            RecyclerView rcv_root = (RecyclerView) contentView.findViewById(R.id.rcv_root);
            rcv_root.setLayoutManager(new LinearLayoutManager(BaseHybridActivity.this));
            rcv_root.setHasFixedSize(true);
            PopUpAdapter mAdapter = new PopUpAdapter(BaseHybridActivity.this, rightTitleList, currentRequestId, new PopUpAdapter.OnClickListener() {
                @Override
                public void onClick(View view, Map<String, String> map, String currentRequestId) {
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    callBackJs(webView, currentRequestId, map);
                }
            });
            rcv_root.setAdapter(mAdapter);
            mPopupWindow = new PopupWindow(contentView, DpPxUtil.dip2px(view.getContext(), 110), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setOutsideTouchable(true);
        }
        mPopupWindow.showAsDropDown(view, DpPxUtil.dip2px(view.getContext(), 0), DpPxUtil.dip2px(view.getContext(), 0));
    }

    @Override
    public void initBackButtonView(WebView webView, String isShow, String imgUrl, String top, String left, String width, String height, String type, String url) {

    }

    /**
     * 请求通讯录权限
     *
     * @param activity
     * @param mPermissionList 权限列表
     * @param requestCode     请求code
     */
    @Override
    public void addPermissByPermissionList(final Activity activity, String[] mPermissionList, int requestCode) {

        // Only the contact permission request code is handled. With every permission already held,
        // the picker opens at once. Otherwise the permissions are requested, and a denial shows a
        // dialog styled for that permission.
        if (REQUEST_CODE_PERMISS_CONTACT == requestCode) {
            PermissionsResultAction mPermissionsResultAction = new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    showContacts();
                }

                @Override
                public void onDenied(String permission) {
                    PermissionsDialog dialog = new PermissionsDialog(activity, PermissionsDialog.PermissionsStyle.getStyleByPermission(permission));
                    dialog.show();
                }
            };
            if (PermissionsManager.getInstance().hasAllPermissions(activity, mPermissionList)) {
                showContacts();
            } else {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, mPermissionList, mPermissionsResultAction);
            }
        }

    }

    /**
     * Opens the system contact picker. Its result comes back under REQUEST_CODE_START_CONTACT.
     */
    private void showContacts() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_START_CONTACT);
    }

    /**
     * 授权失败弹框
     *
     * @param context
     * @param requestName
     */
    public void dealwithPermiss(final Activity context, String requestName) {
        // The settings dialog appears only when no rationale is due, which is when the user was
        // never asked or chose not to be asked again. Otherwise nothing is shown.
        boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(context, requestName);
        if (!shouldShowRequestPermissionRationale) {
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("操作提示").setMessage("注意：当前缺少必要权限！" +
                    "\n请点击“设置”-“权限”-打开所需权限" +
                    "\n最后点击两次后退按钮，即可返回").setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    WmdaAgent.onDialogClick(dialog, which);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    context.startActivity(intent);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    WmdaAgent.onDialogClick(dialog, which);
                    Toast.makeText(BaseHybridActivity.this, "取消操作", Toast.LENGTH_SHORT).show();
                }
            }).show();
        }
    }
    /********************************************* H5交互代码片段结束 **************************************/

    private void wmdaPoints(long eventId) {
        // Records the event with an empty attribute map.
        Map<String, String> map = new HashMap<String, String>();
        WMDAUtils.points(eventId, this, map);
    }

    @Override
    public void webScreenShot() {
        // After the base handling, the page's triggerNotification function is called, if the page
        // defines it.
        super.webScreenShot();
        //定义js方法
        final String js = "javascript:if(typeof triggerNotification != \"undefined\" && typeof triggerNotification == \"function\")" +
                "{ triggerNotification();}";
        webView.loadUrl(js);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Window window = getWindow();
        // Landscape, as forced by onShowCustomView, switches the window to full screen, and
        // portrait restores it. Other orientation values leave the flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                //全屏适配
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //全屏适配
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }


    @Override
    public void updateTitleBarVisibility(boolean visible) {
        // Does nothing before initView has found the title bar. Showing the bar also resets its
        // background to white.
        if(mRLTopView ==null){
            return;
        }
        if (visible){
            mRLTopView.setVisibility(View.VISIBLE);
            mRLTopView.setBackgroundColor(Color.WHITE);
        }else{
            mRLTopView.setVisibility(View.GONE);
        }

    }

    @Override
    public void setIsAddEnterpriseWechat(boolean flag) {
        isAddEnterpriseWechat = flag;
    }

    public WebView getWebView() {
        return webView;
    }

    public String getmUrl() {
        return mUrl;
    }

    public String getmTitle() {
        return mTitle;
    }

    /**
     * Reads the platform's navigation bar height resource in pixels. If the resource is not found,
     * it returns 0.
     */
    private int getNavBarHeight(Context context) {
        int result = 0;
        Resources res = context.getResources();
        int resId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resId > 0) {
            result = res.getDimensionPixelSize(resId);
        }
        return result;
    }

    private void sendKeyBoardStateToJs(boolean bShow,int height,int bottomNavHeight) {

        try {
            if(webView!=null){
                // Only sends an update after the page registered a request id under
                // onKeyBoardStateChangeId. Every value is a string, for example
                // {"responseId":"5","height":"880","bottomNavHeight":"120","isShow":"1"}. Any
                // exception is ignored.
                String onKeyBoardStateChangeId = mJsProtocolParseHelper.getFieldParameter().get("onKeyBoardStateChangeId");
                if(!TextUtils.isEmpty(onKeyBoardStateChangeId)){
                    Map<String, String> map = new HashMap<>();
                    map.put("responseId", onKeyBoardStateChangeId);
                    map.put("height", height + "");
                    map.put("bottomNavHeight", bottomNavHeight + "");

                    if(bShow){
                        map.put("isShow","1");
                    }else{
                        map.put("isShow","0");
                    }

                    Gson gson = new Gson();
                    final String callbackJsStr = gson.toJson(map);
                    Log.d("sendKeyBoardStateToJs", callbackJsStr);
                    //定义js方法
                    final String js = "javascript:if(typeof shangjiatongApp != \"undefined\"){shangjiatongApp._dispatchMessageFromNative('" + callbackJsStr + "')}";
                    webView.loadUrl(js);
                }
            }
        }catch (Exception e){

        }

    }

}
