/*
 * Runs fingerprint verification in stages: doFingerVerify records the type and shows a loading
 * dialog, SoterHelper's prepare reports support to mSoterInitListener, and that listener registers
 * mListener with UserCenter. It then starts a certificate verify for types 28 and 30 or a validate
 * verify for 29. UserCenter answers through mListener with success, failure or an exception.
 * Unless the activity is no longer valid, each answer hides the loading dialog, unregisters
 * mListener and sends a Pair through action key 11 to subscribers added by addFingerVerifyAction.
 * It may also dispatch through LoginResultDispatcher, using a synthesized Request when none
 * exists. VERIFY_TYPE and the cached FingerprintDialog are shared by all stages.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.cache.RequestOperateCache;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.soter.SoterHelper;
import com.dortefen.loginsdk.model.LoginResultFactory;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.views.FingerprintDialog;
import com.dortefen.loginsdk.views.base.RequestLoadingDialog;
import com.dortefen.loginsdk.views.base.ConfirmDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 指纹验证的Presenter
 */
public class FingerVerifyPresenter extends LoginRxBasePresenter{

    /**
     * 指纹验证action Key
     */
    protected final int ACTION_KEY_FINGERVERIFY = 11;

    private final String TAG = FingerVerifyPresenter.class.getSimpleName();

    /**
     * Holds the type from the latest doFingerVerify call on this instance.
     * The asynchronous callbacks below read it.
     */
    private int VERIFY_TYPE = -1;
    private Context mContext;

    /**
     * Created lazily by showLoading and reused for every later call.
     */
    private RequestLoadingDialog mLoadingDialog = null;    // 加载框

    /**
     * Kept across calls with the same type; doFingerVerify clears it when the type changes.
     */
    private FingerprintDialog mFingerprintDialog = null;
    private boolean isAllowDestoryCallbak = false;

    /**
     * The activity is both the context for every dialog and the activity checked by activityValid.
     */
    public FingerVerifyPresenter(Activity activity){
        this.mContext = activity;
        this.setActivity(activity);
    }

    /**
     * 订阅指纹验证action
     */
    public void addFingerVerifyAction(UIAction<Pair<Boolean, PassportCommonBean>> action){
        addActionWith(ACTION_KEY_FINGERVERIFY, action);
    }

    /**
     * 初始化soter，然后开始调起指纹验证
     */
    public void doFingerVerify(int type){
        // Example: calls with 28 and then 28 again reuse one dialog. Calls with 28 and then 29
        // clear it, so onInitResult builds a new one for 29.
        if (type != VERIFY_TYPE) {
            mFingerprintDialog = null;
        }
        VERIFY_TYPE = type;
        showLoading(); //展示loading
        // The listener is set before prepare so the init result reaches this presenter however
        // soon it arrives.
        SoterHelper.getInstance().setInitListener(mSoterInitListener);
        SoterHelper.getInstance().prepare();
    }

