/*
 * Runs the add-bank-card form of the payment flow: it binds the form views, checks the input as it
 * is typed, and hands the results to an AddBankCardContract.PayCallback. Card number entry is
 * debounced: once the number has 15 or more characters and stays unchanged for one second, it goes
 * to onPaySubmitted. The returned BankResultModel comes back through onBankInfoLoaded, which sets
 * the card type, shows or hides the expiry and CVV2 rows and picks the bank-specific agreement
 * text. The verify-code button packs the form into a Bundle for onBankCardSubmitted, and the pay
 * button sends the SMS code through onSmsCodeSubmit; both first run updateFieldHints and
 * isFormComplete. setPayCallback and bindOrderData have to run before the user acts, because the
 * timer task and the pay button use payCallback and order without null checks.
 */
package com.telnetor.sdk.logic.addbankcard;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.telnetor.sdk.R;
import com.telnetor.sdk.core.model.BankResultModel;
import com.telnetor.sdk.core.model.OrderModel;
import com.telnetor.sdk.core.model.QuickIdTypesModel;
import com.telnetor.sdk.core.model.SupportBankListModel;
import com.telnetor.sdk.logic.base.DialogHelper;
import com.telnetor.sdk.logic.pay.PayActivity;
import com.telnetor.sdk.logic.success.SuccessActivity;
import com.telnetor.sdk.logic.support.SupportBankListActivity;
import com.telnetor.sdk.order.AgentModel;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.order.OrderDetailModel;
import com.telnetor.sdk.utils.CommonUtils;
import com.telnetor.sdk.utils.Des3;
import com.telnetor.sdk.utils.ScreenUtils;
import com.telnetor.sdk.widget.ProtocolView;
import com.telnetor.sdk.widget.dialog.AgentsPayDialog;
import com.telnetor.sdk.widget.dialog.CommonDialog;
import com.telnetor.sdk.widget.idtype.IdTypeAdapter;
import com.telnetor.sdk.widget.idtype.IdTypeDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One object handles several kinds of events. It takes clicks from all five buttons through
 * onClick, id-type picks through onItemClick(QuickIdTypesModel) and the return event through
 * onReturn. DialogHelper supplies the loading and network-error dialogs.
 */
