/*
 * Shows a web page in a WebView under a configurable top bar and turns how the page ends into a
 * login result passed to CtgAuth.setLoginResult. onCreate reads the secret, target URL and header
 * style from the launching Intent. initViews then builds the top bar, a progress bar and a
 * JavaScript-enabled WebView. loadWebUrl loads the URL only when it has the fixed https prefix.
 * Page callbacks keep currentPageUrl current, and the bridge method loginSuccess checks it before
 * decrypting the page's payload and finishing. Back steps through WebView history, and finishes
 * with code -7002 only when no history is left.
 */
package cn.com.chinatelecom.gateway.lib.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.com.chinatelecom.gateway.R;
import cn.com.chinatelecom.gateway.lib.auth.CtgAuth;
import cn.com.chinatelecom.gateway.lib.utils.AuthResultUtils;
import cn.com.chinatelecom.gateway.lib.utils.ResultMessages;
import cn.com.chinatelecom.gateway.lib.model.AuthResultBean;
import cn.com.chinatelecom.gateway.lib.model.AuthResultModel;

import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONObject;

public class WebviewActivity extends Activity {
    private static final String TAG = WebviewActivity.class.getSimpleName();
    private Context context;
    private LinearLayout rootLayout = null;
    private WebView webView = null;
    private ProgressBar progressBar;
    /**
     * Key passed to AuthResultUtils.decryptResult when the page reports a login; it stays null if
     * the Intent has no "appSecret" extra.
     */
    private String appSecret = null;

    private String requestUrl; //请求页面地址
    /**
     * Written by WebViewClient callbacks and read by the JavaScript bridge, whose methods WebView
     * calls on a background thread, so volatile makes the latest URL visible there.
     */
    private volatile String currentPageUrl; //当前加载的页面地址

    //样式配置
    private Boolean headerStyleDefault; //标题是否显示默认样式
    private Boolean showHeaderRight; //标题右侧是否显示自定义的内容
    private int headerBackgroundResId; //标题背景
    private int headerBackResId; //标题左侧返回背景
    private String headerTitle; //页面标题内容
    private int headerTitleColor;//页面标题颜色
    private float headerTitleSize;//页面标题字体大小
    private String headerRightTitle; //标题右侧文字的内容
    private int headerRightTitleColor;//标题右侧文字的内容颜色
    private float headerRightTitleSize;//标题右侧文字的内容大小

