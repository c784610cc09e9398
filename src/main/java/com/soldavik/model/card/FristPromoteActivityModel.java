/*
 * Drives a screen that shows a promotion web page for one item inside a WebView. The owning
 * activity must call initView first so the views exist, then initData to set up the title bar and
 * read the "infoId" extra, then setListener, initWebViewContainer and initPromotePage, which
 * builds the page address from infoId and the user id and loads it. The inner WebViewClient
 * watches navigation: reaching a completion address stores the current time in preferences, may
 * post a first-success event, and closes the screen, while weixin and alipay links are handed to
 * other apps. destoryWebView releases the WebView at the end.
 */
package com.soldavik.model.card;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.soldavik.R;
import com.soldavik.activity.card.FristPromoteActivity;
import com.soldavik.sp.PromotePrefersUtil;
import com.soldavik.utils.DateUtils;
import com.utils.AppInfoUtils;
import com.utils.UserUtils;
import com.utils.eventbus.FristPromoteFirstSuccessEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.EventBus;

public class FristPromoteActivityModel extends BaseModel {

    /**
     * Owning activity, used for view lookup, reading the intent, starting other activities and
     * closing the screen through onBackPressed.
     */
    private FristPromoteActivity context;
    private TitleBar mTbTitle;
    private WebView mWebview;
    private ProgressBar mProgress;
    private View mNoView;
    private String url;
    /**
     * Item id from the launching intent; it is null when the extra is absent, and then no page is
     * loaded.
     */
    private String infoId;

    public FristPromoteActivityModel(FristPromoteActivity context) {
        this.context = context;
    }

    public void initView() {
        mTbTitle = (TitleBar)context.findViewById(R.id.tb_up_promote_title);
        mNoView = context.findViewById(R.id.view_no_internet);
        mProgress = (ProgressBar)context.findViewById(R.id.pb_progress);
        mWebview = (WebView)context.findViewById(R.id.webView_up_promote);
    }

    public void initData() {
        initTitleData();
        getData();
    }

    /**
     * 初始化标题头部数据
     */
    private void initTitleData() {
        mTbTitle.setImmersive(true);
        mTbTitle.setBackgroundColor(Color.WHITE);
        mTbTitle.setLeftImageResource(R.mipmap.title_back);
        mTbTitle.setTitle("优先推广");
        mTbTitle.setTitleColor(Color.BLACK);
        mTbTitle.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    private void getData() {
        // Must run before initPromotePage, because initUrl concatenates this value into the
        // address; a missing extra puts the text "null" into the address, but loadRechargePage
        // then skips the load.
        infoId = context.getIntent().getStringExtra("infoId");
    }

    /**
     * 设置监听事件
     */
    public void setListener() {

        mTbTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_TZ_ZDSDK_FH);
                // Back in the title bar takes the same path as the system back key, after logging
                // the click.
                context.onBackPressed();
            }
        });
    }

    /**
     * 初始化WebView容器
     */
    public void initWebViewContainer() {
        setWebViewProperty();
        //删除内置的js接口
        removeJSInterface();
    }

    /**
     * 设置WebView属性
     */
    private void setWebViewProperty() {
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setDefaultTextEncodingName("UTF-8");
        // Blocks file access so the page, which runs JavaScript, cannot read local files.
        mWebview.getSettings().setAllowFileAccess(false);
        // The two file-URL settings exist only from API 16, so older devices skip them.
        if (Build.VERSION.SDK_INT >= 16) {
            mWebview.getSettings().setAllowFileAccessFromFileURLs(false);
            mWebview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        mWebview.setWebViewClient(new BaseWebClient());
        mWebview.setWebChromeClient(new WebChromeBaseClient());
    }

    /**
     * 在 API 11 到 16 上删除 WebView 内置的js接口：
     * searchBoxJavaBridge_、accessibility、accessibilityTraversal
     */
    private void removeJSInterface() {
        // Only API 11 through 16 run this; any Throwable from the removals is just printed, so
        // WebView setup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < 17) {
            try {
                mWebview.removeJavascriptInterface("searchBoxJavaBridge_");
                mWebview.removeJavascriptInterface("accessibility");
                mWebview.removeJavascriptInterface("accessibilityTraversal");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化优先推广页面
     */
    public void initPromotePage() {
        initUrl();
        loadRechargePage();
    }

    private void initUrl() {
        url = "https://promotionplus.vip.platform.example/promotionplus/m/initpromotion?source=5&infoId=" + infoId + "&userId="
                + UserUtils.getUserId(context);
        Log.d("url", "优先推送，url：" + url);
    }

    private void loadRechargePage() {
        // With no connection the no-network view is shown, but the load below still runs whenever
        // infoId is set.
        if (!AppInfoUtils.isNetworkConnected(context)) {
            mNoView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(infoId)) {
            mWebview.loadUrl(url);
        }
    }

    /**
     * 销毁webView
     */
    public void destoryWebView() {
        // Child views are removed before destroy; after this the field is null, so no other
        // WebView method of this model may be called.
        mWebview.removeAllViews();
        mWebview.destroy();
        mWebview = null;
    }

    /**
     * 显示网页加载进度
     */
    private class WebChromeBaseClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgress.setProgress(newProgress);
            // At 100 the bar hides; any lower value makes it visible again, so a new navigation
            // shows it once more.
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
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap favicon) {
            super.onReceivedIcon(view, favicon);
        }

    }


    /**
     * 基本的WebViewClient
     */
    private class BaseWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("优先推送", "onPageFinished url：" + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("url", "优先推送1 url：" + url);
            // Returning false lets the WebView load the address itself instead of this code
            // handling it.
            if (context == null) {
                return false;
            }

            // Either of the two completion prefixes marks the promotion as done; the page is not
            // loaded, and the screen closes instead.
            if (url.startsWith("https://m.cube.platform.example/cube/m/manage/initMessage?sourceId=205000") || url.startsWith("https://mcube.platform.example/cube/m/manage/initMessage?sourceId=205000")) {
                //推广完成后跳转的页面
                String firstPromote = PromotePrefersUtil.getInstance().getFristPromote();
                // The check and the event use the previously stored value, and the new time is
                // saved only afterward, so the check never sees the time of this completion.
                if (DateUtils.isEmptyAndNotToday(firstPromote)) {
                    //通知首次推广成功
                    FristPromoteFirstSuccessEvent event = new FristPromoteFirstSuccessEvent();
                    event.setData(firstPromote);
                    EventBus.getDefault().post(event);
                }

                String time = DateUtils.getCurrentDateTime();
                PromotePrefersUtil.getInstance().saveFristPromote(time);
                context.onBackPressed();
                return true;
            } else {
                try {
                    if (!url.startsWith("weixin://") && !url.startsWith("alipay://")) {
                        return false;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception e) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            Log.d("优先推送", "onReceivedSslError");
            // Any certificate error cancels the load rather than proceeding.
            sslErrorHandler.cancel();
        }
    }

}
