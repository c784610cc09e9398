/*
 * Runs a one-tap phone-number login screen: it fetches the device's number through LoginClient,
 * shows it, and logs in with it through GatewayLoginPresenter, while offering account, phone,
 * biometric and social sign-in as alternatives. onCreate reads feature flags from the Request in
 * the host intent, builds and attaches the presenter, and registers the UI action that receives
 * the login result. onCreateView binds the views and shows any cached gateway info. The first
 * onResume runs the protocol tips check, and only its completion starts the first number prefetch.
 * A login click passes an agreement check, then prefetches, fetches and calls
 * presenter.gatewayLogin. Forbidden or "jump to phone login" results redirect to operate code 21
 * and finish the activity.
 */
package com.dortefen.loginsdk.activity.account.gatewaylogin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.activity.IPageAction;
import com.dortefen.loginsdk.alert.AlertBusiness;
import com.dortefen.loginsdk.alert.IDialogCallback;
import com.dortefen.loginsdk.biometric.BiometricPresenter;
import com.dortefen.loginsdk.config.AppConfig;
import com.dortefen.loginsdk.datacenter.DataCoreCenter;
import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.database.dao.biometric.UserBiometricBean;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.internal.gateway.GatewayManager;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.GatewayLoginPresenter;
import com.dortefen.loginsdk.model.GatewayInfoBean;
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
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.utils.FollowKeyboardProtocolController;
import com.dortefen.loginsdk.utils.LoginProtocolController;
import com.dortefen.loginsdk.utils.NetworkUtils;
import com.dortefen.loginsdk.utils.ProtocolDialogManager;
import com.dortefen.loginsdk.utils.AppToastUtils;
import com.dortefen.loginsdk.views.AgreementDialog;
import com.dortefen.loginsdk.views.BiometricDialog;
import com.dortefen.loginsdk.views.base.BottomMoreHelper;
import com.dortefen.loginsdk.views.base.RecycleImageView;
import com.dortefen.loginsdk.views.base.RequestLoadingView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * Serves as the click listener for every view it wires, as the host's back listener, and as the
 * IPageAction the presenter drives through onLoading and onLoadFinished.
 */
public class GatewayLoginFragment extends Fragment implements View.OnClickListener, OnBackListener, IPageAction {

    /**
     * Log tag built from the fully qualified class name, used only by LOGGER calls in this class.
     */
    private final String tag = GatewayLoginFragment.class.getName();
    /**
     * Created and attached in onCreate and detached in onDestroy; callers still null-check it
     * before use.
     */
    GatewayLoginPresenter presenter;
    private Request request;
    /**
     * Cleared only after a successful login, so a later back press no longer calls
     * presenter.onExit.
     */
    private boolean exitOnBack = true;
    private ImageButton titleLeftButton;
    private Button titleRightButton;
    private TextView titleView;
    private TextView securityPhoneView;
    private Button gatewayLoginButton;
    private RequestLoadingView loadingView;
    private ImageView logoView;
    private TextView accountLoginView;
    private RecycleImageView qqLoginImage;
    private RecycleImageView sinaLoginImage;
    private RecycleImageView wxLoginImage;
    private View thirdPanel;
    private View verticalSeparatorLine;
    /**
     * Used only by showErrorDialog, which returns without showing anything if this is null.
     */
    private AlertBusiness alertBusiness = new AlertBusiness();
    //是否需要预取号，避免多次调用预取号接口
    private boolean prefetchPending = true;
    //是否需要刷新协议内容
    private boolean protocolTipsPending = true;
    private View biometricSeparatorLine;
    private TextView biometricLoginView;
    private boolean loginInProgress = false;
    /**
     * The fields from here to biometricEnabled are filled from the request params in onCreate;
     * with no request or no params they keep the defaults 0 and false.
     */
    private int logoRes;
    private boolean closeEnabled;
    private boolean registerEnabled;
    private boolean socialEntranceEnabled;
    private boolean accountLoginEnabled;
    private boolean biometricEnabled;
    private TextView gatewayTipsView;
    /**
     * Holds the last result that passed applyGatewayInfo; checkProtocolBeforeAction reads its
     * operator for the agreement dialog.
     */
    private GatewayInfoBean gatewayInfo;
    /**
     * Built in onCreateView, so it is null before the view exists; every reader guards for that.
     */
    private FollowKeyboardProtocolController protocolController;
    /**
     * Shared by all three social logins. A failure toast appears only while the activity is alive
     * and not finishing, and the loader is reset on success and failure alike.
     */
    private IThirdLoginCallback thirdLoginCallback = new IThirdLoginCallback() {
        @Override
        public void onFinish(boolean isSuccess, String errMsg) {
            if (getActivity() != null
                    && !getActivity().isFinishing()
                    && !isSuccess) {
                AppToastUtils.showToast(errMsg);
            }
            onLoadFinished();
        }
    };

