/*
 * Runs the phone-number login screen. It reads page options from the fragment arguments or from
 * the launching intent's request, builds the form, and sends the entered number to
 * PhoneCodeSenderPresenter to request an SMS code; once a code is sent it opens
 * VerifyCodeActivity. The other entries (social login, account login, biometric login,
 * registration and a gateway prefetch) are handed off as new Request objects, each with its own
 * operate code, to LoginResultDispatcher or ThirdManager. Code requests and social logins first
 * pass checkProtocolBeforeAction, which may hold them back behind an agreement dialog. The
 * phoneNumber field is shared state: the click and IME handlers set it, validatePhone may replace
 * it, and requestPhoneCode and the SMS callback read it.
 */
package com.dortefen.loginsdk.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.activity.IPageAction;
import com.dortefen.loginsdk.activity.UserUtils;
import com.dortefen.loginsdk.biometric.BiometricPresenter;
import com.dortefen.loginsdk.config.AppConfig;
import com.dortefen.loginsdk.data.LoginInfoManager;
import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.database.dao.biometric.UserBiometricBean;
import com.dortefen.loginsdk.datacenter.DataCoreCenter;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.internal.gateway.GatewayManager;
import com.dortefen.loginsdk.login.PhoneCodeSenderPresenter;
import com.dortefen.loginsdk.login.PhoneLoginPresenter;
import com.dortefen.loginsdk.model.GatewayInfoBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.report.PrivacyDialogAbility;
import com.dortefen.loginsdk.report.ReportBuilder;
import com.dortefen.loginsdk.report.ReportManager;
import com.dortefen.loginsdk.task.callback.ICallback;
import com.dortefen.loginsdk.thirdapi.IThirdLoginCallback;
import com.dortefen.loginsdk.thirdapi.ThirdManager;
import com.dortefen.loginsdk.thirdapi.qqauth.QQAuthClient;
import com.dortefen.loginsdk.thirdapi.weiboauth.WeiboSignInAuth;
import com.dortefen.loginsdk.thirdapi.wxauth.WXAuth;
import com.dortefen.loginsdk.utils.DeviceUtils;
import com.dortefen.loginsdk.utils.DimenUtils;
import com.dortefen.loginsdk.utils.FollowKeyboardProtocolController;
import com.dortefen.loginsdk.utils.LoginProtocolController;
import com.dortefen.loginsdk.utils.NetworkUtils;
import com.dortefen.loginsdk.utils.ProtocolDialogManager;
import com.dortefen.loginsdk.utils.AppToastUtils;
import com.dortefen.loginsdk.views.AgreementDialog;
import com.dortefen.loginsdk.views.LoginAutoClearEditView;
import com.dortefen.loginsdk.views.base.BottomMoreHelper;
import com.dortefen.loginsdk.views.base.RecycleImageView;
import com.dortefen.loginsdk.views.base.RequestLoadingView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * 手机号码动态登录Fragment
 *
 */
public class PhoneDynamicLoginFragment extends Fragment implements View.OnClickListener, OnBackListener, IPageAction {
    protected boolean isCloseEnabled;
    /**
     * Set in onCreate. It decides what the title's right button shows in initTitleRightButton, and
     * initViewState hides that button when it is false.
     */
    protected boolean isRegisterEnabled;
    protected boolean isFirstCreate = true;

    /**
     * Created in initKeyboardProtocol. checkProtocolBeforeAction reads its checked state, its
     * status listener drives applyKeyboardStatus, and onDestroy releases it.
     */
    private FollowKeyboardProtocolController keyboardProtocolController;
    private Button getCodeButton;
    private Button titleRightBtn;
    private RecycleImageView sinaLoginImg;
    private RecycleImageView qqLoginImg;
    private RecycleImageView wxLoginImg;
    private TextView passwordLoginEntry;
    private TextView accountLoginLink;
    /**
     * Source of the phone number. updateGetCodeButton enables getCodeButton only while this field
     * holds exactly 11 characters.
     */
    private LoginAutoClearEditView phoneEdit;
    /**
     * Parsed from the hosting activity's intent in onCreate. Its params are copied as extras into
     * the follow-up requests for account, register, biometric and gateway login, but not into the
     * social login request.
     */
    private Request request;
    private TextView codeSendMethodView;

