/*
 * Shows a centred action card for one meeting participant, with avatar, name, role label and
 * camera and microphone state, and turns taps on its remove, camera and microphone rows into
 * moderator commands aimed at that participant's SDK id. Each showDialog call creates and attaches
 * a fresh MemberListMorePresenter, and the dismiss listener detaches it, so the dialog must be
 * opened through showDialog rather than show. Presenter results come back through the contract's
 * view callbacks. These toast a message and often dismiss the card, and after a host change or a
 * removal they notify the OnHostOperateListener. Opening the card and each click also send
 * tracking events tagged with the room id and room code.
 */
package com.dortefen.lbg.meeting.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.lbg.meeting.api.bean.MeetingChangeHostBean;
import com.dortefen.lbg.meeting.api.bean.MeetingCloseClientCameraBean;
import com.dortefen.lbg.meeting.api.bean.MeetingMuteClientBean;
import com.dortefen.lbg.meeting.api.bean.MeetingOutUserBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReqCameraBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReqMuteBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.api.contract.MemberListMoreContract;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.SDKInnerConfig;
import com.dortefen.lbg.meeting.lib.mvp.presenter.ManyVideoMeetingPresenter;
import com.dortefen.lbg.meeting.lib.mvp.presenter.MemberListMorePresenter;
import com.dortefen.lbg.meeting.lib.utils.CheckIdentityUtils;
import com.dortefen.lbg.meeting.lib.utils.CommonUtils;
import com.dortefen.lbg.meeting.lib.utils.GetRoleNameByTypeUtil;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;
import com.dortefen.lbg.meeting.lib.utils.ToastUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingListMoreDialog extends Dialog implements View.OnClickListener, MemberListMoreContract.View {
    /**
     * Kept for resolving string resources in showDialog, the click logs and the result callbacks.
     */
    private final Context mContext;
    private TextView operateCamera;
    private TextView operateMicrophone;
    private LinearLayout llRemoveMeeting;
    private SimpleDraweeView userHead;
    private TextView name;
    private CheckBox microPhone;
    private CheckBox camera;
    private ImageView actionClose;
    private LinearLayout llOperateCamera;
    private LinearLayout llOperateMicrophone;
    private TextView tMeetingUserIdentity;
    /**
     * Target list passed to the presenter. initUserIdList clears it and adds one id, so each
     * command goes only to the participant currently shown.
     */
    private List<String> sendToUserIdList;
    /**
     * Set by showDialog and read by click logging and by the change-host and leave callbacks, so
     * those paths depend on showDialog having run first.
     */
    private MeetingUserBeanWrapper userBeanWrapper;
    private MemberListMorePresenter listPresenter;
    private String mRoomId;
    private String mRoomCode;
    /**
     * Optional receiver for host-change and removal results. Every call site checks it for null.
     */
    private OnHostOperateListener changeHostListener;

    public MeetingListMoreDialog(Context context, String roomId, String roomCode) {
        super(context, R.style.lbg_meeting_dialog_common);
        mContext = context;
        mRoomId = roomId;
        mRoomCode = roomCode;
        sendToUserIdList = new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.lbg_meeting_dialog_list_more, null);
        setContentView(view);
        initView(view);
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The card is as wide as the screen minus whatever CommonUtils.dip2px returns for 56, and
        // its height follows the content.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - CommonUtils.dip2px(context, 56);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        this.getWindow().setGravity(Gravity.CENTER);
        // Every way of closing the card passes through here, including the close icon, an outside
        // tap and the result callbacks that call dismiss, so each closing releases the presenter's
        // view reference.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                detachPresenter();
            }
        });
    }

    /**
     * A new presenter is built for every showing, attached to this dialog as its view and given
     * the SDK inner config, which pairs with the detach on dismiss.
     */
    private void createPresenter() {
        listPresenter = new MemberListMorePresenter();
        listPresenter.attachView(this);
        listPresenter.setSDKConfig(SDKInnerConfig.Companion.getInnerConfig(), getContext());
    }

    private void detachPresenter() {
        listPresenter.detachView();
    }

    private void initView(View view) {
        operateCamera = view.findViewById(R.id.tv_open_camera);
        operateMicrophone = view.findViewById(R.id.tv_open_microphone);
        llRemoveMeeting = view.findViewById(R.id.ll_remove_meeting);
        llOperateCamera = view.findViewById(R.id.ll_open_camera);
        llOperateMicrophone = view.findViewById(R.id.ll_open_microphone);
        userHead = view.findViewById(R.id.iv_user_head);
        name = view.findViewById(R.id.tv_meeting_user_name);
        microPhone = view.findViewById(R.id.cb_meeting_microphone);
        camera = view.findViewById(R.id.cb_meeting_camera);
        actionClose = view.findViewById(R.id.iv_action_close);
        tMeetingUserIdentity = view.findViewById(R.id.tv_meeting_user_identity);
        llRemoveMeeting.setOnClickListener(this);
        llOperateCamera.setOnClickListener(this);
        llOperateMicrophone.setOnClickListener(this);
        actionClose.setOnClickListener(this);
    }

    public void setChangeHostListener(OnHostOperateListener listener) {
        changeHostListener = listener;
    }

    /**
     * The dialog is shown before the fields are filled. The presenter is created here, and the
     * remove row is re-enabled in case an earlier removal left it disabled.
     */
    public void showDialog(MeetingUserBeanWrapper userBeanWrapper) {
        super.show();
        setShowLog();
        createPresenter();
        llRemoveMeeting.setEnabled(true);
        this.userBeanWrapper = userBeanWrapper;
        boolean openCamera = userBeanWrapper.isCameraOpen();
        boolean openMicrophone = userBeanWrapper.isMicEnable();
        String userName = userBeanWrapper.getUserName();
        // The numeric SDK uid is turned into a string because the moderator request takes a list
        // of string ids.
        String userSDKId = String.valueOf(userBeanWrapper.getSdkUid());
        initUserIdList(userSDKId);
        // When the image is null, setImageURI is skipped and the avatar view is left unchanged.
        if (userBeanWrapper.getImage() != null) {
            userHead.setImageURI(Uri.parse(userBeanWrapper.getImage()));
        }
        name.setText(userName);
        // The role label appears only when CheckIdentityUtils gives non-empty text for the role
        // type; otherwise the view is GONE and takes no space.
        if (!TextUtils.isEmpty(CheckIdentityUtils.getIdentity(userBeanWrapper.getRoleType()))) {
            tMeetingUserIdentity.setVisibility(View.VISIBLE);
            tMeetingUserIdentity.setText(CheckIdentityUtils.getIdentity(userBeanWrapper.getRoleType()));
        } else {
            tMeetingUserIdentity.setVisibility(View.GONE);
        }
        // The current camera and microphone states are stored as Boolean view tags, and onClick
        // reads them back to choose which command to send. The row labels stay the same fixed
        // strings whatever the state.
        operateCamera.setTag(openCamera);
        operateMicrophone.setTag(openMicrophone);
        operateCamera.setText(mContext.getString(R.string.lbg_meeting_permission_open_camera));
        camera.setChecked(openCamera);
        operateMicrophone.setText(mContext.getString(R.string.lbg_meeting_permission_open_mute));
        microPhone.setChecked(openMicrophone);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int i = v.getId();
        if (i == R.id.ll_remove_meeting) {
            setClickLog(mContext.getString(R.string.lbg_meeting_meeting_remove_user));
            // The row stays disabled so repeated taps do not send duplicate removal requests.
            // onLeaveClientSucc, onLeaveClientFail and showDialog enable it again.
            llRemoveMeeting.setEnabled(false);
            moderatorOperation(true, "request_leave_room");
        } else if (i == R.id.ll_open_camera) {
            setClickLog(mContext.getString(R.string.lbg_meeting_permission_open_camera));
            // The command inverts the current state. If the tag is true (camera open), opStatus is
            // false and the command is "request_camera_close". If it is false, opStatus is true
            // and the command is "request_camera_open".
            boolean cameraOpen = (boolean) operateCamera.getTag();
            moderatorOperation(!cameraOpen, cameraOpen ? "request_camera_close" : "request_camera_open");

        } else if (i == R.id.ll_open_microphone) {
            setClickLog(mContext.getString(R.string.lbg_meeting_permission_open_mute));
            // Same inversion for the microphone. An open mic sends opStatus false with
            // "request_mute_close", and a closed mic sends true with "request_mute_open".
            boolean micOpen = (boolean) operateMicrophone.getTag();
            moderatorOperation(!micOpen, micOpen ? "request_mute_close" : "request_mute_open");

        } else if (i == R.id.iv_action_close) {
            // The close icon logs a fixed literal label rather than a string resource.
            setClickLog("关闭");
            dismiss();

        }
    }


    private void initUserIdList(String uid) {
        sendToUserIdList.clear();
        sendToUserIdList.add(uid);
    }

    /**
     * Every click path funnels through here with the single-id target list. For removal, opStatus
     * is true and the command is "request_leave_room".
     */
    private void moderatorOperation(boolean opStatus, String opCommand) {
        listPresenter.requestModeratorOperation(opStatus, sendToUserIdList, opCommand);
    }

    private void closeClientCamera() {
        listPresenter.closeClientCamera(userBeanWrapper.getSdkUid());
    }

    private void requestOpenClientCamera() {
        listPresenter.requestCamera(userBeanWrapper.getSdkUid());
    }

    private void muteClient() {
        listPresenter.muteClient(userBeanWrapper.getSdkUid());
    }

    private void requestMute() {
        listPresenter.requestMute(userBeanWrapper.getSdkUid());
    }

    /**
     * Dismiss runs first, which also detaches the presenter. Then MeetingManager records the shown
     * participant as host and sets the main user's host flag to 0, and only then is the listener
     * told.
     */
    @Override
    public void onChangeHostSucc(MeetingChangeHostBean bean) {
        dismiss();
        MeetingManager.getInstance().setHostSdkUid(userBeanWrapper.getSdkUid());
        MeetingManager.getInstance().getMainUser().setHost(0);
        if (changeHostListener != null) {
            changeHostListener.onChangeHostSucc();
        }
    }

    @Override
    public void onChangeHostFail(int status, String message) {
        // The server message is toasted only when non-empty, and the card stays open so the
        // moderator can retry.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void onNetError() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }


    /**
     * The toast formats the removed participant's name into the string resource. The listener
     * receives the same wrapper so the caller can update its member list.
     */
    @Override
    public void onLeaveClientSucc(MeetingOutUserBean bean) {
        dismiss();
        llRemoveMeeting.setEnabled(true);
        ToastUtil.showToast(mContext.getString(R.string.lbg_meeting_meeting_user_leave_room, userBeanWrapper.getUserName()));
        if (changeHostListener != null) {
            changeHostListener.onLeaveUserSucc(userBeanWrapper);
        }
    }

    @Override
    public void onLeaveClientFail(int status, String message) {
        llRemoveMeeting.setEnabled(true);
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }


    /**
     * Each success callback of this kind toasts the same "request sent" string and closes the
     * card. Its failure counterpart toasts only a non-empty server message and leaves the card
     * open.
     */
    @Override
    public void onCloseCameraSucc(MeetingCloseClientCameraBean bean) {
        ToastUtil.showToast(mContext.getString(R.string.lbg_meeting_meeting_host_send_request));
        dismiss();
    }

    @Override
    public void onCloseCameraFail(int status, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void muteClientSucc(MeetingMuteClientBean bean) {
        ToastUtil.showToast(mContext.getString(R.string.lbg_meeting_meeting_host_send_request));
        dismiss();

    }

    @Override
    public void muteClientFail(int status, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void requestCameraSucc(MeetingReqCameraBean bean) {
        ToastUtil.showToast(mContext.getString(R.string.lbg_meeting_meeting_host_send_request));
        dismiss();
    }

    @Override
    public void requestCameraFail(int status, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void requestMuteSucc(MeetingReqMuteBean bean) {
        ToastUtil.showToast(mContext.getString(R.string.lbg_meeting_meeting_host_send_request));
        dismiss();
    }

    @Override
    public void requestMuteFail(int status, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    /**
     * The moderator-command path closes the card on failure as well, toasting a fixed failure
     * string instead of any server message.
     */
    @Override
    public void moderatorOperationSucc() {
        ToastUtil.showToast(mContext.getString(R.string.lbg_meeting_meeting_host_send_request));
        dismiss();
    }

    @Override
    public void moderatorOperationFail() {
        ToastUtil.showToast(mContext.getString(R.string.lbg_meeting_meeting_host_send_request_fail));
        dismiss();
    }


    /**
     * Left empty so the back key does not close the card; it closes through the close icon, an
     * outside tap or a result callback.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Sends event id 90020 to ManyVideoMeetingPresenter with the action type and the room id and
     * code given to the constructor.
     */
    private void setShowLog() {
        Map<String, String> params = new HashMap<>();
        params.put("actiontype", "manager_window_show");
        params.put("interview_room_id", mRoomId);
        params.put("interview_id", mRoomCode);
        ManyVideoMeetingPresenter.getInstance().sendWMDAParams(90020L, params);
    }

    /**
     * Sends event id 90021 with the clicked participant's role name, their WB user id turned into
     * a string, and the label of the tapped control. It reads userBeanWrapper, so it needs
     * showDialog to have run.
     */
    private void setClickLog(String content) {
        Map maps = new HashMap();
        maps.put("actiontype", "manager_window_click");
        maps.put("interview_room_id", mRoomId);
        maps.put("interview_id", mRoomCode);
        maps.put("click_user_type", GetRoleNameByTypeUtil.getRoleNameByType(userBeanWrapper.getRoleType()));
        maps.put("click_user_business_id", userBeanWrapper.getWbUserId() + "");
        maps.put("content", content);
        ManyVideoMeetingPresenter.getInstance().sendWMDAParams(90021L, maps);
    }

    /**
     * Implemented by the caller to react after a host change succeeds or a participant is removed.
     */
    public interface OnHostOperateListener {
        void onChangeHostSucc();

        void onLeaveUserSucc(MeetingUserBeanWrapper userBeanWrapper);
    }
}
