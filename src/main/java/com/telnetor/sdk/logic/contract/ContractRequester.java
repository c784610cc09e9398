/*
 * Builds form parameters from an Order's string values and sends them through the ApiClient
 * singleton to one of six endpoints, all against the same base URL and reporting to the one
 * callback given at construction. Most request methods start from buildBaseParams, which holds
 * identity, pre-computed signatures and app and OS details, and then add fields for their
 * endpoint. requestEntrust assembles its whole parameter set by itself instead. Several methods
 * send an empty planId when payChannel is "alipay". No method returns a result; responses come
 * back only through the callback.
 */
package com.telnetor.sdk.logic.contract;

import android.text.TextUtils;

import com.telnetor.sdk.net.callback.RequestCallbackAdapter;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.core.api.ApiClient;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.utils.CommonUtils;

public class ContractRequester {

    /**
     * Every request made by this instance reports to this single adapter, so responses from
     * different endpoints arrive at the same place.
     */
    private RequestCallbackAdapter callback;
    private String baseUrl;


    public ContractRequester(String baseUrl, RequestCallbackAdapter callback) {
        this.baseUrl = baseUrl;
        this.callback = callback;
    }

    /**
     * Adds the signing-order fields to params and returns the same object; the caller ignores the
     * return value. Some order keys are renamed on the way out: channelId is sent as sdkChannelId,
     * and starttime, endtime and payfrom become startTime, endTime and payFrom. Only limitPay is
     * skipped when empty; every other field is added whatever its value.
     */
    private RequestParams fillContractParams(RequestParams params, Order order) {
        params.addString("orderId", order.getParameter("orderId"));
        params.addString("accountType", order.getParameter("accountType"));
        params.addString("orderMoney", order.getParameter("orderMoney"));
        params.addString("sdkChannelId", order.getParameter("channelId"));
        params.addString("cityId", order.getParameter("cityId"));
        params.addString("startTime", order.getParameter("starttime"));
        params.addString("endTime", order.getParameter("endtime"));
        params.addString("payFrom", order.getParameter("payfrom"));
        params.addString("productName", order.getParameter("productName"));
        params.addString("productDesc", order.getParameter("productDesc"));
        params.addString("notifyUrl", order.getParameter("notifyUrl"));
        params.addString("sign", order.getParameter("sign"));
        if (!TextUtils.isEmpty(order.getParameter("limitPay"))) {
            params.addString("limitPay", order.getParameter("limitPay"));
        }
        params.addString("extensionInfo",order.getParameter("extensionInfo"));
        params.addString("tradeType", "APP");
        params.addString("contractCode", order.getParameter("contractCode"));
        params.addString("accountName", order.getParameter("accountName"));
        params.addString("contractNotifyUrl", order.getParameter("contractNotifyUrl"));
        //周期性字段
        params.addString("productId", order.getParameter("productId"));
        params.addString("isCycleProduct", order.getParameter("isCycleProduct"));
        //planId
        String payChannel=order.getParameter("payChannel");
        // For Alipay the plan id is blanked; otherwise it is copied from the order. For example,
        // payChannel "alipay" with planId "p1" sends "", while "wechat" sends "p1".
        String planId=(payChannel!=null&& TextUtils.equals(payChannel,"alipay")) ? "":order.getParameter("planId");
        params.addString("planId", planId);



        return params;
    }


    /**
     * Fixed page type, sent with every parameter set built by buildBaseParams.
     */
    private String getPageType () {
        return "18";
    }

