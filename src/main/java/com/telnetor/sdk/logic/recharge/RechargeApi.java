/*
 * Builds form parameters for the recharge backend from an Order's string parameters and sends each
 * request through the ApiClient singleton. Every request carries the same requestTag and callback.
 * buildBaseParams supplies the shared identity, signature and app fields. The info, order, gift
 * and recharge requests each add their own fields on top. Statistics instead send a single
 * Des3-encoded JSON field. The constructor's channelType chooses the reqVs value and the fallback
 * pageType.
 */
package com.telnetor.sdk.logic.recharge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.telnetor.sdk.core.api.ApiClient;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallbackAdapter;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.utils.CommonUtils;
import com.telnetor.sdk.utils.DebugLog;
import com.telnetor.sdk.utils.Des3;

public class RechargeApi {

  private RequestCallbackAdapter callback;

  private String requestTag;
  private String channelType;

  /**
   * Tag, channel and callback are fixed for the object's life and shared by all five request
   * methods.
   */
  public RechargeApi(String tag, String channel, RequestCallbackAdapter cb) {
    requestTag = tag;
    channelType = channel;
    this.callback = cb;
  }

  /**
   * Adds fields to the passed object and returns that same object. Always-present keys are sent
   * even when the order lacks them; optional keys are added only when TextUtils.isEmpty is false,
   * so null and "" are both skipped.
   */
  private RequestParams addRechargeParams(RequestParams postParams, Order order) {
    postParams.addString("sdkChannelId", order.getParameter("channelId"));
    postParams.addString("payWayPayId", order.getParameter("payWayPayId"));
    // The appid is Des3-encoded before sending, as in requestRechargeInfo.
    postParams.addString("appid", Des3.encode(order.getParameter("appid")));
    postParams.addString("orderId", order.getParameter("orderId"));
    postParams.addString("merchantFrom", order.getParameter("merchantFrom"));
    postParams.addString("userTrueName", order.getParameter("userTrueName"));
    postParams.addString("userCreId", order.getParameter("userCreId"));
    postParams.addString("productName", order.getParameter("productName"));
    postParams.addString("productDesc", order.getParameter("productDesc"));
    postParams.addString("notifyUrl", order.getParameter("notifyUrl"));

    if (!TextUtils.isEmpty(order.getParameter("limitPay"))) {
      postParams.addString("limitPay", order.getParameter("limitPay"));
    }

    if (!TextUtils.isEmpty(order.getParameter("financeCo"))) {
      postParams.addString("financeCo", order.getParameter("financeCo"));
    }

    if (!TextUtils.isEmpty(order.getParameter("contractNo"))) {
      postParams.addString("contractNo", order.getParameter("contractNo"));
    }

    if (!TextUtils.isEmpty(order.getParameter("expireDate"))) {
      postParams.addString("expireDate", order.getParameter("expireDate"));
    }

    if (!TextUtils.isEmpty(order.getParameter("cashExpiryDate"))) {
      postParams.addString("cashExpiryDate", order.getParameter("cashExpiryDate"));
    }

    postParams.addString("orderMoney", order.getParameter("orderMoney"));

    if (!TextUtils.isEmpty(order.getParameter("signMoney"))) {
      postParams.addString("signMoney", order.getParameter("signMoney"));
    }

    // The four wallet fields are added only for the "eRmbPay" pay way.
    if (TextUtils.equals(order.getParameter("payWayPayId"), "eRmbPay")) {
      postParams.addString("usaSessionId", order.getParameter("usaSessionId"));
      postParams.addString("subWalletIdentification",
          order.getParameter("subWalletIdentification"));
      postParams.addString("token", order.getParameter("token"));
      postParams.addString("usaSource", order.getParameter("usaSource"));
    }

    return postParams;
  }

  /**
   * Maps "100" to "1" and "200" to "2"; "300", null and any other value give "3".
   */
  private String mapReqVs(String channelType) {
    if (TextUtils.equals(channelType, "100")) {
      return "1";
    } else if (TextUtils.equals(channelType, "200")) {
      return "2";
    } else if (TextUtils.equals(channelType, "300")) {
      return "3";
    } else {
      return "3";
    }
  }

  /**
   * Maps "100" to "11" and "200" to "14"; everything else gives "1". It is used only when the
   * order has no pageType.
   */
  private String mapPageType(String channelType) {
    if (TextUtils.equals(channelType, "100")) {
      return "11";
    } else if (TextUtils.equals(channelType, "200")) {
      return "14";
    } else if (TextUtils.equals(channelType, "300")) {
      return "1";
    } else {
      return "1";
    }
  }

