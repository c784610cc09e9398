/*
 * Drives the recharge screen of the payment flow. It binds the layout's widgets and keeps the
 * typed amount, the chosen pay way and the selected digital-currency wallet in fields, while
 * business actions go to a RechargeContract.RechargeCallback. setCallback and bindOrder must run
 * before any amount is typed or set, because the amount watcher calls the callback and writes into
 * the order. initWithBundle feeds the payment-way dialog and the bank list, and updateAccountInfo
 * and updateGiftInfo fill the gift row. Clicks, dialogs and dialog listeners report user actions
 * through callback.requestOrderStatus, and a finished payment ends in navigateToSuccess,
 * navigateToFail or a callback teardown.
 */
package com.telnetor.sdk.logic.recharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.telnetor.sdk.R;
import com.telnetor.sdk.net.cookie.CookieHelper;
import com.telnetor.sdk.api.ResultManager;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.core.model.AccountInfoModel;
import com.telnetor.sdk.core.model.ChallengeInfoModel;
import com.telnetor.sdk.core.model.ERmbPayBankListModel;
import com.telnetor.sdk.core.model.GiftInfoModel;
import com.telnetor.sdk.core.model.OrderModel;
import com.telnetor.sdk.logic.base.DialogHelper;
import com.telnetor.sdk.logic.fail.FailActivity;
import com.telnetor.sdk.logic.success.SuccessActivity;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.order.WayToPayModel;
import com.telnetor.sdk.pay.ali.Alipay;
import com.telnetor.sdk.pay.wechat.WeChatPay;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;
import com.telnetor.sdk.utils.ScreenUtils;
import com.telnetor.sdk.utils.AppContext;
import com.telnetor.sdk.utils.CommonUtils;
import com.telnetor.sdk.widget.FailView;
import com.telnetor.sdk.widget.RefreshView;
import com.telnetor.sdk.widget.dialog.CommonDialog;
import com.telnetor.sdk.widget.digitalcurrency.DigitalCurrencyDialog;
import com.telnetor.sdk.widget.paymentway.PaymentWayDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One instance listens to its own buttons, the fail and refresh views, and both pop-up dialogs.
 * The two onItemClick overloads are told apart only by their parameter type: a bank-list model or
 * a pay-way model.
 */
