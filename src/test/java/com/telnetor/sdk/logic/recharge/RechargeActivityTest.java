package com.telnetor.sdk.logic.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.telnetor.sdk.R;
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
import org.robolectric.RuntimeEnvironment;

import com.tencent.mm.opensdk.modelpay.PayResp;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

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
    public void aRechargeTheBackendRefusesEndsAsAFailureForTheCaller() throws Exception {
        Order order = new Order();
        order.setParameter(Order.ORDER_MONEY, "50");
        order.setParameter(Order.MER_ID, "m-1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Pay58.getInstance().pay58Recharge(host, order, new com.telnetor.sdk.base.api.Pay58ResultCallback() {
            @Override
            public void pay58ResultCallback(PayResult result) {
                received = result;
            }
        });
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), intent.getComponent().getClassName());

        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        View failView = activity.findViewById(R.id.pay58sdk_recharge_fail_view);
        long end = System.currentTimeMillis() + 10000;
        while (failView.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, failView.getVisibility());
        assertNull(received);

        // the fail view's "完成" button
        ((ViewGroup) failView).getChildAt(2).performClick();

        assertEquals(-1, received.result);
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void anAmountPastedWithMoreThanTwoDecimalsIsCutToCents() {
        Order order = new Order();
        order.setParameter(Order.ORDER_MONEY, "50");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class);
        intent.putExtra("order", order);
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();

        EditText money = (EditText) activity.findViewById(R.id.pay58sdk_recharge_money);
        money.setText("12.3456");

        assertEquals("12.34", money.getText().toString());
    }

    @Test
    public void aWeChatAnswerAfterTheRechargeClosedIsIgnored() throws Exception {
        Order order = new Order();
        order.setParameter(Order.ORDER_MONEY, "50");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Pay58.getInstance().pay58Recharge(host, order, new com.telnetor.sdk.base.api.Pay58ResultCallback() {
            @Override
            public void pay58ResultCallback(PayResult result) {
                received = result;
            }
        });
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View failView = activity.findViewById(R.id.pay58sdk_recharge_fail_view);
        long end = System.currentTimeMillis() + 10000;
        while (failView.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((ViewGroup) failView).getChildAt(2).performClick();

        PayResp paid = new PayResp();
        paid.errCode = 0;
        Pay58.getInstance().onWXAPIEventHandler(paid);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(-1, received.result);
        assertEquals(true, activity.isFinishing());
    }
}