public class AddBankCardView extends DialogHelper implements View.OnClickListener,
                                                                    ProtocolView.OnEventClickListener,
                                                                    IdTypeAdapter.OnItemClickListener,
                                                                    IdTypeDialog.OnItemClickListener {

    private FragmentActivity activity;               // 上下文环境
    /**
     * Stays null until setPayCallback is called. The debounce task, submitBankCard, the pay button
     * and the dialog handlers all call it directly, so it must be set before the user can type or
     * tap.
     */
    private AddBankCardContract.PayCallback payCallback; // 支付接口回调
    private View bankListView;                       // 添加银行用户信息view
    private TextView closeText;                      // 添加银行关闭按钮
    private TextView verifyCodeButton;               // 注册验证码按钮
    private TextView supportText;                    // 支持银行列表
    private TextView protocolText;                   // 协议文本
    private TextView bankCardInput;                  // 银行卡
    private TextView bankCardTypeText;               // 银行卡类型
    private TextView userNameInput;                  // 姓名
    private TextView idCardInput;                    // 身份证
    private TextView idTypeSpinner;                  // 证件类型,quickIdType
    private TextView phoneInput;                     // 手机号码
    private TextView validityInput;                  // 有效期
    private TextView cvv2Input;                      // 敏感数据cvv2
    private TextView verifyCodeInput;                // 注册验证码
    private TextView bankCardHint;                   // 银行卡验证提示
    private TextView bankCardTypeHint;               // 卡类型验证提示
    private TextView userNameHint;                   // 用户名验证提示
    private TextView idCardHint;                     // 用户身份证验证提示
    private TextView phoneHint;                      // 手机号验证提示
    private TextView verifyCodeHint;                 // 验证码验证提示
    private LinearLayout startPayLayout;             // 开始支付
    private TextView payButtonText;                  // 支付金额
    private LinearLayout validityLayout;             // 有效期布局
    private LinearLayout cvv2Layout;                 // cvv2布局
    private View validityLine;                       // 有效期下线
    private View cvv2Line;                           // cvv2下线
    private CheckBox agreeCheckBox;                  // 协议同意
    private TextView validityHint;                   // 有效期验证提示
    private TextView cvv2Hint;                       // cvv2验证提示
    private TextView idTypeHint;                     // 证件类型验证提示
    ArrayList<String> tempStrings = new ArrayList<>();

    // Bundle包含内容
    public boolean accountInfoAvailable = true;
    private String preId;                            // 预统一下单id
    private ArrayList<QuickIdTypesModel> quickIdTypes; // 证件类型列表
    private String channelId;                        // 支付渠道
    /**
     * Stays null until bindOrderData runs. The pay button reads its idType parameter, and it is
     * forwarded to PayActivity and SuccessActivity.
     */
    protected Order order = null;                               // 订单信息
    private List<OrderDetailModel> orderDetailInfo;   // 订单详情
    private String payType;                          // 支付类型
    private HashMap<String, Boolean> payEnable;      // 支付使能情况
    private String balanceType;                      // 余额类型
    private boolean payCountDownAvailable;           // 显示倒计时
    private long payCountDownTime;                   // 倒计时时间
    private boolean orderDetailButton;               // 显示订单详情按钮
    private boolean payResultsViewAvailable;         // 是否显示支付结果页面
    /**
     * Read from the order in bindOrderData. The value "2" makes onBankInfoLoaded reject credit
     * cards, and it drops the expiry and CVV2 checks from updateFieldHints and isFormComplete.
     */
    private String limitPay;                       // 该笔订单的限制信息类型
    private String orderMoney;                       // 金额
    /**
     * When the bundle supplies userTrueName or userCreId, submitBankCard sends them as they are.
     * Otherwise it passes the typed field text through Des3.encode.
     */
    private String userTrueName;
    private String userCreId;
    /**
     * A non-null value fills the name field and locks it. It also switches off the Chinese-name
     * check in the watcher, in updateFieldHints and in isFormComplete.
     */
    private String fixedUserTrueName;               // 通过bundle传递的固定用户名
    /**
     * A non-null value fills the id field, forces idType "0" and locks the id-type picker. Id
     * validation is then skipped in the same three places as the fixed name.
     */
    private String fixedUserCreId;                  // 通过bundle传递的固定用户证件号
    private ArrayList<SupportBankListModel> debitBankList;   // 储蓄卡银行列表
    private ArrayList<SupportBankListModel> creditBankList;  // 信用卡银行列表
    private IdTypeDialog idTypeDialog;
    /**
     * Set to "0" when a fixed id is supplied. Otherwise it comes from the entry the user picks in
     * idTypeDialog. It is sent to onBankCardSubmitted as "idType".
     */
    private String idType;
    /**
     * Holds the card_type from the last successful lookup, or "" after resetCardType. The value
     * "3" switches on the expiry and CVV2 requirements.
     */
    private String cardType;
    /**
     * One Bundle is created in bindViews and reused for every submission, so each submitBankCard
     * call overwrites the same keys.
     */
    private Bundle payBundle;
    private String selectedValue;
    private BankResultModel bankResult;
    /**
     * Maximum id length taken from the chosen QuickIdTypesModel. The id watcher parses it with
     * Integer.parseInt, so it must be a decimal string.
     */
    private String idCheckLength;
    /**
     * One slot is shared by the cancel, error, message and confirm dialogs. While any of them is
     * showing, a request for another is ignored rather than queued.
     */
    private CommonDialog commonDialog;
    /**
     * Kept apart from commonDialog, so the duplicate-payment notice can appear even while a
     * shared-slot dialog is on screen.
     */
    private CommonDialog duplicatePayDialog;
    private AgentsPayDialog agentsPayDialog;
    private Bundle argsBundle;
    /**
     * Starts as a live Timer so the first cancel call has a target. Each debounce creates a new
     * Timer, because a cancelled Timer cannot accept new tasks.
     */
    private Timer inputTimer = new Timer();
    /**
     * Debounce delay in milliseconds. A card number has to stay unchanged for this long before a
     * lookup is sent.
     */
    private final long inputDelay = 1000;

    /**
     * The activity is kept as a FragmentActivity. The id-type dialog needs its support fragment
     * manager, and the activity is also used to start screens, read strings and size dialogs.
     */
    public AddBankCardView(AddBankCardActivity addBankCardActivity, View view) {
        activity = addBankCardActivity;
        bindViews(view);
    }

    /**
     * The root view must contain every id looked up here, or the later setOnClickListener and
     * addTextChangedListener calls fail on a null view.
     */
    private void bindViews (View rootView) {
        bankListView =  rootView.findViewById(R.id.pay58sdk_add_banklist_view);
        closeText = rootView.findViewById(R.id.pay58sdk_add_banklist_close_text);
        verifyCodeButton = rootView.findViewById(R.id.pay58sdk_add_banklist_get_verifycode);
        supportText = rootView.findViewById(R.id.pay58sdk_add_banklist_support_text);
        protocolText = rootView.findViewById((R.id.pay58sdk_add_banklist_agree_protocol));
        bankCardInput = rootView.findViewById(R.id.pay58sdk_add_banklist_bankcard);
        bankCardTypeText = rootView.findViewById(R.id.pay58sdk_add_banklist_bankcard_type);
        phoneInput =  rootView.findViewById(R.id.pay58sdk_add_banklist_phone);
        idCardInput = rootView.findViewById(R.id.pay58sdk_add_banklist_idcard);
        userNameInput = rootView.findViewById(R.id.pay58sdk_add_banklist_username);
        validityInput = rootView.findViewById(R.id.pay58sdk_add_banklist_validity_perid);
        cvv2Input = rootView.findViewById(R.id.pay58sdk_add_banklist_cvv2);
        startPayLayout = rootView.findViewById(R.id.pay58sdk_add_banklist_start_pay);
        verifyCodeInput = rootView.findViewById(R.id.pay58sdk_add_banklist_verifycode);
        validityLayout = rootView.findViewById(R.id.pay58sdk_add_banklist_validity_perid_layout);
        validityLine = rootView.findViewById(R.id.pay58sdk_add_banklist_validity_perid_line);
        cvv2Layout = rootView.findViewById(R.id.pay58sdk_add_banklist_cvv2_layout);
        cvv2Line = rootView.findViewById(R.id.pay58sdk_add_banklist_cvv2_line);
        payButtonText = rootView.findViewById(R.id.pay58sdk_payment_to_pay_text);
        agreeCheckBox = rootView.findViewById(R.id.pay58sdk_add_banklist_agree_pay);
        idTypeSpinner = rootView.findViewById(R.id.pay58sdk_add_banklist_spinner);
        bankCardHint = rootView.findViewById(R.id.pay58sdk_add_banklist_bankcard_hint);
        bankCardTypeHint = rootView.findViewById((R.id.pay58sdk_add_banklist_bankcard_type_hint));
        userNameHint = rootView.findViewById(R.id.pay58sdk_add_banklist_username_hint);
        idCardHint = rootView.findViewById(R.id.pay58sdk_add_banklist_idcard_hint);
        phoneHint = rootView.findViewById(R.id.pay58sdk_add_banklist_phone_hint);
        verifyCodeHint = rootView.findViewById(R.id.pay58sdk_add_banklist_verifycode_hint);
        validityHint = rootView.findViewById(R.id.pay58sdk_add_banklist_validity_perid_hint);
        cvv2Hint = rootView.findViewById(R.id.pay58sdk_add_banklist_cvv2_hint);
        idTypeHint = rootView.findViewById(R.id.pay58sdk_add_banklist_spinner_hint);
        // All five buttons send their clicks to this object's onClick, which tells them apart by
        // view id.
        closeText.setOnClickListener(this);
        verifyCodeButton.setOnClickListener(this);
        supportText.setOnClickListener(this);
        startPayLayout.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        // Shows the single-link default agreement until a card lookup picks a bank-specific one.
        showDefaultProtocol();
        // The card type field is filled only by onBankInfoLoaded, so the user cannot edit it.
        bankCardTypeText.setFocusable(false);
        bankCardTypeText.setEnabled(false);
        idTypeSpinner.setOnClickListener(this);

        // A single dialog instance is reused every time the id-type picker opens.
        // onItemClick(QuickIdTypesModel) receives the choice.
        idTypeDialog = IdTypeDialog.newInstance();
        idTypeDialog.setClickListener(this);

        payBundle = new Bundle();

        // 银行卡输入框监听
        bankCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including one that shortens the number, cancels any lookup still
                // pending. Only the last edit in a burst can schedule one.
                if (inputTimer != null) {
                    inputTimer.cancel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup starts only from 15 characters. For example, typing 16 digits quickly
                // schedules a lookup after the 15th and again after the 16th, each time cancelling
                // the one before. Only the 16-digit number is sent, one second after the last
                // keystroke.
                if (s.length()>=15) {
                    bankCardHint.setVisibility(View.INVISIBLE);
                    // A fresh Timer is needed here because onTextChanged has just cancelled the
                    // old one.
                    inputTimer = new Timer();
                    // The task runs on the Timer's background thread, not the main thread, so
                    // onPaySubmitted is called off the UI thread.
                    inputTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Reads the field when the task fires. Any edit since scheduling would
                            // have cancelled this task, so this is the text that started it.
                            String bankCardNo = bankCardInput.getText().toString();
                            payCallback.onPaySubmitted(bankCardNo);
                        }

                    }, inputDelay);
                } else {
                    // Below 15 characters, the type label is cleared and the agreement text goes
                    // back to the default, so stale bank details do not stay beside a shortened
                    // number.
                    bankCardHint.setVisibility(View.VISIBLE);
                    bankCardTypeText.setText("");
                    showDefaultProtocol();
                }
            }
        });

        // 用户名输入监听
        userNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameValue = userNameInput.getText().toString();
                // With a fixed name the field is locked and not validated, so its hint is left
                // unchanged.
                if (fixedUserTrueName == null) {
                    if (!(CommonUtils.isChineseName(nameValue))) {
                        userNameHint.setVisibility(View.VISIBLE);
                    } else {
                        userNameHint.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // 证件类型监听
        idTypeSpinner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // 身份证号码监听
        idCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = idCardInput.getText().toString();
                // Runs on every change, including the setText in bindOrderData. That is why a
                // fixed id ends up locked: fixedUserCreId is assigned before the text is set.
                if (fixedUserCreId != null) {
                    idCardInput.setFocusable(false);
                    idCardInput.setEnabled(false);
                    bankCardTypeText.setFocusable(false);
                    bankCardTypeText.setEnabled(false);
                } else {
                    idCardInput.setFocusable(true);
                    idCardInput.setEnabled(true);
                    bankCardTypeText.setFocusable(false);
                    bankCardTypeText.setEnabled(false);
                    // Until an id type with a check length is picked, typing does not change the
                    // id hint.
                    if (idCheckLength != null) {
                        // Only over-length input is flagged. With idCheckLength "18", a
                        // 19-character entry shows the hint and 18 or fewer hide it. Full format
                        // checks wait for updateFieldHints.
                        if (value.length() > Integer.parseInt(idCheckLength)) {
                            idCardHint.setVisibility(View.VISIBLE);
                        } else {
                            idCardHint.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });


        // 有效期监听
        validityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty expiry hides the hint. No format check is done here.
                if (validityInput.getText().toString().length() > 0) {
                    validityHint.setVisibility(View.INVISIBLE);
                } else {
                    validityHint.setVisibility(View.VISIBLE);
                }
            }
        });


        // 安全码cvv2监听
        cvv2Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (cvv2Input.getText().toString().length() > 0) {
                    cvv2Hint.setVisibility(View.INVISIBLE);
                } else {
                    cvv2Hint.setVisibility(View.VISIBLE);
                }
            }
        });

        // 手机号码监听
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = phoneInput.getText().toString();
                // Validation starts only from 11 characters. Shorter numbers leave the hint as it
                // was, so no error shows mid-typing.
                if (value.length() > 10) {
                    if (!CommonUtils.isValidPhoneNumber(value)){
                        phoneHint.setVisibility(View.VISIBLE);
                    } else {
                        phoneHint.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });


        // 验证码验证监听
        verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty code hides the hint. The pay button repeats this check before
                // submitting.
                if (verifyCodeInput.getText().toString().length() > 0) {
                    verifyCodeHint.setVisibility(View.INVISIBLE);
                } else {
                    verifyCodeHint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Passing true hides the bank list view and the supported-banks link, and passing false shows
     * both. onReturn calls it with false.
     */
    private void setBankListVisible (boolean isVisible) {
        bankListView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        supportText.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * A null result changes nothing. An unlisted bank_code falls back to the default single-link
     * text.
     */
    private void showBankProtocol(BankResultModel bankResult) {
        if (bankResult != null) {
            // Matches bank_code exactly with TextUtils.equals, so only these six codes get a
            // bank-specific agreement.
            if (TextUtils.equals("ABC", bankResult.bank_code)) {
                showAbcProtocol();
            } else if (TextUtils.equals("CMBCHINA", bankResult.bank_code)) {
                showCmbProtocol();
            } else if (TextUtils.equals("ICBC", bankResult.bank_code)) {
                showIcbcProtocol();
            } else if (TextUtils.equals("CCB", bankResult.bank_code)) {
                showCcbProtocol();
            } else if (TextUtils.equals("BOC", bankResult.bank_code)) {
                showBocProtocol();
            } else if (TextUtils.equals("PSBC", bankResult.bank_code)) {
                showPsbcProtocol();
            } else {
                showDefaultProtocol();
            }
        }
    }

    /**
     * Shows the loading dialog with an empty message, copies the form into payBundle and hands it
     * to onBankCardSubmitted. onClick calls it only after isFormComplete passes.
     */
    private void submitBankCard() {
        showToast("");
        payBundle.putSerializable("bankCardNo", bankCardInput.getText().toString());
        // A prefilled value from the bundle is sent unchanged. Otherwise the typed field text is
        // passed through Des3.encode.
        if (userCreId != null) {
            payBundle.putSerializable("userCreId", userCreId);
        } else {
            payBundle.putSerializable("userCreId", Des3.encode(idCardInput.getText().toString()));
        }
        if (userTrueName != null) {
            payBundle.putSerializable("userTrueName", userTrueName);
        } else {
            payBundle.putSerializable("userTrueName", Des3.encode(userNameInput.getText().toString()));
        }
        payBundle.putSerializable("idType", idType);
        payBundle.putSerializable("bankCardType", cardType);
        // For a card type "2" card these are empty strings, because onBankInfoLoaded cleared both
        // fields.
        payBundle.putSerializable("validDate", validityInput.getText().toString());
        payBundle.putSerializable("cvv2", cvv2Input.getText().toString());
        payBundle.putSerializable("mobile", phoneInput.getText().toString());
        payCallback.onBankCardSubmitted(payBundle);
    }

    /**
     * Sets each field's hint to match the checks in isFormComplete, so a failed submit shows what
     * is missing. It changes no data and returns nothing.
     */
    private void updateFieldHints() {
        if (bankCardInput.getText().toString().length() == 0) {
            bankCardHint.setVisibility(View.VISIBLE);
        } else {
            bankCardHint.setVisibility(View.INVISIBLE);
        }

        if(bankCardTypeText.getText().toString().length() == 0) {
            bankCardTypeHint.setVisibility(View.VISIBLE);
        } else {
            bankCardTypeHint.setVisibility(View.INVISIBLE);
        }

        if (userNameInput.getText().toString().length() == 0) {
            userNameHint.setVisibility(View.VISIBLE);
        } else {
            // With a fixed name, a non-empty field keeps its current hint, because validation is
            // skipped.
            if (fixedUserTrueName == null) {
                if (CommonUtils.isChineseName(userNameInput.getText().toString())) {
                    userNameHint.setVisibility(View.INVISIBLE);
                } else {
                    userNameHint.setVisibility(View.VISIBLE);
                }
            }
        }

        if (idTypeSpinner.getText().toString().length() == 0) {
            idTypeHint.setVisibility(View.VISIBLE);
        } else {
            idTypeHint.setVisibility(View.INVISIBLE);
        }

        if (idCardInput.getText().toString().length() == 0) {
            idCardHint.setVisibility(View.VISIBLE);
        } else {
            if (fixedUserCreId == null) {
                if (CommonUtils.isValidIdCard(idCardInput.getText().toString())) {
                    idCardHint.setVisibility(View.INVISIBLE);
                } else {
                    idCardHint.setVisibility(View.VISIBLE);
                }
            }
        }

        // Expiry and CVV2 hints are updated only for a credit card on an order that does not
        // forbid credit cards. In any other case they keep their last visibility.
        if (TextUtils.equals("3", cardType) && !TextUtils.equals("2", limitPay)) {
            if (validityInput.getText().toString().length() == 0) {
                validityHint.setVisibility(View.VISIBLE);
            } else {
                validityHint.setVisibility(View.INVISIBLE);
            }

            if (cvv2Input.getText().toString().length() == 0) {
                cvv2Hint.setVisibility(View.VISIBLE);
            } else {
                cvv2Hint.setVisibility(View.INVISIBLE);
            }
        }

        if (phoneInput.getText().toString().length() == 0) {
            phoneHint.setVisibility(View.VISIBLE);
        } else {
            // As in the phone watcher, numbers of 10 characters or fewer keep their current hint.
            // isFormComplete still rejects them if CommonUtils.isValidPhoneNumber does.
            if (phoneInput.getText().toString().length() > 10) {
                if (CommonUtils.isValidPhoneNumber(phoneInput.getText().toString())) {
                    phoneHint.setVisibility(View.INVISIBLE);
                } else {
                    phoneHint.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returns false at the first failing field, in form order. It does not check the verify code
     * or the agreement box; the pay-button branch of onClick checks those.
     */
    private boolean isFormComplete() {
        if (bankCardInput.getText().toString().length() == 0) {
            return false;
        }
        if (bankCardTypeText.getText().toString().length() == 0) {
            return false;
        }
        if (userNameInput.getText().toString().length() == 0) {
            return false;
        } else if (!(CommonUtils.isChineseName(userNameInput.getText().toString()))) {
            if (fixedUserTrueName == null) {
                return false;
            }
        }

        if (idTypeSpinner.getText().toString().length() == 0) {
            return false;
        }
        if (idCardInput.getText().toString().length() == 0) {
            // An id that fails CommonUtils.isValidIdCard is accepted only when it is fixed from
            // the bundle.
            return false;
        } else if (!(CommonUtils.isValidIdCard(idCardInput.getText().toString()))) {
            if (fixedUserCreId == null) {
                return false;
            }
        }

        if (phoneInput.getText().toString().length() == 0) {
            return false;
        } else {
            // Unlike the hint logic, this checks phone validity at every length.
            if (!CommonUtils.isValidPhoneNumber(phoneInput.getText().toString())) {
                return false;
            }
        }

        // An empty expiry or CVV2 blocks submission only when cardType is "3" and limitPay is not
        // "2". Debit cards and credit-blocked orders skip both checks.
        if (TextUtils.equals("3", cardType) && !TextUtils.equals("2", limitPay) && TextUtils.equals("",validityInput.getText().toString())) {
                return false;
        }

        if (TextUtils.equals("3", cardType) && !TextUtils.equals("2", limitPay) && TextUtils.equals("", cvv2Input.getText().toString())) {
                return false;
        }

        return true;
    }

    /**
     * Builds the text in a SpannableStringBuilder and marks each bracketed title with a
     * ClickableSpan that opens its page in a browser. The span offsets are hand-counted character
     * positions, so changing the wording means recounting them.
     */
    private void showAbcProtocol() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("阅读并同意《个人信息保护声明》和《农行快捷支付授权扣款三方协议》");
        ClickableSpan clearSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("http://paycenter.example/pro/directQuickPayProtocal.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
            // 重新设置UI（颜色和下划线）
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3395f6"));
                ds.setUnderlineText(false);    // 去掉超链接的下划线
            }
        };
        // In "阅读并同意《个人信息保护声明》" the bracket 《 sits at index 5 and 》 at index 14. The end offset is
        // exclusive, so the range 5 to 15 covers the whole bracketed title.
        builder.setSpan(clearSpan1,5,15, 0);
        ClickableSpan clearSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("https://cdn.example/bankprotocals/abc.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
            // 重新设置UI（颜色和下划线）
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3395f6"));
                ds.setUnderlineText(false);    // 取消超链接的下划线
            }
        };
        builder.setSpan(clearSpan2, 16, 31, 0);
        // Without LinkMovementMethod the TextView would draw the spans but not pass taps to their
        // onClick.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());   // 使超链接可用
        protocolText.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Same layout as the ABC agreement: the shared privacy link at 5 to 15, then a second link
     * whose offsets match this bank's title length.
     */
    private void showCmbProtocol() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("阅读并同意《个人信息保护声明》和《招商银行快捷支付业务用户服务协议》");
        ClickableSpan clearSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("http://paycenter.example/pro/directQuickPayProtocal.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
            // 重新设置UI（颜色和下划线）
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3395f6"));
                ds.setUnderlineText(false);    // 去掉超链接的下划线
            }
        };
        builder.setSpan(clearSpan1,5,15, 0);
        ClickableSpan clearSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("https://cdn.example/bankprotocals/cmbchina.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }

            // 重新设置UI（颜色和下划线）
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3395f6"));
                ds.setUnderlineText(false);    // 取消超链接的下划线
            }
        };
        builder.setSpan(clearSpan2, 16, 33, 0);
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());   // 使超链接可用
        protocolText.setText(builder, TextView.BufferType.SPANNABLE);
    }

    private void showIcbcProtocol() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("阅读并同意《个人信息保护声明》和《中国工商银行快捷支付业务服务协议》");
        ClickableSpan clearSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("http://paycenter.example/pro/directQuickPayProtocal.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
            // 重新设置UI（颜色和下划线）
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3395f6"));
                ds.setUnderlineText(false);    // 去掉超链接的下划线
            }
        };
        builder.setSpan(clearSpan1,5,15, 0);
        ClickableSpan clearSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("https://cdn.example/bankprotocals/icbc.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }

            // 重新设置UI（颜色和下划线）
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3395f6"));
                ds.setUnderlineText(false);    // 取消超链接的下划线
            }
        };
        builder.setSpan(clearSpan2, 16, 33, 0);
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());   // 使超链接可用
        protocolText.setText(builder, TextView.BufferType.SPANNABLE);
    }

    private void showCcbProtocol() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // This text has three links, so three spans are set. The later offsets depend on the exact
        // length of both long titles.
        builder.append("阅读并同意《个人信息保护声明》和《中国建设银行非银行支付机构快捷支付业务个人信息授权协议》和《中国建设银行非银行支付机构快捷支付业务客户授权协议》");
        ClickableSpan clearSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("http://paycenter.example/pro/directQuickPayProtocal.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
            // 重新设置UI（颜色和下划线）
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3395f6"));
                ds.setUnderlineText(false);    // 去掉超链接的下划线
            }
        };
        builder.setSpan(clearSpan1,5,15, 0);
        ClickableSpan clearSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("https://cdn.example/bankprotocals/ccb1.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }

            // 重新设置UI（颜色和下划线）
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3395f6"));
                ds.setUnderlineText(false);    // 取消超链接的下划线
            }
        };
        builder.setSpan(clearSpan2, 16, 45, 0);
        ClickableSpan clearSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("https://cdn.example/bankprotocals/ccb2.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }

            // 重新设置UI（颜色和下划线）
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3395f6"));
                ds.setUnderlineText(false);    // 取消超链接的下划线
            }
        };
        builder.setSpan(clearSpan3, 46, 73, 0);
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());   // 使超链接可用
        protocolText.setText(builder, TextView.BufferType.SPANNABLE);
    }

    private void showBocProtocol() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Three links again. The second and third spans start one character after the previous
        // span's end, skipping the joining character between the titles.
        builder.append("阅读并同意《个人信息保护声明》和《中国银行股份有限公司借记卡快捷支付服务协议》和《中国银行信用卡快捷支付业务线上服务协议》");
        ClickableSpan clearSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("http://paycenter.example/pro/directQuickPayProtocal.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
            // 重新设置UI（颜色和下划线）
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3395f6"));
                ds.setUnderlineText(false);    // 去掉超链接的下划线
            }
        };
        builder.setSpan(clearSpan1,5,15, 0);
        ClickableSpan clearSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("https://cdn.example/bankprotocals/boc1.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
            // 重新设置UI（颜色和下划线）
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3395f6"));
                ds.setUnderlineText(false);    // 取消超链接的下划线
            }
        };
        builder.setSpan(clearSpan2, 16, 39, 0);
        ClickableSpan clearSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("https://cdn.example/bankprotocals/boc2.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
            // 重新设置UI（颜色和下划线）
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3395f6"));
                ds.setUnderlineText(false);    // 取消超链接的下划线
            }
        };
        builder.setSpan(clearSpan3, 40, 61, 0);
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());   // 使超链接可用
        protocolText.setText(builder, TextView.BufferType.SPANNABLE);
    }

    private void showPsbcProtocol() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Two links. The second span's end offset follows this bank's title length.
        builder.append("阅读并同意《个人信息保护声明》和《中国邮政储蓄银行借记卡快捷支付业务线上服务协议》");
        ClickableSpan clearSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("http://paycenter.example/pro/directQuickPayProtocal.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
            // 重新设置UI（颜色和下划线）
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3395f6"));
                ds.setUnderlineText(false);    // 去掉超链接的下划线
            }
        };
        builder.setSpan(clearSpan1,5,15, 0);
        ClickableSpan clearSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("https://cdn.example/bankprotocals/psbc.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }

            // 重新设置UI（颜色和下划线）
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3395f6"));
                ds.setUnderlineText(false);    // 取消超链接的下划线
            }
        };
        builder.setSpan(clearSpan2, 16, 40, 0);
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());   // 使超链接可用
        protocolText.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Used at start, on a short card number, after resetCardType and for any bank_code not listed
     * in showBankProtocol.
     */
    private void showDefaultProtocol() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("阅读并同意《个人信息保护声明》");
        ClickableSpan clearSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("http://paycenter.example/pro/directQuickPayProtocal.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
            // 重新设置UI（颜色和下划线）
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3395f6"));
                ds.setUnderlineText(false);    // 去掉超链接的下划线
            }
        };
        // The same 5 to 15 range as in every bank variant, since all of them start with this text.
        builder.setSpan(clearSpan1,5,15, 0);
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());   // 使超链接可用
        protocolText.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Asks the user to confirm leaving card payment. "去意已决" returns to PayActivity, and "再想想" only
     * closes the dialog.
     */
    private void showCancelDialog() {
        // A dialog that is still showing blocks the new one. A leftover, non-showing instance is
        // dismissed and dropped before a new one is built.
        if (commonDialog != null) {
            if (commonDialog.isShowing()) {
                return;
            }
            commonDialog.dismiss();
            commonDialog = null;
        }
        commonDialog = new CommonDialog.Builder(activity)
                .setMessage("确认取消银行卡支付吗？")
                .setEnterButton("再想想")
                .setCancelButton("去意已决")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        // Clears the slot before startPayActivity, so a repeated click finds
                        // commonDialog null and does nothing.
                        if (view.getId() == R.id.btn_common_cancel) {
                            if (commonDialog != null) {
                                commonDialog.dismiss();
                                commonDialog = null;
                                startPayActivity();
                            }
                        } else if (view.getId() == R.id.btn_common_enter) {
                            if (commonDialog != null) {
                                commonDialog.dismiss();
                                commonDialog = null;
                            }
                        }
                    }
                }).create();
        commonDialog.show();
        // Widens the dialog to 70% of the screen width after show(). For example, a
        // 1080-pixel-wide screen gives 756 pixels.
        WindowManager.LayoutParams layoutParams = commonDialog.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        commonDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Sends the extras read in bindOrderData back to PayActivity under the same keys, then
     * finishes this screen through finishActivity, which also cancels any pending lookup.
     */
    private void startPayActivity() {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("AccountInformationAvailable", accountInfoAvailable);
        intent.putExtra("pay_count_down_available", payCountDownAvailable);
        intent.putExtra("pay_count_down_time", payCountDownTime);
        intent.putExtra("order_detail_button", orderDetailButton);
        intent.putExtra("pay_results_view_available", payResultsViewAvailable);
        // The list read in bindOrderData is cast to an ArrayList of Parcelable here, so it must
        // have been supplied as one.
        intent.putParcelableArrayListExtra("order_detail_info", (ArrayList<? extends android.os.Parcelable>) orderDetailInfo);
        intent.putExtra("balance_type", balanceType);
        intent.putExtra("payenable", payEnable);
        intent.putExtra("order", order);
        intent.putExtra("type", payType);
        activity.startActivity(intent);
        finishActivity();
    }

    /**
     * Dismisses and clears the agents dialog so the next showAgentsPayDialog builds a fresh one.
     */
    private void dismissAgentsDialog() {
        if (agentsPayDialog != null) {
            agentsPayDialog.dismiss();
            agentsPayDialog = null;
        }
    }

    public String getStringRes (int id) {
        return activity.getString(id);
    }

    /**
     * Cancels the debounce timer before finishing, so a pending card lookup cannot fire after the
     * screen is gone.
     */
    public void finishActivity() {
        if (inputTimer != null) {
            inputTimer.cancel();
        }
        activity.finish();
    }

    /**
     * 读取参数包
     * @param bundle bundle
     */
    public void readArguments(Bundle bundle) {
        // Unchecked casts: each key must hold a value of the cast type or be absent. quickIdTypes
        // later feeds the id-type dialog's list.
        preId = (String)bundle.get("preId");
        quickIdTypes = (ArrayList<QuickIdTypesModel>)bundle.get("quickIdTypes");
        channelId = (String)bundle.get("channelId");
    }

    /**
     * Handles a card lookup result. resCode "success" sets the card type and agreement text, and
     * any other value clears them through resetCardType. bankResult must not be null, since
     * resCode is read first.
     */
    public void onBankInfoLoaded(BankResultModel bankResult) {
        String resCode = bankResult.resCode;
        if (TextUtils.equals("success", resCode)) {
            cardType = bankResult.card_type;
            this.bankResult = bankResult;
            // A card_type "2" card is labelled a savings card. Its expiry and CVV2 rows are hidden
            // and emptied, so old credit-card input is not submitted.
            if (TextUtils.equals("2", bankResult.card_type)) {
                bankCardTypeHint.setVisibility(View.INVISIBLE);
                bankCardTypeText.setText(bankResult.bank_name + " 储蓄卡");
                validityLayout.setVisibility(View.GONE);
                validityLine.setVisibility(View.GONE);
                cvv2Layout.setVisibility(View.GONE);
                cvv2Line.setVisibility(View.GONE);
                validityInput.setText("");
                cvv2Input.setText("");
            } else if (TextUtils.equals("3", bankResult.card_type)) {
                // An order with limitPay "2" rejects credit cards. The type is cleared and a
                // message dialog shown, and the early return skips the bank-specific agreement.
                if(TextUtils.equals("2", limitPay)) {
                    resetCardType();
                    showMessageDialog("不支持信用卡", "确定");
                    return;
                }
                bankCardTypeHint.setVisibility(View.INVISIBLE);
                bankCardTypeText.setText(bankResult.bank_name + " 信用卡");
                validityLayout.setVisibility(View.VISIBLE);
                validityLine.setVisibility(View.VISIBLE);
                cvv2Layout.setVisibility(View.VISIBLE);
                cvv2Line.setVisibility(View.VISIBLE);
            }
            // Also runs for card_type values other than "2" and "3". For those, the type label and
            // rows keep their previous state while cardType takes the new value.
            showBankProtocol(bankResult);
        } else {
            // A failed lookup clears cardType as well, which fails isFormComplete's card-type
            // check until a later lookup succeeds.
            resetCardType();
        }
    }

    /**
     * 启动成功页面
     * @param successInfo 成功信息
     */
    public void startSuccessActivity(OrderModel successInfo) {
        // Passes the result and the original order to SuccessActivity, then cancels the debounce
        // timer and finishes, as finishActivity does.
        Intent intent = new Intent(activity, SuccessActivity.class);
        intent.putExtra("success_info", successInfo);
        intent.putExtra("order", order);
        activity.startActivity(intent);
        if (inputTimer != null) {
            inputTimer.cancel();
        }
        activity.finish();
    }

    /**
     * 设置事件回调
     * @param payCallback PayCallback
     */
    public void setPayCallback(AddBankCardContract.PayCallback payCallback) {
        // Must be called before user input, because the debounce task calls onPaySubmitted without
        // a null check.
        this.payCallback = payCallback;
    }

    /**
     * 显示代理商支付界面
     * @param agentModel 代理商参数
     */
    public void showAgentsPayDialog(AgentModel agentModel) {
        // Same single-instance rule as commonDialog: a showing agents dialog blocks a new one.
        if (agentsPayDialog != null) {
            if (agentsPayDialog.isShowing()) {
                return;
            }

            agentsPayDialog.dismiss();
            agentsPayDialog = null;
        }

        agentsPayDialog = new AgentsPayDialog.Builder(activity)
                .setMessage(getStringRes(R.string.not_recharge_online))
                .setAgentsName(agentModel.agentalias)
                .setContacts(agentModel.linkMan)
                .setCellPhone(agentModel.mobile)
                .setLandlines(agentModel.tel)
                .setCancelable(true)
                .setCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Back-press or outside-touch cancel and the cancel button follow the same
                        // steps in the same order: refresh the pay result, dismiss the dialog,
                        // then release the callback.
                        payCallback.refreshPayResult();
                        dismissAgentsDialog();
                        payCallback.release();
                    }
                })
                .setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        payCallback.refreshPayResult();
                        dismissAgentsDialog();
                        payCallback.release();
                    }
                }).create();
        agentsPayDialog.show();
        WindowManager.LayoutParams layoutParams = agentsPayDialog.getWindow().getAttributes();
        // This dialog is 80% of the screen width, wider than the 70% used for most others.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.8);
        agentsPayDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Shows an error with a fail icon. Confirming dismisses it, then calls refreshPayResult and
     * release on the callback. Because the slot is cleared first, a second click does nothing.
     */
    public void showErrorDialog(String status) {
        if (commonDialog != null) {
            if (commonDialog.isShowing()) {
                return;
            }

            commonDialog.dismiss();
            commonDialog = null;
        }
        commonDialog = new CommonDialog.Builder(activity)
                .setMessage(status)
                .setEnterButton(R.string.ok)
                .setIcon(R.drawable.pay58sdk_fail_icon_small)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (commonDialog != null) {
                            commonDialog.dismiss();
                            commonDialog = null;
                            payCallback.refreshPayResult();
                            payCallback.release();
                        }
                    }
                }).create();
        commonDialog.show();
        WindowManager.LayoutParams layoutParams = commonDialog.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        commonDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Closing this dialog only dismisses it and takes no further action. It is used for the
     * credit-card refusal and the unticked-agreement prompt.
     */
    public void showMessageDialog(String status, String buttonText) {
        if (commonDialog != null) {
            if (commonDialog.isShowing()) {
                return;
            }

            commonDialog.dismiss();
            commonDialog = null;
        }
        commonDialog = new CommonDialog.Builder(activity)
                .setMessage(status)
                .setEnterButton(buttonText)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (commonDialog != null) {
                            commonDialog.dismiss();
                            commonDialog = null;
                        }
                    }
                }).create();
        commonDialog.show();
        WindowManager.LayoutParams layoutParams = commonDialog.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        commonDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Works like showCancelDialog with caller-supplied text at 80% width. The cancel button
     * returns to PayActivity and the enter button only closes the dialog.
     */
    public void showConfirmDialog(String status, String enterText, String cancelText) {
        if (commonDialog != null) {
            if (commonDialog.isShowing()) {
                return;
            }

            commonDialog.dismiss();
            commonDialog = null;
        }
        commonDialog = new CommonDialog.Builder(activity)
                .setMessage(status)
                .setEnterButton(enterText)
                .setCancelButton(cancelText)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (v.getId() == R.id.btn_common_cancel) {
                            if (commonDialog != null) {
                                commonDialog.dismiss();
                                commonDialog = null;
                                startPayActivity();
                            }
                        } else if (v.getId() == R.id.btn_common_enter) {
                            if (commonDialog != null) {
                                commonDialog.dismiss();
                                commonDialog = null;
                            }
                        }
                    }
                }).create();
        commonDialog.show();
        WindowManager.LayoutParams layoutParams = commonDialog.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.8);
        commonDialog.getWindow().setAttributes(layoutParams);
    }

    public TextView getVerifyCodeButton() {
        return verifyCodeButton;
    }

    /**
     * 设置用户信息
     * @param bundle bundle
     */
    public void bindOrderData(Bundle bundle) {
        // Reads the order extras with unchecked casts. The Boolean and Long values are unboxed, so
        // a missing key for any of them throws a NullPointerException.
        argsBundle = bundle;
        accountInfoAvailable = (Boolean)bundle.get("AccountInformationAvailable");
        payCountDownAvailable = (Boolean)bundle.get("pay_count_down_available");
        payCountDownTime = (Long)bundle.get("pay_count_down_time");
        orderDetailButton = (Boolean)bundle.get("order_detail_button");
        payResultsViewAvailable = (Boolean)bundle.get("pay_results_view_available");
        orderDetailInfo = (List<OrderDetailModel>)bundle.get("order_detail_info");
        balanceType = (String)bundle.get("balance_type");
        payEnable = (HashMap<String, Boolean>)bundle.get("payenable");
        order = (Order)bundle.get("order");
        payType = (String)bundle.get("type");
        // order must be present, because getParameter is called on it straight away.
        limitPay = order.getParameter("limitPay");
        orderMoney = order.getParameter("orderMoney");
        userTrueName = (String)bundle.get("userTrueName");
        userCreId = (String)bundle.get("userCreId");
        fixedUserTrueName = (String)bundle.get("userTrueNameShow");
        fixedUserCreId = (String)bundle.get("userCreIdShow");
        // fixedUserTrueName is assigned before setText, so the name watcher that setText triggers
        // sees it and skips validation.
        if (fixedUserTrueName != null) {
            userNameInput.setText(fixedUserTrueName);
            userNameInput.setFocusable(false);
            userNameInput.setEnabled(false);
        } else {
            userNameInput.setFocusable(true);
            userNameInput.setEnabled(true);
        }
        // A fixed id always uses type "0", shown as "身份证", and the picker is disabled.
        // idCheckLength stays null, so the id watcher does no length check.
        if (fixedUserCreId != null) {
            idCardInput.setText(fixedUserCreId);
            idType = "0";
            idTypeSpinner.setText("身份证");
            idTypeSpinner.setFocusable(false);
            idTypeSpinner.setEnabled(false);
        } else {
            idTypeSpinner.setFocusable(false);
            idTypeSpinner.setEnabled(true);
            idTypeSpinner.setClickable(true);
        }
        // The amount string is inserted as given. For example, "12.50" makes the label
        // "同意协议并支付12.50元".
        if (orderMoney != null) {
            payButtonText.setText("同意协议并支付" + orderMoney + "元");
        }
    }

    /**
     * Shows DialogHelper's loading dialog with the given message, not a Toast.
     */
    public void showToast (String message) {
        showLoadingDialog(activity, message);
    }

    /**
     * Either list may be missing. The supported-banks click forwards only the lists that are
     * non-null.
     */
    public void readBankLists(Bundle bundle) {
        debitBankList = (ArrayList<SupportBankListModel>) bundle.get("debitBankList");
        creditBankList = (ArrayList<SupportBankListModel>) bundle.get("creditBankList");
    }

    public void setSelectedValue(String value) {
        this.selectedValue = value;
    }

    /**
     * Checks the network through CommonUtils.isNetworkConnected with this activity.
     */
    public boolean isNetworkAvailable () {
        return CommonUtils.isNetworkConnected(activity);
    }

    /**
     * Shows DialogHelper's network-error dialog for this activity. It does nothing else.
     */
    public void hideInputMethod () {
        showNetErrorDialog(activity);
    }

    /**
     * Same single-instance pattern as the other dialogs, but using its own field.
     */
    public void showDuplicatePayDialog() {
        if (duplicatePayDialog != null) {
            if (duplicatePayDialog.isShowing()) {
                return;
            }

            duplicatePayDialog.dismiss();
            duplicatePayDialog = null;
        }
        duplicatePayDialog = new CommonDialog.Builder(activity)
                .setMessage("请勿重复支付")
                .setEnterButton(R.string.ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (duplicatePayDialog != null) {
                            duplicatePayDialog.dismiss();
                            duplicatePayDialog = null;
                        }
                    }
                }).create();
        duplicatePayDialog.show();
        WindowManager.LayoutParams layoutParams = duplicatePayDialog.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        duplicatePayDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Clearing the label and cardType makes isFormComplete fail and drops the credit-card checks.
     * The agreement text goes back to the default.
     */
    public void resetCardType() {
        bankCardTypeText.setText("");
        cardType = "";
        showDefaultProtocol();
    }

    /**
     * Every click is passed to WmdaAgent.onViewClick before it is dispatched by view id.
     */
    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        int viewId = view.getId();
        if (viewId == R.id.pay58sdk_add_banklist_close_text) {
            showCancelDialog();
        } else if (viewId == R.id.pay58sdk_add_banklist_get_verifycode) {
            // If CommonUtils.isClickAllowed returns false, the click is dropped before any hints
            // change.
            if (!(CommonUtils.isClickAllowed())) {
                return;
            }
            // Hints are refreshed first so the user sees what is missing even when isFormComplete
            // then blocks the submission.
            updateFieldHints();
            if (isFormComplete()) {
                submitBankCard();
            }
        } else if (viewId == R.id.pay58sdk_add_banklist_support_text) {
            // Opens the supported-bank list with whichever lists readBankLists stored, plus
            // limitPay.
            Intent intent = new Intent(activity, SupportBankListActivity.class);
            Bundle args = new Bundle();
            if (debitBankList != null) {
                args.putSerializable("debitBankList", debitBankList);
            }
            if (creditBankList != null) {
                args.putSerializable("creditBankList", creditBankList);
            }
            intent.putExtra("bundle", args);
            intent.putExtra("limitPay", limitPay);
            activity.startActivity(intent);
        } else if (viewId == R.id.pay58sdk_add_banklist_spinner) {
            // The data is set after show(), on the single reused dialog instance.
            idTypeDialog.show(activity.getSupportFragmentManager(), getClass().getName());
            idTypeDialog.setData(quickIdTypes);
        } else if (viewId == R.id.pay58sdk_add_banklist_start_pay) {
            // Here the hints, including the verify-code hint, are updated before the click
            // throttle, so they refresh even when the click itself is dropped.
            updateFieldHints();
            if(verifyCodeInput.getText().toString().length() == 0) {
                verifyCodeHint.setVisibility(View.VISIBLE);
            } else {
                verifyCodeHint.setVisibility(View.INVISIBLE);
            }
            if (!CommonUtils.isClickAllowed()) {
                return;
            }
            if (!isFormComplete()) {
                return;
            } else {
                if (TextUtils.equals("", verifyCodeInput.getText().toString())) {
                    return;
                }
                // Without the agreement box ticked, the prompt is "请" plus the current agreement
                // text, for example "请阅读并同意《个人信息保护声明》".
                if (!agreeCheckBox.isChecked()) {
                    showMessageDialog("请" + protocolText.getText().toString(), "确定");
                    return;
                }
                // The idType passed on comes from the order parameters, not from the id picker. An
                // absent parameter is sent as "".
                if (order.getParameter("idType") != null) {
                    payCallback.onSmsCodeSubmit(verifyCodeInput.getText().toString(), order.getParameter("idType"));
                } else {
                    payCallback.onSmsCodeSubmit(verifyCodeInput.getText().toString(), "");
                }
            }
        } else if (viewId == R.id.pay58sdk_add_banklist_agree_protocol) {
            // Taps outside the spans open the same page as the first link.
            Uri uri = Uri.parse("http://paycenter.example/pro/directQuickPayProtocal.html");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    /**
     * Required by IdTypeAdapter.OnItemClickListener. Position-based picks are not used; the
     * model-based overload below handles the choice.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemClick(QuickIdTypesModel quickIdTypes) {
        // An entry without idDesc is ignored and the dialog stays open.
        if (quickIdTypes.idDesc != null) {
            idType = quickIdTypes.idType;
            // The new length limit is used from the next edit of the id field. Text already typed
            // is not checked again until it changes.
            idCheckLength = quickIdTypes.checkLength;
            idTypeSpinner.setText(quickIdTypes.idDesc);
            if (idTypeSpinner.getText().toString().length() > 0) {
                idTypeHint.setVisibility(View.INVISIBLE);
            }
            idTypeDialog.dismiss();
        }
    }

    /**
     * Calls setBankListVisible with false, which makes both the bank list view and the
     * supported-banks link visible.
     */
    @Override
    public void onReturn() {
        setBankListVisible(false);
    }
}
