/*
 * Shows the stored biometric accounts so the user can pick one and sign in with fingerprint or
 * face, with fallbacks to other login pages and to third-party login. onCreate reads options from
 * the launching request, binds views, then initData builds the list adapter and presenter,
 * registers the dialog handler and result action, and loads up to five stored accounts. A tap on
 * the login button goes through the protocol check, then hands selectedUser to the presenter. The
 * presenter's result action either finishes the page on success or, on failure, retries, reloads
 * the stored accounts or calls switchOtherLogin. The fields retryCount, switchedToOther and
 * verifying tie these paths together, and onResume resets the first two.
 */
package com.dortefen.loginsdk.biometric.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.activity.IPageAction;
import com.dortefen.loginsdk.activity.account.UserLoginBaseActivity;
import com.dortefen.loginsdk.biometric.BiometricDialogListener;
import com.dortefen.loginsdk.biometric.BiometricPresenter;
import com.dortefen.loginsdk.biometric.BiometricUIPresenter;
import com.dortefen.loginsdk.config.AppConfig;
import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.datacenter.DataCoreCenter;
import com.dortefen.loginsdk.database.dao.biometric.UserBiometricBean;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.internal.gateway.GatewayManager;
import com.dortefen.loginsdk.log.LOGGER;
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
import com.dortefen.loginsdk.utils.ErrorCodeChecker;
import com.dortefen.loginsdk.utils.FollowKeyboardProtocolController;
import com.dortefen.loginsdk.utils.LoginProtocolController;
import com.dortefen.loginsdk.utils.NetworkUtils;
import com.dortefen.loginsdk.utils.ProtocolDialogManager;
import com.dortefen.loginsdk.utils.AppToastUtils;
import com.dortefen.loginsdk.views.AgreementDialog;
import com.dortefen.loginsdk.views.base.BottomMoreHelper;
import com.dortefen.loginsdk.views.base.RecycleImageView;
import com.dortefen.loginsdk.views.base.RequestLoadingView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 指纹登陆页面,用于显示指纹登陆界面
 */
public class BiometricLoginActivity extends UserLoginBaseActivity implements View.OnClickListener, IPageAction {
    private static final String LOG_TAG = "BiometricLoginActivity";

    /**
     * State of the account-list toggle: UP means the list is open and DOWN means it is closed.
     * HIDE only makes the toggle invisible and leaves its previous tag in place.
     */
    private enum ArrowState {
        HIDE, UP, DOWN
    }

    /**
     * Parsed from the launching intent. Its params configure this page and are forwarded in the
     * register and other-login requests it dispatches.
     */
    private Request request;

