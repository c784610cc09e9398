/*
 * Runs the WbCloudFaceVerifySdk face check. onStart first checks that the model asset directory is
 * complete. If it is not, onStart sets a static download listener on DownLoadFragment and opens
 * CertifyActivity on a URI naming that fragment, and continues to startInner only after a
 * successful download. startInner builds the SDK input from the model and initialises the SDK with
 * loginListener, and a successful login starts the verification. Each outcome (download failure,
 * login failure, null result, success, cancel, other error) ends in one notifyResult call, with
 * the SDK's string error codes turned into ints where they are numeric.
 */
package com.dortefen.certify.logic.face;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.dortefen.certify.CertifyActivity;
import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.fragment.DownLoadFragment;
import com.dortefen.certify.model.FaceModel;
import com.dortefen.certify.network.DownLoadProcessor;

import java.io.File;

/**
 * 用于腾讯活体
 */

public class TencentImp extends FaceCaller {

    public TencentImp(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public void onStart(final FaceModel faceModel) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The same asset path is later passed as ytModelLoc, so the check and the SDK look at the
        // same directory.
        boolean isSucess = DownLoadFragment.checkAssets(new File(DownLoadProcessor.getAssets(activity)));
        if (!isSucess) {
            // Assigned before the activity is launched; since the field is static, it replaces any
            // listener that an earlier caller set.
            DownLoadFragment.downloadListener = new DownLoadFragment.DownloadListener() {
                @Override
                public void onDownloadFinish(boolean isSuccess) {
                    if (isSuccess) {
                        startInner(faceModel);
                    } else {
                        // A failed download ends the flow with 403 and never initialises the SDK.
                        notifyResult(403, "下载失败");
                    }
                }
            };
            Intent intent = new Intent(getActivity(), CertifyActivity.class);
            Uri.Builder builder = new Uri.Builder();
            // The URI's fragment carries DownLoadFragment's simple class name, and the intent
            // targets CertifyActivity with it.
            builder.scheme("wubacer")
                    .path("main.com")
                    .fragment(DownLoadFragment.class.getSimpleName());
            Uri uri = builder.build();
            intent.setData(uri);
            activity.startActivity(intent);
        } else {
            startInner(faceModel);
        }
    }

    private void startInner(final FaceModel faceModel) {
        // The activity may have been destroyed during the download, in which case this returns
        // without a result.
        if (getActivity() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The arguments are positional in the InputData constructor, so their order must match it;
        // the mode is fixed to GRADE.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceModel.getFaceId(),//验证id
                faceModel.getAgreementNo(),//传入的参数
                faceModel.getApiAppId(),//申请的appid
                faceModel.getApiAppVersion(),//申请的version
                faceModel.getApiNonce(),//随机数
                faceModel.getApiUserId(),//需要跟生成sign的时候一致（用户id）
                faceModel.getApiSign(),//sign
                FaceVerifyStatus.Mode.GRADE,
                faceModel.getKeyLicence());
        bundle.putBoolean("isEnableLog", false);  // 是否开启日志打印功能，true 代表开启，false 代表关闭
        bundle.putSerializable("inputData", inputData);
        bundle.putBoolean("videoUpload", true);
        bundle.putBoolean("disableGetProp", true); // 禁止获取图像裁剪策略
        // The same directory that onStart validated (or downloaded into) is handed to the SDK for
        // its models.
        bundle.putString("ytModelLoc", DownLoadProcessor.getAssets(getActivity()));  // SDK 模型加载路径
        //设置sdk初始化的 bundle
        WbCloudFaceVerifySdk.getInstance().initSdk(getActivity(), bundle, loginListener);
    }


    /**
     * A per-instance listener, so SDK callbacks report through this caller's notifyResult and
     * listener.
     */
    private final WbCloudFaceVerifyLoginListener loginListener = new WbCloudFaceVerifyLoginListener() {
        @Override
        public void onLoginSuccess() {
            // SDK initialisation is asynchronous, so the activity can be gone by now; this is
            // reported as 404, as in start.
            if (getActivity() == null) {
                notifyResult(404, "页面已经销毁");
                return;
            }
            // 初始化成功后再启动sdk
            WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(getActivity(),
                    new WbCloudFaceVerifyResultListener() {
                        @Override
                        public void onFinish(WbFaceVerifyResult result) {
                            // 刷脸完成后返回的结果信息
                            if (result == null) {
                                // A null result carries no code, so the fixed tencent_error code
                                // and message are used.
                                notifyResult(ErrorCode.tencent_error.getCode(), ErrorCode.tencent_error.getMsg());
                                return;
                            }
                            if (result.isSuccess()) {
                                notifyResult(ErrorCode.SUCCESS.getCode(), ErrorCode.SUCCESS.getMsg());
                                return;
                            }
                            WbFaceError error = result.getError();
                            // The string code 41000 is checked before the digit test, so it maps
                            // to CANCEL and keeps the SDK's description.
                            if (error != null && error.getCode().equals("41000")) {
                                notifyResult(ErrorCode.CANCEL.getCode(), error.getDesc());
                                return;
                            }
                            // A missing error, or a code containing non-digit characters, becomes
                            // tencent_format_error with a fixed message.
                            if (error == null || !TextUtils.isDigitsOnly(error.getCode())) {
                                notifyResult(ErrorCode.tencent_format_error.getCode(), "腾讯认证失败");
                                return;
                            }
                            // Numeric SDK codes pass through as ints; for example, "12" is
                            // reported as 12 with the SDK's description.
                            notifyResult(Integer.parseInt(error.getCode()), error.getDesc());
                        }
                    });
        }

        @Override
        public void onLoginFailed(WbFaceError error) {
            if (error == null) {
                notifyResult(ErrorCode.tencent_error.getCode(), ErrorCode.tencent_error.getMsg());
                return;
            }
            // The default is kept when the code does not parse; for example, "abc" falls back to
            // tencent_format_error, while the description still comes from the SDK.
            int errorCode = ErrorCode.tencent_format_error.getCode();
            try {
                errorCode = Integer.parseInt(error.getCode());
            } catch (Exception e) {
            }
            notifyResult(errorCode, error.getDesc());
        }
    };

}