    public SoterHelper.SoterInitListener mSoterInitListener = new SoterHelper.SoterInitListener() {
        @Override
        public void onInitResult(final boolean support) {
            if (support) {
                // Registered only once support is confirmed; the cancel, success, failure and
                // error paths below each remove it again.
                UserCenter.getInstance().addListener(mListener);
                // The dialog is built once per type and reused; doFingerVerify drops it when the
                // type changes.
                if (mFingerprintDialog == null) {
                    mFingerprintDialog = new FingerprintDialog(mContext, VERIFY_TYPE);
                    mFingerprintDialog.setCancelListener(new FingerprintDialog.FingerprintCancelListener() {
                        @Override
                        public void onCancel() {

                            // A cancel reports failure with an empty bean, then unregisters the
                            // listener and asks UserCenter to cancel the verify.
                            if (!activityValid()) {
                                return;
                            }
                            LoginActionLog.writeClientLog(mContext, "loginfinger", "cancel");
                            dismissLoading(); //隐藏loading

                            PassportCommonBean bean = new PassportCommonBean();
                            callActionWith(ACTION_KEY_FINGERVERIFY, mapLoginData(false, bean));
                            UserCenter.getInstance().removeListener(mListener);
                            UserCenter.getInstance().cancelVerify();
                        }
                    });
                }

                // Types other than 28, 29 and 30 start no verification here.
                if (VERIFY_TYPE == 28
                        || VERIFY_TYPE == 30) {
                    UserCenter.getInstance().startCertificateVerify(VERIFY_TYPE, mFingerprintDialog);
                } else if (VERIFY_TYPE == 29){
                    UserCenter.getInstance().startValidateVerify(mFingerprintDialog);
                }

            }
        }

        @Override
        public void onFingerprintUnavailable() {
            // When fingerprint is unavailable, both dialog buttons report failure to subscribers;
            // only the positive one also logs and opens the system Settings screen.
            dismissLoading();

            //给出dialog来跳到设置页面
            if (activityValid()){
                ConfirmDialog dialog = new ConfirmDialog.DialogBuilder(mContext)
                        .setTitle(" ")
                        .setMessage(R.string.login_fingerprint_opensetting)
                        .setPositiveButton("设置", (dialogInterface, which) -> {
                            WmdaAgent.onDialogClick(dialogInterface, which);
                            PassportCommonBean bean = new PassportCommonBean();
                            callActionWith(ACTION_KEY_FINGERVERIFY, mapLoginData(false, bean));
                            LoginActionLog.writeClientLog(mContext, "personalfingeropen", "goset");
                            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                            mContext.startActivity(intent);
                            dialogInterface.dismiss();
                        })
                        .setNegativeButton("取消", (dialogInterface, which) -> {
                            WmdaAgent.onDialogClick(dialogInterface, which);
                            PassportCommonBean bean = new PassportCommonBean();
                            callActionWith(ACTION_KEY_FINGERVERIFY, mapLoginData(false, bean));
                            dialogInterface.dismiss();
                        })
                        .create();

                dialog.show();
            }
        }
    };