    private BiometricUIPresenter presenter;
    private View thirdPanel;
    private RecycleImageView wxLoginIcon, qqLoginIcon, sinaLoginIcon;
    private ImageView logoView, userCloseView;
    private TextView titleView, accountText, switchAccountView;
    private RequestLoadingView loadingView;
    private ListView userListView;
    private Button biometricLoginButton;
    private BiometricUserAdapter userAdapter;
    /**
     * The account that verification runs for. It is set to the first loaded entry, changed by a
     * list tap, and reset to the first remaining entry after a delete. While it is null,
     * startBiometricLogin only logs.
     */
    private UserBiometricBean selectedUser;
    /**
     * Backs the account list. Row positions reported by the adapter index into this list, and the
     * adapter keeps its own copy through replaceUsers.
     */
    private ArrayList<UserBiometricBean> beans = new ArrayList<>();
    private ImageButton titleLeftButton;
    private Button titleRightButton;
    private int logoResId;
    private boolean socialEntranceEnabled;
    private boolean registerEnabled;
    private FollowKeyboardProtocolController keyboardController;
    /**
     * Counts failed login results since the last resume. The result action switches to other login
     * when the count is exactly 3.
     */
    private int retryCount = 0;
    /**
     * Set once switchOtherLogin dispatches, so later triggers during the same resume do nothing.
     * It is cleared in onResume.
     */
    private boolean switchedToOther = false;
    /**
     * Set when a verification is handed to the presenter. switchOtherLogin and onDestroy read it
     * to decide whether to cancel.
     */
    private boolean verifying = false;
    // 第三方登录回调
    private IThirdLoginCallback thirdLoginCallback = new IThirdLoginCallback() {
        @Override
        public void onFinish(boolean success, String msg) {
            if (!isFinishing() && !success) AppToastUtils.show(msg);
            onLoadFinished();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginsdk_activity_biometric_login);
        request = LoginResultDispatcher.parseRequest(getIntent());
        if (request != null && request.getParams() != null) {
            // A Bundle returns 0 or false for missing keys, so without these params the logo
            // resource is 0 and register is off.
            logoResId = request.getParams().getInt("com.dortefen:loginsdk:logo_res");
            registerEnabled = request.getParams().getBoolean("com.dortefen:loginsdk:is_login_register_enable");
            // 判断是否要显示第三方登录
            socialEntranceEnabled = request.getParams().getInt("com.dortefen:loginsdk:is_social_entrance_enable") == 1 && LoginSettings.isLogEnabled();
        }
        // The views must be bound first, because initData, updateThirdLoginVisibility and the
        // keyboard listener all use them.
        bindViews();
        initData();
        updateThirdLoginVisibility();

        // Without a request, the protocol dialog gets an empty Bundle.
        ProtocolDialogManager.getInstance().show(this, request != null ? request.getParams() : new Bundle(),
                LoginProtocolController.LOGIN_TIPS);

        // Until this runs keyboardController is null, and checkPrivacyOrRun returns false.
        setupKeyboardFollow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        // 验证流程可能仍在进行，取消验证并清理任务
        if (verifying && presenter != null) {
            presenter.cancelBiometricVerify();
            presenter.removeBiometricAllTask();
        }
    }

    // 加载结束
    @Override
    public void onLoadFinished() {
        if (loadingView != null) {
            loadingView.stateToNormal();
        }
    }

    // 加载进行中
    @Override
    public void onLoading() {
        if (loadingView != null) {
            loadingView.stateToLoading();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground, for example back from the other-login page, allows a new
        // switch and needs three fresh failures to trigger it.
        retryCount = 0;
        switchedToOther = false;
        refreshKeyboardFollow();
    }

    private void setupKeyboardFollow() {
        // Built with an empty Bundle rather than the request params.
        keyboardController = new FollowKeyboardProtocolController(this, new Bundle(), LoginProtocolController.LOGIN_TIPS);
        keyboardController.setKeyboardActionListener(new FollowKeyboardProtocolController.keyboardListener() {
            @Override
            public void onAction(int action) {
                // When the keyboard shows, the logo is swapped for the text title. When it hides,
                // the logo comes back.
                if (action == FollowKeyboardProtocolController.ACTION_SHOW) {
                    logoView.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    logoView.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.GONE);
                }
            }
        });

        // The toast shows once. Clearing the sync flag keeps it from showing on later opens.
        if (LoginSettings.isServiceReady() && LoginSettings.isSyncEnabled()) {
            AppToastUtils.show(R.string.loginsdk_login_page_toast);
            LoginSettings.setSyncEnabled(false);
        }
    }

