package com.dortefen.wbrn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ShadowNativeMap;
import com.facebook.react.bridge.ShadowReadableNativeMap;
import com.facebook.react.bridge.ShadowWritableNativeMap;
import com.telnetor.sdk.logic.pay.PayActivity;
import com.telnetor.stub.PayBackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/**
 * A page calls gotoPay(orderInfo, callback): the pay screen opens for the page's order, and the pay
 * result answers the callback (a payment the user leaves comes back as errorCode -2, result false).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNativeMap.class, ShadowReadableNativeMap.class, ShadowWritableNativeMap.class})
public class WBPayTest {

    private final PayBackendStandIn backend = new PayBackendStandIn();

    @Before
    public void setUp() throws Exception {
        backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void thePagesOrderOpensThePayScreenAndItsResultAnswersTheCall() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        reactContext.onHostResume(page);
        WBPay module = new WBPay(new ReactApplicationContextWrapper(reactContext));
        final Object[] answer = new Object[1];

        module.gotoPay(JavaOnlyMap.of("orderId", "2001", "orderMoney", "8", "productName", "店铺置顶",
                "merId", "m-1", "buyAccountId", "u-1", "payType", "wechat,alipay"), new Callback() {
            @Override
            public void invoke(Object... args) {
                answer[0] = args[0];
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, started).setup().get();
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertNotNull(answer[0]);
        Map<String, Object> result = ShadowWritableNativeMap.of(answer[0]);
        assertEquals(-2, result.get("errorCode"));
        assertEquals(false, result.get("result"));
    }
}
