/*
 * Chains the grab-order network calls. firstSettingRequest reads the button config and passes
 * directBuy and linkUrl to the caller. buyOrderRequest fetches linkUrl and branches on the
 * returned status: status 0 opens the order detail page, 101/102 show a message and drop the local
 * order, and 103/104 start goToRecharge. goToRecharge fetches payment parameters, runs a Pay58
 * recharge, and on success calls buyOrderRequest again with the same arguments. The flow can
 * therefore loop until the purchase succeeds or payment fails.
 */
package com.soldavik.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.braretec.callback.DialogCallback;
import com.braretec.callback.StringDialogCallback;
import com.google.gson.Gson;
import com.soldavik.grab.bean.GrabOrderBean;
import com.soldavik.grab.manager.GrabOrderManager;
import com.peltavan.BuyGrabOrderBean;
import com.peltavan.DirectBuyDataBean;
import com.peltavan.GetRechargeParamBean;
import com.okhttputils.OkHttpUtils;
import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.zenberix.DirectBuyCallback;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.loginsdk.external.LoginClient;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//接口请求集合
public class GrabOrderRequestUtil {

    /**
     * 请求1：根据接口返回的 directBuy 与 linkUrl 回调 firstSettingCallback，linkUrl 为空时不回调
     */
    public static void firstSettingRequest(Activity mContext,
                                           String buttonUrl,
                                           DirectBuyCallback firstSettingCallback
    ) {
        // The response is parsed into DirectBuyDataBean. When the bean, its data or linkUrl is
        // missing or empty, firstSettingCallback is never called and the caller gets no signal.
        OkHttpUtils.get(buttonUrl)
                .execute(new DialogCallback<DirectBuyDataBean>(mContext) {
                    @Override
                    public void onResponse(boolean isFromCache, DirectBuyDataBean data, Request request, Response response) {
                        if (data != null) {
                            if (data.getData() != null) {
                                DirectBuyDataBean.DataDTO dto = data.getData();
                                boolean directBuy = dto.isDirectBuy();
                                String linkUrl = dto.getLinkUrl();
                                if (!TextUtils.isEmpty(linkUrl)) {
                                    firstSettingCallback.directBuyResult(directBuy, linkUrl);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 请求2：请求 linkUrl 购买订单，并按返回的 status 处理
     */
    public static void buyOrderRequest(Activity mContext,
                                       String linkUrl,
                                       String mClueId,
                                       String mSourceId,
                                       String mPageFrom,
                                       GrabOrderBean orderBean) {
        OkHttpUtils.get(linkUrl)
                .execute(new StringDialogCallback<String>(mContext) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {
                        if (StringUtil.isNotEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // optString with "" as the default turns a missing key into an
                                // empty string, so a missing status skips every branch silently.
                                String msg = jsonObject.optString("msg", "");
                                String status = jsonObject.optString("status", "");
                                String result = jsonObject.optString("result", "");
                                if (!TextUtils.isEmpty(status)) {
                                    if (status.equals("0")) {
                                        // A JSON null in result reads back from optString as the
                                        // text "null", so that case is skipped here instead of
                                        // being handed to Gson.
                                        if (!TextUtils.equals(result, "null")) {
                                            BuyGrabOrderBean buyBean = new Gson().fromJson(result, BuyGrabOrderBean.class);
                                            if (buyBean != null && !TextUtils.isEmpty(buyBean.getDetailUrl())) {
                                                // The suffix is appended with "&", so the returned
                                                // detailUrl is assumed to carry a query already. For
                                                // example, "d?id=1" with sourceId "s" and pagefrom
                                                // "p" becomes
                                                // "d?id=1&sourceId=s&pagefrom=p#/orderSuccess".
                                                String detailUrl = buyBean.getDetailUrl()
                                                        + "&sourceId=" + mSourceId
                                                        + "&pagefrom=" + mPageFrom
                                                        + "#/orderSuccess";
                                                // The page opens first, and the local order is then
                                                // removed so it stops being shown.
                                                HyPageRouterUtils.openPageByUrl(mContext, detailUrl, new HashMap<>());
                                                //清除本地
                                                GrabOrderManager.getInstance().deleteOrder(orderBean);
                                            }

                                        }
                                    } else if (status.equals("101") || status.equals("102")) {
                                        //toast提醒
                                        if (!TextUtils.isEmpty(msg)) {
                                            ToastUtils.showToast(msg);
                                        }
                                        //清除本地该订单显示信息
                                        GrabOrderManager.getInstance().deleteOrder(orderBean);
                                    } else if (status.equals("103") || status.equals("104")) {
                                        //跳转充值页
                                        goToRecharge(mContext,linkUrl,mClueId,mSourceId,mPageFrom,orderBean);
                                    } else {
                                        //toast提醒
                                        if (!TextUtils.isEmpty(msg)) {
                                            ToastUtils.showToast(msg);
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                // A malformed body is only printed, and the user sees no message.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //跳转充值
    private static void goToRecharge(Activity mContext, String linkUrl, String mClueId, String mSourceId, String mPageFrom, GrabOrderBean orderBean) {
        // Payment parameters are fetched by clue id. If data is missing, nothing happens and the
        // purchase is not retried.
        OkHttpUtils.get("https://api.example/hyclue/qd/recharge/param")
                .params("clueId", mClueId)
                .execute(new DialogCallback<GetRechargeParamBean>(mContext) {
                    @Override
                    public void onResponse(boolean isFromCache, GetRechargeParamBean data, Request request, Response response) {
                        if (data != null && data.getData() != null) {
                            GetRechargeParamBean.DataDTO dto = data.getData();
                            Order order = new Order();
                            order.setParameter("orderMoney", dto.getOrderMoney());
                            order.setParameter("buyAccountId", dto.getUserId());
                            order.setParameter("payfrom", dto.getPayFrom());
                            order.setParameter("accountType", dto.getAccountType());
                            order.setParameter("merid", dto.getMerId());
                            order.setParameter("orderId", dto.getOrderId());
                            // The cookie parameter carries the login ticket read from LoginClient
                            // for the ".api.example" domain and key "PPU".
                            order.setParameter("cookie", LoginClient.getTicket(mContext, ".api.example", "PPU"));
                            // Both sign and baseSign take the value of dto.getBaseSign().
                            order.setParameter("sign", dto.getBaseSign());
                            order.setParameter("baseSign", dto.getBaseSign());
                            order.setParameter("notifyUrl", dto.getNotifyUrl());
                            order.setParameter("nonceStr", dto.getNonceStr());
                            order.setParameter("timeStamp", dto.getTimeStamp());
                            Pay58.getInstance().pay58Recharge(mContext, order, new Pay58ResultCallback() {
                                @Override
                                public void pay58ResultCallback(PayResult result) {
                                    // A result of 0 counts as a successful payment and retries the
                                    // purchase with the original arguments. Any other value only
                                    // shows a failure toast.
                                    if (result.result == 0) {
                                        //重新请求 buyOrderRequest
                                        buyOrderRequest(mContext, linkUrl, mClueId, mSourceId, mPageFrom, orderBean);
                                    } else {
                                        ToastUtils.showToast("充值/支付失败，请重新尝试");
                                    }
                                }
                            });
                        }
                    }
                });
    }



}
