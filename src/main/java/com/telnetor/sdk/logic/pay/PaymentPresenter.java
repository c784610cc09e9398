/*
 * Runs the payment screen. It binds the layout and shows the order amount, the optional account
 * balance and a list of payment methods, then turns user actions into calls on the PayContract
 * callback or into extra dialogs and activities. Arguments, order, transfer info and callback are
 * pushed in through the PayView methods, and loadPayData builds the method list. showAccountInfo
 * sets the balance that updateAmount subtracts to get needToPayMoney. That amount, selectedPayId,
 * selectedChannelId and cashEnabled are shared by the click handlers and by the getters the
 * callback reads at submit time. setCallback must run before loadPayData, refreshPayWays or any
 * click, since these all log through the callback.
 */
package com.telnetor.sdk.logic.pay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telnetor.sdk.R;
import com.telnetor.sdk.api.ResultManager;
import com.telnetor.sdk.base.buriedpoint.BuriedPointTracker;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.base.utils.DimenUtils;
import com.telnetor.sdk.core.model.AccountInfoModel;
import com.telnetor.sdk.core.model.ChallengeInfoModel;
import com.telnetor.sdk.core.model.ChannelInfo;
import com.telnetor.sdk.core.model.ERmbPayBankListModel;
import com.telnetor.sdk.core.model.GetInfoModel;
import com.telnetor.sdk.core.model.MerInfoModel;
import com.telnetor.sdk.core.model.OrderModel;
import com.telnetor.sdk.core.model.PayTypeInfoModel;
import com.telnetor.sdk.core.model.QuickIdTypesModel;
import com.telnetor.sdk.core.model.QuickPayBankListModel;
import com.telnetor.sdk.core.model.TransferInfoModel;
import com.telnetor.sdk.logic.addbankcard.AddBankCardActivity;
import com.telnetor.sdk.logic.base.DialogHelper;
import com.telnetor.sdk.logic.success.SuccessActivity;
import com.telnetor.sdk.net.cookie.CookieHelper;
import com.telnetor.sdk.order.AgentModel;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.order.OrderDetailModel;
import com.telnetor.sdk.order.WayToPayModel;
import com.telnetor.sdk.pay.ali.Alipay;
import com.telnetor.sdk.pay.wechat.WeChatPay;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;
import com.telnetor.sdk.utils.AppContext;
import com.telnetor.sdk.utils.CommonUtils;
import com.telnetor.sdk.utils.Des3;
import com.telnetor.sdk.utils.MoneyCalculator;
import com.telnetor.sdk.utils.ScreenUtils;
import com.telnetor.sdk.widget.DividerItemDecoration;
import com.telnetor.sdk.widget.RefreshView;
import com.telnetor.sdk.widget.dialog.AgentsPayDialog;
import com.telnetor.sdk.widget.dialog.CommonDialog;
import com.telnetor.sdk.widget.digitalcurrency.DigitalCurrencyDialog;
import com.telnetor.sdk.widget.orderdetail.OrderDetailDialog;
import com.telnetor.sdk.widget.paymentway.PaymentWayAdapter;
import com.telnetor.sdk.widget.paymentway.PaymentWayDialog;
import com.telnetor.sdk.widget.verifycode.VerifyCodeDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts as the PayView for the callback and as the single listener for the buttons, the switch, the
 * method list, and the digital currency, method and verify code dialogs. It extends DialogHelper,
 * which provides the inherited loading, toast and network error dialogs used below.
 */
