/*
 * Drives one payment. readIntent stores the order and options and requests account info, then the
 * "getinfo" reply picks a channel (balance, WeChat or Alipay) and submits it. The "pay" reply
 * launches the WeChat or Alipay SDK or takes the balance result directly, and each result arrives
 * in pay58ResultCallback, where success leads to an order query whose "getorder" reply decides the
 * final result. Every ending sets payResult and calls onExit, which hands it to ResultManager,
 * marks the presenter finished so later replies are ignored, and closes the activity. Most steps
 * also tag the order with status and page parameters and send a log through PayService.
 */
package com.telnetor.sdk.logic.purepay;

import android.content.Intent;
import android.text.TextUtils;

import com.telnetor.sdk.R;
import com.telnetor.sdk.net.callback.RequestCallbackAdapter;
import com.telnetor.sdk.net.cookie.CookieHelper;
import com.telnetor.sdk.net.registry.ActivityRegistry;
import com.telnetor.sdk.api.ResultManager;
import com.telnetor.sdk.base.model.PayInfoResult;
import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.core.model.GetInfoModel;
import com.telnetor.sdk.core.model.OrderModel;
import com.telnetor.sdk.core.model.PayInfo;
import com.telnetor.sdk.logic.pay.PayService;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.pay.ali.Alipay;
import com.telnetor.sdk.pay.ali.AlipaySignModel;
import com.telnetor.sdk.pay.wechat.WeChatPay;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;
import com.telnetor.sdk.utils.DebugLog;

import java.util.HashMap;

public class PurePayPresenter implements Pay58ResultCallback, PayFlowListener.Callback {

    private static final String TAG = "b";
    /**
     * Set by onExit and onPayCanceled; once true, the network callbacks return early.
     */
    protected boolean finished = false;
    private boolean useBalance;
    private String payWay;
    /**
     * Balance minus order amount, computed only when useBalance is set; a negative value means the
     * balance cannot cover the order.
     */
    private double remainingAmount;
    private PayService payManager;
    private Order order;
    private PayResult payResult;
    private PayInfoResult lastResult;
    /**
     * Set when the payer cancels (-2) and cleared on each new submit; while set,
     * checkPendingWeChatPay does nothing.
     */
    private boolean cancelled;
    /**
     * Passed to queryOrder: "home" for the check on resume and "success" after an SDK result.
     */
    private String checkScene;
    private PurePayUi view;
    /**
     * True once a "pay" reply with a tag arrives, false again once an SDK result is handled; only
     * while true does a resume re-query WeChat.
     */
    private boolean paySubmitted = false;