    private void bindViews() {
        titleLeftButton = (ImageButton) findViewById(R.id.title_left_btn);
        titleLeftButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        // Hidden at start and shown only by the keyboard listener.
        titleView.setVisibility(View.GONE);
        titleView.setText(R.string.login_user_title);
        titleRightButton = (Button) findViewById(R.id.title_right_btn);
        // Depends on registerEnabled, which onCreate sets before calling bindViews.
        setupTitleRightButton();
        userCloseView = (ImageView) findViewById(R.id.user_close);
        userCloseView.setOnClickListener(this);
        accountText = (TextView) findViewById(R.id.user_account);

        userListView = (ListView) findViewById(R.id.biometric_user_list);

        biometricLoginButton = (Button) findViewById(R.id.biometric_login_button);
        biometricLoginButton.setOnClickListener(this);
        switchAccountView = (TextView) findViewById(R.id.switch_account);
        switchAccountView.setOnClickListener(this);

        logoView = (ImageView) findViewById(R.id.login_sdk_logo);
        wxLoginIcon = (RecycleImageView) findViewById(R.id.wx_login_icon);
        wxLoginIcon.setOnClickListener(this);
        qqLoginIcon = (RecycleImageView) findViewById(R.id.qq_login_icon);
        qqLoginIcon.setOnClickListener(this);
        sinaLoginIcon = (RecycleImageView) findViewById(R.id.sina_login_icon);
        sinaLoginIcon.setOnClickListener(this);
        thirdPanel = findViewById(R.id.thrid_pannel);

        loadingView = (RequestLoadingView) findViewById(R.id.request_loading);
    }

