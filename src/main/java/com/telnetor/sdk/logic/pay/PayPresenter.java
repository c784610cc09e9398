/*
 * Runs a payment page: it reads the order and enabled pay methods from an Intent, asks PayService
 * for channel info and answers each reply in onRequestSuccess or onRequestError by request name.
 * Channel info narrows payEnableMap, fills payBundle for the view and picks a default method.
 * submitPay sends the pay request; the reply either launches Alipay or WeChat or goes straight to
 * the result callback, which on success queries the order after a 500 ms delay. Around most
 * requests the order's status and pageState parameters are set and logged. release hands payResult
 * to ResultManager and sets finished, which stops both request callbacks from doing any more work.
 */
package com.telnetor.sdk.logic.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.telnetor.sdk.R;
import com.telnetor.sdk.api.Pay58ResultCallback;
import com.telnetor.sdk.api.ResultManager;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.base.model.PayInfoResult;
import com.telnetor.sdk.core.model.ChannelInfo;
import com.telnetor.sdk.core.model.DirectQuickPayExtendModel;
import com.telnetor.sdk.core.model.GetInfoModel;
import com.telnetor.sdk.core.model.OrderModel;
import com.telnetor.sdk.core.model.PayInfo;
import com.telnetor.sdk.core.model.PayResultModel;
import com.telnetor.sdk.core.model.TransferInfoModel;
import com.telnetor.sdk.net.registry.ActivityRegistry;
import com.telnetor.sdk.net.callback.RequestCallbackAdapter;
import com.telnetor.sdk.order.AgentModel;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.order.WayToPayModel;
import com.telnetor.sdk.pay.ali.Alipay;
import com.telnetor.sdk.pay.ali.AlipaySignModel;
import com.telnetor.sdk.pay.wechat.WeChatPay;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;
import com.telnetor.sdk.utils.DebugLog;
import com.telnetor.sdk.utils.VerifyCodeTimer;
import com.telnetor.sdk.widget.digitalcurrency.DigitalCurrencyDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives PayService replies through the adapter overrides, payment results through both
 * result-callback interfaces, and view actions through PayContract.Callback.
 */
