/*
 * Drives one live-room item built from five stacked layers (prepare, player, social, interact and
 * finish) that share a single item view, and shows them according to a status number passed to
 * updateLayer, which also stores that status in the injected presenter. updateData stores the
 * current item and passes it to four of the layers. doPlayerStartAction then starts play and has
 * the presenter join the room and fetch room info. Room-info, watcher and comment callbacks feed
 * the social layer and decide whether to schedule a delayed restart or switch to the finish layer.
 * onPlayerChange, onResume and onPause read the status back from the presenter, so they depend on
 * updateLayer having recorded it.
 */
package com.wb.wbvideoandroidapp.multilive.player.component.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.wb.wbvideoandroidapp.multilive.R;
import com.wb.wbvideoandroidapp.multilive.player.activity.WBMultiPlayActivity;
import com.wb.wbvideoandroidapp.multilive.player.presenter.MultiOperationPresenter;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.pushrequest.api.MessageList;
import com.zenvelor.pushrequest.api.RoomInfo;
import com.dortefen.wbvideoandroidapp.baselive.bean.FinishDate;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.baselive.player.BaseLiveOperationPresenter;
import com.dortefen.wbvideoandroidapp.baselive.player.component.holder.BaseLayoutPlayerHolder;
import com.dortefen.wbvideoandroidapp.baselive.player.component.holder.ILivePlayerContainer;
import com.dortefen.wbvideoandroidapp.baselive.utils.SwitcherUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh.adapter.HolderGeneratorManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh.holder.BaseRefreshViewHolder;

import javax.inject.Inject;

/**
 * The holder implements the callback interfaces of its layers and of the presenter, so it passes
 * itself as those listeners in the constructor and in doPlayerStartAction.
 */
