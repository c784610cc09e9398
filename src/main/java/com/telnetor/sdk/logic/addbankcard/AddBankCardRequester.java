/*
 * Builds request parameters from an Order or a Bundle and sends them through the ApiClient
 * singleton, always with the sessionId and callback given at construction. pay and getOrder both
 * start from buildBaseParams. pay first stores pageCode, which toPageType and toReqVersion turn
 * into the pageType and reqVs values. Selected values (appid, card number, mobile, expiry, cvv2
 * and the whole statistics payload) are Des3-encoded before they are added. sendStatis wraps its
 * event JSON in a single "sendData" param.
 */
package com.telnetor.sdk.logic.addbankcard;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.telnetor.sdk.core.api.ApiClient;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallbackAdapter;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.utils.Des3;
import com.telnetor.sdk.utils.DebugLog;
import com.telnetor.sdk.utils.CommonUtils;

public class AddBankCardRequester {
    /**
     * Written only by pay and read by buildBaseParams and buildStatisData. getOrder and sendStatis
     * therefore use whatever the last pay call stored. Before any pay call it is null, which gives
     * pageType "2" and reqVs "3".
     */
    protected String pageCode;
    private String sessionId;
    private RequestCallbackAdapter callback;

    public AddBankCardRequester(String sessionId, RequestCallbackAdapter callback){
        this.sessionId = sessionId;
        this.callback = callback;
    }

    /**
     * 支付接口所需的参数。
     */
    private RequestParams addPayParams(RequestParams params, Order order) {

        // accountPay, balancePaid and limitPay are added only when non-empty; the other keys are
        // added unconditionally.
        if (!TextUtils.isEmpty(order.getParameter("accountpay"))) {
            params.addString("accountPay", order.getParameter("accountpay"));
        }
        params.addString("sdkChannelId", order.getParameter("channelId"));
        params.addString("payWayPayId", order.getParameter("payWayPayId"));
        // appid is the only value in this method that is Des3-encoded.
        params.addString("appid", Des3.encode(order.getParameter("appid")));
        params.addString("orderId", order.getParameter("orderId"));
        params.addString("accountType", order.getParameter("accountType"));
        params.addString("orderMoney", order.getParameter("orderMoney"));
        if (!TextUtils.isEmpty(order.getParameter("balancePaid"))) {
            params.addString("balancePaid", order.getParameter("balancePaid"));
        }
        params.addString("validPayTime", order.getParameter("validPayTime"));
        if (!TextUtils.isEmpty(order.getParameter("limitPay"))) {
            params.addString("limitPay", order.getParameter("limitPay"));
        }


        params.addString("cityId", order.getParameter("cityId"));
        // Lowercase order keys are renamed here: "starttime" is sent as startTime and "endtime" as
        // endTime. Likewise "payfrom" is sent as payFrom below.
        params.addString("startTime", order.getParameter("starttime"));
        params.addString("endTime", order.getParameter("endtime"));

        params.addString("userTrueName", order.getParameter("userTrueName"));
        params.addString("userCreId", order.getParameter("userCreId"));

        params.addString("merchantFrom", order.getParameter("merchantFrom"));
        params.addString("productName", order.getParameter("productName"));
        params.addString("productDesc", order.getParameter("productDesc"));
        params.addString("notifyUrl", order.getParameter("notifyUrl"));
        params.addString("extensionInfo", order.getParameter("extensionInfo"));
        params.addString("sign", order.getParameter("sign"));


        params.addString("payFrom", order.getParameter("payfrom"));
        params.addString("smsCode", order.getParameter("smsCode"));

        params.addString("idType", order.getParameter("idType"));
        params.addString("returnUrl", order.getParameter("returnUrl"));

        // 数字人民币支付额外参数
        if(TextUtils.equals(order.getParameter("payWayPayId"), "eRmbPay")){
            params.addString("usaSessionId", order.getParameter("usaSessionId"));
            params.addString("subWalletIdentification", order.getParameter("subWalletIdentification"));
            params.addString("token", order.getParameter("token"));
            params.addString("usaSource", order.getParameter("usaSource"));
        }

        params.addString("applyScene", order.getParameter("applyScene"));
        params.addString("subMerchantId", order.getParameter("subMerchantId"));
        params.addString("uniqueNo", order.getParameter("uniqueNo"));

        // Returns the same object it was given after adding to it, so pay can ignore the return
        // value.
        return params;
    }

