/*
 * Drives a bank-card payment screen: it reads the launch intent into bundles for the view, loads
 * supported bank lists, and then runs the payment as a chain of requests (SMS code send, card BIN
 * check, pay, order status query). The view calls back through the PayCallback methods, each of
 * which records order parameters and starts one request; responses come back through
 * onRequestSuccess or onRequestError, dispatched on the url string. Each step reports statistics
 * with status 1 before its request, 2 on success and 3 on error, plus a pageState naming the step
 * (7 SMS send, 8 card check, 2 pay, 6 order query). initFromIntent must run first, because it
 * creates the requester, order and payBundle that every later step uses.
 */
package com.telnetor.sdk.logic.addbankcard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.telnetor.sdk.R;
import com.telnetor.sdk.api.Pay58ResultCallback;
import com.telnetor.sdk.base.model.PayInfoResult;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.core.model.BankResultModel;
import com.telnetor.sdk.core.model.OrderModel;
import com.telnetor.sdk.core.model.PayInfo;
import com.telnetor.sdk.core.model.PayResultModel;
import com.telnetor.sdk.core.model.QuickIdTypesModel;
import com.telnetor.sdk.order.AgentModel;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.utils.DebugLog;
import com.telnetor.sdk.utils.VerifyCodeTimer;
import com.telnetor.sdk.net.callback.RequestCallbackAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * des  : 银行卡支付的Presenter层，负责所有业务逻辑操作
 */
public class AddBankCardPresenter extends RequestCallbackAdapter implements Pay58ResultCallback, com.telnetor.sdk.base.api.Pay58ResultCallback, AddBankCardContract.PayCallback {

    private static final String TAG = "c";

    /**
     * Set by release before the view is cleared, so responses that arrive afterwards return early
     * instead of using the null view.
     */
    protected boolean closed = false;
    private AddBankCardView view;
    private AddBankCardRequester requester;
    /**
     * Comes from the intent and is updated by every step with status, pageState and result
     * parameters before each statistics report.
     */
    protected Order order = null;
    private String preId;
    private String channelId;
    private String bankCardNo;
    private String userCreId;
    private String userTrueName;
    private String idType;
    private String bankCardType;
    private String balanceType;
    private String payId;
    private String validDate;
    private String cvv2;
    private String mobile;
    private String appTip;
    /**
     * Set to "success" by pay58ResultCallback whatever the result code, and passed to the delayed
     * order query.
     */
    private String resultStatus;
    private ArrayList<QuickIdTypesModel> quickIdTypes;
    private ArrayList debitBankList;
    private ArrayList creditBankList;
    /**
     * Starts with the intent ids, then gains the card fields in onBankCardSubmitted and is sent
     * whole as the SMS request.
     */
    private Bundle payBundle;
    private Bundle viewBundle;
    private Bundle cardListBundle;
    private BankResultModel bankResult;
    /**
     * Holds the pay result code, or 1 or 3 when the order query reports the order still
     * processing; read by refreshPayResult.
     */
    private int resultCode;
    /**
     * Non-null only once the order query has answered or refreshPayResult has run; a success value
     * set here survives refreshPayResult.
     */
    private PayResult payResult = null;

    public AddBankCardPresenter(AddBankCardView addBankCardView) {
        view = addBankCardView;
        view.setPayCallback(this);
    }

    private PayResult successResult() {
        return buildPayResult(0, view.getStringRes(R.string.dialog_pay_success));
    }

    private PayResult failResult() {
        return buildPayResult(-1, view.getStringRes(R.string.dialog_pay_fail));
    }

    private PayResult processingResult() {
        return buildPayResult(1, view.getStringRes(R.string.dialog_pay_order_in_progress));
    }

    private PayResult homeProcessingResult() {
        return buildPayResult(3, view.getStringRes(R.string.dialog_pay_home_order_in_progress));
    }

    /**
     * Shared by the four result builders, which differ only in code and message: 0 success, -1
     * failure, 1 processing, 3 home processing; payType is 0 in every case.
     */
    private PayResult buildPayResult(int resultCode, String message) {
        PayResult r = new PayResult();
        r.payType = 0;
        r.result = resultCode;
        r.message = message;
        return r;
    }

    private void showCheckOrderLoading() {
        showAppTip(view.getStringRes(R.string.loading_check_order_status));
    }

    /**
     * Marks the presenter closed before dropping the view, so that late network callbacks see
     * closed and skip all view work.
     */
    @Override
    public void release() {
        closed = true;
        view.finishActivity();
        view = null;
    }

