/*
 * Hosts a web page in a WebView inside a fragment and connects it to native screens, dialogs and
 * device features. Setup runs once from onActivityCreated in a fixed order: find views, configure
 * the WebView, register on the event bus, read arguments, set cookies and load the URL, then
 * attach listeners. Requests from the page go through JsProtocolParseHelper, which calls back into
 * the JsParseCallBack methods here. Those methods change the title bar, open pickers, dial
 * numbers, open screens or reply through callBackJs. Replies and lifecycle notices reach the page
 * as javascript: URLs that call a bridge object or global function only when the page defines it,
 * while activity results, permission results and event-bus events feed back into the same reply
 * path.
 */
package com.view.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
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
import com.utils.DpPxUtil;
import com.utils.KeyboardChangeListener;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.WBH5FaceVerifySDK;
import com.utils.eventbus.CallBackJS;
import com.utils.eventbus.CreditRefreshEvent;
import com.utils.eventbus.SReloadEvent;
import com.utils.permisson.PermissionsDialog;
import com.utils.permisson.PermissionsManager;
import com.utils.permisson.PermissionsResultAction;
import com.utils.webview.JsParseCallBack;
import com.utils.webview.JsProtocolParseHelper;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hybrid页面-fragment页面的基类
 *
 */
public class BaseHybridFragment extends Fragment implements JsParseCallBack {

    /**
     * Guards the one-time setup in onActivityCreated; it is set false after the first run and
     * never reset, so later calls for the same instance neither repeat the view lookups nor
     * register on the event bus a second time.
     */
    private boolean isFirstCreated = true;
    /**
     * Set in onAttach and cleared in onDetach; callbacks that can run after detaching, such as the
     * keyboard listener, image-save callbacks and sendParamToJs, check it for null before use.
     */
    protected Activity mActivity;
    /**
     * Cached so onCreateView inflates the layout only while this is null and otherwise returns the
     * same view.
     */
    protected View rootView;
    protected WebView mWebView;
    protected ProgressBar mProgress;    //进度条
    private RelativeLayout mRLTopView;
    protected LinearLayout ll_view_top;

    private ImageView mIVLeft;
    protected ImageView mIVRight;
    private ImageView mTVLeft;
    protected TextView mTVRight;
    private TextView mTVTitle;          //标题

    protected View mNoInternetView;
    protected Button mRefreshNetwork;
    protected LinearLayout mSetUpNetwork;

    /**
     * Filled by setContentView just before inflation; a subclass that overrides setContentView
     * must supply a layout containing every id initView looks up, or the casts and findViewById
     * calls there fail.
     */
    protected int layoutResID;

    /**
     * Holds the multi-Uri callback from onShowFileChooser until onActivityResult answers it for
     * REQUEST_SELECT_FILE; at most one is pending, because a new chooser answers the old one with
     * null first.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * These request codes are how onActivityResult tells the file-chooser results apart; any other
     * code is only handed to the face-verify SDK and the protocol helper.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    private static final int REQUEST_CODE_START_CONTACT = 2385;
    private final static int FILECHOOSER_RESULTCODE = 2;

    /**
     * Single-Uri callback stored by the openFileChooser variants and answered once, then cleared,
     * under FILECHOOSER_RESULTCODE.
     */
    private ValueCallback<Uri> mUploadMessage;
    // 当前页面的url
    private String mUrl;

    /**
     * Created in initView with this fragment as its callback; its field-parameter map supplies
     * request ids such as onKeyBoardStateChangeId and currentRequestId that the reply methods
     * read.
     */
    protected JsProtocolParseHelper mJsProtocolParseHelper;

    private static final int REQUEST_CODE_PERMISS_CONTACT = 2381;


    private static final int REQUEST_CODE_CALL_PHONE = 6;


    /**
     * Raw list and first map from the latest initTopRightView call; the map's icon, text and key
     * decide how the right button looks and what it sends, and the list feeds the popup adapter.
     */
    private List rightTitleList;
    private Map rightTitleMap;
    /**
     * Built lazily by showRightPopupWindow and set back to null whenever initTopRightView receives
     * a new list, so the next popup is rebuilt from the new entries and request id.
     */
    private PopupWindow mPopupWindow;
    private RecyclerView rv_web_navi;
    private WebNaviAdapter webNaviAdapter = null;

    /**
     * Stays false here and feeds both file-URL access settings in initWebViewContainer, so script
     * loaded from a file URL gets neither file nor cross-origin access.
     */
    private boolean isAllowUniversalAccessFromFileURL = false;
    /**
     * Last keyboard state sent to the page; the keyboard listener forwards only changes, so a
     * repeated layout pass with the same state sends nothing.
     */
    private boolean softKeyBoardIsShow = false;
    /**
     * The value "0" hides the custom title bar in initData; any other value, or null, shows it.
     */
    private String isShowTitleBar = "0";
    /**
     * Makes recycleWebView act at most once, since both destroyOnPause and destroyOnDestroy call
     * it and a finishing activity can reach both.
     */
    private boolean mRecycled = false;

    /**
     * Only the value "FirstLevelPage" makes initData also toggle ll_view_top opposite to the title
     * bar; any other value leaves ll_view_top alone.
     */
    private String level = "OtherLevelPage";
    /**
     * Read from the argument string with Boolean.parseBoolean, so only "true" in any letter case
     * gives true; "1", an empty string or a missing key give false.
     */
    private boolean openWebCache = false;

