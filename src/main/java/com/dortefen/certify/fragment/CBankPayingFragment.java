package com.dortefen.certify.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.certify.R;
import com.dortefen.certify.databinding.CertifyCbankPayingBinding;

/**
 * 对公账号打款中：等待到账后回填验证码
 */
public class CBankPayingFragment extends AbsCertifyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CertifyCbankPayingBinding binding = CertifyCbankPayingBinding.inflate(inflater, container, false);
        binding.resultIcon.setImageResource(R.drawable.certify_zhima_success);
        binding.resultPrompt.setText("打款中");
        binding.resultReson.setText("已向您的对公账户打款，到账后请回填打款备注中的验证码");
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("对公账号认证");
    }
}