    /**
     * Adds the recharge fields. Unlike the contract set, it sends channelId under its own name,
     * has no start or end time, and adds six optional fields only when they are non-empty.
     */
    private RequestParams fillRechargeParams(RequestParams params, Order order) {
        params.addString("orderId", order.getParameter("orderId"));
        params.addString("accountType", order.getParameter("accountType"));
        params.addString("orderMoney", order.getParameter("orderMoney"));
        params.addString("channelId", order.getParameter("channelId"));
        params.addString("cityId", order.getParameter("cityId"));
        params.addString("payFrom", order.getParameter("payfrom"));
        params.addString("productName", order.getParameter("productName"));
        params.addString("productDesc", order.getParameter("productDesc"));
        params.addString("notifyUrl", order.getParameter("notifyUrl"));
        params.addString("sign", order.getParameter("sign"));
        if (!TextUtils.isEmpty(order.getParameter("giftMoney"))) {
            params.addString("giftMoney", order.getParameter("giftMoney"));
        }
        if (!TextUtils.isEmpty(order.getParameter("limitPay"))) {
            params.addString("limitPay", order.getParameter("limitPay"));
        }
        if (!TextUtils.isEmpty(order.getParameter("financeCo"))) {
            params.addString("financeCo", order.getParameter("financeCo"));
        }
        if (!TextUtils.isEmpty(order.getParameter("contractNo"))) {
            params.addString("contractNo", order.getParameter("contractNo"));
        }
        if (!TextUtils.isEmpty(order.getParameter("expireDate"))) {
            params.addString("expireDate", order.getParameter("expireDate"));
        }
        if (!TextUtils.isEmpty(order.getParameter("cashExpiryDate"))) {
            params.addString("cashExpiryDate", order.getParameter("cashExpiryDate"));
        }
        params.addString("extensionInfo", order.getParameter("extensionInfo"));

        params.addString("tradeType", "APP");
        // Here planId is copied as is, without the Alipay blanking used in the other methods.
        params.addString("planId", order.getParameter("planId"));
        params.addString("contractCode", order.getParameter("contractCode"));
        params.addString("accountName", order.getParameter("accountName"));
        params.addString("contractNotifyUrl", order.getParameter("contractNotifyUrl"));
        // The SDK version is a fixed literal, so this value changes only when this line is edited.
        params.addString("sdkVersion", "3.12.0");
        return params;
    }

    /**
     * Starts a new RequestParams on each call. The order's own timeStamp, nonceStr and baseSign
     * are passed through unchanged, and no signing happens here. sdkFrom, platFrom and systemType
     * are constants.
     */
    private RequestParams buildBaseParams(Order order) {
        RequestParams params = new RequestParams();
        params.addString("userId", order.getParameter("buyAccountId"));
        params.addString("merId", order.getParameter("merid"));
        params.addString("timeStamp", order.getParameter("timeStamp"));
        params.addString("nonceStr", order.getParameter("nonceStr"));
        params.addString("baseSign", order.getParameter("baseSign"));

        params.addString("sdkFrom", "1");
        params.addString("merchantFrom", order.getParameter("merchantFrom"));
        params.addString("platFrom", "app");
        params.addString("systemType", "1");
        // Client app and OS details are read through CommonUtils each time a request is built.
        params.addString("appPackageName", CommonUtils.getEncodedPackageName());
        params.addString("appVersionName", CommonUtils.getAppVersionName());
        params.addString("appVersionCode", CommonUtils.getAppVersionCode());
        params.addString("systemVersion", CommonUtils.getSystemVersion());
        params.addString("pageType", getPageType());
        String payChannel=order.getParameter("payChannel");
        // payChannel is included only when it equals "alipay"; for any other channel, including
        // null, the key is left out entirely.
        if(payChannel!=null&& TextUtils.equals("alipay",payChannel)){
            params.addString("payChannel", payChannel);
        }

        return params;
    }

    /**
     * 获取支付渠道信息
     */
    void requestChannelInfo(Order order) {
        RequestParams params = buildBaseParams(order);

        // Channel info needs only the base fields.
        ApiClient.getInstance().getChannelInfo("getchannelinfo", this.baseUrl, params, this.callback);
    }

    /**
     * 统一下单
     */
    void requestOrder(Order order, String contract) {
        // The contract argument is sent as sdkScene. Order keys payid and channelId map to payId
        // and channelId.
        RequestParams params = buildBaseParams(order);
        params.addString("payId", order.getParameter("payid"));
        params.addString("channelId", order.getParameter("channelId"));

        params.addString("contractCode", order.getParameter("contractCode"));

        params.addString("sdkScene", contract);
        //planId
        String payChannel=order.getParameter("payChannel");
        String planId=(payChannel!=null&& TextUtils.equals(payChannel,"alipay")) ? "":order.getParameter("planId");
        params.addString("planId", planId);
        ApiClient.getInstance().getOrder("getorder", this.baseUrl, params, this.callback);

    }

