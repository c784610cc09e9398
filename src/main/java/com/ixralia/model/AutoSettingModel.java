package com.ixralia.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixmetro.LibraryDistribute;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peltavan.BusinessDataBean;
import com.peltavan.HeaderBean;
import com.utils.AppInfoUtils;
import com.utils.DeviceUuidFactory;
import com.utils.ToastUtils;
import com.utils.log.LogUmengAgent;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class AutoSettingModel extends BaseModel {
    /**
     * This activity serves as the source of the views, the dialog context, and the screen that
     * finish() closes.
     */
    private Activity context;
    private TitleBar tb_auto_setting;
    private WebView auto_webView;
    private String url;
    /**
     * Shared by initSettingDialog and destoryWebView so that an open exit prompt can be dismissed
     * on teardown.
     */
    private CommonDialog mAlertDialog;

    public AutoSettingModel(Activity context) {
        this.context = context;
    }
    public void initView(){
        tb_auto_setting = (TitleBar) context.findViewById(R.id.tb_auto_setting);
        auto_webView = (WebView) context.findViewById(R.id.auto_webView);
    }
    public void initTitleData(){
        tb_auto_setting.setImmersive(true);
        tb_auto_setting.setBackgroundColor(Color.WHITE);
        tb_auto_setting.setLeftImageResource(R.mipmap.title_back);
        tb_auto_setting.setTitle("自定义设置");
        tb_auto_setting.setTitleColor(Color.BLACK);
        tb_auto_setting.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                context.onBackPressed();
            }
        });
        tb_auto_setting.setDividerColor(Color.parseColor("#DFE0E1"));
    }
    public void initWebViewContainer(){
        // JavaScript must be on for the page and for the init call injected in onPageFinished.
        // File access is switched off.
        auto_webView.getSettings().setJavaScriptEnabled(true);
        auto_webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        auto_webView.getSettings().setAllowFileAccess(false);
        // The two file-URL settings only exist from API 16, hence the version guard.
        if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN){
            auto_webView.getSettings().setAllowFileAccessFromFileURLs(false);
            auto_webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        auto_webView.setWebViewClient(new BaseWebClient());
        auto_webView.setWebChromeClient(new WebChromeBaseClient());
    }
    private class WebChromeBaseClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {

            // Returning true means the app shows the alert itself, so the page waits until result
            // is confirmed.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message);

            builder.setPositiveButton(android.R.string.ok,
                    new AlertDialog.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WmdaAgent.onDialogClick(dialog, which);
                            // 不调用 result.confirm() 时，web 端 alert 之后的逻辑不会继续
                            result.confirm();
                        }

                    });

            // With cancelling disabled, OK is the only way out, so the page's alert always gets
            // confirmed.
            builder.setCancelable(false);
            builder.create();
            builder.show();

            return true;
        }
    }
    private class BaseWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //zb://back
            if (TextUtils.equals("zb://back", url)) {
                context.finish();
                return true;
            }

            try {
                // The whole URL is percent-decoded first, so encoded JSON after the prefix becomes
                // parseable text.
                String decodedUrl = URLDecoder.decode(url, "utf-8");
                if (decodedUrl.startsWith("wbbpchannel://")) {
                    // replace removes every occurrence of the prefix, not only the leading one.
                    String jsonStr = decodedUrl.replace("wbbpchannel://", "");
                    Gson gson = new Gson();
                    BusinessDataBean bean = gson.fromJson(jsonStr, BusinessDataBean.class);
                    // Gson returns null for empty input, so a bare prefix is swallowed without any
                    // action.
                    if (bean == null) {
                        return true;
                    }
                    // Each function name is checked on its own. Unknown names do nothing, but the
                    // URL is still consumed by the return true below.
                    if ("countEvent".equals(bean.getFunction())) {
                        // Logs the "countName" entry from the command's params map.
                        LogUmengAgent.ins().log(bean.getParams().get("countName"));
                    }
                    if ("openWechat".equals(bean.getFunction())) {
                        // If the app is installed, its launcher activity starts in a new task;
                        // otherwise a toast asks the user to install it.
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
                    if ("backNative".equals(bean.getFunction())) {
                        context.finish();
                    }
                    return true;
                }
            } catch (UnsupportedEncodingException e) {
                // A decoding failure falls through to the default handling below.
                e.printStackTrace();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Malformed JSON is consumed so the WebView does not try to load the custom URL.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                HeaderBean headerBean = new HeaderBean();
                headerBean.setImei(DeviceUuidFactory.getInstance().getDeviceUuidString());
                // Platform "1" matches the header sent in loadAutoSettingPage.
                headerBean.setPlatform("1");
                headerBean.setVersion(AppInfoUtils.getVersionCode(LibraryDistribute.getDistribute().getApplication()));
                Gson gson = new Gson();
                // The JSON is passed to the page as a single-quoted string. This runs after every
                // page finish, including later navigations.
                view.loadUrl("javascript:shangjiatongApp.init('"+ gson.toJson(headerBean) +"')");
            } catch (PackageManager.NameNotFoundException e) {
                // If the version lookup fails, the init call is skipped for that page.
                e.printStackTrace();
            }
        }
    }
    public void initAUtoSetting(){
        initUrl();
        loadAutoSettingPage();
    }
    private void initUrl(){
        // Fixed address of the settings page; it is set just before each load.
        url = "https://api.example/api/business/setting";
    }
    private void loadAutoSettingPage(){
        Map<String,String> headMap = new HashMap<>();
        try {

            // The version is read first, so if that lookup throws, none of the later headers are
            // added and the page loads with an empty header map.
            headMap.put("version",AppInfoUtils.getVersionCode(LibraryDistribute.getDistribute().getApplication()));
            headMap.put("58sjclientid",DeviceUuidFactory.getInstance().getDeviceUuidString());
            headMap.put("platform","1");
            headMap.put("sjtsource",LibraryDistribute.getDistribute().getCurrentAppType(context));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        auto_webView.loadUrl(url,headMap);
    }
    public void destoryWebView(){
        // The view is detached from its parent before destroy. Setting the field to null makes a
        // second call skip this block.
        if (auto_webView!=null){
            ViewParent parent = auto_webView.getParent();
            if(parent != null){
                ((ViewGroup)parent).removeView(auto_webView);
            }
            auto_webView.removeAllViews();
            auto_webView.clearHistory();
            auto_webView.clearCache(true);
            auto_webView.clearFormData();
            auto_webView.destroy();
            auto_webView = null;
        }
        // Dismissing here stops the prompt from outliving the activity's window.
        if(mAlertDialog != null  && mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }
    }
    public void initSettingDialog(){
        // Any prompt already on screen is closed first, so repeated calls show only one.
        if(mAlertDialog != null && mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }
        mAlertDialog = new CommonDialog(context);
        // Only the two buttons can close the prompt; back presses and outside touches are ignored.
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setContent("确定要退出自定义设置么");
        mAlertDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                // Confirming closes the prompt and then the activity. Cancelling only closes the
                // prompt.
                mAlertDialog.dismiss();
                context.finish();
            }

            @Override
            public void onDialogClickCancel() {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }
}