    /**
     * Puts the three strings in the argument bundle that initData reads; since no openWebCache key
     * is stored, initData's parseBoolean receives null and yields false.
     */
    public static BaseHybridFragment newInstance(String level, String url, String isShowTitleBar) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("isShowTitleBar", isShowTitleBar);
        bundle.putString("level", level);
        BaseHybridFragment mySpaceFragment = new BaseHybridFragment();
        mySpaceFragment.setArguments(bundle);
        return mySpaceFragment;
    }

    /**
     * Same as the three-argument factory, plus openWebCache as a string; for example "true" gives
     * true in initData, while "yes" gives false.
     */
    public static BaseHybridFragment newInstance(String level, String url, String isShowTitleBar, String openWebCache) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("isShowTitleBar", isShowTitleBar);
        bundle.putString("level", level);
        bundle.putString("openWebCache", openWebCache);
        BaseHybridFragment mySpaceFragment = new BaseHybridFragment();
        mySpaceFragment.setArguments(bundle);
        return mySpaceFragment;
    }

    /**
     * Keeps the host activity for dialogs, intents and UI-thread posting; onDetach clears it
     * again.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    /**
     * Inflates without attaching to the container, since the fragment manager adds the returned
     * view itself.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == rootView) {
            // setContentView must run before inflate, because it is what sets layoutResID.
            setContentView();
            rootView = inflater.inflate(layoutResID, container, false);
        }
        return rootView;
    }

    public void setContentView() {
        layoutResID = R.layout.fragment_base_hybrid;
    }

    /**
     * The order matters: initViewConfig needs mWebView from initView, initData loads the URL and
     * so needs the configured WebView and the protocol helper, and listeners come last.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFirstCreated) {
            initView();
            initViewConfig();
            registerEventBus();
            initData();
            initListener();
            isFirstCreated = false;
        }
    }


    /**
     * Looks up every view from rootView; the title bar children are found inside mRLTopView, so a
     * layout lacking that container fails on the first lookup.
     */
    protected void initView() {
        mRLTopView = (RelativeLayout) rootView.findViewById(R.id.view_top_titlebar);
        ll_view_top = (LinearLayout) rootView.findViewById(R.id.ll_view_top);

        mIVLeft = (ImageView) mRLTopView.findViewById(R.id.iv_top_back);
        mTVLeft = (ImageView) mRLTopView.findViewById(R.id.tv_top_other);
        mTVTitle = (TextView) mRLTopView.findViewById(R.id.tv_top_title);
        // Keeps the title on one line, cut with an ellipsis at the end, with a width of eight ems.
        mTVTitle.setLines(1);
        mTVTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTVTitle.setEms(8);
        mTVRight = (TextView) mRLTopView.findViewById(R.id.tv_top_right);
        mIVRight = mRLTopView.findViewById(R.id.iv_top_right);
        rv_web_navi = mRLTopView.findViewById(R.id.rv_web_navi);


        mNoInternetView = rootView.findViewById(R.id.view_no_internet);
        mRefreshNetwork = (Button) mNoInternetView.findViewById(R.id.btn_refresh_network);
        mSetUpNetwork = (LinearLayout) mNoInternetView.findViewById(R.id.ll_set_up_network);
        mWebView = (WebView) rootView.findViewById(R.id.webView);
        mProgress = (ProgressBar) rootView.findViewById(R.id.pb_progress);
        // Must come after mWebView is found, because the helper is bound to that WebView instance.
        mJsProtocolParseHelper = new JsProtocolParseHelper(mActivity, this, mWebView);
    }

    /**
     * Hides the left back icon and text before the WebView is configured; subclasses calling super
     * keep this order.
     */
    protected void initViewConfig() {
        mIVLeft.setVisibility(View.GONE);
        mTVLeft.setVisibility(View.GONE);
        initWebViewContainer();
    }

    /**
     * Title-bar rules, for example: level "FirstLevelPage" with "0" hides mRLTopView and shows
     * ll_view_top; "FirstLevelPage" with "1" does the reverse; any other level with "0" hides only
     * mRLTopView. Without arguments mUrl stays null and the defaults apply.
     */
    protected void initData() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            mUrl = arguments.getString("url");
            isShowTitleBar = arguments.getString("isShowTitleBar");
            level = arguments.getString("level");
            openWebCache = Boolean.parseBoolean(arguments.getString("openWebCache"));
            if (!TextUtils.isEmpty(level) && "FirstLevelPage".equals(level)) {
                if (!TextUtils.isEmpty(isShowTitleBar) && "0".equals(isShowTitleBar)) {
                    if (null != mRLTopView) {
                        mRLTopView.setVisibility(View.GONE);
                    }
                    if (null != ll_view_top) {
                        ll_view_top.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null != mRLTopView) {
                        mRLTopView.setVisibility(View.VISIBLE);
                    }
                    if (null != ll_view_top) {
                        ll_view_top.setVisibility(View.GONE);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(isShowTitleBar) && "0".equals(isShowTitleBar)) {
                    if (null != mRLTopView) {
                        mRLTopView.setVisibility(View.GONE);
                    }
                } else {
                    if (null != mRLTopView) {
                        mRLTopView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Cookies are written before the first load so the very first request already carries
        // them.
        syncCookie();
        loadRechargePage();
    }

    protected void initListener() {
        // Retries the same URL with the shared headers only while connected; the offline view is
        // hidden later by onPageFinished, not here.
        mRefreshNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                if (AppInfoUtils.isNetworkConnected(mActivity)) {
                    Map<String, String> headers = getHttpHeaderMap();
                    mWebView.loadUrl(mUrl, headers);
                }
            }
        });

        mSetUpNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Hands the key FLUTTER_SETUP_NETWORK to LibraryDistribute, which resolves it to a
                // page URL and opens that page.
                LibraryDistribute.getDistribute().gotoFlutterPage(mActivity, LibraryDistribute.getDistribute().getFlutterUrl(mActivity, "FLUTTER_SETUP_NETWORK"), null);
            }
        });

        // Detects the soft keyboard by comparing the decor view height with the bottom of the
        // visible frame, on each change reported by KeyboardChangeListener.
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(mActivity);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (mActivity == null) {
                    return;
                }
                int virtual_bar = KeyboardChangeListener.getNavigationBarHeight(mActivity);

                int height = mActivity.getWindow().getDecorView().getHeight();
                Rect rect = new Rect();

                //获取View可见区域的bottom
                mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Example: decor height 2340, visible bottom 2214 and navigation bar 126 give 126,
                // equal to the bar, so the keyboard counts as hidden; a bottom of 1400 gives 940,
                // so it counts as shown and 940 is sent.
                int softHeight = height - rect.bottom;
                if (softHeight == virtual_bar) {
                    // Only a change of state is forwarded, so repeated callbacks with the same
                    // state send nothing to the page.
                    if (softKeyBoardIsShow) {
                        softKeyBoardIsShow = false;
                        Log.i("getViewTreeObserver", "软键盘隐藏");
                        sendKeyBoardStateToJs(false, 0);
                    }
                } else {
                    if (!softKeyBoardIsShow) {
                        softKeyBoardIsShow = true;
                        Log.i("getViewTreeObserver", "软键盘显示");
                        sendKeyBoardStateToJs(true, softHeight);
                    }
                }

            }
        });
    }

    /**
     * Writes five cookies for one fixed domain: version code, device id, platform "1", the login
     * ticket and the app type. An exception at any step leaves the cookies after it unset.
     */
    private void syncCookie() {
        try {
            CookieSyncManager.createInstance(getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Session cookies are removed before the new ones are written; the new cookies carry
            // no expiry.
            cookieManager.removeSessionCookie();
            cookieManager.setCookie(".58.com", "v=" + AppInfoUtils.getVersionCode(getContext()));
            cookieManager.setCookie(".58.com", "58sjclientid=" + DeviceUuidFactory.getInstance().getDeviceUuidString());
            cookieManager.setCookie(".58.com", "platform=" + "1");
            cookieManager.setCookie(".58.com", "ppu=" + LoginClient.getTicket(getContext(), ".58.com", "PPU"));
            cookieManager.setCookie(".58.com", "sjtsource=" + LibraryDistribute.getDistribute().getCurrentAppType(getContext()));
            // Flushes the cookie store so the loadUrl that follows in initData sees the values.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
        }
    }

    /**
     * Sets up the WebView's settings and installs the client, chrome client, download listener and
     * long-press handler; it must run before any URL is loaded.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWebViewContainer() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        //设置UA
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + "58shangjiatong");
        mWebView.getSettings().setUseWideViewPort(false);
        //设置是否允许WebView使用File协议
        mWebView.getSettings().setAllowFileAccess(true);
        // 打开本地缓存提供JS调用
        mWebView.getSettings().setDatabaseEnabled(true);
        //使用localStorage则必须打开
        mWebView.getSettings().setDomStorageEnabled(true);
        //支持地理区域
        mWebView.getSettings().setGeolocationEnabled(true);

        // Both file-URL access switches take isAllowUniversalAccessFromFileURL, which is false
        // here, on API 16 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebView.getSettings().setAllowFileAccessFromFileURLs(isAllowUniversalAccessFromFileURL);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(isAllowUniversalAccessFromFileURL);
        }
        // 5.0以上不允许https页面加载http内容(5.0以下默认允许，5.0+默认禁止)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above an https page may never load http subresources.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The no-cache mode applies only above API 18; for example on API 18 itself the default
        // cache mode stays.
        if (Build.VERSION_CODES.JELLY_BEAN_MR2 < Build.VERSION.SDK_INT) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        mWebView.getSettings().setAllowFileAccess(true);

        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The clients are installed after the settings and before loading, so the first navigation
        // already goes through BaseWebClient.
        mWebView.setWebViewClient(new BaseWebClient());
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        mWebView.setWebChromeClient(new WebChromeBaseClient());
        try {
            // A failure while attaching the long-press handler is logged and swallowed, leaving
            // the WebView otherwise usable.
            setOnLongListener(mWebView);
        } catch (Exception e) {
            Log.e(BaseHybridActivity.class.getSimpleName(), "webview设置长按事件异常" + e.getMessage());
        }
    }

    /**
     * 长按监听
     */
    protected void setOnLongListener(final WebView webView) {
        // Only image hit types start the save flow; every path returns false, so the long press is
        // never consumed.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                    // 如果是图片类型或者是带有图片链接的类型
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                            hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        // 弹出保存图片的对话框
                        String[] permissionArray = {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        };
                        // savePic runs only when both storage permissions are granted; if either
                        // is refused, nothing happens.
                        HyPermissionManager.requestPermission(BaseHybridFragment.this.getActivity(), permissionArray, new HyPermissionRequestCallback() {
                            @Override
                            public void onAllPermissionGranted() {
                                savePic(hitTestResult);
                            }

                            @Override
                            public void onAllPermissionNotGranted() {
                            }
                        });
                        return false;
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
        // Asks for confirmation first; the download starts only from the positive button and runs
        // on a new thread.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("提示");
        builder.setMessage("保存图片到本地");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WmdaAgent.onDialogClick(dialog, which);
                // For the two image hit types, getExtra holds the image URL that is downloaded.
                final String picUrl = hitTestResult.getExtra();
                //下载图片到本地
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // BitmapUtil reports either a File or a Uri; both paths post the
                        // media-scan broadcast and the toast back to the UI thread.
                        BitmapUtil.saveImageByUrl(picUrl, new BitmapUtil.SaveImageListener() {
                            @Override
                            public void onSaveSuccess(final File file) {
                                // The fragment may have detached during the download, in which
                                // case the result is dropped.
                                if (mActivity == null) {
                                    return;
                                }
                                mActivity.runOnUiThread(() -> {
                                    //扫描刷新相册(一定要刷新本地相册)
                                    mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                });
                            }

                            @Override
                            public void onSaveSuccess(final Uri uri) {
                                if (mActivity == null) {
                                    return;
                                }
                                mActivity.runOnUiThread(() -> {
                                    mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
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
        // Always returns true; the caller in the long-press handler ignores it.
        return true;
    }


    /**
     * Paired with unRegisterEventBus in onDestroy; the one-time guard in onActivityCreated keeps
     * this from running twice.
     */
    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }


    private void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }


    // 配置公共http header
    protected Map<String, String> getHttpHeaderMap() {
        // The headers carry the same values as the cookies, except the login ticket. Because the
        // version lookup comes first, a NameNotFoundException there leaves the map empty.
        Map<String, String> headers = new HashMap<String, String>();
        try {
            headers.put("version", AppInfoUtils.getVersionCode(getContext()));
            headers.put("58sjclientid", DeviceUuidFactory.getInstance().getDeviceUuidString());
            headers.put("platform", "1");
            headers.put("sjtsource", LibraryDistribute.getDistribute().getCurrentAppType(getContext()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return headers;
    }

    // 加载H5页面
    private void loadRechargePage() {
        // With no network the offline view is shown, but the load is still attempted;
        // onPageFinished later decides which view stays visible.
        if (!AppInfoUtils.isNetworkConnected(getContext())) {
            mNoInternetView.setVisibility(View.VISIBLE);
        }
        Map<String, String> headers = getHttpHeaderMap();
        // destroyWebView sets mWebView to null, so a later reload request does nothing.
        if (null != mWebView) {
            mWebView.loadUrl(mUrl, headers);
        }
        Log.e("loadRechargePage -- ", mUrl);
    }

    /**
     * 软键盘显示或隐藏
     *
     * @param pIsShow         是否显示
     * @param pKeyboardHeight 软键盘高度
     */
    private void sendKeyBoardStateToJs(boolean pIsShow, int pKeyboardHeight) {
        // Sends nothing unless the page registered onKeyBoardStateChangeId. The payload looks like
        // {"responseId":"k1","height":"940","isShow":"1"} and is passed as a single-quoted string
        // to the bridge's dispatch function. Errors are swallowed.
        try {
            //响应码
            if (null != mWebView && !TextUtils.isEmpty(mJsProtocolParseHelper.getFieldParameter().get("onKeyBoardStateChangeId"))) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("responseId", mJsProtocolParseHelper.getFieldParameter().get("onKeyBoardStateChangeId"));
                map.put("height", pKeyboardHeight + "");
                if (pIsShow) {
                    map.put("isShow", "1");
                } else {
                    map.put("isShow", "0");
                }
                Gson gson = new Gson();
                String json_message = gson.toJson(map);
                Log.d("sendKeyBoardStateToJs", json_message);
                mWebView.loadUrl("javascript:if(typeof shangjiatongApp != \"undefined\"){" + "shangjiatongApp._dispatchMessageFromNative('" + json_message + "')}");
            }
        } catch (Exception e) {
        }
    }


    /**
     * Chrome client for title, progress, alerts, file choosers and geolocation prompts; it reaches
     * the fragment's fields directly, so it is only valid while the fragment holds its views.
     */
    private class WebChromeBaseClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(final WebView webView, final String title) {
            super.onReceivedTitle(webView, title);
            if (mActivity != null) {
                // The title is applied on the UI thread through setTitle, which ignores the call
                // before initView has run.
                mActivity.runOnUiThread(() -> setTitle(title));
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // The bar hides at 100 and reappears for any lower value, so the next navigation shows
            // it again.
            mProgress.setProgress(newProgress);
            if (newProgress == 100) {
                mProgress.setVisibility(View.GONE);
            } else {
                if (mProgress.getVisibility() != View.VISIBLE) {
                    mProgress.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    WmdaAgent.onDialogClick(dialog, which);
                    result.confirm();
                }
            });
            builder.setCancelable(false);
            builder.create();
            builder.show();
            return true;
        }

        /**
         * These openFileChooser methods are not overrides; older WebView versions look them up by
         * signature to offer a single-file chooser.
         */
        @SuppressWarnings({"check"})
        protected void openFileChooser(ValueCallback uploadMsg, String acceptType)
        {
            // The face-verify SDK gets the first chance; when it takes the request, no chooser is
            // opened here.
            if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType, mActivity)) {
                return;
            }
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        /**
         * An earlier pending callback is answered with null before the new one is stored, so the
         * WebView is never left waiting on it.
         */
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(mWebView, filePathCallback, mActivity, fileChooserParams)) {
                return true;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            uploadMessage = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE);
            } catch (ActivityNotFoundException e) {
                // If no app can handle the chooser intent, the callback is dropped and false is
                // returned to the WebView.
                uploadMessage = null;
                Toast.makeText(getContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType, mActivity)) {
                return;
            }
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        /**
         * Same as the other variants, but without the face-verify check.
         */
        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }


        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            // The page's origin is shown in the prompt. Both answers pass true as the retain flag,
            // so the WebView keeps the decision for that origin.
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("位置信息");
            builder.setMessage(origin + "允许获取您的地理位置信息吗？")
                    .setCancelable(true)
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            WmdaAgent.onDialogClick(dialog, id);
                            //这个是允许
                            callback.invoke(origin, true, true);
                        }
                    })
                    .setNegativeButton("不允许", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            WmdaAgent.onDialogClick(dialog, id);
                            //这个是不允许
                            callback.invoke(origin, false, true);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }

    }

    /**
     * DownLoadListener
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        /**
         * Hands every download URL to an external app with ACTION_VIEW. For one specific device
         * model the intent names the stock browser activity explicitly. If no app can take it, the
         * URL is only logged.
         */
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Log.i("onDownloadStart", "url=" + url + ",MODEL= " + Build.MODEL);
            try {
                if ("vivo X20A".equals(Build.MODEL)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    startActivity(intent);
                } else {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                Log.e("onDownloadStart", "no activity to handle url: " + url);
            }

        }
    }

    /**
     * BASE WEBVIEW CLIENT
     */
    private class BaseWebClient extends WebViewClient {
        /**
         * Only passes through to the default behaviour.
         */
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {

            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("BaseHybridFragment", "shouldOverrideUrlLoading url:" + url);


            if (url.startsWith("tel:")) {
                checkCallPhonePermission(Uri.parse(url));
            } else if (url.startsWith("wtai:")) {
                // wtai拨号链接转换为tel链接
                checkCallPhonePermission(Uri.parse(url.replace("wtai://wp/mc;", "tel:")));
            }
            return mJsProtocolParseHelper.baseProtocolOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (AppInfoUtils.isNetworkConnected(getContext())) {
                mNoInternetView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            } else {
                mNoInternetView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }
            sendParamToJs(webView);
            super.onPageFinished(webView, url);
        }

        /**
         * Any certificate error cancels the request; there is no prompt or fallback.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时中止加载
            handler.cancel();
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Uri url = request.getUrl();
            String urlString = url.toString();
            return shouldInterceptRequest(view, urlString);
        }

        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }


        /**
         * Removes and destroys the WebView after its renderer died; returning true tells the
         * system the app handled the loss, so the app process is not killed.
         */
        @TargetApi(Build.VERSION_CODES.O)
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (mWebView != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.destroy();
            }
            return true;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        rootView = null;
        mActivity = null;
    }

    @Override
    public void onJsCall(BusinessDataBean businessDataBean) {

    }

    /**
     * An empty result array, as on a cancelled request, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }
        // On a grant, an ACTION_CALL intent is built from mUrl with the wtai prefix turned into
        // tel:, and started only if an app resolves it; a denial shows a toast.
        if (requestCode == REQUEST_CODE_CALL_PHONE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(mUrl.replace("wtai://wp/mc;", "tel:")));
                    if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } catch (SecurityException s) {

                }
            } else {
                ToastUtils.showShortToast("您禁止了拨打电话权限");
            }

        }
    }

    /**
     * Shows the go-to-settings dialog only when the system would not show a rationale, that is,
     * when the user has not yet been asked or has chosen not to be asked again; otherwise nothing
     * happens.
     */
    public void dealwithPermiss(final Activity context, String permiss) {
        boolean b = ActivityCompat.shouldShowRequestPermissionRationale(context, permiss);
        if (!b) {
            new AlertDialog.Builder(mActivity).setTitle("操作提示").setMessage("注意：当前缺少必要权限！\n请点击“设置”-“权限”-打开所需权限\n最后点击两次后退按钮，即可返回").setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    WmdaAgent.onDialogClick(dialog, which);
                    //启动用户授权的界面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Opens this app's own details page in system settings, so the user can grant
                    // the missing permission there.
                    intent.setData(Uri.fromParts("package", context.getApplicationContext().getPackageName(), null));
                    context.startActivity(intent);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    WmdaAgent.onDialogClick(dialogInterface, i);
                    Toast.makeText(mActivity, "取消操作", Toast.LENGTH_SHORT).show();
                }
            }).show();
        }
    }

    /**
     * The face-verify SDK gets results first, and the protocol helper then sees every remaining
     * result, including the contact picker's. Only the two file-chooser codes are handled here.
     * Without a helper, pending file callbacks are not answered.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, intent)) {
            return;
        }

        if (mJsProtocolParseHelper == null) {
            return;
        }
        mJsProtocolParseHelper.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case FILECHOOSER_RESULTCODE:
                if (mUploadMessage == null)
                    return;
                Uri result = null;
                // -1 is Activity.RESULT_OK; a cancel or missing data passes null, so the WebView
                // still learns the chooser closed.
                if (intent != null && resultCode == -1) {
                    result = intent.getData();
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
                break;
            case REQUEST_SELECT_FILE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (uploadMessage == null) {
                        return;
                    }
                    // parseResult turns the result code and intent into the Uri array, giving null
                    // on cancel.
                    uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    uploadMessage = null;
                }
                break;
        }
    }


    /**
     * Runs on the main thread, as loadUrl needs. Four codes call the bridge's refresh with the
     * code, for example refresh('shopInfo'); the publish-tab code calls a global function instead;
     * any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage(CreditRefreshEvent pEvent) {
        if (pEvent == null || pEvent.getData() == null) {
            return;
        }
        String code = pEvent.getData().toString();
        if (mWebView != null) {
            switch (code) {
                case "shopDynamic":
                case "shopInfo":
                case "subAccountMana":
                case "postGoods":
                    Log.d("javascript", "shangjiatongApp.refresh(" + code + ")");
                    mWebView.loadUrl("javascript:if(typeof shangjiatongApp != \"undefined\"){" +
                            "shangjiatongApp.refresh('" + code + "')}");
                    break;
                case "shangjiatongPublishTabClick":
                    Log.d("javascript", "shangjiatongApp.refresh(" + code + ")");
                    mWebView.loadUrl("javascript:if(typeof shangjiatongPublishTabClick != \"undefined\" && typeof shangjiatongPublishTabClick == \"function\"){ shangjiatongPublishTabClick();}");
                    break;
            }
        }
    }

    // 刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadFirstPage(SReloadEvent pEvent) {
        // Reloads only when the event's tab URL is non-empty and exactly equal to this fragment's
        // URL, so other tabs ignore the event.
        String tabUrl = pEvent.getTabUrl();
        if (!TextUtils.isEmpty(tabUrl) && mUrl.equals(tabUrl)) {
            loadRechargePage();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callbackJs(CallBackJS callBackJs) {
        Log.d("javascript", "REQUEST_CODE_OPEN_WECHAT");
        Map<String, String> map = new HashMap<>();
        map.put("cUid", mJsProtocolParseHelper.getFieldParameter().get("cUid"));
        map.put("bUid", UserUtils.getUserId(getContext()));
        map.put("startTime", mJsProtocolParseHelper.getFieldParameter().get("cUidChatStartTime"));
        map.put("endTime", System.currentTimeMillis() + "");
        callBackJs(mWebView, mJsProtocolParseHelper.getFieldParameter().get("currentRequestId"), map);
    }

    @Override
    public void callBackJs(WebView webview, String currentRequestId, Map callBackParamsMap) {
        try {
            if (callBackParamsMap != null) {
                callBackParamsMap.put("responseId", currentRequestId);
            } else {
                callBackParamsMap = new HashMap<>();
                callBackParamsMap.put("responseId", currentRequestId);
            }
            Gson gson = new Gson();
            String json_message = gson.toJson(callBackParamsMap);
            Log.e("BaseWebClient", "callBackJs: " + json_message);
            webview.loadUrl("javascript:if(typeof shangjiatongApp != \"undefined\"){" +
                    "shangjiatongApp._dispatchMessageFromNative('" + json_message + "')}");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void back() {

    }

    @Override
    public void finishActivity() {

    }

    /**
     * Passes the visibility hint to WmdaAgent before the fragment's own handling.
     */
    @Override
    public void setUserVisibleHint(boolean pIsVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, pIsVisibleToUser);
        super.setUserVisibleHint(pIsVisibleToUser);
    }

    @Override
    public void checkCallPhonePermission(Uri uri) {
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(uri);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Only the contact request type is handled. With every permission already held the picker
     * opens at once; otherwise a denial shows a dialog styled for the refused permission.
     */
    @Override
    public void addPermissByPermissionList(final Activity activity, String[] permissions, int requestType) {
        if (REQUEST_CODE_PERMISS_CONTACT == requestType) {
            PermissionsResultAction resultAction = new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    showContacts();
                }

                @Override
                public void onDenied(String permission) {
                    PermissionsDialog.PermissionsStyle permissionsStyle = PermissionsDialog.PermissionsStyle.getStyleByPermission(permission);
                    PermissionsDialog dialog = new PermissionsDialog(activity, permissionsStyle);
                    dialog.show();
                }

            };
            if (PermissionsManager.getInstance().hasAllPermissions(activity, permissions)) {   //判断是否需要动态申请权限
                showContacts();
            } else {  //去申请权限
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, permissions, resultAction);
            }

        }
    }

    /**
     * The picked contact comes back under REQUEST_CODE_START_CONTACT, which onActivityResult
     * passes only to the protocol helper.
     */
    private void showContacts() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_START_CONTACT);
    }


    /**
     * 初始化右侧TitleBarButton按钮
     *
     * @param extendBeanList 包含右侧TitleBarButton的信息
     */
    @Override
    public void initTopRightView(final WebView mWebView, final List extendBeanList, final String fetchRequestId) {
        // The first entry decides between text and icon. A single entry sends its key straight
        // back, for example {"key":"s","responseId":fetchRequestId}. Several entries open the
        // popup built from the whole list. A null or empty list hides both views.
        if (mTVRight == null) {
            return;
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // Dropping the old popup forces showRightPopupWindow to rebuild it with the new list and
        // request id.
        mPopupWindow = null;
        rightTitleList = extendBeanList;
        if (null != extendBeanList && extendBeanList.size() > 0) {
            rightTitleMap = (Map) extendBeanList.get(0);
            String icon = (String) rightTitleMap.get("icon");
            if (TextUtils.isEmpty(icon)) {
                mTVRight.setVisibility(View.VISIBLE);
                mTVRight.setText((String) rightTitleMap.get("text"));
                mIVRight.setVisibility(View.GONE);

                mTVRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        //如果只有一条不展示popupwindow了
                        if (extendBeanList.size() == 1) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("key", (String) rightTitleMap.get("key"));
                            callBackJs(mWebView, fetchRequestId, map);
                        } else {
                            showRightPopupWindow(mTVRight, fetchRequestId);
                        }
                    }
                });
            } else {
                mTVRight.setVisibility(View.GONE);
                mIVRight.setVisibility(View.VISIBLE);
                // Glide loads the entry's icon URL into the image view.
                Glide.with(mActivity).load((String) rightTitleMap.get("icon")).into(mIVRight);
                mIVRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        //如果只有一条不展示popupwindow了
                        if (extendBeanList.size() == 1) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("key", (String) rightTitleMap.get("key"));
                            callBackJs(mWebView, fetchRequestId, map);
                        } else {
                            showRightPopupWindow(mIVRight, fetchRequestId);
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
     * 初始化左侧 Navigate 按钮
     *
     * @param webNaviBean 包含Navigate按钮配置的信息
     */
    @Override
    public void initWebNavigateBtnView(final WebView mWebView, final WebNaviBean webNaviBean, final String fetchRequestId) {
        // Shows a horizontal row of buttons from the config list; tapping one sends its key with
        // fetchRequestId. A null bean or an empty config hides the row.
        if (rv_web_navi == null) {
            return;
        }
        if (null != webNaviBean) {
            final List<WebNaviBean.ConfigDTO> webNaviList = webNaviBean.getConfig();
            if (null != webNaviList && webNaviList.size() > 0) {
                rv_web_navi.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_web_navi.setLayoutManager(linearLayoutManager);
                webNaviAdapter = new WebNaviAdapter(mActivity, webNaviList);
                rv_web_navi.setAdapter(webNaviAdapter);
                webNaviAdapter.setOnItemClickListener(new WebNaviAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        WebNaviBean.ConfigDTO navi = webNaviList.get(postion);
                        if (null != navi) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("key", navi.getKey());
                            callBackJs(mWebView, fetchRequestId, map);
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
    public void setTVRightButton(Map<String, String> initShareMap) {

    }

    /**
     * 弹出右侧控件的列表
     */
    public void showRightPopupWindow(View pView, final String currentRequestID) {
        // The window is built once per list, 110dp wide and focusable, with outside touches
        // allowed so a tap elsewhere closes it. Choosing an item dismisses it and replies with
        // that item's key map. Later calls reuse it with the request id captured when it was
        // built.
        if (null == mPopupWindow) {
            RecyclerView.LayoutManager linearLayoutManager;

            View contentView = LayoutInflater.from(pView.getContext()).inflate(R.layout.base_brid_popup_window, null);
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rcv_root);
            linearLayoutManager = new LinearLayoutManager(mActivity);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);

            PopUpAdapter mScreeningLeftAreaViewAdapter = new PopUpAdapter(mActivity, rightTitleList, currentRequestID, new PopUpAdapter.OnClickListener() {
                @Override
                public void onClick(View view, Map<String, String> keyMap, String currentRequestId) {
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    callBackJs(mWebView, currentRequestId, keyMap);
                }
            });
            recyclerView.setAdapter(mScreeningLeftAreaViewAdapter);

            mPopupWindow = new PopupWindow(contentView, DpPxUtil.dip2px(pView.getContext(), 110), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setOutsideTouchable(true);
        }
        // Drops down directly below the anchor with zero offset.
        mPopupWindow.showAsDropDown(pView, DpPxUtil.dip2px(pView.getContext(), 0), DpPxUtil.dip2px(pView.getContext(), 0));
    }


    @Override
    public void setTitle(String title) {
        if (mTVTitle == null) {
            return;
        }
        mTVTitle.setText(title);
    }

    //给H5页面传递native级别参数
    @Override
    public void sendParamToJs(WebView pWebView) {
        // Called from every onPageFinished; passes the device id, platform "1" and version code as
        // JSON to the bridge's init, and does nothing once the fragment has detached.
        if (mActivity == null) {
            return;
        }
        try {
            HeaderBean headerBean = new HeaderBean();
            headerBean.setImei(DeviceUuidFactory.getInstance().getDeviceUuidString());
            headerBean.setPlatform("1");
            headerBean.setVersion(AppInfoUtils.getVersionCode(mActivity));
            pWebView.loadUrl("javascript:if(typeof shangjiatongApp != \"undefined\"){" + "shangjiatongApp.init('" + new Gson().toJson(headerBean) + "')}");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openShopChatActivity(Map<String, String> chatDetail) {
        // Handshake with the shop chat is left entirely to LibraryDistribute.
        LibraryDistribute.getDistribute().executeShopHandShakeMethod(getContext(), chatDetail);

    }

    @Override
    public void openVideoRecordActivity(Map<String, String> chatDetail) {

        try {
            Class aClass = null;
            aClass = Class.forName("com.soldavik.video.ui.activity.WBRecoderaAcitivity");
            Intent intent = new Intent(getContext(), aClass);
            intent.putExtra("type", 1);
            intent.putExtra("templateId", chatDetail.get("id"));
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openFootprintActivity() {
        // Loaded by class name in the same way; if the class is absent, only a stack trace is
        // printed.
        try {
            Class aClass = null;
            aClass = Class.forName("com.soldavik.activity.trace.VisitorsFootprintActivity");
            Intent intent = new Intent(getContext(), aClass);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initBackButtonView(WebView webView, String backBtnImg, String left_right, String top, String left, String backBtnW, String backBtnH, String fetchRequestId, String actionType) {
    }

    // 判断是否显示关闭按钮
    @Override
    public void setCloseButtonVisible(Map<String, String> param) {

    }

    @Override
    public void sendLocationParamToJs(WebView webview) {
        LibraryDistribute.getDistribute().sendLocationParamToJs(getContext(), webview);
    }

    @Override
    public void sendLocationToJs(WebView webview) {
        LibraryDistribute.getDistribute().sendLocationToJs(getContext(), webview, mJsProtocolParseHelper.getFieldParameter().get("currentRequestId"));
    }

    // 页面路由
    @Override
    public void routePage(String pRoutePageName) {
        // The page name must be a fully qualified activity class name. A missing class is only
        // logged, but an undeclared activity makes startActivity throw, which is not caught here.
        try {
            Class aClass = null;
            aClass = Class.forName(pRoutePageName);
            Intent intent = new Intent(mActivity, aClass);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    // h5控制标题栏隐藏于显示
    @Override
    public void updateTitleBarVisibility(boolean show) {
        // Showing the bar also makes its background white; hiding it leaves the background
        // unchanged.
        if (null == mRLTopView) {
            return;
        }
        if (show) {
            mRLTopView.setVisibility(View.VISIBLE);
            mRLTopView.setBackgroundColor(Color.WHITE);
        } else {
            mRLTopView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否接受过来自企业of微信的结果
     */
    @Override
    public void setIsAddEnterpriseWechat(boolean pIsAddEnterpriseWechat) {

    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
        //视图显示时调用
        if (mWebView != null) {
            mWebView.loadUrl("javascript:if(typeof shangjiatongPageShow != \"undefined\" && typeof shangjiatongPageShow == \"function\"){ shangjiatongPageShow();}");
        }
    }


    @Override
    public void onStop() {
        //视图隐藏时调用
        super.onStop();
        if (mWebView != null) {
            mWebView.loadUrl("javascript:if(typeof shangjiatongPageDisappear != \"undefined\" && typeof shangjiatongPageDisappear == \"function\"){ shangjiatongPageDisappear();}");
        }
    }

    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
        if (mWebView != null) {
            mWebView.loadUrl("javascript:if(typeof shangjiatongPageScrollDisappear != \"undefined\" && typeof shangjiatongPageScrollDisappear == \"function\"){ shangjiatongPageScrollDisappear();}");
        }
        boolean activityCheck = getActivity() == null || getActivity().isFinishing()
                || getActivity().isDestroyed();
        if (activityCheck) {
            destroyOnPause();
        }
    }

    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
        unRegisterEventBus();
        destroyWebView();
    }

    public void destroyWebView() {
        // Clears history, cache and form data, then destroys the view and nulls the field, so a
        // second call finds null and does nothing.
        try {
            if (mWebView != null) {
                //清理浏览历史
                mWebView.clearHistory();
                //清理Webview缓存数据库
                mWebView.clearCache(true);
                //清理表单数据
                mWebView.clearFormData();

                destroyOnDestroy();
                mWebView = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 清除WebView
     */
    private void recycleWebView() {
        // Detaching both clients and disabling JavaScript keeps late page callbacks from reaching
        // the fragment; the cache is cleared here only below API 19.
        try {
            if (!mRecycled) {
                mRecycled = true;
                if (mWebView != null) {
                    mWebView.setWebChromeClient(null);
                    mWebView.setWebViewClient(null);
                    mWebView.getSettings().setJavaScriptEnabled(false);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        mWebView.clearCache(true);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only recycles; the view itself is destroyed later in destroyOnDestroy.
     */
    public void destroyOnPause() {
        recycleWebView();
    }

    /**
     * WebView 销毁，销毁前必须释放
     */
    public void destroyOnDestroy() {
        // Needs mWebView non-null, which destroyWebView checks. The view is removed from its
        // parent before destroy, and any Throwable from destroy is swallowed.
        recycleWebView();
        ViewGroup parent = (ViewGroup) mWebView.getParent();
        if (null != parent) {
            parent.removeView(mWebView);
        }
        try {
            mWebView.removeAllViews();
            mWebView.destroy();
        } catch (Throwable ex) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }
}
