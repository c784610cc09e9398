package com.dortefen.android.wrtckit.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.android.wrtckit.R;
import com.dortefen.android.wrtckit.controller.WRTCManager;
import com.dortefen.android.wrtckit.model.State;
import com.dortefen.android.wrtckit.util.NetworkUsageUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 视频通话已经建立：画面在下层，这里是通话时间和按钮
 */
public class VideoConnectedFragment extends BaseFragment {

    /**
     * Whether the local picture is the large one. Static, so the floating window and a new room
     * screen show the pictures the same way; reset when the call ends.
     */
    public static boolean isLocalRendererLarger = false;

    private TextView mChatTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        NetworkUsageUtil.start("VideoCall");
        return inflater.inflate(R.layout.wrtc_fragment_video_connected, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        NetworkUsageUtil.stop();
        super.onDestroy();
    }

    private void initView() {
        ImageView minimize = (ImageView) getView().findViewById(R.id.minimize);
        Button disconnectBtn = (Button) getView().findViewById(R.id.disconnect);
        Button switchCameraBtn = (Button) getView().findViewById(R.id.btn_switch_camera);
        Button switchAudioBtn = (Button) getView().findViewById(R.id.btn_switch_audio);
        mChatTime = (TextView) getView().findViewById(R.id.time);

        mConnectionStatusView = (TextView) getView().findViewById(R.id.network_status);
        if (TextUtils.isEmpty(mConnectionStatus)) {
            mConnectionStatusView.setVisibility(View.GONE);
        } else {
            mConnectionStatusView.setVisibility(View.VISIBLE);
            mConnectionStatusView.setText(mConnectionStatus);
        }

        minimize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WRTCManager.getInstance().switchUI();
            }
        });
        disconnectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WRTCManager.getInstance().finishCall();
            }
        });
        switchCameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WRTCManager.getInstance().switchCamera();
            }
        });
        switchAudioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WRTCManager.getInstance().onVideoEnabled(false);
            }
        });

        State currentState = WRTCManager.getInstance().getCurrentState();
        if (currentState != null) {
            mCallCommand = currentState.callCommand;
        }
    }

    @Override
    public void chatTimeCounting(String time) {
        if (mChatTime != null) {
            mChatTime.setText(time);
        }
    }

    /**
     * The video screen shows no name.
     */
    @Override
    public void updateOtherName(String userName) {

    }

    @Override
    public void updateAudioMode(int mode) {

    }

    @Override
    public void setConnectionStatus(String status) {
        mConnectionStatus = status;
        if (mConnectionStatusView != null) {
            mConnectionStatusView.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
            mConnectionStatusView.setText(status);
        }
    }
}
