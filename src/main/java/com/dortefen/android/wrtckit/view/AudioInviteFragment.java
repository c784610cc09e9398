/*
 * Shows the audio call invitation. The caller gets one centred cancel button and a waiting text,
 * while the callee gets refuse and accept buttons spread across the width. Accepting first asks
 * for the RECORD_AUDIO permission, then either accepts through WRTCManager or ends the call with a
 * toast. Refusing or cancelling ends the call. The avatar and its blurred copy are stored in
 * WRTCRoomActivity's avatar and blur fields, so the connected screen can reuse them without
 * loading again. setConnectionStatus stores text in the base field and updates the label only if
 * the view exists.
 */
package com.dortefen.android.wrtckit.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * 音频通话邀请界面
 */
public class AudioInviteFragment extends BaseFragment {

    private Button refuseBtn;
    private Button acceptBtn;
    private RelativeLayout audioRl;
    private TextView audioInviteName;
    private TextView audioAction;
    /**
     * The root is kept as a field so the asynchronous image callbacks can set its background.
     */
    private RelativeLayout root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wrtc_fragment_audio_invite, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        root = (RelativeLayout) getView();
        final ImageView audioInviteAvatar = (ImageView)getView().findViewById(R.id.iv_audio_invite_avatar);
        audioInviteName = (TextView)getView().findViewById(R.id.tv_audio_invite_name);
        refuseBtn = (Button)getView().findViewById(R.id.btn_refuse);
        acceptBtn = (Button)getView().findViewById(R.id.btn_accept);
        audioRl = (RelativeLayout)getView().findViewById(R.id.rl_audio_btn);
        audioAction = (TextView)getView().findViewById(R.id.tv_audio_action);

        // Must be found before showUI runs, because showUI reads and changes this view's layout
        // params.
        mConnectionStatusView = (TextView) getView().findViewById(R.id.invite_status);

