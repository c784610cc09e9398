/*
 * Runs an account-and-password login page. onCreate reads the page options from the request in the
 * launching intent and attaches an AccountLoginPresenter, onCreateView builds and wires the form,
 * and onViewCreated creates the keyboard protocol controller. The password submit and third-party
 * icon clicks first pass through checkPrivacy, which can hold the action back behind an agreement
 * dialog. A password login result comes back through the action registered in
 * registerLoginResponseAction. Several other entrances leave the page by dispatching a Request
 * whose operate code is paired with the request's params.
 */
package com.dortefen.loginsdk.activity.account;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.activity.IPageAction;
import com.dortefen.loginsdk.activity.UserUtils;
import com.dortefen.loginsdk.biometric.BiometricPresenter;
import com.dortefen.loginsdk.config.AppConfig;
import com.dortefen.loginsdk.datacenter.DataCoreCenter;
import com.dortefen.loginsdk.datacenter.dao.user.HistoryAccount;
import com.dortefen.loginsdk.datacenter.history.store.AccountHistoryStore;
import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.database.dao.biometric.UserBiometricBean;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.internal.gateway.GatewayManager;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.AccountLoginPresenter;
import com.dortefen.loginsdk.model.GatewayInfoBean;
import com.dortefen.loginsdk.model.LoginSDKBeanParser;
import com.dortefen.loginsdk.model.PassportCommonBean;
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
import com.dortefen.loginsdk.utils.FollowKeyboardProtocolController;
import com.dortefen.loginsdk.utils.LoginProtocolController;
import com.dortefen.loginsdk.utils.NetworkUtils;
import com.dortefen.loginsdk.utils.ProtocolDialogManager;
import com.dortefen.loginsdk.utils.AppToastUtils;
import com.dortefen.loginsdk.views.AccountListAdapter;
import com.dortefen.loginsdk.views.AgreementDialog;
import com.dortefen.loginsdk.views.LoginAutoClearEditView;
import com.dortefen.loginsdk.views.base.BottomMoreHelper;
import com.dortefen.loginsdk.views.base.RecycleImageView;
import com.dortefen.loginsdk.views.base.RequestLoadingView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class LoginNewFragment extends Fragment implements OnBackListener, View.OnClickListener, IPageAction, AccountListAdapter.AccountListListener {

    /**
     * Set from LoginResultDispatcher.handleLoginSuccess after a successful login, so that
     * onDestroy can cancel it if the fragment is destroyed first.
     */
    CountDownTimer biometricTimer;
    /**
     * The fields from specialTip through showBiometricLogin are assigned only in onCreate, from
     * the request params. With no request or no params they keep their defaults of null, 0 and
     * false, which hides the matching entrances in updateLoginViews and setupRightButton.
     */
    private String specialTip;
    private Request request;
    private int logoRes;
    private boolean registerEnabled;
    private boolean loginEnabled;
    private boolean forgetPwdEnabled;
    private boolean socialEntranceEnabled;
    /**
     * When true, fillRememberedAccount uses rememberedName in place of the newest history account,
     * even when rememberedName is null or empty.
     */
    private boolean needClearRemember;
    private boolean showBiometricLogin;
    private RequestLoadingView loadingView;
    private ListView userListView;
    private Animation shakeAnimation;
    private AccountLoginPresenter presenter;
    /**
     * username and password hold the trimmed field values that doLogin captured at submit time,
     * not the live text.
     */
    private String rememberedName;
    private String username;
    private String password;
    private String logTag = "LoginnewFragment";
    /**
     * Filled by the loadHistoryAccounts callback. Index 0 is used as the default name, and
     * onAccountRemoved uses the adapter's position as an index into this list.
     */
    private ArrayList<HistoryAccount> historyAccounts;
    private AccountListAdapter userListAdapter;
    /**
     * Created in onViewCreated and released in onDestroyView. Its users null-check it because it
     * is absent outside that window.
     */
    private FollowKeyboardProtocolController keyboardController;
    private boolean pendingFlag = false;

    private TextView titleView;
    private ImageView logoView;
    private CheckBox passwordToggle;
    private CheckBox userListToggle;
    private TextView phoneLoginView;
    private TextView biometricLoginView;
    private View biometricSeparatorLine;
    private RecycleImageView wxLoginIcon;
    private RecycleImageView qqLoginIcon;
    private RecycleImageView sinaLoginIcon;
    private View thirdPanelView;
    private View verticalSeparatorLine;
    private Button loginButton;
    private TextView forgetPasswordView;
    private TextView specialTipView;
    private Button rightButton;

    private LoginAutoClearEditView usernameEdit;
    private LoginAutoClearEditView passwordEdit;

    /**
     * Shared by every third-party login that doThirdLogin starts. The failure message is toasted
     * only while the activity is alive and not finishing. The loading view is reset on every
     * callback, on success and failure alike.
     */
    private IThirdLoginCallback thirdLoginCallback = new IThirdLoginCallback() {
        @Override
        public void onFinish(boolean success, String message) {
            if (LoginNewFragment.this.getActivity() != null && !LoginNewFragment.this.getActivity().isFinishing()) {
                if (!success) {
                    AppToastUtils.show(message);
                }
            }
            LoginNewFragment.this.onLoadFinished();
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loaded once the activity exists. validateUsername plays it on the username field when
        // validation fails.
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.loginsdk_shake);
    }

    @Override
    public boolean onBack() {
        // Returning true marks the back press as handled, and exitPage finishes the activity
        // itself.
        exitPage();
        return true;
    }

    @Override
    public void onClick(View v) {
        // The view click is reported to WmdaAgent before the dispatch by id. Each branch returns,
        // so only one action runs per click.
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.wx_login_icon) {
            // The wx, qq and sina icons pass operate codes 11, 24 and 25 to onThirdLoginClick, so
            // the privacy check runs before doThirdLogin.
            reportEvent(10121L);
            LoginActionLog.writeClientLog(getActivity(), "login", "wechat", LoginSettings.appKey);
            onThirdLoginClick(11);
            return;
        } else if (id == R.id.qq_login_icon) {
            reportEvent(10122L);
            LoginActionLog.writeClientLog(getActivity(), "login", "qq", LoginSettings.appKey);
            onThirdLoginClick(24);
            return;
        } else if (id == R.id.sina_login_icon) {
            reportEvent(10123L);
            LoginActionLog.writeClientLog(getActivity(), "login", "sina", LoginSettings.appKey);
            onThirdLoginClick(25);
            return;
        } else if (id == R.id.title_left_btn) {
            exitPage();
            return;
        } else if (id == R.id.title_right_btn) {
            BottomMoreHelper.showMoreDialog(this.getActivity(), request);
            return;
        } else if (id == R.id.login_login_button) {
            // The trimmed username is reported before submitting, so it is recorded even when
            // onLoginSubmit holds the login back behind the agreement dialog.
            reportInput(10118L);
            onLoginSubmit(v);
            return;
        } else if (id == R.id.forget_password) {
            onForgetPassword();
            return;
        } else if (id == R.id.phone_number_login) {
            reportInput(10120L);
            // When the gateway is available, operate 33 is dispatched with the page's params in
            // place of the plain phone login that goPhoneLogin builds. Both paths read
            // request.getParams(), so request is expected to be non-null here.
            if (GatewayManager.isGatewayAvailable()) {
                Request build = new Request.Builder()
                        .setOperate(33)
                        .setExtra(request.getParams())
                        .create();
                LoginResultDispatcher.dispatch(getContext(), build);

            } else {
                goPhoneLogin();
            }
            return;
        } else if (id == R.id.biometric_login) {
            // Operate 44 carries the page's params. This view is clickable only when
            // updateLoginViews left it visible.
            Request build = new Request.Builder()
                    .setOperate(44)
                    .setExtra(request.getParams())
                    .create();
            LoginResultDispatcher.dispatch(getContext(), build);
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment-created hook is reported to WmdaAgent before super.onCreate.
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(savedInstanceState);
        // Every page option is read before the presenter exists. The result action is registered
        // immediately after attach, so it is in place before the form built in onCreateView can
        // submit anything.
        request = LoginResultDispatcher.parseRequest(getActivity().getIntent());
        if (request != null && request.getParams() != null) {
            logoRes = request.getParams().getInt("com.dortefen:loginsdk:logo_res");
            registerEnabled = request.getParams().getBoolean("com.dortefen:loginsdk:is_login_register_enable");
            loginEnabled = request.getParams().getBoolean("com.dortefen:loginsdk:is_login_login_enable");
            forgetPwdEnabled = request.getParams().getBoolean("com.dortefen:loginsdk:is_login_forget_pwd_enable");
            // Both the int flag must equal 1 and LoginSettings.isLogEnabled() must be true. For
            // example, a flag of 1 with logging disabled still hides the third-party panel.
            socialEntranceEnabled = request.getParams().getInt("com.dortefen:loginsdk:is_social_entrance_enable") == 1 && LoginSettings.isLogEnabled();
            needClearRemember = request.getParams().getBoolean("com.dortefen:loginsdk:is_need_clear_remember");
            this.rememberedName = request.getParams().getString("com.dortefen:loginsdk:login_remember_name");
            showBiometricLogin = request.getParams().getInt("com.dortefen:loginsdk:is_show_biometric_login") == 1;
            this.specialTip = request.getParams().getString("com.dortefen:loginsdk:special_tip");
        }
        presenter = new AccountLoginPresenter(getActivity());
        presenter.attach(this);
        registerLoginResponseAction();
        // The protocol dialog manager receives the fragment arguments, not the request params.
        ProtocolDialogManager.getInstance().show(getActivity(), getArguments(), LoginProtocolController.LOGIN_TIPS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.loginsdk_account_newlogin_view, container, false);
        LoginActionLog.writeClientLog(getActivity(), "login", "show", LoginSettings.appKey);
        // Opening the page is logged and reported each time the view is created, before any
        // listener is wired.
        reportEvent(10117L);
        ((ImageButton) root.findViewById(R.id.title_left_btn)).setOnClickListener(this);
        titleView = root.findViewById(R.id.title);
        // The title starts hidden. The keyboard listener in initKeyboardController swaps it with
        // the logo while the keyboard is shown.
        titleView.setVisibility(View.GONE);
        titleView.setText(R.string.login_user_title);

        rightButton = root.findViewById(R.id.title_right_btn);
        // setupRightButton reads registerEnabled, so it depends on onCreate having run first.
        setupRightButton();

        loginButton = root.findViewById(R.id.login_login_button);
        loginButton.setText(AppConfig.getString("UserNameLoginBtn"));

        logoView = root.findViewById(R.id.login_sdk_logo);
        specialTipView = root.findViewById(R.id.specialTip);
        // The tip is shown only for a non-empty string. Both null and "" hide the view.
        if (!TextUtils.isEmpty(specialTip)) {
            specialTipView.setText(specialTip);
            specialTipView.setVisibility(View.VISIBLE);
        } else {
            specialTipView.setVisibility(View.GONE);
        }

        forgetPasswordView = root.findViewById(R.id.forget_password);

        phoneLoginView = root.findViewById(R.id.phone_number_login);
        phoneLoginView.setOnClickListener(this);

        biometricLoginView = root.findViewById(R.id.biometric_login);
        biometricLoginView.setOnClickListener(this);

        wxLoginIcon = root.findViewById(R.id.wx_login_icon);
        wxLoginIcon.setOnClickListener(this);
        qqLoginIcon = root.findViewById(R.id.qq_login_icon);
        qqLoginIcon.setOnClickListener(this);
        sinaLoginIcon = root.findViewById(R.id.sina_login_icon);
        sinaLoginIcon.setOnClickListener(this);

        thirdPanelView = root.findViewById(R.id.thrid_pannel);

        loginButton.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        usernameEdit = root.findViewById(R.id.login_username);
        passwordEdit = root.findViewById(R.id.login_password);
        usernameEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WmdaAgent.onViewClick(v);
                reportEvent(10128L);
            }
        });

        // Clearing the username collapses the account dropdown and unchecks its toggle, which
        // keeps the two in step.
        usernameEdit.setClearClickListener(new LoginAutoClearEditView.OnClickClearListener() {
            @Override
            public void onClick(String originText) {
                userListView.setVisibility(View.GONE);
                userListToggle.setChecked(false);
            }
        });

        passwordEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WmdaAgent.onViewClick(v);
                reportEvent(10128L);

                // Tapping the password field also closes the dropdown so it does not cover the
                // field.
                userListView.setVisibility(View.GONE);
                userListToggle.setChecked(false);
            }
        });

        passwordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME done action submits through the same privacy-checked path as the login
                // button. Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onLoginSubmit(v);
                }
                return false;
            }
        });
        passwordToggle = root.findViewById(R.id.login_pass_toggle);
        passwordToggle.setChecked(false);
        // Checked shows the password as plain text through HideReturnsTransformationMethod, and
        // unchecked masks it again. Each change is logged, and the cursor is then put back at the
        // end of the text.
        passwordToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                TransformationMethod method;
                if (isChecked) {
                    reportEvent(10127L);
                    method = HideReturnsTransformationMethod
                            .getInstance();
                    passwordEdit.setTransformationMethod(method);
                    LoginActionLog.writeClientLog(getActivity(), "allpage", "passwordshow", LoginSettings.appKey);
                } else {
                    method = PasswordTransformationMethod.getInstance();
                    passwordEdit.setTransformationMethod(method);
                    LoginActionLog.writeClientLog(getActivity(), "allpage", "passwordhide", LoginSettings.appKey);
                }
                passwordEdit
                        .setSelection(passwordEdit.getText().length());
            }
        });

        usernameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Both text watchers recompute the login button state on every edit, so the button
                // follows the current lengths of both fields.
                updateLoginButtonState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Every username character passes through UserUtils.filter before it reaches the field.
        usernameEdit.setFilters(new InputFilter[]{UserUtils.filter});
        passwordEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                updateLoginButtonState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        loadingView = (RequestLoadingView) root.findViewById(R.id.request_loading);
        loadingView.setOnButClickListener(null);
        verticalSeparatorLine = root.findViewById(R.id.vertical_seperator_line);
        biometricSeparatorLine = root.findViewById(R.id.biometric_seperator_line);
        userListView = (ListView) root.findViewById(R.id.user_list);
        userListAdapter = new AccountListAdapter(getActivity(), this);
        userListToggle = (CheckBox) root.findViewById(R.id.login_user_toggle);
        userListToggle.setChecked(false);
        // Every setChecked(false) made elsewhere also fires this listener, so closing the list
        // through code writes the dropdown-close log too.
        userListToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    userListView.setVisibility(View.VISIBLE);
                    LoginActionLog.writeClientLog(LoginNewFragment.this.getActivity(), "login", "dropdown", LoginSettings.appKey);
                } else {
                    userListView.setVisibility(View.GONE);
                    LoginActionLog.writeClientLog(LoginNewFragment.this.getActivity(), "login", "dropdownclose", LoginSettings.appKey);
                }
            }
        });
        // The gateway prefetch is started here. onViewCreated then calls checkGatewayLogin, which
        // may open the gateway page directly.
        GatewayManager.prefetchIfNeeded();
        updateLoginViews();
        // The password starts masked, which matches passwordToggle starting unchecked.
        passwordEdit.setTypeface(Typeface.DEFAULT);
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        loadHistoryAccounts();
        // Focus is picked from whatever username the field holds at this point.
        // fillRememberedAccount makes the same choice again once the history callback fills the
        // field.
        if (TextUtils.isEmpty(usernameEdit.getText())) {
            usernameEdit.requestFocus();
        } else {
            passwordEdit.requestFocus();
        }
        return root;
    }

    @Override
    public void onDestroy() {
        // The destroy hook is reported to WmdaAgent before super.onDestroy.
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
        // Cancelling the timer keeps it from firing into a destroyed page. Detaching the presenter
        // and removing the toggle listener drop their hold on this fragment's views.
        if (biometricTimer != null) {
            biometricTimer.cancel();
        }
        if (presenter != null) {
            presenter.detach();
        }
        if (passwordToggle != null) {
            passwordToggle.setOnCheckedChangeListener(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (keyboardController != null) {
            // The controller is tied to the view. onViewCreated builds a new one the next time the
            // view is created.
            keyboardController.release();
        }
    }

    @Override
    public void onLoadFinished() {
        // loadingView is null until onCreateView assigns it, so login callbacks that arrive
        // earlier are ignored.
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
        // On each resume the controller's checked state is written back with its own current
        // value.
        refreshKeyboardProtocol();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keyboard controller is created before checkGatewayLogin, so checkPrivacy can see it
        // as soon as any login can start.
        initKeyboardController();
        checkGatewayLogin();
    }

    /**
     * Prefetches the gateway phone number and opens the one-tap gateway login when it is available.
     */
    private void checkGatewayLogin() {
        // The gateway is queried only when the network is up and the gateway manager reports idle.
        // The loading view stays up until the callback clears it.
        if (NetworkUtils.isNetworkAvailable() && GatewayManager.getInstance().isIdle()) {
            onLoading();
            GatewayManager.getInstance().prefetchPhone(new LoginClient.IGatewayCallBack() {
                @Override
                public void onGatewayCallBack(GatewayInfoBean gatewayInfoBean) {
                    // The callback may arrive after the page is closed, so no page is opened then.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // Loading is cleared on every callback to an open page. Operate 33 is dispatched
                    // only for a non-null bean with code 0 while the gateway is still available.
                    onLoadFinished();
                    if (gatewayInfoBean != null
                            && gatewayInfoBean.getCode() == 0
                            && GatewayManager.isGatewayAvailable()) {
                        Request build = new Request.Builder()
                                .setOperate(33)
                                .setExtra(request.getParams())
                                .create();
                        LoginResultDispatcher.dispatch(getContext(), build);

                    }
                }
            });
        }
    }

    private void doLogin() {
        // The network is checked before anything else, so an offline submit only shows a toast and
        // leaves the form untouched.
        if (!NetworkUtils.isNetworkAvailable()) {
            AppToastUtils.show(R.string.net_unavailable_exception_msg);
            return;
        }
        PrivacyDialogAbility.checkPrivacyDialog(true, "password");
        DeviceUtils.hideSoftInputFromWindow(getActivity());
        // The dropdown is collapsed before the activity check, so it closes even if the submit
        // goes no further.
        userListView.setVisibility(View.GONE);
        userListToggle.setChecked(false);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Both values are trimmed. For example, a typed " a " becomes "a" and then fails the
        // two-byte minimum in validateUsername.
        this.username = usernameEdit.getText().toString().trim();
        this.password = passwordEdit.getText().toString().trim();
        // Only the username is validated here. The password is sent as trimmed, with no further
        // check in this method.
        boolean valid = validateUsername(username);
        if (valid) {
            DeviceUtils.hideSoftInputFromWindow(getActivity());
            // The username is saved to history before the presenter call, so it is stored whether
            // or not the login succeeds.
            AccountHistoryStore.saveAccount(username);
            presenter.loginWithAccountPassword(username, password);
            // The loading view shows the wait text until the registered result action calls
            // onLoadFinished.
            loadingView.stateToLoading(getString(R.string.login_wait_alert));
        }
    }

    private void initKeyboardController() {
        keyboardController = new FollowKeyboardProtocolController(getActivity(), getArguments(), LoginProtocolController.LOGIN_TIPS);
        // ACTION_SHOW hides the logo and shows the title, and any other action reverses that.
        keyboardController.setKeyboardActionListener(new FollowKeyboardProtocolController.keyboardListener() {

            @Override
            public void onAction(int action) {
                if (action == FollowKeyboardProtocolController.ACTION_SHOW) {
                    logoView.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    logoView.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.GONE);
                }
            }
        });

        // The toast appears once, then sync is turned off, so it does not appear again until sync
        // is enabled once more.
        if (LoginSettings.isServiceReady() && LoginSettings.isSyncEnabled()) {
            AppToastUtils.show(R.string.loginsdk_login_page_toast);
            LoginSettings.setSyncEnabled(false);
        }
    }

    /**
     * For example, with history [a, b] and needClearRemember false the field gets "a". With
     * needClearRemember true it gets rememberedName, and a null value leaves the field empty
     * because TextView treats null text as empty. The password is cleared in every case.
     */
    private void fillRememberedAccount() {
        String name = "";
        if (historyAccounts != null && historyAccounts.size() > 0) {
            name = historyAccounts.get(0).userName;
        }
        if (needClearRemember) {
            name = rememberedName;
        }
        usernameEdit.setText(name);
        if (!TextUtils.isEmpty(name)) {
            usernameEdit.setSelection(name.length());
        }
        passwordEdit.setText("");
        if (TextUtils.isEmpty(usernameEdit.getText())) {
            usernameEdit.requestFocus();
        } else {
            passwordEdit.requestFocus();
        }
    }

    private void onForgetPassword() {
        reportInput(10119L);
        LoginActionLog.writeClientLog(getActivity(), "login", "forgetpassword", LoginSettings.appKey);
        // The operate 20 request carries no page params. The typed text is passed as a phone
        // number only when UserUtils.isMobileNum accepts it untrimmed.
        Request.Builder forgetPwdRequestBuilder = new Request.Builder().setOperate(20);
        String currentUserName = usernameEdit.getText().toString();
        if (UserUtils.isMobileNum(currentUserName)) {
            forgetPwdRequestBuilder.setPhoneNumber(currentUserName);
        }

        // This local request shadows the field and is started with request code 304.
        Request request = forgetPwdRequestBuilder.create();
        PhoneRetrievePasswordActivity.startForResult(getActivity(), 304, request);
    }

    private void exitPage() {
        reportEvent(10125L);
        LoginActionLog.writeClientLog(getActivity(), "login", "close", LoginSettings.appKey);
        // The presenter is told about the exit before the activity finishes. The finish is skipped
        // when the activity is already gone or finishing.
        if (presenter != null) {
            presenter.onExit();
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    private void registerLoginResponseAction() {
        // On every result the loading view is cleared and the keyboard hidden. On success the
        // parsed bean and the original request go to LoginResultDispatcher, and its timer is kept.
        // On failure the bean's message is toasted, or a fallback string when the bean is null.
        presenter.addLoginResponseAction(new UIAction<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> element) {
                onLoadFinished();
                DeviceUtils.hideSoftInputFromWindow(getActivity());
                if (element.first) {
                    biometricTimer = LoginResultDispatcher.handleLoginSuccess(getActivity(), LoginSDKBeanParser.getLoginSDKBean(element.second, request), request, loadingView);
                } else {
                    String message = (element.second != null ? element.second.getMsg() : getString(R.string.login_check_fail));
                    AppToastUtils.show(message);
                }
            }
        });
    }

    private UIAction<Pair<Boolean, PassportCommonBean>> createLoginResponseCallback() {
        return new UIAction<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> booleanPassportBeanPair) {
                onLoadFinished();
                if (booleanPassportBeanPair.first) {
                    if (booleanPassportBeanPair.second == null) {
                        return;
                    }
                    biometricTimer = LoginResultDispatcher.handleLoginSuccess(getActivity(), LoginSDKBeanParser.getLoginSDKBean(booleanPassportBeanPair.second, request), request, loadingView);
                    LoginActionLog.writeClientLog(getContext(), "loginfinger", "success");
                }
            }
        };
    }

    private void refreshKeyboardProtocol() {
        if (keyboardController != null) {
            // Writes the controller's current checked state back into it, and does nothing before
            // onViewCreated creates the controller.
            keyboardController.setProtocolChecked(keyboardController.isProtocolChecked());
        }
    }

    private void updateLoginViews() {
        // With no request params logoRes stays 0, and that value is passed to setImageResource
        // unchanged.
        logoView.setImageResource(logoRes);
        // One separator sits between the phone and forget entries, and it is hidden if either of
        // them is disabled.
        if (!loginEnabled) {
            phoneLoginView.setVisibility(View.GONE);
            verticalSeparatorLine.setVisibility(View.GONE);
        }
        if (!forgetPwdEnabled) {
            forgetPasswordView.setVisibility(View.GONE);
            verticalSeparatorLine.setVisibility(View.GONE);
        }
        // Each third-party icon is hidden when its auth client is not injected, independently of
        // socialEntranceEnabled, which hides the whole panel.
        if (!QQAuthClient.isInject()) {
            qqLoginIcon.setVisibility(View.GONE);
        }

        if (!WXAuth.isInject()) {
            wxLoginIcon.setVisibility(View.GONE);
        }

        if (!WeiboSignInAuth.isInject()) {
            sinaLoginIcon.setVisibility(View.GONE);
        }

        if (!socialEntranceEnabled) {
            thirdPanelView.setVisibility(View.GONE);
        }

        // Biometric entrance only when requested, a biometric user is stored and the device supports it
        if (showBiometricLogin
                && LoginPrefs.getOpenBiometricCount() > 0
                && BiometricPresenter.Companion.isCanDoBiometric()) {
            try {
                DataCoreCenter.getInstance().queryBiometricUsers(1, false,
                        1, new ICallback<List<UserBiometricBean>>() {
                            @Override
                            public void call(List<UserBiometricBean> data) {
                                // Only the first returned bean chooses the label. Biometric type 2
                                // selects one text and any other type the other. A null or empty
                                // list, or a null first bean, keeps the layout's text.
                                if (data != null) {
                                    if (data.size() > 0) {
                                        UserBiometricBean bean = data.get(0);
                                        if (bean != null) {
                                            String label;
                                            if (bean.getBiometricType() == 2) {
                                                label = "\u9762\u5bb9ID\u767b\u5f55";
                                            } else {
                                                label = "\u6307\u7eb9\u767b\u5f55";
                                            }
                                            biometricLoginView.setText(label);
                                        }

                                    }
                                }
                            }
                        });
            } catch (Exception e) {
                // If the query throws, the exception is only printed, and the entrance stays
                // visible with its layout text.
                e.printStackTrace();
            }

        } else {
            biometricSeparatorLine.setVisibility(View.GONE);
            biometricLoginView.setVisibility(View.GONE);
        }
    }

    private void goPhoneLogin() {
        DeviceUtils.hideSoftInputFromWindow(getActivity());
        // The operate 21 request carries the page params. The untrimmed username is added as a
        // phone number only when it passes UserUtils.isMobileNum.
        Request.Builder phoneLoginRequestBuilder = new Request.Builder().setExtra(request.getParams()).setOperate(21);
        String currentUserName = usernameEdit.getText().toString();
        if (UserUtils.isMobileNum(currentUserName)) {
            phoneLoginRequestBuilder.setPhoneNumber(currentUserName);
        }
        Request phoneLoginRequest = phoneLoginRequestBuilder.create();
        LoginResultDispatcher.dispatch(getContext(), phoneLoginRequest);
    }

    private void goRegister() {
        // The operate 2 request forwards the page params unchanged.
        Request registerRequest = new Request.Builder().setOperate(2).setExtra(request.getParams()).create();
        LoginResultDispatcher.dispatch(getContext(), registerRequest);
    }

    private void loadHistoryAccounts() {
        AccountHistoryStore.loadAccounts(new ICallback<ArrayList<HistoryAccount>>() {
            @Override
            public void call(ArrayList<HistoryAccount> data) {
                LOGGER.d(logTag, "\u5386\u53f2\u8d26\u53f7\u5217\u8868\uff1a" + (data == null ? "[]" : data.toString()));
                // The field is filled before the adapter is set up. The dropdown is kept only for
                // more than one account. For example, one account hides both the toggle and the
                // list, while two set the adapter.
                historyAccounts = data;
                fillRememberedAccount();
                if (historyAccounts != null && historyAccounts.size() > 1) {
                    userListAdapter.setAccounts(historyAccounts);
                    userListView.setAdapter(userListAdapter);
                } else {
                    userListToggle.setVisibility(View.GONE);
                    userListView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The right button has four outcomes. With no help URL and register enabled it shows a
     * register action, and with no URL and register disabled it becomes INVISIBLE and keeps its
     * space. With a URL and register enabled it opens the more dialog, and with a URL and register
     * disabled it opens the help page for that URL.
     */
    public void setupRightButton() {
        final String helperUrl = AppConfig.getString("helper_center_url");
        if (TextUtils.isEmpty(helperUrl)) {
            if (registerEnabled) {
                rightButton.setText(R.string.register_text);
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        goRegister();
                    }
                });
            } else {
                rightButton.setVisibility(View.INVISIBLE);
            }
        } else if (registerEnabled) {
            rightButton.setText(R.string.more_text);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    BottomMoreHelper.showMoreDialog(LoginNewFragment.this.getActivity(), request);
                }
            });
        } else {
            rightButton.setText(R.string.help_text);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    BottomMoreHelper.helperCenterPage(LoginNewFragment.this.getActivity(), helperUrl);
                }
            });
        }
    }

    /**
     * Shows the agreement dialog when the protocol has not been accepted yet;
     * returns true if the dialog was shown and the action is deferred to it.
     */
    private boolean checkPrivacy(final Runnable action) {
        // A dialog is shown only when the controller exists, is initialized and its protocol is
        // unchecked. In all other cases this returns false, and the caller runs the action itself.
        if (keyboardController != null && keyboardController.isInitialized() && !keyboardController.isProtocolChecked()) {
            AgreementDialog dialog = new AgreementDialog(getActivity(), new Bundle(), LoginProtocolController.LOGIN_TIPS, new AgreementDialog.AgreementDialogListener() {
                @Override
                public void cancel() {
                    // Cancelling only reports the refusal. The deferred action is dropped.
                    PrivacyDialogAbility.refusePrivacyDialog(true, "password");
                }

                @Override
                public void confirm() {
                    // The protocol is marked checked on every confirm. The deferred action runs
                    // only when AgreementDialog.agreementChecked is true, so a confirm without it leaves the
                    // action unrun.
                    keyboardController.setProtocolChecked(true);
                    if (action != null) {
                        if (AgreementDialog.agreementChecked) {
                            action.run();
                            PrivacyDialogAbility.agreePrivacyDialog(true, "password");
                        }
                    }
                }
            });
            dialog.show();
            // The dialog-shown report is sent after show(), and the true return stops the caller
            // from running the action now.
            PrivacyDialogAbility.showPrivacyDialog(true, "password");
            return true;
        }
        return false;
    }

    private void doThirdLogin(int operate) {
        // The privacy check is reported before the network test here. doLogin tests the network
        // first.
        PrivacyDialogAbility.checkPrivacyDialog(true, "password");
        if (!NetworkUtils.isNetworkAvailable()) {
            AppToastUtils.show(R.string.net_unavailable_exception_msg);
            return;
        }
        // The request holds only the operate code, without the page params. The loading view stays
        // up until thirdLoginCallback resets it.
        Request request = new Request.Builder().setOperate(operate).create();
        loadingView.stateToLoading(getString(R.string.login_wait_alert));
        ThirdManager.getInstance().handleThirdRequest(request, thirdLoginCallback);
    }

    private void updateLoginButtonState() {
        // Updates are skipped once the fragment is detached or being removed.
        if (getActivity() == null || isRemoving()) {
            return;
        }
        // This counts characters, not GBK bytes. For example, "ab" with password "x" enables the
        // button, while "a" keeps it disabled whatever the password holds.
        if (usernameEdit.getText().length() >= 2 && passwordEdit.getText().length() > 0) {
            loginButton.setClickable(true);
            loginButton.setEnabled(true);
        } else {
            loginButton.setClickable(false);
            loginButton.setEnabled(false);
        }
    }

    private void reportInput(long eventId) {
        // The username is trimmed, matching what doLogin would submit.
        String userName = usernameEdit.getText().toString().trim();
        ReportBuilder.create(eventId)
                .setInput(userName)
                .report();
    }

    private void onThirdLoginClick(final int operate) {
        // A true result from checkPrivacy means the dialog now owns the action and runs it on
        // confirm. A false result lets the login run immediately. The Runnable captures the
        // operate code for the deferred run.
        if (checkPrivacy(new Runnable() {
            @Override
            public void run() {
                doThirdLogin(operate);
            }
        })) return;
        doThirdLogin(operate);
    }

    private void reportEvent(long eventId) {
        ReportManager.report(eventId);
    }

    private void reportAccountSelect(long eventId, int position, String userName) {
        ReportBuilder.create(eventId)
                .addParam("selectPosition", position + "")
                .setInput(userName)
                .report();
    }

    private void onLoginSubmit(View v) {
        LoginActionLog.writeClientLog(getActivity(), "login", "sure", LoginSettings.appKey);
        // Follows the same privacy-deferral pattern as onThirdLoginClick, with doLogin as the
        // action.
        if (checkPrivacy(new Runnable() {
            @Override
            public void run() {
                doLogin();
            }
        })) return;
        doLogin();
    }

    public boolean validateUsername(String username) {
        try {
            String message = null;
            // The checks run in order, and the first failing one sets the message. Length is
            // measured in GBK bytes: a single CJK character is 2 bytes and passes the minimum, a
            // single ASCII letter is 1 byte and fails, and anything over 50 bytes fails.
            if (TextUtils.isEmpty(username)) {
                message = getString(R.string.login_check_format_5);
            } else if (username.getBytes("GBK").length > 50) {
                message = getString(R.string.login_check_1);
            } else if (username.getBytes("GBK").length < 2) {
                message = getString(R.string.login_check_2);
            } else if (UserUtils.hasIllegalCode(username)) {
                message = getString(R.string.login_check_3);
            }
            if (message == null) {
                return true;
            } else {
                // On failure the username field takes focus, shakes and shows the message.
                usernameEdit.requestFocus();
                usernameEdit.startAnimation(shakeAnimation);
                AppToastUtils.show(message);
                return false;
            }
        } catch (UnsupportedEncodingException e) {
            // If GBK is unavailable the name is rejected without any message or animation.
            return false;
        }
    }

    @Override
    public void onAccountSelected(int position, String userName) {
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        // The password is cleared only when a different name is picked, so picking the current
        // name keeps what was typed.
        if (!userName.equals(usernameEdit.getText().toString())) {
            passwordEdit.setText("");
        }
        usernameEdit.setText(userName);
        if (!TextUtils.isEmpty(userName)) {
            usernameEdit.setSelection(userName.length());
        }
        reportAccountSelect(10126L, position, userName);
        userListView.setVisibility(View.GONE);
        userListToggle.setChecked(false);
    }

    @Override
    public void onAccountRemoved(int position) {
        String currentUserName = historyAccounts.get(position).userName;
        String accountName = usernameEdit.getText().toString();
        // The account is deleted from the store with an empty first argument and removed from the
        // in-memory list at the same position.
        AccountHistoryStore.deleteAccount("", currentUserName);
        historyAccounts.remove(position);
        if (currentUserName.equals(accountName)) {
            usernameEdit.setText("");
            passwordEdit.setText("");
        }
        // Whenever accounts remain, the field is replaced with the first remaining name. For
        // example, with [a, b, c], the field at "c" and b removed, the field becomes "a" and the
        // password is kept. When none remain, the dropdown and its toggle are hidden.
        if (historyAccounts != null && historyAccounts.size() > 0) {
            String name = historyAccounts.get(0).userName;
            usernameEdit.setText(name);
            usernameEdit.setSelection(name.length());
            userListAdapter.setAccounts(historyAccounts);
            userListAdapter.notifyDataSetChanged();
        } else {
            userListView.setVisibility(View.GONE);
            userListToggle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The hidden-state change is reported to WmdaAgent before super is called. onPause and
        // setUserVisibleHint follow the same order.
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
