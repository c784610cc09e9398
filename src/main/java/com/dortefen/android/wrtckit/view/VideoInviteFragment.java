package com.dortefen.android.wrtckit.view;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.android.wrtckit.R;
import com.dortefen.android.wrtckit.WRTCRoomActivity;
import com.dortefen.android.wrtckit.api.ImageLoaderProvider;
import com.dortefen.android.wrtckit.controller.WRTCManager;
import com.dortefen.android.wrtckit.model.State;
import com.dortefen.android.wrtckit.util.BitmapUtil;
import com.dortefen.android.wrtckit.util.ToastUtil;
import com.dortefen.android.wrtckit.util.WRTCEnvi;
import com.dortefen.android.wrtckit.util.WRTCPermissionUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 视频通话邀请界面：本端与对端的视频画面在下层，这里只有对方信息和按钮
 */
public class VideoInviteFragment extends BaseFragment {

    private TextView videoInviteName;
    private TextView videoAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wrtc_fragment_video_invite, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        final ImageView avatar = (ImageView) getView().findViewById(R.id.iv_video_invite_avatar);
        videoInviteName = (TextView) getView().findViewById(R.id.tv_video_invite_name);
        videoAction = (TextView) getView().findViewById(R.id.tv_video_action);
        Button refuseBtn = (Button) getView().findViewById(R.id.btn_refuse);
        Button acceptBtn = (Button) getView().findViewById(R.id.btn_accept);
        Button switchAudioBtn = (Button) getView().findViewById(R.id.btn_switch_audio);

        mConnectionStatusView = (TextView) getView().findViewById(R.id.invite_status);
        if (TextUtils.isEmpty(mConnectionStatus)) {
            mConnectionStatusView.setVisibility(View.GONE);
        } else {
            mConnectionStatusView.setVisibility(View.VISIBLE);
            mConnectionStatusView.setText(mConnectionStatus);
        }

        refuseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WRTCManager.getInstance().finishCall();
            }
        });

        State currentState = WRTCManager.getInstance().getCurrentState();
        if (currentState != null) {
            mCallCommand = currentState.callCommand;
        }
        if (mCallCommand == null) {
            return;
        }

        if (mCallCommand.isInitiator) {//主叫：取消，或转为语音邀请
            refuseBtn.setText(R.string.inviting_cancel);
            videoAction.setText(R.string.waiting_for_accepting);
            acceptBtn.setVisibility(View.GONE);
            switchAudioBtn.setText(R.string.video_switch_to_audio);
            switchAudioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    WRTCManager.getInstance().onVideoEnabled(false);
                }
            });
        } else {//被叫：拒绝、接听，或以语音接听
            refuseBtn.setText(R.string.invited_refuse);
            videoAction.setText(R.string.video_chat_invited);
            acceptBtn.setVisibility(View.VISIBLE);
            // Without a system prompt the answer comes here; after a prompt the room screen's
            // onRequestPermissionsResult binds the render views and accepts with the same codes.
            acceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    WRTCPermissionUtil.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
                    }, WRTCRoomActivity.REQUEST_CODE_VIDEO_CALL_REMOTE, new WRTCPermissionUtil.PermissionCallBack() {
                        @Override
                        public void onCheckedPermission(boolean granted) {
                            if (granted) {
                                videoAction.setText(R.string.call_connecting);
                                WRTCManager.getInstance().accept();
                            } else {
                                WRTCManager.getInstance().finishCall();
                                ToastUtil.showToast(R.string.toast_chat_no_permission);
                            }
                        }
                    });
                }
            });
            switchAudioBtn.setText(R.string.video_accept_as_audio);
            switchAudioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    WRTCPermissionUtil.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.RECORD_AUDIO
                    }, WRTCRoomActivity.REQUEST_CODE_AUDIO_CALL_REMOTE, new WRTCPermissionUtil.PermissionCallBack() {
                        @Override
                        public void onCheckedPermission(boolean granted) {
                            if (granted) {
                                videoAction.setText(R.string.call_connecting);
                                WRTCManager.getInstance().audioAccept();
                            } else {
                                WRTCManager.getInstance().finishCall();
                                ToastUtil.showToast(R.string.toast_chat_no_permission);
                            }
                        }
                    });
                }
            });
        }

        videoInviteName.setText(mCallCommand.isInitiator ? mCallCommand.getToName() : mCallCommand.getSenderName());
        WRTCRoomActivity activity = (WRTCRoomActivity) getActivity();
        if (activity.avatar != null) {
            avatar.setImageBitmap(BitmapUtil.circleBitmap(activity.avatar));
        } else {
            int size = getResources().getDimensionPixelOffset(R.dimen.audio_avatar_size);
            WRTCManager.getInstance().loadImage(
                    WRTCEnvi.makeUpUrl(mCallCommand.isInitiator ? mCallCommand.getToAvatar() : mCallCommand.getSenderAvatar(), size, size),
                    new ImageLoaderProvider.ImageListener() {
                        @Override
                        public void onResponse(Bitmap bitmap, boolean isImmediate) {
                            WRTCRoomActivity activity = (WRTCRoomActivity) getActivity();
                            if (activity == null || bitmap == null) {
                                return;
                            }
                            activity.avatar = bitmap;
                            avatar.setImageBitmap(BitmapUtil.circleBitmap(bitmap));
                        }

                        @Override
                        public void onError() {
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            avatar.setImageBitmap(BitmapUtil.circleBitmap(BitmapFactory.decodeResource(
                                    activity.getResources(), R.drawable.gmacs_ic_default_avatar)));
                        }
                    });
        }
    }

    @Override
    public void updateOtherName(String userName) {
        if (videoInviteName != null) {
            videoInviteName.setText(userName);
        }
    }

    @Override
    public void updateAudioMode(int mode) {

    }

    @Override
    public void setConnectionStatus(String status) {
        mConnectionStatus = status;
        if (mConnectionStatusView != null) {
            if (!TextUtils.isEmpty(status)) {
                mConnectionStatusView.setVisibility(View.VISIBLE);
                mConnectionStatusView.setBackgroundResource(R.drawable.wrtc_bg_connection_status);
                mConnectionStatusView.setText(status);
            } else {
                mConnectionStatusView.setVisibility(View.GONE);
            }
        }
    }
}
