/*
 * Hosts a web page inside a WebView and bridges it to native actions. The activity calls initView,
 * then initWebViewContainer, then initOrderPage. initOrderPage reads the "url" extra and loads it
 * with device and app headers. Navigations whose decoded URL starts with the bridge scheme are
 * parsed as JSON commands. The supported commands log an event, open another app, or close the
 * activity. When a page finishes loading, device info is pushed into the page's JavaScript, and
 * page progress and JS alerts are shown natively. back and destoryWebView handle history
 * navigation and teardown.
 */
package com.soldavik.model.mycenter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ixmetro.LibraryDistribute;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.soldavik.R;
import com.soldavik.activity.mycenter.BusinessActivity;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.peltavan.BusinessDataBean;
import com.peltavan.HeaderBean;
import com.utils.AppInfoUtils;
import com.utils.DeviceUuidFactory;
import com.utils.ToastUtils;
import com.utils.log.LogUmengAgent;
import com.view.base.BaseModel;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class BusinessModel extends BaseModel {
    private ProgressBar pb_progress;
    private BusinessActivity context;
    private WebView business_webView;
    private View no_internet_view;
    private String url;
    /**
     * Navigations with this scheme prefix carry a JSON command instead of a real address.
     */
    private static final String JSBRIDGE_PROTOCOL = "wbbpchannel://";
    private static final String EMPTY_STR = "";


    public BusinessModel(BusinessActivity context) {
        this.context = context;
    }

    public void initView() {
        no_internet_view = context.findViewById(R.id.view_no_internet);
        pb_progress = (ProgressBar) context.findViewById(R.id.pb_progress);
        business_webView = (WebView) context.findViewById(R.id.business_webView);

    }

    /**
     * JavaScript must stay on for the bridge commands and for the init call in onPageFinished.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    public void initWebViewContainer() {
        business_webView.getSettings().setJavaScriptEnabled(true);
        business_webView.getSettings().setDefaultTextEncodingName("UTF-8");
        business_webView.getSettings().setDomStorageEnabled(true);

        // 禁止加载本地文件
        business_webView.getSettings().setAllowFileAccess(false);

        // The settings for file access from file URLs exist only from API 16 on, so they are set
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            business_webView.getSettings().setAllowFileAccessFromFileURLs(false);
            business_webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }

        business_webView.getSettings().setAppCacheEnabled(false);
        business_webView.getSettings().setLoadsImagesAutomatically(true);
        business_webView.getSettings().setUseWideViewPort(false);
        business_webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        business_webView.setWebViewClient(new BaseWebClient());
        business_webView.setWebChromeClient(new WebChromeBaseClient());
    }

    public void initOrderPage() {
        initUrl();
        loadRechargePage();
    }

    private void initUrl() {
        url = context.getIntent().getStringExtra("url");
    }

    private void loadRechargePage() {
        // The no-internet view is shown when offline, but the page load is still attempted.
        if (!AppInfoUtils.isNetworkConnected(context)) {
            no_internet_view.setVisibility(View.VISIBLE);
        }

        Map<String, String> map = new HashMap<>();

        // If the version lookup throws, no header is added, because it is the first put. The page
        // then loads without extra headers.
        try {
            map.put("version", AppInfoUtils.getVersionCode(HyApplicationContext.getApplication()));
            map.put("58sjclientid", DeviceUuidFactory.getInstance().getDeviceUuidString());
            map.put("platform", "1");
            map.put("sjtsource", LibraryDistribute.getDistribute().getCurrentAppType(context));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The url comes from the launching intent's "url" extra, and the map is sent as extra
        // request headers.
        business_webView.loadUrl(url, map);
    }

    /**
     * The WebView is detached from its parent before it is destroyed. Setting the field to null
     * makes a second call do nothing.
     */
    public void destoryWebView() {
        if (business_webView != null) {
            ViewParent viewParent = business_webView.getParent();
            if (viewParent != null) {
                ViewGroup parent = (ViewGroup) viewParent;
                parent.removeView(business_webView);
            }
            business_webView.removeAllViews();
            business_webView.destroy();
            business_webView = null;
        }
    }

    /**
     * The back key first steps back through the page's history. Only when no history remains is
     * the key passed on to the activity's own key handling.
     */
    public boolean back(int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK && business_webView.canGoBack()) {
            business_webView.goBack();

            return true;
        }
        return context.onKeyDown(keyCode, event);
    }

    /**
     * 处理 wbbpchannel:// 桥接协议的 WebViewClient
     */
    private class BaseWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // With no activity there is nothing to act on, so the WebView handles the load itself.
            if (context == null) {
                return false;
            }
            //表示内部处理url
            try {
                // The URL is decoded first, so the JSON payload can be percent-encoded in the
                // link.
                String realUrl = URLDecoder.decode(url, "utf-8");
                if (realUrl.startsWith(JSBRIDGE_PROTOCOL)) {
                    // This replace removes every occurrence of the scheme text, not just the
                    // leading one. What remains is parsed as JSON into a function name and params.
                    String bridgeUrl = realUrl.replace(JSBRIDGE_PROTOCOL, EMPTY_STR);
                    // A payload such as {"function":"backNative"} finishes the activity.
                    // {"function":"countEvent","params":{"countName":"x"}} logs the event name x.
                    BusinessDataBean businessDataBean = new Gson().fromJson(bridgeUrl, BusinessDataBean.class);
                    if (businessDataBean == null) {
                        return true;
                    }
                    //打点
                    if ("countEvent".equals(businessDataBean.getFunction())) {
                        LogUmengAgent.ins().log(businessDataBean.getParams().get("countName"));
                    }
                    //打开微信
                    if ("openWechat".equals(businessDataBean.getFunction())) {
                        // The other app is launched at its launcher activity only when the
                        // installed check passes. Otherwise the user gets a toast.
                        if (AppInfoUtils.isWeixinAvilible(context)) {
                            Intent intent = new Intent();
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            context.startActivity(intent);
                        } else {
                            ToastUtils.showToast("您的手机没有安装微信，请安装");
                        }
                    }

                    //返回前一页
                    if ("backNative".equals(businessDataBean.getFunction())) {
                        context.finish();
                    }
                    // Every bridge URL is consumed, including an unknown function name, so the
                    // WebView never tries to load the bridge scheme.
                    return true;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return true;
            }
            // Non-bridge URLs, and decode failures, go to the default handling, so the WebView
            // loads them normally.
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * 页面加载完成后把设备头信息传给页面的JS
         *
         * @param view
         * @param url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                HeaderBean headerBean = new HeaderBean();
                headerBean.setImei(DeviceUuidFactory.getInstance().getDeviceUuidString());
                headerBean.setPlatform("1");
                headerBean.setVersion(AppInfoUtils.getVersionCode(HyApplicationContext.getApplication()));
                // Sends the device id, platform "1" and app version as a JSON string into the
                // page's shangjiatongApp.init function. The JSON is wrapped in single quotes as a
                // JS string literal.
                view.loadUrl("javascript:shangjiatongApp.init('" + new Gson().toJson(headerBean) + "')");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            super.onPageFinished(view, url);
        }
    }

    private class WebChromeBaseClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            pb_progress.setProgress(newProgress);
            // The bar hides at 100 percent and reappears for any lower value, so a new navigation
            // shows it again.
            if (newProgress == 100) {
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
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    WmdaAgent.onDialogClick(dialog, which);
                    result.confirm();
                }
            });
            // The dialog cannot be dismissed without OK, so result.confirm always runs and the
            // page's alert call is released.
            builder.setCancelable(false);
            builder.create();
            builder.show();
            // Returning true tells the WebView that the alert was handled natively, so it shows no
            // default dialog of its own.
            return true;
        }
    }
}
