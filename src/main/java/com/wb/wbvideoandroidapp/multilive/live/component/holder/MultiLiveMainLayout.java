package com.wb.wbvideoandroidapp.multilive.live.component.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortefen.wbvideoandroidapp.baselive.WBLiveHttpManager;
import com.dortefen.wbvideoandroidapp.baselive.bean.LivePushLayerBean;
import com.dortefen.wbvideoandroidapp.baselive.live.component.holder.BaseLiveLayout;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.ILivePushContainer;
import com.dortefen.wbvideoandroidapp.baselive.utils.PreparationForBroadcastingCallback;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.utils.ToastUtils;
import com.wb.wbvideoandroidapp.multilive.R;
import com.wb.wbvideoandroidapp.multilive.bean.MultiUserBean;
import com.wb.wbvideoandroidapp.multilive.bean.Utils;
import com.wb.wbvideoandroidapp.multilive.bean.WLMessageInviteStatus;
import com.wb.wbvideoandroidapp.multilive.live.activity.WBMultiLivePusherActivity;
import com.wb.wbvideoandroidapp.multilive.live.popup.PopupFiltersNew;
import com.wb.wbvideoandroidapp.multilive.live.presenter.MultiButtonStatusManager;
import com.wb.wbvideoandroidapp.multilive.live.view.BottomDialog;
import com.wb.wbvideoandroidapp.multilive.live.view.UserInteracticeDialogView;
import com.zenvelor.pushrequest.api.MessageList;
import com.zenvelor.pushrequest.api.RequestCallback;
import com.zenvelor.pushrequest.api.SessionLiveKit;
import com.zenvelor.pushrequest.api.WLInteractiveMessage;
import com.zenvelor.pushrequest.api.WLMessage;
import com.zenvelor.wbrtckit.boot.WBRTCEngine;
import com.zenvelor.wbrtckit.boot.WBRTCEventHandler;
import com.zenvelor.wbrtckit.boot.enums.WBRTCRole;
import com.zenvelor.wbrtckit.boot.params.WBInitConfig;
import com.zenvelor.wbrtckit.boot.params.WBRTCVideoEncodeParam;
import com.zenvelor.wbrtckit.boot.params.ZenveLorCanvas;

import java.util.ArrayList;
import java.util.List;

/**
 * 多人互动直播的主图层：RTC 引擎（本地预览、以主播身份进 RTC 房间推流、连麦观众的画面），
 * 摄像头、镜像、滤镜按钮，以及连麦列表（进房观众可邀请，邀请的应答和断开）
 */
