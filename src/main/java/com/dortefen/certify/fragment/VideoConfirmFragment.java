package com.dortefen.certify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.certify.databinding.CertifyVideoConfirmBinding;
import com.dortefen.certify.out.MediaRecorderActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 视频认证确认页：说明录制要求，确认后打开录制页面；录制页面的结果即认证结果
 */
public class VideoConfirmFragment extends AbsCertifyFragment implements View.OnClickListener {

    /** 与录制插件相同的请求码 */
    private static final int REQUEST_RECORD = 399;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CertifyVideoConfirmBinding binding = CertifyVideoConfirmBinding.inflate(inflater, container, false);
        binding.promptTitle.setText("视频认证");
        binding.certifyTxtNotice.setText("请手持身份证正面对准镜头，录制一段朗读页面数字的视频，用于人工审核");
        binding.btnOk.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("视频认证");
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        Intent intent = new Intent(getContext(), MediaRecorderActivity.class);
        if (getArguments() != null) {
            intent.putExtras(getArguments());
        }
        startActivityForResult(intent, REQUEST_RECORD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 means the recorder was left without an upload, so this page stays.
        if (requestCode == REQUEST_RECORD && resultCode != 1 && getActivity() != null) {
            setCertifyResult(resultCode);
            getActivity().finish();
        }
    }
}
