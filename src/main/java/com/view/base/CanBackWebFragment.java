/*
 * Hosts a web page inside a fragment and bridges it to native code. On the first onActivityCreated
 * it binds views, configures the WebView, registers on the EventBus, reads the url, title-bar and
 * level arguments, seeds cookies and loads the page with common headers. JsProtocolParseHelper
 * parses page requests and calls back into this fragment's JsParseCallBack methods, which change
 * the title bar, right-side buttons, navigation strip or floating back button. Results go back to
 * the page as JSON inside javascript: URLs that call shangjiatongApp._dispatchMessageFromNative.
 * Lifecycle callbacks invoke optional page hooks, and the WebView is stripped on pause when the
 * activity is finishing, then destroyed in onDestroy.
 */
package com.view.base;

import android.Manifest;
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
import com.base.OnBackPressedHandler;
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
import com.utils.GlideUtils;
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
import com.utils.router.HyPageRouterUtils;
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
 * Implements JsParseCallBack so the protocol helper can drive this fragment's UI. Implements
 * OnBackPressedHandler so a back press first walks the WebView history.
 */
public class CanBackWebFragment extends Fragment implements JsParseCallBack, OnBackPressedHandler {
    /**
     * Matched in onRequestPermissionsResult, where a granted result places a direct call to the
     * number taken from mUrl.
     */
    private static final int REQUEST_CODE_CALL_PHONE = 6;
    /**
     * Request code for the Lollipop-and-later file chooser, shared by onShowFileChooser and
     * onActivityResult, which hands the picked Uri[] back through uploadMessage.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Request code for the legacy single-Uri openFileChooser overloads; the result is delivered
     * through mUploadMessage.
     */
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * Only this request code makes addPermissByPermissionList do anything; it leads to the contact
     * picker.
     */
    private static final int REQUEST_CODE_PERMISS_CONTACT = 2381;
    private static final int REQUEST_CODE_START_CONTACT = 2385;

    /**
     * Inflated once and reused. onCreateView returns the same view while this field is non-null,
     * and onDetach clears it so the next attach inflates a fresh layout.
     */
    protected View rootView;
    /**
     * Filled by setContentView just before inflation, so an override of setContentView can swap
     * the layout.
     */
    protected int layoutResID;
    /**
     * Gates the one-time setup in onActivityCreated. onDetach sets it back to true so a
     * re-attached fragment rebuilds everything.
     */
    private boolean isFirstCreated = true;
    /**
     * Set in onAttach and nulled in onDetach; callbacks that may arrive late check it for null
     * before touching the UI.
     */
    protected Activity mActivity;

    private RelativeLayout mRLTopView;
    private ImageView mTVLeft;
    private ImageView mIVLeft;
    private TextView mTVTitle;
    protected TextView mTVRight;
    protected ImageView mIVRight;
    private RecyclerView rv_web_navi;
    private WebNaviAdapter webNaviAdapter = null;
    protected View mNoInternetView;
    protected LinearLayout mSetUpNetwork;
    protected Button mRefreshNetwork;

    protected WebView mWebView;
    protected ProgressBar mProgress;
    protected ImageView mIvBackButton;
    /**
     * Applied to both setAllowFileAccessFromFileURLs and setAllowUniversalAccessFromFileURLs, so
     * pages loaded from file URLs get neither kind of cross-origin access.
     */
    private boolean isAllowUniversalAccessFromFileURL = false;
    /**
     * Last keyboard state reported to the page. It makes the keyboard listener notify JS only on a
     * hidden-to-shown or shown-to-hidden transition, not on every layout pass.
     */
    private boolean softKeyBoardIsShow = false;
    protected JsProtocolParseHelper mJsProtocolParseHelper;

    protected LinearLayout ll_view_top;

    /**
     * Pending callback from onShowFileChooser. It must receive exactly one value, either a Uri[]
     * or null, before it is dropped; otherwise the page's file input stays blocked.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Pending single-Uri callback from the legacy openFileChooser overloads; onActivityResult
     * answers it once and then clears it.
     */
    private ValueCallback<Uri> mUploadMessage;

