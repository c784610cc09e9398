package com.galsavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.soldavik.R;
import com.telnetor.sdk.logic.recharge.RechargeActivity;
import com.telnetor.sdk.order.Order;
import com.telnetor.stub.PayBackendStandIn;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.view.base.CommonHybridActicity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

/**
 * The pay helper as the hybrid pages' pay protocol calls it: a wbbpchannel:// request opens the pay SDK's
 * recharge with the helper's order, and the result goes back to the page. The payment backend's stand-in
 * answers every order unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaySdkUtilTest {

    @Rule
    public StartedActivities activities = new StartedActivities();

    private final PayBackendStandIn backend = new PayBackendStandIn();
    private ActivityController<CommonHybridActicity> controller;
    private CommonHybridActicity page;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        backend.start();
        Intent intent = CommonHybridActicity.newIntent(RuntimeEnvironment.getApplication(), "", "https://m.merchant.example/recharge.html");
        // Created only: on resume the page calls its own JS hook, which would become the last load.
        controller = Robolectric.buildActivity(CommonHybridActicity.class, intent);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        page = controller.create().get();
        webView = page.findViewById(R.id.webView);
    }

    @After
    public void tearDown() {
        controller.destroy();
        backend.stop();
    }

    /** The page sends a protocol request; returns the order of the recharge screen it opens. */
    private Intent send(String request) throws Exception {
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "wbbpchannel://" + URLEncoder.encode(request, "utf-8"));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Runs the recharge screen until the backend's refusal shows, and closes it with its "完成" button. */
    private static void refuse(Intent recharge) throws Exception {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, recharge).setup().get();
        View failView = activity.findViewById(com.telnetor.sdk.R.id.pay58sdk_recharge_fail_view);
        MainLooperWaits.until(() -> failView.getVisibility() == View.VISIBLE);
        ((ViewGroup) failView).getChildAt(2).performClick();
    }

    @Test
    public void aRechargeWithoutOrderIsNamedByItsTypeAndItsResultGoesBackToThePage() throws Exception {
        Intent recharge = send("{\"function\":\"noOrderRecharge\",\"params\":"
                + "{\"requestId\":\"r5\",\"payType\":\"1\",\"orderMoney\":\"50\"}}");

        Order order = (Order) recharge.getSerializableExtra("order");
        assertEquals("示例余额充值", order.getParameter("productName"));
        assertEquals("示例余额充值", order.getParameter("productDesc"));
        assertEquals("50.0", order.getParameter("orderMoney"));
        assertEquals("1", order.getParameter("accountType"));
        assertEquals("200", recharge.getStringExtra("balance_type"));

        refuse(recharge);

        String js = shadowOf(webView).getLastLoadedUrl();
        assertTrue(js, js.contains("\"Pay58ResultCode\":\"-1\"") && js.contains("\"responseId\":\"r5\""));
    }

    @Test
    public void theOrderPayProtocolCallsThePagesFailureFunctionWhenThePaymentFails() throws Exception {
        Intent recharge = send("{\"function\":\"callPaySdk\",\"params\":{\"balanceType\":\"300\",\"isMoneyEditable\":\"0\","
                + "\"productName\":\"推广币\",\"orderMoney\":\"20\",\"payType\":\"5\",\"merId\":\"m1\",\"orderId\":\"o9\","
                + "\"paySuccess\":\"onPaid()\",\"payFail\":\"onPayFailed()\"}}");

        Order order = (Order) recharge.getSerializableExtra("order");
        assertEquals("o9", order.getParameter("orderId"));
        assertEquals("20", order.getParameter("orderMoney"));
        assertEquals("m1", order.getParameter("merid"));
        assertEquals("300", recharge.getStringExtra("balance_type"));

        refuse(recharge);

        assertEquals("javascript:onPayFailed()", shadowOf(webView).getLastLoadedUrl());
    }
}