    private RequestCallbackAdapter payCallback = new RequestCallbackAdapter() {
        @Override
        public void onSuccess(String what, Object rsp, HashMap tag) {
            // Loading is dismissed before the finished check, so a late reply still clears it.
            view.dismissLoadingDialog();
            if (finished) {
                return;
            }

            if (TextUtils.equals(what, "getinfo")) {

                //立即支付进行埋点
                order.setParameter("status", "2");
                order.setParameter("pageState", "1");
                order.setParameter("pageType", "24");
                logEvent("5", "", useBalance);

                GetInfoModel getinfo = (GetInfoModel) rsp;
                // A missing response ends the flow with a failure, as does an empty WeChat
                // channel id when WeChat is the channel in use.
                if (getinfo == null || getinfo.channelInfo == null) {
                    payResult = buildPayFailResult();
                    onExit();
                    return;
                }
                if (useBalance) {
                    // Example: orderMoney "30" with balance "50" gives 20, so resolvePayChannel
                    // returns "accountBalance"; with balance "10" it gives -20 and payWay is used.
                    remainingAmount = amountDifference(order.getParameter("orderMoney"), getinfo.accountBalance);
                }

                String channelId = "";
                if (TextUtils.equals(resolvePayChannel(), "wechat")) {
                    if (TextUtils.isEmpty(getinfo.channelInfo.wechat)) {
                        payResult = buildPayFailResult();
                        onExit();
                        return;
                    }
                    channelId = getinfo.channelInfo.wechat;
                } else if (TextUtils.equals(resolvePayChannel(), "alipay")) {
                    channelId = getinfo.channelInfo.alipay;
                }
                submitChannel(channelId);
            } else if (TextUtils.equals(what, "pay")) {
                // Replies without a tag are ignored; with a tag, paySubmitted is set whatever
                // resCode is, and only resCode "0" goes on to payment.
                if (tag != null) {
                    order.setParameter("status", "2");
                    order.setParameter("pageState", "2");
                    order.setParameter("pageType", "24");
                    logEvent("5", "submit", useBalance);
                    if (TextUtils.equals("0", (String) tag.get("resCode"))) { //提交成功  轮询订单
                        String channelId = resolvePayChannel();
                        if (TextUtils.equals(channelId, "wechat")) {
                            WeChatSignModel wechat = (WeChatSignModel) rsp;
                            if (wechat != null) {
                                order.setParameter("payid", wechat.payid);
                            }
                            payWithWeChat(wechat);
                        } else if (TextUtils.equals(channelId, "alipay")) {
                            AlipaySignModel alipay = (AlipaySignModel) rsp;
                            order.setParameter("payid", alipay.payid);
                            payWithAlipay(alipay);
                        } else { //余额
                            // A balance payment needs no external app: the result in the response
                            // is fed to pay58ResultCallback just like an SDK result.
                            PayInfo payInfo = (PayInfo) rsp;
                            order.setParameter("payid", payInfo.payId);
                            PayInfoResult result = new PayInfoResult();
                            result.result = payInfo.result;
                            result.message = payInfo.message;
                            pay58ResultCallback(result);
                        }

                    }
                    paySubmitted = true;
                }
            } else if (TextUtils.equals(what, "getorder")) {

                order.setParameter("status", "2");
                order.setParameter("pageState", "6");
                order.setParameter("pageType", "24");
                logEvent("5", "", useBalance);

                OrderModel orderModel = (OrderModel) rsp;
                // Only an order status of "success" counts; a null model or any other status ends
                // as failure.
                if (orderModel != null && TextUtils.equals(orderModel.status, "success")) {//支付成功
                    payResult = buildPaySuccessResult();
                } else {
                    payResult = buildPayFailResult();
                }
                onExit();
            }
        }

        @Override
        public void onFailure(String what, String errorCode, String message, HashMap exception) {
            if (finished)
                return;

            if (view != null)
                view.dismissLoadingDialog();
            // A missing message, or the literal text "null", falls back to a generic error string.
            if (TextUtils.isEmpty(message) || TextUtils.equals(message, "null")) {
                message = view.getStringRes(R.string.request_error3);
            }

            if (TextUtils.equals(what, "getinfo")) {
                payResult = buildPayFailResult();
                order.setParameter("status", "3");
                order.setParameter("pageState", "1");
                order.setParameter("pageType", "24");
                order.setParameter("thirdReturnCode", errorCode);
                order.setParameter("thirdReturnMsg", message);
                logEvent("5", "", useBalance);
            } else if (TextUtils.equals(what, "pay")) {
                if (!TextUtils.isEmpty(errorCode)) {
                    // A non-empty error code replaces the server message with a text showing that
                    // code.
                    message = "出错啦！错误码：" + errorCode;
                }

                payResult = buildFailResult(message);
                order.setParameter("status", "3");
                order.setParameter("pageState", "2");
                order.setParameter("pageType", "24");
                order.setParameter("thirdReturnCode", errorCode);
                order.setParameter("thirdReturnMsg", message);
                logEvent("5", "submit", useBalance);
            } else if (TextUtils.equals(what, "getorder")) {
                // An "in progress" message yields code 3 when the scene in the error map is
                // "home", otherwise code 1.
                if (!TextUtils.isEmpty(message) && message.contains("订单处理中")) {
                    if (TextUtils.equals((String) exception.get("sdkScene"), "home")) {
                        payResult = buildHomeOrderInProgressResult();
                    } else {
                        payResult = buildOrderInProgressResult();
                    }
                } else {
                    payResult = buildPayFailResult();
                }
                order.setParameter("status", "3");
                order.setParameter("pageState", "6");
                order.setParameter("pageType", "24");
                order.setParameter("thirdReturnCode", errorCode);
                order.setParameter("thirdReturnMsg", message);
                logEvent("5", "", useBalance);
            }

            // Every failure ends the flow, whatever its tag.
            onExit();
        }
    };

    public PurePayPresenter(PurePayUi listener) {
        listener.setListener(this);
        view = listener;

    }

    /**
     * Returns balance minus order money, each parsed by parseAmount, so an unparseable value
     * counts as 0.
     */
    private double amountDifference(String remainingSum, String balance) {
        return parseAmount(balance) - parseAmount(remainingSum);
    }