public class PaymentPresenter extends DialogHelper implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RefreshView.OnEventClickListener, DigitalCurrencyDialog.OnItemClickListener,
        PaymentWayAdapter.OnItemClickListener,PaymentWayDialog.OnItemClickListener, PayView {
    /**
     * Filled by bindArguments and again by setOrder. Its orderMoney and productName parameters
     * feed the amount and title, and onConfirm writes status and third party result parameters
     * back into it.
     */
    protected Order order = null;
    /**
     * Amount still due after the optional balance deduction. updateAmount clamps it to 0 when the
     * balance covers the order, and getPayType treats 0 as a pure balance payment.
     */
    protected double needToPayMoney = 0.0;
    /**
     * Channel id of the chosen method, taken from ChannelInfo. getChannelId turns null into an
     * empty string.
     */
    protected String selectedChannelId = null;
    private FragmentActivity activity;
    private GetInfoModel accountInfoModel;
    private TextView closeText;
    private View surplusTimeLayout;
    private TextView surplusMinuteText1, surplusMinuteText2, surplusSecondText1, surplusSecondText2;
    private TextView orderTitleText, orderDetailButton, orderMoneyText;
    private View accountInfoLayout;
    private TextView accountNameText, accountBalanceText;
    private ImageView tuiguangDetailImage;
    private Switch paySwitch;
    private LinearLayout tuiguangDetailLayout;
    private TextView needToPayText;
    private LinearLayout toPayLayout;
    private TextView toPayText;
    private View wechatLayout, alipayLayout, cashLayout, digitalCurrencyLayout, quickPayLayout;
    private TextView cashNameText, cashBalanceText,cashMoneyText;
    private ImageView cashIcon;
    private ProgressBar toPayProgress;
    private TextView verifyHintText;
    private View paymentLayout;
    private RefreshView refreshView;
    private RecyclerView recyclerView;
    private PaymentWayAdapter payWayAdapter;
    private ArrayList<WayToPayModel> payWayList;
    private HashMap<String, Boolean> payEnableMap;
    private ArrayList<PayTypeInfoModel> payTypeInfoList;
    private ArrayList<ERmbPayBankListModel> ermbBankList;
    private ArrayList<QuickPayBankListModel> quickPayBankList;
    private TransferInfoModel transferInfo;
    private ChannelInfo channelInfo;
    private DigitalCurrencyDialog digitalCurrencyDialog;
    /**
     * Set only by the countdown's onFinish. Once true, the pay button shows the timeout dialog
     * instead of paying.
     */
    private boolean countDownFinished;
    private CommonDialog timeoutDialog;
    private OrderDetailDialog orderDetailDialog;
    private AgentsPayDialog agentsDialog;
    private CommonDialog commonDialog;
    private List<OrderDetailModel> orderDetailList;
    private String selectedPayId;
    /**
     * cashEnabled gates the pay button and the balance switch. It is set true for most methods,
     * while for the cash method updateCashStyle sets it from whether the transfer balance covers
     * the amount due. directSuccess picks between the in-SDK success screen and a direct result
     * callback in onPaySuccess.
     */
    private boolean cashEnabled, directSuccess;
    /**
     * Account balance parsed from GetInfoModel.accountBalance. It is subtracted from the order
     * money while the switch is on.
     */
    protected double balance;
    /**
     * verifyCode is set from the verify dialog just before submitPay and is read back through
     * getVerifyCode. subWalletId and token come from the digital currency bank picked in the
     * dialog.
     */
    private String verifyCode, preId, sessionId, subWalletId, token, userTrueNameShow, userCreIdShow, thirdReturnCode;
    private ArrayList<QuickIdTypesModel> quickIdTypes;
    private ArrayList debitBankList;
    /**
     * noAgree and mobile belong to the saved quick pay card last picked in the list. The remaining
     * three come from bindArguments and are forwarded unchanged to the add-card screen.
     */
    private String noAgree, mobile, infoType, userTrueName, userCreId;
    private VerifyCodeDialog verifyCodeDialog;
    private Bundle arguments;
    /**
     * Method chosen through setSelectedWay. The switch click handler reads it to decide whether
     * the user may turn the balance off.
     */
    public WayToPayModel selectedPayWay = null;
    public boolean accountAvailable = true;
    /**
     * Free money of the transfer (cash) account, parsed by setTransferInfo. updateCashStyle and
     * the pay button compare it with needToPayMoney.
     */
    protected double transferBalance;
    private PayContract.Callback callback;
    /**
     * Flags kept from bindArguments only so they can be forwarded to AddBankCardActivity.
     */
    private boolean countDownAvailable, orderDetailAvailable, resultsAvailable;
    private List<OrderDetailModel> orderDetailInfo;
    private String balanceType;
    private long countDownTime;
    private View payWayAllLayout;
    private CommonDialog duplicateDialog;
    private PaymentWayDialog paymentWayDialog;
    private CountDownTimer countDownTimer;

    /**
     * The cast requires a FragmentActivity, because the dialogs are shown through its support
     * fragment manager. Views are bound right away, so rootView must already hold the payment
     * layout.
     */
    PaymentPresenter(Activity activity, View rootView) {
        this.activity = (FragmentActivity) activity;
        initViews(rootView);
    }

    /**
     * Formats a remaining time in milliseconds as "mm ss", so 125000 ms gives "02 05". The
     * countdown reads characters 0 and 1 as minute digits and 3 and 4 as second digits.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm ss");

    {
        // UTC is set so the millisecond count is formatted as a plain duration. A local zone with
        // a non-whole-hour offset would otherwise shift the minute digits.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Looks up every widget once and registers this object as the listener for the close, detail,
     * info and pay controls, the switch, the list adapter, and both dialogs. Both dialogs are
     * created here, once, and reused for the life of the screen.
     */
    private void initViews(View rootView) {
        closeText = (TextView) rootView.findViewById(R.id.pay58sdk_payment_close_text);
        surplusTimeLayout = rootView.findViewById(R.id.pay58sdk_payment_surplus_time_layout);
        surplusMinuteText1 = (TextView) rootView.findViewById(R.id.pay58sdk_payment_surplus_time_minute_1);
        surplusMinuteText2 = (TextView) rootView.findViewById(R.id.pay58sdk_payment_surplus_time_minute_2);
        surplusSecondText1 = (TextView) rootView.findViewById(R.id.pay58sdk_payment_surplus_time_second_1);
        surplusSecondText2 = (TextView) rootView.findViewById(R.id.pay58sdk_payment_surplus_time_second_2);
        orderTitleText = (TextView) rootView.findViewById(R.id.pay58sdk_payment_order_title);
        orderDetailButton = (TextView) rootView.findViewById(R.id.pay58sdk_payment_order_detail_btn);
        orderMoneyText = (TextView) rootView.findViewById(R.id.pay58sdk_payment_order_money);
        accountInfoLayout = rootView.findViewById(R.id.pay58sdk_payment_account_info_layout);
        tuiguangDetailImage = (ImageView) rootView.findViewById(R.id.pay58sdk_payment_tuiguang_bi_detail_imageview);
        accountNameText = (TextView) rootView.findViewById(R.id.pay58sdk_payment_account_name);
        accountBalanceText = (TextView) rootView.findViewById(R.id.pay58sdk_payment_account_balance);
        paySwitch = (Switch) rootView.findViewById(R.id.pay58sdk_payment_switch);
        tuiguangDetailLayout = (LinearLayout) rootView.findViewById(R.id.pay58sdk_payment_tuiguang_bi_detail_layout);
        needToPayText = (TextView) rootView.findViewById(R.id.pay58sdk_payment_need_to_pay);
        toPayLayout = (LinearLayout) rootView.findViewById(R.id.pay58sdk_payment_to_pay);
        toPayText = (TextView) rootView.findViewById(R.id.pay58sdk_payment_to_pay_text);
        toPayProgress = (ProgressBar) rootView.findViewById(R.id.pay58sdk_payment_to_pay_progress);
        payWayAllLayout = rootView.findViewById(R.id.pay58sdk_payment_way_all_layout);
        wechatLayout = rootView.findViewById(R.id.pay58sdk_payment_way_wechat_layout);
        alipayLayout = rootView.findViewById(R.id.pay58sdk_payment_way_alipay_layout);
        cashLayout = rootView.findViewById(R.id.pay58sdk_payment_way_cash_layout);
        digitalCurrencyLayout = rootView.findViewById(R.id.pay58sdk_payment_way_digital_currency_layout);
        quickPayLayout = rootView.findViewById(R.id.pay58sdk_payment_way_quick_layout);
        cashNameText = (TextView) rootView.findViewById(R.id.pay58sdk_payment_way_cash_name);
        cashBalanceText = (TextView) rootView.findViewById(R.id.pay58sdk_payment_way_cash_money);
        cashIcon = (ImageView) rootView.findViewById((R.id.pay58sdk_payment_way_cash_icon));
        cashMoneyText = (TextView) rootView.findViewById((R.id.pay58sdk_payment_way_cash_money_text));

        paymentLayout = rootView.findViewById(R.id.pay58sdk_payment_layout);
        refreshView = (RefreshView) rootView.findViewById(R.id.pay58sdk_payment_refresh_view);

        verifyHintText = (TextView) rootView.findViewById(R.id.pay58sdk_verify_code_hint);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.pay58sdk_payment_recycler_view);
        // Auto measure lets the list size itself to its items inside the scrolling payment layout.
        LinearLayoutManager manager = new LinearLayoutManager(rootView.getContext());
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(rootView.getContext(), 1));
        payWayAdapter = new PaymentWayAdapter(rootView.getContext());
        digitalCurrencyDialog = DigitalCurrencyDialog.newInstance();
        payWayAdapter.setOnItemClickListener(this);
        digitalCurrencyDialog.setClickListener(this);
        closeText.setOnClickListener(this);
        orderDetailButton.setOnClickListener(this);
        tuiguangDetailImage.setOnClickListener(this);
        toPayLayout.setOnClickListener(this);
        // The switch gets both listeners. A tap first toggles it, which runs onCheckedChanged, and
        // then the click handler may force it back, which runs onCheckedChanged again.
        paySwitch.setOnCheckedChangeListener(this);
        paySwitch.setOnClickListener(this);
        paymentWayDialog = PaymentWayDialog.newInstance();
        paymentWayDialog.setOnItemClickListener(this);
        refreshView.setOnEventClickListener(this);
    }

    /**
     * Appends a thin divider and then one name and balance row per sub-account to the detail
     * layout. Earlier children are not removed first.
     */
    private void addAccountViews(List<AccountInfoModel> accountInfo) {
        View lineView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DimenUtils.dip2px(activity, 0.5f));
        params.bottomMargin = DimenUtils.dip2px(activity, 12f);
        lineView.setLayoutParams(params);
        lineView.setBackgroundColor(getColorById(R.color.pay58sdk_color_divider));
        tuiguangDetailLayout.addView(lineView);
        // Each row is inflated with a null parent, so its root layout parameters from the XML are
        // not applied.
        for (AccountInfoModel data : accountInfo) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.pay58sdk_payment_tuiguang_bi_item, null);
            TextView nameText = (TextView) itemView.findViewById(R.id.pay58sdk_payment_tuiguang_bi_name);
            TextView balanceText = (TextView) itemView.findViewById(R.id.pay58sdk_payment_tuiguang_bi_balance);
            nameText.setText(data.accountName);
            balanceText.setText(data.freeMoney);
            tuiguangDetailLayout.addView(itemView);
        }
    }

    private int getColorById(int id) {
        return ContextCompat.getColor(activity, id);
    }

    /**
     * Recomputes needToPayMoney from the order money and then refreshes the label, the cash style
     * and the payment way dialog's bundle. With the switch on and order money 100: a balance of 30
     * gives 70, and a balance of 120 gives -20, which is clamped to 0 and marks cashEnabled true.
     * With the switch off, the full 100 is due.
     */
    private void updateAmount(boolean switchChecked) {
        double temp;
        if (switchChecked) {
            // The value is assigned before the subtraction as well, so needToPayMoney briefly
            // holds the full order money.
            temp = parseAmount(order.getParameter("orderMoney"));
            needToPayMoney = temp;
            temp = MoneyCalculator.subtract(temp, balance);
            needToPayMoney = temp;
            Bundle bundle;
            // Zero or below means the balance alone pays the order, so the external method is
            // judged against an amount of 0.
            if (temp <= 0) {
                needToPayMoney = 0;
                cashEnabled = true;
                // Passes 0 rather than the negative difference, so the cash row compares the
                // transfer balance against nothing due.
                updateCashStyle(transferBalance, 0);
                bundle = paymentWayDialog.getData();
                if (bundle != null) {
                    bundle.putDouble("need_to_pay_money", needToPayMoney);
                    paymentWayDialog.setData(bundle);
                }
            } else {
                updateCashStyle(transferBalance, temp);
                bundle = paymentWayDialog.getData();
                if (bundle != null) {
                    bundle.putDouble("need_to_pay_money", needToPayMoney);
                    paymentWayDialog.setData(bundle);
                }
            }
            // Shown only after clamping, so the label never displays a negative amount.
            needToPayText.setText(CommonUtils.formatMoney(needToPayMoney));
        } else {
            // Without the deduction the whole order money is due, whatever the balance.
            temp = parseAmount(order.getParameter("orderMoney"));
            needToPayMoney = temp;
            needToPayText.setText(CommonUtils.formatMoney(needToPayMoney));
            updateCashStyle(transferBalance, needToPayMoney);
            Bundle bundle = paymentWayDialog.getData();
            if (bundle != null) {
                bundle.putDouble("need_to_pay_money", needToPayMoney);
                paymentWayDialog.setData(bundle);
            }
        }
    }

    /**
     * Restyles the cash row only while cash is the selected method, and sets cashEnabled from
     * whether the transfer balance covers the amount due. For example, a balance of 50 against 70
     * due greys the row and sets cashEnabled false, while 80 against 70 shows it normally and sets
     * it true. If the text views are missing it returns before cashEnabled is changed.
     */
    private void updateCashStyle(double accountBalance, double needToPayMoney) {

        //payid 不为cash时候 退出方法
        if (!TextUtils.equals(selectedPayId, "cash")) {
            return;
        }

        Log.e("mmmmmmm", "cashBalance：" + String.valueOf(accountBalance));
        Log.e("mmmmmmm", "payMoney：" + String.valueOf(needToPayMoney));
        // Equality counts as enough, so a balance of exactly the amount due enables the row.
        if (accountBalance >= needToPayMoney) {
            if (cashNameText != null && cashBalanceText != null && cashMoneyText != null) {
                cashNameText.setTextColor(ContextCompat.getColor(activity, R.color.pay58sdk_color_black));
                cashBalanceText.setTextColor(ContextCompat.getColor(activity, R.color.pay58sdk_color_999999));
                cashMoneyText.setTextColor(ContextCompat.getColor(activity, R.color.pay58sdk_color_999999));
                cashIcon.setImageResource(R.drawable.pay58sdk_cash_icon);
            } else {
                return;
            }
            cashEnabled = true;
        } else {
            if (cashNameText != null && cashBalanceText != null && cashMoneyText != null) {
                cashNameText.setTextColor(ContextCompat.getColor(activity, R.color.pay58sdk_color_cccccc));
                cashBalanceText.setTextColor(ContextCompat.getColor(activity, R.color.pay58sdk_color_cccccc));
                cashMoneyText.setTextColor(ContextCompat.getColor(activity, R.color.pay58sdk_color_cccccc));
                cashIcon.setImageResource(R.drawable.pay58sdk_cash_gray_icon);
            } else {
                return;
            }
            cashEnabled = false;
        }
    }

    /**
     * Moves the adapter's check mark to the given payId and redraws the list. It is a no-op before
     * the adapter exists.
     */
    private void selectPayWay(String payid) {
        if (payWayAdapter == null) {
            return;
        }
        payWayAdapter.setCheckedPayId(payid);
        payWayAdapter.notifyDataSetChanged();
    }

    /**
     * Returns 0 for null, blank or non-numeric input, since a NullPointerException or
     * NumberFormatException is caught. Surrounding whitespace is trimmed first, so " 12.50 "
     * parses as 12.5.
     */
    private double parseAmount(String number) {
        try {
            return Double.parseDouble(number.trim());
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Dismisses the agents dialog and drops the reference, so the next showAgentsDialog builds a
     * fresh one.
     */
    private void dismissAgentsDialog() {
        if (agentsDialog != null) {
            agentsDialog.dismiss();
            agentsDialog = null;
        }
    }

    /**
     * Builds the timeout dialog once and reuses it. Its only button dismisses it and finishes the
     * activity.
     */
    private void showTimeoutDialog() {
        if (timeoutDialog == null) {
            timeoutDialog = new CommonDialog.Builder(activity).setMessage("订单已超过允许付款时间")
                    .setEnterButton("重新购买").setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            dismissTimeoutDialog();
                            activity.finish();
                        }
                    }).create();
        }
        // Checked after building but before showing, because showing a dialog on a finishing
        // activity's window would fail.
        if (activity.isFinishing()) {
            return;
        }
        timeoutDialog.show();
        WindowManager.LayoutParams params = timeoutDialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        timeoutDialog.getWindow().setAttributes(params);
    }

    private void dismissTimeoutDialog() {
        if (timeoutDialog != null) {
            timeoutDialog.dismiss();
            timeoutDialog = null;
        }
    }

    /**
     * Builds the detail dialog with the title and detail list as they are at the first call. Since
     * dismissing clears the field, a later call rebuilds it with fresh data.
     */
    private void showOrderDetailDialog() {
        if (orderDetailDialog == null) {
            orderDetailDialog = new OrderDetailDialog.Builder(activity)
                    .setTitle(order.getParameter("productName"))
                    .setContent(orderDetailList)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            dismissOrderDetailDialog();
                        }
                    }).create();
        }
        // The width is set after show(), because the dialog window's attributes are read and
        // adjusted once the window exists.
        if (activity.isFinishing()) {
            return;
        }
        orderDetailDialog.show();
        WindowManager.LayoutParams params = orderDetailDialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.8);
        orderDetailDialog.getWindow().setAttributes(params);
    }

    private void dismissOrderDetailDialog() {
        if (orderDetailDialog != null) {
            orderDetailDialog.dismiss();
            orderDetailDialog = null;
        }
    }

    // region payment view
    @Override
    public Context getContext() {
        // The hosting activity serves as the context for every dialog, toast and intent this class
        // creates.
        return activity;
    }

    /**
     * Each call builds a new WeChatPay bound to the activity with the given sign data.
     */
    @Override
    public WeChatPay createWeChatPay(WeChatSignModel signData) {
        return new WeChatPay(activity, signData);
    }

    @Override
    public String getString(int resId) {
        return activity.getString(resId);
    }

    /**
     * Builds the list of payment methods. It decodes the method catalogue from an encoded string
     * resource and drops methods whose payEnableMap entry is false. If quick pay is enabled it
     * appends up to five saved bank cards, then fills channel ids, cash availability and the
     * Alipay tip before handing the list to the adapter. It reads the callback, so setCallback
     * must already have run.
     */
    @Override
    public void loadPayData(Bundle bundle) {
        // Writes the current amount due into the caller's bundle before the bundle's other values
        // are read.
        bundle.putDouble("need_to_pay_money", needToPayMoney);
        // Every payId in the decoded catalogue and the "directQuickPay" key must be present in
        // this map, because the Boolean values are unboxed below.
        payEnableMap = (HashMap<String, Boolean>) bundle.get("payenable");
        ermbBankList = (ArrayList) bundle.get("pay_ermb_bank_list");
        // Local transferInfo and channelInfo shadow the fields, so the cash row below uses the
        // bundle's transfer info, not the one from setTransferInfo.
        TransferInfoModel transferInfo = (TransferInfoModel) bundle.get("pay_transfer_info");
        ChannelInfo channelInfo = (ChannelInfo) bundle.get("pay_channel_info");
        this.channelInfo = (ChannelInfo) bundle.get("pay_channel_info");
        quickPayBankList = (ArrayList) bundle.get("quickPayBankList");
        preId = (String) bundle.get("preId");
        quickIdTypes = (ArrayList) bundle.get("quickIdTypes");
        userTrueNameShow = (String) bundle.get("userTrueNameShow");
        userCreIdShow = (String) bundle.get("userCreIdShow");
        debitBankList = (ArrayList) bundle.get("debitBankList");
        payTypeInfoList = (ArrayList<PayTypeInfoModel>) bundle.get("payTypeInfo");
        // The resource holds the catalogue in Des3-encoded form. It is decoded and then parsed by
        // fastjson into WayToPayModel entries.
        String encode = getString(R.string.sdk_way);
        try {
            payWayList = (ArrayList<WayToPayModel>) JSON.parseArray(Des3.decode(encode), WayToPayModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Walks backwards so that removing an entry does not shift the indices still to be
        // visited.
        for (int i = payWayList.size() - 1; i >= 0; i--) {
            if (!payEnableMap.get(payWayList.get(i).payId)) {
                payWayList.remove(i);
            }
        }
        if (payEnableMap.get("directQuickPay")) {
            if (quickPayBankList != null) {
                // keep at most the first five bank cards
                for (int i = quickPayBankList.size() - 1; i >= 0; i--) {
                    // Only indices above 4 are removed. With seven cards, indices 6 and 5 go and
                    // cards 0 to 4 remain.
                    if (i > 4) {
                        quickPayBankList.remove(i);
                    }
                }
                // Each saved card becomes its own list entry sharing the payId
                // "directQuickPayBank". It carries the card's agreement number and phone, which
                // onItemClick later copies into noAgree and mobile.
                for (int i = 0; i < quickPayBankList.size(); i++) {
                    WayToPayModel wayToPayModel = new WayToPayModel();
                    wayToPayModel.payId = "directQuickPayBank";
                    wayToPayModel.name = quickPayBankList.get(i).bankName;
                    wayToPayModel.bankLogo = quickPayBankList.get(i).bankLogo;
                    wayToPayModel.noAgree = quickPayBankList.get(i).noAgree;
                    wayToPayModel.mobile = quickPayBankList.get(i).mobile;
                    payWayList.add(wayToPayModel);
                }
            }
        }

        // Without channel info the entries keep no channel id and no exposure logs are sent. The
        // first sendLog argument is "1" here and "2" for user actions elsewhere.
        if (channelInfo != null) {
            for (WayToPayModel way : payWayList) {
                if (TextUtils.equals(way.payId, "cash")) {
                    if (transferInfo != null) {
                        double price = parseAmount(transferInfo.freeMoney);
                        // The cash entry is disabled when the transfer account's free money cannot
                        // cover the amount due, for example 70 due against 50. An entry is only
                        // ever disabled here, never re-enabled.
                        if (needToPayMoney > price) {
                            way.enable = false;
                        }
                        way.name = transferInfo.accountName;
                        way.tag = transferInfo.freeMoney;
                    }
                    way.id = channelInfo.transfer;
                    callback.sendLog("1", "transferPay", isSwitchChecked());
                } else if (TextUtils.equals(way.payId, "wechat")) {
                    way.id = channelInfo.wechat;
                    callback.sendLog("1", "wxPay", isSwitchChecked());
                } else if (TextUtils.equals(way.payId, "alipay")) {
                    way.id = channelInfo.alipay;
                    // When several PayTypeInfoModel entries match, the last one's tip wins.
                    if (payTypeInfoList != null) {
                        for (int i = 0; i < payTypeInfoList.size(); i++) {
                            if (TextUtils.equals(payTypeInfoList.get(i).payType, way.payId)) {
                                way.tip = payTypeInfoList.get(i).tip;
                            }
                        }
                    }
                    callback.sendLog("1", "zfbPay", isSwitchChecked());
                } else if (TextUtils.equals(way.payId, "eRmbPay")) {
                    way.id = channelInfo.eRmbPay;
                    callback.sendLog("1", "ERmbPay", isSwitchChecked());
                } else if (TextUtils.equals(way.payId, "directQuickPay")) {
                    way.id = channelInfo.directQuickPay;
                    callback.sendLog("1", "quickPay", isSwitchChecked());
                } else if (TextUtils.equals(way.payId, "directQuickPayBank")) {
                    // Saved cards reuse the quick pay channel id.
                    way.id = channelInfo.directQuickPay;
                    callback.sendLog("1", "quickPayBank", isSwitchChecked());
                }
            }
        }
        // The adapter is set again on every load, and the previously selected payId is checked
        // again in the rebuilt list.
        recyclerView.setAdapter(payWayAdapter);
        payWayAdapter.setData(payWayList);
        payWayAdapter.setCheckedPayId(selectedPayId);
        payWayAdapter.notifyDataSetChanged();
    }

    /**
     * With the account section hidden, the full order money is due. Otherwise it stores the model,
     * shows the account name and balance, and locks the switch off when the balance is zero. It
     * shows the sub-account breakdown only when there is more than one sub-account, then
     * recomputes the amount with the balance deducted.
     */
    @Override
    public void showAccountInfo(GetInfoModel model) {
        if (accountInfoLayout.getVisibility() == View.GONE) {
            updateAmount(false);
        } else {
            if (model != null) {
                accountInfoModel = model;
                List<AccountInfoModel> accountInfoModels = model.accountInfo;
                MerInfoModel merInfoModel = model.merInfo;
                balance = parseAmount(model.accountBalance);
                accountNameText.setText("使用" + model.accountName);
                accountBalanceText.setText("（余额 " + model.accountUnit + CommonUtils.formatMoney(balance) + "）");
                // A zero balance cannot reduce the amount, so the switch is unchecked and
                // disabled.
                if (balance == 0) {
                    paySwitch.setChecked(false);
                    paySwitch.setEnabled(false);
                }
                if (accountInfoModels != null) {
                    // A single sub-account (or none) adds nothing to the main balance line, so the
                    // detail icon and layout stay hidden.
                    if (accountInfoModels.size() <= 1) {
                        tuiguangDetailImage.setVisibility(View.GONE);
                        tuiguangDetailLayout.setVisibility(View.GONE);
                    } else {
                        tuiguangDetailImage.setVisibility(View.VISIBLE);
                        tuiguangDetailLayout.setVisibility(View.VISIBLE);
                        addAccountViews(accountInfoModels);
                    }
                }
                // Called after balance is set, because updateAmount subtracts it. This call runs
                // even when the switch is unchecked.
                updateAmount(true);
            }
        }
    }

    /**
     * Either opens SuccessActivity with the order and its result, or reports result code 0 with
     * the success text through ResultManager and clears the shared app context. The payment screen
     * finishes in both cases.
     */
    @Override
    public void onPaySuccess(OrderModel orderModel) {
        if (directSuccess) {
            Intent intent = new Intent(activity, SuccessActivity.class);
            intent.putExtra("success_info", orderModel);
            intent.putExtra("order", order);
            activity.startActivity(intent);
        } else {
            PayResult result = new PayResult();
            result.result = 0;
            result.message = activity.getString(R.string.dialog_pay_success);
            // The result is delivered before clearing the app context, which runs right after it.
            ResultManager.getIstance().resultCallback(result);
            AppContext.clearAppContext();
        }
        activity.finish();
    }

    /**
     * A null argument is ignored and the earlier transfer info and balance are kept. The free
     * money string is parsed once here into transferBalance.
     */
    @Override
    public void setTransferInfo(TransferInfoModel transferInfo) {
        if (transferInfo==null){ return;}
        this.transferInfo = transferInfo;
        transferBalance = parseAmount(transferInfo.freeMoney);
    }

    /**
     * Must be called before any method that logs or submits, because they all dereference this
     * callback without a check.
     */
    @Override
    public void setCallback(PayContract.Callback callback) {
        this.callback = callback;
    }

    /**
     * Shows the offline agent contact dialog. A request is ignored while one is already showing.
     * Both dismissing by cancel and pressing its button resolve the result by code, close the
     * dialog and release the callback, in that order.
     */
    @Override
    public void showAgentsDialog(AgentModel model) {
        // A stale dialog that is no longer showing is dismissed and rebuilt, so the new agent
        // details appear.
        if (agentsDialog != null) {
            if (agentsDialog.isShowing()) {
                return;
            } else {
                agentsDialog.dismiss();
                agentsDialog = null;
            }
        }

        agentsDialog = new AgentsPayDialog.Builder(activity)
                .setMessage(getString(R.string.not_recharge_online))
                .setAgentsName(model.agentalias)
                .setContacts(model.linkMan)
                .setCellPhone(model.mobile)
                .setLandlines(model.tel)
                .setCancelable(true)
                .setCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.resolveResultByCode();
                        dismissAgentsDialog();
                        callback.release();
                    }
                })
                .setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        callback.resolveResultByCode();
                        dismissAgentsDialog();
                        callback.release();
                    }
                }).create();

        // Checked only after the dialog is created, so a finishing activity simply never shows it.
        if (activity.isFinishing()) {
            return;
        }
        agentsDialog.show();
        WindowManager.LayoutParams params = agentsDialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.8);
        agentsDialog.getWindow().setAttributes(params);
    }

    /**
     * The order's cookie is installed first, so later network calls carry it. The header then
     * shows the formatted order money and product name.
     */
    @Override
    public void setOrder(Order order) {
        this.order = order;
        CookieHelper.setCookie(order.getParameter("cookie"));
        double money = parseAmount(order.getParameter("orderMoney"));
        orderMoneyText.setText(CommonUtils.formatMoney(money));
        orderTitleText.setText(this.order.getParameter("productName"));
    }

    /**
     * Applies a method chosen in the PaymentWayDialog. Null hides the method section and, when the
     * balance cannot cover the amount due, also unchecks the switch and clears cashEnabled.
     * Otherwise it records payId and channel id, checks the item in the list and sets cashEnabled
     * by method: cash defers to updateCashStyle, and saved bank cards or unknown ids leave it
     * unchanged.
     */
    @Override
    public void setSelectedWay(WayToPayModel selectedPayWay) {
        //设置PayId
        this.selectedPayWay = selectedPayWay;
        // The caller still gets the return below even when the balance covers the amount, so
        // nothing else is reset in that case.
        if (selectedPayWay == null) {
            payWayAllLayout.setVisibility(View.GONE);
            if (needToPayMoney > balance) {
                paySwitch.setChecked(false);
                cashEnabled = false;
            }
            return;
        } else {
            payWayAllLayout.setVisibility(View.VISIBLE);
        }
        //更新payId
        selectedPayId = selectedPayWay.payId;
        // Log.e below passes these ids straight to Log, so both id and payId must be non-null for
        // the method to continue.
        selectedChannelId = selectedPayWay.id;

        Log.e("setPayment的mChannelId:", selectedPayWay.id);
        Log.e("setPayment的payid:", selectedPayWay.payId);

        // Keeps the inline list's check mark in step with the dialog selection.
        selectPayWay(selectedPayWay.payId);

        if (TextUtils.equals(selectedPayWay.payId, "wechat")) {
            cashEnabled = true;
            callback.sendLog("2", "wxPay", isSwitchChecked());
        } else if (TextUtils.equals(selectedPayWay.payId, "alipay")) {
            cashEnabled = true;
            callback.sendLog("2", "zfbPay", isSwitchChecked());
        } else if (TextUtils.equals(selectedPayWay.payId, "cash")) {
            // The cash row shows the method's name and its tag parsed as money, then cashEnabled
            // depends on the transfer balance.
            if (cashNameText != null && cashBalanceText != null) {
                cashNameText.setText(selectedPayWay.name);
                double money = parseAmount(selectedPayWay.tag);
                cashBalanceText.setText(CommonUtils.formatMoney(money));
            }
            updateCashStyle(transferBalance, needToPayMoney);
            callback.sendLog("2", "transferPay", isSwitchChecked());
        } else if (TextUtils.equals(selectedPayWay.payId, "eRmbPay")) {
            cashEnabled = true;
            callback.sendLog("2", "ERmbPay", isSwitchChecked());
        } else if (TextUtils.equals(selectedPayWay.payId, "directQuickPay")) {
            cashEnabled = true;
            callback.sendLog("2", "quickPay", isSwitchChecked());
        }
    }

    /**
     * The message goes to the inherited loading dialog, not to a toast.
     */
    @Override
    public void showMessage(String message) {
        showLoadingDialog(activity, message);
    }

    /**
     * commonDialog is one field shared by the confirm, fail, return and abandon dialogs. While any
     * of them is showing, a new request is dropped rather than queued.
     */
    @Override
    public void showConfirmDialog(String message, String enter) {
        if (commonDialog != null) {
            if (commonDialog.isShowing()) {
                return;
            } else {
                commonDialog.dismiss();
                commonDialog = null;
            }
        }
        // The button only dismisses the dialog and logs "confirm". The payment flow is not
        // touched.
        commonDialog = new CommonDialog.Builder(activity).setMessage(message).setEnterButton(enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    commonDialog = null;
                    callback.sendLog("2", "confirm", isSwitchChecked());
                }
            }
        }).create();

        // The same finishing check as the other dialogs: the dialog is built but not shown.
        if (activity.isFinishing()) {
            return;
        }

        commonDialog.show();
        WindowManager.LayoutParams params = commonDialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        commonDialog.getWindow().setAttributes(params);
    }

    /**
     * Loading shows the refresh view and hides both the payment layout and the close control.
     * showAbandonDialog relies on the refresh view's visibility.
     */
    @Override
    public void setLoadingState(boolean isLoading) {
        refreshView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        paymentLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        closeText.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows a minutes and seconds countdown for the payment window, or hides it when unavailable.
     * Any running timer is cancelled first, so repeated calls never leave two timers writing the
     * digits.
     */
    @Override
    public void startCountDown(boolean available, long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (available) {
            surplusTimeLayout.setVisibility(View.VISIBLE);
            // Caps the window at 60 minutes (3,600,000 ms) with a toast. For example, a requested
            // 90 minutes runs as 60.
            if (time >= 60 * 60 * 1000) {
                Toast.makeText(activity, "最大付款时间不能超过60分钟", Toast.LENGTH_SHORT).show();
                time = 60 * 60 * 1000;
            }
            // Ticks once per second. Each tick splits the formatted "mm ss" string into four digit
            // views.
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The timer stops itself once the activity is finishing, so it does not keep
                    // updating views of a closing screen.
                    if (activity.isFinishing()) {
                        cancel();
                        return;
                    }
                    // For example, 61000 ms formats as "01 01", giving digits 0, 1, 0, 1.
                    String str = timeFormat.format(millisUntilFinished);
                    surplusMinuteText1.setText(str.substring(0, 1));
                    surplusMinuteText2.setText(str.substring(1, 2));
                    surplusSecondText1.setText(str.substring(3, 4));
                    surplusSecondText2.setText(str.substring(4, 5));
                }

                @Override
                public void onFinish() {
                    surplusMinuteText1.setText("0");
                    surplusMinuteText2.setText("0");
                    surplusSecondText1.setText("0");
                    surplusSecondText2.setText("0");
                    // From now on the pay button shows the timeout dialog instead of paying.
                    countDownFinished = true;
                }
            }.start();
        } else {
            surplusTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The list is stored even when the button is hidden, and showOrderDetailDialog reads it on
     * first show.
     */
    @Override
    public void setDetailVisible(boolean available, List<OrderDetailModel> orderDetails) {
        orderDetailButton.setVisibility(available ? View.VISIBLE : View.GONE);
        orderDetailList = orderDetails;
    }

    /**
     * Reapplies the channel ids and cash availability after the amount due changes, using the
     * fields set by loadPayData and setTransferInfo. Unlike loadPayData, it can re-enable the cash
     * entry. Quick pay and saved card entries are skipped and keep their ids. It requires
     * channelInfo, which onCheckedChanged checks first.
     */
    @Override
    public void refreshPayWays() {
        for (WayToPayModel way : payWayList) {
            String channelId;
            if (TextUtils.equals(way.payId, "cash")) {
                if (transferInfo != null) {
                    // With 70 due and free money of 80 the entry becomes enabled, and with 90 due
                    // it is disabled.
                    way.enable = !(needToPayMoney > parseAmount(transferInfo.freeMoney));
                    way.name = transferInfo.accountName;
                    way.tag = transferInfo.freeMoney;
                }
                channelId = channelInfo.transfer;
            } else if (TextUtils.equals(way.payId, "wechat")) {
                channelId = channelInfo.wechat;
            } else if (TextUtils.equals(way.payId, "alipay")) {
                channelId = channelInfo.alipay;
            } else if (TextUtils.equals(way.payId, "eRmbPay")) {
                channelId = channelInfo.eRmbPay;
            } else {
                // Entries with other payIds fall through here, so their id is never overwritten
                // with null.
                continue;
            }
            way.id = channelId;
        }
        // The list is rebound and the current selection checked again, so the enabled states
        // redraw.
        recyclerView.setAdapter(payWayAdapter);
        payWayAdapter.setData(payWayList);
        payWayAdapter.setCheckedPayId(selectedPayId);
        payWayAdapter.notifyDataSetChanged();
        callback.sendLog("2", "balance", isSwitchChecked());
    }

    /**
     * Copies the launch arguments into fields. The boolean and long casts unbox, so
     * "AccountInformationAvailable", "pay_count_down_available", "pay_count_down_time",
     * "order_detail_button" and "pay_results_view_available" must all be present. These values are
     * later forwarded to AddBankCardActivity.
     */
    @Override
    public void bindArguments(Bundle args) {
        arguments = args;

        accountAvailable = (boolean) arguments.get("AccountInformationAvailable");
        countDownAvailable = (boolean) arguments.get("pay_count_down_available");
        countDownTime = (long) arguments.get("pay_count_down_time");
        orderDetailAvailable = (boolean) arguments.get("order_detail_button");
        resultsAvailable = (boolean) arguments.get("pay_results_view_available");
        orderDetailInfo = (List<OrderDetailModel>) arguments.get("order_detail_info");
        balanceType = (String) arguments.get("balance_type");
        payEnableMap = (HashMap<String, Boolean>) arguments.get("payenable");
        order = (Order) arguments.get("order");

        // Identity values passed through to the add-card screen, alongside the masked variants
        // from loadPayData.
        infoType = (String) arguments.get("type");
        userTrueName = (String) arguments.get("userTrueName");
        userCreId = (String) arguments.get("userCreId");
    }

    /**
     * Alerts appear as the inherited toast message.
     */
    @Override
    public void showAlert(String string) {
        showToastMessage(activity, string);
    }

    /**
     * Decides the branch taken by onPaySuccess.
     */
    @Override
    public void setDirectSuccess(boolean direct) {
        this.directSuccess = direct;
    }

    /**
     * A reload request shows the inherited network error dialog. It does not fetch data itself.
     */
    @Override
    public void reloadPayment() {
        showNetErrorDialog(activity);
    }

    /**
     * Shows a failure message with an icon. Pressing OK resolves the result by code, releases the
     * callback and logs "confirm". A request is dropped while another shared dialog is showing.
     */
    @Override
    public void showFailDialog(String message) {
        if (commonDialog != null) {
            if (commonDialog.isShowing()) {
                return;
            } else {
                commonDialog.dismiss();
                commonDialog = null;
            }
        }
        commonDialog = new CommonDialog.Builder(activity).setMessage(message).setEnterButton(R.string.ok)
                .setIcon(R.drawable.pay58sdk_fail_icon_small).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (commonDialog != null) {
                            commonDialog.dismiss();
                            commonDialog = null;
                            // The result is resolved before release, so it is computed while the
                            // callback is still usable.
                            callback.resolveResultByCode();
                            callback.release();
                            callback.sendLog("2", "confirm", isSwitchChecked());
                        }
                    }
                }).create();

        if (activity.isFinishing()) {
            return;
        }

        commonDialog.show();
        WindowManager.LayoutParams params = commonDialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        commonDialog.getWindow().setAttributes(params);
    }

    /**
     * Only visibility changes here. showAccountInfo and the pay button branch on it afterwards.
     */
    @Override
    public void setAccountVisible(boolean available) {
        accountInfoLayout.setVisibility(available ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses its own duplicateDialog field, so it can appear while a shared commonDialog is open.
     * Pressing OK asks the callback to check the order status instead of closing the flow.
     */
    @Override
    public void showDuplicatePayDialog() {
        // A second request is ignored while the duplicate notice is still visible.
        if (duplicateDialog != null) {
            if (duplicateDialog.isShowing()) {
                return;
            } else {
                duplicateDialog.dismiss();
                duplicateDialog = null;
            }
        }
        duplicateDialog = new CommonDialog.Builder(activity).setMessage("请勿重复支付").setEnterButton(R.string.ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (duplicateDialog != null) {
                            duplicateDialog.dismiss();
                            duplicateDialog = null;
                            // Runs only when the dialog reference was still set, so a double tap
                            // triggers a single status check.
                            callback.checkOrderStatus();
                        }
                    }
                }).create();

        if (activity.isFinishing()) {
            return;
        }

        duplicateDialog.show();
        WindowManager.LayoutParams params = duplicateDialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        duplicateDialog.getWindow().setAttributes(params);
    }

    /**
     * Same shape as showFailDialog without the icon, and with a return button that resolves the
     * result and releases the callback.
     */
    @Override
    public void showReturnDialog(String message) {
        if (commonDialog != null) {
            if (commonDialog.isShowing()) {
                return;
            } else {
                commonDialog.dismiss();
                commonDialog = null;
            }
        }
        commonDialog = new CommonDialog.Builder(activity).setMessage(message).setEnterButton(R.string.pay58sdk_return)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (commonDialog != null) {
                            commonDialog.dismiss();
                            commonDialog = null;
                            callback.resolveResultByCode();
                            callback.release();
                            callback.sendLog("2", "confirm", isSwitchChecked());
                        }
                    }
                }).create();

        if (activity.isFinishing()) {
            return;
        }

        commonDialog.show();
        WindowManager.LayoutParams params = commonDialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        commonDialog.getWindow().setAttributes(params);
    }

    /**
     * Asks for confirmation before abandoning payment. While the loading view is visible there is
     * nothing to abandon, so the result is resolved and the callback released right away.
     */
    @Override
    public void showAbandonDialog() {
        // Checked before the shared dialog field, so this exit works even while another dialog is
        // open.
        if (refreshView.getVisibility() == View.VISIBLE) {
            callback.resolveResultByCode();
            callback.release();
            return;
        }
        // An abandon request is dropped while another shared dialog is showing.
        if (commonDialog != null) {
            if (commonDialog.isShowing()) {
                return;
            } else {
                commonDialog.dismiss();
                commonDialog = null;
            }
        }
        commonDialog = new CommonDialog.Builder(activity).setMessage("确认放弃支付吗？")
                .setEnterButton("再想想").setCancelButton("去意已决").setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        // The cancel button abandons: it reports cancellation, releases the
                        // callback and logs "abandon".
                        if (v.getId() == R.id.btn_common_cancel) {
                            if (commonDialog == null) {
                                return;
                            }
                            commonDialog.dismiss();
                            commonDialog = null;
                            callback.onPayCancelled();
                            callback.release();
                            callback.sendLog("2", "abandon", isSwitchChecked());
                        } else if (v.getId() == R.id.btn_common_enter) {
                            // The enter button keeps the user on the page: it only closes the
                            // dialog and logs "think".
                            if (commonDialog == null) {
                                return;
                            }
                            commonDialog.dismiss();
                            commonDialog = null;
                            callback.sendLog("2", "think", isSwitchChecked());
                        }
                    }
                }).create();

        if (activity.isFinishing()) {
            return;
        }

        commonDialog.show();
        WindowManager.LayoutParams params = commonDialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        commonDialog.getWindow().setAttributes(params);
    }

    /**
     * Delegates with a fixed confirm label.
     */
    @Override
    public void showConfirmMessage(String message) {
        showConfirmDialog(message, "确定");
    }

    /**
     * Opens the URL with ACTION_VIEW. An unhandled scheme makes startActivity throw
     * ActivityNotFoundException.
     */
    @Override
    public void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

    /**
     * The switch state is attached to every log this class sends.
     */
    @Override
    public boolean isSwitchChecked() {
        return paySwitch.isChecked();
    }

    /**
     * The check covers network connectivity only.
     */
    @Override
    public boolean checkAvailable() {
        return CommonUtils.isNetworkConnected(activity);
    }

    @Override
    public void closePage() {
        activity.finish();
    }

    @Override
    public Alipay createAlipay() {
        return new Alipay(activity, 0);
    }

    /**
     * Returns "accountBalance" when no method is selected or nothing remains due. For example, a
     * balance of 120 against an order of 100 gives 0 due, so even with WeChat selected the pay
     * type is "accountBalance". Otherwise it returns the selected payId.
     */
    public String getPayType() {
        if (TextUtils.isEmpty(selectedPayId) || this.needToPayMoney == 0.0
        ) {
            return "accountBalance";
        }
        return selectedPayId;
    }

    /**
     * Never returns null, so callers can send it straight on.
     */
    public String getChannelId() {
        return TextUtils.isEmpty(selectedChannelId) ? "" : selectedChannelId;
    }

    /**
     * Boxed copy of the same amount used by getPayType and by the eRmbPay check in onClick.
     */
    @Override
    public Double getNeedToPay() {
        return needToPayMoney;
    }

    /**
     * Agreement number of the saved card last picked in the list. It stays null until a saved card
     * is chosen.
     */
    @Override
    public String getNoAgree() {
        return noAgree;
    }

    /**
     * Set only when the verify dialog's confirm button is pressed, just before submitPay.
     */
    @Override
    public String getVerifyCode() {
        return verifyCode;
    }
    //endregion

    //region event

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The amount is recomputed before the styling, and before refreshPayWays, which compares
        // the new amount with the transfer balance.
        updateAmount(isChecked);

        //更换TitleLayout颜色
        if (isChecked) {
            accountNameText.setTextColor(getColorById(R.color.pay58sdk_color_444444));
            accountBalanceText.setTextColor(getColorById(R.color.pay58sdk_color_444444));
            tuiguangDetailLayout.setVisibility(View.VISIBLE);
        } else {
            accountNameText.setTextColor(getColorById(R.color.pay58sdk_color_cccccc));
            accountBalanceText.setTextColor(getColorById(R.color.pay58sdk_color_cccccc));
            tuiguangDetailLayout.setVisibility(View.GONE);
        }

        // Without channel info loadPayData has not mapped the channels yet, and refreshPayWays
        // would dereference null.
        if (channelInfo != null) {
            refreshPayWays();
        }
    }

    //endregion


    @Override
    public void onClick(View v) {
        // Every click is reported to the analytics agent before the id is dispatched.
        WmdaAgent.onViewClick(v);
        // Closing asks for confirmation through showAbandonDialog and logs "cancle".
        if (v.getId() == R.id.pay58sdk_payment_close_text) {
            showAbandonDialog();
            callback.sendLog("2", "cancle", isSwitchChecked());
        } else if (v.getId() == R.id.pay58sdk_payment_order_detail_btn) {
            showOrderDetailDialog();
            callback.sendLog("2", "detail", isSwitchChecked());
        } else if (v.getId() == R.id.pay58sdk_payment_tuiguang_bi_detail_imageview) {
            showConfirmDialog(accountInfoModel.accountNotice, "我知道了");
        } else if (v.getId() == R.id.pay58sdk_payment_to_pay) {
            // The pay button is debounced through CommonUtils, so rapid repeat taps are dropped.
            if (!CommonUtils.isClickAllowed()) {
                return;
            }
            // Order of checks: an expired countdown wins first. Next, pay only if cashEnabled and
            // the cash method is not short, for example 50 of transfer balance against 70 due.
            // Anything else shows the insufficient balance toast.
            if (countDownFinished) {
                showTimeoutDialog();
            } else if (cashEnabled && !(TextUtils.equals("cash", selectedPayId) && transferBalance < needToPayMoney)) {
                // With the account section hidden, the whole amount goes through the chosen
                // method, and some methods need an extra step before submitPay.
                if (accountInfoLayout.getVisibility() == View.GONE) {
                    // Digital currency first opens the bank picker dialog, whose confirm comes
                    // back through onConfirm.
                    if (TextUtils.equals("eRmbPay", selectedPayId)) {
                        digitalCurrencyDialog.show(activity.getSupportFragmentManager(),
                                getClass().getName());
                        digitalCurrencyDialog.setData(order, ermbBankList, needToPayMoney, "pay");
                    } else if (TextUtils.equals("directQuickPay", selectedPayId)) {
                        // Quick pay without a saved card moves to the add-card screen. It forwards
                        // the launch arguments and the data from loadPayData, then closes this
                        // page. The return skips the submit log.
                        Intent intent = new Intent(activity, AddBankCardActivity.class);
                        intent.putExtra("preId", preId);
                        intent.putExtra("quickIdTypes", quickIdTypes);
                        intent.putExtra("channelId", getChannelId());
                        intent.putExtra("order", callback.getOrder());
                        intent.putExtra("balance_type", callback.getBalanceType());
                        intent.putExtra("pay_id", selectedPayId);
                        intent.putExtra("AccountInformationAvailable", accountAvailable);
                        intent.putExtra("pay_count_down_available", countDownAvailable);
                        intent.putExtra("pay_count_down_time", countDownTime);
                        intent.putExtra("order_detail_button", orderDetailAvailable);
                        intent.putExtra("pay_results_view_available", resultsAvailable);
                        intent.putParcelableArrayListExtra("order_detail_info", (ArrayList) orderDetailInfo);
                        intent.putExtra("payenable", payEnableMap);
                        intent.putExtra("type", infoType);
                        intent.putExtra("userTrueName", userTrueName);
                        intent.putExtra("userCreId", userCreId);
                        intent.putExtra("userTrueNameShow", userTrueNameShow);
                        intent.putExtra("userCreIdShow", userCreIdShow);
                        intent.putExtra("debitBankList", debitBankList);
                        activity.startActivity(intent);
                        // This page finishes right after the add-card screen starts, so the flow
                        // continues only there.
                        closePage();
                        return;
                    } else if (TextUtils.equals("directQuickPayBank", selectedPayId)) {
                        // A saved card needs an SMS code first. The dialog targets the mobile
                        // copied from that card in onItemClick, and its buttons come back to this
                        // onClick.
                        verifyCodeDialog = VerifyCodeDialog.newInstance(mobile);
                        verifyCodeDialog.setClickListener(this);
                        verifyCodeDialog.show(activity.getSupportFragmentManager(), getClass().getName());
                        return;
                    } else {
                        // WeChat, Alipay and cash submit directly. The callback reads the amount,
                        // type and channel through the getters above.
                        callback.submitPay();
                    }
                } else {
                    // When the balance covers everything, no bank picker is needed even with
                    // digital currency selected, and the order is submitted directly.
                    if (getNeedToPay() > 0d && TextUtils.equals("eRmbPay", selectedPayId)) {
                        digitalCurrencyDialog.show(activity.getSupportFragmentManager(),
                                getClass().getName());
                        digitalCurrencyDialog.setData(order, ermbBankList, needToPayMoney, "pay");
                    } else {
                        callback.submitPay();
                    }
                }
                // Logged only for the branches that do not return early above.
                callback.sendLog("2", "submit", isSwitchChecked());
            } else {
                // Reached when cashEnabled is false, or when cash is selected but the transfer
                // balance is short.
                Toast.makeText(activity, "余额不足", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.pay58sdk_payment_switch) {
            // By the time this runs, the tap has already toggled the switch. If a method is
            // selected the new state stands. With no method the switch is forced back on, because
            // only the balance can pay.
            if (cashEnabled) {
                if (selectedPayWay != null) {
                    return;
                }
                // Forcing the state fires onCheckedChanged again, so the amount is recomputed with
                // the balance deducted.
                paySwitch.setChecked(true);
                Toast.makeText(activity, "请使用余额完成付款", Toast.LENGTH_SHORT).show();
            } else {
                // The balance cannot be used here, so the switch is forced off and the
                // insufficient balance toast shown.
                paySwitch.setChecked(false);
                Toast.makeText(activity, "余额不足", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.pay58sdk_verify_code) {
            // Ids from the verify code dialog: this one requests the SMS code through the
            // callback, passing the dialog's code view.
            callback.sendSmsCode(verifyCodeDialog.getVerifyCodeView());
        } else if (v.getId() == R.id.pay58sdk_verify_code_confirm) {
            // The code is stored before submitPay, because the callback reads it back through
            // getVerifyCode.
            verifyCode = verifyCodeDialog.getVerifyCode();
            callback.submitPay();
        }


    }

    /**
     * Handles the digital currency dialog's confirm. Result code "0" passes the session,
     * sub-wallet and token to the callback and marks the order status "2". Any other code marks it
     * "3". In both cases the third party code and message are stored on the order and a type "9"
     * log records the outcome.
     */
    @Override
    public void onConfirm(ChallengeInfoModel model, ERmbPayBankListModel ermbPayBankListModel) {
        sessionId = model.sessionid;
        thirdReturnCode = model.code;
        // Only the exact string "0" counts as success, so a null code takes the failure branch.
        if (TextUtils.equals("0", model.code)) {
            callback.setSessionInfo(sessionId, ermbPayBankListModel.subWalletIdentification, ermbPayBankListModel.token, true);
            order.setParameter("status", "2");
            order.setParameter("thirdReturnCode", model.code);
            order.setParameter("thirdReturnMsg", model.msg);
            callback.sendLog("9", "0", isSwitchChecked());
        } else {
            // On failure the session info is not forwarded, although sessionId and thirdReturnCode
            // are still kept in fields.
            order.setParameter("status", "3");
            order.setParameter("thirdReturnCode", model.code);
            order.setParameter("thirdReturnMsg", model.msg);
            callback.sendLog("9", "-1", isSwitchChecked());
        }

    }

    /**
     * Handles a tap on an inline list row. The tap is ignored until the adapter has a checked id,
     * and also when the tapped method is disabled. Otherwise it records the payId and channel id,
     * moves the check mark, sets cashEnabled by method, and for a saved card keeps its agreement
     * number and phone for submission.
     */
    @Override
    public void onItemClick(View view, int position) {
        final WayToPayModel way = payWayList.get(position);
        // An empty checked id means nothing was preselected, so a tap cannot start a selection.
        if (TextUtils.isEmpty(payWayAdapter.getCheckedPayId())) {
            return;
        }
        // A disabled entry, such as cash that cannot cover the amount due, keeps the current
        // selection.
        if (payWayAdapter.getCheckedEnableById(way.payId)) {
            // The tracking event is keyed by the tapped method's channel id.
            BuriedPointTracker.track(way.id, BuriedPointTracker.getCommonParams());
            selectedPayId = way.payId;
            selectedChannelId = way.id;
            payWayAdapter.setCheckedPayId(way.payId);
            Log.e("=====setCheckedPayId：", payWayAdapter.getCheckedPayId());
            Log.e("=====onItemClick：", selectedPayId);
            Log.e("=====onItemClick：", selectedChannelId);
            payWayAdapter.notifyDataSetChanged();

            if (TextUtils.equals(way.payId, "wechat")) {
                cashEnabled = true;
                callback.sendLog("2", "wxPay", isSwitchChecked());
            } else if (TextUtils.equals(way.payId, "alipay")) {
                cashEnabled = true;
                callback.sendLog("2", "zfbPay", isSwitchChecked());
            } else if (TextUtils.equals(way.payId, "cash")) {
                if (cashNameText != null && cashBalanceText != null) {
                    cashNameText.setText(way.name);
                    double money = parseAmount(way.tag);
                    cashBalanceText.setText(CommonUtils.formatMoney(money));
                }
                updateCashStyle(transferBalance, needToPayMoney);
                callback.sendLog("2", "transferPay", isSwitchChecked());
            } else if (TextUtils.equals(way.payId, "eRmbPay")) {
                cashEnabled = true;
                callback.sendLog("2", "ERmbPay", isSwitchChecked());
            } else if (TextUtils.equals(way.payId, "directQuickPay")) {
                cashEnabled = true;
                callback.sendLog("2", "quickPay", isSwitchChecked());
            } else if (TextUtils.equals(way.payId, "directQuickPayBank")) {
                cashEnabled = true;
                // The adapter also needs the agreement number, since several saved cards share the
                // payId "directQuickPayBank".
                payWayAdapter.setCheckedNoAgree(way.noAgree);
                noAgree = way.noAgree;
                mobile = way.mobile;
                callback.sendLog("2", "quickPayBank", isSwitchChecked());
            } else {
                return;
            }
        }
    }

    /**
     * The bank picked in the digital currency dialog only updates these fields. Submission happens
     * in onConfirm.
     */
    @Override
    public void onItemClick(ERmbPayBankListModel selectedItem) {
        subWalletId = selectedItem.subWalletIdentification;
        token = selectedItem.token;
    }

    /**
     * A choice from the payment way dialog follows the same path as setSelectedWay.
     */
    @Override
    public void onItemClick(WayToPayModel payWayModel) {
        setSelectedWay(payWayModel);
    }

    /**
     * Retry from the network error view fetches the account info again for the current order.
     */
    @Override
    public void onRefresh() {
        callback.getInfo(order);
        callback.sendLog("2", "netExceptionRefresh", isSwitchChecked());
    }

    /**
     * Leaving from the network error view logs first, then resolves the result and releases the
     * callback, in that order.
     */
    @Override
    public void onReturn() {
        callback.sendLog("2", "netExceptionReturn", isSwitchChecked());
        callback.resolveResultByCode();
        callback.release();
    }
}