    /**
     * Casts to PayInfoResult, so callers must pass that subtype, as the pay response path does.
     * Code 0 records a successful third-party return and starts the delayed order query; code -1
     * records a failure and stops without querying; any other code only updates resultCode.
     */
    @Override
    public void pay58ResultCallback(PayResult pay58Result) {
        view.dismissLoadingDialog();
        PayInfoResult payInfoResult = (PayInfoResult) pay58Result;
        resultCode = payInfoResult.result;
        resultStatus = "success";
        switch (payInfoResult.result) {
            case 0:
                order.setParameter("status", "2");
                order.setParameter("thirdReturnCode", payInfoResult.result + "");
                order.setParameter("thirdReturnMsg", payInfoResult.message);
                reportStatus("9", "0", false);
                showCheckOrderLoading();
                break;
            case -1:
                order.setParameter("status", "3");
                order.setParameter("thirdReturnCode", payInfoResult.result + "");
                order.setParameter("thirdReturnMsg", payInfoResult.message);
                reportStatus("9", "-1", false);
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the other callback interface's result to the handler above, so both interfaces
     * share one code path.
     */
    @Override
    public void pay58ResultCallback(com.telnetor.sdk.common.PayResult result) {
        pay58ResultCallback((PayResult) result);
    }

    /**
     * Any exception while reading extras ends setup silently, leaving requester and payBundle
     * unset for later calls.
     */
    public void initFromIntent(Intent intent) {
        try {
            preId = intent.getStringExtra("preId");
            quickIdTypes = (ArrayList<QuickIdTypesModel>) intent.getSerializableExtra(
                    "quickIdTypes");
            channelId = intent.getStringExtra("channelId");

            order = (Order) intent.getSerializableExtra("order");
            balanceType = intent.getStringExtra("balance_type");
            payId = intent.getStringExtra("pay_id");
            debitBankList = (ArrayList) intent.getSerializableExtra("debitBankList");

            // Holds the channel ids for the view now and is reused later to carry card data into
            // the SMS request.
            payBundle = new Bundle();
            payBundle.putSerializable("preId", preId);
            payBundle.putSerializable("quickIdTypes", quickIdTypes);
            payBundle.putSerializable("channelId", channelId);
            view.readArguments(payBundle);

            // Missing display flags fall back to defaults: account info shown, countdown off with
            // 300000 ms, order detail button and result view off.
            viewBundle = new Bundle();
            viewBundle.putSerializable("AccountInformationAvailable",
                    intent.getBooleanExtra("AccountInformationAvailable", true));
            viewBundle.putSerializable("pay_count_down_available",
                    intent.getBooleanExtra("pay_count_down_available", false));
            viewBundle.putSerializable("pay_count_down_time",
                    intent.getLongExtra("pay_count_down_time", 300000L));
            viewBundle.putSerializable("order_detail_button",
                    intent.getBooleanExtra("order_detail_button", false));
            viewBundle.putSerializable("pay_results_view_available",
                    intent.getBooleanExtra("pay_results_view_available", false));
            viewBundle.putSerializable("order_detail_info",
                    intent.getSerializableExtra("order_detail_info"));
            viewBundle.putSerializable("balance_type", balanceType);
            viewBundle.putSerializable("payenable",
                    intent.getSerializableExtra("payenable"));
            viewBundle.putSerializable("order", order);

            viewBundle.putSerializable("type", intent.getStringExtra("type"));
            viewBundle.putSerializable("userCreId", intent.getStringExtra(
                    "userCreId"));
            viewBundle.putSerializable("userTrueName", intent.getStringExtra(
                    "userTrueName"));
            viewBundle.putSerializable("userCreIdShow", intent.getStringExtra(
                    "userCreIdShow"));
            viewBundle.putSerializable("userTrueNameShow", intent.getStringExtra(
                    "userTrueNameShow"));

            view.bindOrderData(viewBundle);
            // Created only after the view has its arguments; reportStatus and every request need
            // it.
            requester = new AddBankCardRequester(TAG, this);
            // Loads the credit list at start; the debit list was already read from the intent.
            queryByCardType("credit");
        } catch (Exception e) {
        }
    }

    /**
     * Every call in this class passes false, so the status field sent is "2".
     */
    private void reportStatus(String flag, String resultDesc, boolean status) {
        requester.sendStatis(order, flag, resultDesc, status ? "1" : "2");
    }

    /**
     * Only "debit" or "credit" start a request; any other value does nothing.
     */
    public void queryByCardType(String cardType) {
        if (TextUtils.equals("debit", cardType)) {
            requester.getSupportBankList(channelId, preId, payId, "debit");
        }
        if (TextUtils.equals("credit", cardType)) {
            requester.getSupportBankList(channelId, preId, payId, "credit");
        }
    }

    @Override
    public void onBankCardSubmitted(Bundle bankData) {
        bankCardNo = (String) bankData.get("bankCardNo");
        userCreId = (String) bankData.get("userCreId");
        userTrueName = (String) bankData.get("userTrueName");
        idType = (String) bankData.get("idType");
        bankCardType = (String) bankData.get("bankCardType");
        validDate = (String) bankData.get("validDate");
        cvv2 = (String) bankData.get("cvv2");
        mobile = (String) bankData.get("mobile");

        payBundle.putSerializable("bankCardNo", bankCardNo);
        payBundle.putSerializable("userCreId", userCreId);
        payBundle.putSerializable("userTrueName", userTrueName);
        payBundle.putSerializable("idType", idType);
        payBundle.putSerializable("bankCardType", bankCardType);
        payBundle.putSerializable("validDate", validDate);
        payBundle.putSerializable("cvv2", cvv2);
        payBundle.putSerializable("mobile", mobile);
        order.setParameter("status", "1");
        order.setParameter("pageState", "7");
        reportStatus("5", "", false);
        requester.sendSmsCode(payBundle);
    }

    @Override
    public void onPaySubmitted(String smsCode) {
        order.setParameter("status", "1");
        order.setParameter("pageState", "8");
        reportStatus("5", "", false);
        requester.checkBindCardBin(smsCode, preId, channelId);
    }

    @Override
    public void onSmsCodeSubmit(String smsCode,String idType) {
        if (view.isNetworkAvailable()) {
            view.showToast(view.getStringRes(R.string.pay58sdk_loading));
            order.setParameter("smsCode", smsCode);
            order.setParameter("idType", idType);
            order.setParameter("channelId", channelId);
            order.setParameter("payWayPayId", payId);
            order.setParameter("status", "1");
            order.setParameter("pageState", "2");
            reportStatus("5", "submit", false);
            requester.pay(order, balanceType);
        } else {
            view.hideInputMethod();
        }
    }

    @Override
    public void onRequestSuccess(String url, Object result, HashMap params) {
        if (view != null) {
            view.dismissLoadingDialog();
        }
        if (closed) {
            return;
        }

        if (TextUtils.equals(url, "getorder")) {
            OrderModel orderModel = (OrderModel) result;
            // A home-scene getorder answer is only logged; success and failure handling is the
            // same for every scene.
            if (params != null) {
                String sdkScene = (String) params.get("sdkScene");
                if (TextUtils.equals(sdkScene, "home")) {
                    DebugLog.error("tag", "home 键 getOrder 返回");
                }
            }
            // Success needs a non-null model whose status equals "success"; a null model counts as
            // failure.
            if (orderModel != null && TextUtils.equals(orderModel.status, "success")) {
                payResult = successResult();
                view.startSuccessActivity(orderModel);
            } else {
                payResult = failResult();
                view.showErrorDialog(view.getStringRes(R.string.dialog_pay_fail));
            }

            order.setParameter("status", "2");
            order.setParameter("pageState", "6");
            reportStatus("5", "", false);
        } else if (TextUtils.equals(url, "getAppTip")) {
            PayResultModel payResultModel = (PayResultModel) result;
            appTip = payResultModel.tip;
            view.setSelectedValue(appTip);
        } else if (TextUtils.equals(url, "checkBindCardBin")) {
            bankResult = (BankResultModel) result;
            view.onBankInfoLoaded(bankResult);
            order.setParameter("status", "2");
            order.setParameter("pageState", "8");
            reportStatus("5", "", false);
        } else if (TextUtils.equals(url, "quickPaySendSms")) {
            // Starting the countdown here, not on tap, keeps the button usable when the SMS send
            // fails.
            new VerifyCodeTimer(view.getVerifyCodeButton(), 120000L, 1000L).start();
            order.setParameter("status", "2");
            order.setParameter("pageState", "7");
            reportStatus("5", "", false);
        } else if (TextUtils.equals(url, "getSupportBankList")) {
            // Only a credit response replaces creditBankList; both lists are sent to the view on
            // every response, so a list not yet loaded is sent as null.
            if (params != null) {
                String cardType = (String) params.get("cardType");
                if (TextUtils.equals("credit", cardType)) {
                    creditBankList = (ArrayList) params.get("supportBankList");
                }
                cardListBundle = new Bundle();
                cardListBundle.putSerializable("debitBankList", debitBankList);
                cardListBundle.putSerializable("creditBankList", creditBankList);
                view.readBankLists(cardListBundle);
            }
        } else if (TextUtils.equals(url, "pay")) {
            // resCode "0" carries a PayInfo and feeds pay58ResultCallback, which for result 0
            // starts the order query; resCode "2" carries an AgentModel for the agent dialog. With
            // null params nothing is reported.
            if (params != null) {
                String resCode = (String) params.get("resCode");
                if (TextUtils.equals("0", resCode)) {
                    PayInfo p = (PayInfo) result;
                    order.setParameter("payid", p.payId);
                    PayInfoResult payInfoResult = new PayInfoResult();
                    payInfoResult.result = p.result;
                    payInfoResult.message = p.message;
                    pay58ResultCallback(payInfoResult);
                } else if (TextUtils.equals("2", resCode)) {
                    AgentModel agentModel = (AgentModel) result;
                    view.showAgentsPayDialog(agentModel);
                }
                order.setParameter("status", "2");
                order.setParameter("pageState", "2");
                reportStatus("5", "submit", false);
            }
        }
    }

    @Override
    public void onRequestError(String url, String errno, String errmsg,
                               HashMap params) {
        if (view != null) {
            view.dismissLoadingDialog();
        }
        if (closed) {
            return;
        }
        // A literal "null" message is treated like an empty one and replaced by a generic error
        // string.
        if (TextUtils.isEmpty(errmsg) || TextUtils.equals(errmsg, "null")) {
            errmsg = view.getStringRes(R.string.request_error3);
        }
        if (TextUtils.equals(url, "getorder")) {
            if (!TextUtils.isEmpty(errmsg)) {
                // A processing message sets resultCode to 3 for the "home" scene and 1 otherwise,
                // so refreshPayResult later builds a processing result instead of a failure.
                if (errmsg.contains("订单处理中")) {
                    //根据不同的sdkScene针对不同处理
                    String sdkScene = (String) params.get("sdkScene");
                    if (TextUtils.equals(sdkScene, "home")) {
                        resultCode = 3;
                    } else {
                        resultCode = 1;
                    }
                    view.showErrorDialog(view.getStringRes(R.string.order_query_fail));
                } else {
                    view.showErrorDialog(errmsg);
                }
            } else {
                view.showErrorDialog(errmsg);
            }

            order.setParameter("status", "3");
            order.setParameter("thirdReturnCode", errno);
            order.setParameter("thirdReturnMsg", errmsg);
            order.setParameter("pageState", "6");
            reportStatus("5", "", false);
        } else if (TextUtils.equals(url, "getAppTip")) {
            view.showMessageDialog(errmsg, "确定");
        } else if (TextUtils.equals(url, "checkBindCardBin")) {
            view.resetCardType();
            order.setParameter("status", "3");
            order.setParameter("thirdReturnCode", errno);
            order.setParameter("thirdReturnMsg", errmsg);
            order.setParameter("pageState", "8");
            reportStatus("5", "", false);
        } else if (TextUtils.equals(url, "quickPaySendSms")) {
            view.showMessageDialog(errmsg, "确定");
            order.setParameter("status", "3");
            order.setParameter("thirdReturnCode", errno);
            order.setParameter("thirdReturnMsg", errmsg);
            order.setParameter("pageState", "7");
            reportStatus("5", "", false);
        } else if (TextUtils.equals(url, "pay")) {
            // The codes are matched against errmsg, not errno: "100052" opens the
            // duplicate-payment dialog, "100000" a fixed error text, anything else a two-button
            // confirm dialog with the message.
            if (TextUtils.equals(errmsg, "100052")) {
                view.showDuplicatePayDialog();
            } else if (TextUtils.equals(errmsg,"100000")){
                view.showErrorDialog("出错了，请您稍后再试");
            }else{
                view.showConfirmDialog(errmsg, "确定", "更换支付方式");
            }
            order.setParameter("pageState", "2");
            order.setParameter("status", "3");
            order.setParameter("thirdReturnCode", errno);
            order.setParameter("thirdReturnMsg", errmsg);
            reportStatus("5", "submit", false);
        }
    }

    /**
     * Shows the message, then queries the order after 500 ms on the calling thread's looper; the
     * pageState 6 report goes out at once, before the query runs.
     */
    public void showAppTip(String message) {
        view.showToast(message);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requester.getOrder(order, resultStatus);
            }
        }, 500L);
        order.setParameter("status", "1");
        order.setParameter("pageState", "6");
        reportStatus("5", "", false);
    }

    /**
     * For example, a pay result of -1 leaves resultCode at -1 and payResult null, so this yields
     * the failure result with code -1.
     */
    @Override
    public void refreshPayResult() {
        // Codes 1 and 3 come only from the "订单处理中" branch of the getorder error path. The success
        // result is set directly when getorder succeeds and is kept here. Every other value yields
        // the failure result.
        payResult = payResult != null && payResult.result == 0 ? payResult
                : resultCode == 1 ? processingResult()
                : resultCode == 3 ? homeProcessingResult()
                : failResult();
    }
}