    private void payWithWeChat(WeChatSignModel wechat) {

        //提交时改变订单状态
        order.setParameter("status", "1");
        order.setParameter("pageType", "24");
        logEvent("9", "submit", useBalance);

        logEvent("2", "wxPay", useBalance);
        // A null sign model only shows a toast; the flow stays open.
        if (wechat == null) {
            view.showToast("支付订单错误");
            return;
        }

        WeChatPay weChatPay = view.createWeChatPay(wechat);
        // If WeChat is missing or cannot pay, the dialog's confirm button sets a failure result
        // and exits through the UI.
        if (weChatPay.checkWXAppInstall()) {
            if (weChatPay.checkPaySupported()) {
                weChatPay.sendRequest();
            } else {
                view.showDialog(view.getStringRes(R.string.WXApp_not_supported_pay), view.getStringRes(R.string.ok));
            }
        } else {
            view.showDialog(view.getStringRes(R.string.WXApp_not_install), view.getStringRes(R.string.ok));
        }

    }

    private void payWithAlipay(AlipaySignModel alipay) {

        //提交时改变订单状态
        order.setParameter("status", "1");
        order.setParameter("pageType", "24");
        logEvent("9", "submit", useBalance);

        logEvent("2", "zfbPay", useBalance);
        if (alipay == null) {
            view.showToast("支付订单错误");
            return;
        }
        Alipay aliPay = view.createAlipay();
        aliPay.setPayResultListener(this);
        // A non-empty rechargeInfo string is handed over as is; otherwise the whole sign model
        // goes to the other alipay overload.
        if (!TextUtils.isEmpty(alipay.rechargeInfo)) {
            aliPay.alipay(alipay.rechargeInfo);
        } else {
            aliPay.alipay(alipay);
        }

    }


    /**
     * Trims and parses; null, empty or malformed text returns 0 because any exception is caught.
     */
    private double parseAmount(String remainingSum) {
        try {
            return Double.parseDouble(remainingSum.trim());
        } catch (Exception ex) {
            return 0d;
        }
    }

    private PayResult buildFailResult(String message) {
        return buildResult(-1, message);
    }

    /**
     * Codes used: 0 success, -1 failure, -2 cancel, 1 order in progress, 3 in progress on a resume
     * check; payType is 0 in each.
     */
    private PayResult buildResult(int resultCode, String message) {
        PayResult rec = new PayResult();
        rec.payType = 0;
        rec.result = resultCode;
        rec.message = message;
        return rec;
    }

    private void checkOrderStatus() {
        // Without a payid from the "pay" reply there is nothing to query, so it returns with no
        // result and no exit.
        if (TextUtils.isEmpty(order.getParameter("payid")))
            return;
        view.showLoading(view.getStringRes(R.string.loading_check_order_status));
        order.setParameter("status", "1");
        order.setParameter("pageState", "6");
        order.setParameter("pageType", "24");
        logEvent("5", "", useBalance);
        payManager.queryOrder(order, checkScene);
    }

    private String resolvePayChannel() {
        // Balance is used only when it covers the order (remainingAmount of zero or more);
        // otherwise the intent's payWay applies.
        if (useBalance && remainingAmount >= 0) {
            return "accountBalance";
        }
        return payWay;
    }

    private void startOrderPay(Order order) {
        view.showLoading(view.getStringRes(R.string.pay58sdk_loading));

        this.order.setParameter("status", "1");
        this.order.setParameter("pageState", "1");
        this.order.setParameter("pageType", "24");
        logEvent("5", "", useBalance);

        // The "getinfo" reply continues the flow in payCallback.
        payManager.getInfo(order);
    }

    private PayResult buildPayFailResult() {
        return buildResult(-1, view.getStringRes(R.string.dialog_pay_fail));
    }

    private PayResult buildPaySuccessResult() {
        return buildResult(0, view.getStringRes(R.string.dialog_pay_success));
    }

    private PayResult buildCancelResult() {
        return buildResult(-2, view.getStringRes(R.string.pay58sdk_rec_cancel));
    }

    private PayResult buildOrderInProgressResult() {
        return buildResult(1, view.getStringRes(R.string.dialog_pay_order_in_progress));
    }

    private PayResult buildHomeOrderInProgressResult() {
        return buildResult(3, view.getStringRes(R.string.dialog_pay_home_order_in_progress));
    }


    @Override
    public void onExit() {
        // The result goes out before finished is set and the activity closes; closing then runs
        // onDestroy, which sets finished again through onPayCanceled.
        ActivityRegistry.getInstance().remove(TAG);
        ResultManager.getIstance().resultCallback(payResult);
        finished = true;
        view.finishActivity();
    }

