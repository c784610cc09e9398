/*
 * Runs the local user's side of a two-way audio and video link inside a multi-live player layer. A
 * request arrives through onRemoteInvited, then an optional choice dialog and a permission check
 * follow. After that, prepareJoinRoom confirms with the presenter and fetches an RTC token, and
 * joinRoom creates the engine and joins the channel. Engine callbacks in RTCEventHandler are
 * posted to the main thread, where they attach local and remote SurfaceViews to the two
 * LinearLayouts and report status. Errors, the remote user leaving, kick-off and a lost connection
 * all end in resetStatus, which tears the engine and views down through exitInteractRoom.
 */
package com.wb.wbvideoandroidapp.multilive.player.component.holder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.wb.wbvideoandroidapp.multilive.R;
import com.wb.wbvideoandroidapp.multilive.bean.MultiRtcTokenBean;
import com.wb.wbvideoandroidapp.multilive.bean.Utils;
import com.wb.wbvideoandroidapp.multilive.network.MultiRtcTokenRequest;
import com.wb.wbvideoandroidapp.multilive.player.activity.WBMultiPlayActivity;
import com.wb.wbvideoandroidapp.multilive.player.presenter.MultiOperationPresenter;
import com.wb.wbvideoandroidapp.multilive.player.widget.AnswerChoiceDialog;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.pushrequest.api.RequestCallback;
import com.zenvelor.pushrequest.api.SessionPlayerKit;
import com.zenvelor.wbrtckit.boot.WBRTCEngine;
import com.zenvelor.wbrtckit.boot.WBRTCEventHandler;
import com.zenvelor.wbrtckit.boot.enums.WBRTCRole;
import com.zenvelor.wbrtckit.boot.params.WBInitConfig;
import com.zenvelor.wbrtckit.boot.params.WBRTCVideoEncodeParam;
import com.zenvelor.wbrtckit.boot.params.ZenveLorCanvas;
import com.dortefen.lbg.meeting.lib.utils.ToastUtil;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.IPermissionListener;
import com.dortefen.wbvideoandroidapp.baselive.player.activity.WBBaseLivePlayActivity;
import com.dortefen.wbvideoandroidapp.baselive.player.component.holder.BaseLiveViewHolder;
import com.dortefen.wbvideoandroidapp.baselive.player.component.holder.ILivePlayerContainer;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;

import javax.inject.Inject;

public class MultiLayerInteractHolder extends BaseLiveViewHolder<LiveListBean> implements SessionPlayerKit.RemoteCallback {

    /**
     * Request code shared by requestCameraPermission and the result filter in
     * showAnswerChoiceDialog; results carrying any other code are ignored there.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 4;
    private final String TAG = MultiLayerInteractHolder.class.getSimpleName();
    /**
     * Main-looper handler behind runOnUiThread, so RTC callbacks touch views, the engine and the
     * presenter only on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final LinearLayout mLinearLayoutRemote;
    private final LinearLayout mLinearLayoutLocal;
    /**
     * Room data stored by updateData; prepareJoinRoom, joinRoom's arguments and both render
     * callbacks read its channel fields, so it must be set before an invitation is handled.
     */
    private LiveListBean mLiveListBean;
    private RTCEventHandler rtcEventHandler;
    /**
     * Engine for the current interaction, set by joinRoom and cleared by exitInteractRoom; the
     * posted render callbacks and onResume/onPause check it for null before use.
     */
    private WBRTCEngine wbrtcEngine;
    /**
     * Uid of the last remote user that joined, kept so exitInteractRoom can stop that user's
     * preview; exit does not clear it.
     */
    private String remote_channel_uid;
    /**
     * Server address passed to WBRTCEngine.create, chosen once in the constructor from the
     * test-environment flag.
     */
    private String httpUrl;
    /**
     * Dialog for the current invitation, null until an invitation first needs confirming; the
     * join, exit and withdraw paths dismiss it.
     */
    private AnswerChoiceDialog mUserChoiceDialog;
    private ILayerInteractHolderListener listener;
    @Inject
    MultiOperationPresenter mMultiOperationPresenter;