    /**
     * All arguments travel as strings. level "FirstLevelPage" marks a first-level page, and
     * isShowTitleBar "0" hides the native title bar.
     */
    public static CanBackWebFragment newInstance(String level, String url, String isShowTitleBar) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("isShowTitleBar", isShowTitleBar);
        bundle.putString("level", level);
        CanBackWebFragment fragment = new CanBackWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * openWebCache is stored as a string and later read with Boolean.parseBoolean, so only "true"
     * in any letter case gives true.
     */
    public static CanBackWebFragment newInstance(String level, String url, String isShowTitleBar, String openWebCache) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("isShowTitleBar", isShowTitleBar);
        bundle.putString("level", level);
        bundle.putString("openWebCache", openWebCache);
        CanBackWebFragment fragment = new CanBackWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String mUrl;
    /**
     * Default for when no arguments exist. initData overwrites it with the bundle value, which
     * becomes null if the key is missing; null is then treated like "show the title bar".
     */
    private String isShowTitleBar = "0";
    /**
     * Makes recycleWebView run its body only once, whether it is reached from onPause or from
     * onDestroy.
     */
    private boolean mRecycled = false;
    private String level = "OtherLevelPage"; // 默认不是一级页面
    private boolean openWebCache = false; //是否打开webView cache

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for callbacks and dialogs that need an Activity rather than a plain Context.
        this.mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached root view on later calls keeps the WebView and its loaded page
        // alive when the fragment's view is re-created.
        if (rootView == null) {
            setContentView();
            rootView = inflater.inflate(layoutResID, container, false);
        }
        return rootView;
    }

    /**
     * 布局文件,在initView方法前执行
     */
    public void setContentView() {
        this.layoutResID = R.layout.fragment_can_back_web;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters. initView must run first because initViewConfig configures mWebView,
        // initData sets title-bar visibility and loads the URL, and initListener wires the buttons
        // it found.
        if (isFirstCreated) {
            initView();
            initViewConfig();
            registerEventBus();
            initData();
            initListener();
            isFirstCreated = false;
        }
    }

    protected void initView() {
        // Every lookup goes through rootView, so this method depends on onCreateView having
        // inflated it.
        mRLTopView = rootView.findViewById(R.id.view_top_titlebar);
        ll_view_top = rootView.findViewById(R.id.ll_view_top);

        mIVLeft = mRLTopView.findViewById(R.id.iv_top_back);
        mTVLeft = mRLTopView.findViewById(R.id.tv_top_other);
        mTVTitle = mRLTopView.findViewById(R.id.tv_top_title);
        // One line, ellipsized at the end and sized to 8 ems, so long page titles cannot push the
        // right-side buttons away.
        mTVTitle.setLines(1);
        mTVTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTVTitle.setEms(8);
        mTVRight = mRLTopView.findViewById(R.id.tv_top_right);
        mIVRight = mRLTopView.findViewById(R.id.iv_top_right);

        mNoInternetView = rootView.findViewById(R.id.view_no_internet);
        mRefreshNetwork = mNoInternetView.findViewById(R.id.btn_refresh_network);
        mSetUpNetwork = mNoInternetView.findViewById(R.id.ll_set_up_network);
        mWebView = rootView.findViewById(R.id.webView);

        mProgress = rootView.findViewById(R.id.pb_progress);
        mIvBackButton = rootView.findViewById(R.id.iv_back_button);

        // The helper is created after mWebView is found because it is bound to that WebView and to
        // this fragment as its callback target.
        mJsProtocolParseHelper = new JsProtocolParseHelper(mActivity, this, mWebView);
    }

    protected void initViewConfig() {
        // The left back icon and the left text are always hidden in this fragment; navigation
        // relies on mIvBackButton or on handleOnBackPressed instead.
        mIVLeft.setVisibility(View.GONE);
        mTVLeft.setVisibility(View.GONE);
        initWebViewContainer();
    }

    protected void initData() {
        // With no arguments, mUrl stays null and the title-bar fields keep their defaults, but
        // cookies are still synced and loadRechargePage still runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUrl = bundle.getString("url");
            isShowTitleBar = bundle.getString("isShowTitleBar");
            level = bundle.getString("level");
            // Boolean.parseBoolean returns false for null, so the one-argument-shorter newInstance
            // leaves openWebCache false.
            openWebCache = Boolean.parseBoolean(bundle.getString("openWebCache"));

            // On a first-level page, isShowTitleBar "0" hides mRLTopView and shows ll_view_top
            // instead; any other value does the reverse. On other pages only mRLTopView is
            // toggled. For example, level "OtherLevelPage" with "1" shows mRLTopView and leaves
            // ll_view_top as the layout defines it.
            if (!TextUtils.isEmpty(level) && "FirstLevelPage".equals(level)) {
                if (!TextUtils.isEmpty(isShowTitleBar) && "0".equals(isShowTitleBar)) {
                    if (mRLTopView != null) {
                        mRLTopView.setVisibility(View.GONE);
                    }
                    if (ll_view_top != null) {
                        ll_view_top.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mRLTopView != null) {
                        mRLTopView.setVisibility(View.VISIBLE);
                    }
                    if (ll_view_top != null) {
                        ll_view_top.setVisibility(View.GONE);
                    }
                }

            } else {
                if (!TextUtils.isEmpty(isShowTitleBar) && "0".equals(isShowTitleBar)) {
                    if (mRLTopView != null) {
                        mRLTopView.setVisibility(View.GONE);
                    }
                } else {
                    if (mRLTopView != null) {
                        mRLTopView.setVisibility(View.VISIBLE);
                    }
                }

            }

        }
        // Cookies are written before the first load so that the initial request already carries
        // them.
        syncCookie();
        loadRechargePage();
    }

    protected void initListener() {
        // The retry button reloads the original mUrl with the common headers, and does so only
        // when a connection exists; offline taps do nothing. onPageFinished then decides which
        // view is visible.
        mRefreshNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (AppInfoUtils.isNetworkConnected(mActivity)) {
                    Map<String, String> headerMap = getHttpHeaderMap();
                    mWebView.loadUrl(mUrl, headerMap);
                }
            }
        });
        mSetUpNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Opens a network-setup page, whose URL LibraryDistribute resolves from the key
                // FLUTTER_SETUP_NETWORK.
                LibraryDistribute.getDistribute().gotoFlutterPage(mActivity, LibraryDistribute.getDistribute().getFlutterUrl(mActivity, "FLUTTER_SETUP_NETWORK"), null);

            }
        });

        // 监听键盘弹出和收缩
        new KeyboardChangeListener(mActivity).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // The keyboard listener can fire after onDetach has nulled mActivity, so it
                // returns early then.
                if (mActivity == null) return;
                int naviagetionbarHeight = KeyboardChangeListener.getNavigationBarHeight(mActivity);

                // The hidden height is the decor view height minus the bottom of the visible
                // frame. With a decor of 2340, a navigation bar of 126 and a visible bottom of
                // 2214, it is 126, equal to the bar, so the keyboard counts as hidden. A visible
                // bottom of 1400 gives 940, so the keyboard counts as shown and 940 is reported.
                int contentViewTop = mActivity.getWindow().getDecorView().getHeight();

                Rect r = new Rect();
                /**decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。

                 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。*/
                mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                //计算出被遮挡部分的高度
                int displayHight = contentViewTop - r.bottom;
                //获取屏幕的变化
                if (displayHight == naviagetionbarHeight) {
                    // Only a change from shown to hidden is sent, with height 0; repeated layout
                    // passes in the same state send nothing.
                    if (softKeyBoardIsShow) {
                        softKeyBoardIsShow = false;
                        Log.i("getViewTreeObserver", "软键盘隐藏");
                        sendKeyBoardStateToJs(false, 0);
                        //隐藏键盘逻辑
                    }
                } else {
                    //如果不相等，说明键盘弹出了
                    if (!softKeyBoardIsShow) {
                        // Only a change from hidden to shown is sent, and the report includes the
                        // obscured height in pixels.
                        softKeyBoardIsShow = true;
                        Log.i("getViewTreeObserver", "软键盘显示");
                        sendKeyBoardStateToJs(true, displayHight);
                    }

                }
            }
        });
    }

    // 如果页面有cookie的话 他会通过webview的cookie传到后台，
    // 如果没有，下面会同步cookie 有安卓的cookie信息传到后台也能获取到
    private void syncCookie() {
        // Any failure, such as a missing login ticket or app type, is swallowed, so the page still
        // loads, perhaps with only some of these cookies set.
        try {
            CookieSyncManager.createInstance(getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Session cookies are dropped first, so the values set below replace any left over
            // from an earlier page in this process.
            cookieManager.removeSessionCookie();
            // Each call stores one name=value pair on the same domain: version code, device id,
            // platform 1, the login ticket and the current app type. The header map carries the
            // version, device id, platform and app type again.
            cookieManager.setCookie(".merchant.example", "v=" + AppInfoUtils.getVersionCode(getContext()));
            cookieManager.setCookie(".merchant.example", "58sjclientid=" + DeviceUuidFactory.getInstance().getDeviceUuidString());
            cookieManager.setCookie(".merchant.example", "platform=1");
            cookieManager.setCookie(".merchant.example", "ppu=" + LoginClient.getTicket(getContext(), ".merchant.example", "PPU"));
            cookieManager.setCookie(".merchant.example", "sjtsource=" + LibraryDistribute.getDistribute().getCurrentAppType(getContext()));
            // Flushes the cookies to storage so the WebView's first request can read them, which
            // matters on older Android versions where CookieSyncManager is still needed.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
        }

    }

    public void initWebViewContainer() {
        // JavaScript must be on because every native-to-page message in this class is a
        // javascript: URL.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        // Appends a fixed token to the WebView's default user agent, so requests from this
        // container differ from those of a plain browser.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + "58shangjiatong");

        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        // These two setters exist only from API 16; older devices keep the platform defaults.
        if (Build.VERSION.SDK_INT >= 16) {
            mWebView.getSettings().setAllowFileAccessFromFileURLs(isAllowUniversalAccessFromFileURL);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(isAllowUniversalAccessFromFileURL);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21, HTTP subresources are never loaded into an HTTPS page.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // JELLY_BEAN_MR2 is API 18, so LOAD_NO_CACHE applies from API 19 up, and every load goes
        // to the network; older devices keep the default cache mode.
        if (Build.VERSION_CODES.JELLY_BEAN_MR2 < Build.VERSION.SDK_INT) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        mWebView.getSettings().setAllowFileAccess(true);//允许访问file
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//js脚本打开页面
        // These clients feed the fragment's UI: progress, title, alerts, file choosing,
        // geolocation prompts, dial links and the network check when a page finishes.
        mWebView.setWebViewClient(new BaseWebClient());

        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        mWebView.setWebChromeClient(new WebChromeBaseClient());

        // A failure while attaching the long-press listener is only logged, so WebView setup still
        // completes.
        try {
            setOnLongListener(mWebView);
        } catch (Exception e) {
            Log.e(BaseHybridActivity.class.getSimpleName(), "webview设置长按事件异常" + e.getMessage());
        }
    }

    /**
     * 设置长按图片保存图片
     *
     * @param webView
     */
    protected void setOnLongListener(final WebView webView) {
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    // Only image hits, plain or inside a link, start the flow. Storage permissions
                    // are requested first, and the save dialog appears only if both are granted.
                    WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

                        String[] permissions = new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        };
                        HyPermissionManager.requestPermission(getActivity(), permissions, new HyPermissionRequestCallback() {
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
                // Returning false leaves the long press unconsumed, so the WebView's default
                // long-press handling still runs.
                return false;
            }
        });
    }

    /**
     * Asks for confirmation, then downloads on a new thread because BitmapUtil fetches over the
     * network. Both success callbacks post back to the UI thread. The method always returns true.
     */
    private boolean savePic(final WebView.HitTestResult hitTestResult) {
        //弹框
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("提示");
        builder.setMessage("保存图片到本地");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                WmdaAgent.onDialogClick(dialogInterface, i);
                // For the IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE hits that lead here, getExtra holds
                // the image URL.
                String picUrl = hitTestResult.getExtra();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtil.saveImageByUrl(picUrl, new BitmapUtil.SaveImageListener() {
                            @Override
                            public void onSaveSuccess(File file) {
                                // The download can finish after the fragment detached; in that
                                // case nothing is shown.
                                if (mActivity == null) return;
                                mActivity.runOnUiThread(() -> {
                                    // The media-scanner broadcast makes the saved file visible to
                                    // gallery apps; the Uri overload does the same for content
                                    // Uris.
                                    mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                });
                            }

                            @Override
                            public void onSaveSuccess(Uri uri) {
                                if (mActivity == null) return;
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
            public void onClick(DialogInterface dialogInterface, int i) {
                WmdaAgent.onDialogClick(dialogInterface, i);
            }
        });
        builder.create().show();
        return true;
    }

    private void registerEventBus() {
        // Called once per first creation in onActivityCreated and paired with the unregister in
        // onDestroy; it enables the refreshPage, reloadFirstPage and callbackJs subscribers.
        EventBus.getDefault().register(this);
    }

    private void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }


    protected Map<String, String> getHttpHeaderMap() {
        // Builds the headers sent with every loadUrl of mUrl.
        Map<String, String> headerMap = new HashMap();
        // The version lookup comes first, so if it throws NameNotFoundException, no later entries
        // are added and an empty map is returned.
        try {
            // 请求网络中添加的公共参数，设置到head中，目前有
            headerMap.put("version", AppInfoUtils.getVersionCode(getContext()));
            headerMap.put("58sjclientid", DeviceUuidFactory.getInstance().getDeviceUuidString());
            headerMap.put("platform", "1");
            headerMap.put("sjtsource", LibraryDistribute.getDistribute().getCurrentAppType(getContext()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return headerMap;
    }

    private void loadRechargePage() {
        // Offline, the no-internet view is shown, but the load is still attempted; onPageFinished
        // later sets the final visibility of both views.
        if (!AppInfoUtils.isNetworkConnected(getContext())) {
            mNoInternetView.setVisibility(View.VISIBLE);
        }
        Map<String, String> headerMap = getHttpHeaderMap();
        if (mWebView != null) {
            mWebView.loadUrl(mUrl, headerMap);
        }

        Log.e("loadRechargePage -- ", mUrl);
    }


    /**
     * 软键盘状态的改变-----可以获取键盘高度
     *
     * @param isShow
     */
    private void sendKeyBoardStateToJs(boolean isShow, int displayHight) {
        try {
            // The page must first have stored a callback id under onKeyBoardStateChangeId in the
            // helper's field parameters; without one, nothing is sent.
            if (mWebView != null && !TextUtils.isEmpty((CharSequence) mJsProtocolParseHelper.getFieldParameter().get("onKeyBoardStateChangeId"))) {
                // The message keys are responseId, height as a decimal string and isShow as "1" or
                // "0". For example, showing with 940 yields height "940" and isShow "1".
                Map map = new HashMap();
                map.put("responseId", mJsProtocolParseHelper.getFieldParameter().get("onKeyBoardStateChangeId"));
                map.put("height", "" + displayHight);
                if (isShow) {
                    map.put("isShow", "1");
                } else {
                    map.put("isShow", "0");
                }
                String data = new Gson().toJson(map);
                Log.d("sendKeyBoardStateToJs", data);
                // The typeof guard makes pages without shangjiatongApp ignore the call. The JSON
                // sits inside a single-quoted JS string.
                mWebView.loadUrl("javascript:if(typeof shangjiatongApp != \"undefined\"){shangjiatongApp._dispatchMessageFromNative('" + data + "')}");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resetting these makes a later attach inflate a fresh view and run the one-time setup
        // again.
        rootView = null;
        isFirstCreated = true;
        mActivity = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array comes from an interrupted request and is ignored.
        if (grantResults.length == 0) return;
        if (requestCode == REQUEST_CODE_CALL_PHONE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // The number comes from mUrl with the wtai prefix rewritten to tel:, and
                    // ACTION_CALL dials immediately. The resolveActivity check skips startActivity
                    // when no app can handle it.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(mUrl.replace("wtai://wp/mc;","tel:")));
                    if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } catch (SecurityException e) {
                }
            } else {
                ToastUtils.showShortToast("您禁止了拨打电话权限");
            }
        }
    }

    /**
     * 权限没有提升到知道不在提示的时候
     *
     * @param permission
     */
    public void dealwithPermiss(final Activity context, String permission) {
        // If the system would still show a rationale, nothing happens here. Otherwise a dialog
        // offers to open this app's settings page, where permissions can be granted by hand.
        if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
            return;
        } else {
            new AlertDialog
                    .Builder(mActivity)
                    .setTitle("操作提示")
                    .setMessage("注意：当前缺少必要权限！\n" +
                            "请点击“设置”-“权限”-打开所需权限\n" +
                            "最后点击两次后退按钮，即可返回")
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WmdaAgent.onDialogClick(dialog, which);
                            // ACTION_APPLICATION_DETAILS_SETTINGS with a package: Uri opens the
                            // system details page for this app's package.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package",
                                    context.getApplicationContext()
                                            .getPackageName(), null);
                            intent.setData(uri);
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WmdaAgent.onDialogClick(dialog, which);
                            Toast.makeText(mActivity, "取消操作", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The face-verify SDK sees the result first; if it consumed the result, neither the helper
        // nor the file-chooser callbacks see it.
        if (WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data)) {
            return;
        }
        if (mJsProtocolParseHelper == null) return;
        // The helper receives every remaining result, including the contact pick, before the
        // file-chooser cases below.
        mJsProtocolParseHelper.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FILECHOOSER_RESULTCODE:
                if (null == mUploadMessage) return;
                // A cancelled pick or a missing Intent still delivers null, so the page's file
                // input is released rather than left waiting.
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null
                        : data.getData();
                mUploadMessage.onReceiveValue(result);
                // Clearing the callback stops a later result from delivering to it a second time.
                mUploadMessage = null;
                break;
            case REQUEST_SELECT_FILE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (uploadMessage == null) return;
                    // parseResult turns the result code and Intent into a Uri[], or null on
                    // cancel. This path runs only on API 21 and up, where onShowFileChooser sets
                    // uploadMessage.
                    uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    uploadMessage = null;
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage(CreditRefreshEvent event) {
        if (event != null && event.getData() != null) {
            String type = event.getData().toString();
            if (mWebView != null) {
                switch (type) {
                    case "shopDynamic":
                    case "shopInfo":
                    case "subAccountMana":
                    case "postGoods":
                        Log.d("javascript", "shangjiatongApp.refresh(" + type + ")");
                        mWebView.loadUrl("javascript:if(typeof shangjiatongApp != \"undefined\"){shangjiatongApp.refresh('" + type + "')}");
                        break;
                    case "shangjiatongPublishTabClick":
                        Log.d("javascript", "shangjiatongApp.refresh(" + type + ")");
                        mWebView.loadUrl("javascript:if(typeof shangjiatongPublishTabClick != \"undefined\" && typeof shangjiatongPublishTabClick == \"function\"){ shangjiatongPublishTabClick();}");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadFirstPage(SReloadEvent event) {
        String tabUrl = event.getTabUrl();
        if (!TextUtils.isEmpty(tabUrl) && mUrl.equals(tabUrl)) {
            loadRechargePage();
        }
    }

    private class WebChromeBaseClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, final String title) {
            // setTitle is posted to the UI thread; if the fragment has detached, the title is
            // dropped.
            super.onReceivedTitle(view, title);
            if (mActivity != null) {
                mActivity.runOnUiThread(() -> setTitle(title));
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden at 100 and shown for any other value, so each new navigation makes
            // it reappear.
            mProgress.setProgress(newProgress);
            if (newProgress == 100) {
                mProgress.setVisibility(View.GONE);
            } else {
                if (mProgress.getVisibility() != View.VISIBLE) {
                    mProgress.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The dialog cannot be cancelled, so OK is the only way out, and it confirms the
            // JsResult the page is blocked on. Returning true tells the WebView the alert was
            // handled.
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
         * These openFileChooser overloads are not part of the public API; older WebView versions
         * call them by signature before API 21. All of them store mUploadMessage and launch a
         * generic GET_CONTENT chooser for any type.
         */
        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType,mActivity)) {
                return;
            }
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

            // The face-verify SDK may take over for video capture; it then owns filePathCallback,
            // and true is returned.
            if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(mWebView, filePathCallback, mActivity, fileChooserParams)) {
                return true;
            }
            // A still-pending earlier callback is answered with null first, so it cannot hang once
            // a new one replaces it.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            uploadMessage = filePathCallback;

            // createIntent builds a picker from the page's accept types and multiple-selection
            // flag.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE);
            } catch (ActivityNotFoundException e) {
                // When no app can pick files, the callback is dropped without a value and false is
                // returned to the WebView.
                uploadMessage = null;
                Toast.makeText(getContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType,mActivity)) {
                return;
            }

            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        /**
         * Unlike the other overloads, this one-argument form skips the face-verify check.
         */
        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        /**
         * 定位的请求权限
         *
         * @param origin
         * @param callback
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {

            // The origin is put in the message so the user sees which site is asking.
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("位置信息");
            builder.setMessage(origin + "允许获取您的地理位置信息吗？")
                    .setCancelable(true).setPositiveButton("允许",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Both buttons pass retain=true, so the WebView remembers the allow or
                            // deny choice for that origin and does not prompt again.
                            WmdaAgent.onDialogClick(dialog, id);
                            // origin, allow, remember
                            callback.invoke(origin, true, true);
                        }
                    }).setNegativeButton("不允许",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            WmdaAgent.onDialogClick(dialog, id);
                            // origin, allow, remember
                            callback.invoke(origin, false, true);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    private class BaseWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("BaseHybridFragment", "shouldOverrideUrlLoading url:" + url);
            // tel: and wtai: links open the dialer through checkCallPhonePermission. The URL is
            // then still passed to the helper, whose return value decides whether the WebView
            // loads it.
            if (url.startsWith("tel:")) {
                checkCallPhonePermission(Uri.parse(url));
            }  else if (url.startsWith("wtai:")) {
                checkCallPhonePermission(Uri.parse(url.replace("wtai://wp/mc;", "tel:")));
            }
            return mJsProtocolParseHelper.baseProtocolOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            // The connection is checked when each page finishes, and the no-internet view and the
            // WebView are swapped to match; the init parameters are then sent to the page.
            if (AppInfoUtils.isNetworkConnected(getContext())) {
                mNoInternetView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            } else {
                mNoInternetView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }
            sendParamToJs(view);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load, so pages with certificate problems do not display.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The request-based overload forwards to the URL-based one, which returns the default
            // response, so every request reaches the network unchanged.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * 渲染进程结束（崩溃或被系统结束）时，移除并销毁当前WebView
         *
         * @param view
         * @param detail
         * @return
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // 崩溃，或系统原因的结束，比如 手动 杀死进程或者内存不足时会回收进程；返回false会使应用退出
            if (mWebView != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                // Removing the WebView from its parent before destroy detaches it from the layout.
                // Returning true keeps the process running after the renderer dies.
                mWebView.destroy();
            }
            return true;
        }

    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Log.i("onDownloadStart", "url=" + url + ",MODEL= " + Build.MODEL);
            // For one specific device model, matched by Build.MODEL, the download URL opens in a
            // named browser activity. All other devices use a generic ACTION_VIEW, and a missing
            // handler is only logged.
            if ("vivo X20A".equals(Build.MODEL)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("onDownloadStart", "no activity for " + url);
                }
            } else {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("onDownloadStart", "no activity for " + url);
                }
            }
        }
    }

    /**
     * 将参数传送到js端
     *
     * @param view
     */
    @Override
    public void sendParamToJs(final WebView view) {
        // Sends shangjiatongApp.init a JSON HeaderBean holding the device id, platform "1" and
        // version code. It runs after every finished page and is skipped once the fragment has
        // detached.
        if (mActivity == null) return;
        try {
            HeaderBean headerBean = new HeaderBean();
            headerBean.setImei(DeviceUuidFactory.getInstance().getDeviceUuidString());
            headerBean.setPlatform("1");
            headerBean.setVersion(AppInfoUtils.getVersionCode(mActivity));
            view.loadUrl("javascript:if(typeof shangjiatongApp != \"undefined\"){shangjiatongApp.init('" + new Gson().toJson(headerBean) + "')}");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkCallPhonePermission(Uri parse) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. Nothing happens when no app resolves the Intent or the fragment has no context.
        if (getContext() == null) return;
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(parse);
        if (callIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(callIntent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callbackJs(CallBackJS event) {
        Log.d("javascript", "REQUEST_CODE_OPEN_WECHAT");

        Map map = new HashMap();
        map.put("cUid", mJsProtocolParseHelper.getFieldParameter().get("cUid"));
        map.put("bUid", UserUtils.getUserId(getContext()));
        map.put("startTime", mJsProtocolParseHelper.getFieldParameter().get("cUidChatStartTime"));
        map.put("endTime", System.currentTimeMillis() + "");
        callBackJs(mWebView, mJsProtocolParseHelper.getFieldParameter().get("currentRequestId"), map);
    }

    @Override
    public void callBackJs(WebView webview, String param, Map data) {
        try {
            if (data != null) {
                data.put("responseId", param);
            } else {
                data = new HashMap();
                data.put("responseId", param);
            }
            String dataStr = new Gson().toJson(data);
            Log.e("BaseWebClient", "callBackJs: " + dataStr);
            webview.loadUrl("javascript:if(typeof shangjiatongApp != \"undefined\"){shangjiatongApp._dispatchMessageFromNative('" + dataStr + "')}");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 权限管理
     *
     * @param activity
     * @param permissionsList
     * @param requestCode
     */
    @Override
    public void addPermissByPermissionList(final Activity activity, final String[] permissionsList, int requestCode) {
        // Other request codes are ignored. For the contact code, the picker opens at once if all
        // permissions are held; otherwise it opens after they are granted, and a denial shows a
        // dialog styled for that permission.
        if (requestCode == REQUEST_CODE_PERMISS_CONTACT) {

            PermissionsResultAction action = new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    showContacts();
                }

                @Override
                public void onDenied(String permission) {
                    PermissionsDialog permissionsDialog = new PermissionsDialog(activity,
                            PermissionsDialog.PermissionsStyle.getStyleByPermission(permission));
                    permissionsDialog.show();
                }
            };
            if (PermissionsManager.getInstance().hasAllPermissions(activity, permissionsList)) {
                showContacts();
            } else {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, permissionsList, action);
            }
        }
    }

    private void showContacts() {
        // The pick result returns through onActivityResult under REQUEST_CODE_START_CONTACT and is
        // passed to the helper there.
        Intent startContactListIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(startContactListIntent, REQUEST_CODE_START_CONTACT);
    }

    /**
     * 是否添加微信企业
     *
     * @param isAddEnterpriseWechat
     */
    @Override
    public void setIsAddEnterpriseWechat(boolean isAddEnterpriseWechat) {
    }

    private List rightTitleList;
    private Map rightTitleMap;


    @Override
    public void initTopRightView(WebView webview, List extendsList, String param) {
        // The first item decides the look: without an icon its text is shown, and with one the
        // icon is loaded with Glide. A tap sends that item's key when the list holds one item, and
        // otherwise opens a popup listing all items. An empty or null list hides both views.
        if (mTVRight == null) return;
        rightTitleList = extendsList;
        if (rightTitleList != null && rightTitleList.size() > 0) {
            rightTitleMap = (Map) rightTitleList.get(0);
            if (TextUtils.isEmpty((String) rightTitleMap.get("icon"))) {
                mTVRight.setVisibility(View.VISIBLE);
                mTVRight.setText((String) rightTitleMap.get("text"));
                mIVRight.setVisibility(View.GONE);

                mTVRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        // The list size is read at tap time, so a caller that changes the list
                        // afterwards changes which branch runs.
                        if (extendsList.size() == 1) {

                            Map data = new HashMap();
                            data.put("key", (String) rightTitleMap.get("key"));
                            callBackJs(webview, param, data);
                        } else {
                            showRightPopupWindow(mTVRight, param);
                        }
                    }
                });
            } else {
                mTVRight.setVisibility(View.GONE);
                mIVRight.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load((String) rightTitleMap.get("icon")).into(mIVRight);
                mIVRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (extendsList.size() == 1) {

                            Map data = new HashMap();
                            data.put("key", (String) rightTitleMap.get("key"));
                            callBackJs(webview, param, data);
                        } else {
                            showRightPopupWindow(mIVRight, param);
                        }
                    }
                });
            }
        } else {
            mTVRight.setVisibility(View.GONE);
            mIVRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void initWebNavigateBtnView(WebView webView, WebNaviBean naviBean, String requestId) {
        // Nothing happens while the navigation RecyclerView is null.
        if (rv_web_navi == null) return;

        if (naviBean != null) {
            final List<WebNaviBean.ConfigDTO> webNaviList = naviBean.getConfig();
            if (webNaviList != null && webNaviList.size() > 0) {
                rv_web_navi.setVisibility(View.VISIBLE);

                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
                mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rv_web_navi.setLayoutManager(mLinearLayoutManager);
                // Each call builds a new horizontal adapter. A tap sends the tapped item's key
                // back under requestId.
                webNaviAdapter = new WebNaviAdapter(mActivity, webNaviList);
                rv_web_navi.setAdapter(webNaviAdapter);

                //点击导航按钮时把对应的key回传给js
                webNaviAdapter.setOnItemClickListener(new WebNaviAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        WebNaviBean.ConfigDTO configDTO = webNaviList.get(position);
                        if (configDTO != null) {
                            Map map = new HashMap();
                            map.put("key", configDTO.getKey());
                            callBackJs(webView, requestId, map);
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


    /**
     * 是否显示返回按钮
     * 0 不显示  1 显示
     */
    @Override
    public void initBackButtonView(WebView webView, String showBackButton, String buttonUrl, String topMargin,
                                   String leftMargin, String buttonWidth, String buttonHeight, String clickType, String clickUrl) {
        // Only "1" shows the button. Margins and size are parsed as integers and applied as raw
        // pixels, and each pair is applied only when both of its values are present. For example,
        // topMargin "40" and leftMargin "20" give a 40 px top margin and a 20 px left margin.
        if (!TextUtils.isEmpty(showBackButton) && showBackButton.equals("1")) {
            mIvBackButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(buttonUrl)) {
                GlideUtils.loadNetworkImage(getContext(), mIvBackButton,buttonUrl);
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBackButton.getLayoutParams();
            if (!TextUtils.isEmpty(topMargin) && !TextUtils.isEmpty(leftMargin)) {
                int top = Integer.parseInt(topMargin);
                int left = Integer.parseInt(leftMargin);
                layoutParams.topMargin = top;
                layoutParams.leftMargin = left;
            }
            if (!TextUtils.isEmpty(buttonWidth) && !TextUtils.isEmpty(buttonHeight)) {
                int width = Integer.parseInt(buttonWidth);
                int height = Integer.parseInt(buttonHeight);
                layoutParams.width = width;
                layoutParams.height = height;
            }
            mIvBackButton.setLayoutParams(layoutParams);

            mIvBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // clickType "jump" routes to clickUrl and does nothing if that is empty. Any
                    // other type steps back in the WebView history, then falls back to the
                    // activity's back press.
                    if (!TextUtils.isEmpty(clickType) && clickType.equals("jump")) {
                        if (!TextUtils.isEmpty(clickUrl)) {
                            HyPageRouterUtils.openPageByUrl(view.getContext(), clickUrl, new HashMap<>());
                        }
                    } else {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            // Skips the back press while the activity is finishing or destroyed.
                            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                                getActivity().onBackPressed();
                            }
                        }
                    }
                }
            });
        } else {
            mIvBackButton.setVisibility(View.GONE);
        }
    }

    private PopupWindow mPopupWindow;

    public void showRightPopupWindow(final View view, String param) {
        // The popup and its adapter are built on the first call only. Later calls reuse them, so
        // the item list and param are the ones passed at that time.
        if (mPopupWindow == null) {
            View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.base_brid_popup_window, null);
            RecyclerView rcv_root = inflate.findViewById(R.id.rcv_root);
            rcv_root.setLayoutManager(new LinearLayoutManager(mActivity));
            rcv_root.setHasFixedSize(true);
            rcv_root.setAdapter(new PopUpAdapter(mActivity, rightTitleList, param, new PopUpAdapter.OnClickListener() {
                @Override
                public void onClick(View v, Map<String, String> map, String param) {
                    if (mPopupWindow != null && (mPopupWindow.isShowing())) {
                        mPopupWindow.dismiss();
                    }
                    callBackJs(mWebView, param, map);
                }
            }));
            // The popup is 110 dp wide and focusable, so a touch outside or a back press dismisses
            // it.
            mPopupWindow = new PopupWindow(inflate, DpPxUtil.dip2px(view.getContext(), 110), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setOutsideTouchable(true);
        }
        mPopupWindow.showAsDropDown(view, DpPxUtil.dip2px(view.getContext(), 0), DpPxUtil.dip2px(view.getContext(), 0));
    }

    @Override
    public void setTVRightButton(Map<String, String> configMap) {

    }

    @Override
    public void setCloseButtonVisible(Map<String, String> configMap) {

    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(String title) {
        // Page titles can arrive before initView or after views are released; they are then
        // dropped.
        if (mTVTitle == null) return;
        mTVTitle.setText(title);
    }

    /**
     * 显示或隐藏titlebar
     *
     * @param isNeedShow
     */
    @Override
    public void updateTitleBarVisibility(boolean isNeedShow) {
        if (mRLTopView == null) return;
        // Showing the bar also forces a white background.
        if (isNeedShow) {
            mRLTopView.setVisibility(View.VISIBLE);
            mRLTopView.setBackgroundColor(Color.WHITE);
        } else {
            mRLTopView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
        if (mWebView != null) {
            // Calls the page's optional shangjiatongPageShow hook. onStop and onPause call their
            // own hooks in the same guarded way.
            mWebView.loadUrl("javascript:if(typeof shangjiatongPageShow != \"undefined\" && typeof shangjiatongPageShow == \"function\"){ shangjiatongPageShow();}");
        }
    }

    @Override
    public void onStop() {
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
        // When the activity is finishing, the WebView is stripped during pause instead of waiting
        // for onDestroy.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            destroyOnPause();
        }
    }

    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
        // Unregistering first keeps events from reaching a WebView that is being destroyed.
        unRegisterEventBus();
        destroyWebView();
    }

    public void destroyWebView() {
        try {
            if (mWebView != null) {
                // History, cache and form data are cleared before the WebView is destroyed. The
                // field is then nulled so that later callbacks see null and skip their work.
                mWebView.clearHistory();
                mWebView.clearCache(true);
                mWebView.clearFormData();
                destroyOnDestroy();
                mWebView = null;
            }
        } catch (Exception e) {
        }
    }

    private void recycleWebView() {
        try {
            // One-shot teardown: it detaches both clients and turns JavaScript off. The extra
            // cache clear applies only below API 19.
            if (!mRecycled) {
                mRecycled = true;
                if (mWebView != null) {
                    mWebView.setWebChromeClient(null);
                    mWebView.setWebViewClient(null);
                    mWebView.getSettings().setJavaScriptEnabled(false);
                    if (Build.VERSION.SDK_INT < 19) {
                        mWebView.clearCache(true);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void destroyOnPause() {
        recycleWebView();
    }

    public void destroyOnDestroy() {
        // recycleWebView does nothing here if onPause already ran it. The view is then removed
        // from its parent before destroy, and any Throwable from destroy is swallowed.
        recycleWebView();
        //释放WebView资源
        ViewGroup parent = (ViewGroup) mWebView.getParent();
        if (parent != null) {
            parent.removeView(mWebView);
        }
        try {
            mWebView.removeAllViews();
            mWebView.destroy();
        } catch (Throwable ex) {
        }
    }

    @Override
    public boolean handleOnBackPressed() {

        // Consumes the back press while the WebView has history; returning false lets the host
        // handle it.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void back() {

    }

    @Override
    public void routePage(String className) {
        // Resolves the activity class by name at runtime; an unknown name is only logged.
        try {
            Class<?> cls = Class.forName(className);
            startActivity(new Intent(mActivity, cls));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void sendLocationToJs(WebView webview) {
        // Replies under the currentRequestId the helper stored for the location request.
        LibraryDistribute.getDistribute().sendLocationToJs(getContext(), webview, mJsProtocolParseHelper.getFieldParameter().get("currentRequestId"));
    }

    @Override
    public void sendLocationParamToJs(WebView webview) {
        LibraryDistribute.getDistribute().sendLocationParamToJs(getContext(), webview);
    }

    @Override
    public void openFootprintActivity() {
        try {
            // Resolved by name at runtime, so a missing class only logs and nothing is started.
            Class<?> cls = Class.forName("com.soldavik.activity.trace.VisitorsFootprintActivity");
            startActivity(new Intent(getContext(), cls));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openVideoRecordActivity(Map<String, String> chatDetail) {
        try {
            Class<?> cls = Class.forName("com.soldavik.video.ui.activity.WBRecoderaAcitivity");
            Intent intent = new Intent(getContext(), cls);
            intent.putExtra("type", 1);
            // Launches the recorder with type 1 and the templateId taken from the map's "id"
            // entry.
            intent.putExtra("templateId", chatDetail.get("id"));
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开聊天
     */
    @Override
    public void openShopChatActivity(Map<String, String> chatDetail) {
        LibraryDistribute.getDistribute().executeShopHandShakeMethod(getContext(), chatDetail);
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

    @Override
    public void onJsCall(BusinessDataBean businessDataBean) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
