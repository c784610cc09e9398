/*
 * Invisible host activity that runs one face-certification flow through CertifyApp and turns its
 * activity result into a call on IFaceVerify.CallBack. A callback cannot travel in an Intent, so
 * launch stores it in a static field and onCreate copies it into an instance field. doCertify
 * chooses a CertifyApp entry point from the passed bundle. onActivityResult maps the outcome to a
 * status code, clears the static field and finishes. A second launch before the first result
 * arrives overwrites the static callback.
 */
package com.dortefen.loginsdk.faceimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.ErrorCode;
import com.dortefen.loginsdk.base.log.SLog;
import com.dortefen.loginsdk.thirdapi.faceapi.IFaceVerify;

public class TranslucentActivity extends Activity {

    private static final String TAG = "TranslucentActivity";

    private static IFaceVerify.CallBack sCallBack;
    private IFaceVerify.CallBack mCallBack;

    static void launch(Context context, Bundle extParams, IFaceVerify.CallBack callBack) {

        Intent intent = new Intent(context, TranslucentActivity.class);
        intent.putExtra("param", extParams);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sCallBack = callBack;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCallBack = sCallBack;
        // A null callback, as after the process is recreated, leaves nobody to receive the result,
        // so the activity just closes.
        if (mCallBack == null) {
            finish();
            SLog.d(TAG, "人脸认证，回调为空！");
            return;
        }
        // On recreation the flow was already started, and starting it again would open a second
        // one; its result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        try {
            doCertify();
        } catch (Exception e) {
            SLog.d(TAG, "人脸认证发生异常！", e);
            // Status 1 with code 1 is the same report sent when the face type matches no
            // CertifyItem.
            mCallBack.onResult(1, 1);
            sCallBack = null;
            finish();
        }
    }

    /**
     * A non-empty certifyUrl starts by that URL with faceType. Otherwise, a faceType of "90"
     * starts by a fixed URL ending in orderId, and any other faceType is looked up as a
     * CertifyItem and started with orderId and an optional ext. A missing "param" bundle throws
     * here and is handled in onCreate.
     */
    private void doCertify() {
        Bundle param = getIntent().getBundleExtra("param");
        String appId = param.getString("appId", "");
        String userId = param.getString("userId", "");
        String ppu = param.getString("ppu", "");
        String faceType = param.getString("faceType", "");
        String orderId = param.getString("orderId", "");
        String url = param.getString("certifyUrl","");
        // Missing userId or ppu arrive here as empty strings because of the defaults above.
        CertifyApp.getInstance().config(appId, userId, ppu);

        Bundle bundle = new Bundle();
        SLog.d("FaceVerify", param.toString());
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.equals("90", faceType)) {
                String url1 = "https://authcenter.example/authcenter/update?orderId=" + orderId;
                SLog.d(TAG, "startCertify: url =" + url1 + "  orderId" + orderId + " FaceVerify:" + faceType);

                CertifyApp.startCertify(TranslucentActivity.this, faceType, url1, null);
            } else {
                String ext = param.getString("ext");
                bundle.putString("orderId", orderId);
                if (!TextUtils.isEmpty(ext)) {
                    bundle.putString("ext", ext);
                }
                CertifyItem certifyItem = CertifyItem.value(faceType);//认证管家的类型
                if (certifyItem != null) {
                    CertifyApp.startCertify(TranslucentActivity.this, certifyItem, bundle);
                } else {
                    SLog.d(TAG, "CertifyItem certifyItem is null");
                    mCallBack.onResult(1, 1);
                    sCallBack = null;
                    finish();
                }
            }
        } else {
            SLog.d(TAG, "startCertify: url =" + url + "  faceType" + faceType);
            CertifyApp.startCertify(TranslucentActivity.this, faceType, url, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SLog.d(TAG, "onActivityResult: requestCode:" + requestCode + "  resultCode:" + resultCode);
        // The status sent is 0 for SUCCESS, 1 for CANCEL and 2 for any other code under request
        // 23000, and 5 for any other request code; the raw resultCode is always the second value.
        if (requestCode == 23000 && mCallBack != null) {
            if (resultCode == ErrorCode.SUCCESS.getCode()) {
                mCallBack.onResult(0, resultCode);
            } else if (resultCode == ErrorCode.CANCEL.getCode()) {
                mCallBack.onResult(1, resultCode);
            } else {
                mCallBack.onResult(2, resultCode);
            }
        } else {
            if (mCallBack != null) {
                mCallBack.onResult(5, resultCode);
            }
        }
        // Cleared on every result so a later launch cannot pick up this stale callback.
        sCallBack = null;
        finish();
    }
}
