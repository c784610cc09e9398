package com.telnetor.sdk.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.order.AgentModel;
import com.telnetor.sdk.pay.ali.AlipaySignModel;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;

import com.telnetor.stub.PayBackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PayRequestTest {

    private final PayBackendStandIn backend = new PayBackendStandIn();

    @Before
    public void setUp() throws Exception {
        backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static class Recorder implements RequestCallback {
        Object data;
        HashMap info;
        String code, message;

        @Override
        public void onResponse(String requestId, Object response, HashMap info) {
            this.data = response;
            this.info = info;
        }

        @Override
        public void onFailure(String requestId, String errorCode, String errorMessage, HashMap info) {
            this.code = errorCode;
            this.message = errorMessage;
        }
    }

    /** A PayRequest that has taken its pay way from the params, as send() does. */
    private static PayRequest requestFor(String payWay, Recorder recorder) {
        PayRequest request = new PayRequest(recorder);
        RequestParams params = new RequestParams();
        params.addString("orderId", "1001");
        params.addString("payWayPayId", payWay);
        request.send("pay", null, null, params);
        assertEquals(1, params.size());
        return request;
    }

    /** A JSON object text from name/value pairs. */
    private static String json(String... pairs) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            object.put(pairs[i], pairs[i + 1]);
        }
        return object.toJSONString();
    }

    @Test
    public void aPaidReplyBecomesTheChannelsSignData() {
        Recorder wechat = new Recorder();
        requestFor("wechat", wechat).dispatchResult("pay", json("resCode", "0", "payInfo", json("payId", "p1"),
                "rechargeInfo", json("package", "Sign=WXPay", "appid", "wx1")), null);
        WeChatSignModel sign = (WeChatSignModel) wechat.data;
        assertEquals("Sign=WXPay", sign.signPackage);
        assertEquals("wx1", sign.appid);
        assertEquals("p1", sign.payid);

        Recorder miniApp = new Recorder();
        requestFor("alipay", miniApp).dispatchResult("pay", json("resCode", "0", "payType", "alipayMiniApp",
                "rechargeInfo", "alipays://x", "payInfo", json("payId", "p2")), null);
        AlipaySignModel ali = (AlipaySignModel) miniApp.data;
        assertEquals("alipays://x", ali.rechargeInfo);
        assertEquals("alipayMiniApp", ali.payType);
        assertEquals("p2", ali.payid);
        assertEquals("0", miniApp.info.get("resCode"));
    }

    @Test
    public void anAgentReplyAndARefusalAreToldApart() {
        Recorder agent = new Recorder();
        requestFor("alipay", agent).dispatchResult("pay", json("resCode", "2", "proxyinfo", json("agentalias", "A")), null);
        assertEquals("A", ((AgentModel) agent.data).agentalias);
        assertEquals("2", agent.info.get("code"));

        Recorder refused = new Recorder();
        requestFor("alipay", refused).dispatchResult("pay", json("resCode", "100052", "resMsg", "重复支付"), null);
        assertNull(refused.data);
        assertEquals("100052", refused.code);
        assertEquals("重复支付", refused.message);

        Recorder empty = new Recorder();
        requestFor("alipay", empty).dispatchResult("pay", null, null);
        assertEquals("" + ErrorCode.EMPTY_RESULT.getValue(), empty.code);
    }
}
