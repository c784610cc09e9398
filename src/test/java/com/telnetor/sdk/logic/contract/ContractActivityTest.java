package com.telnetor.sdk.logic.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.telnetor.stub.PayBackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractActivityTest {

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

    @Test
    public void aContractTheBackendRefusesReachesTheCallerAsAFailure() throws Exception {
        Order order = new Order();
        order.setParameter(Order.PAY_CHANNEL, "wechat");
        order.setParameter(Order.CONTRACT_CODE, "c-1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Pay58.getInstance().pay58Contract(host, order, new com.telnetor.sdk.base.api.Pay58ResultCallback() {
            @Override
            public void pay58ResultCallback(PayResult result) {
                received = result;
            }
        });
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ContractActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("type", 0));

        ContractActivity activity = Robolectric.buildActivity(ContractActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (received == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(-1, received.result);
        assertEquals(2, received.payType);
        assertTrue(activity.isFinishing());
    }
}
