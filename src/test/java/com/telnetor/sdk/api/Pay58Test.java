package com.telnetor.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telnetor.sdk.R;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.logic.pay.PayActivity;
import com.telnetor.sdk.order.Order;
import com.telnetor.stub.PayBackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Pay58Test {

    private final PayBackendStandIn backend = new PayBackendStandIn();
    private PayResult received;

    @Before
    public void setUp() throws Exception {
        backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Order orderFromInput(String orderId, String money, String product) {
        Order order = new Order();
        order.setParameter(Order.ORDER_ID, orderId);
        order.setParameter(Order.ORDER_MONEY, money);
        order.setParameter(Order.PRODUCT_NAME, product);
        order.setParameter(Order.MER_ID, "m-1");
        order.setParameter(Order.BUY_ACCOUNT_ID, "u-1");
        return order;
    }

    private Intent startPay(Order order) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Pay58.getInstance().pay58(host, order, new com.telnetor.sdk.base.api.Pay58ResultCallback() {
            @Override
            public void pay58ResultCallback(PayResult result) {
                received = result;
            }
        });
        return shadowOf(host).getNextStartedActivity();
    }

    private static void idleUntil(View view, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (view.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void thePayScreenOpensForTheOrder() {
        Intent intent = startPay(orderFromInput("1001", "12.5", "置顶推广"));

        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();

        assertEquals("置顶推广", ((TextView) activity.findViewById(R.id.pay58sdk_payment_order_title)).getText().toString());
        assertEquals("12.50", ((TextView) activity.findViewById(R.id.pay58sdk_payment_order_money)).getText().toString());
    }

    @Test
    public void aPaymentTheBackendDoesNotConfirmReachesTheCallerAsAFailure() throws Exception {
        Intent intent = startPay(orderFromInput("1002", "30", "会员"));
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, intent).setup();
        PayActivity activity = controller.get();

        // The unpaid backend answer fails the order query; the page shows its retry view.
        idleUntil(activity.findViewById(R.id.pay58sdk_payment_refresh_view), 10000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pay58sdk_payment_refresh_view).getVisibility());
        assertNull(received);

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertNotNull(received);
        assertEquals(-1, received.result);
        assertEquals("支付失败", received.message);
        assertTrue(activity.isFinishing());
    }

    private boolean queriesTheOrderAfterWeChatSucceeds(Order order) throws Exception {
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, startPay(order)).setup().get();
        idleUntil(activity.findViewById(R.id.pay58sdk_payment_refresh_view), 10000);

        PayResp resp = new PayResp();
        resp.errCode = 0;
        Pay58.getInstance().onWXAPIEventHandler(resp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        long end = System.currentTimeMillis() + 3000;
        while (!backend.paths().contains("/appservice/getorder") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return backend.paths().contains("/appservice/getorder");
    }

    @Test
    public void theOrderIsQueriedOnlyWhenItHasAPayOrderId() throws Exception {
        assertEquals(false, queriesTheOrderAfterWeChatSucceeds(orderFromInput("1003", "8", "刷新")));

        Order withPayId = orderFromInput("1004", "8", "刷新");
        withPayId.setParameter(Order.PAY_ID, "p-1004");
        assertEquals(true, queriesTheOrderAfterWeChatSucceeds(withPayId));
    }

    private PayResult weChatResult(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        final PayResult[] out = new PayResult[1];
        ResultManager.getIstance().setWXResultListener(new com.telnetor.sdk.base.api.Pay58ResultCallback() {
            @Override
            public void pay58ResultCallback(PayResult result) {
                out[0] = result;
            }
        });
        Pay58.getInstance().onWXAPIEventHandler(resp);
        return out[0];
    }

    @Test
    public void weChatAnswersMapToSuccessCancelOrFailure() {
        PayResp paid = new PayResp();
        paid.errCode = 0;
        assertEquals(0, weChatResult(paid).result);

        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        PayResult cancel = weChatResult(cancelled);
        assertEquals(-2, cancel.result);
        assertEquals("取消支付", cancel.message);

        // A contract answer never counts as paid, even with errCode 0.
        WXOpenBusinessWebview.Resp contract = new WXOpenBusinessWebview.Resp();
        contract.businessType = 12;
        contract.errCode = 0;
        assertEquals(-1, weChatResult(contract).result);

        PayResult none = weChatResult(null);
        assertEquals(-1, none.result);
        assertEquals("支付失败", none.message);
    }
}
