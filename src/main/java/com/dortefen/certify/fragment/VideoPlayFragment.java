package com.dortefen.certify.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.databinding.CertifyVideoPlayBinding;
import com.dortefen.certify.model.AuthResult;
import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.network.ApiResultHandler;
import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.DialogNetDisplay;
import com.dortefen.certify.thrid.parsefull.impl.JsonNetParse;
import com.dortefen.certify.util.SauronUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.HttpUrl;

/**
 * 回看录好的视频，可重录或上传；上传成功后进入人工审核，结果为认证中
 */
public class VideoPlayFragment extends AbsCertifyFragment implements View.OnClickListener {

    private static final String[] KEYS = {"name", "identityCard", "tuid", "authtype", "feedopt", "cancelReason"};

    private CertifyVideoPlayBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = CertifyVideoPlayBinding.inflate(inflater, container, false);
        mBinding.videoPlayer.setVideoPath(getArguments().getString("path"));
        mBinding.txtTt.setText("请确认视频清晰、声音完整");
        mBinding.btnStartStop.setOnClickListener(this);
        mBinding.btnRecode.setOnClickListener(this);
        mBinding.btnUpload.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v == mBinding.btnRecode) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else if (v == mBinding.btnStartStop) {
            mBinding.imgThumb.setVisibility(View.GONE);
            mBinding.videoPlayer.start();
        } else {
            upload();
        }
    }

    private void upload() {
        Bundle args = getArguments();
        ParseFull.ParseBuilder builder = new ParseFull.ParseBuilder(getContext())
                .url(HttpUrl.parse("https://authcenter.example/authcenter/" + CertifyItem.ZHIMA.getPath() + "/videoAuth"))
                .header("xxzlbbid", SauronUtil.getSauronBBID())
                .post();
        for (String key : KEYS) {
            if (args.getString(key) != null) {
                builder.addParams(key, args.getString(key));
            }
        }
        builder.addImageFile("video", "video/mp4", args.getString("path"))
                .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<AuthResult>>() {
                }))
                .displayer(new DialogNetDisplay(getContext()))
                .resultHandler(new ApiResultHandler(getContext()) {
                    @Override
                    protected void onSuccess(CertifyBean<?> bean) {
                        if (getActivity() != null) {
                            getActivity().setResult(ErrorCode.CERTIFING.getCode());
                            getActivity().finish();
                        }
                    }
                })
                .build()
                .execute(CertifyApp.getInstance().getHttpClient());
    }
}