    // 基本参数
    protected RequestParams buildBaseParams(Order order) {
        RequestParams params = new RequestParams();
        // The order's "buyAccountId" is sent as userId and "merid" as merId.
        params.addString("userId", order.getParameter("buyAccountId"));
        params.addString("merId", order.getParameter("merid"));
        params.addString("timeStamp", order.getParameter("timeStamp"));
        params.addString("nonceStr", order.getParameter("nonceStr"));
        params.addString("baseSign", order.getParameter("baseSign"));

        // These values are fixed, and the SDK version matches the one reported in the statistics
        // data.
        params.addString("sdkFrom", "1");
        params.addString("platFrom", "app");
        params.addString("systemType", "1");
        params.addString("appPackageName", CommonUtils.getEncodedPackageName());
        params.addString("appVersionName", CommonUtils.getAppVersionName());
        params.addString("appVersionCode", CommonUtils.getAppVersionCode());
        params.addString("systemVersion", CommonUtils.getSystemVersion());
        // Both values depend on pageCode, which is why pay sets the field before it calls this
        // method.
        params.addString("pageType", toPageType(pageCode));
        params.addString("reqVs", toReqVersion(pageCode));
        params.addString("sdkVersion", "3.12.0");

        return params;
    }

    /**
     * "100" maps to "12" and "200" maps to "15"; any other code, including null, maps to "2".
     */
    private String toPageType(String code) {
        if (TextUtils.equals(code, "100")) {
            return "12";
        }
        if (TextUtils.equals(code, "200")) {
            return "15";
        }
        return "2";
    }

    /**
     * "100" maps to "1" and "200" maps to "2"; "300" and every other value, including null, map to
     * "3".
     */
    private String toReqVersion(String code) {
        if (TextUtils.equals(code, "100")) {
            return "1";
        }
        if (TextUtils.equals(code, "200")) {
            return "2";
        }
        if (TextUtils.equals(code, "300")) {
            return "3";
        }
        return "3";
    }

    /**
     * The arguments are stored under different names: type goes to eventType, eventType goes to
     * buttonType, and buttoTtype goes to buttonValue.
     */
    private String buildStatisData(Order order, String type, String eventType, String buttoTtype) {
        JSONObject statistic = new JSONObject();
        statistic.put("userId", order.getParameter("buyAccountId"));
        statistic.put("merId", order.getParameter("merid"));
        statistic.put("accountType", order.getParameter("accountType"));
        statistic.put("payFrom", order.getParameter("payfrom"));
        statistic.put("platFrom", "app");
        // A pageType already on the order wins. Otherwise it is derived from pageCode; for
        // example, pageCode "200" gives "15".
        statistic.put("pageType", order.getParameter("pageType") != null ? order.getParameter("pageType") : toPageType(pageCode));
        statistic.put("systemType", "1");
        statistic.put("appPackageName", CommonUtils.getEncodedPackageName());
        statistic.put("appVersionName", CommonUtils.getAppVersionName());
        statistic.put("appVersionCode", CommonUtils.getAppVersionCode());
        statistic.put("sdkVersion", "3.12.0");
        statistic.put("systemVersion", CommonUtils.getSystemVersion());
        statistic.put("accountPay", order.getParameter("accountpay"));
        statistic.put("channelId", order.getParameter("channelId"));
        statistic.put("eventType", type);
        statistic.put("buttonType", eventType);
        statistic.put("buttonValue", buttoTtype);
        statistic.put("orderMoney", order.getParameter("orderMoney"));
        statistic.put("status", order.getParameter("status"));
        if(TextUtils.equals(type, "5")){
            statistic.put("pageState", order.getParameter("pageState"));
        }

        // Because && binds tighter than ||, this reads as (status "3" and type "5") or type "9".
        // So type "9" adds the two third-party fields whatever the status is.
        if(TextUtils.equals(order.getParameter("status"), "3") && TextUtils.equals(type, "5") ||
                TextUtils.equals(type, "9")){                  //状态==3 eventType = 5 时/ eventType = 9 时需要加2个字段随上报
            statistic.put("thirdReturnCode", order.getParameter("thirdReturnCode"));
            statistic.put("thirdReturnMsg", order.getParameter("thirdReturnMsg"));
        }

        // The log holds the plain JSON before encoding.
        DebugLog.info("tag", "埋点入参:" + statistic.toString());

        // The whole JSON text is encoded as one string, which sendStatis sends as "sendData".
        return Des3.encode(statistic.toString());
    }

