/*
 * A screen that checks a phone number in one of two modes, taken from the intent's SHOW_MODE
 * extra. In "PHONE_CHECK" mode, Next becomes clickable at 11 characters and asks the presenter to
 * check the number. In "VER_CODE_CHECK" mode, the code button also needs 11 phone characters, and
 * Next also needs a six-character code. The activity is the VerifyView of its VerifyPresenterImpl:
 * the presenter calls back into the form, result and button methods here. Each result shows the
 * progress overlay for one second before it is reported to IanusManager. A failed phone check
 * switches to code mode when PrefsStore allows code login.
 */
package com.dortefen.xxzl.ianus.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.xxzl.ianus.R;
import com.dortefen.xxzl.ianus.s.IanusManager;
import com.dortefen.xxzl.ianus.s.Logger;
import com.dortefen.xxzl.ianus.s.PrefsStore;
import com.dortefen.xxzl.ianus.s.UiConfig;
import com.dortefen.xxzl.ianus.s.VerifyPresenter;
import com.dortefen.xxzl.ianus.s.VerifyPresenterImpl;
import com.dortefen.xxzl.ianus.s.VerifyView;

public class IanusCheckActivity extends Activity implements View.OnClickListener, VerifyView {
    private static final String TAG = IanusCheckActivity.class.getSimpleName();
    private RelativeLayout titleLayout;
    private LinearLayout titleRightLayout;
    private ImageView titleIcon;
    private TextView titleCenterText;

    /**
     * Static, so every instance of this activity shares one mode; onCreate sets it from the intent
     * and onCheckFailed can change it to "VER_CODE_CHECK".
     */
    private static String showMode;
    private ImageView phoneDeleteIcon;
    private ImageView verCodeIcon;
    private EditText phoneEdit;
    private TextView verCodeButton;
    private EditText verCodeEdit;
    private TextView nextText;
    private LinearLayout protocolLayout;
    private View lineOne;
    private View progressView;
    private ProgressBar progressBar;
    private ImageView progressIcon;
    private TextView progressText;

    /**
     * Refreshed from the phone field on every click and on check failure, and passed to
     * IanusManager as the typed number on success.
     */
    private String phone;
    /**
     * True only when the code field holds exactly six characters; Next needs this and verCodeReady
     * together.
     */
    private boolean verCodeFilled;
    /**
     * True when the phone field holds 11 characters in code mode, or when onCheckFailed switches
     * mode with 11 characters already typed.
     */
    private boolean verCodeReady;
    private VerifyPresenter presenter;

    /**
     * When this is "telecom_flag", the UI config is skipped and a successful SMS check sets result
     * 101.
     */
    private String fromType;

