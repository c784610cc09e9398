/*
 * Runs a face verification flow that has no visible layout of its own, driven by a JSON string in
 * the "q" argument. The string becomes an AuthInfo, and if the name or identity card is missing,
 * an alert sends the user back. Otherwise face() asks the server which face provider to use and
 * requests an auth order, adding provider metadata when the code is "alinewface". The returned
 * FaceModel goes to FaceHelper.startFace. The face outcome comes back through mFaceResultListener,
 * which queries the auth state and passes the result to showResult, which records it and switches
 * to a success or error result fragment.
 */
package com.dortefen.certify.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.R;
import com.dortefen.certify.logic.FaceHelper;
import com.dortefen.certify.logic.NobackErrorCallback;
import com.dortefen.certify.logic.SuccessCallback;
import com.dortefen.certify.logic.dynamic.DynamicAliFaceDispose;
import com.dortefen.certify.logic.dynamic.DynamicDataCallback;
import com.dortefen.certify.model.AuthInfo;
import com.dortefen.certify.model.AuthResult;
import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.model.FaceModel;
import com.dortefen.certify.model.FaceProviderModel;
import com.dortefen.certify.network.ApiResultHandler;
import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.DialogNetDisplay;
import com.dortefen.certify.thrid.parsefull.impl.JsonNetParse;
import com.dortefen.certify.util.SauronUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class TryAuthFragment extends AbsCertifyFragment {
    private AuthInfo mAuthInfo;
    /**
     * Each request assigns the object it builds here just before executing it; onDestroyView sets
     * it back to null.
     */
    private ParseFull mParseFull;
    /**
     * name and idCard are copied from the validated AuthInfo and sent with both auth request
     * variants.
     */
    private String name;
    private String idCard;


    public TryAuthFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare View gives the fragment a view so that onViewCreated runs and starts the flow.
        // All further feedback comes through alerts, the request displayer and the next fragment.
        return new View(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the flow as soon as the view exists; every later step is triggered from a
        // response callback.
        requestId();
        getActivity().setTitle("人脸核身");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mParseFull = null;
    }

    /**
     * Returns without any request or message when the arguments or the "q" string are missing, or
     * when the string is not valid JSON.
     */
    private void requestId() {
        if (getArguments() == null) {
            return;
        }

        String authInfo = getArguments().getString("q");
        if (TextUtils.isEmpty(authInfo)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(authInfo);
            AuthInfo info = new AuthInfo(json);
            showAuth(info);
        } catch (JSONException e) {
        }
    }


    /**
     * Proceeds only when both name and identity card are non-empty; otherwise the alert's button
     * triggers the activity's back handling.
     */
    private void showAuth(AuthInfo info) {
        mAuthInfo = info;
        if (info == null || TextUtils.isEmpty(info.getName())
                || TextUtils.isEmpty(info.getIdentityCard())) {
            showAlert("请求失败", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    WmdaAgent.onDialogClick(dialog, which);
                    getActivity().onBackPressed();
                }
            });
        } else {
            name = info.getName();
            idCard = info.getIdentityCard();
            face();
        }
    }

    private void face() {
        //支持的人脸识别厂商
        String supportFaceProviderList = "alinewface,tencent";
        // The supported provider codes go as one comma-separated string; the code the server picks
        // decides which auth request branch runs below.
        ParseFull.ParseBuilder builder = new ParseFull.ParseBuilder(getContext())
                .url(HttpUrl.parse("https://authcenter.example/authcenter/" + CertifyItem.ZHIMA.getPath() + "/getFaceProvider"))
                .header("xxzlbbid", SauronUtil.getSauronBBID())
                .addParams("supportFaceProviderList", supportFaceProviderList);
        // The response is parsed as a CertifyBean of FaceProviderModel, and onSuccess reads its
        // first data item.
        FaceHelper.getInstance(getActivity())
                .preparePamars(builder, getContext())
                .post()
                .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<FaceProviderModel>>() {
                }))
                .displayer(new DialogNetDisplay(getContext()))
                .resultHandler(new ApiResultHandler(getContext()) {
                    @Override
                    protected void onSuccess(CertifyBean<?> result) {
                        final FaceProviderModel faceProviderModel = (FaceProviderModel) result.getData(0);
                        final String faceProviderCode = faceProviderModel.getFaceProviderCode();
                        // "alinewface" first loads and initialises that provider dynamically
                        // before the auth request; any other code goes straight to the auth
                        // request.
                        if ("alinewface".equals(faceProviderCode)) {
                            DynamicAliFaceDispose.INSTANCE.aliDynamic(getActivity(), new DynamicDataCallback() {
                                @Override
                                public void dynamic(int code, String errorMsg) {
                                    // A code of 0 from the dynamic load lets initialisation
                                    // proceed. Any other code is shown with its message and
                                    // recorded through setCertifyResult.
                                    if (code == 0) {
                                        // Initialisation and metadata both need the activity;
                                        // without it only an alert is shown and no request is
                                        // made.
                                        if (getActivity() != null) {
                                            DynamicAliFaceDispose.INSTANCE.aliFaceInitDynamic(getActivity());
                                            String aliFaceMetaInfo = DynamicAliFaceDispose.INSTANCE.aliFaceMetaInfos(getActivity());

                                            // The metadata string is wrapped as {"metaInfo": ...}.
                                            // If it is not valid JSON, the exception is printed
                                            // and extendInfo becomes "{}".
                                            JSONObject jsonObject = new JSONObject();
                                            try {
                                                jsonObject.put("metaInfo", new JSONObject(aliFaceMetaInfo));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            String extendInfo = jsonObject.toString();
                                            // Same auth request as the other branch, plus the
                                            // chosen provider code and the extendInfo metadata.
                                            // orderId and ext default to empty strings when absent
                                            // from the arguments.
                                            ParseFull.ParseBuilder builder = new ParseFull.ParseBuilder(getContext())
                                                    .url(HttpUrl.parse("https://authcenter.example/authcenter/" + CertifyItem.ZHIMA.getPath() + "/auth"))
                                                    .header("xxzlbbid", SauronUtil.getSauronBBID())
                                                    .addParams("name", name)
                                                    .addParams("identityCard", idCard)
                                                    .addParams("faceAuthType", String.valueOf(6))
                                                    .addParams("orderId", getArguments().getString("orderId", ""))
                                                    .addParams("ext", getArguments().getString("ext", ""))
                                                    .addParams("faceProviderCode", faceProviderModel.getFaceProviderCode())//选中的厂商
                                                    .addParams("extendInfo", extendInfo);//阿里云初始化的数据
                                            FaceHelper.getInstance(getActivity())
                                                    .preparePamars(builder, getContext())
                                                    .post()
                                                    .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<FaceModel>>() {
                                                    }))
                                                    .displayer(new DialogNetDisplay(getContext()))
                                                    .resultHandler(new ApiResultHandler(getContext()) {
                                                        @Override
                                                        protected void onSuccess(CertifyBean<?> result) {
                                                            //请求第三方人脸厂商
                                                            final FaceModel model = (FaceModel) result.getData(0);
                                                            // The first FaceModel starts the provider's face
                                                            // capture; its outcome arrives later in
                                                            // mFaceResultListener.
                                                            FaceHelper.getInstance(getActivity()).startFace(TryAuthFragment.this, model, mFaceResultListener);
                                                        }

                                                        @Override
                                                        protected void onError(int errorCode, String msg) {
                                                            // Errors are shown and recorded here but open no
                                                            // result fragment.
                                                            showAlert(msg);
                                                            setCertifyResult(errorCode);
                                                        }
                                                    });
                                            // Reassigning mParseFull replaces the provider request
                                            // object with this auth request.
                                            mParseFull = builder.build();
                                            mParseFull.execute(CertifyApp.getInstance().getHttpClient());
                                        } else {
                                            showAlert("activity缺失，请退出重试");
                                        }
                                    } else {
                                        showAlert(errorMsg);
                                        setCertifyResult(code);
                                    }

                                }
                            });
                        } else {
                            // Auth request without provider metadata; orderId and ext default to
                            // empty strings when absent from the arguments.
                            ParseFull.ParseBuilder builder = new ParseFull.ParseBuilder(getContext())
                                    .url(HttpUrl.parse("https://authcenter.example/authcenter/" + CertifyItem.ZHIMA.getPath() + "/auth"))
                                    .header("xxzlbbid", SauronUtil.getSauronBBID())
                                    .addParams("name", name)
                                    .addParams("identityCard", idCard)
                                    .addParams("faceAuthType", String.valueOf(6))
                                    .addParams("orderId", getArguments().getString("orderId", ""))
                                    .addParams("ext", getArguments().getString("ext", ""));
                            FaceHelper.getInstance(getActivity())
                                    .preparePamars(builder, getContext())
                                    .post()
                                    .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<FaceModel>>() {
                                    }))
                                    .displayer(new DialogNetDisplay(getContext()))
                                    .resultHandler(new ApiResultHandler(getContext()) {
                                        @Override
                                        protected void onSuccess(CertifyBean<?> result) {
                                            //请求第三方人脸厂商
                                            final FaceModel model = (FaceModel) result.getData(0);
                                            // Starts face capture with the first FaceModel; the
                                            // result returns through mFaceResultListener.
                                            FaceHelper.getInstance(getActivity()).startFace(TryAuthFragment.this, model, mFaceResultListener);
                                        }

                                        @Override
                                        protected void onError(int errorCode, String msg) {
                                            // As in the other branch, the error is shown and
                                            // recorded without switching to a result fragment.
                                            showAlert(msg);
                                            setCertifyResult(errorCode);
                                        }
                                    });
                            mParseFull = builder.build();
                            mParseFull.execute(CertifyApp.getInstance().getHttpClient());
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        showAlert(msg);
                        setCertifyResult(errorCode);
                    }
                });
        mParseFull = builder.build();
        mParseFull.execute(CertifyApp.getInstance().getHttpClient());
    }


    /**
     * Only the cancel code skips the state query. Every other code, including failures from the
     * provider, asks the server for the final state using the returned model.
     */
    private FaceHelper.FaceResultListener mFaceResultListener = new FaceHelper.FaceResultListener() {

        @Override
        public void onFaceVerify(int code, FaceModel model) {
            if (code != ErrorCode.CANCEL.getCode()) {
                requestResult(model);
            } else {
                // A cancel goes straight to the error result with a null model and a fixed
                // message.
                showResult(ErrorCode.CANCEL.getCode(), null, "核身未完成");
            }
        }
    };

    /**
     * Sends the order, token and signature fields of the FaceModel with orderId, ext and the same
     * faceAuthType as the auth requests. This builder is configured directly rather than through
     * preparePamars.
     */
    private void requestResult(final FaceModel faceModel) {
        ParseFull.ParseBuilder builder = new ParseFull.ParseBuilder(getContext())
                .url(HttpUrl.parse("https://authcenter.example/authcenter/faceauth/getAuthState"))
                .header("xxzlbbid", SauronUtil.getSauronBBID())
                .addParams("aliyunOrderNo", faceModel.getAliyunOrderNo())
                .addParams("bizNO", faceModel.getBizNO())
                .addParams("apiNonce", faceModel.getApiNonce())
                .addParams("apiAppId", faceModel.getApiAppId())
                .addParams("apiSign", faceModel.getApiSign())
                .addParams("agreementNo", faceModel.getAgreementNo())
                .addParams("aliyunToken", faceModel.getAliyunToken())
                .addParams("aliyunTicketId",  faceModel.getAliyunTicketId())
                .addParams("cwLabels", faceModel.getCwLabels())
                .addParams("cwToken", faceModel.getCwToken())
                .addParams("orderId", getArguments().getString("orderId", ""))
                .addParams("ext", getArguments().getString("ext", ""))
                .addParams("faceAuthType", "6");
        builder.addNetParser(new JsonNetParse(new TypeToken<CertifyBean<AuthResult>>() {
        }))
                .displayer(new DialogNetDisplay(getContext()))
                .resultHandler(new ApiResultHandler(getContext()) {
                    @Override
                    protected void onSuccess(CertifyBean<?> result) {
                        AuthResult r = (AuthResult) result.getData(0);

                        ErrorCode error;
                        // Only a non-null result with status 1 counts as success. Any other
                        // status, for example 0, maps to faceauth_error and the error screen, with
                        // no message.
                        if (r != null && r.getStatus() == 1) {
                            error = ErrorCode.SUCCESS;
                        } else {
                            error = ErrorCode.faceauth_error;
                        }
                        showResult(error.getCode(), faceModel, null);
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        // A request error still opens a result screen, passing the server message
                        // on as the reason.
                        showResult(errorCode, faceModel, msg);
                    }
                });

        // prepareQueryPamars adds further parameters from the model; it runs before build, so they
        // are part of the sent request.
        FaceHelper.getInstance(getActivity()).prepareQueryPamars(builder, faceModel);

        mParseFull = builder.build();
        mParseFull.execute(CertifyApp.getInstance().getHttpClient());
    }

    private void showResult(int resultCode, FaceModel model, String resultMsg) {
        // The outcome is recorded before the screen switch, for success and failure alike.
        setCertifyResult(resultCode);
        // Any code other than SUCCESS, including cancel and faceauth_error, selects the error
        // screen.
        int type = resultCode == ErrorCode.SUCCESS.getCode() ? 0 : 1;

        AbsCertifyFragment fragment;
        if (type == 0) {

            // The success screen gets a retry label, so its five-second countdown runs and then
            // hands the click to SuccessCallback.
            fragment = ResultFragment.newInstance("核身通过", "完成核身", "",
                    R.drawable.certify_zhima_success, SuccessCallback.class.getName(), "", "passwort");

        } else {
            // ErrorResultFragment receives resultMsg in the reason position and
            // NobackErrorCallback as its callback class name.
            fragment = ErrorResultFragment.newInstance("核身未通过", "重试", "",
                    R.drawable.certify_lisence_error, NobackErrorCallback.class.getName(), resultMsg, "passwort");
        }
        trans2Fragment(fragment, "result");
    }
}