    /**
     * Finds the two render containers in the layer view, then injects the presenter through the
     * host activity's component, so the context must be a WBMultiPlayActivity. The presenter is
     * read right after injection, so injection has to stay before any use of it.
     */
    public MultiLayerInteractHolder(Context mContext, ViewGroup mActivity, int layerID, ILivePlayerContainer<LiveListBean> livePlayerHolder, ILayerInteractHolderListener listener) {
        super(mContext, mActivity, layerID, livePlayerHolder);

        this.mContext = mContext;

        this.listener = listener;

        mLinearLayoutRemote = itemView.findViewById(R.id.lLayout_remote);
        mLinearLayoutLocal = itemView.findViewById(R.id.lLayout_local);
        ((WBMultiPlayActivity) mContext).activityComponent.inject(this);
        Log.e(TAG, "MultiOperationPresenter: " + mMultiOperationPresenter.hashCode());
        // The address is fixed for the holder's lifetime even if the environment flag changes
        // later.
        if (UrlInfo.getInstance().getTestEnv()) {
            httpUrl = "http://203.0.113.10:8001";
        } else {
            httpUrl = "https://rtc.example";
        }
    }

    @Override
    public void showActivityImg(String imageUrl) {

    }

    @Override
    public void showProductImg(String imageUrl) {

    }

    @Override
    public void showBlessBag(String imageUrl) {

    }

    /**
     * Only stores the bean; nothing is redrawn, and an interaction already running keeps the
     * channel it joined.
     */
    @Override
    public void updateData(LiveListBean data, int position) {
        mLiveListBean = data;
    }

    /**
     * Shared teardown for failures and hang-ups: tells the presenter, then lets exitInteractRoom
     * release the engine and views, which sends the same presenter call again.
     */
    private void resetStatus() {
        Log.e(TAG, " resetStatus");
        mMultiOperationPresenter.PlayerChange(1);
        exitInteractRoom();
    }

    /**
     * Engine callbacks, registered in joinRoom before joining. Work that touches views, the engine
     * or the presenter is posted through runOnUiThread; onWarning, onRejoinChannelSuccess and the
     * first-frame callbacks only log.
     */
    class RTCEventHandler extends WBRTCEventHandler {

        @Override
        public void onError(int err, Bundle extra) {
            super.onError(err, extra);
            Log.e(TAG, "onError code:" + err);

            // An error ends the interaction and shows the raw error code as a toast.
            runOnUiThread(new Runnable() {  //切到主线程
                @Override
                public void run() {
                    resetStatus();
                    ToastUtil.showToast(err+"");
                }
            });
        }

        @Override
        public void onWarning(int warn, Bundle extra) {
            super.onWarning(warn, extra);
            Log.e(TAG, "onWarning code:" + warn);
        }

        @Override
        public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Log.e(TAG, "onJoinChannelSuccess");
            runOnUiThread(new Runnable() {  //切到主线程
                @Override
                public void run() {
                    // exitInteractRoom may have destroyed and nulled the engine between the
                    // callback and this runnable, so it returns instead of rendering into a
                    // released engine.
                    if (wbrtcEngine == null) return;
                    final SurfaceView local = wbrtcEngine.createRendererView(mContext);
                    // The SurfaceView fills its container, and the container is sized to half the
                    // screen width with the height scaled by Utils.ResolutionScale. For example, a
                    // 1080-wide screen gives a 540-wide box, and a scale of 1.5 would make it 810
                    // tall.
                    mLinearLayoutLocal.addView(local, getSurfaceViewRendererSize());
                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mLayoutParams.width = Utils.SCREEN_WIDTH / 2;
                    mLayoutParams.height = (int) (Utils.SCREEN_WIDTH / 2 * Utils.ResolutionScale);
                    mLinearLayoutLocal.setLayoutParams(mLayoutParams);
                    // Audio and preview start only after the local uid is bound to the new view
                    // for this channel.
                    wbrtcEngine.setupLocalVideo(new ZenveLorCanvas(uid, local, mLiveListBean.getChannel_id(), ZenveLorCanvas.RENDERMODE.RENDER_MODE_HIDDEN, ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_AUTO));
                    wbrtcEngine.startLocalAudio(true);
                    wbrtcEngine.startLocalPreview();
                    // The encoder is fixed at 720x1280 portrait and 24 fps, independent of the
                    // on-screen box computed above.
                    WBRTCVideoEncodeParam param = new WBRTCVideoEncodeParam();
                    param.setWidth(720);
                    param.setHeight(1280);
                    param.setFps(WBRTCVideoEncodeParam.FrameRate.FRAME_RATE_FPS_24);
                    param.setOrientation(WBRTCVideoEncodeParam.OrientationMode.ORIENTATION_MODE_FIXED_PORTRAIT);
                    param.setBitrate(0);
                    wbrtcEngine.setVideoEncoderParam(param);
                    // Reports "connect", tells the presenter the join happened, and closes any
                    // dialog still open. The permission-request path in showAnswerChoiceDialog
                    // leaves it open until this point.
                    if(listener!=null){
                        listener.updateVideoStatus("connect");
                    }
                    mMultiOperationPresenter.PlayerChange(3);
                    mMultiOperationPresenter.setCurrentLiveStatus(3);
                    if (mUserChoiceDialog != null) {
                        mUserChoiceDialog.dismiss();
                    }
                }
            });
        }