    /**
     * Applies each config value only when it is set (a non-zero color, icon or size, non-empty
     * text, a non-null view or drawable), so the layout defaults stay for anything unset. It must
     * run after initViews because it writes into the view fields.
     */
    private void applyUiConfig() {
        UiConfig config = IanusManager.getInstance().getUiConfig();
        if (config != null) {
            int bgColor = config.getTitleBgColor();
            String title = config.getTitle();
            int iconRes = config.getTitleIconRes();
            View rView = config.getTitleRightView();
            Drawable verCodeBitmap = config.getVerCodeIcon();
            String nextText = config.getNextText();
            float nextTextSize = config.getNextTextSize();
            Drawable quickLoginBg = config.getNextBackground();
            View protocol = config.getProtocolView();

            if (bgColor != 0) {
                titleLayout.setBackgroundColor(bgColor);
            }
            if (!TextUtils.isEmpty(title)) {
                titleCenterText.setText(title);
            }
            if (iconRes != 0) {
                titleIcon.setImageResource(iconRes);
            }
            if (rView != null) {
                // Clears the layout's own children so the custom view replaces them rather than
                // sitting beside them.
                titleRightLayout.removeAllViews();
                // The config is shared, so the view may still sit in an earlier screen's layout.
                if (rView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) rView.getParent()).removeView(rView);
                }
                titleRightLayout.addView(rView);
            }
            if (verCodeBitmap != null) {
                verCodeIcon.setImageDrawable(verCodeBitmap);
            }
            if (!TextUtils.isEmpty(nextText)) {
                this.nextText.setText(nextText);
            }
            if (nextTextSize != 0) {
                this.nextText.setTextSize(nextTextSize);
            }
            if (quickLoginBg != null) {
                this.nextText.setBackgroundDrawable(quickLoginBg);
            }
            // Unlike the title's right side, protocolLayout is not cleared, so the protocol view
            // is added after whatever the layout already holds.
            if (protocol != null) {
                if (protocol.getParent() instanceof ViewGroup) {
                    ((ViewGroup) protocol.getParent()).removeView(protocol);
                }
                protocolLayout.addView(protocol);
            }
        }
    }


    /**
     * Looks up every view and wires the listeners; the two buttons start disabled, and the text
     * watchers below enable them.
     */
    private void initViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.sp_title_rl);
        titleRightLayout = (LinearLayout) findViewById(R.id.sp_title_right_ll);
        titleIcon = (ImageView) findViewById(R.id.sp_title_iv);
        titleCenterText = (TextView) findViewById(R.id.sp_title_center_tv);
        phoneDeleteIcon = (ImageView) findViewById(R.id.phone_delete_iv);

        verCodeIcon = (ImageView) findViewById(R.id.safety_phone_ver_code_icon);
        phoneEdit = (EditText) findViewById(R.id.phone_et);
        verCodeButton = (TextView) findViewById(R.id.get_vCode_tv);
        verCodeEdit = (EditText) findViewById(R.id.vercode_et);
        nextText = (TextView) findViewById(R.id.safety_phone_next);
        protocolLayout = (LinearLayout) findViewById(R.id.protocol_ll);
        lineOne = findViewById(R.id.safety_phone_line_one);

        progressView = findViewById(R.id.safety_phone_progress);
        // The overlay's spinner, icon and text are reused for the checking, success and failure
        // states.
        progressBar = (ProgressBar) progressView.findViewById(R.id.check_progress_pb);
        progressIcon = (ImageView) progressView.findViewById(R.id.check_progress_iv);
        progressText = (TextView) progressView.findViewById(R.id.check_progress_tv);

        phoneDeleteIcon.setOnClickListener(this);
        verCodeButton.setOnClickListener(this);
        nextText.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so these calls must come after it to leave
        // the two buttons disabled.
        verCodeButton.setClickable(false);
        nextText.setClickable(false);
        titleIcon.setOnClickListener(this);

        phoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is shown only while the phone field has text.
                if (s == null || s.length() == 0) {
                    phoneDeleteIcon.setVisibility(View.GONE);
                } else {
                    phoneDeleteIcon.setVisibility(View.VISIBLE);
                }

                if (showMode.equals("PHONE_CHECK")) {
                    //设置下一步按钮状态
                    if (s != null && s.length() == 11) {
                        nextText.setTextColor(Color.WHITE);
                        nextText.setClickable(true);
                    } else {
                        nextText.setTextColor(getResources().getColor(R.color.safety_phone_dividing_color));
                        nextText.setClickable(false);
                    }
                } else if (showMode.equals("VER_CODE_CHECK")) {
                    //设置验证码发送按钮状态
                    if (s != null && s.length() == 11) {
                        verCodeReady = true;
                        verCodeButton.setTextColor(getResources().getColor(R.color.safety_phone_orange_color));
                        verCodeButton.setClickable(true);
                    } else {
                        verCodeReady = false;
                        verCodeButton.setTextColor(getResources().getColor(R.color.safety_phone_hint_color));
                        verCodeButton.setClickable(false);
                    }
                    //设置下一步按钮状态
                    if (verCodeFilled && verCodeReady) {
                        nextText.setTextColor(Color.WHITE);
                        nextText.setClickable(true);
                    } else {
                        nextText.setTextColor(getResources().getColor(R.color.safety_phone_dividing_color));
                        nextText.setClickable(false);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        verCodeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly six: both five and seven characters disable Next.
                verCodeFilled = s != null && s.length() == 6;
                //设置下一步按钮状态
                if (verCodeFilled && verCodeReady) {
                    nextText.setTextColor(Color.WHITE);
                    nextText.setClickable(true);
                } else {
                    nextText.setTextColor(getResources().getColor(R.color.safety_phone_dividing_color));
                    nextText.setClickable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void hideForm() {
        progressView.setVisibility(View.GONE);
        phoneDeleteIcon.setVisibility(View.GONE);
        verCodeButton.setVisibility(View.GONE);
        lineOne.setVisibility(View.GONE);
        verCodeEdit.setVisibility(View.GONE);
    }

    @Override
    public void showForm() {
        progressView.setVisibility(View.GONE);
        phoneDeleteIcon.setVisibility(View.VISIBLE);
        verCodeButton.setVisibility(View.VISIBLE);
        lineOne.setVisibility(View.VISIBLE);
        verCodeEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(int code, String msg) {
        Toast.makeText(getApplicationContext(), msg + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVerifySuccess(final int code, final String token, final String trustDevice, String vCodeLogin) {
        Logger.log(TAG, code + "====" + token + "===");
        progressBar.setVisibility(View.GONE);
        progressIcon.setVisibility(View.VISIBLE);
        progressIcon.setImageDrawable(getResources().getDrawable(R.drawable.safety_phone_check_success));
        progressText.setText("检测成功");
        // Read before the delay so the runnable uses a fixed value.
        final String realPhone = PrefsStore.getInstance(this).getPhone();
        // new Handler() posts to the looper of the thread that calls this method.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                progressView.setVisibility(View.GONE);
                IanusManager.getInstance().onCheckSuccess(code, token, trustDevice, phone, realPhone);
                finish();
            }
        }, 1000);
    }

    @Override
    public void onCheckFailed(final int code, final String msg) {
        Logger.log(TAG, code + "====" + msg);
        progressBar.setVisibility(View.GONE);
        progressIcon.setVisibility(View.VISIBLE);
        progressIcon.setImageDrawable(getResources().getDrawable(R.drawable.safety_phone_check_failure));
        progressText.setText("检测失败");

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                progressView.setVisibility(View.GONE);
                // 允许验证码登录时切换到验证码校验
                if (PrefsStore.getInstance(IanusCheckActivity.this).isVerCodeLogin()) {
                    showMode = "VER_CODE_CHECK";
                    // The presenter is told the new mode too, so its later calls follow code mode.
                    presenter.setShowMode(showMode);
                    phone = phoneEdit.getText().toString().trim();
                    // The phone watcher fires only on edits, so a number already typed must enable
                    // the code button here by hand.
                    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                        verCodeButton.setTextColor(getResources().getColor(R.color.safety_phone_orange_color));
                        verCodeButton.setClickable(true);
                        verCodeReady = true;
                    }
                    IanusManager.getInstance().onFailed(code, msg);
                    return;
                }
                IanusManager.getInstance().onFailed(code, msg);
            }
        }, 1000);
    }

    @Override
    public void onNotice(String storeId, String msg) {
        PrefsStore.getInstance(this).saveStoreId(storeId);
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setVerCodeButton(String text, boolean status) {
        verCodeButton.setText(text);
        verCodeButton.setClickable(status);
        if (status && phoneEdit.getText().toString().trim().length() == 11) {
            verCodeButton.setTextColor(getResources().getColor(R.color.safety_phone_orange_color));
        } else {
            verCodeButton.setTextColor(getResources().getColor(R.color.safety_phone_hint_color));
        }
    }

    @Override
    public void onSmsFailed(int code, String msg) {
        progressView.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "短信校验失败", Toast.LENGTH_SHORT).show();
        IanusManager.getInstance().onFailed(code, msg);
    }

    @Override
    public void onSmsVerified(final String smsType, final String token) {
        progressBar.setVisibility(View.GONE);
        progressIcon.setVisibility(View.VISIBLE);
        progressIcon.setImageDrawable(getResources().getDrawable(R.drawable.safety_phone_check_success));
        progressText.setText("校验完成");
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                progressView.setVisibility(View.GONE);
                IanusManager.getInstance().onVerifyResult(true, smsType, "sms", token);
                if ("telecom_flag".equals(fromType)) {
                    Intent intent = new Intent();
                    intent.putExtra("success", true);
                    IanusCheckActivity.this.setResult(101, intent);
                }
                finish();
            }
        }, 1000);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the cancellation is then reported with code 1001, the
        // same code the title icon uses.
        super.onBackPressed();
        // 1001：用户取消登录
        IanusManager.getInstance().onFailed(1001, "取消登录");
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        phone = phoneEdit.getText().toString().trim();

        if (id == R.id.get_vCode_tv) {
            presenter.requestVerCode(phone);
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
            phoneDeleteIcon.setVisibility(View.INVISIBLE);

        } else if (id == R.id.phone_delete_iv) {
            phoneEdit.setText("");

        } else if (id == R.id.safety_phone_next) {
            // The overlay starts in its spinner state before the presenter call; the result
            // callbacks later replace the spinner with an icon.
            progressText.setText("检测中...");
            progressIcon.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            // The constant is compared first, so a mode that is neither value only shows the
            // overlay and starts no check.
            if ("PHONE_CHECK".equals(showMode)) {
                presenter.checkPhone(phone);

            } else if ("VER_CODE_CHECK".equals(showMode)) {
                String vCode = verCodeEdit.getText().toString().trim();
                presenter.verifyCode(phone, vCode);
            }

        } else if (id == R.id.sp_title_iv) {
            IanusManager.getInstance().onFailed(1001, "取消登录");
            finish();

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_phone_vcode);
        initViews();
        if (!TextUtils.isEmpty(getAppLabel())) {
            titleCenterText.setText("" + getAppLabel());
        }
        presenter = new VerifyPresenterImpl(this);
        presenter.attachView(this);
        Intent intent = getIntent();
        showMode = intent.getStringExtra("SHOW_MODE");
        fromType = intent.getStringExtra("fromType");
        if (!"telecom_flag".equals(fromType)) {
            applyUiConfig();
        }
        presenter.setShowMode(showMode);
    }

    /**
     * Reads the app's label resource; returns null when the package info cannot be found.
     */
    public String getAppLabel() {
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
            int labelId = info.applicationInfo.labelRes;
            return getResources().getString(labelId);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the screen from the presenter when it is destroyed.
        presenter.detachView();
    }

}