    private void initData() {
        userAdapter = new BiometricUserAdapter(this);
        userListView.setAdapter(userAdapter);
        // Attached here and detached in onDestroy.
        presenter = new BiometricUIPresenter(this);
        presenter.attach(this);
        userAdapter.setItemListener(new BiometricUserAdapter.ItemActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap selects the entry, collapses the list and reports the tapped position.
                selectedUser = beans.get(position);
                if (selectedUser != null) {
                    updateArrowState(ArrowState.DOWN);
                    userListView.setVisibility(View.GONE);
                    ReportBuilder.create(10227L)
                            .put("selectPosition", String.valueOf(position))
                            .report();
                }
            }

            @Override
            public void onItemDelete(View view, int position) {
                if (beans != null && position < beans.size()) {
                    // Removing the entry shifts later positions down. The showUserList call below
                    // rebinds the adapter so its row positions match beans again.
                    UserBiometricBean bean = beans.remove(position);
                    // 删除数据库对应的item
                    if (bean != null) {
                        // 删除数据库中对应的Item
                        LoginClient.getBiometricService().deleteUserBiometricInfo(bean, null);
                        ReportBuilder.create(10228L)
                                .put("selectPosition", String.valueOf(position))
                                .report();
                    }
                    // 选中一个可用的用户
                    selectedUser = beans.isEmpty() ? null : beans.get(0);
                    // showUserList makes the list visible when entries remain, so with one entry
                    // left it is hidden right after. With none left, showUserList does nothing.
                    if (beans.size() <= 1) {
                        showUserList(beans);
                        updateArrowState(ArrowState.HIDE);
                        userListView.setVisibility(View.GONE);
                    } else {
                        // With two or more left, the list is refreshed and stays shown.
                        showUserList(beans);
                        updateArrowState(ArrowState.DOWN);
                    }
                } else {
                    LOGGER.d(LOG_TAG, "beans is null or position >= size");
                }
            }
        });
        // The dialog handler and result action are registered before the first load, so they exist
        // before any login can start.
        prepareAction();
        // true marks the first load, which is the only one that reports event 10213.
        loadBiometricUsers(true);
    }

    private void prepareAction() {
        if (presenter != null) {
            // The handler holds this page through a weak reference, so the presenter does not keep
            // the page reachable.
            presenter.setIBiometricDialogAction(new WeakDialogActionHandler(this));
            presenter.addLoginActionWith(new UIAction<Pair<Boolean, PassportCommonBean>>() {
                @Override
                public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> result) {
                    // Results that arrive after the page has started finishing are ignored.
                    if (isFinishing()) {
                        LOGGER.d(LOG_TAG, "prepareAction isFinishing");
                        return;
                    }
                    onLoadFinished();
                    // Success needs all three: first is true, second is non-null and its code is
                    // 0.
                    if (result.first && result.second != null && result.second.getCode() == 0) {
                        // 登录成功
                        if (selectedUser != null) {
                            reportBioLog(10221L, selectedUser.getBiometricType());
                        }
                        if (!isFinishing()) {
                            finish();
                        }
                    } else {
                        // 登录失败
                        AppToastUtils.show(result.second != null ? result.second.getMsg() : "登录失败");
                        if (result.second != null && BiometricPresenter.Companion.isServerBiometricInvalid(result.second.getCode())) {
                            LOGGER.d(LOG_TAG, "onUpdateUIElements:isServerBiometricInvalid true");
                            // While stored biometric records remain, the list is reloaded without
                            // the first-load report and the failure counts as a retry. Otherwise
                            // the page switches to other login and closes.
                            if (LoginPrefs.getOpenBiometricCount() > 0) {
                                // 存在备用的指纹记录，尝试与备用指纹登录
                                loadBiometricUsers(false);
                                retryCount++;
                            } else {
                                // 不存在备用指纹信息，切换到常规登录
                                switchOtherLogin();
                                if (!isFinishing()) {
                                    finish();
                                }
                            }
                        } else if (result.second != null && ErrorCodeChecker.check(result.second.getCode())) {
                            switchOtherLogin();
                        } else {
                            retryCount++;
                        }
                    }
                    // Checked after every result. For example, three failures that match neither
                    // code check give counts 1, 2 and 3, and the third triggers the switch;
                    // switchedToOther blocks any repeat.
                    if (retryCount == 3) {
                        switchOtherLogin();
                    }
                }
            });
        }
    }

    /**
     * 加载完成时需要重置loading状态
     */
    @Override
    protected void loadingStateToNormal() {
        super.loadingStateToNormal();
        if (loadingView != null) {
            loadingView.stateToNormal();
        }
    }

    @Override
    public void onBackPressed() {
        exitLogin();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Each third-party icon reports its event, writes a client log and starts login with its
        // own type: 11, 24 or 25.
        if (v.getId() == R.id.wx_login_icon) {
            reportLog(10121L);
            LoginActionLog.writeClientLog("login", "wechat", LoginSettings.appKey);
            loginWithThird(11);
        } else if (v.getId() == R.id.qq_login_icon) {
            reportLog(10122L);
            LoginActionLog.writeClientLog("login", "qq", LoginSettings.appKey);
            loginWithThird(24);
        } else if (v.getId() == R.id.sina_login_icon) {
            reportLog(10123L);
            LoginActionLog.writeClientLog("login", "sina", LoginSettings.appKey);
            loginWithThird(25);
        } else if (v.getId() == R.id.title_left_btn) {
            exitLogin();
        } else if (v.getId() == R.id.user_close) {
            // The tag holds the last UP or DOWN state. A null tag, before any update, falls into
            // the else branch and opens the list.
            ArrowState state = (ArrowState) v.getTag();
            if (state == ArrowState.UP) {
                updateArrowState(ArrowState.DOWN);
                userListView.setVisibility(View.GONE);
            } else {
                updateArrowState(ArrowState.UP);
                userListView.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.biometric_login_button) {
            tryBiometricLogin();
        } else if (v.getId() == R.id.switch_account) {
            // Loading is cleared before leaving for the other-login page.
            onLoadFinished();
            switchOtherLogin();
            if (selectedUser != null) {
                reportBioLog(10215L, selectedUser.getBiometricType());
            }
        }
    }

    private void tryBiometricLogin() {
        // A true return means the protocol dialog now owns the runnable. Returning here keeps the
        // login from starting twice.
        if (checkPrivacyOrRun(new Runnable() {
            @Override
            public void run() {
                startBiometricLogin();
            }
        })) {
            return;
        }
        startBiometricLogin();
    }

    private void startBiometricLogin() {
        PrivacyDialogAbility.checkPrivacyDialog(true, "bfinger");
        if (selectedUser != null) {
            // An open account list is collapsed before verification starts.
            ArrowState state = (ArrowState) userCloseView.getTag();
            if (userCloseView.getVisibility() == View.VISIBLE && state == ArrowState.UP) {
                updateArrowState(ArrowState.DOWN);
                userListView.setVisibility(View.GONE);
            }
            onLoading();
            // Set before the presenter call, so a switch or destroy during verification can cancel
            // it.
            verifying = true;
            presenter.biometricLogin(selectedUser);
            reportBioLog(10214L, selectedUser.getBiometricType());
        } else {
            LOGGER.d(LOG_TAG, "onClick:没有用户相关指纹数据");
        }
    }

    /**
     * Called by WeakDialogActionHandler when the dialog closes.
     */
    private void resetLoading() {
        loadingStateToNormal();
    }

    /**
     * Called by WeakDialogActionHandler when the dialog is dismissed.
     */
    private void resetLoadingAfterDismiss() {
        loadingStateToNormal();
    }

    /**
     * Switches to other login first, then clears loading.
     */
    private void switchToOtherLogin() {
        switchOtherLogin();
        loadingStateToNormal();
    }

    /**
     * Reruns the protocol check and login with the current selection.
     */
    private void retryBiometric() {
        tryBiometricLogin();
    }

    /**
     * Shared by the back key and the title's left button. It reports, notifies the presenter,
     * logs, then finishes.
     */
    private void exitLogin() {
        reportLog(10233L);
        if (presenter != null) {
            presenter.onExit();
        }
        LoginActionLog.writeClientLog("login", "close", LoginSettings.appKey);
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * 协议尚未勾选时，先显示协议弹窗，用户确认后再执行runnable。
     *
     * @param runnable 协议确认后执行的操作
     * @return true - 存在协议，先显示协议弹窗，runnable交由协议弹窗控制执行。
     */
    private boolean checkPrivacyOrRun(final Runnable runnable) {
        // The dialog is shown only when the controller exists, is initialized and its protocol box
        // is unchecked.
        if (keyboardController != null && keyboardController.isInitialized() && !keyboardController.isProtocolChecked()) {
            new AgreementDialog(BiometricLoginActivity.this, new Bundle(), LoginProtocolController.LOGIN_TIPS, new AgreementDialog.AgreementDialogListener() {
                @Override
                public void confirm() {
                    // runnable调用之前协议复选框的状态需要设置
                    keyboardController.setProtocolChecked(true);
                    // 如果！agreed是在这里进行拦截
                    if (runnable != null && AgreementDialog.agreed) {
                        runnable.run();
                        // 同意第三方协议
                        PrivacyDialogAbility.agreePrivacyDialog(true, "bfinger");
                    }
                }

                @Override
                public void cancel() {
                    // 不同意第三方协议
                    PrivacyDialogAbility.refusePrivacyDialog(true, "bfinger");
                }
            }).show();
            // 展示第三方协议弹层
            PrivacyDialogAbility.showPrivacyDialog(true, "bfinger");
            // true tells the caller not to run the action itself.
            return true;
        }
        return false;
    }


    private void refreshKeyboardFollow() {
        if (keyboardController != null) {
            // Writes the current checked state back so the controller re-applies it on each
            // resume.
            keyboardController.setProtocolChecked(keyboardController.isProtocolChecked());
        }
    }

    private void updateThirdLoginVisibility() {
        logoView.setImageResource(logoResId);
        // Each icon is hidden when its auth client is not injected. The whole panel is hidden when
        // the social entrance is off, whatever the icon states.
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
            thirdPanel.setVisibility(View.GONE);
        }
    }

    private void openRegister() {
        reportLog(10124L);
        LoginActionLog.writeClientLog("login", "register", LoginSettings.appKey);
        // The register request carries this page's params with operate type 2.
        Request registerRequest = new Request.Builder()
                .setExtra(request.getParams())
                .setOperate(2).create();
        LoginResultDispatcher.dispatch(this, registerRequest);
    }

    private void switchOtherLogin() {
        if (switchedToOther) {
            LOGGER.d(LOG_TAG, "switchOtherLogin:已经跳转，无需二次跳转");
            return;
        }
        // A running verification is cancelled before leaving the page.
        if (verifying) {
            presenter.cancelBiometricVerify();
        }
        switchedToOther = true;
        Bundle extra = request.getParams();
        // Marks the forwarded params with is_show_biometric_login set to 1.
        extra.putInt("com.dortefen:loginsdk:is_show_biometric_login", 1);
        // The operate type depends on the gateway: 33 when GatewayManager reports it available,
        // otherwise 21.
        if (GatewayManager.isGatewayAvailable()) {
            Request otherRequest = new Request.Builder().setOperate(33).setExtra(extra).create();
            LoginResultDispatcher.dispatch(this, otherRequest);
        } else {
            Request otherRequest = new Request.Builder().setExtra(extra).setOperate(21).create();
            LoginResultDispatcher.dispatch(this, otherRequest);
        }
    }

    /**
     * Picks one of four states. With no help URL, the button reads register when register is
     * enabled, otherwise it is invisible. With a help URL, it opens the more dialog when register
     * is enabled, otherwise the help center page.
     */
    public void setupTitleRightButton() {
        String helpUrl = AppConfig.getString("helper_center_url");
        if (TextUtils.isEmpty(helpUrl)) {
            if (registerEnabled) {
                titleRightButton.setText(R.string.register_text);
                titleRightButton.setVisibility(View.VISIBLE);
                titleRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        openRegister();
                    }
                });
            } else {
                titleRightButton.setVisibility(View.INVISIBLE);
            }
        } else {
            if (registerEnabled) {
                titleRightButton.setText(R.string.more_text);
                titleRightButton.setVisibility(View.VISIBLE);
                titleRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        BottomMoreHelper.showMoreDialog(BiometricLoginActivity.this, request);
                    }
                });
            } else {
                titleRightButton.setText(R.string.help_text);
                titleRightButton.setVisibility(View.VISIBLE);
                titleRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        BottomMoreHelper.helperCenterPage(BiometricLoginActivity.this, request);
                    }
                });
            }
        }
    }

    /**
     * Uses the same protocol gate as tryBiometricLogin.
     */
    private void loginWithThird(final int type) {
        if (checkPrivacyOrRun(new Runnable() {
            @Override
            public void run() {
                startThirdLogin(type);
            }
        })) {
            return;
        }
        startThirdLogin(type);
    }

    private void loadBiometricUsers(final boolean isFirst) {
        // A null or empty result leaves beans, the selection and the views unchanged.
        DataCoreCenter.getInstance().queryBiometricUsers(5, false, 1, new ICallback<List<UserBiometricBean>>() {
            @Override
            public void call(List<UserBiometricBean> data) {
                if (data != null && data.size() > 0) {
                    beans.clear();
                    beans.addAll(data);
                    // The first stored entry becomes the selection on every load, including
                    // reloads after a server rejection.
                    selectedUser = beans.get(0);
                    // In both branches the list ends collapsed. With a single entry the toggle is
                    // also hidden.
                    if (beans.size() <= 1) {
                        showUserList(beans);
                        updateArrowState(ArrowState.HIDE);
                        userListView.setVisibility(View.GONE);
                    } else {
                        showUserList(beans);
                        userListView.setVisibility(View.GONE);
                        updateArrowState(ArrowState.DOWN);
                    }
                    if (isFirst) {
                        reportBioLog(10213L, selectedUser.getBiometricType());
                    }
                }
            }
        });
    }

    private void showUserList(ArrayList<UserBiometricBean> users) {
        // A null or empty list leaves the adapter contents and the list visibility as they were.
        if (users != null && users.size() > 0) {
            userListView.setVisibility(View.VISIBLE);
            // Replaces the adapter's own items with a copy of these entries.
            userAdapter.replaceUsers(users);
            userAdapter.notifyDataSetChanged();
        }
    }

    private void updateArrowState(ArrowState state) {
        // HIDE changes only visibility, not the tag that onClick reads.
        if (state == ArrowState.HIDE) {
            userCloseView.setVisibility(View.INVISIBLE);
        } else if (state == ArrowState.UP) {
            userCloseView.setVisibility(View.VISIBLE);
            userCloseView.setBackgroundResource(R.drawable.loginsdk_account_uparrow);
            userCloseView.setTag(state);
        } else if (state == ArrowState.DOWN) {
            userCloseView.setVisibility(View.VISIBLE);
            userCloseView.setBackgroundResource(R.drawable.loginsdk_account_downarrow);
            userCloseView.setTag(state);
        }
        // Refreshed on every toggle change. The account text shows the mobile, or the user name
        // when the mobile is empty. Biometric type 1 takes the FingerLoginBtn label, and any other
        // type takes FaceLoginBtn.
        if (selectedUser != null) {
            String accountString = TextUtils.isEmpty(selectedUser.getMobile()) ? selectedUser.getUserName() : selectedUser.getMobile();
            accountText.setText(accountString);
            biometricLoginButton.setText(AppConfig.getString(selectedUser.getBiometricType() == 1 ? "FingerLoginBtn" : "FaceLoginBtn"));
        }
    }

    private void startThirdLogin(int type) {
        // Without a network, this returns before reporting or showing loading.
        if (!NetworkUtils.isNetworkAvailable()) {
            AppToastUtils.show(R.string.net_unavailable_exception_msg);
            return;
        }
        // Maps types 11, 24 and 25 to their report events. Any other type would report 0.
        long flagId = 0;
        if (type == 11) {
            flagId = 10216L;
        } else if (type == 24) {
            flagId = 10217L;
        } else if (type == 25) {
            flagId = 10218L;
        }
        if (selectedUser != null) {
            reportBioLog(flagId, selectedUser.getBiometricType());
        }
        PrivacyDialogAbility.checkPrivacyDialog(true, "bfinger");
        Request thirdRequest = new Request.Builder().setOperate(type).create();
        // 第三方应用唤醒中，显示loading
        loadingView.stateToLoading(getString(R.string.login_wait_alert));
        ThirdManager.getInstance().handleThirdRequest(thirdRequest, thirdLoginCallback);
    }

    private void reportBioLog(long event, int bioType) {
        ReportBuilder.create(event)
                .put("bioType", String.valueOf(bioType))
                .report();
    }

    private void reportLog(long event) {
        ReportManager.report(event);
    }

    /**
     * Forwards the four verification-dialog events to the page only while it is still referenced
     * and not finishing. Otherwise each event is just logged.
     */
    private static class WeakDialogActionHandler implements BiometricDialogListener {

        private WeakReference<BiometricLoginActivity> activityRef;

        public WeakDialogActionHandler(BiometricLoginActivity activity) {
            this.activityRef = new WeakReference<BiometricLoginActivity>(activity);
        }

        private boolean isActivityAlive() {
            return activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing();
        }

        @Override
        public void onBiometricDialogDismiss() {
            if (isActivityAlive()) {
                activityRef.get().resetLoadingAfterDismiss();
            } else {
                LOGGER.d(LOG_TAG, "onBiometricDialogDismiss activity is not valid");
            }
        }

        @Override
        public void onBiometricDialogTryAgain() {
            if (isActivityAlive()) {
                activityRef.get().retryBiometric();
            } else {
                LOGGER.d(LOG_TAG, "onBiometricDialogTryAgain activity is not valid");
            }
        }

        @Override
        public void onBiometricDialogClose() {
            if (isActivityAlive()) {
                activityRef.get().resetLoading();
            } else {
                LOGGER.d(LOG_TAG, "onBiometricDialogClose activity is not valid");
            }
        }

        @Override
        public void onBiometricDialogSwitchLogin() {
            if (isActivityAlive()) {
                activityRef.get().switchToOtherLogin();
            } else {
                LOGGER.d(LOG_TAG, "onBiometricDialogSwitchLogin activity is not valid");
            }
        }
    }
}