        // Any status set before the view existed is applied here from the shared base field.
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
                // The same button serves as refuse for the callee and cancel for the caller; both
                // end the call.
                WRTCManager.getInstance().finishCall();
            }
        });

        acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WRTCPermissionUtil.requestPermissions(getActivity(),new String[]{
                        Manifest.permission.RECORD_AUDIO
                }, 4,new WRTCPermissionUtil.PermissionCallBack() {
                    @Override
                    public void onCheckedPermission(boolean granted) {
                        // Acceptance continues only once the record permission is granted. On
                        // denial the call is finished and a toast explains why, so it is never
                        // left ringing.
                        if (granted)
                        {
                            // The label switches to "connecting" before audioAccept, so feedback
                            // appears while the call is being set up.
                            audioAction.setText(R.string.call_connecting);
                            WRTCManager.getInstance().audioAccept();
                        } else {
                            WRTCManager.getInstance().finishCall();
                            ToastUtil.showToast(R.string.toast_chat_no_permission);
                        }
                    }
                });
            }
        });

        final State currentState = WRTCManager.getInstance().getCurrentState();
        if (currentState != null) {
            // When the state is null, mCallCommand keeps any earlier value and may be null, in
            // which case the rest of the setup is skipped.
            mCallCommand = currentState.callCommand;
        }

        if (mCallCommand != null) {
            // Runs before the name and avatar are filled in, and depends on audioRl, refuseBtn,
            // acceptBtn, audioAction and mConnectionStatusView already being found above.
            showUI(mCallCommand.isInitiator);
            final WRTCRoomActivity activity = (WRTCRoomActivity) getActivity();
            // The caller sees the callee's name; the callee sees the sender's name.
            audioInviteName.setText(mCallCommand.isInitiator ? mCallCommand.getToName() : mCallCommand.getSenderName());
            Bitmap bitmap = activity.avatar;
            if (bitmap == null) {
                int size = getResources().getDimensionPixelOffset(R.dimen.audio_avatar_size);
                WRTCManager.getInstance().loadImage(
                        WRTCEnvi.makeUpUrl(mCallCommand.isInitiator ? mCallCommand.getToAvatar() : mCallCommand.getSenderAvatar(), size, size),
                        new ImageLoaderProvider.ImageListener() {
                            @Override
                            public void onResponse(Bitmap bitmap, boolean isImmediate) {
                                WRTCRoomActivity activity = (WRTCRoomActivity) getActivity();
                                if (activity == null) {
                                    return;
                                }
                                if (bitmap != null) {
                                    // Caches the raw avatar on the activity, so
                                    // AudioConnectedFragment takes the cached branch instead of
                                    // loading again.
                                    activity.avatar = bitmap;
                                    audioInviteAvatar.setImageBitmap(BitmapUtil.circleBitmap(bitmap));
                                    //背景模糊处理
                                    bitmap = BitmapUtil.fastBlur(bitmap);
                                    // The blurred copy is cached too, so later screens skip the
                                    // blur work.
                                    activity.blur = bitmap;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        root.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
                                    } else {
                                        root.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
                                    }
                                }
                            }

                            @Override
                            public void onError() {
                                Activity activity = getActivity();
                                if (activity == null) {
                                    return;
                                }
                                // The default avatar used on error is not cached on the activity,
                                // so a later screen will try the network load again.
                                Bitmap bitmapDefault = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gmacs_ic_default_avatar);
                                audioInviteAvatar.setImageBitmap(BitmapUtil.circleBitmap(bitmapDefault));
                                //背景模糊处理
                                bitmapDefault = BitmapUtil.fastBlur(bitmapDefault);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    root.setBackground(new BitmapDrawable(activity.getResources(), bitmapDefault));
                                } else {
                                    root.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmapDefault));
                                }
                            }
                        });
            } else {
                audioInviteAvatar.setImageBitmap(BitmapUtil.circleBitmap(bitmap));
                //背景模糊处理
                Bitmap blur = activity.blur;
                // When only the avatar is cached, the blur is computed once and stored back for
                // later screens.
                if (blur == null) {
                    blur = BitmapUtil.fastBlur(bitmap);
                    activity.blur = blur;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    root.setBackground(new BitmapDrawable(getResources(), blur));
                } else {
                    root.setBackgroundDrawable(new BitmapDrawable(getResources(), blur));
                }
            }
        }
    }

    @Override
    public void updateOtherName(String userName) {
        if (audioInviteName != null) {
            audioInviteName.setText(userName);
        }
    }

    /**
     * Left empty: the invitation screen has no route controls to update.
     */
    @Override
    public void updateAudioMode(int mode) {

    }

    @Override
    public void setConnectionStatus(String status) {
        // Stored even before the view exists, so initView can apply it later.
        mConnectionStatus = status;

        if (mConnectionStatusView != null) {
            // Null or empty text hides the label; any other text shows it on the status
            // background.
            if (!TextUtils.isEmpty(status)) {
                mConnectionStatusView.setVisibility(View.VISIBLE);
                mConnectionStatusView.setBackgroundResource(R.drawable.wrtc_bg_connection_status);
                mConnectionStatusView.setText(status);
            } else {
                mConnectionStatusView.setVisibility(View.GONE);
            }
        }
    }

    private void showUI(boolean isInitiator) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        audioRl.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams0 = (RelativeLayout
                .LayoutParams) mConnectionStatusView.getLayoutParams();
        // The status label's existing params are edited in place to sit at 70% of the screen
        // height. For example, 1920 px gives a top margin of 1344, with the cast truncating any
        // fraction.
        layoutParams0.topMargin = (int) (WRTCEnvi.screenHeight * 0.7f);
        if (isInitiator) {//主叫
            refuseBtn.setText(R.string.inviting_cancel);
            audioAction.setText(R.string.waiting_for_accepting);
            acceptBtn.setVisibility(View.GONE);
            // With accept hidden, the cancel button is centred alone in its row.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            refuseBtn.setLayoutParams(layoutParams);
        } else {//被叫
            refuseBtn.setText(R.string.invited_refuse);
            audioAction.setText(R.string.audio_chat_invited);
            acceptBtn.setVisibility(View.VISIBLE);
            WindowManager wm = (WindowManager) getActivity().getSystemService(
                    Context.WINDOW_SERVICE);

            // This width comes from the WindowManager display, not from WRTCEnvi.screenWidth as in
            // the connected screen.
            int width = wm.getDefaultDisplay().getWidth(); //屏幕宽度
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            refuseBtn.measure(w, h);
            int btnWidth = refuseBtn.getMeasuredWidth(); //按键宽度

            // This centres the refuse button inside the left half. With width 1080 and a 300 px
            // button, the margin is (540 − 300) / 2 = 120. A button wider than half the screen
            // gives a negative margin.
            int marginLeft = (width/2 - btnWidth)/2;
            layoutParams.leftMargin = marginLeft;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            refuseBtn.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Mirroring the margin on the right centres the accept button in the right half,
            // assuming it is as wide as refuse.
            layoutParams2.rightMargin = marginLeft;
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            acceptBtn.setLayoutParams(layoutParams2);
        }
    }
}