    /**
     * Each Bundle value is cast to String, so a value of another type throws ClassCastException
     * before any request is sent.
     */
    public void sendSmsCode(Bundle param) {
        RequestParams params = new RequestParams();
        // The Bundle key "preId" is sent as "preid".
        params.addString("preid",(String)param.get("preId"));
        params.addString("idType",(String)param.get("idType"));              // idtype
        params.addString("bankCardType",(String)param.get("bankCardType"));  //银行卡类型
        params.addString("channelId", (String)param.get("channelId"));       //channelId
        params.addString("noAgree", (String)param.get("noAgree"));           //noAgree
        params.addString("sdkfrom", "1");     //sdkfrom
        params.addString("userTrueName", (String)param.get("userTrueName")); //用户真实姓名
        params.addString("userCreId", (String)param.get("userCreId"));       //用户证件号码
        // Only the card number and mobile, plus validDate and cvv2 below, are Des3-encoded; the
        // name and ID number go as plain values.
        params.addString("bankCardNo", Des3.encode((String)param.get("bankCardNo")));      //银行卡卡号
        params.addString("mobile", Des3.encode((String)param.get("mobile")));              //手机号
        if(TextUtils.equals("3", (String)param.get("bankCardType"))){                      //信用卡比借记卡多了字段validDate及cvv2
            params.addString("validDate", Des3.encode((String)param.get("validDate"))); //有效期
            params.addString("cvv2", Des3.encode((String)param.get("cvv2")));           //安全码
        }

        ApiClient.getInstance().sendQuickPaySms("quickPaySendSms", sessionId,params, callback);
    }

    public void pay(Order order, String pageCode) {
        // This must be stored before buildBaseParams runs, because that method reads pageCode to
        // fill pageType and reqVs.
        this.pageCode = pageCode;
        RequestParams params = buildBaseParams(order);

        addPayParams(params, order);
        //调用所需的Api接口，并将本地的参数传过去
        ApiClient.getInstance().pay("pay", sessionId, params, callback);
    }

    public void sendStatis(Order order, String type, String eventType, String buttonType) {
        RequestParams params = new RequestParams();
        params.addString("sendData", buildStatisData(order, type, eventType, buttonType));
        ApiClient.getInstance().sendStatisData("sendStatisData", sessionId,params, callback);
    }

    /**
     * The three arguments are passed through as given.
     */
    public void checkBindCardBin(String cardNo, String preId, String channelId) {
        RequestParams params = new RequestParams();
        params.addString("preid", preId);
        params.addString("cardNo", cardNo);
        params.addString("channelId", channelId);
        ApiClient.getInstance().checkBindCardBin("checkBindCardBin", sessionId,params, callback);
    }

    public void getSupportBankList(String channelId, String preid, String paytype, String cardType){
        RequestParams params = new RequestParams();
        params.addString("channelId", channelId);
        params.addString("preid", preid);
        params.addString("payType", paytype);
        params.addString("cardType", cardType);
        ApiClient.getInstance().getSupportBankList("getSupportBankList", sessionId, params, callback);
    }

    /**
     * pageCode is not set here, so pageType and reqVs come from the last pay call, or are "2" and
     * "3" if pay has not run.
     */
    public void getOrder(Order order, String payScene) {
        RequestParams params = buildBaseParams(order);

        // The order key "payid" is sent as payId, and payScene is sent as sdkScene.
        params.addString("payId", order.getParameter("payid"));
        params.addString("extensionInfo", order.getParameter("extensionInfo"));
        params.addString("sdkScene", payScene);

        //调用所需的Api接口，并将本地的参数传过去
        ApiClient.getInstance().getOrder("getorder", sessionId, params, callback);
    }
}