public class PayPresenter extends RequestCallbackAdapter implements Pay58ResultCallback,
        com.telnetor.sdk.base.api.Pay58ResultCallback, PayContract.Callback {

    /**
     * Used as the ActivityRegistry key removed in release and passed to PayService; its value is
     * kept as is.
     */
    private static final String TAG = "c";

    private PayView payView;
    /**
     * Defaults to true when the Intent lacks the extra; when false, submitPay always sends
     * accountpay "2".
     */
    private boolean accountInfoAvailable;

    /**
     * Keys "wechat", "alipay", "cash", "eRmbPay" and "directQuickPay" only ever move to false
     * here. The same map object goes into both bundles, so those bundles see its later changes.
     */
    private HashMap<String, Boolean> payEnableMap;
    /**
     * payBundle carries channel data to loadPayData; extrasBundle carries the Intent extras to
     * bindArguments.
     */
    private Bundle payBundle, extrasBundle;
    /**
     * Stays null until a result is chosen; release passes whatever value it holds at that time.
     */
    private PayResult payResult = null;
    private PayService payService;
    //临时纪录状态
    private boolean wechatPaying, alipayMiniAppPaying;

    private TransferInfoModel transferInfoModel;
    private GetInfoModel getInfoModel;
    /**
     * Every request error sets -1; the result callback copies the returned code; an in-progress
     * getorder error sets 1 or 3. resolveResultByCode and onPayCancelled read it.
     */
    private int resultCode;
    /**
     * "home" after a WeChat resume, "success" after a result callback; sent with the order query.
     */
    private String resultScene;
    /**
     * userCancelled becomes true on a -2 result and false after each submit, which keeps
     * onResumePay from querying a cancelled payment.
     */
    private boolean usaEnabled, userCancelled;
    private String sessionId, subWalletId, token;

    protected Order order = null;
    /**
     * Set only by release; both request callbacks then return before handling the reply.
     */
    protected boolean finished = false;
    private DigitalCurrencyDialog digitalCurrencyDialog;
    private String balanceType;
    /**
     * Kept so that a successful SMS reply can start the countdown on the same view.
     */
    private TextView smsCodeView;
    private PayResultModel payResultModel;
    /**
     * Taken from the SMS reply's para field and sent as the "token" parameter for
     * directQuickPayBank payments.
     */
    private String smsToken;
    private ArrayList debitBankList;

    /**
     * The view must be non-null, because the presenter registers itself as its callback at once.
     */
    public PayPresenter(PayView view) {
        this.payView = view;
        payView.setCallback(this);
    }

    /**
     * payType is always 0; only the result code and message differ between results.
     */
    private PayResult createPayResult(int result, String msg) {
        PayResult r = new PayResult();
        r.payType = 0;
        r.result = result;
        r.message = msg;
        return r;
    }

    /**
     * status is set and the submit log is sent before the null check, so a null model is still
     * logged before the alert. A non-empty rechargeInfo string is passed instead of the whole
     * model.
     */
    private void startAlipay(AlipaySignModel model) {
        order.setParameter("status", "1");
        sendLog("9", "submit", payView.isSwitchChecked());

        if (model == null) {
            payView.showAlert("支付订单错误");
            return;
        }

        payView.showMessage("正在支付...");

        Alipay alipay = payView.createAlipay();
        alipay.setPayResultListener(this);
        if (TextUtils.isEmpty(model.rechargeInfo)) {
            alipay.alipay(model);
        } else {
            alipay.alipay(model.rechargeInfo);
        }
    }

    /**
     * Checks first that the app is installed, then that it supports payment; a failed check shows
     * a dialog and sends nothing.
     */
    private void startWeChat(WeChatSignModel model) {
        order.setParameter("status", "1");
        sendLog("9", "submit", payView.isSwitchChecked());

        if (model == null) {
            payView.showAlert("支付订单错误");
            return;
        }

        WeChatPay pay = payView.createWeChatPay(model);
        if (!pay.checkWXAppInstall()) {
            payView.showConfirmDialog(payView.getString(R.string.WXApp_not_install), payView.getString(R.string.ok));
            return;
        }
        if (!pay.checkPaySupported()) {
            payView.showConfirmDialog(payView.getString(R.string.WXApp_not_supported_pay), payView.getString(R.string.ok));
            return;
        }
        pay.sendRequest();
    }

    /**
     * The first enabled method wins, in the order wechat, alipay, cash, eRmbPay, directQuickPay.
     * For example, with wechat false and alipay true, payId is "alipay" and id is
     * channelInfo.alipay. It returns null when channelInfo is null or every method is off.
     * getInfoModel must already be loaded, and each key checked must hold a Boolean, since get()
     * is unboxed.
     */
    private WayToPayModel buildWayToPayModel() {
        WayToPayModel model = new WayToPayModel();
        if (getInfoModel.channelInfo == null){
            return null;
        }

        if (payEnableMap.get("wechat")) {
            model.payId = "wechat";
            model.id = getInfoModel.channelInfo.wechat;
        } else if (payEnableMap.get("alipay")) {
            model.payId = "alipay";
            model.id = getInfoModel.channelInfo.alipay;
        } else if (payEnableMap.get("cash")) {
            model.payId = "cash";
            model.id = getInfoModel.channelInfo.transfer;

            // The cash name and tag are filled only after the transfer-account reply has arrived.
            TransferInfoModel info = transferInfoModel;
            if (info != null) {
                model.name = info.accountName;
                model.tag = info.freeMoney;
            }
        } else if (payEnableMap.get("eRmbPay")) {
            model.payId = "eRmbPay";
            model.id = getInfoModel.channelInfo.eRmbPay;
        } else if (payEnableMap.get("directQuickPay")){
            model.payId = "directQuickPay";
            model.id = getInfoModel.channelInfo.directQuickPay;
        }else {
            return null;
        }

        return model;
    }

    /**
     * Codes used in this file: 0 success, -1 fail, -2 cancel, 1 in progress, 3 in progress after a
     * home-scene query.
     */
    private PayResult successResult() {
        return createPayResult(0, payView.getString(R.string.dialog_pay_success));
    }

    private PayResult failResult() {
        return createPayResult(-1, payView.getString(R.string.dialog_pay_fail));
    }

    private PayResult cancelResult() {
        return createPayResult(-2, payView.getString(R.string.pay58sdk_rec_cancel));
    }

    private PayResult processingResult() {
        return createPayResult(1, payView.getString(R.string.dialog_pay_order_in_progress));
    }

    private PayResult homeProcessingResult() {
        return createPayResult(3, payView.getString(R.string.dialog_pay_home_order_in_progress));
    }

    /**
     * The result is delivered before the view is closed and set to null; finished then keeps later
     * replies from touching the null view.
     */
    @Override
    public void release() {
        ActivityRegistry.getInstance().remove(TAG);
        ResultManager.getIstance().resultCallback(payResult);
        finished = true;

        payView.closePage();
        payView = null;
    }

    /**
     * The whole setup runs in one try block, so an exception skips every step after it.
     */
    public void initFromIntent(Intent intent) {
        try {
            order = (Order) intent.getSerializableExtra("order");
            payEnableMap = (HashMap<String, Boolean>) intent.getSerializableExtra("payenable");
            accountInfoAvailable = intent.getBooleanExtra("AccountInformationAvailable", true);
            balanceType = intent.getStringExtra("balance_type");

            boolean countDown = intent.getBooleanExtra("pay_count_down_available", false);
            // Defaults to 5 * 60 * 1000 = 300000 ms.
            long countDownTime = intent.getLongExtra("pay_count_down_time", 5 * 60 * 1000);
            boolean detail = intent.getBooleanExtra("order_detail_button", false);
            List detailInfo = (List) intent.getSerializableExtra("order_detail_info");
            boolean directPay = intent.getBooleanExtra("pay_results_view_available", false);

            payView.setOrder(order);
            payView.setAccountVisible(accountInfoAvailable);
            payView.startCountDown(countDown, countDownTime);
            payView.setDetailVisible(detail, detailInfo);
            payView.setDirectSuccess(directPay);

            // When directPay is true, the final value is true unless the order's
            // pay_result_view_visible parameter equals "1". For example, "1" gives false.
            if (directPay) {
                payView.setDirectSuccess(!TextUtils.equals(order.getParameter("pay_result_view_visible"), "1"));
            }

            payBundle = new Bundle();
            payBundle.putSerializable("payenable", payEnableMap);

            extrasBundle = new Bundle();
            extrasBundle.putSerializable("AccountInformationAvailable", accountInfoAvailable);
            extrasBundle.putSerializable("pay_count_down_available", countDown);
            extrasBundle.putSerializable("pay_count_down_time", countDownTime);
            extrasBundle.putSerializable("order_detail_button", detail);
            extrasBundle.putSerializable("pay_results_view_available", directPay);
            extrasBundle.putSerializable("order_detail_info", (Serializable) detailInfo);
            extrasBundle.putSerializable("balance_type", balanceType);

            // payenable and order are also copied here so the view's arguments hold the same
            // objects as the presenter.
            extrasBundle.putSerializable("payenable", payEnableMap);
            extrasBundle.putSerializable("order", order);
            extrasBundle.putSerializable("type", intent.getStringExtra("type"));

            // User name and ID fields are copied only when the order carries them.
            if (order.getParameter("userTrueName") != null) {
                extrasBundle.putSerializable("userTrueName", order.getParameter("userTrueName"));
            }

            if (order.getParameter("userCreId") != null) {
                extrasBundle.putSerializable("userCreId", order.getParameter("userCreId"));
            }

            payView.bindArguments(extrasBundle);

            // Both listeners are registered before any payment can start, so results from either
            // path reach this presenter.
            ResultManager.getIstance().setWXResultListener(this);
            ResultManager.getIstance().setDeprecatedWXResultListener(this);

            // Must be created before getInfo and sendLog below, since both go through payService.
            payService = new PayService(TAG, balanceType, this);

            getInfo(order);
            digitalCurrencyDialog = DigitalCurrencyDialog.newInstance();

            sendLog("1", "", payView.isSwitchChecked());

        } catch (Exception e) {
        }
    }

    /**
     * Needs getInfoModel from a finished getinfo reply, because it reads preId from it.
     */
    @Override
    public void sendSmsCode(TextView smsCodeView) {
        payView.showMessage("");
        this.smsCodeView = smsCodeView;
        order.setParameter("status", "1");
        order.setParameter("pageState", "7");
        sendLog("5", "", payView.isSwitchChecked());
        payService.sendSmsCode(getInfoModel.preId, payView.getChannelId(), payView.getNoAgree());
    }

    /**
     * Status parameters go on the field order while the request sends the argument; initFromIntent
     * passes the same object. If the view is not available, it reloads the payment instead.
     */
    @Override
    public void getInfo(Order order) {
        if (payView.checkAvailable()) {
            payView.showMessage(payView.getString(R.string.pay58sdk_loading));

            this.order.setParameter("status", "1");
            this.order.setParameter("pageState", "1");
            sendLog("5", "", payView.isSwitchChecked());

            payService.getInfo(order);
        } else {
            payView.reloadPayment();
        }
    }

    /**
     * Only the "debit" card type starts a request; any other value does nothing.
     */
    public void loadDebitBankList(String cardType) {
        if (TextUtils.equals("debit", cardType)) {
            payService.getSupportBankList("783", getInfoModel.preId, "directQuickPay", "debit");
        }
    }

    /**
     * The loading dialog is dismissed before the finished check, so it closes even for a reply
     * that arrives after release.
     */
    @Override
    public void onRequestSuccess(String requestName, Object data, HashMap dataExt) {
        if (payView != null) {
            payView.dismissLoadingDialog();
        }

        if (finished) {
            return;
        }

        if (TextUtils.equals(requestName, "getinfo")) {
            order.setParameter("status", "2");
            order.setParameter("pageState", "1");
            sendLog("5", "", payView.isSwitchChecked());

            payView.setLoadingState(false);
            // A non-null dataExt is treated as an error reply: errMsg is shown in preference to
            // errCode. If both are null, nothing further happens and getInfoModel stays unset.
            if (dataExt != null) {
                String errMsg = (String) dataExt.get("errMsg");
                String errCode = (String) dataExt.get("errCode");
                if (errMsg != null) {
                    payView.showReturnDialog(errMsg);
                    return;
                } else if (errCode != null) {
                    payView.showReturnDialog(errCode);
                    return;
                }
            } else {
                getInfoModel = (GetInfoModel) data;
                payView.showAccountInfo(getInfoModel);
                if (getInfoModel != null) {
                    ChannelInfo channelInfo = getInfoModel.channelInfo;
                    // A non-empty transfer channel starts a second request whose reply reloads the
                    // page data; otherwise cash is turned off now.
                    if(getInfoModel.channelInfo != null && !TextUtils.isEmpty(getInfoModel.channelInfo.transfer)) {
                        loadTransferAccount();
                    } else {
                        payEnableMap.put("cash", false);
                    }

                    if (channelInfo != null) {
                        // Alipay stays enabled when either the app channel or the mini-app channel
                        // is present.
                        if (TextUtils.isEmpty(channelInfo.alipay) && TextUtils.isEmpty(channelInfo.alipayMiniApp)) {
                            payEnableMap.put("alipay", false);
                        }

                        if (TextUtils.isEmpty(channelInfo.wechat)) {
                            payEnableMap.put("wechat", false);
                        }

                        if (TextUtils.isEmpty(getInfoModel.channelInfo.eRmbPay)) {
                            payEnableMap.put("eRmbPay", false);
                        }
                        if (TextUtils.isEmpty(getInfoModel.channelInfo.directQuickPay)) {
                            payEnableMap.put("directQuickPay", false);
                        }
                    } else {
                        // With no channel info, every method except cash is turned off.
                        payEnableMap.put("alipay", false);
                        payEnableMap.put("wechat", false);
                        payEnableMap.put("eRmbPay", false);
                        payEnableMap.put("directQuickPay", false);
                    }

                    // The map is stored again after the changes above, and each optional key is
                    // added only when its value exists.
                    payBundle.putSerializable("payenable", payEnableMap);
                    payBundle.putSerializable("pay_channel_info", getInfoModel.channelInfo);
                    if (getInfoModel.eRmbPayBankList != null) {
                        payBundle.putSerializable("pay_ermb_bank_list", getInfoModel.eRmbPayBankList);
                    }

                    if (getInfoModel.quickPayBankList != null) {
                        payBundle.putSerializable("quickPayBankList", getInfoModel.quickPayBankList);
                    }

                    if (getInfoModel.payTypeInfo != null) {
                        payBundle.putSerializable("payTypeInfo", getInfoModel.payTypeInfo);
                    }

                    if (getInfoModel.preId != null) {
                        payBundle.putSerializable("preId", getInfoModel.preId);
                    }

                    if (getInfoModel.directQuickPayExtend != null){
                        DirectQuickPayExtendModel directQuickPayExtend = getInfoModel.directQuickPayExtend;
                        if (directQuickPayExtend.quickIdTypes != null){
                            payBundle.putSerializable("quickIdTypes", directQuickPayExtend.quickIdTypes);
                        }

                        if (!TextUtils.isEmpty(directQuickPayExtend.userTrueNameShow)){
                            payBundle.putSerializable("userTrueNameShow", directQuickPayExtend.userTrueNameShow);
                        }

                        if (!TextUtils.isEmpty(directQuickPayExtend.userCreIdShow)){
                            payBundle.putSerializable("userCreIdShow", directQuickPayExtend.userCreIdShow);
                        }
                    }

                    // The data is loaded before the default method is chosen; the debit bank list
                    // is fetched only once preId is known.
                    payView.loadPayData(payBundle);
                    payView.setSelectedWay(buildWayToPayModel());
                    if (getInfoModel.preId != null){
                        loadDebitBankList("debit");
                    }
                }
            }
        } else if (TextUtils.equals(requestName, "gettransferaccount")) {
            transferInfoModel = (TransferInfoModel) data;
            // Cash stays enabled only when the reply holds a non-empty accountType; the page is
            // then reloaded and the default reselected, since cash may now be off.
            if (transferInfoModel != null && !TextUtils.isEmpty(transferInfoModel.accountType)) {
                payView.setTransferInfo(transferInfoModel);
                payBundle.putSerializable("pay_transfer_info", transferInfoModel);
            } else {
                payEnableMap.put("cash", false);
                payBundle.putSerializable("payenable", payEnableMap);
            }
            payBundle.putSerializable("pay_channel_info", getInfoModel.channelInfo);
            payBundle.putSerializable("pay_ermb_bank_list", getInfoModel.eRmbPayBankList);
            payView.loadPayData(payBundle);
            payView.setSelectedWay(buildWayToPayModel());
        } else if (TextUtils.equals(requestName, "quickPaySendSms")) {
            order.setParameter("status", "2");
            order.setParameter("pageState", "7");
            sendLog("5", "", payView.isSwitchChecked());
            // 2 * 60 * 1000 = 120000 ms with 1000 ms ticks. The countdown starts before the reply
            // is checked, so it runs even when no token comes back.
            new VerifyCodeTimer(smsCodeView, 2 * 60 * 1000, 1000).start();
            payResultModel = (PayResultModel) data;
            if (payResultModel == null || TextUtils.isEmpty(payResultModel.para)){
                return;
            }
            smsToken = payResultModel.para;
        } else if (TextUtils.equals(requestName, "getSupportBankList")) {
            // Only a debit reply replaces debitBankList, but the bundle is refreshed with the
            // current list either way.
            if (dataExt != null){
                String cardType = (String) dataExt.get("cardType");
                if (TextUtils.equals("debit", cardType)){
                    debitBankList = (ArrayList) dataExt.get("supportBankList");
                }
                payBundle.putSerializable("debitBankList", debitBankList);
                payView.loadPayData(payBundle);
            }
        } else if (TextUtils.equals(requestName, "pay")) {
            // resCode "0" launches or completes the payment for the view's selected method; "2"
            // shows the agents dialog; any other code only updates the logged status.
            if (dataExt != null) {
                String resCode = (String) dataExt.get("resCode");
                order.setParameter("status", "2");
                order.setParameter("pageState", "2");
                sendLog("5", "submit", payView.isSwitchChecked());
                if (TextUtils.equals("0",resCode)) {
                    String payWayId = payView.getPayType();
                    if (TextUtils.equals(payWayId, "alipay")) {
                        AlipaySignModel model = (AlipaySignModel) data;
                        // The mini-app path opens the returned URL instead of the Alipay SDK and
                        // sets a flag so that returning to the page queries the order.
                        if (model.payType !=null && TextUtils.equals("alipayMiniApp", model.payType)){
                            order.setParameter("payid", model.payid);
                            payView.openUrl(model.rechargeInfo);
                            alipayMiniAppPaying = true;
                        } else {
                            order.setParameter("payid", model.payid);
                            startAlipay(model);
                        }
                    } else if (TextUtils.equals(payWayId, "wechat")) {
                        WeChatSignModel model = (WeChatSignModel) data;
                        order.setParameter("payid", model.payid);
                        startWeChat(model);
                        // Set after the request is sent, so onResumePay can query the order when
                        // the user comes back from WeChat.
                        wechatPaying = true;
                    } else if (TextUtils.equals(payWayId, "eRmbPay")){
                        PayInfo pi = (PayInfo) data;
                        order.setParameter("payid", pi.payId);

                        PayInfoResult payInfoResult = new PayInfoResult();
                        payInfoResult.result = pi.result;
                        payInfoResult.message = pi.message;

                        pay58ResultCallback(payInfoResult);
                    } else {
                        PayInfo pi = (PayInfo) data;
                        order.setParameter("payid", pi.payId);

                        PayInfoResult payInfoResult = new PayInfoResult();
                        payInfoResult.result = pi.result;
                        payInfoResult.message = pi.message;

                        pay58ResultCallback(payInfoResult);
                    }
                } else if (TextUtils.equals("2", resCode)){
                    AgentModel model = (AgentModel) data;
                    payView.showAgentsDialog(model);
                }
            }
        } else if (TextUtils.equals(requestName, "getorder")) {
            OrderModel model = (OrderModel) data;
            if (dataExt != null) {
                order.setParameter("status", "2");
                order.setParameter("pageState", "6");
                sendLog("5", "", payView.isSwitchChecked());

                String sdkScene = (String) dataExt.get("sdkScene");
                if (TextUtils.equals(sdkScene, "home")) {
                    DebugLog.error("tag","home 键 getOrder 返回");
                }
            }

            // Only a non-null model with status "success" counts as success; anything else,
            // including a null model, gives the fail result.
            if (model != null && TextUtils.equals(model.status, "success")) {
                payResult = successResult();
                payView.onPaySuccess(model);
            } else {
                payResult = failResult();
                payView.showFailDialog(payView.getString(R.string.dialog_pay_fail));
            }
        }
    }

    /**
     * Unlike the success path, the finished check comes before the dialog is dismissed.
     */
    @Override
    public void onRequestError(String requestName, String code, String message, HashMap dataExt) {
        if (finished) {
            return;
        }

        if (payView != null) {
            payView.dismissLoadingDialog();
        }

        // An empty message or the literal text "null" is replaced by a generic error string.
        if (TextUtils.isEmpty(message) || TextUtils.equals(message, "null")) {
            message = payView.getString(R.string.request_error3);
        }

        // Every error sets -1 first; only the in-progress getorder case below changes it.
        resultCode = -1;
        if (TextUtils.equals(requestName, "getinfo")) {
            // The getinfo error has no dialog of its own; it falls through to the shared logging
            // at the end.
            payView.setLoadingState(true);
            order.setParameter("pageState", "1");
            order.setParameter("status", "3");
        } else if (TextUtils.equals(requestName, "gettransferaccount")) {
            // A transfer-account error only turns cash off and reloads the page, with no log sent.
            payEnableMap.put("cash", false);
            payBundle.putSerializable("payenable", payEnableMap);
            payBundle.putSerializable("pay_channel_info", getInfoModel.channelInfo);
            payView.loadPayData(payBundle);
            payView.setSelectedWay(buildWayToPayModel());
            return;
        } else if (TextUtils.equals(requestName, "quickPaySendSms")) {
            order.setParameter("pageState", "7");
            order.setParameter("status", "3");
            order.setParameter("thirdReturnCode", code);
            order.setParameter("thirdReturnMsg", message);
            sendLog("5", "", payView.isSwitchChecked());
            payView.showConfirmDialog(message, "确定");
            return;
        } else if (TextUtils.equals(requestName, "pay")) {
            // Two specific message values choose the duplicate-payment dialog or a fixed failure
            // dialog; any other message is shown as it is.
            if (TextUtils.equals(message, "100052")){
                payView.showDuplicatePayDialog();
            }else if (TextUtils.equals(message, "100000")){
                payView.showFailDialog("出错了，请您稍后再试");
            } else{
                payView.showConfirmDialog(message, "确定");
            }

            order.setParameter("status", "3");
            order.setParameter("pageState", "2");
            order.setParameter("thirdReturnCode", code);
            order.setParameter("thirdReturnMsg", message);
            sendLog("5", "submit", payView.isSwitchChecked());
            return;
        } else if (TextUtils.equals(requestName, "getorder")) {
            // An in-progress message sets resultCode to 3 for the home scene and 1 otherwise.
            // dataExt is read here without a null check.
            if (!TextUtils.isEmpty(message) && message.contains("订单处理中")){
                String sdkScene = (String) dataExt.get("sdkScene");
                if(TextUtils.equals(sdkScene, "home")){
                    resultCode = 3;
                }else {
                    resultCode = 1;
                }
                payView.showFailDialog(payView.getString(R.string.order_query_fail));
            }else {
                payView.showFailDialog(message);
            }
            order.setParameter("status", "3");
            order.setParameter("pageState", "6");
        } else {
            return;
        }
        // Shared tail for the getinfo and getorder errors: it records the returned code and
        // message and logs them.
        order.setParameter("thirdReturnCode", code);
        order.setParameter("thirdReturnMsg", message);
        sendLog("5", "", payView.isSwitchChecked());
    }

    /**
     * Stores the session values and submits at once; submitPay adds them to the order only when
     * usa is true.
     */
    @Override
    public void setSessionInfo(String sessionId, String walletId, String token, boolean usa) {
        usaEnabled = usa;
        this.sessionId = sessionId;
        this.subWalletId = walletId;
        this.token = token;
        submitPay();
    }

    /**
     * The account-pay flag is sent as "1" for true and "2" for false.
     */
    @Override
    public void sendLog(String type, String extra, boolean accountPay) {
        payService.sendLog(order, type, extra, accountPay ? "1" : "2");
    }

    /**
     * For example, resultCode 1 gives the in-progress result, 3 gives the home in-progress result,
     * and any other value, such as -1 or 0, gives fail.
     */
    @Override
    public void resolveResultByCode() {
        payResult = resultCode == 1 ? processingResult() : resultCode == 3 ? homeProcessingResult() : failResult();
    }

    /**
     * Does nothing until a pay reply has stored a payid. The query runs 500 ms later on a Handler
     * for the calling thread's Looper and reads resultScene when it runs, while the status is
     * logged at once.
     */
    public void queryOrder(String message) {
        if (TextUtils.isEmpty(order.getParameter("payid"))) {
            return;
        }

        payView.showMessage(message);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                payService.queryOrder(order, resultScene);
            }
        }, 500);
        order.setParameter("status", "1");
        order.setParameter("pageState", "6");
        sendLog("5", "", payView.isSwitchChecked());
    }

    /**
     * A request error (resultCode -1) is reported as a failure, not a cancel.
     */
    @Override
    public void onPayCancelled() {
        payResult = resultCode == -1 ? failResult() : cancelResult();
    }

    /**
     * Builds all submit parameters on the order and then sends it. directQuickPayBank also needs
     * the SMS token and code. userCancelled is cleared only after the request has gone out.
     */
    @Override
    public void submitPay() {
        if (payView.checkAvailable()) {
            payView.showMessage(payView.getString(R.string.pay58sdk_loading));

            if (accountInfoAvailable) {
                order.setParameter("accountpay", payView.isSwitchChecked() ? "1" : "2");
            } else {
                order.setParameter("accountpay", "2");
            }
            if (usaEnabled) {
                order.setParameter("usaSessionId", sessionId);
                order.setParameter("subWalletIdentification", subWalletId);
                order.setParameter("token", token);
                order.setParameter("usaSource", "58-paycenter-android");
            }

            order.setParameter("channelId", payView.getChannelId());
            order.setParameter("payWayPayId", payView.getPayType());

            if (TextUtils.equals("directQuickPayBank", payView.getPayType())){
                order.setParameter("token", smsToken);
                order.setParameter("smsCode", payView.getVerifyCode());
                order.setParameter("noAgree", payView.getNoAgree());
            }

            // Tells the server whether the Alipay app is installed, as "1" or "0".
            boolean isInstalled = payView.createAlipay().checkAliPayAppInstall(payView.getContext());
            if (isInstalled) {
                order.setParameter("installedAlipay", "1");
            } else {
                order.setParameter("installedAlipay", "0");
            }

            order.setParameter("status", "1");
            order.setParameter("pageState", "2");
            sendLog("5", "submit", payView.isSwitchChecked());

            payService.pay(order);
            userCancelled = false;
        } else {
            payView.reloadPayment();
        }
    }

    @Override
    public void checkOrderStatus() {
        queryOrder(payView.getString(R.string.loading_check_order_status));
    }

    @Override
    public Order getOrder() {
        return order;
    }

    @Override
    public String getBalanceType() {
        return balanceType;
    }

    public void loadTransferAccount() {
        payView.showMessage(payView.getString(R.string.pay58sdk_loading));

        payService.getTransferAccount(order);
    }

    /**
     * Queries only for a launch that is still unanswered and not cancelled, and only when the
     * selected method still matches it. The WeChat path sets the "home" scene, while the mini-app
     * path keeps the current scene.
     */
    public void onResumePay() {
        DebugLog.error("onResume======", "从后台进入前台");
        if (!userCancelled && wechatPaying && TextUtils.equals(payView.getPayType(), "wechat")) {
            resultScene = "home";
            queryOrder("");
        }

        if (!userCancelled && alipayMiniAppPaying && TextUtils.equals(payView.getPayType(), "alipay")) {
            queryOrder("");
        }
    }

    /**
     * The result must be a PayInfoResult, because it is cast without a check. Both launch flags
     * are cleared first, so a later resume will not query again. Codes 0 and 9000 start the order
     * query; -2 marks a cancel; -1 logs a failure. Any other code only updates the fields set
     * before the switch.
     */
    @Override
    public void pay58ResultCallback(PayResult result) {
        payView.dismissLoadingDialog();

        PayInfoResult resp = (PayInfoResult) result;
        resultCode = resp.result;
        wechatPaying = false;
        alipayMiniAppPaying = false;
        resultScene = "success";

        payView.getPayType();

        int code = resp.result;
        switch (code) {
            case 0:
            case 9000:
                order.setParameter("status", "2");
                order.setParameter("thirdReturnCode", "" + resp.result);
                order.setParameter("thirdReturnMsg", resp.message);
                sendLog("9", "0", payView.isSwitchChecked());
                checkOrderStatus();
                break;
            case -2:
                order.setParameter("status", "");
                order.setParameter("thirdReturnCode", "" + resp.result);
                order.setParameter("thirdReturnMsg", resp.message);
                sendLog("9", "-2", payView.isSwitchChecked());
                payView.showConfirmMessage(resp.message);
                userCancelled = true;
                DebugLog.error("tag", "主动回调" + resp.result + " " + resp.message);
                break;
            case -1:
                order.setParameter("status", "3");
                order.setParameter("thirdReturnCode", "" + resp.result);
                order.setParameter("thirdReturnMsg", resp.message);
                sendLog("9", "-1", payView.isSwitchChecked());
                break;
        }
    }

    /**
     * Casts to the imported PayResult type and delegates, so the object must also be a
     * PayInfoResult.
     */
    @Override
    public void pay58ResultCallback(com.telnetor.sdk.common.PayResult result) {
        pay58ResultCallback((PayResult) result);
    }
}
