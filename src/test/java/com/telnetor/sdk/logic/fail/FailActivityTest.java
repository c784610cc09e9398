package com.telnetor.sdk.logic.fail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.telnetor.sdk.R;
import com.telnetor.sdk.api.ResultManager;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.telnetor.stub.PayBackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FailActivityTest {

    private final PayBackendStandIn backend = new PayBackendStandIn();
    private PayResult received;

    @Before
    public void setUp() throws Exception {
        backend.start();
        ResultManager.getIstance().setResultListener(new com.telnetor.sdk.base.api.Pay58ResultCallback() {
            @Override
            public void pay58ResultCallback(PayResult result) {
                received = result;
            }
        });
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private FailActivity open(String payId) throws InterruptedException {
        Order order = new Order();
        order.setParameter(Order.ORDER_MONEY, "50");
        order.setParameter(Order.PAY_ID, payId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FailActivity.class);
        intent.putExtra("title", "充值");
        intent.putExtra("order", order);
        FailActivity activity = Robolectric.buildActivity(FailActivity.class, intent).setup().get();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theOrderIsPolledOnlyWithAPayOrderId() throws Exception {
        open("");
        assertFalse(backend.paths().contains("/appservice/getorder"));

        open("p-1");
        long end = System.currentTimeMillis() + 3000;
        while (!backend.paths().contains("/appservice/getorder") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(backend.paths().contains("/appservice/getorder"));
    }

    @Test
    public void finishingAnUnconfirmedPaymentReportsItAsInProgress() throws Exception {
        FailActivity activity = open("p-2");
        Button finish = (Button) activity.findViewById(R.id.pay58sdk_fail_finish);
        assertFalse(finish.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(finish.isEnabled());

        finish.performClick();
        assertEquals("支付结果查询失败", ((TextView) activity.findViewById(R.id.pay58sdk_fail_result_title)).getText().toString());
        assertEquals(null, received);

        finish.performClick();
        assertEquals(1, received.result);
        assertTrue(activity.isFinishing());
    }
}
