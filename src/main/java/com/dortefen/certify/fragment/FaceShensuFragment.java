package com.dortefen.certify.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.R;
import com.dortefen.certify.databinding.CertifyShensuConfirmBinding;
import com.dortefen.certify.logic.FaceHelper;
import com.dortefen.certify.logic.NobackErrorCallback;
import com.dortefen.certify.logic.SuccessCallback;
import com.dortefen.certify.model.AuthResult;
import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.model.FaceModel;
import com.dortefen.certify.network.ApiResultHandler;
import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.DialogNetDisplay;
import com.dortefen.certify.thrid.parsefull.impl.JsonNetParse;
import com.dortefen.certify.util.SauronUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.HttpUrl;

/**
 * 人脸申诉：身份证已被其他账号认证时，本人通过人脸识别申诉
 */
public class FaceShensuFragment extends AbsCertifyFragment implements View.OnClickListener {

    private String mName;
    private String mIdentityCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CertifyShensuConfirmBinding binding = CertifyShensuConfirmBinding.inflate(inflater, container, false);
        // Name and ID card come as one JSON string under "q".
        String q = getArguments().getString("q");
        if (!TextUtils.isEmpty(q)) {
            try {
                JSONObject json = new JSONObject(q);
                mName = json.optString("name");
                mIdentityCard = json.optString("identityCard");
            } catch (JSONException e) {
                // 忽略
            }
        }
        binding.certifyTxtNotice.setText("该身份证已被其他账号认证，如确为本人，可通过人脸识别申诉");
        binding.btnOk.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("人脸申诉");
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        new ParseFull.ParseBuilder(getContext())
                .url(HttpUrl.parse("https://authcenter.example/authcenter/" + CertifyItem.ZHIMA.getPath() + "/auth"))
                .header("xxzlbbid", SauronUtil.getSauronBBID())
                .addParams("name", mName)
                .addParams("identityCard", mIdentityCard)
                .addParams("tuid", getArguments().getString("tuid", ""))
                .addParams("authtype", getArguments().getString("authtype", ""))
                .addParams("feedopt", getArguments().getString("feedopt", ""))
                .addParams("faceAuthType", String.valueOf(getArguments().getInt("faceAuthType")))
                .post()
                .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<FaceModel>>() {
                }))
                .displayer(new DialogNetDisplay(getContext()))
                .resultHandler(new ApiResultHandler(getContext()) {
                    @Override
                    protected void onSuccess(CertifyBean<?> bean) {
                        FaceHelper.getInstance(getActivity()).startFace(FaceShensuFragment.this, (FaceModel) bean.getData(0), mFaceResultListener);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        setCertifyResult(code);
                        super.onError(code, msg);
                    }
                })
                .build()
                .execute(CertifyApp.getInstance().getHttpClient());
    }

    private final FaceHelper.FaceResultListener mFaceResultListener = new FaceHelper.FaceResultListener() {
        @Override
        public void onFaceVerify(int code, FaceModel model) {
            // A cancel stays on this page; every other outcome asks the server for the state.
            if (code == ErrorCode.CANCEL.getCode() || model == null) {
                setCertifyResult(code);
                return;
            }
            requestResult(model);
        }
    };

    private void requestResult(FaceModel faceModel) {
        ParseFull.ParseBuilder builder = new ParseFull.ParseBuilder(getContext())
                .url(HttpUrl.parse("https://authcenter.example/authcenter/" + CertifyItem.ZHIMA.getPath() + "/getAuthState"))
                .header("xxzlbbid", SauronUtil.getSauronBBID())
                .addParams("faceAuthType", String.valueOf(getArguments().getInt("faceAuthType")))
                .post()
                .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<AuthResult>>() {
                }))
                .displayer(new DialogNetDisplay(getContext()))
                .resultHandler(new ApiResultHandler(getContext()) {
                    @Override
                    protected void onSuccess(CertifyBean<?> bean) {
                        AuthResult result = (AuthResult) bean.getData(0);
                        showResult(result != null && result.getStatus() == 1 ? ErrorCode.SUCCESS.getCode() : ErrorCode.faceauth_error.getCode(),
                                result == null ? null : result.getWord());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        showResult(code, msg);
                    }
                });
        FaceHelper.getInstance(getActivity()).prepareQueryPamars(builder, faceModel);
        builder.build().execute(CertifyApp.getInstance().getHttpClient());
    }

    private void showResult(int code, String msg) {
        setCertifyResult(code);
        AbsCertifyFragment fragment;
        if (code == ErrorCode.SUCCESS.getCode()) {
            fragment = ResultFragment.newInstance("申诉通过", "完成认证", "",
                    R.drawable.certify_zhima_success, SuccessCallback.class.getName(), "", "shensu");
        } else {
            fragment = ErrorResultFragment.newInstance("申诉未通过", "重试", "",
                    R.drawable.certify_lisence_error, NobackErrorCallback.class.getName(), msg, "shensu");
        }
        trans2Fragment(fragment, "result");
    }
}
