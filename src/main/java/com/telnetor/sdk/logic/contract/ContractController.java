/*
 * Drives the signing flow through ContractRequester, and every network reply lands in the single
 * callback adapter, which branches on the event name. init reads the Order from the Intent and
 * requests channel info. A non-empty channel id then leads to an entrust request (type 2), a
 * contract recharge (type 4) or a contract order (other types), and their replies open the Alipay
 * or WeChat app. When the app reports back through pay58ResultCallback, or the activity resumes,
 * the controller checks the entrust or order status and builds a PayResult. finishWithResult hands
 * it to ResultManager, sets resultSent so later replies are ignored, and closes the activity.
 */
package com.telnetor.sdk.logic.contract;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telnetor.sdk.R;
import com.telnetor.sdk.api.Pay58ResultCallback;
import com.telnetor.sdk.api.ResultManager;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.base.model.PayInfoResult;
import com.telnetor.sdk.core.model.ContractInfoModel;
import com.telnetor.sdk.core.model.OrderModel;
import com.telnetor.sdk.net.callback.RequestCallbackAdapter;
import com.telnetor.sdk.net.cookie.CookieHelper;
import com.telnetor.sdk.net.registry.ActivityRegistry;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.pay.ali.Alipay;
import com.telnetor.sdk.pay.ali.AlipaySignModel;
import com.telnetor.sdk.pay.wechat.WeChatBusinessModel;
import com.telnetor.sdk.pay.wechat.WeChatPay;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;
import com.telnetor.sdk.utils.DebugLog;

import java.util.HashMap;

/**
 * @功能: 签约页面的控制器，主要用于和用户交互
 */
public class ContractController implements Pay58ResultCallback, com.telnetor.sdk.base.api.Pay58ResultCallback, ContractInterfaces.ContractCallback {

    private Context context = null;
    /**
     * Set once a reply has launched, or tried to launch, an external app. Cleared when that app
     * reports back. refreshSignStatus does nothing unless it is true.
     */
    private boolean pendingResult = false;
    private boolean channelPending;
    /**
     * Set by finishWithResult and by release. Both callback methods return early once it is set,
     * so no further result is built from late replies.
     */
    protected boolean   resultSent = false;
    private String      wayOfPay;
    /**
     * Scene passed to requestOrder. It is "home" when the check comes from refreshSignStatus and
     * "success" after the payment app has reported.
     */
    private String      resultScene;
    private String      payChannel;
    private int                          payType;
    private Order                        order;
    /**
     * Outcome to deliver. Each branch overwrites it, and finishWithResult sends whatever it holds
     * at that moment.
     */
    private PayResult                    result;
    /**
     * Raw result from the payment app, read by ContractActivity through getLastResultCode.
     */
    private PayInfoResult                lastResult;
    private ContractRequester            requester;
    private static final String EMPTY_STRING = "";
    private ContractView view;
    ContractController(ContractView view) {
        view.setListener(this);
        this.view = view;
    }

    private PayResult buildResult(int resultCode, String message) {
        PayResult result = new PayResult();
        result.payType = payType;
        result.result = resultCode;
        result.message = message;
        return result;
    }

    /**
     * Success carries the contract code in extraMap under "contractCode", which may be null if the
     * reply lacked it.
     */
    private PayResult buildEntrustSuccessResult(String contractCode) {
        PayResult result = new PayResult();
        result.payType = payType;
        result.result = 0;
        result.message = view.getStringRes(R.string.entrust_success);
        result.extraMap = new HashMap<>();
        result.extraMap.put("contractCode", contractCode);
        return result;
    }

    private void startWeChatSign(WeChatSignModel model) {
        if (model == null) {
            view.showToast("");
            return;
        }
        WeChatPay weChatPay = view.createWeChatPay(model);
        // Installation is checked first, then API support. Either failure shows a dialog whose
        // button marks the contract failed and finishes.
        if (weChatPay.checkWXAppInstall()) {
            if (weChatPay.checkPaySupported()) {
                weChatPay.sendRequest();
            } else {
                view.showCommonDialog(view.getStringRes(R.string.WXApp_not_supported_pay), view.getStringRes(R.string.ok));
            }
        } else {
            view.showCommonDialog(view.getStringRes(R.string.WXApp_not_install), view.getStringRes(R.string.ok));
        }
    }