    /**
     * Both presenters are built in onCreate. loginPresenter is attached there and gets onExit when
     * the page closes; codeSenderPresenter is attached, and given its result action, in
     * initSmsCallback.
     */
    private PhoneCodeSenderPresenter codeSenderPresenter;
    private PhoneLoginPresenter loginPresenter;

    private View thirdPanel;
    private View biometricSeparator;
    private boolean isSocialEntranceEnabled;
    /**
     * A number supplied by the caller, or the remembered name when is_need_clear_remember is set.
     * initViewState prefills the field with it only if it passes UserUtils.isMobileNum.
     */
    private String businessPhone;
    private boolean isAccountLoginSwitchEnabled;
    private boolean isBiometricLoginEnabled;
    private TextView biometricLoginText;
    private LinearLayout infoContainer;
    private LinearLayout phoneNumLayout;

    private TextView titleView;
    private ImageView logoView;
    private int logoRes;
    /**
     * Set from the trimmed field text by the click or IME handler and possibly replaced by
     * validatePhone. requestPhoneCode and the SMS result action then read it.
     */
    private String phoneNumber;
    /**
     * Token from the last successful code request. It is stored in LoginInfoManager under the
     * logTag key, and initViewState reloads it from there when this instance holds none.
     */
    private String cachedToken = "";
    private RequestLoadingView loadingView;
    private String logTag = "PhoneDynamicLoginFragment";
    /**
     * Measured after first layout by the runnable posted in onCreateView. It stays 0 until then,
     * and applyKeyboardStatus subtracts from it.
     */
    private int infoContainerHeight = 0;
    private Animation shakeAnimation;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the shake animation that validatePhone plays on bad input.
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.loginsdk_shake);

    }

    @Override
    public boolean onBack() {
        // Back takes the same close path as the title's left button. Returning true reports the
        // back press as handled.
        exitPage();
        return true;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Code request path: log, check the network, hide the keyboard, then validate. The trimmed
        // text is stored in phoneNumber before validatePhone runs, because validatePhone may
        // overwrite it.
        if (v.getId() == R.id.getVerifyCodeBtn) {
            LoginActionLog.writeClientLog(getActivity(), "loginmobile", "getcode", LoginSettings.appKey);
            if (!NetworkUtils.isNetworkAvailable()) {
                AppToastUtils.show(R.string.net_unavailable_exception_msg);
                return;
            }
            DeviceUtils.hideSoftInputFromWindow(getActivity(), v.getWindowToken());
            String phone = phoneEdit.getText().toString().trim();
            phoneNumber = phone;
            // This report carries the number as entered, even if it then fails validation.
            ReportBuilder.create(10099L).addParam(phoneNumber).send();
            if (!validatePhone(phoneNumber)) {
                return;
            }
            requestPhoneCode();
        } else if (v.getId() == R.id.phoneEdt) {
            ReportManager.report(10098L);
            phoneEdit.requestFocus();
            DeviceUtils.showSoftInput(getActivity(), phoneEdit);
        } else if (v.getId() == R.id.title_left_btn) {
            exitPage();
        } else if (v.getId() == R.id.title_right_btn) {
            BottomMoreHelper.showMoreDialog(getActivity(), request);
        } else if (v.getId() == R.id.accountLogin) {
            // Dispatches an account-login request that carries this page's params, then hides the
            // keyboard.
            ReportManager.report(100100L);
            LoginActionLog.writeClientLog(getActivity(), "loginmobile", "account", LoginSettings.appKey);
            openAccountLogin();
            DeviceUtils.hideSoftInputFromWindow(getActivity(), v.getWindowToken());
        }

        // A second, separate chain. Its view ids differ from those above, so a click reaches at
        // most one branch overall. Each social icon passes its own operate code (11, 24 or 25) to
        // loginByThird, which may wait on the agreement dialog.
        if (v.getId() == R.id.wx_login_img) {
            ReportManager.report(10101L);
            LoginActionLog.writeClientLog(getActivity(), "login", "wechat", LoginSettings.appKey);
            loginByThird(11);
        } else if (v.getId() == R.id.qq_login_img) {
            ReportManager.report(10102L);
            LoginActionLog.writeClientLog(getActivity(), "login", "qq", LoginSettings.appKey);
            loginByThird(24);
        } else if (v.getId() == R.id.sina_login_img) {
            ReportManager.report(10103L);
            LoginActionLog.writeClientLog(getActivity(), "login", "sina", LoginSettings.appKey);
            loginByThird(25);
        } else if (v.getId() == R.id.biometric_login) {
            // Operate code 44 with the current params. Unlike the social entries, this is not
            // gated by the protocol check.
            Request biometricRequest = (new Request.Builder()).setOperate(44).setExtra(request.getParams()).create();
            LoginResultDispatcher.dispatchRequest(getContext(), biometricRequest);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(savedInstanceState);

        Intent intentStart = getActivity().getIntent();
        // Later code calls request.getParams() without a null check, so the parsed request must
        // carry params.
        request = LoginResultDispatcher.parseRequest(intentStart);

        codeSenderPresenter = new PhoneCodeSenderPresenter(getActivity());
        loginPresenter = new PhoneLoginPresenter(getActivity());
        loginPresenter.attach(this);

        Bundle bundle = getArguments();
        // Arguments take priority over the request's params. Several flags below are still read
        // from request.getParams(), whichever bundle was chosen.
        if (bundle == null) {
            bundle = request.getParams();
        }
        if (bundle != null) {
            logoRes = bundle.getInt("com.dortefen:loginsdk:logo_res");
            isCloseEnabled = bundle.getBoolean("com.dortefen:loginsdk:is_close_enable", false);
            isRegisterEnabled = bundle.getBoolean("com.dortefen:loginsdk:is_login_register_enable");
            // The social entrance is shown only when the request flag equals 1 and
            // LoginSettings.isLogEnabled() is also true.
            isSocialEntranceEnabled = request.getParams().getInt("com.dortefen:loginsdk:is_social_entrance_enable") == 1 && LoginSettings.isLogEnabled();
            businessPhone = bundle.getString("com.dortefen:loginsdk:business_with_phone_number");

            isAccountLoginSwitchEnabled = request.getParams().getBoolean("com.dortefen:loginsdk:is_account_login_switch_enable", false);
            // When is_need_clear_remember is true, the remembered name replaces any number given
            // in business_with_phone_number.
            if (request.getParams().getBoolean("com.dortefen:loginsdk:is_need_clear_remember", false)) {
                businessPhone = request.getParams().getString("com.dortefen:loginsdk:login_remember_name");
            }
            isBiometricLoginEnabled = request.getParams().getInt("com.dortefen:loginsdk:is_show_biometric_login", 0) == 1;
        }

        // Sent even when no bundle was found, in which case businessPhone is still null.
        ReportBuilder.create(10097L).addParam(businessPhone).send();
        // Given the bundle chosen above, which may be null.
        ProtocolDialogManager.getInstance().show(getActivity(), bundle, LoginProtocolController.LOGIN_TIPS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loginsdk_phone_dynamic_login_view, container, false);
        LoginActionLog.writeClientLog(getActivity(), "loginmobile", "pageshow", LoginSettings.appKey);
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.loginsdk_shake);


        // Must run before initViewState, which reads titleRightBtn and titleView's neighbours.
        initTitleBar(view);

        logoView = (ImageView) view.findViewById(R.id.login_sdk_logo);

        codeSendMethodView = (TextView) view.findViewById(R.id.codeSendMethod);
        // The hint text and the button label below come from AppConfig, not from the layout.
        codeSendMethodView.setText(AppConfig.getString("verifyCodeTip"));
        getCodeButton = (Button) view.findViewById(R.id.getVerifyCodeBtn);
        accountLoginLink = (TextView) view.findViewById(R.id.accountLogin);
        phoneEdit = view.findViewById(R.id.phoneEdt);
        phoneEdit.setOnClickListener(this);
        // IME Done repeats the button's code request without its report and log calls. Every
        // branch returns false, so the action is never marked as consumed.
        phoneEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        AppToastUtils.show(R.string.net_unavailable_exception_msg);
                        return false;
                    }
                    DeviceUtils.hideSoftInputFromWindow(getActivity(), v.getWindowToken());
                    phoneNumber = phoneEdit.getText().toString().trim();
                    if (!validatePhone(phoneNumber)) {
                        return false;
                    }
                    requestPhoneCode();
                    return false;
                }
                return false;
            }
        });
        // Same view id as accountLoginLink, so both fields point to one link. initViewState
        // changes its text and visibility through this name.
        passwordLoginEntry = (TextView) view.findViewById(R.id.accountLogin);
        qqLoginImg = (RecycleImageView) view.findViewById(R.id.qq_login_img);
        sinaLoginImg = (RecycleImageView) view.findViewById(R.id.sina_login_img);
        wxLoginImg = (RecycleImageView) view.findViewById(R.id.wx_login_img);
        thirdPanel = view.findViewById(R.id.thrid_pannel);
        infoContainer = (LinearLayout) view.findViewById(R.id.infoContainer);

        getCodeButton.setOnClickListener(this);

        getCodeButton.setText(AppConfig.getString("MobileCodeLoginBtn"));

        qqLoginImg.setOnClickListener(this);
        sinaLoginImg.setOnClickListener(this);
        wxLoginImg.setOnClickListener(this);

        accountLoginLink.setOnClickListener(this);
        biometricSeparator = view.findViewById(R.id.biometric_seperator_line);
        biometricLoginText = (TextView) view.findViewById(R.id.biometric_login);
        biometricLoginText.setOnClickListener(this);

        // Attaches codeSenderPresenter and registers the SMS result action before any request can
        // be sent from this view.
        initSmsCallback();
        loadingView = (RequestLoadingView) view.findViewById(R.id.request_loading);
        loadingView.setOnButClickListener(null);
        phoneNumLayout = (LinearLayout) view.findViewById(R.id.phone_num_layout);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) phoneNumLayout.getLayoutParams();

        TextView textView = view.findViewById(R.id.loginsdk_protocol);
        // The compact protocol text is built from the request params and not from the arguments.
        new LoginProtocolController().parseCompact(request.getParams(), textView, LoginProtocolController.LOGIN_TIPS);

        // initViewState may prefill the field with setText. The watcher is added afterwards, so
        // initViewState ends with its own updateGetCodeButton call to set the initial button
        // state.
        initViewState();
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateGetCodeButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        phoneEdit.setClearClickListener(new LoginAutoClearEditView.OnClickClearListener() {
            @Override
            public void onClick(String value) {
                // Reports the text that was in the field when the clear control was tapped.
                ReportBuilder.create(10106L).addParam(value).send();
            }
        });

        initKeyboardProtocol();
        // Posting defers the read until the container has been laid out; an immediate getHeight()
        // here would return 0.
        infoContainer.post(new Runnable() {
            @Override
            public void run() {
                infoContainerHeight = infoContainer.getHeight();
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
        // keyboardProtocolController is released only here, not in onDestroyView.
        if (loginPresenter != null) {
            loginPresenter.detach();
        }
        if (codeSenderPresenter != null) {
            codeSenderPresenter.detach();
        }
        if (keyboardProtocolController != null) {
            keyboardProtocolController.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (codeSenderPresenter != null) {
            codeSenderPresenter.detach();
        }
        if (loginPresenter != null) {
            loginPresenter.detach();
        }
    }

    @Override
    public void onLoadFinished() {
        // The null check covers calls made before onCreateView has found the loading view.
        if (loadingView != null) {
            loadingView.stateToNormal();
        }
    }

    @Override
    public void onLoading() {
        if (loadingView != null) {
            loadingView.stateToLoading();
        }
    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
        // Re-lays out the protocol area each time the page returns to the foreground.
        refreshKeyboardProtocol();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, because the prefetch path calls onLoading and reads the
        // request.
        checkGatewayPrefetch();
    }

    private void initKeyboardProtocol() {
        // Built from getArguments() directly, without onCreate's fallback to the request params.
        keyboardProtocolController = new FollowKeyboardProtocolController(getActivity(), getArguments(), LoginProtocolController.LOGIN_TIPS);
        keyboardProtocolController.setStatusListener(new FollowKeyboardProtocolController.KeyboardStatusListener() {
            @Override
            public void onKeyboardStatusChanged(FollowKeyboardProtocolController.KeyboardStatus status, int keyboardHeight) {
                applyKeyboardStatus(status, keyboardHeight);
            }
        });
        // The toast shows once: the sync flag is cleared straight after, so later pages skip it
        // until something sets the flag again.
        if (LoginSettings.isServiceReady() && LoginSettings.isSyncEnabled()) {
            AppToastUtils.show(R.string.loginsdk_login_page_toast);
            LoginSettings.setSyncEnabled(false);
        }
    }

    private void initViewState() {
        // A remembered phone is set first, and a valid businessPhone then overwrites it. Each time
        // the cursor is placed after the last character.
        if (!TextUtils.isEmpty(LoginPrefs.getRememberUserPhone())) {
            phoneEdit.setText(LoginPrefs.getRememberUserPhone());
            phoneEdit.setSelection(phoneEdit.getText().length());
        }
        if (!TextUtils.isEmpty(businessPhone) && UserUtils.isMobileNum(businessPhone)) {
            phoneEdit.setText(businessPhone);
            phoneEdit.setSelection(businessPhone.length());
        }
        // Loads the stored token only when none is held, so a token from a code request in this
        // instance is kept.
        if (TextUtils.isEmpty(cachedToken)) {
            cachedToken = LoginInfoManager.getInstance().getLoginValue(logTag);
        }

        logoView.setImageResource(logoRes);
        if (!isRegisterEnabled) {
            titleRightBtn.setVisibility(View.INVISIBLE);
        }
        // Each social icon is hidden when its client is not injected. The whole panel is hidden
        // when the entrance flag is off, whatever the icons' state.
        if (!QQAuthClient.isInject()) {
            qqLoginImg.setVisibility(View.GONE);
        }
        if (!WXAuth.isInject()) {
            wxLoginImg.setVisibility(View.GONE);
        }
        if (!WeiboSignInAuth.isInject()) {
            sinaLoginImg.setVisibility(View.GONE);
        }
        if (!isSocialEntranceEnabled)
            thirdPanel.setVisibility(View.GONE);
        if (!isAccountLoginSwitchEnabled)
            passwordLoginEntry.setVisibility(View.GONE);

        // The biometric entry needs all three conditions: the request flag, a count above zero in
        // LoginPrefs, and device support. In that case the account link is relabelled to password
        // login.
        if (isBiometricLoginEnabled && LoginPrefs.getOpenBiometricCount() > 0 && BiometricPresenter.Companion.isCanDoBiometric()) {
            passwordLoginEntry.setText("密码登录");
            try {
                // Only the first returned user is used. Type 2 switches the label to face ID; any
                // other type keeps fingerprint. An empty or null list leaves the label unchanged.
                DataCoreCenter.getInstance().queryBiometricUsers(1, false, 1, new ICallback<List<UserBiometricBean>>() {
                    @Override
                    public void call(List<UserBiometricBean> userBiometricBeans) {
                        if (userBiometricBeans != null && userBiometricBeans.size() > 0) {
                            UserBiometricBean biometricBean = userBiometricBeans.get(0);
                            if (null != biometricBean) {
                                String content = "指纹登录";
                                if (biometricBean.getBiometricType() == 2) {
                                    content = "面容ID登录";
                                }
                                biometricLoginText.setText(content);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // If the query throws, the error is printed and the biometric entry stays visible
                // with whatever text it already has.
                e.printStackTrace();
            }
        } else {
            biometricSeparator.setVisibility(View.GONE);
            biometricLoginText.setVisibility(View.GONE);
        }
        // Sets the button state for any number prefilled above.
        updateGetCodeButton();
    }

    private void exitPage() {
        // Logs the close, lets loginPresenter run its exit handling, and then finishes the
        // activity unless it is already finishing.
        ReportManager.report(10104L);
        LoginActionLog.writeClientLog(getActivity(), "loginmobile", "close", LoginSettings.appKey);
        if (null != loginPresenter) {
            loginPresenter.onExit();
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    private void initSmsCallback() {
        codeSenderPresenter.attach(this);

        // The pair's first value is the success flag and its second is the VerifyMsgBean. Success
        // needs both a true flag and a non-null bean. The new token is then cached and the verify
        // page opens with the bean's settings and the current request.
        codeSenderPresenter.addSMSCodeSentAction(new UIAction<Pair<Boolean, VerifyMsgBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, VerifyMsgBean> result) {
                // Drops results that arrive after the activity is gone or closing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                onLoadFinished();
                if (result.first && result.second != null) {
                    VerifyMsgBean msgResult = (VerifyMsgBean) result.second;
                    cachedToken = msgResult.getTokenCode();
                    LoginInfoManager.getInstance().setLoginValue(logTag, cachedToken);
                    VerifyCodeActivity.launch(getContext(), phoneNumber, msgResult.getSmsCodeType(),
                            msgResult.getTokenCode(), msgResult.getLabel(),
                            msgResult.getCountdownTime(), msgResult.isVoice(),
                            msgResult.getSmsCodeLength(), request);
                } else {
                    // On failure the bean's message is shown when there is one; otherwise a
                    // generic network string is shown.
                    AppToastUtils.show(result.second != null ? ((VerifyMsgBean) result.second).getMsg() : getString(R.string.network_login_unuseable));
                }
            }
        });
    }

    private void refreshKeyboardProtocol() {
        if (keyboardProtocolController != null) {
            keyboardProtocolController.refreshLayout();
            // Sets the checked state to its current value, so the controller applies it again
            // after the page resumes.
            keyboardProtocolController.setProtocolChecked(keyboardProtocolController.isProtocolChecked());
        }
    }

    private void requestPhoneCode() {
        // If the agreement dialog is shown, the request waits in the runnable and runs only on
        // confirm; otherwise it runs at once. The three steps in both copies must stay the same.
        if (checkProtocolBeforeAction(new Runnable() {
            @Override
            public void run() {
                onLoading();
                PrivacyDialogAbility.checkPrivacyDialog(true, "phonecode");
                codeSenderPresenter.requestPhoneCode(phoneNumber, "0");
            }
        })) {
            return;
        }
        // Shows the spinner before the request; the SMS result action clears it through
        // onLoadFinished.
        onLoading();
        PrivacyDialogAbility.checkPrivacyDialog(true, "phonecode");
        codeSenderPresenter.requestPhoneCode(phoneNumber, "0");
    }

    private void openAccountLogin() {
        // Operate code 35, with this page's params passed on as extras.
        Request accountLoginRequest = (new Request.Builder()).setOperate(35).setExtra(request.getParams()).create();
        LoginResultDispatcher.dispatchRequest(getContext(), accountLoginRequest);
    }

    private void openRegister() {
        // Operate code 2. It is reachable only from the register button set up in
        // initTitleRightButton.
        Request registerRequest = (new Request.Builder()).setOperate(2).setExtra(request.getParams()).create();
        LoginResultDispatcher.dispatchRequest(getContext(), registerRequest);
    }

    private void checkGatewayPrefetch() {
        // The prefetch needs both a network and GatewayManager.isIdle(); if either fails, nothing
        // is shown or dispatched.
        if (NetworkUtils.isNetworkAvailable() && GatewayManager.getInstance().isIdle()) {
            // This spinner stays up until the callback calls onLoadFinished.
            onLoading();
            GatewayManager.getInstance().prefetchPhone(new LoginClient.IGatewayCallBack() {
                @Override
                public void onGatewayCallBack(GatewayInfoBean bean) {
                    // The callback may arrive after the page is closed, so no page is opened then.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    onLoadFinished();
                    // A gateway request with operate code 33 is dispatched only when the bean's
                    // code is 0 and GatewayManager.isGatewayAvailable() also holds; otherwise the
                    // user stays on this page.
                    if (bean != null && bean.getCode() == 0) {
                        if (GatewayManager.isGatewayAvailable()) {
                            Request gatewayRequest = (new Request.Builder()).setOperate(33).setExtra(request.getParams()).create();
                            LoginResultDispatcher.dispatchRequest(getContext(), gatewayRequest);
                        }
                    }
                }
            });
        }
    }

    private void applyKeyboardStatus(FollowKeyboardProtocolController.KeyboardStatus status, int keyboardHeight) {
        // Fresh LayoutParams replace the row's params on every keyboard change, so only the top
        // margin computed here carries over.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int topMargin;
        if (status == FollowKeyboardProtocolController.KeyboardStatus.SHOW) {
            // With the keyboard up, the logo hides, the title shows, and the phone row is centred
            // in the space left over.
            logoView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            int statusBar = DeviceUtils.getStatusBarHeight(getActivity());
            int navBar = DeviceUtils.getNavigationBarHeight(getActivity());
            int titleHeight = DimenUtils.dpToPx(getActivity(), 42.0F);
            int protocolHeight = DimenUtils.dpToPx(getActivity(), 44.0F);
            int viewHeight = infoContainerHeight - DimenUtils.dpToPx(getActivity(), 90.0F);
            // Example at 3 px per dp: screen 2000, keyboard 600, status bar 60, navigation bar
            // 100, title 126, protocol 132, container 900 minus 270 gives 630. The remainder is
            // 2000-600-60-100-126-132-630 = 352, which is above 200, so the margin is 176. With an
            // 800 keyboard the remainder is 152 and the margin is 0.
            int remainHeight = DeviceUtils.getScreenHeight(getActivity()) - keyboardHeight - statusBar - navBar - titleHeight - protocolHeight - viewHeight;
            topMargin = remainHeight > 200 ? remainHeight / 2 : 0;
        } else {
            // With the keyboard hidden, the row returns to a fixed 90dp top margin below the
            // visible logo.
            topMargin = DimenUtils.dpToPx(getContext(), 90.0F);
            logoView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.INVISIBLE);
        }
        linearParams.setMargins(0, topMargin, 0, 0);
        phoneNumLayout.setLayoutParams(linearParams);
    }

    private void loginByThird(final int type) {
        // Gated the same way as requestPhoneCode: the social login starts at once when no dialog
        // is needed, or later from the dialog's confirm.
        if (checkProtocolBeforeAction(new Runnable() {
            @Override
            public void run() {
                startThirdLogin(type);
            }
        })) {
            return;
        }
        startThirdLogin(type);
    }

    private void initTitleBar(View root) {
        ImageButton leftBtn = (ImageButton) root.findViewById(R.id.title_left_btn);
        leftBtn.setOnClickListener(this);
        titleView = (TextView) root.findViewById(R.id.title);
        // The title starts visible with fixed text; applyKeyboardStatus later toggles it against
        // the logo.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("登录");
        titleRightBtn = (Button) root.findViewById(R.id.title_right_btn);

        initTitleRightButton();
    }

    private void updateGetCodeButton() {
        // Counts characters, not digits, so any 11 characters enable the button, for example a
        // masked number. validatePhone makes the real check on click.
        if (phoneEdit.getText().length() == 11) {
            getCodeButton.setClickable(true);
            getCodeButton.setEnabled(true);
        } else {
            getCodeButton.setClickable(false);
            getCodeButton.setEnabled(false);
        }
    }

    /**
     * Called when a social login ends. A message is toasted only when isCallBack is false and the
     * activity is still open; the spinner is cleared in every case.
     */
    private IThirdLoginCallback thirdLoginCallback = new IThirdLoginCallback() {
        @Override
        public void onFinish(boolean isCallBack, String msg) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (!isCallBack) {
                    AppToastUtils.show(msg);
                }
            }
            onLoadFinished();
        }
    };

    private void startThirdLogin(int type) {
        // The network check also covers a run deferred from the agreement dialog.
        if (!NetworkUtils.isNetworkAvailable()) {
            AppToastUtils.show(R.string.net_unavailable_exception_msg);
            return;
        }
        PrivacyDialogAbility.checkPrivacyDialog(true, "phonecode");
        // This request carries only the operate code, not this page's params.
        Request thirdlog = (new Request.Builder()).setOperate(type).create();
        // Uses the wait text; thirdLoginCallback clears it through onLoadFinished.
        loadingView.stateToLoading(getString(R.string.login_wait_alert));
        ThirdManager.getInstance().handleThirdRequest(thirdlog, thirdLoginCallback);
    }

    private boolean isPendingDialog = false;

    private boolean validatePhone(String phone) {
        // Returns true when the number can be used. Input containing '*' is treated as masked:
        // phoneNumber is replaced by LoginPrefs.getUserPhone() and no format check is made. Empty
        // input, or input that fails UserUtils.isMobileNum, focuses the field, shakes it, shows a
        // toast and returns false. Example: '138' fails the format check, while '138****0000'
        // passes and the stored phone is used.
        String errorMessage = null;
        if (phone.contains("*")) {
            phoneNumber = LoginPrefs.getUserPhone();
        } else if (TextUtils.isEmpty(phone)) {
            errorMessage = "请输入手机号";
        } else if (!UserUtils.isMobileNum(phone)) {
            errorMessage = "请输入正确的手机号";
        }

        if (errorMessage != null) {
            phoneEdit.requestFocus();
            phoneEdit.startAnimation(shakeAnimation);
            AppToastUtils.show(errorMessage);
            return false;
        }
        return true;
    }

    public void initTitleRightButton() {
        // There are four cases. No URL with register on shows a register button; no URL with
        // register off hides the button; a URL with register on shows more, opening the bottom
        // dialog; a URL with register off shows help, opening the URL.
        final String helperUrl = AppConfig.getString("helper_center_url");
        if (TextUtils.isEmpty(helperUrl)) {
            if (isRegisterEnabled) {
                titleRightBtn.setText(R.string.register_text);
                titleRightBtn.setVisibility(View.VISIBLE);
                titleRightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        openRegister();
                    }
                });
            } else {
                titleRightBtn.setVisibility(View.INVISIBLE);
            }
        } else {
            if (isRegisterEnabled) {
                titleRightBtn.setText(R.string.more_text);
                titleRightBtn.setVisibility(View.VISIBLE);
                titleRightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        BottomMoreHelper.showMoreDialog(getActivity(), request);
                    }
                });
            } else {
                titleRightBtn.setText(R.string.help_text);
                titleRightBtn.setVisibility(View.VISIBLE);
                titleRightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        BottomMoreHelper.helperCenterPage(getActivity(), helperUrl);
                    }
                });
            }
        }
    }

    /**
     * Shows the agreement dialog when the protocol has not been accepted yet; the action runs after confirmation.
     */
    private boolean checkProtocolBeforeAction(Runnable runnable) {
        // Returns true when the dialog was shown, and the caller must then not run the action
        // itself. The dialog needs an initialized controller whose protocol is unchecked;
        // otherwise the method returns false and the caller runs the action at once.
        if (keyboardProtocolController != null && keyboardProtocolController.isInitialized() && !keyboardProtocolController.isProtocolChecked()) {
            AgreementDialog dialog = new AgreementDialog(getActivity(), new Bundle(), LoginProtocolController.LOGIN_TIPS,
                    new AgreementDialog.AgreementDialogListener() {
                        @Override
                        public void cancel() {
                            // Cancel only records the refusal; the held action is dropped.
                            PrivacyDialogAbility.refusePrivacyDialog(true, "phonecode");
                        }

                        @Override
                        public void confirm() {
                            // The protocol is marked checked on confirm, but the action runs only
                            // if AgreementDialog.agreementChecked is also true.
                            keyboardProtocolController.setProtocolChecked(true);
                            if (runnable != null && AgreementDialog.agreementChecked) {
                                runnable.run();
                                PrivacyDialogAbility.agreePrivacyDialog(true, "phonecode");
                            }
                        }
                    });
            dialog.show();
            // The dialog's display is reported once it is shown.
            PrivacyDialogAbility.showPrivacyDialog(true, "phonecode");
            return true;
        }
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each of these lifecycle hooks reports to WmdaAgent, then hands off to the Fragment
        // superclass.
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

}
