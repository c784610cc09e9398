package com.dortefen.certify.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.R;
import com.dortefen.certify.databinding.CertifyFragmentCancelBinding;
import com.dortefen.certify.logic.SuccessCallback;
import com.dortefen.certify.model.AuthInfo;
import com.dortefen.certify.model.AuthResult;
import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.network.ApiResultHandler;
import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.DialogNetDisplay;
import com.dortefen.certify.thrid.parsefull.impl.JsonNetParse;
import com.dortefen.certify.util.IdKeyListener;
import com.dortefen.certify.util.IdValidator;
import com.dortefen.certify.util.MinLengthValidator;
import com.dortefen.certify.util.SauronUtil;
import com.dortefen.certify.util.Validator;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.HttpUrl;

/**
 * 取消实名认证：选择原因，填写已认证的姓名和身份证号后提交
 */
public class CancelAuthFragment extends AbsCertifyFragment implements View.OnClickListener, TextWatcher {

    /** 其他原因最多 100 字 */
    private static final int MAX_REASON = 100;

    private CertifyFragmentCancelBinding mBinding;
    private Validator mValidatorName;
    private Validator mValidatorId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = CertifyFragmentCancelBinding.inflate(inflater, container, false);
        mBinding.cerRd1.setText("不再使用该账号");
        mBinding.cerRd2.setText("认证信息有误");
        mBinding.cerRd3.setText("需要更换认证人");
        mBinding.cerRd4.setText("其他原因");
        // The radio buttons sit beside the group in this layout, so they are kept exclusive here.
        RadioButton[] reasons = {mBinding.cerRd1, mBinding.cerRd2, mBinding.cerRd3, mBinding.cerRd4};
        for (RadioButton reason : reasons) {
            reason.setOnClickListener(this);
        }
        mBinding.cerInput.setVisibility(View.GONE);
        mBinding.cerEdt1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_REASON)});
        mBinding.cerEdt1.addTextChangedListener(this);

        mBinding.etFragmentCancelName.addTextChangedListener(mValidatorName = new MinLengthValidator(2));
        mBinding.etFragmentCancelName.setFilters(new InputFilter[]{mValidatorName});
        mBinding.etFragmentCancelIdentityCard.addTextChangedListener(mValidatorId = new IdValidator());
        mBinding.etFragmentCancelIdentityCard.setFilters(new InputFilter[]{new IdKeyListener(), mValidatorId});

        // "q" may carry the name and ID card of the current certification.
        String q = getArguments() == null ? null : getArguments().getString("q");
        if (!TextUtils.isEmpty(q)) {
            try {
                AuthInfo info = new AuthInfo(new JSONObject(q));
                mBinding.etFragmentCancelName.setText(info.getName());
            } catch (JSONException e) {
                // 忽略
            }
        }
        mBinding.ctFragmentCancelConfirm.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(CertifyItem.CANCELAUTH.getName());
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v == mBinding.ctFragmentCancelConfirm) {
            submit();
            return;
        }
        RadioButton[] reasons = {mBinding.cerRd1, mBinding.cerRd2, mBinding.cerRd3, mBinding.cerRd4};
        for (RadioButton reason : reasons) {
            reason.setChecked(reason == v);
        }
        mBinding.cerInput.setVisibility(v == mBinding.cerRd4 ? View.VISIBLE : View.GONE);
    }

    private String getReason() {
        RadioButton[] reasons = {mBinding.cerRd1, mBinding.cerRd2, mBinding.cerRd3};
        for (RadioButton reason : reasons) {
            if (reason.isChecked()) {
                return reason.getText().toString();
            }
        }
        return mBinding.cerRd4.isChecked() ? mBinding.cerEdt1.getText().toString().trim() : "";
    }

    private void submit() {
        String reason = getReason();
        if (TextUtils.isEmpty(reason)) {
            showAlert("请选择取消原因");
            return;
        }
        if (!mValidatorName.isValid()) {
            showAlert("请输入正确的姓名");
            return;
        }
        if (!mValidatorId.isValid()) {
            showAlert("请输入正确的身份证号");
            return;
        }
        new ParseFull.ParseBuilder(getContext())
                .url(HttpUrl.parse("https://authcenter.example/authcenter/" + CertifyItem.CANCELAUTH.getPath() + "/cancel"))
                .header("xxzlbbid", SauronUtil.getSauronBBID())
                .addParams("reason", reason)
                .addParams("name", mValidatorName.getValue())
                .addParams("identityCard", mValidatorId.getValue())
                .post()
                .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<AuthResult>>() {
                }))
                .displayer(new DialogNetDisplay(getContext()))
                .resultHandler(new ApiResultHandler(getContext()) {
                    @Override
                    protected void onSuccess(CertifyBean<?> bean) {
                        setCertifyResult(ErrorCode.SUCCESS.getCode());
                        trans2Fragment(ResultFragment.newInstance("已取消实名认证", "完成", "",
                                R.drawable.certify_zhima_success, SuccessCallback.class.getName(), "", "cancel"), null);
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mBinding.cerTxtCount.setText(s.length() + "/" + MAX_REASON);
    }
}
