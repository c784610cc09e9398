package com.telnetor.sdk.logic.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.core.config.KeyConfig;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.utils.Des3;
import com.telnetor.stub.PayBackendStandIn;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractActivityTest {

    private final PayBackendStandIn backend = new PayBackendStandIn();
    private final MockWebServer channelBackend = new MockWebServer();
    private PayResult received;

    @Before
    public void setUp() throws Exception {
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        channelBackend.shutdown();
        KeyConfig.secretKey = null;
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

    @Test
    public void aRechargeTheBackendRefusesReachesTheCallerAsAFailure() throws Exception {
        answerChannelInfo("{\"entrustWechart\":\"ch-1\"}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Pay58.getInstance().pay58ContractRecharge(host, wechatOrder(), result -> received = result);

        ContractActivity activity = runUntilResult(shadowOf(host).getNextStartedActivity());

        assertTrue(channelBackend.takeRequest(1, TimeUnit.SECONDS).getPath().endsWith("/getchannelinfo"));
        assertTrue(channelBackend.takeRequest(1, TimeUnit.SECONDS).getPath().endsWith("/pappay/contractrecharge"));
        assertEquals(-1, received.result);
        assertEquals(4, received.payType);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aChannelInfoWithoutTheChannelsEntryReachesTheCallerAsAFailure() throws Exception {
        answerChannelInfo("{}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Pay58.getInstance().pay58Contract(host, wechatOrder(), result -> received = result);

        ContractActivity activity = runUntilResult(shadowOf(host).getNextStartedActivity());

        assertEquals(-1, received.result);
        assertTrue(activity.isFinishing());
    }

    private static Order wechatOrder() {
        Order order = new Order();
        order.setParameter(Order.PAY_CHANNEL, "wechat");
        order.setParameter(Order.CONTRACT_CODE, "c-1");
        return order;
    }

    /**
     * Points the SDK at a backend that answers the channel query with this channelInfo and refuses the rest, its
     * replies encrypted with a test key that the SDK is given too.
     */
    private void answerChannelInfo(final String channelInfo) throws Exception {
        KeyConfig.secretKey = "contract-test-secret-key";
        channelBackend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(Des3.encode(request.getPath().endsWith("/getchannelinfo")
                        ? "{\"resCode\":\"0\",\"channelInfo\":" + channelInfo + "}"
                        : "{\"resultCode\":\"1\",\"returnCode\":\"1\",\"resMsg\":\"未支付\"}"));
            }
        });
        channelBackend.start();
        System.setProperty("telnetor.pay.host", "http://" + channelBackend.getHostName() + ":" + channelBackend.getPort());
    }

    private ContractActivity runUntilResult(Intent intent) throws InterruptedException {
        ContractActivity activity = Robolectric.buildActivity(ContractActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (received == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(received);
        return activity;
    }
}