  /**
   * Builds the statistics event as JSON and returns it Des3-encoded. buttonValue is fixed at "2".
   */
  private String buildStatsJson(Order order, String eventType, String buttonType) {
    JSONObject object = new JSONObject();
    object.put("userId", order.getParameter("buyAccountId"));
    object.put("merId", order.getParameter("merid"));
    object.put("accountType", order.getParameter("accountType"));
    object.put("payFrom", order.getParameter("payfrom"));
    object.put("platFrom", "app");
    object.put("pageType",
        order.getParameter("pageType") != null ? order.getParameter("pageType")
            : mapPageType(channelType));
    object.put("systemType", "1");
    object.put("appPackageName", CommonUtils.getEncodedPackageName());
    object.put("appVersionName", CommonUtils.getAppVersionName());
    object.put("appVersionCode", CommonUtils.getAppVersionCode());
    object.put("sdkVersion", "3.12.0");
    object.put("systemVersion", CommonUtils.getSystemVersion());
    object.put("accountPay", order.getParameter("accountpay"));
    object.put("channelId", order.getParameter("channelId"));
    object.put("eventType", eventType);
    object.put("buttonType", buttonType);
    object.put("buttonValue", "2");
    object.put("orderMoney", order.getParameter("orderMoney"));
    object.put("status", order.getParameter("status"));

    // pageState is included only for event type "5".
    if (TextUtils.equals(eventType, "5")) {
      object.put("pageState", order.getParameter("pageState"));
    }

    // Since && binds before ||, this reads as (status "3" and event "5") or (event "9" and status
    // not "1"). Example: event "9" with status "2" adds the return code and message; event "5"
    // with status "1" does not.
    if (TextUtils.equals(order.getParameter("status"), "3") && TextUtils.equals(eventType, "5")
        || TextUtils.equals(eventType, "9") && !TextUtils.equals(
        order.getParameter("status"), "1")) {
      object.put("thirdReturnCode", order.getParameter("thirdReturnCode"));
      object.put("thirdReturnMsg", order.getParameter("thirdReturnMsg"));
    }

    // rechargeId is taken from payid only when one is set.
    if (!TextUtils.isEmpty(order.getParameter("payid"))) {
      object.put("rechargeId", order.getParameter("payid"));
    }

    DebugLog.info("tag", "埋点入参:" + object.toString());
    return Des3.encode(object.toString());
  }

  /**
   * Shared base for four requests. sdkFrom, platFrom and systemType are fixed; extensionInfo is
   * added only when non-empty.
   */
  private RequestParams buildBaseParams(Order order) {
    RequestParams postParams = new RequestParams();
    postParams.addString("userId", order.getParameter("buyAccountId"));
    postParams.addString("merId", order.getParameter("merid"));
    postParams.addString("accountType", order.getParameter("accountType"));
    postParams.addString("cityId", order.getParameter("cityId"));
    postParams.addString("payFrom", order.getParameter("payfrom"));
    postParams.addString("timeStamp", order.getParameter("timeStamp"));
    postParams.addString("nonceStr", order.getParameter("nonceStr"));
    postParams.addString("baseSign", order.getParameter("baseSign"));
    postParams.addString("sign", order.getParameter("sign"));
    postParams.addString("sdkFrom", "1");
    postParams.addString("platFrom", "app");
    postParams.addString("systemType", "1");
    postParams.addString("appPackageName", CommonUtils.getEncodedPackageName());
    postParams.addString("appVersionName", CommonUtils.getAppVersionName());
    postParams.addString("appVersionCode", CommonUtils.getAppVersionCode());
    postParams.addString("reqVs", mapReqVs(channelType));
    postParams.addString("sdkVersion", "3.12.0");

    if (!TextUtils.isEmpty(order.getParameter("extensionInfo"))) {
      postParams.addString("extensionInfo", order.getParameter("extensionInfo"));
    }

    return postParams;
  }

  public void requestRechargeInfo(Order order) {
    RequestParams postParams = buildBaseParams(order);
    // Only the info request sends the encoded appid and merchantFrom on top of the base fields.
    postParams.addString("appid", Des3.encode(order.getParameter("appid")));
    postParams.addString("merchantFrom", order.getParameter("merchantFrom"));
    ApiClient.getInstance().requestRechargeInfo("getrechargeinfo", requestTag, postParams, callback);
  }

  public void requestOrder(Order order, String sdkScene) {
    RequestParams postParams = buildBaseParams(order);
    // The order's payid is sent here as payId, and the caller's sdkScene is added to it.
    postParams.addString("payId", order.getParameter("payid"));
    postParams.addString("extensionInfo", order.getParameter("extensionInfo"));
    postParams.addString("sdkScene", sdkScene);
    ApiClient.getInstance().requestOrder("getorder", requestTag, postParams, callback);
  }

  public void sendStatistics(Order order, String eventType, String buttonType) {
    RequestParams params = new RequestParams();
    // The whole payload travels in a single sendData field, without the base fields.
    params.addString("sendData", buildStatsJson(order, eventType, buttonType));
    ApiClient.getInstance().sendStatisData("sendStatisData", requestTag, params, callback);
  }

  public void requestGiftInfo(Order order) {
    RequestParams postParams = buildBaseParams(order);
    postParams.addString("orderMoney", order.getParameter("orderMoney"));
    ApiClient.getInstance().requestGiftInfo("getgiftinfo", requestTag, postParams, callback);
  }

  public void requestRecharge(Order order) {
    RequestParams params = buildBaseParams(order);
    // The return value is ignored because addRechargeParams fills the same params object in place.
    addRechargeParams(params, order);
    ApiClient.getInstance().requestRecharge("recharge", requestTag, params, callback);
  }
}
