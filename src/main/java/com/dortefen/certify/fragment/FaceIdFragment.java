/*
 * Runs face verification for certification and ends the activity with a result code and message.
 * Once the camera permission is granted, onClick checks the shared FacePlusApi state and starts
 * FaceHelper with mFaceResultListener. A successful capture goes to upload: for the "facepp" face
 * type it first posts the image to a storage service and passes the returned URL to getState, and
 * other types call getState with an empty URL. getState posts to the auth-state endpoint. Each
 * outcome reaches showResult, which stores the result through setCertifyResult and finishes the
 * activity, or defers itself while no activity is attached.
 */
package com.dortefen.certify.fragment;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.R;
import com.dortefen.certify.logic.FaceHelper;
import com.dortefen.certify.logic.FacePlusApi;
import com.dortefen.certify.model.AuthResult;
import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.model.FaceModel;
import com.dortefen.certify.network.ApiResultHandler;
import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.DialogNetDisplay;
import com.dortefen.certify.thrid.parsefull.impl.JsonNetParse;
import com.dortefen.certify.thrid.parsefull.impl.SimpleResultHandler;
import com.dortefen.certify.thrid.parsefull.impl.StringNetParse;
import com.dortefen.certify.util.PermissionUtils;
import com.dortefen.certify.util.SauronUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * 人脸识别界面
 */

