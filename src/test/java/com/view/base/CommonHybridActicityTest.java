package com.view.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.dynamic.permission.DynamicPermissionManager;
import com.dortefen.dynamic.permission.fragment.PermissionsFragment;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.model.CookieBean;
import com.dortefen.loginsdk.ticket.impl.TicketManager;
import com.google.gson.Gson;
import com.peltavan.WebNaviBean;
import com.soldavik.R;
import com.utils.StartedActivities;

import java.net.URLEncoder;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CommonHybridActicityTest {

    /** Installs the test distribute that the page reads. */
    @Rule
    public StartedActivities activities = new StartedActivities();

    @Test
    public void pageOpenedWithUrlLoadsItInItsWebView() {
        String url = "https://m.merchant.example/activity/index.html";
        Intent intent = CommonHybridActicity.newIntent(RuntimeEnvironment.getApplication(), "活动", url, "true");

        // Created only: on resume the page calls its own JS hook, which would become the last load.
        ActivityController<CommonHybridActicity> controller = Robolectric.buildActivity(CommonHybridActicity.class, intent);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        CommonHybridActicity page = controller.create().get();
        try {
            WebView webView = page.findViewById(R.id.webView);
            assertEquals(url, shadowOf(webView).getLastLoadedUrl());
            assertEquals("活动", ((TextView) page.findViewById(R.id.tv_top_title)).getText().toString());
        } finally {
            controller.destroy();
        }
    }

    /**
     * The page's JS bridge: a wbbpchannel:// request is answered through the page's callback JS.
     * whetherShowTaskScoreDialog answers state 1 the first time in a day and 2 after that.
     */
    @Test
    public void taskScoreDialogIsOfferedOnlyOnceADay() throws Exception {
        Intent intent = CommonHybridActicity.newIntent(RuntimeEnvironment.getApplication(), "", "https://m.merchant.example/task.html");
        ActivityController<CommonHybridActicity> controller = Robolectric.buildActivity(CommonHybridActicity.class, intent);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        CommonHybridActicity page = controller.create().get();
        try {
            WebView webView = page.findViewById(R.id.webView);
            String request = "wbbpchannel://" + URLEncoder.encode(
                    "{\"function\":\"whetherShowTaskScoreDialog\",\"params\":{\"requestId\":\"r7\"}}", "utf-8");

            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
            String first = shadowOf(webView).getLastLoadedUrl();
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
            String second = shadowOf(webView).getLastLoadedUrl();

            assertTrue(first, first.contains("\"state\":\"1\"") && first.contains("\"responseId\":\"r7\""));
            assertTrue(second, second.contains("\"state\":\"2\""));
        } finally {
            controller.destroy();
        }
    }

    /** getppu: the sign-in ticket goes to a page of the ticket's own domain, not to a page of another site. */
    @Test
    public void getppuHandsTheTicketOnlyToPagesOfItsDomain() throws Exception {
        LoginSdk.register(RuntimeEnvironment.getApplication(), new LoginSdk.LoginConfig());
        TicketManager.getInstance().saveTickets(Collections.singletonList(new CookieBean(".merchant.example", "PPU", "ppu-1")));
        try {
            assertTrue(getppuAnswer("https://m.merchant.example/shop.html", "r10").contains("\"ppu\":\"ppu-1\""));

            String answer = getppuAnswer("https://outside.example/page.html", "r11");
            assertTrue(answer, answer.contains("\"responseId\":\"r11\"") && answer.contains("\"platform\":\"1\""));
            assertFalse(answer, answer.contains("ppu-1") || answer.contains("\"imei\""));
        } finally {
            TicketManager.getInstance().clearAllTickets();
        }
    }

    private static String getppuAnswer(String url, String requestId) throws Exception {
        Intent intent = CommonHybridActicity.newIntent(RuntimeEnvironment.getApplication(), "", url);
        ActivityController<CommonHybridActicity> controller = Robolectric.buildActivity(CommonHybridActicity.class, intent);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        CommonHybridActicity page = controller.create().get();
        try {
            WebView webView = page.findViewById(R.id.webView);
            String request = "wbbpchannel://" + URLEncoder.encode(
                    "{\"function\":\"getppu\",\"params\":{\"requestId\":\"" + requestId + "\"}}", "utf-8");
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
            return shadowOf(webView).getLastLoadedUrl();
        } finally {
            controller.destroy();
        }
    }

    /** A hybrid tab (BaseHybridFragment) shows the navigate buttons that its page asks for. */
    @Test
    public void tabShowsTheNavigateButtonsItsPageAsksFor() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FragmentActivity host = controller.setup().get();
        try {
            BaseHybridFragment tab = BaseHybridFragment.newInstance("FirstLevelPage", "https://m.merchant.example/tab.html", "1");
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            WebNaviBean buttons = new Gson().fromJson(
                    "{\"config\":[{\"key\":\"all\",\"text\":\"全部\"},{\"key\":\"unread\",\"text\":\"未读\"}]}", WebNaviBean.class);

            tab.initWebNavigateBtnView((WebView) tab.getView().findViewById(R.id.webView), buttons, "r8");

            RecyclerView navi = tab.getView().findViewById(R.id.rv_web_navi);
            assertEquals(View.VISIBLE, navi.getVisibility());
            assertEquals(2, navi.getAdapter().getItemCount());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** locationAuthority: the page is answered once the user has granted location in the prompt. */
    @Test
    public void locationAuthorityAnswersTheGrantGivenInThePrompt() throws Exception {
        Intent intent = CommonHybridActicity.newIntent(RuntimeEnvironment.getApplication(), "", "https://m.merchant.example/shop.html");
        ActivityController<CommonHybridActicity> controller = Robolectric.buildActivity(CommonHybridActicity.class, intent);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        CommonHybridActicity page = controller.create().get();
        try {
            WebView webView = page.findViewById(R.id.webView);
            String request = "wbbpchannel://" + URLEncoder.encode(
                    "{\"function\":\"locationAuthority\",\"params\":{\"requestId\":\"r9\"}}", "utf-8");
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);

            // the user goes on from the explanation and grants location
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PermissionsFragment prompt = (PermissionsFragment) page.getFragmentManager()
                    .findFragmentByTag("DynamicPermissionManager.PermissionsFragment");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            prompt.onRequestPermissionsResult(DynamicPermissionManager.PERMISSION_REQUEST_CODE,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});

            String answer = shadowOf(webView).getLastLoadedUrl();
            assertTrue(answer, answer.contains("\"authority\":\"1\"") && answer.contains("\"responseId\":\"r9\""));
        } finally {
            controller.destroy();
        }
    }
}