    /**
     * Re-applies the controller's own checked state on each resume; it does nothing before
     * initProtocolController has run.
     */
    private void restoreProtocolCheck() {
        if (protocolController != null) {
            protocolController.setProtocolChecked(protocolController.isProtocolChecked());
        }
    }

    /**
     * Shows a placeholder saying the number was not obtained and disables the login button; only a
     * later successful applyGatewayInfo enables it again.
     */
    private void showPhoneNumberUnavailable() {
        securityPhoneView.setText(getString(R.string.security_tip, "未取到手机号"));
        gatewayLoginButton.setClickable(false);
        gatewayLoginButton.setEnabled(false);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public GatewayLoginFragment() {
    }

    /**
     * Reuses the params of the request in the current intent, or a new Bundle if there are none,
     * adds city_type, and dispatches operate code 2.
     */
    public void openRegisterPage() {
        Request currentRequest = LoginResultDispatcher.parseRequest(getActivity() != null ? getActivity().getIntent() : null);
        Bundle bundle = currentRequest.getParams();
        if (bundle == null) bundle = new Bundle();
        bundle.putString("city_type", "abroad");
        Request requestImpl = new Request.Builder()
                .setOperate(2)
                .setExtra(bundle)
                .create();
        LoginResultDispatcher.dispatch(getActivity(), requestImpl);
    }

    /**
     * Reports event 10095 and lets the presenter clean up unless a successful login already
     * cleared exitOnBack; it returns false in every case.
     */
    @Override
    public boolean onBack() {
        ReportManager.report(10095L);
        if (exitOnBack) {
            if (presenter != null) {
                presenter.onExit();
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to the analytics agent before any branch runs.
        WmdaAgent.onViewClick(v);
        // Two separate if-chains follow, and each view id matches at most one branch in total.
        if (v.getId() == R.id.title_left_btn) {
            ReportManager.report(10095L);
            // Resets the loader and tells the presenter to exit before finishing the host
            // activity.
            onLoadFinished();
            if (presenter != null) {
                presenter.onExit();
            }
            getActivity().finish();
        } else if (v.getId() == R.id.gateway_login_button) {
            // A true result means the agreement dialog is now showing and will run the runnable on
            // confirm, so the direct call is skipped. A false result means no dialog is needed,
            // and login starts at once.
            if (checkProtocolBeforeAction(new Runnable() {
                @Override
                public void run() {
                    startGatewayLogin();
                }
            })) {
                return;
            }
            startGatewayLogin();
        } else if (v.getId() == R.id.accountLogin) {
            ReportManager.report(10091L);
            // Operate code 35 for the account entry; the phone entry below uses 21, the same code
            // every redirect in this class uses.
            jumpToLogin(35);
        } else if (v.getId() == R.id.phoneLogin) {
            ReportManager.report(10090L);
            jumpToLogin(21);
        }
        // Social logins write a client log entry with the app key, then go through the same
        // protocol gate as the gateway button.
        if (v.getId() == R.id.wx_login_img) {
            ReportManager.report(10092L);
            LoginActionLog.writeClientLog(getActivity(), "login", "wechat", LoginSettings.appKey);
            loginWithProtocolCheck(11);
        } else if (v.getId() == R.id.qq_login_img) {
            ReportManager.report(10093L);
            LoginActionLog.writeClientLog(getActivity(), "login", "qq", LoginSettings.appKey);
            loginWithProtocolCheck(24);
        } else if (v.getId() == R.id.sina_login_img) {
            ReportManager.report(10094L);
            LoginActionLog.writeClientLog(getActivity(), "login", "sina", LoginSettings.appKey);
            loginWithProtocolCheck(25);
        } else if (v.getId() == R.id.biometric_login) {
            // Uses the request parsed in onCreate, unlike jumpToLogin, which parses the intent
            // again on each call.
            Request requestImpl = new Request.Builder()
                    .setOperate(44)
                    .setExtra(request.getParams())
                    .create();
            LoginResultDispatcher.dispatch(getContext(), requestImpl);
        }
    }

    /**
     * Flags are read before the presenter is created. Example: is_social_entrance_enable set to 1
     * still gives false unless LoginSettings.isLogEnabled() is also true. is_login_register_enable
     * defaults to true when the key is absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            request = LoginResultDispatcher.parseRequest(getActivity().getIntent());
        }
        if (request != null && request.getParams() != null) {
            logoRes = request.getParams().getInt("com.dortefen:loginsdk:logo_res");
            closeEnabled = request.getParams().getBoolean("com.dortefen:loginsdk:is_close_enable");
            registerEnabled = request.getParams().getBoolean("com.dortefen:loginsdk:is_login_register_enable", true);
            socialEntranceEnabled = request.getParams().getInt("com.dortefen:loginsdk:is_social_entrance_enable") == 1 && LoginSettings.isLogEnabled();
            accountLoginEnabled = request.getParams().getBoolean("com.dortefen:loginsdk:is_account_login_switch_enable");
            biometricEnabled = request.getParams().getInt("com.dortefen:loginsdk:is_show_biometric_login") == 1;
        }
        // The presenter must be attached before registerLoginAction, which adds the result action
        // to it.
        presenter = new GatewayLoginPresenter(getActivity());
        presenter.attach(this);
        registerLoginAction();
        ReportManager.report(10088L);
    }

    /**
     * initViews must run before initProtocolController, and initTitleBar's register-button setup
     * reads registerEnabled, which was set in onCreate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.loginsdk_account_gateway_login_view, container,
                false);
        initTitleBar(parentView);
        initViews(parentView);
        initProtocolController();
        return parentView;
    }

    /**
     * Detaching the presenter stops it from calling back into this fragment after destruction.
     */
    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
        if (null != presenter) {
            presenter.detach();
        }
    }

    /**
     * Null-guarded because the presenter or callbacks can fire before the view is created or after
     * it is gone.
     */
    @Override
    public void onLoadFinished() {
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

    /**
     * protocolTipsPending stays true until the protocol check completes, so every resume repeats
     * the check until then. The operator type from GatewayManager is added to the params before
     * the check.
     */
    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
        if (protocolTipsPending) {
            Bundle params = request.getParams();
            if (params == null) {
                params = new Bundle();
            }
            params.putInt("com.dortefen:loginsdk:gateway_type", GatewayManager.getInstance().getOperatorType());
            ProtocolDialogManager.getInstance().checkProtocol(getActivity(),
                    params,
                    LoginProtocolController.GATEWAY_TIPS,
                    new ProtocolDialogManager.Callback() {
                        @Override
                        public void onComplete() {
                            protocolTipsPending = false;
                            if (prefetchPending) {
                                fetchGatewayPhone();
                                prefetchPending = false;
                            }
                        }
                    });
        }
        restoreProtocolCheck();
    }

    /**
     * Needs every view bound by initViews. A social image stays visible only if its auth client is
     * injected, and the whole panel hides when the social entrance is disabled.
     */
    private void updateLoginOptions() {
        //logo
        logoView.setImageResource(logoRes);
        if (!QQAuthClient.isInject()) {
            qqLoginImage.setVisibility(View.GONE);
        }
        if (!WXAuth.isInject()) {
            wxLoginImage.setVisibility(View.GONE);
        }
        if (!WeiboSignInAuth.isInject()) {
            sinaLoginImage.setVisibility(View.GONE);
        }
        if (!socialEntranceEnabled) {
            thirdPanel.setVisibility(View.GONE);
        }
        if (!accountLoginEnabled) {
            accountLoginView.setVisibility(View.GONE);
            verticalSeparatorLine.setVisibility(View.GONE);
        }
        // The biometric row shows only when all three conditions hold. The label is set
        // asynchronously from the first stored user: "fingerprint login" by default, or "face ID
        // login" when that user's biometric type is 2. If the query returns nothing, the row keeps
        // its layout text.
        if (biometricEnabled && LoginPrefs.getOpenBiometricCount() > 0 && BiometricPresenter.Companion.isCanDoBiometric()) {
            try {
                DataCoreCenter.getInstance().queryBiometricUsers(1, false, 1, new ICallback<List<UserBiometricBean>>() {
                    @Override
                    public void call(List<UserBiometricBean> beans) {
                        if (beans != null && beans.size() > 0) {
                            UserBiometricBean bean = beans.get(0);
                            if (bean != null) {
                                String strText = "指纹登录";
                                if (bean.getBiometricType() == 2) {
                                    strText = "面容ID登录";
                                }
                                biometricLoginView.setText(strText);
                            }
                        }

                    }
                });
            } catch (Exception e) {
                // Failures of the biometric query are printed and swallowed, and the row stays
                // visible.
                e.printStackTrace();
            }
        } else {
            biometricSeparatorLine.setVisibility(View.GONE);
            biometricLoginView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the automatic prefetch from onResume, and also runs when the error dialog's retry
     * button is pressed. The elapsed time since startTime is reported with event 10197 and the tag
     * "init".
     */
    private void fetchGatewayPhone() {
        if (NetworkUtils.isNetworkAvailable()) {
            loadingView.stateToLoading();
            final long startTime = System.currentTimeMillis();
            LoginClient.prefetchPhoneInfo(new LoginClient.IGatewayCallBack() {
                @Override
                public void onGatewayCallBack(GatewayInfoBean result) {
                    // 渠道打点
                    GatewayManager.reportFetchEvent(
                            10197L,
                            System.currentTimeMillis() - startTime,
                            "init",
                            result);

                    // The forbidden check runs before the jump check, so a forbidden result wins.
                    // Either one finishes the activity, so the rest of the callback is skipped.
                    if (checkForbiddenAndRedirect(result)) return;

                    if (checkNeedJumpPhoneLogin(result)) return;

                    if (isActivityAvailable()) {
                        onLoadFinished();
                        // Repeats applyGatewayInfo's own test so the retry dialog appears only on
                        // this path.
                        if (result == null || result.getCode() != 0) {
                            showPhoneNumberUnavailable();
                            showErrorDialog("无法获取到您的手机号");
                        } else {
                            applyGatewayInfo(result);
                        }
                    }
                }
            });
        } else if (isActivityAvailable()) {
            showPhoneNumberUnavailable();
            // Without a network the loader is never started, and the retry button of this dialog
            // calls fetchGatewayPhone again.
            showErrorDialog(getString(R.string.net_unavailable_exception_msg));
        }
    }

    /**
     * True only when the fragment has an activity that is not finishing; every async callback
     * checks this before touching views.
     */
    private boolean isActivityAvailable() {
        final Activity activity = getActivity();
        if (activity == null) {
            LOGGER.d(tag, "activity == null");
            return false;
        }

        if (activity.isFinishing()) {
            LOGGER.d(tag, "activity is finishing");
            return false;
        }

        return true;
    }

    public static Fragment newInstance() {
        return new GatewayLoginFragment();
    }

    /**
     * The result pair drives the UI. A true first flag with a successful bean finishes the
     * activity, and a true first flag without one shows a generic toast. A false first flag with a
     * proxy-register bean opens a BiometricDialog with its reg token. Any other bean toasts its
     * message, and a null bean toasts the generic text.
     */
    private void registerLoginAction() {
        presenter.addGatewayLoginAction(new UIAction<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> booleanPassportBeanPair) {
                if (!isActivityAvailable()) {
                    return;
                }

                onLoadFinished();
                if (booleanPassportBeanPair.first) {
                    if (booleanPassportBeanPair.second != null
                            && booleanPassportBeanPair.second.isSucc()) {
                        // 登录成功后，返回时不再调用 onExit
                        exitOnBack = false;
                        getActivity().finish();
                    } else {
                        AppToastUtils.showToast(R.string.network_login_unuseable);
                    }
                } else {
                    if (booleanPassportBeanPair.second != null && booleanPassportBeanPair.second.isProxyRegister()) {
                        reportAction("show");
                        new BiometricDialog(getContext(), booleanPassportBeanPair.second.getRegToken(), new BiometricDialog.BiometricDialogListener() {
                            @Override
                            public void cancel() {
                                reportAction("cancelCurrentBiometricTask");
                            }

                            @Override
                            public void confirm() {
                                reportAction("confirm");
                                // Confirm only switches the loader on. Nothing here resets it, so
                                // it stays until something later calls onLoadFinished.
                                GatewayLoginFragment.this.onLoading();
                            }
                        }).show();
                    } else if (booleanPassportBeanPair.second != null) {
                        AppToastUtils.showToast(booleanPassportBeanPair.second.getMsg());
                    } else {
                        AppToastUtils.showToast(R.string.network_login_unuseable);
                    }
                }
            }
        });
    }

    /**
     * Rejects a null result or a non-zero code. Otherwise it stores the result, shows the phone
     * number and enables the button.
     */
    private void applyGatewayInfo(GatewayInfoBean gatewayInfo) {
        if (gatewayInfo == null || gatewayInfo.getCode() != 0) {
            LOGGER.d(tag, "refreshProtocol:GatewayLoginBean is null");
            showPhoneNumberUnavailable();
            return;
        }
        this.gatewayInfo = gatewayInfo;
        securityPhoneView.setText(getString(R.string.security_tip, gatewayInfo.getPhone()));
        gatewayLoginButton.setClickable(true);
        gatewayLoginButton.setEnabled(true);
        Bundle gatewayParams = request.getParams();
        if (gatewayParams == null) gatewayParams = new Bundle();
        gatewayParams.putInt("com.dortefen:loginsdk:gateway_type", gatewayInfo.getOperator());
        // 仅支持运营商类型 1、2、3
        if (gatewayInfo.getOperator() != 2 && gatewayInfo.getOperator() != 3 && gatewayInfo.getOperator() != 1) {
            showPhoneNumberUnavailable();
            LOGGER.d(tag, "refreshProtocol:refreshProtocol : " + gatewayInfo.getOperator());
        }
    }

    /**
     * The title text is hidden, and the right button starts out invisible until
     * configureRegisterButton decides its role.
     */
    private void initTitleBar(View parentView) {
        titleLeftButton = parentView.findViewById(R.id.title_left_btn);
        titleLeftButton.setOnClickListener(this);
        TextView textView = parentView.findViewById(R.id.title);
        textView.setVisibility(View.GONE);
        textView.setText(R.string.login_user_title);
        titleView = textView;
        titleRightButton = parentView.findViewById(R.id.title_right_btn);
        titleRightButton.setVisibility(View.INVISIBLE);
        configureRegisterButton();
    }

    private void initViews(View parentView) {
        securityPhoneView = parentView.findViewById(R.id.security_phone);
        gatewayLoginButton = parentView.findViewById(R.id.gateway_login_button);
        gatewayLoginButton.setOnClickListener(this);
        // The button stays disabled until a phone number has been applied. Its label comes from
        // the AppConfig key GateWayLoginBtn.
        gatewayLoginButton.setClickable(false);
        gatewayLoginButton.setEnabled(false);
        gatewayLoginButton.setText(AppConfig.getString("GateWayLoginBtn"));
        loadingView = parentView.findViewById(R.id.request_loading);
        // Passes null as the loading view's button click listener.
        loadingView.setOnButClickListener(null);
        logoView = parentView.findViewById(R.id.login_sdk_logo);
        accountLoginView = parentView.findViewById(R.id.accountLogin);
        accountLoginView.setOnClickListener(this);
        parentView.findViewById(R.id.phoneLogin).setOnClickListener(this);
        qqLoginImage = parentView.findViewById(R.id.qq_login_img);
        sinaLoginImage = parentView.findViewById(R.id.sina_login_img);
        wxLoginImage = parentView.findViewById(R.id.wx_login_img);
        thirdPanel = parentView.findViewById(R.id.thrid_pannel);
        verticalSeparatorLine = parentView.findViewById(R.id.vertical_seperator_line);
        qqLoginImage.setOnClickListener(this);
        sinaLoginImage.setOnClickListener(this);
        wxLoginImage.setOnClickListener(this);
        biometricSeparatorLine = parentView.findViewById(R.id.biometric_seperator_line);
        biometricLoginView = parentView.findViewById(R.id.biometric_login);
        biometricLoginView.setOnClickListener(this);
        // updateLoginOptions runs only after every view it touches has been found.
        updateLoginOptions();
        // Shows a number from an earlier prefetch at once if GatewayManager already has one;
        // otherwise the button stays disabled.
        applyGatewayInfo(GatewayManager.getInstance().getGatewayInfo());
        gatewayTipsView = parentView.findViewById(R.id.gateway_tips);
        TextUtils.isEmpty(AppConfig.getString("GatewayProtocol"));
    }

    /**
     * Chooses the right button from helper_center_url and registerEnabled. With no URL, the button
     * either opens openRegisterPage or stays invisible. With a URL, it shows "more" when
     * registration is enabled and "help" when it is not.
     */
    public void configureRegisterButton() {
        final String helperUrl = AppConfig.getString("helper_center_url");
        if (TextUtils.isEmpty(helperUrl)) {
            if (registerEnabled) {
                titleRightButton.setText(R.string.register_text);
                titleRightButton.setVisibility(View.VISIBLE);
                titleRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        openRegisterPage();
                    }
                });
            } else {
                titleRightButton.setVisibility(View.INVISIBLE);
            }
        } else {
            /*
             *判断是否显示更多弹窗
             * 配置有网页和注册返回，就显示更多弹窗
             * 配置只有网页就展示网页
             * 都没有配置就不显示
             */
            if (registerEnabled) {
                titleRightButton.setText(R.string.more_text);
                titleRightButton.setVisibility(View.VISIBLE);
                titleRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        BottomMoreHelper.showMoreDialog(getActivity(), request);
                    }
                });
            } else {
                titleRightButton.setText(R.string.help_text);
                titleRightButton.setVisibility(View.VISIBLE);
                titleRightButton.setOnClickListener(new View.OnClickListener() {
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
     * 第三方登录过程中，协议的处理
     * 协议验证
     *
     * @param operate
     */

    private void loginWithProtocolCheck(final int operate) {
        if (checkProtocolBeforeAction(new Runnable() {
            @Override
            public void run() {
                startThirdLogin(operate);
            }
        })) {
            return;
        }
        startThirdLogin(operate);
    }

    /**
     * Prefetches again with the tag "login" even if a number is already shown, then calls
     * fetchPhoneInfo with that result and passes the session and data to the presenter.
     */
    private void startGatewayLogin() {
        ReportManager.report(10089L);
        if (!NetworkUtils.isNetworkAvailable()) {
            AppToastUtils.showToast(R.string.net_unavailable_exception_msg);
            return;
        }
        PrivacyDialogAbility.checkPrivacyDialog(true, "onepass");
        loadingView.stateToLoading();
        long startTime = System.currentTimeMillis();
        LoginClient.prefetchPhoneInfo(new LoginClient.IGatewayCallBack() {
            @Override
            public void onGatewayCallBack(GatewayInfoBean result) {
                // 渠道打点
                long timeCost = System.currentTimeMillis() - startTime;
                GatewayManager.reportFetchEvent(10197L,
                        timeCost,
                        "login",
                        result);

                // Captured before the checks so the inner callback can use it. A null result gives
                // 0.
                int operator = result != null ? result.getOperator() : 0;
                if (checkForbiddenAndRedirect(result)) return;

                if (checkNeedJumpPhoneLogin(result)) return;

                if (isActivityAvailable()) {
                    if (result != null && result.getCode() == 0) {
                        applyGatewayInfo(result);
                        // The second callback re-checks only the jump condition, then logs in or
                        // shows the -124 error message.
                        LoginClient.fetchPhoneInfo(result, new LoginClient.IGatewayCallBack() {
                            @Override
                            public void onGatewayCallBack(GatewayInfoBean result) {
                                if (checkNeedJumpPhoneLogin(result)) return;
                                if (result == null || result.getCode() != 0) {
                                    onLoadFinished();
                                    showErrorDialog(ErrorCode.getErrorMsg(-124));
                                } else {
                                    // The second result's operator is used only when the prefetch
                                    // gave 0. Example: prefetch 0 and fetch 2 gives 2; prefetch 1
                                    // and fetch 3 gives 1.
                                    int finalOperator = operator;
                                    if (operator == 0 && result.getOperator() != 0) {
                                        finalOperator = result.getOperator();
                                    }
                                    presenter.gatewayLogin(result.getSessionId(), result.getData(), finalOperator);
                                }
                            }
                        });
                    } else if (isActivityAvailable()) {
                        // A failed prefetch resets the loader, disables the button and offers the
                        // retry dialog.
                        onLoadFinished();
                        showPhoneNumberUnavailable();
                        showErrorDialog("无法获取到您的手机号");
                    }
                }
            }
        });
    }

    /**
     * Builds the controller from the fragment arguments, not from the request params. The
     * login-page toast shows at most once, because the setting is cleared right after it is shown.
     */
    private void initProtocolController() {
        protocolController = new FollowKeyboardProtocolController(getActivity(),
                getArguments(),
                LoginProtocolController.GATEWAY_TIPS);
        if (LoginSettings.isLoginPageToastEnabled() && LoginSettings.needShowLoginPageToast()) {
            toastProtocolDialogTips();
            LoginSettings.setShowLoginPageToast(false);
        }
    }

    /**
     * Returns true after sending the user to operate code 21 and finishing; callers must then
     * stop.
     */
    private boolean checkNeedJumpPhoneLogin(GatewayInfoBean gatewayInfoBean) {
        if (gatewayInfoBean != null && gatewayInfoBean.needJumpPhoneDynamicLogin()) {
            AppToastUtils.showToast("本机号码获取失败，请使用验证码登录");
            jumpToLogin(21);
            if (getActivity() != null) {
                getActivity().finish();
            }
            return true;
        }
        return false;
    }

    /**
     * Creates a new request carrying only the operate code, separate from the request field.
     * thirdLoginCallback resets the loader when the login finishes.
     */
    private void startThirdLogin(int requestCode) {
        if (!NetworkUtils.isNetworkAvailable()) {
            AppToastUtils.showToast(R.string.net_unavailable_exception_msg);
            return;
        }

        PrivacyDialogAbility.checkPrivacyDialog(true, "onepass");


        // 根据requestCode 分发对应的第三方登录请求
        Request request = new Request.Builder().setOperate(requestCode).create();
        loadingView.stateToLoading(getString(R.string.login_wait_alert));
        ThirdManager.getInstance().handleThirdRequest(request, thirdLoginCallback);
    }

    /**
     * Parses the intent again so the original params reach the new page. This method does not
     * finish the activity itself.
     */
    private void jumpToLogin(int requestCode) {
        Request passportRequest = LoginResultDispatcher.parseRequest(getActivity() != null ? getActivity().getIntent() : null);
        Bundle bundle = passportRequest.getParams();
        Request requestImpl = new Request.Builder()
                .setOperate(requestCode)
                .setExtra(bundle)
                .create();
        LoginResultDispatcher.dispatch(getActivity(), requestImpl);
    }

    /**
     * Checked before checkNeedJumpPhoneLogin in both prefetch callbacks, with the same
     * redirect-and-finish outcome.
     */
    private boolean checkForbiddenAndRedirect(GatewayInfoBean result) {
        if (result != null && result.hasForbid()) {
            AppToastUtils.showToast("一键登录服务异常，请使用手机验证码登录");
            jumpToLogin(21);
            if (getActivity() != null) {
                getActivity().finish();
            }
            return true;
        }
        return false;
    }

    /**
     * "Retry" always restarts the automatic prefetch, even when the dialog came from a login
     * attempt. "Change login method" opens operate code 21 without finishing this activity, and
     * back does nothing.
     */
    private void showErrorDialog(String message) {
        if (null == alertBusiness) return;
        if (isActivityAvailable()) {
            alertBusiness.showDialog(getActivity(),
                    "提示",
                    message,
                    "再试一次",
                    "更换登录方式",
                    new IDialogCallback() {
                        @Override
                        public void onPositiveBtnClick() {
                            fetchGatewayPhone();
                        }

                        @Override
                        public void onNegativeBtnClick() {
                            jumpToLogin(21);
                        }

                        @Override
                        public void onBackClick() {

                        }
                    });
        }
    }

    /**
     * Sends event 10241 for the gateway page with the given action name; the proxy-register dialog
     * flow uses it.
     */
    private void reportAction(String position) {
        ReportBuilder.start(10241L)
                .put("page", "gateway")
                .put("action", position)
                .send();
    }

    private void toastProtocolDialogTips() {
        AppToastUtils.showToast(R.string.loginsdk_login_page_toast);
    }

    /**
     * 前置处理协议确认
     *
     * @param action
     * @return
     */
    private boolean checkProtocolBeforeAction(final Runnable action) {
        if (protocolController == null || !protocolController.isProtocolShown() || protocolController.isProtocolChecked()) {
            return false;
        }
        Bundle passportRequest = new Bundle();
        if (gatewayInfo != null) {
            passportRequest.putInt("com.dortefen:loginsdk:gateway_type", gatewayInfo.getOperator());
        }
        AgreementDialog dialog = new AgreementDialog(getActivity(), passportRequest, LoginProtocolController.GATEWAY_TIPS, new AgreementDialog.AgreementDialogListener() {

            @Override
            public void confirm() {
                // Confirm always marks the protocol checked, but the deferred action runs only if
                // the AgreementDialog.agreementChecked static flag is also true.
                protocolController.setProtocolChecked(true);
                if (action != null && AgreementDialog.agreementChecked) {
                    action.run();
                    PrivacyDialogAbility.agreePrivacyDialog(true, "onepass");
                }
            }

            @Override
            public void cancel() {
                PrivacyDialogAbility.refusePrivacyDialog(true, "onepass");
            }
        });
        dialog.show();

        // The privacy-dialog report is sent after the dialog has been shown.
        PrivacyDialogAbility.showPrivacyDialog(true, "onepass");
        return true;
    }

    /**
     * Like the other lifecycle overrides, this forwards to the analytics agent before calling
     * super.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    /**
     * Pause is forwarded to the analytics agent before super.
     */
    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
    }

    /**
     * The visibility hint reaches the analytics agent before the framework handles it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