public class FaceIdFragment extends AbsCertifyFragment implements View.OnClickListener {
    private Activity mActivity;
    /**
     * Holds the auth-state request built in getState; onDestroyView clears it.
     */
    private ParseFull mParseFull;
    /**
     * Pending delivery of a result produced while no activity was attached. It is non-null only
     * until that runnable runs.
     */
    private Runnable mResultRunnable;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.certify_face_id, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Request code 32 tags this permission request. When checkPermission returns true,
        // verification starts at once; otherwise the flow continues from
        // onRequestPermissionsResult.
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionUtils.checkPermission(this, permissions, 32)) {
            onClick(view);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera decides the outcome, and -1 is PackageManager.PERMISSION_DENIED. The
        // flow therefore goes on even if the storage permissions were refused, and requestCode is
        // not checked.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == -1) {
            showResult(ErrorCode.NO_PERMISSION.getCode(), "相机权限未打开");
        } else {
            onClick(getView());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mParseFull = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A result deferred while detached is delivered on resume. The runnable clears the field
        // before delivering, so later resumes do nothing unless it had to defer again.
        if (mResultRunnable != null) {
            mResultRunnable.run();
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // A nonzero code in FacePlusApi marks an earlier failure and is reported unchanged. A
        // missing face model becomes faceauth_error. Capture starts only when the code is 0 and a
        // model exists.
        if (FacePlusApi.getInstance().getCode() != 0) {
            showResult(FacePlusApi.getInstance().getCode(), FacePlusApi.getInstance().getMsg());
        } else if (FacePlusApi.getInstance().getFaceModel() == null) {
            showResult(ErrorCode.faceauth_error.getCode(), ErrorCode.faceauth_error.getMsg());
        } else {
            FaceHelper.getInstance(getActivity()).startFace(this, FacePlusApi.getInstance().getFaceModel(), mFaceResultListener);
        }
    }

    private FaceHelper.FaceResultListener mFaceResultListener = new FaceHelper.FaceResultListener() {
        @Override
        public void onFaceVerify(int code, FaceModel faceModel) {
            // Cancel is reported with its own message and stops here. Success moves on to the
            // upload. Any other code takes its message from faceModel, so the model must be
            // non-null on failure codes.
            if (code == ErrorCode.CANCEL.getCode()) {
                showResult(ErrorCode.CANCEL.getCode(), ErrorCode.CANCEL.getMsg());
                return;
            }
            if (code == ErrorCode.SUCCESS.getCode()) {
                requestResult(faceModel);
            } else {
                showResult(code, faceModel.getMsg());
            }
        }
    };

    private void requestResult(FaceModel faceModel) {
        // The file name from FacePlusApi becomes the last path segment of the upload URL and the
        // uploaded file's name.
        String fileName = FacePlusApi.getInstance().getFileName();
        upload(faceModel, fileName);
    }

    private void getState(FaceModel faceModel, String loginUrl) {
        // loginUrl is the stored image URL, or an empty string for types other than "facepp". It
        // is sent as faceppImageUrl together with the order number.
        ParseFull.ParseBuilder builder = new ParseFull.ParseBuilder(getContext()).url(HttpUrl.parse("https://authcenter.example/authcenter/" + CertifyItem.ZHIMA.getPath() + "/getAuthState"))
                .post()
                .header("xxzlbbid", SauronUtil.getSauronBBID())
                .addParams("faceppImageUrl", loginUrl)
                .addParams("aliyunOrderNo", faceModel.getAliyunOrderNo())
                .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<AuthResult>>() {
                }))
                .displayer(new DialogNetDisplay(getContext()))
                .resultHandler(new ApiResultHandler(getContext()) {
                    @Override
                    protected void onSuccess(CertifyBean<?> bean) {
                        // Status 1 is success; anything else shows the server's word. A null data
                        // item is a failure with "网络请求失败".
                        final AuthResult authResult = (AuthResult) bean.getData(0);
                        if (authResult == null || authResult.getStatus() != 1) {
                            showResult(ErrorCode.faceauth_error.getCode(), authResult == null ? "网络请求失败" : authResult.getWord());
                        } else {
                            showResult(ErrorCode.SUCCESS.getCode(), ErrorCode.SUCCESS.getMsg());
                        }
                    }

                    @Override
                    protected void onError(int errno, String errmsg) {
                        // The server's error number and message become the certification result
                        // unchanged.
                        showResult(errno, errmsg);
                    }
                });

        // Must run before build() so that the parameters FaceHelper adds are part of the request.
        FaceHelper.getInstance(getActivity()).prepareQueryPamars(builder, faceModel);
        mParseFull = builder.build();
        mParseFull.execute(CertifyApp.getInstance().getHttpClient());
    }

    private void upload(final FaceModel faceModel, String name) {
        // Only the "facepp" type needs the image stored first; its returned URL then becomes
        // getState's loginUrl.
        if (faceModel.getFaceType().equals("facepp")) {

            ParseFull mParseFull = new ParseFull.ParseBuilder(getContext())
                    .url(HttpUrl.parse("https://wos.example/YOUR_WOS_APP_ID/faceppwos/" + name))
                    .post()
                    .addHeader("Authorization", faceModel.optString("faceppWosToken"))
                    .addParams("op", "upload")
                    .addFile("filecontent", "application/octet-stream", name, new BufferedInputStream(new ByteArrayInputStream(faceModel.optString("faceppImageData").getBytes())))
                    .addNetParser(new StringNetParse())
                    .displayer(new DialogNetDisplay(getContext()))
                    .resultHandler(new SimpleResultHandler() {
                        @Override
                        public void onParseFinishMain(ParseFull parseFull, ParseFull.ParseResult result) {
                            // A non-200 status becomes NET_ERROR. A 200 body must be JSON with
                            // code 0 and a data.url to go on; any other code shows that code and
                            // message. Unparsable JSON, or a missing data object, makes
                            // optJSONObject return null and the next call throw, and both cases
                            // are reported as JSON_ERROR.
                            if (result.status == HttpURLConnection.HTTP_OK) {
                                String res = (String) result.result;
                                try {
                                    JSONObject json = new JSONObject(res);
                                    if (json.optInt("code") == 0) {
                                        getState(faceModel, json.optJSONObject("data").optString("url"));
                                    } else {
                                        showResult(json.optInt("code"), json.optString("message"));
                                    }
                                } catch (Exception e) {
                                    showResult(ErrorCode.JSON_ERROR.getCode(), ErrorCode.JSON_ERROR.getMsg());
                                }
                            } else {
                                showResult(ErrorCode.NET_ERROR.getCode(), ErrorCode.NET_ERROR.getMsg());
                            }
                        }
                    }).build();
            // Uses a fresh OkHttpClient, not the app's shared client that getState uses.
            mParseFull.execute(new OkHttpClient());
        } else {
            getState(faceModel, "");
        }
    }

    /**
     * With an activity attached, the result is stored and the activity is closed. Otherwise a
     * runnable is kept in mResultRunnable and posted on the main thread after 500 ms. onResume may
     * also run it. Whichever runs first clears the field, so the other finds it null and does
     * nothing, unless that retry deferred again and set a new runnable.
     */
    private void showResult(final int code, final String reason) {
        if (getActivity() != null) {
            setCertifyResult(code, reason);
            getActivity().finish();
        } else {
            mResultRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mResultRunnable != null) {
                        mResultRunnable = null;
                        showResult(code, reason);
                    }
                }
            };
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(mResultRunnable, 500);
        }
    }
}
