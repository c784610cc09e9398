package com.telnetor.sdk.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallbackAdapter;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.net.registry.ActivityRegistry;
import com.telnetor.stub.PayBackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final PayBackendStandIn backend = new PayBackendStandIn();

    @Before
    public void setUp() throws Exception {
        backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static class Recorder extends RequestCallbackAdapter {
        String name, code, message;
        Object data;
        boolean done;

        @Override
        public void onRequestSuccess(String requestName, Object data, HashMap dataExt) {
            this.name = requestName;
            this.data = data;
            done = true;
        }

        @Override
        public void onRequestError(String requestName, String code, String message, HashMap dataExt) {
            this.name = requestName;
            this.code = code;
            this.message = message;
            done = true;
        }
    }

    private static void await(Recorder recorder, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!recorder.done && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static RequestParams payParams() {
        RequestParams params = new RequestParams();
        params.addString("orderId", "1001");
        params.addString("orderMoney", "12.50");
        params.addString("payWayPayId", "alipay");
        return params;
    }

    @Test
    public void anUnpaidPayReachesThePageAsAFailure() throws Exception {
        Recorder recorder = new Recorder();
        ApiClient.getInstance().pay("pay", "payPage", payParams(), recorder);
        await(recorder, 5000);

        // The backend's reply is not readable as a pay result, so the page is told the pay failed.
        assertEquals("pay", recorder.name);
        assertEquals("" + ErrorCode.PARSE_ERROR.getValue(), recorder.code);
        assertNull(recorder.data);
    }

    @Test
    public void aPlainTextReplyCarriesTheBackendsCodeAndMessage() throws Exception {
        Recorder recorder = new Recorder();
        RequestParams params = new RequestParams();
        params.addString("mobile", "13800000000");
        ApiClient.getInstance().sendQuickPaySms("quickPaySendSms", "payPage", params, recorder);
        await(recorder, 5000);

        assertEquals("quickPaySendSms", recorder.name);
        assertEquals("1", recorder.code);
        assertEquals("未支付", recorder.message);
    }

    @Test
    public void aClosedPageGetsNoLateResult() throws Exception {
        Recorder recorder = new Recorder();
        ApiClient.getInstance().getOrder("getorder", "closedPage", payParams(), recorder);
        ActivityRegistry.getInstance().remove("closedPage");
        await(recorder, 1500);

        assertEquals(false, recorder.done);
    }
}
