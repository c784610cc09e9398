package com.dortefen.loginsdk.qr.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.LoginBaseActivity;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.qr.IQRCallback;
import com.dortefen.loginsdk.qr.QRAuthPresenter;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.utils.AppToastUtils;
import com.dortefen.loginsdk.utils.prefs.AccountPrefs;

/**
 * 扫码授权页：先用二维码的 challenge/subject 初始化，用户确认后以初始化返回的 token 与当前用户id 授权。
 * 结果交给 QRHandlerImpl 传入的回调：0 成功，-135 授权失败，-137 页面关闭
 */
public class QRAuthActivity extends LoginBaseActivity {

    private static final String EXTRA_CHALLENGE = "challenge";
    private static final String EXTRA_SUBJECT = "subject";

    /**
     * 只保留最近一次扫码的回调，结果回调一次后清空
     */
    private static IQRCallback sCallback;

    private IQRCallback mCallback;
    private QRAuthPresenter mPresenter;
    private TextView mSubjectView;
    private Button mConfirmButton;
    private String mToken;

    public static void start(Context context, String challenge, String subject, IQRCallback callback) {
        sCallback = callback;
        Intent intent = new Intent(context, QRAuthActivity.class);
        intent.putExtra(EXTRA_CHALLENGE, challenge);
        intent.putExtra(EXTRA_SUBJECT, subject);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCallback = sCallback;
        setContentView(R.layout.loginsdk_activity_qr_auth);
        mSubjectView = findViewById(R.id.qr_auth_subject);
        mConfirmButton = findViewById(R.id.qr_auth_confirm);
        mConfirmButton.setEnabled(false);
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmButton.setEnabled(false);
                mPresenter.requestQRAuth(mToken, AccountPrefs.getUserId());
            }
        });
        findViewById(R.id.qr_auth_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPresenter = new QRAuthPresenter(this);
        mPresenter.addInitAction(new UIAction<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> result) {
                if (result.first) {
                    mToken = result.second.getToken();
                    mConfirmButton.setEnabled(true);
                } else {
                    finishWith(-135, result.second.getMsg());
                }
            }
        });
        mPresenter.addAuthAction(new UIAction<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> result) {
                if (result.first) {
                    finishWith(0, ErrorCode.getErrorMsg(-136));
                } else {
                    finishWith(-135, result.second.getMsg());
                }
            }
        });

        String subject = getIntent().getStringExtra(EXTRA_SUBJECT);
        if (subject != null) {
            mSubjectView.setText(subject);
        }
        mPresenter.requestQRInit(getIntent().getStringExtra(EXTRA_CHALLENGE), subject);
    }

    private void finishWith(int code, String msg) {
        AppToastUtils.show(msg);
        notifyResult(code, msg);
        finish();
    }

    private void notifyResult(int code, String msg) {
        IQRCallback callback = mCallback;
        mCallback = null;
        if (sCallback == callback) {
            sCallback = null;
        }
        if (callback != null) {
            callback.onQRProcessFinished(code, msg);
        }
    }

    @Override
    protected void onDestroy() {
        // 未得到结果就关闭页面
        notifyResult(-137, ErrorCode.getErrorMsg(-137));
        super.onDestroy();
    }
}