    /**
     * 签约下单
     */
    void requestContractOrder(Order order) {
        // Base fields first, then the contract fields, all sent to the pappay/contractorder path.
        RequestParams params = buildBaseParams(order);
        fillContractParams(params, order);

        ApiClient.getInstance().contractOrder("pappay/contractorder", this.baseUrl, params, this.callback);
    }

    /**
     * 免密支付授权
     */
    void requestEntrust(Order order) {
        // Does not use buildBaseParams, so merchantFrom and pageType are not sent. The platform
        // key here is spelled platfrom, while the base set uses platFrom.
        RequestParams params = new RequestParams();

        params.addString("sdkChannelId", order.getParameter("channelId"));
        params.addString("merId", order.getParameter("merid"));
        params.addString("contractCode", order.getParameter("contractCode"));
        params.addString("accountName", order.getParameter("accountName"));
        params.addString("notifyUrl", order.getParameter("notifyUrl"));
        params.addString("sign", order.getParameter("sign"));
        params.addString("userId", order.getParameter("buyAccountId"));
        params.addString("timeStamp", order.getParameter("timeStamp"));
        params.addString("nonceStr", order.getParameter("nonceStr"));
        params.addString("baseSign", order.getParameter("baseSign"));

        params.addString("returnApp", order.getParameter("returnApp"));
        params.addString("v1", order.getParameter("v1"));
        params.addString("v2", order.getParameter("v2"));
        params.addString("v3", order.getParameter("v3"));

        params.addString("platfrom", "app");
        params.addString("sdkFrom", "1");
        params.addString("systemType", "1");
        params.addString("appPackageName", CommonUtils.getEncodedPackageName());
        params.addString("appVersionName", CommonUtils.getAppVersionName());
        params.addString("appVersionCode", CommonUtils.getAppVersionCode());
        params.addString("systemVersion", CommonUtils.getSystemVersion());
        params.addString("contractNotifyUrl", order.getParameter("contractNotifyUrl"));

        //周期性字段
        params.addString("productId", order.getParameter("productId"));
        params.addString("isCycleProduct", order.getParameter("isCycleProduct"));
        params.addString("nextExecuteTime", order.getParameter("nextExecuteTime"));

        //planId支付渠道outTradeNo
        params.addString("outTradeNo", order.getParameter("outTradeNo"));
        String payChannel=order.getParameter("payChannel");
        // Both branches always send planId and payChannel. For "alipay" the request carries planId
        // "" and payChannel "alipay". Any other value, including null, sends the order's planId
        // and payChannel "".
        if(payChannel!=null&& TextUtils.equals(payChannel,"alipay")){
            params.addString("planId", "");//planId
            params.addString("payChannel",payChannel);
        }else{
            params.addString("planId", order.getParameter("planId"));
            params.addString("payChannel","");

        }


        ApiClient.getInstance().entrust("entrust", this.baseUrl, params, this.callback);
    }

    void queryEntrust(Order order) {
        // Base fields plus v1 to v3, channelId, contractCode and the planId rule; the base set
        // already carries payChannel when it is "alipay".
        RequestParams baseParams = buildBaseParams(order);

        baseParams.addString("v1", order.getParameter("v1"));
        baseParams.addString("v2", order.getParameter("v2"));
        baseParams.addString("v3", order.getParameter("v3"));

        baseParams.addString("channelId", order.getParameter("channelId"));
        baseParams.addString("contractCode", order.getParameter("contractCode"));
        //planId
        String payChannel=order.getParameter("payChannel");
        String planId=(payChannel!=null&& TextUtils.equals(payChannel,"alipay")) ? "":order.getParameter("planId");
        baseParams.addString("planId", planId);

        ApiClient.getInstance().queryEntrust("queryentrust", this.baseUrl, baseParams, this.callback);
    }

    /**
     * 签约充值
     */
    void requestContractRecharge(Order order){
        // Base fields plus the recharge set, sent to the pappay/contractrecharge path.
        RequestParams params = buildBaseParams(order);
        fillRechargeParams(params, order);

        ApiClient.getInstance().contractRecharge("pappay/contractrecharge", this.baseUrl, params, this.callback);
    }
}
