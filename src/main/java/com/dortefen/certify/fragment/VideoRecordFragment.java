package com.dortefen.certify.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.VideoCapture;
import androidx.camera.view.CameraView;
import androidx.core.content.ContextCompat;

import com.dortefen.certify.databinding.CertifyVideoRecorderBinding;
import com.dortefen.certify.util.PermissionUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;

/**
 * 录制认证视频：前置摄像头，点击开始、再次点击结束，录好的文件交给 OnRecordFinishListener
 */
public class VideoRecordFragment extends AbsCertifyFragment implements View.OnClickListener {

    public interface OnRecordFinishListener {
        void onRecordFinish(File file);
    }

    private CertifyVideoRecorderBinding mBinding;
    private OnRecordFinishListener mFinishListener;

    public void setFinishListener(OnRecordFinishListener listener) {
        mFinishListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = CertifyVideoRecorderBinding.inflate(inflater, container, false);
        CameraView cameraView = mBinding.tvVideoRecordFragment;
        cameraView.setCaptureMode(CameraView.CaptureMode.VIDEO);
        cameraView.setCameraLensFacing(CameraSelector.LENS_FACING_FRONT);
        mBinding.txtTt.setText("请手持身份证，正对镜头");
        // "music" is the number the user reads aloud; 0 means none was given.
        int number = getArguments() == null ? 0 : getArguments().getInt("music", 0);
        mBinding.txtMsg.setText(number == 0 ? "点击下方按钮开始录制" : "请朗读数字：" + number);
        mBinding.btnStartStop.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (PermissionUtils.checkPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 33)) {
            mBinding.tvVideoRecordFragment.bindToLifecycle(getViewLifecycleOwner());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != 0) {
                showAlert("请打开相机和麦克风权限后再录制");
                return;
            }
        }
        mBinding.tvVideoRecordFragment.bindToLifecycle(getViewLifecycleOwner());
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v == mBinding.btnCancel) {
            getActivity().finish();
            return;
        }
        CameraView cameraView = mBinding.tvVideoRecordFragment;
        if (cameraView.isRecording()) {
            cameraView.stopRecording();
            return;
        }
        File file = new File(getContext().getCacheDir(), System.currentTimeMillis() + "video.mp4");
        mBinding.txtTt.setText("录制中，再次点击结束");
        cameraView.startRecording(file, ContextCompat.getMainExecutor(getContext()), new VideoCapture.OnVideoSavedCallback() {
            @Override
            public void onVideoSaved(File saved) {
                if (mFinishListener != null) {
                    mFinishListener.onRecordFinish(saved);
                }
            }

            @Override
            public void onError(int videoCaptureError, String message, Throwable cause) {
                mBinding.txtTt.setText("录制失败，请重试");
            }
        });
    }
}
