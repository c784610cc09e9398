package com.soldavik.activity.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixmetro.LibraryDistribute;
import com.peltavan.RouterCommonBean;
import com.soldavik.R;
import com.soldavik.application.AppDistribute;
import com.utils.MerchantRouter;
import com.utils.SpUtils;
import com.utils.StartedActivities;
import com.utils.TestLibraryDistribute;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Posting an info (the "mPublish" jump of the pages' router): the publish page opens on the
 * merchant's local city, and the page's post-success link leads to the success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PostInfoActivityTest {

    /** Installs the test distribute that the page reads. */
    @Rule
    public StartedActivities activities = new StartedActivities();

    @Test
    public void publishJumpOpensThePublishPageOfTheLocalCityAndItsSuccessLinkOpensTheSuccessScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SpUtils.setLocalCityId(host, "37");
        RouterCommonBean bean = new RouterCommonBean();
        bean.setJumpType("2");
        bean.setSymbol("mPublish");
        bean.setUrl("https://m.merchant.example/other.html");

        // The app's own distribute makes the jump; the page then runs on the test one.
        LibraryDistribute.setDistribute(new AppDistribute());
        try {
            MerchantRouter.getInstance().jump(host, bean);
        } finally {
            TestLibraryDistribute.install();
        }
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(PostInfoActivity.class.getName(), opened.getComponent().getClassName());

        // Created only: on resume the page calls its own JS hook, which would become the last load.
        ActivityController<PostInfoActivity> controller = Robolectric.buildActivity(PostInfoActivity.class, opened);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        PostInfoActivity page = controller.create().get();
        try {
            WebView webView = page.findViewById(R.id.webView);
            assertEquals("https://p.m.merchant.example/hy/hyindex/?cityid=37", shadowOf(webView).getLastLoadedUrl());
            assertEquals("发布帖子", ((TextView) page.findViewById(R.id.tv_top_title)).getText().toString());

            assertTrue(shadowOf(webView).getWebViewClient()
                    .shouldOverrideUrlLoading(webView, "https://p.m.merchant.example/hy/postsuccess/?infoId=9"));
            Intent success = shadowOf(page).getNextStartedActivity();
            assertEquals(PostInfoSuccessActivity.class.getName(), success.getComponent().getClassName());
            assertTrue(page.isFinishing());
        } finally {
            controller.destroy();
        }
    }
}