    private void startAlipay(String appinfo) {
        if (appinfo == null) {
            view.showToast("");
            return;
        }
        Alipay alipay = view.createAlipay();
        // The listener is attached before launching, so Alipay's result comes back through
        // pay58ResultCallback.
        alipay.setPayResultListener(this);
        if (alipay.checkAliPayAppInstall(view.getContext())) {
            alipay.alipay(appinfo);
        } else {
            view.showCommonDialog("", "");
        }
    }

    /**
     * Despite its name, this shows the loading dialog with the given string resource, not a toast.
     */
    private void showErrorToast(int resLoading) {
        if (null != view) {
            view.showLoading(view.getStringRes(resLoading));
        }
    }

    /**
     * Result codes used here: -1 fail, -2 cancel, 0 success, 1 order in progress, 2 unknown, 3
     * home-scene order in progress.
     */
    private PayResult failResult() {
        return buildResult(-1, view.getStringRes(R.string.entrust_fail));
    }

    private PayResult cancelResult() {
        return buildResult(-2, view.getStringRes(R.string.entrust_cancel));
    }

    private PayResult orderInProgressResult() {
        return buildResult(1, view.getStringRes(R.string.dialog_pay_order_in_progress));
    }

    private PayResult homeOrderInProgressResult() {
        return buildResult(3, view.getStringRes(R.string.dialog_pay_home_order_in_progress));
    }

    private PayResult unknownResult() {
        return buildResult(2, "");
    }

