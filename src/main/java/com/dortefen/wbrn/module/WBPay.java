/*
 * Starts a payment from an order map sent by JavaScript and reports the outcome through a
 * callback. gotoPay runs on the UI thread and copies the known order keys into an Order. It then
 * adds a login ticket as the cookie, adjusts which payment channels the shared SDK instance offers
 * and starts the payment. The SDK's result callback maps its code into errorCode and result fields
 * for JavaScript.
 */
package com.dortefen.wbrn.module;

import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;

@SuppressWarnings("unused")
public class WBPay extends WubaReactContextBaseJavaModule {
    public WBPay(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void gotoPay(final ReadableMap orderInfo, final Callback payCallback) {
        // The whole flow is posted to the UI thread, so the bridge call returns before any payment
        // work starts.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A missing order map is answered with errorCode -1 and no payment starts.
                if (orderInfo == null || payCallback == null) {
                    WritableMap resultMap = new WritableNativeMap();
                    resultMap.putInt("errorCode", -1);
                    payCallback.invoke(resultMap);
                    return;
                }
                Order rnOrder = new Order();
                // Each key is copied only when present and is always read as a string; keys not
                // listed here are not sent.
                if (orderInfo.hasKey("notifyUrl")) {
                    rnOrder.setParameter("notifyUrl", orderInfo.getString("notifyUrl"));
                }
                if (orderInfo.hasKey("merId")) {
                    // This is the one key stored under a different name: merId from JavaScript
                    // becomes merid.
                    rnOrder.setParameter("merid", orderInfo.getString("merId"));
                }
                if (orderInfo.hasKey("productDesc")) {
                    rnOrder.setParameter("productDesc", orderInfo.getString("productDesc"));
                }
                if (orderInfo.hasKey("validPayTime")) {
                    rnOrder.setParameter("validPayTime", orderInfo.getString("validPayTime"));
                }
                if (orderInfo.hasKey("platfrom")) {
                    rnOrder.setParameter("platfrom", orderInfo.getString("platfrom"));
                }
                if (orderInfo.hasKey("sign")) {
                    rnOrder.setParameter("sign", orderInfo.getString("sign"));
                }
                if (orderInfo.hasKey("payfrom")) {
                    rnOrder.setParameter("payfrom", orderInfo.getString("payfrom"));
                }
                if (orderInfo.hasKey("orderId")) {
                    rnOrder.setParameter("orderId", orderInfo.getString("orderId"));
                }
                if (orderInfo.hasKey("orderMoney")) {
                    rnOrder.setParameter("orderMoney", orderInfo.getString("orderMoney"));
                }
                if (orderInfo.hasKey("balancePaid")) {
                    rnOrder.setParameter("balancePaid", orderInfo.getString("balancePaid"));
                }
                if (orderInfo.hasKey("starttime")) {
                    rnOrder.setParameter("starttime", orderInfo.getString("starttime"));
                }
                if (orderInfo.hasKey("endtime")) {
                    rnOrder.setParameter("endtime", orderInfo.getString("endtime"));
                }
                if (orderInfo.hasKey("productName")) {
                    rnOrder.setParameter("productName", orderInfo.getString("productName"));
                }
                if (orderInfo.hasKey("buyAccountId")) {
                    rnOrder.setParameter("buyAccountId", orderInfo.getString("buyAccountId"));
                }
                if (orderInfo.hasKey("accountType")) {
                    rnOrder.setParameter("accountType", orderInfo.getString("accountType"));
                }

                //设置cookie,取.58.com域下的PPU
                rnOrder.setParameter("cookie", LoginClient.getTicket(getActivity(), ".58.com", "PPU"));

                //payType不包含微信就关闭微信,不包含支付宝就关闭支付宝
                if (orderInfo.hasKey("payType")) {
                    // The check is a substring test, e.g. "wechat,alipay" keeps both channels and
                    // "alipay" alone turns wechat off. The switches live on the shared singleton,
                    // and this method only ever turns them off. Without payType no channel is
                    // touched.
                    String payType = orderInfo.getString("payType");
                    if (!payType.contains("wechat"))
                        Pay58.getInstance().setPayEnable("wechat", false);
                    if (!payType.contains("alipay"))
                        Pay58.getInstance().setPayEnable("alipay", false);

                }

                // Without balanceType the fixed default "100" is sent.
                Pay58.getInstance().setBalanceType((orderInfo.hasKey("balanceType")) ? orderInfo.getString("balanceType") : "100");

                Pay58.getInstance().pay58(getActivity(), rnOrder, new Pay58ResultCallback() {
                    @Override
                    public void pay58ResultCallback(PayResult payResult) {
                        WritableMap resultMap = new WritableNativeMap();
                        // Result 0 is success. -1 is reported as -2 and every other code passes
                        // through unchanged, e.g. 3 gives errorCode 3 with result false.
                        if (payResult.result == 0) {
                            resultMap.putInt("errorCode", 0);
                            resultMap.putBoolean("result", true);
                            /*
                             * 支付完成时的回调
                             */
                        } else {
                            /*
                             * 支付失败时的回调
                             */
                            resultMap.putInt("errorCode", payResult.result == -1 ? -2 : payResult.result);
                            resultMap.putBoolean("result", false);
                        }

                        payCallback.invoke(resultMap);
                    }
                });
            }
        });
    }

    private void checkKeyThenPut(Order order, ReadableMap orderMap, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (orderMap.hasKey(key)) {
            order.setParameter(key, orderMap.getString(key));
        }
    }
}
