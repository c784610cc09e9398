package com.dortefen.wbrn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ShadowNativeMap;
import com.facebook.react.bridge.ShadowReadableNativeMap;
import com.facebook.react.bridge.ShadowWritableNativeMap;
import com.telnetor.sdk.R;
import com.telnetor.sdk.logic.recharge.RechargeActivity;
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
 * An RN page calls toRecharge(params, callback): the recharge screen opens for the page's order, and
 * its end answers the callback (a recharge the backend refuses comes back with state false).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNativeMap.class, ShadowReadableNativeMap.class, ShadowWritableNativeMap.class})
public class HyRNToNativeRechargeModuleTest {

    private final PayBackendStandIn backend = new PayBackendStandIn();

    @Before
    public void setUp() throws Exception {
        backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private final Object[] answer = new Object[1];
    private final Callback callback = new Callback() {
        @Override
        public void invoke(Object... args) {
            answer[0] = args[0];
        }
    };

    private static HyRNToNativeRechargeModule moduleOn(android.app.Activity page) {
        ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        reactContext.onHostResume(page);
        return new HyRNToNativeRechargeModule(new ReactApplicationContextWrapper(reactContext));
    }

    @Test
    public void theRechargeScreensEndAnswersThePagesCall() throws Exception {
        HyRNToNativeAddressSelectModuleTest.Page page =
                Robolectric.buildActivity(HyRNToNativeAddressSelectModuleTest.Page.class).setup().get();

        moduleOn(page).toRecharge("{\"orderMoney\":\"50\",\"merid\":\"m-1\",\"userid\":\"u-1\"}", callback);

        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), started.getComponent().getClassName());
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, started).setup().get();
        View failView = recharge.findViewById(R.id.pay58sdk_recharge_fail_view);
        long end = System.currentTimeMillis() + 10000;
        while (failView.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((ViewGroup) failView).getChildAt(2).performClick();

        Map<String, Object> result = ShadowWritableNativeMap.of(answer[0]);
        assertEquals(false, result.get("state"));
    }

    @Test
    public void nothingStartsFromAPageThatIsNotAnRNHost() {
        androidx.fragment.app.FragmentActivity other =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();

        moduleOn(other).toRecharge("{\"orderMoney\":\"50\"}", callback);

        assertNull(shadowOf(other).getNextStartedActivity());
        assertNull(answer[0]);
    }
}