public class MultiSingleLiveHolderEx extends BaseRefreshViewHolder<LiveListBean> implements
        ILivePlayerContainer<LiveListBean>,
        MultiOperationPresenter.ILiveRequestCallback,
        MultiLayoutPlayerHolder.LayoutPalyerHolderInterface,
        BaseLayoutPlayerHolder.BaseLayoutPalyerHolderInterface,
        MultiLayoutSocialHolder.OnScreenOrientation,
        MultiLayerInteractHolder.ILayerInteractHolderListener,
        MultiLayoutSocialHolder.OnActionInteract,
        BaseLiveOperationPresenter.onNetworkRequest {
    /**
     * Set by updateData. doPlayerStartAction, doPlayerStopAction and showFinishLayer read it, so
     * they need updateData to have run first.
     */
    private LiveListBean mCurrentInfo;
    private final MultiLayoutPrepareHolder mLayoutPrepareHolder;

    private final MultiLayoutPlayerHolder mLayerPlayerHolder;

    private final MultiLayoutSocialHolder mLayerSocialHolder;

    private final MultiLayerInteractHolder mLayerInteractHolder;

    private final MultiLayoutFinishHolder mLayoutFinishHolder;

    /**
     * Filled by the activity component's inject call in the constructor. Every method that calls
     * the presenter depends on that call having set it.
     */
    @Inject
    MultiOperationPresenter mOperationPresenter;
    public static final String TAG = "interact.LiveHolderEx";

    /**
     * Supplies a HolderGenerator that can build this holder even though its constructor is
     * private.
     */
    public static class EntityGenerator implements HolderGeneratorManager.HolderGenerator {

        @Override
        public MultiSingleLiveHolderEx generateEntity(Context ctx, ViewGroup parent) {
            return new MultiSingleLiveHolderEx(ctx, parent);
        }
    }

    /**
     * Kept for onPause, which casts it to Activity to check whether it is finishing.
     */
    private Context mContext;

    /**
     * Created by the first doPlayerChangeAction call and null until then, so the stop and finish
     * paths check it before clearing pending restarts.
     */
    private Handler mRestartHandler;

    private MultiSingleLiveHolderEx(Context context, ViewGroup parent) {
        super(context, parent, R.layout.holder_layer_player_multilive_mainitem);
        // Each layer is found by its own id inside the inflated item view, and each receives this
        // holder as one or more of its listeners.
        mLayoutPrepareHolder = new MultiLayoutPrepareHolder(context, ((ViewGroup) itemView), R.id.id_holder_layer_player_prepare, this);

        mLayerPlayerHolder = new MultiLayoutPlayerHolder(context, ((ViewGroup) itemView), R.id.id_holder_layer_player_player, this, this, this);

        mLayerSocialHolder = new MultiLayoutSocialHolder(context, ((ViewGroup) itemView), R.id.id_holder_layer_player_social, this, this, this);

        mLayerInteractHolder = new MultiLayerInteractHolder(context, ((ViewGroup) itemView), R.id.id_holder_layer_player_interactlive, this, this);
        mLayoutFinishHolder = new MultiLayoutFinishHolder(context, ((ViewGroup) itemView), R.id.id_holder_layer_player_finish, this);

        // Runs before injection, and runs again in updateLayer(0) because that case makes the
        // prepare layer visible.
        devBackground();
        // The context is cast to WBMultiPlayActivity, so building this holder from any other
        // context throws ClassCastException. Injection must come before the log line, which reads
        // the presenter's hash code and would throw if the field were still null.
        WBMultiPlayActivity activity = (WBMultiPlayActivity) context;
        mContext = context;
        activity.activityComponent.inject(this);//Dagger代码,用于注入@Inject
        Log.e(TAG, "MultiOperationPresenter: " + mOperationPresenter.hashCode());
    }


    private void devBackground() {//调试开关打开时，隐藏准备层和结束层
        if (SwitcherUtils.isBackGroundSetOrNot()) {
            mLayoutPrepareHolder.itemView.setVisibility(View.GONE);
            mLayoutFinishHolder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateData(Context context, LiveListBean itemData, int position) {//onBindView  // 更新数据，带参数传值
        if (mLayerPlayerHolder == null) {
            return;
        }
        // Stored before forwarding so that later room calls act on this item. The finish layer is
        // not given the item here; it gets its data in showFinishLayer.
        mCurrentInfo = itemData;

        mLayerPlayerHolder.updateData(itemData, position);
        mLayoutPrepareHolder.updateData(itemData, position);
        mLayerSocialHolder.updateData(itemData, position);
        mLayerInteractHolder.updateData(itemData, position);
    }

    @Override
    public void updateData(LiveListBean itemData) {

    }

    // 状态 0==开始加载 1==加载完成 2== 直播间结束 3===交互式直播
    @Override
    public synchronized void updateLayer(int status) {//切换布局
        // The status goes to the presenter before the layers switch, and that stored value is what
        // onPlayerChange, onResume and onPause read back. A value outside 0 to 3 only records the
        // status and leaves visibility unchanged.
        Log.e(TAG, "updateLayer status = " + status);
        mOperationPresenter.setCurrentLiveStatus(status);
        switch (status) {
            //展示封面图 加载中
            case 0:
                mLayoutPrepareHolder.itemView.setVisibility(View.VISIBLE);
                mLayerPlayerHolder.itemView.setVisibility(View.GONE);
                mLayerSocialHolder.itemView.setVisibility(View.GONE);
                mLayerInteractHolder.itemView.setVisibility(View.GONE);
                mLayoutFinishHolder.itemView.setVisibility(View.GONE);
                // Reapplied because this case has just made the prepare layer visible; when the
                // debug switch is on, it hides that layer again.
                devBackground();
                break;
            //加载完成 展示播放层和社交层
            case 1:
                mLayoutPrepareHolder.itemView.setVisibility(View.GONE);
                mLayerPlayerHolder.itemView.setVisibility(View.VISIBLE);
                mLayerSocialHolder.itemView.setVisibility(View.VISIBLE);
                mLayerInteractHolder.itemView.setVisibility(View.GONE);
                mLayoutFinishHolder.itemView.setVisibility(View.GONE);

                break;
            //要展示结束直播间的封面图 直播间已结束
            case 2:
                mLayoutPrepareHolder.itemView.setVisibility(View.GONE);
                mLayerPlayerHolder.itemView.setVisibility(View.GONE);
                mLayerSocialHolder.itemView.setVisibility(View.GONE);
                mLayerInteractHolder.itemView.setVisibility(View.GONE);
                mLayoutFinishHolder.itemView.setVisibility(View.VISIBLE);
                // Only the finished state releases the presenter. After this, onPlayerChange
                // ignores every page change because the stored status is 2.
                mOperationPresenter.release();

                break;
            //要展示交互式直播
            case 3:
                mLayoutPrepareHolder.itemView.setVisibility(View.GONE);
                mLayerPlayerHolder.itemView.setVisibility(View.GONE);
                // In interactive mode the social layer stays shown together with the interact
                // layer, while the player layer is hidden.
                mLayerSocialHolder.itemView.setVisibility(View.VISIBLE);
                mLayerInteractHolder.itemView.setVisibility(View.VISIBLE);
                mLayoutFinishHolder.itemView.setVisibility(View.GONE);

                break;
        }
    }

    public void doBlessBagAction(String blessBagUrl) {//view层显示福袋活动图标
        mLayerSocialHolder.showBlessBag(blessBagUrl);
    }

    public void doProductAction(String productImg) {
        mLayerSocialHolder.showProductImg(productImg);
    }

    public void doActivityAction(String activityImg) {
        mLayerSocialHolder.showActivityImg(activityImg);
    }

    public void doPlayerStartAction(String notice) {
        //开始拉流
        if (mLayerPlayerHolder != null && mOperationPresenter != null) {
            // Listeners are registered before joinRoom and getRoomInfo are called. getRoomInfo
            // receives the item's live source cast to int, so mCurrentInfo must already have been
            // set by updateData.
            mLayerPlayerHolder.startLivePlay();//开始播放视频画面 view层
            mOperationPresenter.setLiveOperationPresenterListener(this,this);
            Log.i(TAG, "doPlayerStartAction");
            mOperationPresenter.joinRoom(mCurrentInfo);//加入房间
            mOperationPresenter.setInteractiveLayerListener(mLayerInteractHolder);
            mOperationPresenter.getRoomInfo(mCurrentInfo, (int) mCurrentInfo.getLive_source());
        }

        if (mLayerSocialHolder != null && mOperationPresenter != null) {
            // A null or empty notice, which is what onNetworkReConnect passes, falls back to the
            // built-in platform rules notice.
            if (!TextUtils.isEmpty(notice)) {
                mLayerSocialHolder.insertNotice(notice);
            } else {
                mLayerSocialHolder.insertNotice("提倡绿色健康直播，严禁出现诈骗、赌博、非法转移财产、低俗色情、吸烟酗酒、人身伤害等不良行为。若有违反，平台有权对您采取封禁账号，禁用功能等措施，同时向相关部门依法追究您的法律责任。如因此给平台造成损失，有权向您全额追偿。");
            }
        }
    }

    public void doPlayerStopAction() {//view层停止播放
        // The order is: leave the interactive room, stop the stream, drop pending restarts so none
        // fires after the stop, have the presenter exit the room, then reset to the prepare layer
        // through releaseUI.
        if (mLayerInteractHolder != null) {
            mLayerInteractHolder.exitInteractRoom();
        }
        if (mLayerPlayerHolder != null) {
            mLayerPlayerHolder.stopLivePlay();
        }
        if (mRestartHandler != null) {
            mRestartHandler.removeCallbacksAndMessages(null);
        }
        mOperationPresenter.exitRoom(mCurrentInfo);
        releaseUI();
    }

    /**
     * Each call posts its own restart 3000 ms later; stopping play or showing the finish layer
     * removes pending ones. The Handler is created on the first call and binds to that thread's
     * Looper, so this must be called on a thread that has one.
     */
    public void doPlayerChangeAction() {//延迟3秒后重新开始播放
        Runnable dd = new Runnable() {
            @Override
            public void run() {
                if (mLayerPlayerHolder != null) {
                    mLayerPlayerHolder.startLivePlay();
                }
            }
        };
        if (mRestartHandler == null) {
            mRestartHandler = new Handler();
        }
        mRestartHandler.postDelayed(dd, 3000);
    }

    private void releaseUI() {
        // Goes through updateLayer so the presenter's stored status also returns to 0 and onResume
        // and onPause stop acting on the old state.
        updateLayer(0);
        if (mLayerSocialHolder != null) {
            mLayerSocialHolder.releaseLiveControlUI();
        }
    }

    @Override
    public void onComment(MessageList messageList) {//更新评论
        if (mLayerSocialHolder != null) {
            mLayerSocialHolder.updateComment(messageList);
        }
    }

    @Override
    public void onWatcher(RoomInfo roomInfo) {
        // A null room info is ignored without touching any layer.
        if (roomInfo == null) {
            return;
        }
        LogUtils.e("LIVE", "onWatcherg Status = " + roomInfo.getStatus());
        // Any status other than NORMAL, including a null status, ends the room: the social layer's
        // key map is cleared and the finish layer is shown. The watcher display is still updated
        // afterwards in both cases.
        if (!"NORMAL".equals(roomInfo.getStatus())) {
            if (mLayerSocialHolder != null) {
                mLayerSocialHolder.releaseKeyMap();
            }
            showFinishLayer(roomInfo);
        }
        if (mLayerSocialHolder != null) {
            mLayerSocialHolder.updateWatcher(roomInfo);
        }
    }

    @Override
    public void onRoomInfo(final RoomInfo roomInfo) {
        // Code 0 with status NORMAL, and any code other than 0 or 2, both schedule a restart in
        // 3000 ms. Code 0 with any other status, or code 2, shows the finish layer. For example,
        // code 1 leads to doPlayerChangeAction. Unlike onWatcher there is no null check, so a null
        // roomInfo throws at this log line.
        LogUtils.e("LIVE", "onRoomInfo Status = " + roomInfo.getCode());
        if (roomInfo.getCode() == 0) {
            if ("NORMAL".equals(roomInfo.getStatus())) {
                doPlayerChangeAction();
            } else {
                showFinishLayer(roomInfo);
            }

        } else if (roomInfo.getCode() == 2) {
            showFinishLayer(roomInfo);
        } else {
            doPlayerChangeAction();
        }

    }

    private void showFinishLayer(RoomInfo roomInfo) {
        // Pending restarts are cleared first so that a queued startLivePlay cannot restart the
        // stream after the room has ended.
        if (mRestartHandler != null) {
            mRestartHandler.removeCallbacksAndMessages(null);
        }
        // The finish view combines the current item's cover and title with the room's total users
        // and begin time. updateLayer(2) then releases the presenter before the player is stopped.
        mLayoutFinishHolder.updateFinishView(new FinishDate(mCurrentInfo.getCover_url(), mCurrentInfo.getChannel_title(), roomInfo.getTotalUser(), roomInfo.getBeginTimeInMS()));
        updateLayer(2);
        mLayerPlayerHolder.stopLivePlay();
    }

    @Override
    public void onRequest(int tag, Object object) {

    }

    @Override
    public void widthAndHeight(int width, int height) {

    }

    @Override
    public void onPlayerChange(int pagePos) {

        LogUtils.e(TAG, "onPlayerChange pagePos = " + pagePos);
        // Once the stored status is 2, page changes are ignored so the finish layer stays shown.
        // Otherwise pagePos is used directly as the layer status, and only 1 restarts play. For
        // example, pagePos 3 shows the social and interact layers and stops the player.
        if (mOperationPresenter.getCurrentLiveStatus() == 2) {
            return;
        }
        updateLayer(pagePos);
        switch (pagePos) {
            // updateLayer(2) already released the presenter; the player is stopped here.
            case 2:
                mLayerPlayerHolder.stopLivePlay();
                break;
            case 1:
                mLayerPlayerHolder.startLivePlay();
                break;
            case 3:
                mLayerPlayerHolder.stopLivePlay();
                break;
        }
    }

    @Override
    public void shareData(String data) {
        mLayerSocialHolder.setShareData(data);
    }

    @Override
    public void onReportCpuMem(float memory, float cpu) {
        mLayerSocialHolder.onReportCpuMem(memory, cpu);
    }

    @Override
    public void changeScreenOrientation(int orientation) {//切换全屏
        // The orientation value is passed unchanged to the player layer as its aspect ratio.
        mLayerPlayerHolder.setAspectRatio(orientation);
    }

    @Override
    public void doExitInteract() {
        mLayerInteractHolder.exitInteractRoom();
    }

    @Override
    public void updateVideoStatus(String status) {
        mLayerSocialHolder.updateVideoStatus(status);
    }

    @Override
    public void onNetworkReConnect(String netWorkType) {
        mOperationPresenter.startWS();//重新连接websocket
        // The empty notice makes doPlayerStartAction insert the default notice. Play restarts only
        // after the websocket has been restarted.
        doPlayerStartAction("");
        mLayerPlayerHolder.netWorkReport(netWorkType);
    }

    @Override
    public void onNetworkConnect(String netWorkType) {
        // A connect or break event only reports the network type; unlike a reconnect, it restarts
        // nothing.
        mLayerPlayerHolder.netWorkReport(netWorkType);
    }

    @Override
    public void onNetWorkBreak(String netWorkType) {
        mLayerPlayerHolder.netWorkReport(netWorkType);
    }

    public void onResume() {//按当前状态恢复播放
        // Only statuses 1 and 3 resume anything; 0, 2 and any other value leave the layers as they
        // are.
        switch (mOperationPresenter.getCurrentLiveStatus()) {
            case 1:
                if (mLayerPlayerHolder != null) {
                    mLayerPlayerHolder.startLivePlay();
                }
                break;
            case 3:
                if (mLayerInteractHolder != null) {
                    mLayerInteractHolder.onResume();
                }
                break;
        }
    }

    public void onPause() {//画面停止 退出房间
        // Pausing follows the same split as onResume. Status 1 stops the stream, and status 3
        // pauses the interact layer.
        switch (mOperationPresenter.getCurrentLiveStatus()) {
            case 1:
                if (mLayerPlayerHolder != null) {
                    mLayerPlayerHolder.onStopLivePlay();
                }
                break;
            case 3:
                if (mLayerInteractHolder != null) {
                    mLayerInteractHolder.onPause();
                }

                break;
        }

        // The room is left only when the activity is finishing; a plain pause keeps it joined. The
        // constructor's cast to WBMultiPlayActivity ensures this cast to Activity holds.
        Activity mContext = (Activity) this.mContext;
        if (mContext != null && mContext.isFinishing()) {
            doPlayerStopAction();
        }
    }
}
