package com.dortefen.certify.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.databinding.CertifyFragmentCbankBinding;
import com.dortefen.certify.model.AuthResult;
import com.dortefen.certify.model.CertifyBean;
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
 * 填写对公账户信息；提交成功后进入打款中页面
 */
public class CBankAuthFragment extends AbsCertifyFragment implements View.OnClickListener {

    private CertifyFragmentCbankBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = CertifyFragmentCbankBinding.inflate(inflater, container, false);
        // "q" is the body of the status reply; the known company fields are filled in from it.
        String q = getArguments() == null ? null : getArguments().getString("q");
        if (!TextUtils.isEmpty(q)) {
            try {
                JSONObject json = new JSONObject(q);
                mBinding.cerEdtName.setText(json.optString("companyName"));
                mBinding.cerEdtId.setText(json.optString("creditCode"));
            } catch (JSONException e) {
                // 忽略
            }
        }
        mBinding.authorizeButton.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("对公账号认证");
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        String name = mBinding.cerEdtName.getText().toString().trim();
        String creditCode = mBinding.cerEdtId.getText().toString().trim();
        String account = mBinding.cerEdtAccount.getText().toString().trim();
        String bankName = mBinding.cerEdtBankName.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(creditCode) || TextUtils.isEmpty(account) || TextUtils.isEmpty(bankName)) {
            showAlert("请填写完整的对公账户信息");
            return;
        }
        if (!mBinding.agreement.isChecked()) {
            showAlert("请阅读并同意认证协议");
            return;
        }
        new ParseFull.ParseBuilder(getContext())
                .url(HttpUrl.parse("https://authcenter.example/authcenter/" + CertifyItem.PUBACCOUNT.getPath() + "/auth"))
                .header("xxzlbbid", SauronUtil.getSauronBBID())
                .addParams("companyName", name)
                .addParams("creditCode", creditCode)
                .addParams("bankName", bankName)
                .addParams("bankCity", mBinding.cerEdtBankCity.getText().toString().trim())
                .addParams("bankPart", mBinding.cerEdtBankPart.getText().toString().trim())
                .addParams("account", account)
                .post()
                .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<AuthResult>>() {
                }))
                .displayer(new DialogNetDisplay(getContext()))
                .resultHandler(new ApiResultHandler(getContext()) {
                    @Override
                    protected void onSuccess(CertifyBean<?> bean) {
                        CBankPayingFragment fragment = new CBankPayingFragment();
                        fragment.setArguments(new Bundle());
                        trans2Fragment(fragment, null);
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
}
