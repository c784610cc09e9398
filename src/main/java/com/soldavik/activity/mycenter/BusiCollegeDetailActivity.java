/*
 * Shows a college detail page in a hybrid web view, reading a share URL, title and business id
 * from the launching intent. When both the URL and the title are present, the right title text
 * becomes a button that shares the page to WeChat Moments. Web content is handled through
 * onJsCall: a pay-success call is broadcast on EventBus, and a like-success call is recorded in a
 * local table keyed by user and business. onCreate turns off WebView file access, and onDestroy
 * wipes history, cache and form data before the base teardown runs.
 */
package com.soldavik.activity.mycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.db.dao.CollegeDetailIsLike;
import com.db.dao.gen.CollegeDetailIsLikeDao;
import com.db.helper.CollegeDetailIsLikeOperate;
import com.peltavan.BusinessDataBean;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.eventbus.CollegePaySuccessEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.share.WeChatApi;
import com.utils.share.WxShareTarget;
import com.utils.share.WxWebPage;
import com.view.base.BaseHybridActivity;
import com.view.sharecompview.MYSHARE_MEDIA;
import com.view.sharecompview.ShareEntity;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BusiCollegeDetailActivity extends BaseHybridActivity {
    private String shareUrl;
    private String shareTitle;
    private String businessId;
    /**
     * Intent extra keys read in onCreate. newIntent puts only "title" and "url", so an intent
     * built there carries none of these three, and the share button stays hidden.
     */
    public static final String SHAREURL = "shareUrl";
    public static final String SHARETITLE = "shareTitle";
    public static final String BUSINESSID = "businessId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shareUrl = getIntent().getStringExtra(SHAREURL);
        shareTitle = getIntent().getStringExtra(SHARETITLE);
        businessId = getIntent().getStringExtra(BUSINESSID);

        // The share button needs both values, because a WeChat web page share uses the URL as
        // target and the text as title. If either is missing, the right text view is left
        // untouched.
        if(StringUtil.isNotEmpty(shareUrl)
                && StringUtil.isNotEmpty(shareTitle)){
            mTVRight.setText("分享");
            mTVRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    LogUmengAgent.ins().log(LogUmengEnum.SXY_FX);

                    ShareEntity shareEntity=new ShareEntity();
                    shareEntity.setmTargetUrl(shareUrl);
                    shareEntity.setmTitle(shareTitle);
                    // No thumbnail is set, so the share carries only the link and the title.
                    shareEntity.setmThumb(null);

                    // The CIRCLE target together with WEIXIN_CIRCLE sends the page to the Moments
                    // timeline rather than to a single chat.
                    WeChatApi weChatApi = new WeChatApi(mContext, WxShareTarget.CIRCLE);
                    WxWebPage webPage = new WxWebPage(MYSHARE_MEDIA.WEIXIN_CIRCLE,shareEntity);
                    weChatApi.share(webPage);
                }

            });
        }

        // From Lollipop on, a WebView blocks http resources inside an https page by default. This
        // lets such pages load http pictures and media, as browsers do, but not scripts or frames.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //安全性加固
        getWebView().getSettings().setAllowFileAccess(false);
        // The two file-URL access setters exist only from API 16 on, so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            getWebView().getSettings().setAllowFileAccessFromFileURLs(false);
            getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
    }

    @Override
    public void onJsCall(BusinessDataBean companyDataBean) {
        // Putting the literal first means a null function name falls through both branches instead
        // of throwing.
        if ("courseOf58CollegePaySuccess".equals(companyDataBean.getFunction())){
            EventBus.getDefault().post(new CollegePaySuccessEvent());
        }else if ("addCollegeIsLikeSuccess".equals(companyDataBean.getFunction())){
            updateLocalIsLikeData();
        }

    }

    private void updateLocalIsLikeData() {
        // Without a business id there is no key to store a like under, so nothing is written.
        if (!StringUtil.isNotEmpty(businessId)) {
            return;
        }
        String userId = LoginClient.getUserID(this);
        // The lookup matches on both the current login user id and this business id, so likes are
        // tracked per user per page.
        ArrayList<CollegeDetailIsLike> quertIsLike = CollegeDetailIsLikeOperate.queryLimitByCondition(CollegeDetailIsLikeDao.Properties.UserId.eq(LoginClient.getUserID(this)),
                CollegeDetailIsLikeDao.Properties.BusinessId.eq(businessId));
        // A non-empty result means this user already liked the page, so a "don't like twice" toast
        // is shown and no second row is inserted. A null or empty result leads to the insert.
        if (quertIsLike != null && quertIsLike.size() != 0){
            ToastUtils.showShortToast("请勿重复点赞");
        }else {
            createLocalData(userId,businessId);
        }
    }

    private void createLocalData(String userId, String businessId) {
        CollegeDetailIsLike data = new CollegeDetailIsLike();
        data.setUserId(userId);
        data.setBusinessId(businessId);
        data.setIsLike(true);
        CollegeDetailIsLikeOperate.insert(data);
    }

    /**
     * Builds a launch intent that puts only the "title" and "url" extras.
     */
    public static Intent newIntent(Context context,String title,String url) {
        Intent intent = new Intent(context, BusiCollegeDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onDestroy() {
        // Passing true to clearCache removes disk-cached files as well as memory ones, so the next
        // detail page starts without this page's data.
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearFormData();
        super.onDestroy();
    }
}