        @Override
        public void onRemoteUserJoinChannel(String uid) {
            super.onRemoteUserJoinChannel(uid);
            Log.e(TAG, "onRemoteUserJoinChannel");
            // Stored at once rather than inside the posted runnable, so exitInteractRoom can later
            // stop this uid's preview.
            remote_channel_uid = uid;
            runOnUiThread(new Runnable() {  //切到主线程
                @Override
                public void run() {

                    // As in the local case, the engine may already be gone when this runs.
                    if (wbrtcEngine == null) return;
                    final SurfaceView remote = wbrtcEngine.createRendererView(mContext);
                    LinearLayout.LayoutParams mLayoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mLayoutParams1.width = Utils.SCREEN_WIDTH / 2;
                    mLayoutParams1.height = (int) (Utils.SCREEN_WIDTH / 2 * Utils.ResolutionScale);
                    // The remote view gets its own container, sized like the local one at half the
                    // screen width.
                    mLinearLayoutRemote.addView(remote, getSurfaceViewRendererSize());
                    mLinearLayoutRemote.setLayoutParams(mLayoutParams1);
                    ZenveLorCanvas remoteCanvas = new ZenveLorCanvas(uid, remote, mLiveListBean.getChannel_id(), ZenveLorCanvas.RENDERMODE.RENDER_MODE_HIDDEN, ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_AUTO);
                    if (wbrtcEngine != null)
                        wbrtcEngine.startRemotePreview(remoteCanvas);
                }
            });
        }

        @Override
        public void onRemoteUserLeaveChannel(String uid, int reason) {
            super.onRemoteUserLeaveChannel(uid, reason);
            Log.e(TAG, "onRemoteUserLeaveChannel");
            runOnUiThread(new Runnable() {  //切到主线程
                @Override
                public void run() {
                    // The remote side leaving ends the interaction here too, followed by the
                    // interaction-end string as a toast.
                    resetStatus();
                    ToastUtil.showToast(mContext.getResources().getString(R.string.wbvideoapp_interact_end));
                }
            });
        }