    private RequestCallbackAdapter callback = new RequestCallbackAdapter() {
        @Override
        public void onSuccess(String event, Object data, HashMap extra) {
            // The loading dialog is dismissed before the resultSent check, so it closes even for
            // replies that are ignored.
            view.notifyPaymentDone();
            if (resultSent) {
                return;
            }
            if (TextUtils.equals(event, "getchannelinfo")) {
                String channelId = (String) data;
                // The channel id is stored on the order for the follow-up request. An empty id
                // ends the flow with a failure.
                if (!TextUtils.isEmpty(channelId)) {
                    order.setParameter("channelId", channelId);
                    channelPending = false;
                    // payType comes from the Intent and defaults to 3, so the contract-order path
                    // is the default.
                    if (payType == 2) {
                        requestSignWithQuery();
                    } else if (payType == 4) {
                        requestSignWithChannel();
                    } else {
                        requestBindSign();
                    }
                } else {
                    result = failResult();
                    finishWithResult();
                }

            } else if (TextUtils.equals(event, "entrust")) {
                // For Alipay the reply data is a URL string opened in the Alipay app. For any
                // other channel it is a WeChatBusinessModel.
                if (TextUtils.equals("alipay", payChannel)) {
                    String entrustUrl = (String) data;
                    view.openAlipayUrl(entrustUrl);
                } else {
                    WeChatBusinessModel model = (WeChatBusinessModel) data;
                    if (model == null) {
                        view.showToast("");
                    } else {
                        WeChatPay weChatPay = new WeChatPay(view.getContext(), model);
                        if (weChatPay.checkWXAppInstall()) {
                            weChatPay.entrustRequest();
                        } else {
                            view.showCommonDialog(view.getStringRes(R.string.WXApp_not_install), view.getStringRes(R.string.ok));
                        }
                    }
                }
                // Lets refreshSignStatus query the outcome when the user returns to this screen.
                pendingResult = true;
            } else if (TextUtils.equals(event, "queryentrust")) {
                String contractState = (String) extra.get("contractState");

                // State "1" means signed. Otherwise the result stays a cancel if
                // pay58ResultCallback already stored -2, and becomes a failure if not. Example: a
                // type 2 user cancels in WeChat, the query returns "0", and the cancel is
                // delivered.
                if (TextUtils.equals(contractState, "1")) {
                    String contractCode = (String) extra.get("contractCode");
                    result = buildEntrustSuccessResult(contractCode);
                } else {
                    result = (result != null && result.result == -2) ? cancelResult() : failResult();
                }
                finishWithResult();
            } else if (TextUtils.equals(event, "pappay/contractorder")) {
                if (TextUtils.equals("alipay", payChannel)) {
                    AlipaySignModel resultEntity = (AlipaySignModel) data;
                    // payid is stored because retryRequest refuses to check the order without it.
                    order.setParameter("payid", resultEntity.payid);
                    startAlipay(resultEntity.appinfo);
                } else {
                    WeChatSignModel resultEntity = (WeChatSignModel) data;
                    order.setParameter("payid", resultEntity.payid);
                    startWeChatSign(resultEntity);
                }
                pendingResult = true;
            } else if (TextUtils.equals(event, "pappay/contractrecharge")) {
                WeChatSignModel resultEntity = (WeChatSignModel) data;
                order.setParameter("payid", resultEntity.payid);
                startWeChatSign(resultEntity);
                pendingResult = true;
            } else if(TextUtils.equals(event, "getorder")) {
                OrderModel orderEntity = (OrderModel) data;
                ContractInfoModel contractInfoModel = null;
                if (extra != null) {
                    contractInfoModel = (ContractInfoModel) extra.get("contractInfo");
                }
                if (orderEntity != null && contractInfoModel != null) {
                    String orderStatus = orderEntity.status;
                    // Order "success" with contract state "1" gives success, and "success" with
                    // state "0" gives the unknown result (code 2). Anything else, or a missing
                    // order or contract info, gives a failure.
                    if (TextUtils.equals(orderStatus,"success") && TextUtils.equals(contractInfoModel.contractState,"1")) {
                        String contractCode = contractInfoModel.contractCode;
                        result = buildEntrustSuccessResult(contractCode);
                    } else if (TextUtils.equals(orderStatus,"success") && TextUtils.equals(contractInfoModel.contractState,"0")){
                        result = unknownResult();
                    } else {
                        result = failResult();
                    }
                } else {
                    result = failResult();
                }
                finishWithResult();
            }

        }

        @Override
        public void onFailure(String event, String code, String type, HashMap extra) {
            // Unlike onSuccess, a failure after the result was sent leaves the loading dialog
            // alone.
            if (resultSent) {
                return;
            }
            if (view != null) {
                view.notifyPaymentDone();
            }
            if (TextUtils.equals(event, "getchannelinfo")) {
                result = failResult();
            } else if (TextUtils.equals(event, "entrust")) {
                result = failResult();
            } else if (TextUtils.equals(event, "queryentrust")) {
                result = failResult();
            } else if (TextUtils.equals(event, "pappay/contractorder")) {
                result = failResult();
            } else if (TextUtils.equals(event, "pappay/contractrecharge")) {
                result = failResult();
            } else if (TextUtils.equals(event, "getorder")) {
                // An empty type is a failure. Any non-empty type gives an in-progress result,
                // using the home variant when extra's sdkScene is "home".
                if (TextUtils.isEmpty(type)) {
                    result = failResult();
                } else {
                    if (type.contains("")) {
                        String sdkScene = (String)extra.get("sdkScene");
                        if(TextUtils.equals(sdkScene,"home")){
                            result = homeOrderInProgressResult();
                        }else{
                            result = orderInProgressResult();
                        }
                    } else {
                        result = failResult();
                    }
                }
            }
            // Every failure reply ends the flow, even one whose event matched no branch and so
            // left the previous result in place.
            finishWithResult();
        }
    };

    @Override
    public void release() {
        // Marks the flow finished without sending anything, so replies after the activity is
        // destroyed are dropped.
        resultSent = true;
    }

    public void retryRequest(int resInId) {
        // Nothing happens until a contract-order or recharge reply has stored payid on the order.
        String tradeId = order.getParameter("payid");
        if (TextUtils.isEmpty(tradeId)) {
            return;
        }
        showErrorToast(resInId);
        requester.requestOrder(order, resultScene);
    }

