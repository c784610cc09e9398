/*
 * Drives profile filling: nickname, avatar, sex and birthday are held in a FillProfilePresenter,
 * the user picks a photo, a birthday or a WeChat sync through dialogs, and the result is uploaded
 * to the server. Outcomes go to the FillProfileListener, which may be null, so each callback
 * checks it first. The host must forward its activity results to onActivityResult, because picked
 * photos and WeChat bind results both return that way. It must also call detach when done, which
 * releases the presenter subscription, the picker, the dialogs and any bind task. Most failures
 * raised here use code 200117.
 */
package com.dortefen.loginsdk.router;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.activity.UserUtils;
import com.dortefen.loginsdk.activity.account.SsoLoginController;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.loginsdk.model.NameAvatarResponse;
import com.dortefen.loginsdk.profile.FillProfilePresenter;
import com.dortefen.loginsdk.profile.NameChecker;
import com.dortefen.loginsdk.profile.PhotoPicker;
import com.dortefen.loginsdk.service.WeakHandler;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.utils.account.AccountStore;
import com.dortefen.loginsdk.views.base.BirthdayPickerDialog;
import com.dortefen.loginsdk.views.base.ConfirmDialog;
import com.dortefen.loginsdk.views.base.RequestLoadingDialog;
import com.dortefen.loginsdk.wxapi.WXCallbackEntryActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscriber;

/**
 * 填充用户信息逻辑处理类
 */
public class FillProfileComponent extends BaseComponment<FillProfileListener> implements ICommonActivityResult {

    private static final String TAG = FillProfileComponent.class.toString();

    /**
     * 选择头像
     */
    private PhotoPicker photoPicker = new PhotoPicker();

    /**
     * 从微信获取用户信息
     */
    SsoLoginController weixinSync = null;

    /**
     * 同步微信提示框
     */
    private RequestLoadingDialog loadingDialog;

    /**
     * 后台Presenter,用于服务端交互
     */
    FillProfilePresenter presenter;

    /**
     * Cleared by the first checkViewDataStatus call that shows the WeChat tip, so the tip is shown
     * at most once per component.
     */
    private boolean needSyncWeixin = true;
    /**
     * Cleared when the tip's left button starts a sync, so later presses only close the dialog and
     * never launch WeChat a second time.
     */
    private boolean syncEnabled = true;

    public FillProfileComponent(@NonNull Activity activity, FillProfileListener listener) {
        super(listener);

        // onCreate runs before any getActivity() call below, and before the presenter is given the
        // activity.
        onCreate(activity);
        presenter = new FillProfilePresenter();
        // syncHandler, loadingListener and backListener are declared further down, but as field
        // initializers they are already assigned before this constructor body runs.
        weixinSync = new SsoLoginController(getActivity(), syncHandler);
        loadingDialog = new RequestLoadingDialog(getActivity());
        loadingDialog.setActionListener(loadingListener);
        loadingDialog.setOnBackListener(backListener);

        // Starts the presenter's subscription; detach() undoes it with unSubscribe().
        presenter.setActivity(activity).subscribe();
    }

    /**
     * 预留函数，目前没有任何相关逻辑
     * @param object
     */
    @Override
    public void attach(Object object) {
        // Nothing
    }

    @Override
    public void detach() {
        // Tears down what the constructor set up; the WeChat controller also has its pending bind
        // task cancelled, its dialogs dismissed and its listeners cleared.
        presenter.unSubscribe();
        photoPicker.clear();
        loadingDialog.hideDialog();
        if (weixinSync != null) {
            weixinSync.cancelBindTask();
            weixinSync.dismissDialogs();
            weixinSync.clearListeners(getActivity());
        }
    }

    /**
     * Request code used when WeChat is launched; onActivityResult routes this code to weixinSync.
     * It is a final int with a constant value, so it can serve as a switch case label.
     */
    private final int syncRequestCode = 99;