    /**
     * 顶部公共控件
     */
    private TopBarView topBar;
    /**
     * 创建自定义顶部公共控件
     */
    private TopBarView createTopBar(Context context, int headerBackgroundResId, int headerBackResId,
                                              String headerTitle, int headerTitleColor, float headerTitleSize) {
        // Builds a header with no right-side text: the right title is set to an empty string, and
        // no right click callback is attached.
        TopBarView topBar = new TopBarView(context);
        topBar.setTopLeftClickCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WebviewActivity.this.onBackPressed();
            }
        });
        topBar.setTopHeadBackgroundResource(headerBackgroundResId);
        topBar.setTopLeftBackgroundResource(headerBackResId);

        /** 设置标题 */
        topBar.setTopTitleText(headerTitle);
        topBar.setTopTitleTextSize(headerTitleSize);
        topBar.setTopTitleTextColor(headerTitleColor);
        topBar.setTopRightTitleText("");

        return topBar;
    }

    /**
     * 创建带右标题顶部公共控件
     */
    private TopBarView createTopBarWithRightTitle(Context context, int headerBackgroundResId, int headerBackResId,
                                         String headerTitle, int headerTitleColor, float headerTitleSize,
                                         String headerRightTitle, int headerRightTitleColor, float headerRightTitleSize,
                                         View.OnClickListener headerRightTitleClickListener) {
        TopBarView topBar = new TopBarView(context);
        topBar.setTopLeftClickCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WebviewActivity.this.onBackPressed();
            }
        });
        topBar.setTopHeadBackgroundResource(headerBackgroundResId);
        topBar.setTopLeftBackgroundResource(headerBackResId);

        /** 设置标题 */
        topBar.setTopTitleText(headerTitle);
        topBar.setTopTitleTextSize(headerTitleSize);
        topBar.setTopTitleTextColor(headerTitleColor);
        topBar.setTopRightTitleText(headerRightTitle);
        topBar.setTopRightTitleTextSize(headerRightTitleSize);
        topBar.setTopRightTitleColor(headerRightTitleColor);
        topBar.setTopRightTitleClickCallback(headerRightTitleClickListener);
        return topBar;
    }

    /**
     * Fixed header used when isTopHeaderStyleDefault is true or absent. Title, sizes and colors
     * are hard-coded, and no background resources are set, so TopBarView keeps whatever it uses by
     * default.
     */
    private TopBarView createDefaultTopBar(Context context, View.OnClickListener headerRightClickCallback) {
        TopBarView topBar = new TopBarView(context);
        topBar.setTopLeftClickCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WebviewActivity.this.onBackPressed();
            }
        });

        /** 设置标题 */
        topBar.setTopTitleText("示例应用");
        topBar.setTopTitleTextSize(20);
        topBar.setTopTitleTextColor(context.getResources().getColor(R.color.black));
        topBar.setTopRightTitleText("账号密码登录");
        topBar.setTopRightTitleTextSize(14);
        topBar.setTopRightTitleColor(context.getResources().getColor(R.color.headerRightTitleTextColor));
        topBar.setTopRightTitleClickCallback(headerRightClickCallback);
        return topBar;
    }

    @Override
    public void onBackPressed() {
        // Each back press first walks the page history. For example, after the start page
        // redirects twice, two presses go back before a third one finishes the activity.
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
        } else {
            // The error code is turned into a result model with its message from ResultMessages
            // before being reported.
            finishWithCode(-7002);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(rootLayout);
        context = this;

        // When the activity was started without an Intent, all header fields keep their Java
        // defaults. headerStyleDefault then stays a null Boolean.
        Intent intent = getIntent();
        if (intent != null) {
            appSecret = intent.getStringExtra("appSecret");
            requestUrl = intent.getStringExtra("requestWebviewUrl");

            // Missing extras fall back to the defaults given here: default header style on and
            // right title off.
            headerStyleDefault = intent.getBooleanExtra("isTopHeaderStyleDefault",true);
            showHeaderRight = intent.getBooleanExtra("isShowHeaderRight",false);
            // Int and float extras default to the field's current value, which is 0 on a fresh
            // instance.
            headerBackgroundResId = intent.getIntExtra("headerBackgroundResId", headerBackgroundResId);
            headerBackResId = intent.getIntExtra("headerBackBackgroundResId", headerBackResId);
            headerTitle = intent.getStringExtra("headerTitleText");
            headerTitleColor = intent.getIntExtra("headerTitleTextColor", headerTitleColor);
            headerTitleSize = intent.getFloatExtra("headerTitleTextSize", headerTitleSize);

            headerRightTitle = intent.getStringExtra("headerRightTitleText");
            headerRightTitleColor = intent.getIntExtra("headerRightTitleTextColor", headerRightTitleColor);
            headerRightTitleSize = intent.getFloatExtra("headerRightTitleTextSize", headerRightTitleSize);
        }

        // Any exception while building views is only printed. loadWebUrl still runs, and it loads
        // nothing if webView was never created.
        try {
            initViews(rootLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadWebUrl();
    }

    /**
     * 加载页面URL进行验证
     */
    private void loadWebUrl() {
        if (null != webView && isAuthPageUrl(requestUrl)) {
            webView.loadUrl(requestUrl);
        }
    }

    private static boolean isAuthPageUrl(String url) {
        // The prefix match is case-sensitive and includes the scheme and trailing slash.
        return !TextUtils.isEmpty(url) && url.startsWith("https://open.e.189.cn/");
    }

    /**
     * 组件初始化
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initViews(final LinearLayout layout) {
        webView = new WebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Color.alpha(0) is 0, a fully transparent color, so the root layout shows through until
        // onPageFinished paints it white.
        webView.setBackgroundColor(Color.alpha(0));
        webView.setVerticalScrollBarEnabled(false);

        // Unboxing headerStyleDefault here throws if it is null. The caller in onCreate catches
        // that, leaving the WebView created but not added to the layout.
        if (headerStyleDefault) {
            this.topBar = createDefaultTopBar(WebviewActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Both right-title callbacks finish first and then report a null result with
                    // the flag true. finishWithResult and finishWithCode report with the flag
                    // false instead.
                    WebviewActivity.this.finish();
                    CtgAuth.setLoginResult(null, true);
                }
            });
        } else {
            if (showHeaderRight) {
                this.topBar = createTopBarWithRightTitle(WebviewActivity.this, headerBackgroundResId ,
                        headerBackResId, headerTitle, headerTitleColor, headerTitleSize,
                        headerRightTitle, headerRightTitleColor, headerRightTitleSize,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WmdaAgent.onViewClick(v);
                                WebviewActivity.this.finish();
                                CtgAuth.setLoginResult(null, true);
                            }
                        });
            } else {
                this.topBar = createTopBar(WebviewActivity.this, headerBackgroundResId ,
                        headerBackResId, headerTitle, headerTitleColor, headerTitleSize);
            }
        }
        // The add order fixes the vertical stacking: top bar, then progress bar, then WebView
        // filling the rest.
        layout.addView(topBar);

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        try {
            progressBar.setIndeterminate(false);
            progressBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.ctasdk_progress_bar_gradient));
            // Height is a fixed 7 pixels, not density-scaled. If styling fails, the bar is never
            // added, but it stays referenced and its visibility is still updated.
            progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 7));
            layout.addView(progressBar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        layout.addView(webView);

        WebSettings mWebSettings = webView.getSettings();
        // 此处防止字体过大
        if (Build.VERSION.SDK_INT >= 14) {
            mWebSettings.setTextZoom(100);
        }
        // 5.0允许HTTP与HTTPS混用
        if (Build.VERSION.SDK_INT >= 21) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 防止由于开启远程文件访问，引起的恶意文件攻击
        mWebSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= 16) {
            mWebSettings.setAllowFileAccessFromFileURLs(false);
            mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setJavaScriptEnabled(true);
        // Page script reaches the bridge as window.JSKitOnClient, for example
        // window.JSKitOnClient.loginSuccess(payload).
        webView.addJavascriptInterface(new JSKitOnClient(), "JSKitOnClient");
        // 防止跨站脚本攻击漏洞
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Set again on finish so that, after redirects, the bridge sees the final URL of
                // the loaded page.
                currentPageUrl = url;
                if (null != progressBar) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                layout.setBackgroundColor(Color.WHITE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Updated as soon as a navigation starts, so a bridge call during the load of a
                // page without the prefix is already rejected.
                currentPageUrl = url;
            }

            // Every link and redirect, whatever its scheme or host, loads in this WebView. The URL
            // check that guards results is done in loginSuccess against currentPageUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                view.loadUrl(url);
                // 相应完成返回true
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // view.getUrl() is null before the first load, so early progress events are
                // ignored. At 100 the bar hides, and otherwise it shows the percentage, e.g. 40
                // fills 40 of the default 100 max.
                if (null != view && null != view.getUrl() && null != progressBar) {
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                        // postInvalidate is used because it is allowed from any thread.
                        progressBar.postInvalidate();
                    }
                }
            }
        });
    }

    /**
     * Inner class, so its methods read the activity's currentPageUrl and appSecret directly.
     */
    class JSKitOnClient {
        @JavascriptInterface
        public String getClassName() {
            return "JSKitOnClient";
        }

        @JavascriptInterface
        public void loginSuccess(String retString) {
            // A call from a page without the prefix, or before any page has started loading,
            // returns without finishing or reporting anything.
            if (!isAuthPageUrl(currentPageUrl)) {
                return;
            }
            AuthResultBean authResultBean = null;
            JSONObject retJson = null;
            // An empty or null payload skips decryption, and a failed decrypt that yields null
            // skips parsing. Either way toResultModel gets a null bean and the activity still
            // finishes with that model.
            if (!TextUtils.isEmpty(retString)){
                retJson = AuthResultUtils.decryptResult(retString, appSecret);
            }
            if (null != retJson) {
                authResultBean = AuthResultUtils.parseResultBean(retJson);
            }
            AuthResultModel authResultModel = AuthResultUtils.toResultModel(authResultBean);
            finishWithResult(authResultModel);
        }
    }

    private void finishWithResult(AuthResultModel authResultModel) {
        // finish only schedules the activity to close, so the result is reported while it is still
        // finishing.
        finish();
        CtgAuth.setLoginResult(authResultModel, false);
    }

    private void finishWithCode(int errorCode) {
        finish();
        // A new model carries only the code and its message. Other fields are left at their
        // defaults.
        AuthResultModel resultModel = new AuthResultModel();
        resultModel.result = errorCode;
        resultModel.msg = ResultMessages.getMessage(errorCode);
        CtgAuth.setLoginResult(resultModel,false);
    }

    @Override
    protected void onDestroy() {
        // Removing the root's children first detaches the WebView before it is hidden and
        // destroyed. Errors are printed so super.onDestroy is always reached.
        try {
	        if (null != rootLayout) {
	            rootLayout.removeAllViews();
	        }
	        if (null != webView) {
	            webView.setVisibility(View.GONE);
	            webView.removeAllViews();
	            webView.destroy();
	        }
        } catch (Exception e) {
        	e.printStackTrace();
        }
        super.onDestroy();
    }
}