public class RechargeView extends DialogHelper implements View.OnClickListener
        , FailView.OnEventClickListener, RefreshView.OnEventClickListener, DigitalCurrencyDialog.OnItemClickListener
        , PaymentWayDialog.OnItemClickListener {

    private TextView closeText;
    private TextView titleText;
    private TextView typeText;
    private EditText moneyEdit;
    private ImageView clearMoneyIcon;
    private View giftLayout;
    private TextView giftText;
    private TextView giftCount;
    private TextView giftError;
    private TextView giftRefresh;
    private ProgressBar giftProgress;

    private TextView paymentWayText;
    private View paymentWayLayout;
    private View wechatLayout;
    private View alipayLayout;
    private View digitalCurrencyLayout;

    private View toPayButton;
    private TextView toPayMoneyText;
    private CommonDialog commonDialog;
    private FragmentActivity activity;
    /**
     * Stays null until bindOrder runs, and the amount watcher, the dialogs and onConfirm all
     * dereference it.
     */
    protected Order order = null;
    /**
     * Chooses whether a successful payment opens SuccessActivity or reports straight to
     * ResultManager; it is also forwarded to FailActivity.
     */
    private boolean resultViewAvailable;

    private RefreshView refreshView;
    private FailView failView;

    private View rechargeLayout;
    private String subWallet;
    private String token;
    private String sessionId;
    private String code;

    /**
     * The last amount parsed from the input, or 0 when the text is empty or unparseable. onClick
     * needs it above 0 before it calls submitPayment for non-eRmbPay ways.
     */
    private double money;

    private String title;

    /**
     * Seeded from the bundle in initWithBundle, overwritten on every amount edit, and handed to
     * the digital-currency dialog.
     */
    private double needToPayMoney;
    private String payWayId;
    private RechargeContract.RechargeCallback callback;
    private ArrayList<ERmbPayBankListModel> bankList;

    /**
     * The context must be an Activity because of the cast. Its window is switched so the soft
     * keyboard stays visible while the amount field has focus.
     */
    private void focusEditText(Context context, EditText editText) {
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * The cast needs a FragmentActivity, because both dialogs are shown through its support
     * fragment manager.
     */
    public RechargeView(Activity activity, View contentView) {

        this.activity = (FragmentActivity) activity;

        bindViews(contentView);
    }

    private WayToPayModel payWay;
    private String payId;
    private PaymentWayDialog paymentWayDialog;

    private void bindViews(View contentView) {
        closeText = (TextView) contentView.findViewById(R.id.pay58sdk_recharge_close_text);
        titleText = (TextView) contentView.findViewById(R.id.pay58sdk_recharge_title_text);
        typeText = (TextView) contentView.findViewById(R.id.pay58sdk_recharge_type_text);
        moneyEdit = (EditText) contentView.findViewById(R.id.pay58sdk_recharge_money);
        clearMoneyIcon = (ImageView) contentView.findViewById(R.id.pay58sdk_recharge_clear_money_icon);
        giftLayout = contentView.findViewById(R.id.pay58sdk_recharge_gift_layout);
        giftText = (TextView) contentView.findViewById(R.id.pay58sdk_recharge_gift_text);
        giftCount = (TextView) contentView.findViewById(R.id.pay58sdk_recharge_gift_count);
        giftError = (TextView) contentView.findViewById(R.id.pay58sdk_recharge_gift_error);
        giftRefresh = (TextView) contentView.findViewById(R.id.pay58sdk_recharge_gift_refresh);
        giftProgress = (ProgressBar) contentView.findViewById(R.id.pay58sdk_get_gift_info_progress);

        paymentWayText = (TextView) contentView.findViewById(R.id.pay58sdk_recharge_payment_way_text);

        paymentWayLayout = contentView.findViewById(R.id.pay58sdk_recharge_payment_way_layout);
        wechatLayout = contentView.findViewById(R.id.pay58sdk_payment_way_wechat_layout);
        alipayLayout = contentView.findViewById(R.id.pay58sdk_payment_way_alipay_layout);
        digitalCurrencyLayout = contentView.findViewById(R.id.pay58sdk_payment_way_digital_currency_layout);
        toPayButton = contentView.findViewById(R.id.pay58sdk_recharge_to_pay);
        toPayMoneyText = (TextView) contentView.findViewById(R.id.pay58sdk_recharge_to_pay_money);
        rechargeLayout = contentView.findViewById(R.id.pay58sdk_recharge_layout);

        refreshView = (RefreshView) contentView.findViewById(R.id.pay58sdk_recharge_refresh_view);
        failView = (FailView) contentView.findViewById(R.id.pay58sdk_recharge_fail_view);

        // Both dialogs are created once here and reused on every show, so their listeners are set
        // only once.
        paymentWayDialog = PaymentWayDialog.newInstance();

        closeText.setOnClickListener(this);
        clearMoneyIcon.setOnClickListener(this);
        giftRefresh.setOnClickListener(this);
        toPayButton.setOnClickListener(this);
        paymentWayDialog.setOnItemClickListener(this);
        refreshView.setOnEventClickListener(this);
        failView.setOnEventListener(this);

        digitalCurrencyDialog = DigitalCurrencyDialog.newInstance();
        digitalCurrencyDialog.setClickListener(this);

        // The watcher also fires on programmatic setText calls, such as the fixes in
        // refreshAmountText and the fixed amount in bindOrder, so the callback and the order must
        // already be set.
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The amount is parsed before refreshAmountText can rewrite the text. A rewrite
                // fires this watcher again with the corrected string, which then overwrites these
                // values.
                money = parseAmount(s.toString());
                callback.setNeedToPayMoney(money);
                refreshAmountText(s.toString());
                callback.setOrderMoney(s.toString());
                // When the gift row is visible and the amount is 0, the method returns early after
                // updating needToPayMoney and the order's orderMoney.
                if (giftLayout.getVisibility() == View.VISIBLE) {
                    // A zero amount cannot earn a gift, so the count shows "--" instead of
                    // starting the loading state.
                    if (money == 0) {
                        giftCount.setText("--");
                        needToPayMoney = money;
                        order.setParameter("orderMoney", CommonUtils.formatAmount(money));
                        return;
                    } else {
                        // A non-zero amount puts the gift row into its loading state (spinner
                        // only) and turns retry off until updateGiftInfo settles the row.
                        callback.setGiftRetryEnabled(false);
                        giftCount.setVisibility(View.GONE);
                        giftProgress.setVisibility(View.VISIBLE);
                        giftError.setVisibility(View.GONE);
                        giftRefresh.setVisibility(View.GONE);
                    }
                }
                // Reached for every amount when the gift row is hidden, and for non-zero amounts
                // when it is shown. The order's orderMoney always mirrors the formatted typed
                // amount.
                needToPayMoney = money;
                order.setParameter("orderMoney", CommonUtils.formatAmount(money));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Trims and parses the text and returns 0 on any failure. For example " 12.5 " gives 12.5,
     * while "", "." and null all give 0 because the exception is swallowed.
     */
    private double parseAmount(String moneyStr) {
        double money = 0;
        try {
            money = Double.parseDouble(moneyStr.trim());
        } catch (Exception e) {
        }
        return money;
    }

    private void refreshAmountText(String moneyStr) {
        // An empty field shows a formatted 0 to pay, returns to the small, non-bold hint style and
        // hides the clear icon.
        if (TextUtils.isEmpty(moneyStr)) {
            toPayMoneyText.setText(CommonUtils.formatMoney(0));
            moneyEdit.getPaint().setFakeBoldText(false);
            moneyEdit.setTextSize(17);
            clearMoneyIcon.setVisibility(View.GONE);
        } else {
            toPayMoneyText.setText(CommonUtils.formatMoney(parseAmount(moneyStr)));
            moneyEdit.getPaint().setFakeBoldText(true);
            moneyEdit.setTextSize(30);
            clearMoneyIcon.setVisibility(View.VISIBLE);
            // A lone "." is replaced with "0." and the cursor moves after it. The watcher then
            // runs again with "0.".
            if (TextUtils.equals(".", moneyStr)) {
                moneyEdit.setText("0.");
                moneyEdit.setSelection(2);
            }
            // Allow at most two decimal places
            if (moneyStr.contains(".")) {
                String[] split = moneyEdit.getText().toString().split("\\.");
                // The split runs on the field's current text. For example "12.345" splits into
                // "12" and "345", and three digits exceed two, so the last character is dropped to
                // give "12.34" with the cursor at the end.
                if (split.length >= 2 && split[1].length() > 2) {
                    moneyEdit.setText(moneyStr.subSequence(0, moneyStr.length() - 1));
                    moneyEdit.setSelection(moneyEdit.getText().length());
                }
            }
        }
    }


    /**
     * 创建微信支付对象
     */
    public WeChatPay createWeChatPay(WeChatSignModel weChatSignModel) {
        return new WeChatPay(this.activity, weChatSignModel);
    }

    /**
     * 根据资源ID获取字符串
     *
     * @param resId 资源ID
     */
    public String getResString(int resId) {
        return this.activity.getString(resId);
    }

    /**
     * While the refresh view is showing, closing skips the confirmation and tears the flow down
     * through the callback.
     */
    public void showAbandonDialog() {
        if (refreshView.getVisibility() == View.VISIBLE) {
            callback.updateResultState();
            callback.onDestroy();
            return;
        }

        // A dialog that is still on screen blocks a second one, so repeated taps do nothing. A
        // leftover instance that is no longer showing is dismissed and dropped before a new one is
        // built.
        if (null != commonDialog) {
            if (commonDialog.isShowing()) {
                return;
            }

            commonDialog.dismiss();
            commonDialog = null;
        }

        // Asks whether to give up paying. The enter button ("think again") keeps the user on the
        // screen, and the cancel button ("mind made up") cancels and destroys the flow.
        commonDialog = new CommonDialog.Builder(activity)
                .setMessage("确认放弃支付吗？")
                .setEnterButton("再想想")
                .setCancelButton("去意已决")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (v.getId() == R.id.btn_common_cancel) {
                            // After the first click commonDialog is null, so a second click on the
                            // same dialog does nothing.
                            if (null == commonDialog) {
                                return;
                            }
                            commonDialog.dismiss();
                            commonDialog = null;
                            callback.onCancel();
                            callback.onDestroy();
                            // The choice is reported even after onCancel and onDestroy have run.
                            callback.requestOrderStatus("2", "abandon");
                        } else if (v.getId() == R.id.btn_common_enter) {
                            if (null == commonDialog) {
                                return;
                            }
                            commonDialog.dismiss();
                            commonDialog = null;
                            callback.requestOrderStatus("2", "think");
                        }
                    }
                })
                .create();

        commonDialog.show();
        // The width is set after show so the window exists. It is 70% of the screen width, for
        // example 1080 px gives 756 px.
        WindowManager.LayoutParams params = commonDialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        commonDialog.getWindow().setAttributes(params);
    }

    /**
     * Reads the enabled-pay-way map, the e-CNY bank list and the amount due from the bundle, then
     * passes the whole bundle to the payment-way dialog.
     */
    public void initWithBundle(Bundle bundle) {
        HashMap<String, Boolean> payEnabledMap = (HashMap<String, Boolean>) bundle.get("payenable");
        bankList = (ArrayList<ERmbPayBankListModel>) bundle.get("pay_ermb_bank_list");
        needToPayMoney = bundle.getDouble("need_to_pay_money");
        if (null != payEnabledMap) {
            int count = 0;
            for (String key : payEnabledMap.keySet()) {
                if (payEnabledMap.get(key)) {
                    count++;
                }
            }

            // For example {wechat:true, alipay:false} counts 1, which hides the pay-way label and
            // leaves the row unclickable. Two or more enabled ways make the row open the chooser.
            // A null map leaves the row as it is.
            if (count > 1) {
                paymentWayLayout.setOnClickListener(this);
            } else {
                paymentWayText.setVisibility(View.GONE);
            }
        }
        paymentWayDialog.setData(bundle);

    }

    public void updateAccountInfo(AccountInfoModel accountInfo) {
        if (null != accountInfo) {
            // The title is the account name followed by "recharge". navigateToFail reuses it.
            title = accountInfo.accountName + "充值";
            titleText.setText(title);
            typeText.setText(accountInfo.inputTitle);
            moneyEdit.setHint(accountInfo.inputMsg);

            if (TextUtils.isEmpty(moneyEdit.getText().toString())) {
                moneyEdit.setTextSize(17);
            } else {
                moneyEdit.setTextSize(30);
            }

            // The gift row appears only when the account has a gift message. With an amount
            // already typed it starts in the loading state, just as the amount watcher does.
            if (!TextUtils.isEmpty(accountInfo.giftMsg)) {
                giftLayout.setVisibility(View.VISIBLE);
                giftText.setText(accountInfo.giftMsg + "：");
                if (money == 0) {
                    giftCount.setText("--");
                } else {
                    callback.setGiftRetryEnabled(false);
                    giftCount.setVisibility(View.GONE);
                    giftProgress.setVisibility(View.VISIBLE);
                    giftError.setVisibility(View.GONE);
                    giftRefresh.setVisibility(View.GONE);
                }
            } else {
                giftLayout.setVisibility(View.GONE);
            }
        }
    }

    public void updateGiftInfo(GiftInfoModel giftInfo) {
        // A null model means the gift query failed, so the row swaps the count for the error text
        // and the refresh link. An empty giftMoney displays "0". The spinner is hidden in both
        // cases.
        if (null != giftInfo) {
            giftCount.setVisibility(View.VISIBLE);
            giftError.setVisibility(View.GONE);
            giftRefresh.setVisibility(View.GONE);
            if (TextUtils.isEmpty(giftInfo.giftMoney)) {
                giftCount.setText("0");
            } else {
                giftCount.setText(giftInfo.giftMoney);
            }
        } else {
            giftCount.setVisibility(View.GONE);
            giftError.setVisibility(View.VISIBLE);
            giftRefresh.setVisibility(View.VISIBLE);
        }
        giftProgress.setVisibility(View.GONE);
    }

    public void navigateToSuccess(OrderModel orderModel, AccountInfoModel accountInfoModel) {
        // When the result screen is enabled, the order, the result model and the account info are
        // passed to SuccessActivity with type "recharge".
        if (resultViewAvailable) {
            Intent payResultIntent = new Intent(activity, SuccessActivity.class);
            payResultIntent.putExtra("success_info", orderModel);
            payResultIntent.putExtra("order", order);
            payResultIntent.putExtra("account_info", accountInfoModel);
            payResultIntent.putExtra("type", "recharge");
            activity.startActivity(payResultIntent);
        } else {
            // Otherwise success is reported straight to ResultManager with result 0 and the
            // success string, and the app context is cleared. The activity finishes in both
            // branches.
            PayResult payResult = new PayResult();
            payResult.result = 0;
            payResult.message = activity.getString(R.string.dialog_pay_success);
            ResultManager.getIstance().resultCallback(payResult);
            AppContext.clearAppContext();
        }
        activity.finish();
    }

    public void setCallback(RechargeContract.RechargeCallback callback) {
        this.callback = callback;
    }

    public void bindOrder(Order order) {
        this.order = order;
        // The order's "cookie" parameter is installed through CookieHelper before the amount field
        // is set up.
        CookieHelper.setCookie(order.getParameter("cookie"));
        // An order without an amount lets the user type one and focuses the field. An order with
        // an amount locks the field and shows the formatted value.
        if (TextUtils.isEmpty(order.getParameter("orderMoney"))) {
            moneyEdit.setEnabled(true);
            moneyEdit.setFocusable(true);
            focusEditText(activity, moneyEdit);
        } else {
            moneyEdit.setEnabled(false);
            moneyEdit.setFocusable(false);
            // This setText fires the watcher, which rewrites orderMoney in the formatted form. The
            // signMoney copy below is therefore taken after that rewrite.
            moneyEdit.setText(CommonUtils.formatAmount(parseAmount(order.getParameter("orderMoney"))));
            moneyEdit.setTextSize(30);
            clearMoneyIcon.setVisibility(View.GONE);
        }
        // Keeps the amount as it was at binding, because later edits change only orderMoney. For
        // an editable order this copy is empty.
        this.order.setParameter("signMoney", order.getParameter("orderMoney"));
    }

    public void selectPayWay(WayToPayModel wayToPayModel) {
        payWay = wayToPayModel;
        // A null way clears payWay but keeps the previous payId and payWayId.
        if (payWay == null) return;
        payId = payWay.payId;
        payWayId = payWay.id;

        // Only "wechat", "alipay" and "eRmbPay" switch the icon rows and report a choice. Any
        // other id is still stored but leaves the rows unchanged.
        if (TextUtils.equals(payWay.payId, "wechat")) {
            wechatLayout.setVisibility(View.VISIBLE);
            alipayLayout.setVisibility(View.GONE);
            digitalCurrencyLayout.setVisibility(View.GONE);
            callback.requestOrderStatus("2", "wxPay");
        } else if (TextUtils.equals(payWay.payId, "alipay")) {
            wechatLayout.setVisibility(View.GONE);
            alipayLayout.setVisibility(View.VISIBLE);
            digitalCurrencyLayout.setVisibility(View.GONE);
            callback.requestOrderStatus("2", "zfbPay");
        } else if (TextUtils.equals(payWay.payId, "eRmbPay")) {
            wechatLayout.setVisibility(View.GONE);
            alipayLayout.setVisibility(View.GONE);
            digitalCurrencyLayout.setVisibility(View.VISIBLE);
            callback.requestOrderStatus("2", "ERmbPay");
        }
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a one-button dialog that follows the same reuse rule as the other dialogs and reports
     * "confirm" when tapped.
     */
    public void showConfirmDialog(String message, String okBtnTxt) {

        if (null != commonDialog) {
            if (commonDialog.isShowing()) {
                return;
            }

            commonDialog.dismiss();
            commonDialog = null;
        }

        commonDialog = new CommonDialog.Builder(activity)
                .setMessage(message)
                .setEnterButton(okBtnTxt)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (null != commonDialog) {
                            commonDialog.dismiss();
                            commonDialog = null;
                            callback.requestOrderStatus("2", "confirm");
                        }
                    }
                })
                .create();

        commonDialog.show();
        WindowManager.LayoutParams params = commonDialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        commonDialog.getWindow().setAttributes(params);
    }

    public void setResultViewAvailable(boolean resultViewAvailable) {
        this.resultViewAvailable = resultViewAvailable;
    }

    public void showFailView() {
        titleText.setText("充值");
        failView.setVisibility(View.VISIBLE);
        rechargeLayout.setVisibility(View.GONE);
        closeText.setVisibility(View.GONE);
    }

    public void showMessage(String msg) {
        showLoadingDialog(activity, msg);
    }

    /**
     * The refresh view and the recharge content are never visible together. showAbandonDialog
     * reads this state to decide whether to skip its confirmation.
     */
    public void setRefreshVisible(boolean visible) {
        refreshView.setVisibility(visible ? View.VISIBLE : View.GONE);
        rechargeLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        closeText.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void hideSoftInput() {
        showNetErrorDialog(activity);
    }

    public void showFailDialog(String message) {

        // Follows the same reuse rule as showAbandonDialog. Tapping OK ends the flow through
        // updateResultState and onDestroy.
        if (null != commonDialog) {
            if (commonDialog.isShowing()) {
                return;
            }

            commonDialog.dismiss();
            commonDialog = null;
        }

        commonDialog = new CommonDialog.Builder(activity)
                .setMessage(message)
                .setEnterButton(R.string.ok)
                .setIcon(R.drawable.pay58sdk_fail_icon_small)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (null != commonDialog) {
                            commonDialog.dismiss();
                            commonDialog = null;
                            callback.updateResultState();
                            callback.onDestroy();
                            callback.requestOrderStatus("2", "confirm");
                        }
                    }
                })
                .create();

        commonDialog.show();
        WindowManager.LayoutParams params = commonDialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        commonDialog.getWindow().setAttributes(params);
    }

    /**
     * Kept separate from commonDialog, so a gift-query failure prompt does not block, or get
     * blocked by, the other dialogs.
     */
    private CommonDialog failQueryDialog;

    public void showQueryFailedDialog() {
        if (null != failQueryDialog) {
            if (failQueryDialog.isShowing()) {
                return;
            }

            failQueryDialog.dismiss();
            failQueryDialog = null;
        }

        // Explains that the gift-amount query failed. "Continue paying" only reports the choice,
        // while "cancel recharge" cancels and destroys the flow.
        failQueryDialog = new CommonDialog.Builder(activity)
                .setMessage("赠送数量查询异常，您可以付款后联系客服补偿赠送推广币，或稍后再试")
                .setEnterButton("继续付款")
                .setCancelButton("取消充值")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (v.getId() == R.id.btn_common_cancel) {
                            if (null == failQueryDialog) {
                                return;
                            }
                            failQueryDialog.dismiss();
                            failQueryDialog = null;
                            callback.onCancel();
                            callback.onDestroy();
                            callback.requestOrderStatus("2", "failedQueryCancel");
                        } else if (v.getId() == R.id.btn_common_enter) {
                            if (null == failQueryDialog) {
                                return;
                            }
                            failQueryDialog.dismiss();
                            failQueryDialog = null;
                            callback.requestOrderStatus("2", "failedQuerySubmit");
                        }
                    }
                })
                .create();

        failQueryDialog.show();
        WindowManager.LayoutParams params = failQueryDialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        failQueryDialog.getWindow().setAttributes(params);
    }

    /**
     * 显示消息对话框
     */
    public void showAlert(String message) {
        showConfirmDialog(message, "确定");
    }

    public void navigateToFail() {
        Intent failIntent = new Intent(activity, FailActivity.class);
        failIntent.putExtra("title", title);
        // Forwards the "balance_type" extra of the launching intent as "balanceType", together
        // with the title, the order and the result-view flag.
        failIntent.putExtra("balanceType", activity.getIntent().getStringExtra("balance_type"));
        failIntent.putExtra("order", order);
        failIntent.putExtra("payResultsViewAvailable", resultViewAvailable);
        activity.startActivity(failIntent);
        closeActivity();
    }

    /**
     * 获取当前选择的支付ID
     */
    public String getPayId() {
        // Returns an empty string rather than null until a pay way has been chosen.
        return TextUtils.isEmpty(payId) ? "" : payId;
    }

    /**
     * 获取当前选择的支付方式ID
     */
    public String getPayWayId() {
        return TextUtils.isEmpty(payWayId) ? "" : payWayId;
    }

    public Alipay createAlipay() {
        return new Alipay(this.activity, 1);
    }

    public boolean isNetworkAvailable() {
        return CommonUtils.isNetworkConnected(activity);
    }

    public void closeActivity() {
        activity.finish();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        String trackText = "";
        int id = v.getId();
        if (id == R.id.pay58sdk_recharge_close_text) {
            showAbandonDialog();
            trackText = "cancle";
        } else if (id == R.id.pay58sdk_recharge_clear_money_icon) {
            moneyEdit.setText("");
            moneyEdit.getPaint().setFakeBoldText(false);
            trackText = "empty";
        } else if (id == R.id.pay58sdk_recharge_gift_refresh) {
            callback.setGiftRetryEnabled(true);
            giftProgress.setVisibility(View.VISIBLE);
            giftError.setVisibility(View.GONE);
            giftRefresh.setVisibility(View.GONE);
            callback.requestOrderStatus("2", "retry");
            return;
        } else if (id == R.id.pay58sdk_recharge_payment_way_layout) {
            // Ignores the tap while the chooser fragment is added, visible or being removed, so it
            // is not shown twice.
            if (paymentWayDialog.isAdded() || paymentWayDialog.isVisible() || paymentWayDialog.isRemoving()) {
                return;
            }
            paymentWayDialog.show(activity.getSupportFragmentManager(), getClass().getName());
            // The dialog is told the current payId after show so it can mark the selected way.
            paymentWayDialog.setCheckedPayId(payId);
            trackText = "change";
        } else if (id == R.id.pay58sdk_recharge_to_pay) {
            // A tap is dropped when CommonUtils.isClickAllowed returns false.
            if (!CommonUtils.isClickAllowed()) {
                return;
            }
            // e-CNY payment opens the wallet dialog with the amount due and skips the money > 0
            // check. Other ways submit only a positive amount and otherwise show a toast that
            // includes the input label.
            if (TextUtils.equals("eRmbPay", payId)) {
                digitalCurrencyDialog.show(activity.getSupportFragmentManager(), getClass().getName());
                digitalCurrencyDialog.setData(order, bankList, needToPayMoney, "recharge");
            } else {
                if (money > 0) {
                    callback.submitPayment();
                } else {
                    String money = typeText.getText().toString();
                    Toast.makeText(activity, "请填写正确的充值" + money + "，支持两位小数", Toast.LENGTH_SHORT).show();
                }
            }
            // The pay tap reports "retry" whichever branch ran, then returns so the generic report
            // below does not fire.
            callback.requestOrderStatus("2", "retry");
            return;
        } else {
            return;
        }
        // Only the close, clear and pay-way taps reach this point. Unknown ids returned earlier
        // without reporting.
        callback.requestOrderStatus("2", trackText);
    }

    private DigitalCurrencyDialog digitalCurrencyDialog;

    @Override
    public void onConfirm(ChallengeInfoModel challengeInfoModel, ERmbPayBankListModel model) {
        // A code of "0" marks the order as status 2, registers the session and the confirmed
        // model's wallet and token with the callback, and reports "9","0". Any other code marks
        // status 3 and reports "9","-1". The third-party code and message are stored on the order
        // in both cases.
        sessionId = challengeInfoModel.sessionid;
        code = challengeInfoModel.code;
        if (TextUtils.equals(code, "0")) {
            callback.setUsaParams(sessionId, model.subWalletIdentification, model.token, true);
            order.setParameter("status", "2");
            order.setParameter("thirdReturnCode", challengeInfoModel.code);
            order.setParameter("thirdReturnMsg", challengeInfoModel.msg);
            callback.requestOrderStatus("9", "0");
        } else {
            order.setParameter("status", "3");
            order.setParameter("thirdReturnCode", challengeInfoModel.code);
            order.setParameter("thirdReturnMsg", challengeInfoModel.msg);
            callback.requestOrderStatus("9", "-1");
        }
    }

    @Override
    public void onFinish() {
        // Reports "sucFinish" before the callback updates the result state and tears down.
        callback.requestOrderStatus("2", "sucFinish");
        callback.updateResultState();
        callback.onDestroy();
    }

    @Override
    public void onItemClick(ERmbPayBankListModel model) {
        // Records the wallet and token of the bank the user picked in the digital-currency dialog.
        subWallet = model.subWalletIdentification;
        token = model.token;
    }

    @Override
    public void onItemClick(WayToPayModel wayToPayModel) {
        selectPayWay(wayToPayModel);
    }

    @Override
    public void onRefresh() {
        // Retries the whole recharge with the same bound order, then reports the refresh.
        callback.startRecharge(order);
        callback.requestOrderStatus("2", "netExceptionRefresh");
    }

    @Override
    public void onReturn() {
        callback.requestOrderStatus("2", "netExceptionReturn");
        callback.updateResultState();
        callback.onDestroy();
    }
}