    /**
     * If WeChat is installed, launches the WeChat entry activity for a result with code 99, and a
     * false return from launch is reported to the listener as 200117. If WeChat is not installed,
     * asks instead whether to view the WeChat site.
     */
    public void syncWXUserProfile() {
        if (!isActivityAvailable()) {
            LOGGER.d(TAG, "getActivity is null");
            return;
        }
        boolean apkExist = UserUtils.checkWXApkExist(getActivity());
        if (apkExist) {
            if (!WXCallbackEntryActivity.launch(getActivity(), syncRequestCode) && listener != null) {
                ErrorCode errorCode = new ErrorCode();
                errorCode.errCode = 200117;
                errorCode.description = "对不起，绑定微信失败\n可前往个人中心绑定";
                listener.onSyncWeixinResult(errorCode);
            }
        } else {
            showInstallWeixinDialog();
        }
    }


    /**
     * Two-button prompt: the negative button only closes it, and the positive button closes it and
     * then views the WeChat site through an ACTION_VIEW intent.
     */
    private void showInstallWeixinDialog() {
        if (!isActivityAvailable()) {
            LOGGER.d(TAG, "getActivity is null");
            return;
        }
        ConfirmDialog.AlertDialogBuilder builder = new ConfirmDialog.AlertDialogBuilder(getActivity());
        builder.setTitle("提示").setMessage(R.string.wx_uninstall_remind).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                WmdaAgent.onDialogClick(di, which);
                di.dismiss();
            }
        }).setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                WmdaAgent.onDialogClick(di, which);
                di.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://weixin.qq.com/m"));
                getActivity().startActivity(intent);
            }
        });
        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    /**
     * Returns true and shows the WeChat sync tip only on the first call while
     * WubaSetting.NEED_REGISTER_WRITE_SYNC_WEIXIN is set; every call after that returns false.
     */
    public boolean checkViewDataStatus() {
        if (WubaSetting.NEED_REGISTER_WRITE_SYNC_WEIXIN && needSyncWeixin) {
            needSyncWeixin = false;
            showSyncWeixinTip();
            return true;
        }
        return false;
    }

    /**
     * Cropping is enabled, and the picked image comes back through onActivityResult codes 102 to
     * 104. Only a non-null Uri reaches the listener, and nothing is stored here; updateAvatar is
     * what gives the Uri to the presenter.
     */
    public void showPhotoPicker() {
        if (!isActivityAvailable()) {
            LOGGER.d(TAG, "getActivity is null");
            return;
        }
        photoPicker
                .setCropEnabled(true)
                .pickPhoto(getActivity(), new PhotoPicker.PhotoReturnListener() {
                    @Override
                    public void onPhotoReturn(@Nullable Uri uri) {
                        if (uri != null && listener != null) {
                            listener.onCheckPhotoResult(uri);
                        }
                    }
                });
    }

    /**
     * The chosen date reaches the listener through birthdayListener and is not stored until
     * updateBirthday is called.
     */
    public void showDatePickerDialog() {
        if (!isActivityAvailable()) {
            LOGGER.d(TAG, "getActivity is null");
            return;
        }
        LoginActionLog.writeClientLog(getActivity(), "personalprofile", "birthday");
        BirthdayPickerDialog pickerDialog = new BirthdayPickerDialog(getActivity(), R.style.LoginSDK_user_info_dialog);
        pickerDialog.setTitle(getActivity().getResources().getString(R.string.lgoinsdk_profile_birthday));
        pickerDialog.setOnBirthdaySelectListener(birthdayListener);
        pickerDialog.show();
    }

    /**
     * With full true, the presenter checks the name first: an invalid name, or data that
     * canDataBeUpload rejects, goes to onFillProfileResult with a null response and code 200117,
     * and otherwise a full upload starts. With full false, the upload starts at once with no
     * checks. The name check's onError does nothing, so a failing check reports nothing to the
     * listener.
     */
    public void fillUserProfile(boolean full) {
        if (full) {
            presenter.checkName(new Subscriber<NameChecker.NameCheckResult>() {
                @Override
                public void onCompleted() {
                    // Nothing
                }

                @Override
                public void onError(Throwable e) {
                    // Nothing
                }

                @Override
                public void onNext(NameChecker.NameCheckResult result) {
                    if (!result.isValid) {
                        if (listener != null) {
                            ErrorCode errorCode = new ErrorCode();
                            if (result != null) {
                                errorCode.errCode = 200117;
                                errorCode.description = result.message;
                            } else {
                                LOGGER.d(TAG, "callUploadAPI NameChecker is not Valid");
                                errorCode.errCode = 200117;
                                errorCode.description = "保存失败";
                            }
                            listener.onFillProfileResult(null, errorCode);
                        }
                        return;
                    }
                    if (presenter.canDataBeUpload()) {
                        uploadProfile(true);
                    } else {
                        if (listener != null) {
                            ErrorCode errorCode = new ErrorCode();
                            LOGGER.d(TAG, "callUploadAPI NameChecker is not Valid");
                            errorCode.errCode = 200117;
                            errorCode.description = "参数不合法";
                            listener.onFillProfileResult(null, errorCode);
                        }
                    }
                }
            });
        } else {
            uploadProfile(false);
        }
    }

    /**
     * A response with code 0 logs success, writes the returned nickname, image URL, sex and
     * birthday back through updateLocalData, and only then passes the response to the listener. A
     * nonzero code is forwarded with the server's own code and message. A null response or a
     * stream error becomes 200117 with a generic save-failure message.
     */
    private void uploadProfile(boolean full) {
        presenter.upload(full, new Subscriber<NameAvatarResponse>() {
            @Override
            public void onCompleted() {
                // Nothing
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    LOGGER.d(TAG, "callUploadAPI : " + e.getMessage());
                    ErrorCode errorCode = new ErrorCode();
                    errorCode.errCode = 200117;
                    errorCode.description = "保存失败";
                    listener.onFillProfileResult(null, errorCode);
                }
            }

            @Override
            public void onNext(NameAvatarResponse response) {
                if ((response != null) && (response.getCode() == 0)) {
                    LoginActionLog.writeClientLog(getActivity(), "personalprofile", "entersuc");

                    presenter.updateLocalData(
                        response.nickName, response.getImageUrl(), response.sex, response.birthday
                    );

                    if (listener != null) {
                        listener.onFillProfileResult(response, null);
                    }
                } else {
                    if (listener != null) {
                        ErrorCode errorCode = new ErrorCode();
                        if (response != null) {
                            errorCode.errCode = response.getCode();
                            errorCode.description = response.getMsg();
                        } else {
                            LOGGER.d(TAG, "callUploadAPI response is null");
                            errorCode.errCode = 200117;
                            errorCode.description = "保存失败";
                        }
                        listener.onFillProfileResult(null, errorCode);
                    }
                }
            }
        });
    }

    public void updateNickname(String name) {
        presenter.updateNickname(name);
    }

    public void updateAvatar(Uri uri) {
        presenter.updateAvatar(uri);
    }

    /**
     * Maps SEX_MAN to 1, SEX_WOMEN to 2 and SEX_RESET to -1; a null sex matches no branch and
     * leaves the presenter unchanged.
     */
    public void updateSex(SEX sex) {
        if (sex == SEX.SEX_MAN) {
            presenter.updateSex(1);
        } else if (sex == SEX.SEX_WOMEN) {
            presenter.updateSex(2);
        } else if (sex == SEX.SEX_RESET) {
            presenter.updateSex(-1);
        }
    }

    public void updateBirthday(Date birthday) {
        // Uses the yyyyMMdd pattern, so any day becomes eight digits, year first, then a two-digit
        // month and a two-digit day.
        presenter.updateBirthday(dateFormat.format(birthday));
    }

    public boolean canDataBeUpload() {
        return presenter.canDataBeUpload();
    }

    public String getNickName() {
        return presenter.getNickName();
    }

    public Uri getAvatarUri() {
        return presenter.getAvatarUri();
    }

    /**
     * Inverse of updateSex: 2 reads as SEX_WOMEN, 1 as SEX_MAN, and any other stored value,
     * including -1, as SEX_RESET.
     */
    public SEX getSex() {
        return ((presenter.getSex() == 2)
                ? SEX.SEX_WOMEN : ((presenter.getSex() == 1)
                        ? SEX.SEX_MAN : SEX.SEX_RESET));
    }

    public String getBirthday() {
        return presenter.getBirthday();
    }

    public enum SEX {
        SEX_RESET,
        SEX_MAN,
        SEX_WOMEN
    }

    /**
     * Reuses the loading dialog as a two-button prompt with its progress view hidden and an empty
     * title. Its buttons are handled by loadingListener, where onLeft starts the sync and onRight
     * only closes the prompt.
     */
    private void showSyncWeixinTip() {
        if (!isActivityAvailable()) {
            LOGGER.d(TAG, "getActivity is null");
            return;
        }
        LoginActionLog.writeClientLog(getActivity(), "personalprofile", "wechattipsshow");

        loadingDialog.setProgressVisibility(View.GONE);
        loadingDialog.showMessage(
            "",
            getActivity().getString(R.string.loginsdk_fill_profile_sync_weixin_dialog),
            "确定",
            "取消"
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!isActivityAvailable()) {
            LOGGER.d(TAG, "getActivity is null");
            return;
        }

        switch (requestCode) {
            case 102:
            case 103:
            case 104:
                photoPicker.handleActivityResult(requestCode, resultCode, data);
                break;
            case syncRequestCode:
                if (weixinSync != null) {
                    weixinSync.onActivityResult(requestCode, resultCode, data);
                }
                String code = AccountStore.getWeixinToken(getActivity());

                if (AccountStore.isWeixinBindRequested(getActivity())
                        && !TextUtils.isEmpty(code)) {
                    // Cleared before binding, so a later result with code 99 cannot start a second
                    // bind from the same request.
                    AccountStore.setWeixinBindRequested(getActivity(), false);
                    if (weixinSync != null) {
                        weixinSync.loginWithWeixin(code, "bind");
                    }
                } else if (listener != null) {
                    ErrorCode errorCode = new ErrorCode();
                    errorCode.errCode = 200117;
                    errorCode.description = "对不起，绑定微信失败\n可前往个人中心绑定";
                    listener.onSyncWeixinResult(errorCode);
                }
                break;
            default:
                break;
        }
    }

    private OnBackListener backListener = new OnBackListener() {
        @Override
        public boolean onBack() {
            // Returns false for each back press on the loading dialog.
            return false;
        }
    };

    /**
     * 格式化时间
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * 选择出生年、月、日 监听接口
     */
    private BirthdayPickerDialog.OnBirthdaySelectListener birthdayListener = new BirthdayPickerDialog.OnBirthdaySelectListener() {
        @Override
        public void onUserBirthdaySelect(Date birth) {
            // The confirm tap is logged even when birth is null, but only a non-null date reaches
            // the listener.
            LoginActionLog.writeClientLog(getActivity(), "personalprofile", "birthdaysure");
            if (birth == null) {
                return;
            }
            if (listener != null) {
                listener.onBirthdaySelected(birth);
            }
        }
    };

    /**
     * 同步微信提示框按钮监听接口
     */
    private RequestLoadingDialog.DialogActionListener loadingListener = new RequestLoadingDialog.DialogActionListener() {
        @Override
        public void onLeft(RequestLoadingDialog.State state, Object obj) {
            LoginActionLog.writeClientLog(getActivity(), "personalprofile", "towechatclick");
            loadingDialog.hideDialog();
            if (syncEnabled) {
                syncEnabled = false;
                // 去同步微信信息
                syncWXUserProfile();
            }
        }

        @Override
        public void onRight(RequestLoadingDialog.State state, Object obj) {
            loadingDialog.hideDialog();
        }
    };

    /**
     * 微信绑定回调Handler
     */
    private WeakHandler syncHandler = new WeakHandler() {
        @Override
        public boolean isFinished() {
            // Reports the handler as finished whenever there is no activity or it is finishing.
            return getActivity() == null || getActivity().isFinishing();
        }

        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || msg == null) {
                return;
            }
            switch (msg.what) {
                case 1001:
                    if (listener != null) {
                        ErrorCode errorCode = new ErrorCode();
                        errorCode.errCode = 0;
                        listener.onSyncWeixinResult(errorCode);
                    }
                    break;
                case 1002:
                    if (listener != null) {
                        ErrorCode errorCode = new ErrorCode();
                        errorCode.errCode = 200117;
                        errorCode.description = "对不起，绑定微信失败可前往个人中心绑定";
                        listener.onSyncWeixinResult(errorCode);
                    }
                    break;
                default:
                    break;
            }
        }
    };


}
