/*
 * Runs the phone-number registration screen: the user enters a phone number, requests a
 * verification code, fills in code and password (plus a user name when the server asks for one)
 * and submits. Text watchers turn the send-code and register buttons on or off from field lengths.
 * The send-code result stores a token and starts a countdown through timerPresenter; at one tick
 * value that countdown offers a voice-code link. Presenters are created in onCreate, attached in
 * onCreateView and detached in onDestroyView, so their callbacks can touch views only between
 * onViewCreated and onDestroyView.
 */
package com.dortefen.loginsdk.activity.account;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.activity.IPageAction;
import com.dortefen.loginsdk.config.AppConfig;
import com.dortefen.loginsdk.data.LoginInfoManager;
import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.datacenter.history.store.AccountHistoryStore;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.login.AbroadViewInflater;
import com.dortefen.loginsdk.login.PhoneCodeSenderPresenter;
import com.dortefen.loginsdk.login.PhoneRegisterPresenter;
import com.dortefen.loginsdk.login.TimerPresenter;
import com.dortefen.loginsdk.login.VoiceCountingLayoutInflater;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.report.ReportBuilder;
import com.dortefen.loginsdk.report.ReportManager;
import com.dortefen.loginsdk.utils.ContentChecker;
import com.dortefen.loginsdk.utils.DeviceUtils;
import com.dortefen.loginsdk.utils.FollowKeyboardProtocolController;
import com.dortefen.loginsdk.utils.LoginProtocolController;
import com.dortefen.loginsdk.utils.NetworkUtils;
import com.dortefen.loginsdk.utils.ProtocolDialogManager;
import com.dortefen.loginsdk.utils.AppToastUtils;
import com.dortefen.loginsdk.views.AgreementDialog;
import com.dortefen.loginsdk.views.BiometricDialog;
import com.dortefen.loginsdk.views.LoginAutoClearEditView;
import com.dortefen.loginsdk.views.base.BottomMoreHelper;
import com.dortefen.loginsdk.views.base.RequestLoadingDialog;
import com.dortefen.loginsdk.views.base.RequestLoadingView;
import com.dortefen.wmda.autobury.WmdaAgent;