    protected void readIntent(Intent intent) {
        useBalance = intent.getBooleanExtra("use_balance_pay", false);
        // The order extra must be present, since its cookie parameter is read on the next line.
        order = (Order) intent.getSerializableExtra("order");
        CookieHelper.setCookie(order.getParameter("cookie")); //设置cookie信息
        payWay = intent.getStringExtra("way_of_pay");
        // Uses the same TAG that onExit removes from the registry; all replies go to payCallback.
        payManager = new PayService(TAG, "300", payCallback);
        startOrderPay(order);
        // Registers this presenter for WeChat results, which arrive in pay58ResultCallback.
        ResultManager.getIstance().setWXResultListener(this);
    }

    public void submitChannel(String channelId) {
        view.showLoading(view.getStringRes(R.string.pay58sdk_loading));
        // "1" when balance use was requested, "2" otherwise, regardless of the channel resolved
        // below.
        order.setParameter("accountpay", useBalance ? "1" : "2");
        order.setParameter("channelId", channelId);
        order.setParameter("payWayPayId", resolvePayChannel());  // 逻辑类型:wechat,alipay,accountBalance
        order.setParameter("status", "1");
        order.setParameter("pageState", "2");
        order.setParameter("pageType", "24");
        logEvent("5", "submit", useBalance);
        payManager.pay(order);
        // A fresh submit clears an earlier cancel so that a resume check can run again.
        cancelled = false;
    }


    public void logEvent(String status, String payStatus, boolean isJE) {
        // The balance flag goes out as "1" or "2".
        payManager.sendLog(order, status, payStatus, isJE ? "1" : "2");
    }

    @Override
    public void onDialogConfirm() {
        // Only stores the failure; the UI calls onExit right after.
        payResult = buildPayFailResult();
    }

    @Override
    public void onPayCanceled() {
        // Called from onDestroy through the UI; it stops further callbacks but delivers no result.
        finished = true;
    }

    public String getPayWay() {
        return payWay == null ? "" : payWay;
    }

    int getLastResultCode() {
        // -1 stands for no result yet, which the activity treats like a non-zero result.
        return lastResult == null ? -1 : lastResult.result;
    }

    public void checkPendingWeChatPay() {
        // Runs only for WeChat, after a submit, with no cancel since; for example, when the payer
        // returns from WeChat without a result, the order is queried with scene "home".
        if (cancelled || !paySubmitted || !TextUtils.equals(payWay, "wechat")) {
            return;
        }
        checkScene = "home";
        checkOrderStatus();
    }

    @Override
    public void pay58ResultCallback(PayResult result) {
        view.dismissLoadingDialog();
        // Clearing paySubmitted stops a later resume from querying again; the scene becomes
        // "success" for the query below.
        paySubmitted = false;
        checkScene = "success";
        // The cast requires every caller to pass a PayInfoResult, as the balance branch and the
        // activity do.
        lastResult = (PayInfoResult) result;
        switch (lastResult.result) {
            case 0:
            // 0 and 9000 are both treated as success and are confirmed by querying the order
            // rather than taken as final.
            case 9000:
                order.setParameter("status", "2");
                order.setParameter("pageType", "24");
                order.setParameter("thirdReturnCode", lastResult.result + "");
                order.setParameter("thirdReturnMsg", lastResult.message);
                logEvent("9", "0", useBalance);
                checkOrderStatus();
                return;

            case -1:
                // The result is delivered by onExit first; the tags and log below still go out
                // afterwards on the same order object.
                payResult = buildPayFailResult();
                onExit();
                order.setParameter("status", "3");
                order.setParameter("pageType", "24");
                order.setParameter("thirdReturnCode", lastResult.result + "");
                order.setParameter("thirdReturnMsg", lastResult.message);
                logEvent("9", "-1", useBalance);
                return;

            case -2:
                payResult = buildCancelResult();
                // Marks the cancel so that checkPendingWeChatPay does nothing on a later resume.
                cancelled = true;
                DebugLog.error("tag", "主动回调" + lastResult.result + " " + lastResult.message);
                onExit();
                order.setParameter("pageType", "24");
                order.setParameter("thirdReturnCode", lastResult.result + "");
                order.setParameter("thirdReturnMsg", lastResult.message);
                logEvent("9", "-2", useBalance);
                return;
            // Any other code changes nothing: loading is already dismissed and the flow stays
            // open.
            default:
        }
    }
}
