package com.telnetor.sdk.logic.addbankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telnetor.sdk.R;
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
public class AddBankCardActivityTest {

    private final PayBackendStandIn backend = new PayBackendStandIn();

    @Before
    public void setUp() throws Exception {
        backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void type(AddBankCardActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static AddBankCardActivity open() {
        Order order = new Order();
        order.setParameter(Order.ORDER_MONEY, "20");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBankCardActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("preId", "pre-1");
        intent.putExtra("channelId", "783");
        intent.putExtra("pay_id", "directQuickPay");
        return Robolectric.buildActivity(AddBankCardActivity.class, intent).setup().get();
    }

    @Test
    public void aShortCardNumberShowsWhatIsWrong() {
        AddBankCardActivity activity = open();

        type(activity, R.id.pay58sdk_add_banklist_bankcard, "1234");
        TextView cardHint = (TextView) activity.findViewById(R.id.pay58sdk_add_banklist_bankcard_hint);
        assertEquals(View.VISIBLE, cardHint.getVisibility());
        assertEquals("请输入正确的银行卡号", cardHint.getText().toString());
    }

    @Test
    public void aCardTheBackendDoesNotRecogniseGetsNoSmsCode() throws Exception {
        AddBankCardActivity activity = open();

        type(activity, R.id.pay58sdk_add_banklist_bankcard, "6222020000000000000");
        type(activity, R.id.pay58sdk_add_banklist_bankcard_type, "储蓄卡");
        type(activity, R.id.pay58sdk_add_banklist_username, "张三");
        type(activity, R.id.pay58sdk_add_banklist_idcard, "11010519491231002X");
        type(activity, R.id.pay58sdk_add_banklist_phone, "13800000000");

        // The card number is checked with the backend, which does not know the card: its type is
        // cleared, so the form is no longer complete.
        TextView cardType = (TextView) activity.findViewById(R.id.pay58sdk_add_banklist_bankcard_type);
        long end = System.currentTimeMillis() + 5000;
        while (cardType.length() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(backend.paths().contains("/tradeAsyncInit/checkBindCardBin/783"));
        assertEquals("", cardType.getText().toString());

        activity.findViewById(R.id.pay58sdk_add_banklist_get_verifycode).performClick();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(backend.paths().contains("/trade/quickPaySendSms"));
    }
}