        @Override
        public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            Log.e(TAG, "onRejoinChannelSuccess");
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            super.onFirstLocalVideoFrame(width, height, elapsed);
            Log.e(TAG, "onFirstLocalVideoFrame");
        }

        @Override
        public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            Log.e(TAG, "onFirstRemoteVideoFrame");
        }

        @Override
        public void onLeaveChannel() {
            super.onLeaveChannel();
            Log.e(TAG, "onLeaveChannel");
            runOnUiThread(new Runnable() {  //切到主线程
                @Override
                public void run() {
                    // If this arrives after exitInteractRoom has run, the second pass finds the
                    // engine null and only repeats the status, dialog and view reset.
                    resetStatus();
                }
            });
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            Log.e(TAG, "onConnectionLost");
            runOnUiThread(new Runnable() {  //切到主线程
                @Override
                public void run() {
                    // A lost connection is not retried here; it tears down like an error but shows
                    // no toast.
                    resetStatus();
                }
            });
        }
    }

    /**
     * Fresh params on each call; the renderer takes the container's full width and wraps its
     * height.
     */
    private ViewGroup.LayoutParams getSurfaceViewRendererSize() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Confirm-then-token chain that tells the server the user accepted and, on success, requests
     * an RTC token for this user and channel. Only status 0 with a non-null body reaches joinRoom.
     * Each failing step calls resetStatus and shows a toast naming the stage that failed.
     */
    private void prepareJoinRoom() {
        mMultiOperationPresenter.userConfirm(mLiveListBean, true, new RequestCallback() {
            @Override
            public void onSuccess() {        //用户确认连麦 发送confirm接口调用成功 逻辑走这
                String userId = AccountManagerEX.getInstance().getUserId(mContext);
                MultiRtcTokenRequest rtcTokenRequest = new MultiRtcTokenRequest(userId, mLiveListBean.getChannel_id());
                rtcTokenRequest.postData(new BaseRequestAsyncService.RequestResponse<MultiRtcTokenBean>() {
                    @Override
                    public void onSuccess(int status, String msg, MultiRtcTokenBean tData) {
                        if (status == 0 && tData != null) { //rtc_token 接口获取成功
                            joinRoom(mLiveListBean.channel_appid, mLiveListBean.getChannel_id(), mLiveListBean.channel_source, tData.token);
                            Log.e("tbk mLiveListBean", mLiveListBean.toString());
                        } else {
                            resetStatus();
                            ToastUtil.showToast("连麦失败" + "  " + "获取rtc_token失败");
                        }
                    }

                    @Override
                    public void onFail(int httpStatusCode, String message) {   //rtc_token 接口获取失败
                        Log.e(TAG, "message=" + message);
                        resetStatus();
                        ToastUtil.showToast("连麦失败 " + " rtc_token获取失败");
                    }
                });
            }

            @Override
            public void onFail(int code) { //用户确认连麦 发送confirm接口调用失败
                resetStatus();
                ToastUtil.showToast("连麦失败 " + "confirm请求失败" + " code:" + code);
            }
        });

    }

    /**
     * Builds a new engine and handler for each interaction and registers the handler before
     * joinChannel, so the join callbacks have a listener. It joins with the WBRTCAncher role, and
     * anything thrown during setup resets state. Rendering starts only from onJoinChannelSuccess.
     */
    private void joinRoom(String encrypt_app_id, String channel_id, int channel_source, String rtc_token) {
        try {
            rtcEventHandler = new RTCEventHandler();
            wbrtcEngine = WBRTCEngine.create(mContext, encrypt_app_id, channel_source, httpUrl, false);
            wbrtcEngine.setListener(rtcEventHandler);
            String userId = AccountManagerEX.getInstance().getUserId(mContext);
            WBInitConfig initConfig = new WBInitConfig();
            initConfig.setRtc_token(rtc_token);
            initConfig.setUser_id(userId);
            initConfig.setChannel_id(channel_id);
            initConfig.setAppID("APP_ID_PLACEHOLDER");
            wbrtcEngine.joinChannel(initConfig, WBRTCRole.WBRTCAncher);
            Log.e(TAG, "joinChannel");
        } catch (Exception e) {
            e.printStackTrace();
            resetStatus();
        }
    }

    /**
     * Public teardown that can run repeatedly; a second call only repeats the status, dialog and
     * view steps. It sends "init", closes the dialog, and stops both previews before leaving and
     * destroying the engine. It then nulls the field so later callbacks and onResume/onPause do
     * nothing. Views are removed last, once nothing renders into them.
     */
    public void exitInteractRoom() {
        Log.e(TAG, " exitInteractRoom");
        mMultiOperationPresenter.PlayerChange(1);
        if (listener != null) {
            listener.updateVideoStatus("init");
        }
        if (mUserChoiceDialog != null) {
            mUserChoiceDialog.dismiss();
        }
        if (wbrtcEngine != null) {
            wbrtcEngine.stopLocalPreview();
            wbrtcEngine.stopRemotePreview(remote_channel_uid);
            wbrtcEngine.leaveChannel();
            wbrtcEngine.destroy();
            wbrtcEngine = null;
        }
        if (mLinearLayoutRemote != null) {
            mLinearLayoutRemote.removeAllViews();
        }
        if (mLinearLayoutLocal != null) {
            mLinearLayoutLocal.removeAllViews();
        }

    }


    /**
     * Restarts the local preview only while an engine exists; with no interaction active it does
     * nothing.
     */
    public void onResume() {
        if (wbrtcEngine != null) {
            wbrtcEngine.startLocalPreview();
        }
    }

    /**
     * Stops the local preview while an engine exists, keeping the channel joined.
     */
    public void onPause() {
        if (wbrtcEngine != null) {
            wbrtcEngine.stopLocalPreview();
        }
    }

    /**
     * Accepting checks all three permissions: when granted, the dialog closes and joining starts.
     * Otherwise the permissions are requested and a listener set on the host activity continues
     * the flow, so mContext must also be a WBBaseLivePlayActivity. Refusing sends a negative
     * confirmation and closes the dialog whether or not that request succeeds.
     */
    private void showAnswerChoiceDialog() {
        mUserChoiceDialog = new AnswerChoiceDialog(mContext, new AnswerChoiceDialog.IUserChoice() {
            @Override
            public void onOk() {
                if (!checkPermissions()) {
                    requestCameraPermission();
                    ((WBBaseLivePlayActivity) mContext).setIPermissionListener(new IPermissionListener() {
                        @Override
                        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                            LogUtils.e("mira", "onRequestPermissionsResult-->requestCode:" + requestCode + "  grantResults:" + grantResults.length);
                            // An empty result, such as a cancelled prompt, does nothing and leaves
                            // the dialog open. Every requested permission must be granted,
                            // otherwise the invitation is refused through onRefuse.
                            if (requestCode == PERMISSION_REQUEST_CAMERA && grantResults.length > 0) {
                                boolean granted = true;
                                for (int result : grantResults) {
                                    if (result != PackageManager.PERMISSION_GRANTED) {
                                        granted = false;
                                        break;
                                    }
                                }

                                if (granted) {
                                    prepareJoinRoom();
                                } else {
                                    ToastUtil.showToast("连麦失败，没有权限，请您手动打开权限");
                                    onRefuse();
                                }
                            }
                        }
                    });
                } else {
                    mUserChoiceDialog.dismiss();
                    prepareJoinRoom();
                }
            }

            @Override
            public void onRefuse() {
                mMultiOperationPresenter.userConfirm(mLiveListBean, false, new RequestCallback() {
                    @Override
                    public void onSuccess() {   //用户拒绝连麦 发送confirm接口调用成功 逻辑走这
                        mUserChoiceDialog.dismiss();

                    }

                    @Override
                    public void onFail(int code) {  //用户拒绝连麦 发送confirm接口调用失败 逻辑走这
                        mUserChoiceDialog.dismiss();
                        ToastUtil.showToast("拒绝连麦请求失败" + " code:" + code);
                    }
                });
            }
        });
        mUserChoiceDialog.show();
    }

    /**
     * Requests camera, microphone and storage together, the same three that checkPermissions
     * tests.
     */
    private void requestCameraPermission() {
        String[] permissions = {android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(mActivity, permissions, PERMISSION_REQUEST_CAMERA);
    }

    /**
     * Returns false at the first of camera, audio or storage not granted to this package, and true
     * only when all three are.
     */
    private boolean checkPermissions() {
        PackageManager pkgManager = mContext.getPackageManager();
        boolean result = pkgManager.checkPermission(android.Manifest.permission.CAMERA, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (!result) //摄像头权限
        {
            return false;
        }

        result = pkgManager.checkPermission(android.Manifest.permission.RECORD_AUDIO, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (!result) //录音权限
        {
            return false;
        }

        result = pkgManager.checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (!result) //存储权限
        {
            return false;
        }

        return true;
    }

    /**
     * Called through SessionPlayerKit.RemoteCallback. isInvite true starts an interaction, either
     * directly or through the choice dialog depending on answerApply. isInvite false withdraws it,
     * closing any open dialog before telling the user which side ended it.
     */
    @Override
    public void onRemoteInvited(boolean isInvite, boolean answerApply) {
        LogUtils.e(TAG, "onRemoteInvited   SessionPlayerKit.onRemoteInvited():" + this.hashCode());
        if (isInvite) {
            if (answerApply) { //用户申请连麦被同意，直接进入连麦流程
                prepareJoinRoom();
            } else {  //主播邀请用户连麦，需用户确认
                showAnswerChoiceDialog();
            }
        } else {
            if (mUserChoiceDialog != null) {
                mUserChoiceDialog.dismiss();
            }
            if (!answerApply) {  //主播取消了连麦邀请
                ToastUtil.showToast("主播取消了连麦邀请");
            } else { //主播拒绝了用户的连麦申请
                ToastUtil.showToast("主播拒绝了您的连麦申请");
            }
        }
    }

    @Override
    public void onRemoteKickOff() { //被KickOff回调
        // A kick-off tears down the same way as an error, without a toast.
        resetStatus();
    }


    /**
     * Always posts, even when already on the main thread, so the runnable runs on a later loop
     * pass rather than inline.
     */
    private void runOnUiThread(Runnable runnable) {
        mainHandler.post(runnable);
    }


    /**
     * From this class the listener receives only "connect" after a successful join and "init" on
     * every teardown.
     */
    public interface ILayerInteractHolderListener {
        void updateVideoStatus(String status);
    }
}