public class PhoneRegisterFragment extends Fragment implements View.OnClickListener, OnBackListener, IPageAction {
    /**
     * Accepted code lengths: the register button enables only for a code of exactly 6 or exactly 5
     * characters.
     */
    final int codeLengthLong = 6;
    final int codeLengthShort = 5;
    /**
     * The phone field must hold exactly this many characters before either the send-code or the
     * register button enables.
     */
    final int phoneLength = 11;
    /**
     * The password must have at least this many characters, counted untrimmed, for the register
     * button to enable.
     */
    final int passwordMinLength = 8;
    final int dynamicLoginErrorCode = 514;
    /**
     * Read from the fragment arguments in onCreate and stays true when there are no arguments.
     */
    boolean closeEnabled = true;
    private VoiceCountingLayoutInflater voiceCounter = new VoiceCountingLayoutInflater();
    /**
     * Length handed to timerPresenter.startCounting after a successful send-code result.
     */
    private final long countdownMillis = 60000L;
    /**
     * The countdown tick whose value equals this one injects the voice-code entry.
     */
    private final long voiceCodeThreshold = 50L;
    /**
     * True from a successful send-code result until the countdown reports 0; while true the send
     * button stays disabled and the phone watcher leaves its color alone.
     */
    private boolean codeSent = false;
    /**
     * Chooses which report id a send-code tap uses; it turns false when the first countdown ends,
     * so later taps report the other id.
     */
    private boolean firstCodeRequest = true;
    /**
     * Token from the latest send-code result (SMS or voice). It is mirrored into LoginInfoManager
     * under pageTag and passed to both register calls.
     */
    private String registerToken = "";
    private String pageTag = "PhoneRegisterFragment";
    private boolean registerLoginEnabled;
    TextView phoneRegisterLabel;
    private TextView titleView;
    private ImageView imageView;
    private Button smsButton;
    private Button registerButton;
    private Button rightTitleButton;
    private TextView goLoginText;
    private CheckBox passToggleBox;
    private TextView passwordTipText;
    private LoginAutoClearEditView phoneEdit;
    private LoginAutoClearEditView smsCodeEdit;
    private LoginAutoClearEditView passwordEdit;
    private View extraUserNameLayout;
    private LoginAutoClearEditView userNameEdit;
    private PhoneCodeSenderPresenter smsPresenter;
    private PhoneCodeSenderPresenter voiceSmsPresenter;
    private PhoneRegisterPresenter registerPresenter;
    private TimerPresenter timerPresenter;
    private FollowKeyboardProtocolController followKeyboardController;
    private TextView titleLabel;
    /**
     * Shared by the code and password fields, so a change in either one re-evaluates the register
     * button.
     */
    private TextWatcher codeAndPasswordWatcher = new EmptyTextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            updateRegisterButton();
        }
    };
    /**
     * Example: typing the eleventh digit with no countdown running turns the send button text to
     * the active color and enables it; deleting one digit reverses both.
     */
    private EmptyTextWatcher phoneWatcher = new EmptyTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!codeSent) {
                smsButton.setTextColor(Color.parseColor(s != null && s.length() == phoneLength ? "#FF552E" : "#BFBFC5"));
            }
            updateSmsButton();
            updateRegisterButton();
        }
    };
    /**
     * Given to loadingDialog as its back listener; it always returns false.
     */
    private OnBackListener backListener = new OnBackListener() {
        @Override
        public boolean onBack() {
            return false;
        }
    };
    private RequestLoadingView loadingView;
    private RequestLoadingDialog loadingDialog;
    /**
     * Buttons of the loading dialog's result state, which the send-code callback shows for
     * dynamicLoginErrorCode. Both buttons first return the dialog to its normal state.
     */
    private RequestLoadingDialog.OnButClickListener loadingButtonListener = new RequestLoadingDialog.OnButClickListener() {
        @Override
        public void onLeft(RequestLoadingDialog.State state, Object tokencode) {
            loadingDialog.stateToNormal();
        }

        @Override
        public void onRight(RequestLoadingDialog.State state, Object tokencode) {
            // The right button remembers the phone and starts a separate request for that number
            // with operate 21 and the social entrance enabled.
            loadingDialog.stateToNormal();
            LoginPrefs.setRememberUserPhone(phoneNumber);
            Request request = new Request.Builder().setPhoneNumber(phoneNumber).setOperate(21).setSocialEntranceEnable(true).create();
            LoginResultDispatcher.startRequest(getContext(), request);
        }
    };
    private Animation shakeAnimation;
    private String phoneNumber;
    private Request launchRequest;
    private boolean loadingFlag = false;

    /**
     * Forwards the result to the register presenter, then finishes the host activity whatever the
     * request or result code was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (registerPresenter != null) {
            registerPresenter.onActivityResult(requestCode, resultCode, data);
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }


    /**
     * Consumes the back press (returns true) and leaves through exitPage, which reports, logs and
     * finishes the activity.
     */
    @Override
    public boolean onBack() {
        exitPage();
        return true;
    }

    /**
     * Dispatches by view id. The title's left button exits, the right button opens dynamic login,
     * taps on the three inputs focus them and open the keyboard, and the two action buttons go
     * through the protocol gate.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.title_right_btn) {
            reportClick(10135L);
            openDynamicLogin();
        } else if (v.getId() == R.id.title_left_btn) {
            exitPage();
        } else if (v.getId() == R.id.edt_phone) {
            phoneEdit.requestFocus();
            DeviceUtils.showSoftInput(getContext(), phoneEdit);
        } else if (v.getId() == R.id.edt_sms_code) {
            smsCodeEdit.requestFocus();
            DeviceUtils.showSoftInput(getContext(), smsCodeEdit);
        } else if (v.getId() == R.id.edt_password) {
            passwordEdit.requestFocus();
            DeviceUtils.showSoftInput(getContext(), passwordEdit);
        } else if (v.getId() == R.id.btn_sms_code) {
            if (firstCodeRequest) {
                reportPhoneClick(10131L);
            } else {
                reportPhoneClick(10136L);
            }
            LoginActionLog.writeClientLog(getActivity(), "loginregister", "getcode", LoginSettings.appKey);
            // Stored in the field because requestSmsCode reads phoneNumber later, possibly only
            // after the agreement dialog is confirmed.
            phoneNumber = phoneEdit.getText().toString().trim();
            if (!ContentChecker.isPhoneValid(getActivity(), phoneNumber)) {
                return;
            }
            // checkProtocolThen returns true when it showed the agreement dialog; the request then
            // waits for its confirm. False means no gate applies, so the code is requested at
            // once.
            if (!checkProtocolThen(new Runnable() {
                @Override
                public void run() {
                    requestSmsCode();
                }
            })) {
                requestSmsCode();
            }
        } else if (v.getId() == R.id.btn_register) {
            // Same gate as the send button: doRegister runs now, or only after the agreement
            // dialog is confirmed.
            if (!checkProtocolThen(new Runnable() {
                @Override
                public void run() {
                    doRegister();
                }
            })) {
                doRegister();
            }
        }
    }

    /**
     * Reads the two flags from the arguments, parses the launching request from the activity
     * intent (openDynamicLogin reads its params) and creates the presenters that onCreateView
     * attaches.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(savedInstanceState);
        reportClick(10130L);
        if (getArguments() != null) {
            closeEnabled = getArguments().getBoolean("com.dortefen:loginsdk:is_close_enable");
            registerLoginEnabled = getArguments().getBoolean("com.dortefen:loginsdk:is_register_login_enable");
        }
        launchRequest = LoginResultDispatcher.parseRequest(getActivity().getIntent());
        smsPresenter = new PhoneCodeSenderPresenter(getActivity());
        registerPresenter = new PhoneRegisterPresenter(getActivity());
        timerPresenter = new TimerPresenter();
        ProtocolDialogManager.getInstance().show(getActivity(), getArguments(), LoginProtocolController.REGISTER_TIPS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The token is looked up in LoginInfoManager only while the field is empty, so a recreated
        // view in the same fragment instance keeps the token it already holds.
        if (TextUtils.isEmpty(registerToken)) {
            registerToken = LoginInfoManager.getInstance().getLoginValue(pageTag);
        }
        // Attaches presenters before inflation; their callbacks use view fields assigned later in
        // initViews, so they depend on results arriving after onViewCreated.
        initPresenters();
        return inflater.inflate(R.layout.loginsdk_phone_register_layout, container, false);
    }

    /**
     * Releases the keyboard-follow controller created in initKeyboardProtocol.
     */
    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
        if (followKeyboardController != null) {
            followKeyboardController.release();
        }
    }

    /**
     * Detaches every presenter so that no callback reaches the views after they are gone.
     * voiceSmsPresenter exists only after a first voice-code request, hence its null check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingDialog != null) {
            loadingDialog.onDestroy();
        }
        if (smsPresenter != null) {
            smsPresenter.detach();
        }
        if (registerPresenter != null) {
            registerPresenter.detach();
        }
        if (timerPresenter != null) {
            timerPresenter.detach();
        }
        if (voiceSmsPresenter != null) {
            voiceSmsPresenter.detach();
        }
        if (voiceCounter != null) {
            voiceCounter.detach();
        }
        // Removes the watchers and the toggle listener; an exception here, for example from a
        // field that was never bound, is printed and does not stop the teardown.
        try {
            phoneEdit.removeTextChangedListener(phoneWatcher);
            smsCodeEdit.removeTextChangedListener(codeAndPasswordWatcher);
            passwordEdit.removeTextChangedListener(codeAndPasswordWatcher);
            passToggleBox.setOnCheckedChangeListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the inline loading view to normal; the null check covers calls made before the views
     * are bound.
     */
    @Override
    public void onLoadFinished() {
        if (loadingView != null) {
            loadingView.stateToNormal();
        }
    }

    /**
     * Switches the inline loading view to its waiting state; the register flow and the biometric
     * confirm both call this.
     */
    @Override
    public void onLoading() {
        if (loadingView != null) {
            loadingView.stateToLoading(getString(R.string.reg_wait_alert));
        }
    }

    /**
     * Refreshes the keyboard-follow protocol layout each time the page comes back to the
     * foreground.
     */
    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
        refreshKeyboardFollow();
    }

    /**
     * The order matters: the title bar first sets the right button and the go-login text that
     * updateHelperEntry configures, initViews binds the fields, and only then is the protocol
     * controller created that checkProtocolThen looks at.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoginActionLog.writeClientLog(getActivity(), "loginregister", "pageshow", LoginSettings.appKey);

        initTitleBar(view);
        initViews(view);
        initKeyboardProtocol();
    }

    /**
     * Until this controller exists, checkProtocolThen returns false, so taps run without the
     * agreement dialog.
     */
    private void initKeyboardProtocol() {
        followKeyboardController = new FollowKeyboardProtocolController(getActivity(), getArguments(), LoginProtocolController.REGISTER_TIPS);
        // The toast shows once: the sync flag is cleared right after, so later pages with the
        // service ready stay quiet.
        if (LoginSettings.isServiceReady() && LoginSettings.isSyncEnabled()) {
            AppToastUtils.show(R.string.loginsdk_login_page_toast);
            LoginSettings.setSyncEnabled(false);
        }
    }

    /**
     * Reports and logs the close and lets the register presenter react before it finishes the host
     * activity.
     */
    private void exitPage() {
        reportClick(10134L);
        LoginActionLog.writeClientLog(getActivity(), "loginregister", "close", LoginSettings.appKey);
        if (registerPresenter != null) {
            registerPresenter.onExit();
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * Wires three callbacks: the send-code result, the register result and the countdown ticks.
     */
    private void initPresenters() {
        smsPresenter.attach(this);
        smsPresenter.addSMSCodeSentAction(new UIAction<Pair<Boolean, VerifyMsgBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, VerifyMsgBean> data) {
                // Results can arrive after the activity starts finishing; such results are
                // dropped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                boolean errorHandled = false;
                // A success needs both the flag and a bean: the token is stored, the countdown
                // starts and codeSent disables the send button.
                if (data.first && data.second != null) {
                    registerToken = data.second.getTokenCode();
                    LoginInfoManager.getInstance().setLoginValue(pageTag, registerToken);
                    timerPresenter.startCounting(countdownMillis);
                    codeSent = true;
                    updateSmsButton();
                } else {
                    if (data.second != null) {
                        int code = data.second.getCode();
                        // For this server code the loading dialog shows a result with two buttons,
                        // handled by loadingButtonListener, and no toast is shown.
                        if (code == dynamicLoginErrorCode) {
                            errorHandled = true;
                            loadingDialog.stateToResult("", getActivity().getString(R.string.register_jump_dynlogin), "取消", "确定");
                        }
                    }
                    if (!errorHandled) {
                        // Without a bean there is no server message, so a generic string resource
                        // is shown.
                        String msg = data.second != null ? data.second.getMsg() : getString(R.string.network_login_unuseable);
                        AppToastUtils.show(msg);
                    }
                }
                // Runs on success and on failure whenever a bean is present: a name flag of 1
                // shows the user-name field, which doRegister then validates and which switches it
                // to registerWhiteListUser.
                if (data.second != null) {
                    extraUserNameLayout.setVisibility(data.second.getName() == 1 ? View.VISIBLE : View.GONE);
                }
            }
        });

        registerPresenter.attach(this);
        // Every register result ends the loading state and makes the button clickable again,
        // undoing the lock set in doRegister.
        registerPresenter.addRegisterAction(new UIAction<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onUpdateUIElements(final Pair<Boolean, PassportCommonBean> data) {
                onLoadFinished();
                registerButton.setClickable(true);

                // Used only on failure; the fallback text applies when the result has no bean.
                String msg = data.second != null ? data.second.getMsg() : "注册失败";

                // On success the host activity finishes.
                if (data.first) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                } else {
                    // A proxy-register failure opens a BiometricDialog with the bean's reg token;
                    // confirm reports and shows loading again, cancel only reports. Other failures
                    // show the message as a toast.
                    if (data.second != null && data.second.isProxyRegister()) {
                        reportPageAction("show");
                        new BiometricDialog(PhoneRegisterFragment.this.getContext(), data.second.getRegToken(), new BiometricDialog.BiometricDialogListener() {
                            @Override
                            public void confirm() {
                                reportPageAction("confirm");
                                onLoading();
                            }

                            @Override
                            public void cancel() {
                                reportPageAction("cancelCurrentBiometricTask");
                            }
                        }).show();
                    } else {
                        AppToastUtils.show(msg);
                    }
                }
            }
        });

        // Each tick rewrites the send button; a tick of 0 ends the countdown.
        timerPresenter.attach(this);
        timerPresenter.addTimerCountDownAction(new UIAction<Integer>() {
            @Override
            public void onUpdateUIElements(Integer time) {
                // At 0 the countdown is over: codeSent clears and the button shows the retry text;
                // updateSmsButton enables it only if the phone still has 11 characters.
                if (time == 0) {
                    codeSent = false;
                    firstCodeRequest = false;
                    smsButton.setText(R.string.sms_request_retry);
                    smsButton.setTextColor(Color.parseColor("#FF552E"));
                    updateSmsButton();
                } else {
                    String text = getResources().getString(R.string.sms_request_counting, time);
                    smsButton.setText(text);
                    smsButton.setTextColor(Color.parseColor("#BFBFC5"));
                    // The Integer is unboxed and compared with the long threshold, so the
                    // voice-code link is injected only on the tick whose value equals 50.
                    if (time == voiceCodeThreshold) {
                        voiceCounter.inject(getView(), R.id.view_holder, new VoiceCountingLayoutInflater.Listener() {
                            @Override
                            public boolean onClick(View textView) {
                                reportPhoneClick(10137L);
                                LoginActionLog.writeClientLog(textView.getContext(), "loginregister", "getvoicecode");
                                // Without a network a toast is shown and the listener returns
                                // true; otherwise it requests a voice code and returns false.
                                if (NetworkUtils.isNetworkAvailable()) {
                                    requestVoiceCode();
                                } else {
                                    AppToastUtils.show(R.string.net_unavailable_exception_msg);
                                    return true;
                                }
                                return false;
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Refreshes the layout and writes the controller's own checked state back to it, so the work
     * done on a state change runs again after resume.
     */
    private void refreshKeyboardFollow() {
        if (followKeyboardController != null) {
            followKeyboardController.refreshLayout();
            followKeyboardController.setProtocolChecked(followKeyboardController.isProtocolChecked());
        }
    }

    /**
     * Checks run in a fixed order: phone, code, optional user name, password presence, password
     * content, network. The first failure returns before any request; only some failures make the
     * button clickable again.
     */
    private void doRegister() {
        reportPhoneClick(10132L);
        LoginActionLog.writeClientLog(getActivity(), "loginregister", "enter", LoginSettings.appKey);
        String phone = phoneEdit.getText().toString().trim();
        // phoneNumber is updated even when the number then fails validation.
        phoneNumber = phone;
        if (!ContentChecker.isPhoneValid(getContext(), phone)) {
            registerButton.setClickable(true);
            return;
        }

        String smsCode = smsCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            smsCodeEdit.requestFocus();
            smsCodeEdit.startAnimation(shakeAnimation);
            AppToastUtils.show("验证码未填写");
            return;
        }

        // Stays null unless the server revealed the user-name field, which also decides which
        // register call is used below.
        String nameX = null;
        if (extraUserNameLayout.getVisibility() == View.VISIBLE) {
            nameX = userNameEdit.getText().toString().trim();
            if (!ContentChecker.isUserNameValid(getContext(), nameX)) {
                return;
            }
        }

        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            passwordEdit.requestFocus();
            passwordEdit.startAnimation(shakeAnimation);
            AppToastUtils.show("密码未填写");
            return;
        }

        // Rejects a password that ContentChecker judges too simple or that contains Chinese
        // characters, with focus and a shake and no toast here.
        if (ContentChecker.isPasswordTooSimple(getContext(), password) || ContentChecker.checkIsStrContainCHI(getContext(), password)) {
            passwordEdit.requestFocus();
            passwordEdit.startAnimation(shakeAnimation);
            registerButton.setClickable(true);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            AppToastUtils.show(R.string.net_unavailable_exception_msg);
            return;
        }

        // From here the request goes out: the keyboard hides and the button locks against double
        // submits until the register callback unlocks it. The phone is saved to the account
        // history before the result is known.
        DeviceUtils.hideSoftInputFromWindow(getActivity());
        registerButton.setClickable(false);
        onLoading();
        AccountHistoryStore.savePhone(phoneNumber);
        // An empty or null name means the plain register call; otherwise the name goes with
        // registerWhiteListUser, using the same token.
        if (TextUtils.isEmpty(nameX)) {
            registerPresenter.register(phone, smsCode, password, registerToken);
        } else {
            registerPresenter.registerWhiteListUser(phone, smsCode, password, registerToken, nameX);
        }
    }

    /**
     * Builds the voice presenter once, switched to voice type and given its result callback. It is
     * attached on every call and only then is the phone validated and the code requested.
     */
    private void requestVoiceCode() {
        if (voiceSmsPresenter == null) {
            voiceSmsPresenter = new PhoneCodeSenderPresenter(getActivity());
            voiceSmsPresenter.changeToVoiceType();
            voiceSmsPresenter.addSMSCodeSentAction(new UIAction<Pair<Boolean, VerifyMsgBean>>() {
                @Override
                public void onUpdateUIElements(Pair<Boolean, VerifyMsgBean> data) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    // A successful voice result replaces the token from the SMS send and starts
                    // the voice counter; a failure shows the server message or the generic one.
                    if (data.first && data.second != null) {
                        registerToken = data.second.getTokenCode();
                        if (voiceCounter != null)
                            voiceCounter.startCounting();
                        LoginInfoManager.getInstance().setLoginValue(pageTag, registerToken);
                    } else {
                        String msg = data.second != null ? data.second.getMsg() : getString(R.string.network_login_unuseable);
                        AppToastUtils.show(msg);
                    }
                }
            });
        }
        voiceSmsPresenter.attach(this);
        phoneNumber = phoneEdit.getText().toString().trim();
        if (!ContentChecker.isPhoneValid(getContext(), phoneNumber)) {
            return;
        }
        voiceSmsPresenter.requestPhoneCode(phoneNumber, "1");
    }

    /**
     * Starts a new request with operate 1 that carries over the params of the request this
     * activity was launched with.
     */
    private void openDynamicLogin() {
        Request request;
        request = new Request.Builder().setOperate(1).setExtra(launchRequest.getParams()).create();
        LoginResultDispatcher.startRequest(getContext(), request);
    }

    /**
     * Example: code 12345 (5), an 11-digit phone and a 7-character password leave the button
     * disabled; the eighth password character enables it. A 4- or 7-character code never enables
     * it.
     */
    private void updateRegisterButton() {
        boolean isCodeMatch = smsCodeEdit.getText().length() == codeLengthLong || smsCodeEdit.getText().length() == codeLengthShort;
        if (!isCodeMatch || phoneEdit.getText().length() != phoneLength || passwordEdit.getText().length() < passwordMinLength) {
            registerButton.setClickable(false);
            registerButton.setEnabled(false);
        } else {
            registerButton.setClickable(true);
            registerButton.setEnabled(true);
        }
        // The tip is visible whenever the password is non-empty; INVISIBLE keeps its space, so the
        // layout does not shift.
        passwordTipText.setVisibility(passwordEdit.getText().length() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private void updateSmsButton() {
        // The send button is enabled only when no countdown is running and the phone has the full length.
        if (!codeSent && phoneEdit.getText().length() == phoneLength) {
            smsButton.setEnabled(true);
            smsButton.setClickable(true);
        } else if (codeSent) {
            smsButton.setEnabled(false);
            smsButton.setClickable(false);
        } else {
            smsButton.setEnabled(false);
            smsButton.setClickable(false);
        }
    }

    /**
     * Attaches the phone field's current trimmed text to the report, whether or not it is a valid
     * number.
     */
    private void reportPhoneClick(long action) {
        String phone = phoneEdit.getText().toString().trim();
        ReportBuilder.create(action)
                .setPhone(phone)
                .send();
    }

    private void reportClick(long action) {
        ReportManager.report(action);
    }

    /**
     * The title text is set but the view is hidden; both title-bar buttons must be bound before
     * updateHelperEntry runs.
     */
    private void initTitleBar(View view) {
        ((ImageButton) view.findViewById(R.id.title_left_btn)).setOnClickListener(this);
        TextView title = view.findViewById(R.id.title);
        title.setVisibility(View.INVISIBLE);
        title.setText("手机号注册");
        titleView = title;

        rightTitleButton = view.findViewById(R.id.title_right_btn);
        goLoginText = view.findViewById(R.id.go_login);
        updateHelperEntry();
    }

    /**
     * Example: with no helper URL and registerLoginEnabled true, the right button reads login and
     * opens dynamic login. With a URL set, the right button opens the help center and the login
     * entry moves to goLoginText, shown only when registerLoginEnabled is true.
     */
    public void updateHelperEntry() {
        final String helperUrl = AppConfig.getString("helper_center_url");

        if (TextUtils.isEmpty(helperUrl)) {
            if (registerLoginEnabled) {
                rightTitleButton.setText(R.string.login_text);
                rightTitleButton.setVisibility(View.VISIBLE);
                rightTitleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        openDynamicLogin();
                    }
                });

            } else {
                rightTitleButton.setVisibility(View.INVISIBLE);
            }
        } else {
            rightTitleButton.setText(R.string.help_text);
            rightTitleButton.setVisibility(View.VISIBLE);
            rightTitleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    BottomMoreHelper.helperCenterPage(getActivity(), helperUrl);
                }
            });
            if (registerLoginEnabled) {
                goLoginText.setVisibility(View.VISIBLE);
                goLoginText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        openDynamicLogin();
                    }
                });
            } else {
                goLoginText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the phone number that onClick already validated and stored in phoneNumber; only the
     * network is checked here.
     */
    private void requestSmsCode() {
        if (!NetworkUtils.isNetworkAvailable()) {
            AppToastUtils.show(R.string.net_unavailable_exception_msg);
            return;
        }
        DeviceUtils.hideSoftInputFromWindow(getActivity());
        smsPresenter.requestPhoneCode(phoneNumber, "1");
    }

    /**
     * Binds the views, fills hints and labels from AppConfig, sets the starting button states and
     * adds the watchers after those states are set.
     */
    private void initViews(View view) {
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.loginsdk_shake);
        phoneEdit = view.findViewById(R.id.edt_phone);
        smsCodeEdit = view.findViewById(R.id.edt_sms_code);
        passwordEdit = view.findViewById(R.id.edt_password);
        passwordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // The keyboard's done action submits through the same protocol gate as the
                // register button; returning false leaves the editor's default handling in place.
                if (id == EditorInfo.IME_ACTION_DONE) {
                    if (!checkProtocolThen(new Runnable() {
                        @Override
                        public void run() {
                            doRegister();
                        }
                    })) {
                        doRegister();
                    }
                }
                return false;
            }
        });
        passwordEdit.setHint(AppConfig.getString("pwdInput"));
        passwordTipText = view.findViewById(R.id.password_input_tip);
        passwordTipText.setText(AppConfig.getString("pwdTip"));
        smsButton = view.findViewById(R.id.btn_sms_code);
        extraUserNameLayout = view.findViewById(R.id.layout_extra_user_name);
        userNameEdit = extraUserNameLayout.findViewById(R.id.edt_user_name);

        registerButton = view.findViewById(R.id.btn_register);
        registerButton.setText(AppConfig.getString("RegBtn"));
        phoneRegisterLabel = view.findViewById(R.id.phone_register_label);
        titleLabel = view.findViewById(R.id.title);
        passToggleBox = view.findViewById(R.id.login_pass_toggle);

        // Checked means the password is shown, which matches the HideReturns transformation
        // applied at the end of initViews.
        passToggleBox.setChecked(true);
        passToggleBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                reportPhoneClick(10133L);
                if (isChecked) {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation can move the cursor, so it is put back at the end of
                // the text.
                passwordEdit.setSelection(passwordEdit.getText().length());
                LoginActionLog.writeClientLog(getActivity(), "allpage", isChecked ? "passwordshow" : "passwordhide", LoginSettings.appKey);
            }
        });

        passwordEdit.setClearClickListener(new LoginAutoClearEditView.OnClickClearListener() {
            @Override
            public void onClick(String text) {
                reportClick(10138L);
            }
        });

        smsButton.setOnClickListener(this);
        // The send button starts unclickable and updateSmsButton below sets its real state; the
        // register button is made clickable here, then updateRegisterButton disables it while the
        // fields are empty.
        smsButton.setClickable(false);
        registerButton.setOnClickListener(this);
        registerButton.setClickable(true);
        phoneEdit.requestFocus();
        updateRegisterButton();

        loadingView = (RequestLoadingView) view.findViewById(R.id.request_loading);
        loadingView.setOnButClickListener(null);

        phoneEdit.addTextChangedListener(phoneWatcher);
        smsCodeEdit.addTextChangedListener(codeAndPasswordWatcher);
        passwordEdit.addTextChangedListener(codeAndPasswordWatcher);
        updateSmsButton();

        loadingDialog = new RequestLoadingDialog(getActivity());
        loadingDialog.setOnButClickListener(loadingButtonListener);
        loadingDialog.setBackListener(backListener);

        // Without arguments the city type is null and the logo is -1; only the abroad city type
        // inflates the extra abroad view.
        String cityType = getArguments() != null ? getArguments().getString("city_type") : null;
        int logo = getArguments() != null ? getArguments().getInt("com.dortefen:loginsdk:logo_res") : -1;
        if ("abroad".equalsIgnoreCase(cityType)) {
            new AbroadViewInflater(logo).inflate(view, R.id.abroad_view_holder, null);
        }
        // Setting the default typeface and the visible transformation together makes the password
        // start in plain text.
        passwordEdit.setTypeface(Typeface.DEFAULT);
        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    /**
     * Sends a report with a fixed id, tagged with the register page and the given action.
     */
    private void reportPageAction(String action) {
        ReportBuilder.create(10241L)
                .put("page", "register")
                .put("action", action)
                .send();
    }

    // Shows the agreement dialog when the protocol is not yet accepted; returns true if it did.
    private boolean checkProtocolThen(final Runnable action) {
        // The gate applies only when the controller exists, is initialized and its protocol is
        // unchecked; otherwise false tells the caller to run the action itself.
        if (followKeyboardController != null && followKeyboardController.isInitialized() && !followKeyboardController.isProtocolChecked()) {
            // The dialog gets an empty Bundle and LOGIN_TIPS, while the other protocol calls here
            // use REGISTER_TIPS.
            AgreementDialog dialog = new AgreementDialog(getActivity(), new Bundle(), LoginProtocolController.LOGIN_TIPS, new AgreementDialog.AgreementDialogListener() {
                @Override
                public void confirm() {
                    followKeyboardController.setProtocolChecked(true);
                    // The protocol is marked checked on any confirm, but the pending action runs
                    // only if AgreementDialog.agreementChecked is also set.
                    if (action != null && AgreementDialog.agreementChecked) {
                        action.run();
                    }
                }

                @Override
                public void cancel() {

                }
            });
            dialog.show();
            // True tells the caller that the action is deferred to the dialog's confirm.
            return true;
        }
        return false;
    }

    /**
     * Informs WmdaAgent of the hidden change before the framework handles it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    /**
     * Informs WmdaAgent of the pause before the framework handles it.
     */
    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
    }

    /**
     * Passes the visibility hint to WmdaAgent before the framework stores it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * No-op TextWatcher base, so the anonymous watchers above override only onTextChanged.
     */
    private static class EmptyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