    UserCenter.UserCenterListener mListener = new UserCenter.UserCenterListener() {
        @Override
        public void onVerifySuccess(final PassportCommonBean bean) {
            // With the activity gone, the listener is still removed so it does not stay
            // registered, but no result is reported.
            if (!activityValid()) {
                UserCenter.getInstance().removeListener(mListener);
                return;
            }
            dismissLoading(); //隐藏loading

            //验证成功，回调上层做处理
            callActionWith(ACTION_KEY_FINGERVERIFY, mapLoginData(true, bean));
            UserCenter.getInstance().removeListener(mListener);

            // While isAllowDestoryCallbak is false, the result is also dispatched through
            // LoginResultDispatcher.
            if (!isAllowDestoryCallbak && activityValid()) {
                Request request = getLoginRequest();
                if (request == null){
                    if (VERIFY_TYPE == 28) {
                        request = mockRequest(28);
                    } else if (VERIFY_TYPE == 29) {
                        request = mockRequest(29);
                    } else if (VERIFY_TYPE == 30) {
                        request = mockRequest(30);
                    } else {
                        request = mockRequest(1);
                    }
                }
                if (VERIFY_TYPE == 30) {
                    // Type 30 stores the request's operate in RequestOperateCache before the
                    // result is dispatched.
                    RequestOperateCache.setPendingOperate(request.getOperate());
                }
                LoginResultDispatcher.dispatchResult(0, true, (VERIFY_TYPE == 28
                        || VERIFY_TYPE == 30) ? ErrorCode.getErrorMsg(-114)
                        : (VERIFY_TYPE == 29 ? ErrorCode.getErrorMsg(-117) : ""), LoginResultFactory.create(bean, request));
            }
        }

        @Override
        public void onVerifyFailed(PassportCommonBean bean) {
            if (!activityValid()) {
                UserCenter.getInstance().removeListener(mListener);
                return;
            }
            dismissLoading(); //隐藏loading

            //验证失败，回调上层处理验证失败逻辑
            callActionWith(ACTION_KEY_FINGERVERIFY, mapLoginData(false, bean));

            UserCenter.getInstance().removeListener(mListener); //验证失败，销毁listener
            if (!isAllowDestoryCallbak && activityValid()) {
                Request request = getLoginRequest();
                if (request == null) {
                    if (VERIFY_TYPE == 28) {
                        request = mockRequest(28);
                    } else if (VERIFY_TYPE == 29) {
                        request = mockRequest(29);
                    } else if (VERIFY_TYPE == 30) {
                        request = mockRequest(30);
                    } else {
                        request = mockRequest(1);
                    }
                }
                // The failure message prefers the bean's own message; with a null bean it falls
                // back to the same per-type messages as success.
                LoginResultDispatcher.dispatchResult(0, false,
                        bean != null ? bean.getMsg() : ((VERIFY_TYPE == 28
                                || VERIFY_TYPE == 30)
                        ? ErrorCode.getErrorMsg(-114) : (VERIFY_TYPE == 29
                                ? ErrorCode.getErrorMsg(-117) : "")), LoginResultFactory.create(bean, request));
            }
        }

        @Override
        public void onVerifyError(Exception e) {
            if (!activityValid()) {
                UserCenter.getInstance().removeListener(mListener);
                return;
            }
            LOGGER.d(TAG, "doRequestWithException:");
            dismissLoading(); //隐藏loading
            UserCenter.getInstance().removeListener(mListener);
            //验证失败，回调上层处理验证失败逻辑
            callActionWith(ACTION_KEY_FINGERVERIFY, mapLoginData(false, null));
            // Unlike success and failure, a result is dispatched here only when no login request
            // exists. The failure bean gets code -113 for types 28 and 30 and -116 for 29, and
            // stays empty otherwise.
            if (!isAllowDestoryCallbak && activityValid()) {
                //没有request时重新创建一个request
                Request request = getLoginRequest();
                if (request == null) {
                    if (VERIFY_TYPE == 28) {
                        request = mockRequest(28);
                    } else if (VERIFY_TYPE == 29) {
                        request = mockRequest(29);
                    } else if (VERIFY_TYPE == 30) {
                        request = mockRequest(30);
                    } else {
                        request = mockRequest(1);
                    }

                    PassportCommonBean bean = new PassportCommonBean();
                    String errString = "";
                    if (VERIFY_TYPE == 28
                            || VERIFY_TYPE == 30) {
                        errString = ErrorCode.getErrorMsg(-113);
                        bean.setCode(-113);
                        bean.setMsg(errString);
                    } else if (VERIFY_TYPE == 29) {
                        errString = ErrorCode.getErrorMsg(-116);
                        bean.setCode(-116);
                        bean.setMsg(errString);
                    }
                    LoginResultDispatcher.dispatchResult(0, false, errString, LoginResultFactory.create(bean, request));
                }
            }
        }
    };

    private void showLoading() {
        if (!activityValid()) {
            return;
        }
        // Built once. Its back handler returns the dialog to normal and returns true to report the
        // press handled.
        if (mLoadingDialog == null) {
            mLoadingDialog = new RequestLoadingDialog(mContext);

            mLoadingDialog.setBackListener(new OnBackListener() {
                @Override
                public boolean onBack() {
                    mLoadingDialog.stateToNormal(); //隐藏loading
                    return true;
                }
            });
        }
        mLoadingDialog.stateToLoading("...");
    }

    private void dismissLoading() {
        if (!activityValid()) {
            return;
        }
        // Only a showing dialog is reset, so with no dialog or a hidden one this does nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.stateToNormal();
        }
    }

    /**
     * Logs each call and returns the result of the base class check.
     */
    @Override
    protected boolean activityValid() {
        boolean result =  super.activityValid();
        LOGGER.d(TAG, "activityValid" + this);
        if (!result) {
            return result;
        } else {
            if (getActivity() == null || getActivity().isFinishing()){
                return result;
            }
            return true;
        }
    }
}
