/*
 * Shows the post-publishing web page in a hybrid container with its title bar shown. getExtraData
 * points the container at the page for the locally stored city id. overrideUrlLoading watches
 * navigation, and when the page reaches the publish-success path it opens the native success
 * screen and closes itself.
 */
package com.soldavik.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.peltavan.BusinessDataBean;
import com.utils.SpUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseHybridActivity;
import com.dortefen.huangye.route.annotation.RouterPage;

@RouterPage(key = "mPublish")
public class PostInfoActivity extends BaseHybridActivity {

    @Override
    protected void getExtraData() {
        super.getExtraData();
        String localCityId = SpUtils.getLocalCityId(this);
        // The stored local city id is passed as the cityid query parameter.
        String weburl = "https://p.m.merchant.example/hy/hyindex/?cityid="  + localCityId;
        isTitleBarShow = true;
        mTitle = "发布帖子";
        mUrl = weburl;
    }

    @Override
    public void onJsCall(BusinessDataBean bean) {
    }

    @Override
    protected boolean overrideUrlLoading(WebView view, String url) {
        Log.e("PostInfoActivity", "url:" + url + ",webview:" + webView);
        //监听到跳转到发布成功页后 开启发布成功页面
        if (view != null && url.contains("p.m.merchant.example/hy/postsuccess/")) {
            LogUmengAgent.ins().log(LogUmengEnum.FB_FBCG_FH);
            startActivity(new Intent(this, PostInfoSuccessActivity.class));
            mContext.finish();
            // Returning true stops the web view from loading the success page itself.
            return true;
        }
        return super.overrideUrlLoading(view, url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("PostInfoActivity","url:"+mUrl);
    }
}