    public void init(Intent intent) {
        // Requires a Serializable Order under "order". Without one, the getParameter call below
        // fails.
        order = (Order) intent.getSerializableExtra("order");

        // The cookie is set before the requester is built and before the first request goes out.
        CookieHelper.setCookie(order.getParameter("cookie"));
        requester = new ContractRequester(EMPTY_STRING, callback);
        payType = intent.getIntExtra("type", 3);
        wayOfPay = intent.getStringExtra("way_of_pay");
        payChannel = order.getParameter("payChannel") != null ? order.getParameter("payChannel") : "";
        // Starts the chain at once, so loading appears while the screen is still being created.
        requestSign();

        ResultManager.getIstance().setWXResultListener(this);
        // Registered under both result interfaces, so a result delivered through either one
        // reaches this controller.
        ResultManager.getIstance().setDeprecatedWXResultListener(this);
    }


    @Override
    public void finishWithResult() {
        ActivityRegistry.getInstance().remove(EMPTY_STRING);
        // result may be whatever an earlier branch left there. resultSent is set only after the
        // callback returns.
        ResultManager.getIstance().resultCallback(result);
        resultSent = true;
        view.closeActivity();
    }

    @Override
    public void markFailed() {
        result = failResult();
    }

    public void requestSign() {
        showErrorToast(R.string.signing_contract);
        this.requester.requestChannelInfo(order);
    }

    public void requestBindSign() {
        showErrorToast(R.string.signing_contract);
        this.requester.requestContractOrder(order);
    }

    public void requestSignWithChannel() {
        showErrorToast(R.string.signing_contract);
        this.requester.requestContractRecharge(this.order);
    }

    public void checkOrderStatus() {
        retryRequest(R.string.loading_check_order_status);
    }

    public void requestSignWithQuery() {
        showErrorToast(R.string.signing_contract);
        this.requester.requestEntrust(order);
    }

    public void queryContractResult() {
        showErrorToast(R.string.query_signing_results);
        this.requester.queryEntrust(order);
    }

    public void refreshSignStatus() {
        // All conditions must hold: an order exists, an external app was launched, and the order
        // carries a non-empty contractCode parameter.
        if (order != null && pendingResult && !channelPending && !TextUtils.isEmpty(order.getParameter("contractCode"))) {
            if (payType == 2) {
                queryContractResult();
            } else {
                // Example: type 3, back from WeChat, so scene "home" and the order status is
                // checked with that scene.
                resultScene = "home";
                checkOrderStatus();
            }
        }
    }

    int getLastResultCode() {
        // -1 means no payment-app result has arrived yet.
        return lastResult == null ? -1 : lastResult.result;
    }

    String getPayChannel() {
        return payChannel == null ? "" : payChannel;
    }

    /**
     * The object passed must be the base.common PayResult, or the cast fails.
     */
    @Override
    public void pay58ResultCallback(com.telnetor.sdk.common.PayResult result) {
        pay58ResultCallback((PayResult) result);
    }

    @Override
    public void pay58ResultCallback(PayResult result) {
        pendingResult = false;
        resultScene = "success";
        view.dismissLoadingDialog();
        // The incoming result must be a PayInfoResult for this cast to succeed.
        lastResult = (PayInfoResult) result;
        switch (lastResult.result) {
            case -2: {
                // The cancel is stored before the type 2 query, so the queryentrust branch can
                // keep it as a cancel.
                this.result = cancelResult();
                if (payType == 2) {
                    queryContractResult();
                    return;
                }
                finishWithResult();
                DebugLog.error("tag", "" + lastResult.result + " " + lastResult.message);
                break;
            }
            case 0:
            // 9000 is handled exactly like 0. Any code not listed in this switch leaves the flow
            // waiting with no result sent.
            case 9000: {
                if (payType == 2) {
                    queryContractResult();
                    return;
                }
                checkOrderStatus();
                break;
            }
            case -1:
                this.result = failResult();
                finishWithResult();
                break;
        }
    }
}
