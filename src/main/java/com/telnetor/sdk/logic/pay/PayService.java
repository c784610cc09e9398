package com.telnetor.sdk.logic.pay;

import com.telnetor.sdk.core.api.ApiClient;
import com.telnetor.sdk.logic.addbankcard.AddBankCardRequester;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallbackAdapter;
import com.telnetor.sdk.order.Order;

/**
 * 支付页的请求: 在添加银行卡页的请求之外加上getinfo、gettransferaccount和已绑卡的短信验证码.
 * balanceType即页面代码(100/200/300), 决定pageType和reqVs.
 */
public class PayService extends AddBankCardRequester {

    private final String tag;
    private final RequestCallbackAdapter callback;

    public PayService(String tag, String balanceType, RequestCallbackAdapter callback) {
        super(tag, callback);
        this.tag = tag;
        this.callback = callback;
        this.pageCode = balanceType;
    }

    private RequestParams buildOrderParams(Order order) {
        RequestParams params = buildBaseParams(order);
        params.addString("orderId", order.getParameter("orderId"));
        params.addString("orderMoney", order.getParameter("orderMoney"));
        params.addString("accountType", order.getParameter("accountType"));
        params.addString("merchantFrom", order.getParameter("merchantFrom"));
        return params;
    }

    public void getInfo(Order order) {
        ApiClient.getInstance().getInfo("getinfo", tag, buildOrderParams(order), callback);
    }

    public void getTransferAccount(Order order) {
        ApiClient.getInstance().getTransferAccount("gettransferaccount", tag, buildOrderParams(order), callback);
    }

    public void pay(Order order) {
        pay(order, pageCode);
    }

    public void queryOrder(Order order, String payScene) {
        getOrder(order, payScene);
    }

    public void sendLog(Order order, String type, String extra, String accountPay) {
        sendStatis(order, type, extra, accountPay);
    }

    /**
     * 已绑卡的快捷支付: 用绑卡协议号noAgree发短信验证码
     */
    public void sendSmsCode(String preId, String channelId, String noAgree) {
        RequestParams params = new RequestParams();
        params.addString("preid", preId);
        params.addString("channelId", channelId);
        params.addString("noAgree", noAgree);
        params.addString("sdkfrom", "1");
        ApiClient.getInstance().sendQuickPaySms("quickPaySendSms", tag, params, callback);
    }
}