public class MultiLiveMainLayout extends BaseLiveLayout<LivePushLayerBean>
        implements View.OnClickListener, SessionLiveKit.RemoteCallback, UserInteracticeDialogView.IDialogViewUserListener {

    /**
     * 主图层要容器改动其他图层的按钮和底栏
     */
    public interface PushMainLayoutInterface {
        void hiddenStartLiveStatus();

        void hiddenBottomBar();

        void showStartLiveStatus();

        void showVgBottomBar();

        void onDisConnect();
    }

    /** RTC 服务地址（观看端连麦用的同一个） */
    private static final String RTC_SERVER = "https://rtc.example";

    private final FrameLayout mLocalView;
    private final LinearLayout mRemoteView;
    private final TextView mTvTitle;
    private final TextView mTvWatchCount;
    private final View mIvCamera;
    private final View mIvMirror;
    private final View mIvInteract;
    private final UserInteracticeDialogView mUserDialog;
    private final MultiButtonStatusManager mButtonStatus = MultiButtonStatusManager.getInstance();
    private final List<WLMessageInviteStatus> mInviteUserList = new ArrayList<>();
    private final List<MultiUserBean> mApplyUserList = new ArrayList<>();
    private PushMainLayoutInterface mPushMainLayoutInterface;
    private WBRTCEngine mEngine;
    private WBLiveHttpManager mWBLiveHttpManager;
    private LivePushLayerBean mLivePushLayerBean;
    private PopupFiltersNew mPopupFilters;
    private String mUserId;
    private String mRemoteUid;
    private boolean mPushing;

    public MultiLiveMainLayout(Context context, View parentView, int layoutResId, ILivePushContainer<LivePushLayerBean> iLivePushContainer,
                               LinearLayout dialogView) {
        super(context, parentView, layoutResId, iLivePushContainer);
        mLocalView = itemView.findViewById(R.id.wbvideoapp_multi_local_view);
        mRemoteView = itemView.findViewById(R.id.wbvideoapp_multi_remote_view);
        mTvTitle = itemView.findViewById(R.id.wbvideoapp_multi_title);
        mTvWatchCount = itemView.findViewById(R.id.wbvideoapp_multi_watch_count);
        mIvCamera = itemView.findViewById(R.id.wbvideoapp_multi_camera);
        mIvMirror = itemView.findViewById(R.id.wbvideoapp_multi_mirror);
        mIvInteract = itemView.findViewById(R.id.wbvideoapp_multi_interact);
        mIvCamera.setOnClickListener(this);
        mIvMirror.setOnClickListener(this);
        mIvInteract.setOnClickListener(this);
        itemView.findViewById(R.id.wbvideoapp_multi_switch_camera).setOnClickListener(this);
        itemView.findViewById(R.id.wbvideoapp_multi_filter).setOnClickListener(this);
        itemView.findViewById(R.id.wbvideoapp_multi_back).setOnClickListener(this);
        mButtonStatus.clearALl();
        mIvCamera.setSelected(mButtonStatus.isCamera());
        mIvMirror.setSelected(mButtonStatus.isMirror());
        mIvInteract.setVisibility(View.GONE);

        mUserDialog = new UserInteracticeDialogView(context, dialogView, this);
        mUserDialog.setIDialogStatus(new BottomDialog.IDialogStatus() {
            @Override
            public void onDismiss() {
                if (mPushMainLayoutInterface != null) {
                    mPushMainLayoutInterface.showVgBottomBar();
                }
            }

            @Override
            public void onShow() {
                if (mPushMainLayoutInterface != null) {
                    mPushMainLayoutInterface.hiddenBottomBar();
                }
            }
        });
        mUserDialog.setInviteUserList(mInviteUserList);
        mUserDialog.setApplyUserList(mApplyUserList);

        // 进页面就打开预览：RTC 的 appid 和渠道是打开推流页时带来的
        Activity activity = mActivity;
        if (activity instanceof WBMultiLivePusherActivity) {
            WBMultiLivePusherActivity pusher = (WBMultiLivePusherActivity) activity;
            if (!TextUtils.isEmpty(pusher.channel_appid)) {
                createEngine(pusher.channel_appid, pusher.channel_source);
            }
            if (!TextUtils.isEmpty(pusher.title)) {
                mTvTitle.setText(pusher.title);
            }
        }
    }

    public void setPushMainLayoutInterface(PushMainLayoutInterface pushMainLayoutInterface) {
        mPushMainLayoutInterface = pushMainLayoutInterface;
    }

    private void createEngine(String appId, int channelSource) {
        mUserId = AccountManagerEX.getInstance().getUserId(mContext);
        mEngine = WBRTCEngine.create(mContext, appId, channelSource, RTC_SERVER, false);
        mEngine.setListener(new RTCEventHandler());
        SurfaceView local = mEngine.createRendererView(mContext);
        mLocalView.removeAllViews();
        mLocalView.addView(local, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEngine.setupLocalVideo(new ZenveLorCanvas(mUserId, local, ZenveLorCanvas.RENDERMODE.RENDER_MODE_HIDDEN, mirrorMode()));
        mEngine.startLocalPreview();
    }

    private ZenveLorCanvas.MIRRORMODE mirrorMode() {
        return mButtonStatus.isMirror() ? ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_MODE_ENABLED
                : ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_MODE_DISABLED;
    }

    public void onLiveHttpCallBack(WBLiveHttpManager wbLiveHttpManager) {
        mWBLiveHttpManager = wbLiveHttpManager;
    }

    /**
     * 历史消息里进过房的观众也可以邀请
     */
    public void onGetHistoryMessage(MessageList historyMessage) {
        if (historyMessage == null || historyMessage.getWLMessageList() == null) {
            return;
        }
        for (WLMessage message : historyMessage.getWLMessageList()) {
            if (message.getMessageType() == WLMessage.MESSAGE_JOIN_TYPE) {
                onInviteUserListener(message);
            }
        }
    }

    @Override
    public void updateData(LivePushLayerBean itemData) {
        if (itemData != null) {
            mLivePushLayerBean = itemData;
            if (!TextUtils.isEmpty(itemData.getTitle())) {
                mTvTitle.setText(itemData.getTitle());
            }
        }
    }

    public void updateLiveWatchCount(int watchCount) {
        mTvWatchCount.setText(mContext.getString(R.string.wbvideoapp_multi_watch_count, watchCount));
    }

    /**
     * 预发布：以主播身份进直播间的 RTC 房间，进房成功后开始直播
     */
    public void preparePush(LivePushLayerBean entity) {
        updateData(entity);
        if (mEngine == null) {
            createEngine(String.valueOf(entity.getAppId()), (int) entity.getSource());
        }
        if (mPushMainLayoutInterface != null) {
            mPushMainLayoutInterface.hiddenStartLiveStatus();
        }
        WBInitConfig config = new WBInitConfig();
        config.setAppID(String.valueOf(entity.getAppId()));
        config.setChannel_id(entity.getRtcRoomId());
        config.setUser_id(mUserId);
        config.setRtc_token(entity.getRtcToken());
        mEngine.joinChannel(config, WBRTCRole.WBRTCAncher);
    }

    /**
     * 开始推流：按推流数据编码，打开声音，可以连麦了
     */
    public void startPush(LivePushLayerBean entity) {
        updateData(entity);
        mPushing = true;
        WBRTCVideoEncodeParam param = new WBRTCVideoEncodeParam();
        param.setWidth(entity.getWidth());
        param.setHeight(entity.getHeight());
        param.setFps(entity.getFrameRate() >= 30 ? WBRTCVideoEncodeParam.FrameRate.FRAME_RATE_FPS_30
                : entity.getFrameRate() >= 24 ? WBRTCVideoEncodeParam.FrameRate.FRAME_RATE_FPS_24
                : WBRTCVideoEncodeParam.FrameRate.FRAME_RATE_FPS_15);
        param.setBitrate(entity.getBitRate());
        mEngine.setVideoEncoderParam(param);
        mEngine.startLocalAudio(true);
        mIvInteract.setVisibility(View.VISIBLE);
    }

    /**
     * 推流配置已在开播应答里，直接预发布
     */
    public void preparationForBroadcasting(PreparationForBroadcastingCallback callback, LivePushLayerBean data) {
        preparePush(data);
    }

    public void onResume() {
        if (mEngine != null && mButtonStatus.isCamera()) {
            mEngine.startLocalPreview();
        }
    }

    public void onPause() {
        if (mEngine != null) {
            mEngine.stopLocalPreview();
        }
    }

    /**
     * 返回：先收起连麦列表；直播中关播；否则离开页面
     */
    public void onBackPressed() {
        if (mUserDialog.isShow()) {
            mUserDialog.dismiss();
        } else if (mPushing && mILivePushContainer != null) {
            mILivePushContainer.closePush(mLivePushLayerBean);
        } else if (mActivity != null) {
            mActivity.finish();
        }
    }

    /**
     * 进房的观众进入邀请列表（同一观众只一条，自己不算）
     */
    public void onInviteUserListener(WLMessage message) {
        if (message == null || message.getSender() == null || TextUtils.equals(message.getSender().getId(), mUserId)) {
            return;
        }
        for (WLMessageInviteStatus user : mInviteUserList) {
            if (TextUtils.equals(user.getUserId(), message.getSender().getId())) {
                return;
            }
        }
        mInviteUserList.add(new WLMessageInviteStatus(message.getMessageType(), message.getMessageID(), message.getMessageContent(),
                message.getSender(), message.getReceiver(), WLMessageInviteStatus.INVITE, false));
        mUserDialog.setInviteUserList(mInviteUserList);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.wbvideoapp_multi_switch_camera) {
            if (mEngine != null) {
                mEngine.switchCamera();
            }
        } else if (id == R.id.wbvideoapp_multi_camera) {
            mButtonStatus.setCamera(!mButtonStatus.isCamera());
            v.setSelected(mButtonStatus.isCamera());
            if (mEngine != null) {
                mEngine.muteLocalVideo(!mButtonStatus.isCamera());
            }
        } else if (id == R.id.wbvideoapp_multi_mirror) {
            mButtonStatus.setMirror(!mButtonStatus.isMirror());
            v.setSelected(mButtonStatus.isMirror());
            if (mEngine != null) {
                mEngine.setLocalRenderMode(ZenveLorCanvas.RENDERMODE.RENDER_MODE_HIDDEN, mirrorMode());
            }
        } else if (id == R.id.wbvideoapp_multi_filter) {
            showFilters();
        } else if (id == R.id.wbvideoapp_multi_interact) {
            mUserDialog.show();
        } else if (id == R.id.wbvideoapp_multi_back) {
            onBackPressed();
        }
    }

    /**
     * 滤镜条：开着时藏起开播按钮
     */
    private void showFilters() {
        if (mEngine == null) {
            return;
        }
        if (mPopupFilters == null) {
            mPopupFilters = new PopupFiltersNew(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, mEngine);
            mPopupFilters.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (mPushMainLayoutInterface != null && !mPushing) {
                        mPushMainLayoutInterface.showStartLiveStatus();
                    }
                }
            });
        }
        if (mPushMainLayoutInterface != null && !mPushing) {
            mPushMainLayoutInterface.hiddenStartLiveStatus();
        }
        mButtonStatus.setFilter(true);
        mPopupFilters.show(itemView);
    }

    private String channelId() {
        return mLivePushLayerBean == null ? "" : String.valueOf(mLivePushLayerBean.getChannelId());
    }

    /**
     * 把邀请列表里这位观众的状态改成 status
     */
    private void setInviteStatus(WLMessageInviteStatus user, String status) {
        user.setSessionStatus(status);
        mUserDialog.setInviteUserList(mInviteUserList);
    }

    private WLMessageInviteStatus findInviteUser(String status) {
        for (WLMessageInviteStatus user : mInviteUserList) {
            if (status.equals(user.getSessionStatus())) {
                return user;
            }
        }
        return null;
    }

    @Override
    public void onInviteClick(final WLMessageInviteStatus userInfo, String type) {
        if (mWBLiveHttpManager == null) {
            return;
        }
        if (WLMessageInviteStatus.INVITE.equals(type) || WLMessageInviteStatus.CANCELINVITE.equals(type)) {
            final boolean invite = WLMessageInviteStatus.INVITE.equals(type);
            mWBLiveHttpManager.invite(channelId(), userInfo.getSender(), Utils.INTERACTIVE_DURION, invite, new RequestCallback() {
                @Override
                public void onSuccess() {
                    setInviteStatus(userInfo, invite ? WLMessageInviteStatus.CANCELINVITE : WLMessageInviteStatus.INVITE);
                }

                @Override
                public void onFail(int code) {
                    ToastUtils.showToast((invite ? "邀请连麦失败" : "取消邀请失败") + " code:" + code);
                }
            });
        } else if (WLMessageInviteStatus.DISCONNECT.equals(type)) {
            mWBLiveHttpManager.interactiveKickoff(channelId(), userInfo.getSender(), new RequestCallback() {
                @Override
                public void onSuccess() {
                    setInviteStatus(userInfo, WLMessageInviteStatus.INVITE);
                    removeRemoteView();
                }

                @Override
                public void onFail(int code) {
                    ToastUtils.showToast("断开连麦失败 code:" + code);
                }
            });
        }
    }

    /**
     * 申请列表的同意和关闭都把这条申请移出列表（申请消息不带申请人，列表里的申请回复不了服务端）
     */
    @Override
    public void onAgreeUserInfo(MultiUserBean userInfo, int type) {
        removeApply(userInfo);
    }

    @Override
    public void onCloseUserInfo(MultiUserBean userInfo, int type) {
        removeApply(userInfo);
    }

    private void removeApply(MultiUserBean user) {
        mApplyUserList.remove(user);
        mUserDialog.setApplyUserList(mApplyUserList);
    }

    @Override
    public void UpdateDataListener(List<MultiUserBean> mWBDeleteInteractiveUserInfo) {
        mUserDialog.setApplyUserList(mWBDeleteInteractiveUserInfo);
    }

    /**
     * 观众申请连麦。申请消息里没有申请人，无法列入申请列表，只提示
     */
    @Override
    public void onRemoteApply(WLInteractiveMessage msg) {
        ToastUtils.showToast("有观众申请连麦");
    }

    /**
     * 被邀请的观众同意了：连麦中
     */
    @Override
    public void onRemoteConfirm(WLInteractiveMessage msg) {
        WLMessageInviteStatus user = findInviteUser(WLMessageInviteStatus.CANCELINVITE);
        if (user != null) {
            mUserDialog.setSessioningID(user.getUserId(), WLMessageInviteStatus.DISCONNECT);
        }
    }

    @Override
    public void onRemoteRefuse(WLInteractiveMessage msg) {
        WLMessageInviteStatus user = findInviteUser(WLMessageInviteStatus.CANCELINVITE);
        if (user != null) {
            setInviteStatus(user, WLMessageInviteStatus.INVITE);
        }
        ToastUtils.showToast("对方拒绝了连麦邀请");
    }

    private void removeRemoteView() {
        if (mEngine != null && mRemoteUid != null) {
            mEngine.stopRemotePreview(mRemoteUid);
        }
        mRemoteUid = null;
        mRemoteView.removeAllViews();
        mRemoteView.setVisibility(View.GONE);
    }

    /**
     * 离开 RTC 房间，释放引擎和弹窗
     */
    @Override
    public void releaseData() {
        mPushing = false;
        if (mPopupFilters != null) {
            mPopupFilters.dismiss();
        }
        if (mUserDialog.isShow()) {
            mUserDialog.dismiss();
        }
        if (mEngine != null) {
            removeRemoteView();
            mEngine.stopLocalPreview();
            mEngine.leaveChannel();
            mEngine.destroy();
            mEngine = null;
        }
        mLocalView.removeAllViews();
        mButtonStatus.clearALl();
    }

    /**
     * RTC 引擎的回调在主线程
     */
    private class RTCEventHandler extends WBRTCEventHandler {
        @Override
        public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
            if (mILivePushContainer != null && mLivePushLayerBean != null) {
                mILivePushContainer.startPush(mLivePushLayerBean);
            }
        }

        @Override
        public void onError(int errorCode, Bundle extras) {
            if (!mPushing) {
                ToastUtils.showToast("开播失败 code:" + errorCode);
                if (mPushMainLayoutInterface != null) {
                    mPushMainLayoutInterface.showStartLiveStatus();
                }
            }
        }

        @Override
        public void onRemoteUserJoinChannel(String uid) {
            if (mEngine == null) {
                return;
            }
            mRemoteUid = uid;
            SurfaceView remote = mEngine.createRendererView(mContext);
            mRemoteView.removeAllViews();
            mRemoteView.addView(remote, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRemoteView.setVisibility(View.VISIBLE);
            mEngine.startRemotePreview(new ZenveLorCanvas(uid, remote, channelId(), ZenveLorCanvas.RENDERMODE.RENDER_MODE_HIDDEN,
                    ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_AUTO));
        }

        @Override
        public void onRemoteUserLeaveChannel(String uid, int reason) {
            if (TextUtils.equals(uid, mRemoteUid)) {
                removeRemoteView();
                WLMessageInviteStatus user = findInviteUser(WLMessageInviteStatus.DISCONNECT);
                if (user != null) {
                    setInviteStatus(user, WLMessageInviteStatus.INVITE);
                }
                ToastUtils.showToast(mContext.getString(R.string.wbvideoapp_interact_end));
            }
        }

        @Override
        public void onConnectionLost() {
            if (mPushing && mPushMainLayoutInterface != null) {
                mPushMainLayoutInterface.onDisConnect();
            }
        }
    }
}
