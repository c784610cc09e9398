package com.dortefen.wbvideoandroidapp.baselive.live.component.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.live.bean.Anchor;
import com.soldavik.live.bean.ZenveLorWLMessage;
import com.zenvelor.pushrequest.api.MessageList;
import com.zenvelor.pushrequest.api.RoomInfo;
import com.zenvelor.pushrequest.api.SessionLiveKit;
import com.zenvelor.pushrequest.api.WLMessage;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wbvideoandroidapp.baselive.WBLiveHttpManager;
import com.dortefen.wbvideoandroidapp.baselive.adapter.BaseLayoutSocialAdapter;
import com.dortefen.wbvideoandroidapp.baselive.bean.LivePushLayerBean;
import com.dortefen.wbvideoandroidapp.baselive.listener.InteractiveLayerListener;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.ILivePushContainer;
import com.dortefen.wbvideoandroidapp.baselive.live.popup.ZenveLorAppCloseLivePopupWindow;
import com.dortefen.wbvideoandroidapp.baselive.livemanager.RunnableManager;
import com.dortefen.wbvideoandroidapp.baselive.livemanager.SyncListener;
import com.dortefen.wbvideoandroidapp.baselive.view.LiveSocialCommonDecoration;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

/**
 * 直播中的互动图层：开播后连上直播间的长连接、进房、拉历史评论，评论列表和底部操作栏（关闭直播），
 * 进房消息交给 JoinRoomUserUpdate，在线人数交给容器
 */
public class BaseLiveSocialLayout extends BaseLiveLayout<LivePushLayerBean>
        implements SyncListener, WLiveRequestKit.MessageListener {

    /**
     * 有观众进入直播间
     */
    public interface JoinRoomUserUpdate {
        void onInviteUserListener(WLMessage message);
    }

    /** 评论发送人名字的颜色（颜色资源，评论适配器按资源取色，同观看页） */
    private static final int COMMENT_COLOR = R.color.white80;
    /** 拉历史评论的条数 */
    private static final int HISTORY_COUNT = 20;

    public View mVgBottomBar;
    private final RecyclerView mCommentList;
    private final BaseLayoutSocialAdapter mCommentAdapter;
    private final JoinRoomUserUpdate mJoinRoomUserUpdate;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private InteractiveLayerListener mInteractiveLayerListener;
    private WBLiveHttpManager mWBLiveHttpManager;
    private LivePushLayerBean mLivePushLayerBean;
    private ZenveLorAppCloseLivePopupWindow mCloseLivePopupWindow;
    private int mTotalUser;

    public BaseLiveSocialLayout(Context context, View parentView, int layoutResId, ILivePushContainer<LivePushLayerBean> iLivePushContainer,
                                JoinRoomUserUpdate joinRoomUserUpdate) {
        super(context, parentView, layoutResId, iLivePushContainer);
        mJoinRoomUserUpdate = joinRoomUserUpdate;
        mVgBottomBar = itemView.findViewById(R.id.wbvideoapp_livepush_bottom_bar);
        mCommentList = itemView.findViewById(R.id.wbvideoapp_livepush_comment_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setStackFromEnd(true);
        mCommentList.setLayoutManager(layoutManager);
        mCommentList.addItemDecoration(new LiveSocialCommonDecoration(mContext));
        mCommentAdapter = new BaseLayoutSocialAdapter(mContext);
        mCommentList.setAdapter(mCommentAdapter);
        itemView.findViewById(R.id.wbvideoapp_livepush_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                showCloseLivePopup();
            }
        });
    }

    public void setInteractiveLayerListener(InteractiveLayerListener interactiveLayerListener) {
        mInteractiveLayerListener = interactiveLayerListener;
    }

    @Override
    public void updateData(LivePushLayerBean itemData) {
        if (itemData != null) {
            mLivePushLayerBean = itemData;
        }
    }

    /**
     * 开播：以当前用户为主播连上直播间，进房并拉历史评论，把请求管理器交给互动图层
     */
    public void startPush(LivePushLayerBean entity) {
        updateData(entity);
        AccountManagerEX account = AccountManagerEX.getInstance();
        Anchor anchor = new Anchor(account.getNickname(mContext), "");
        mCommentAdapter.setAnchor(anchor);
        mWBLiveHttpManager = new WBLiveHttpManager(this, this, entity.getAppId(), entity.getBiz(), entity.getSource(), anchor);
        mWBLiveHttpManager.initialSessionLiveKit();
        mWBLiveHttpManager.startWSRequest();
        mWBLiveHttpManager.joinLiveRoom(entity.getChannelId());
        mWBLiveHttpManager.getCommnetList(String.valueOf(entity.getChannelId()), "", HISTORY_COUNT, this, 0, this);
        if (mInteractiveLayerListener != null) {
            mInteractiveLayerListener.onLiveHttpCallBack(mWBLiveHttpManager);
        }
    }

    /**
     * 连麦申请和应答的回调（开播后才有请求管理器）
     */
    public void setLiveCallback(SessionLiveKit.RemoteCallback remoteCallback) {
        if (mWBLiveHttpManager != null) {
            mWBLiveHttpManager.setLiveCallback(remoteCallback);
        }
    }

    /**
     * 关闭直播间，关闭的应答回来后（onSyncComplete）再结束直播：结束直播会释放请求管理器
     */
    public void closePush(LivePushLayerBean entity) {
        updateData(entity);
        if (mWBLiveHttpManager != null && mLivePushLayerBean != null) {
            mWBLiveHttpManager.closeLiveRoom(String.valueOf(mLivePushLayerBean.getChannelId()));
        } else {
            directClosePush(entity);
        }
    }

    /**
     * 不关直播间，直接结束直播
     */
    public void directClosePush(LivePushLayerBean entity) {
        if (mCloseLivePopupWindow != null && mCloseLivePopupWindow.isShow()) {
            mCloseLivePopupWindow.dismiss();
        }
        if (mILivePushContainer != null) {
            mILivePushContainer.finishLive(entity != null ? entity : mLivePushLayerBean);
        }
    }

    /**
     * 连接断开，直播画面结束
     */
    public void finishLiveView() {
        if (mILivePushContainer != null && mLivePushLayerBean != null) {
            mILivePushContainer.directClosePush(mLivePushLayerBean);
        }
    }

    private void showCloseLivePopup() {
        if (mActivity == null) {
            return;
        }
        if (mCloseLivePopupWindow == null) {
            mCloseLivePopupWindow = new ZenveLorAppCloseLivePopupWindow(mActivity, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mCloseLivePopupWindow.setOnEnsureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCloseLivePopupWindow.dismiss();
                    if (mILivePushContainer != null) {
                        mILivePushContainer.closePush(mLivePushLayerBean);
                    }
                }
            });
        }
        mCloseLivePopupWindow.show(itemView, mTotalUser);
    }

    private void addComments(ArrayList<WLMessage> messages) {
        if (messages == null) {
            return;
        }
        ArrayList<ZenveLorWLMessage> comments = new ArrayList<>();
        for (WLMessage message : messages) {
            if (message.getMessageType() == WLMessage.MESSAGE_TEXT_TYPE) {
                comments.add(new ZenveLorWLMessage(message.getMessageType(), message.getMessageID(),
                        message.getMessageContent(), message.getSender(), COMMENT_COLOR, message.getReceiver()));
            }
        }
        if (!comments.isEmpty()) {
            mCommentAdapter.addMessageData(comments);
            mCommentList.scrollToPosition(mCommentAdapter.getItemCount() - 1);
        }
    }

    private void updateWatchCount(RoomInfo roomInfo) {
        mTotalUser = roomInfo.getTotalUser();
        updateLiveCount(roomInfo.getOnlineUser());
    }

    @Override
    public void onSyncComplete(int syncTag, final Object object) {
        if (syncTag == RunnableManager.GET_COMMENT_LIST_TAG && object instanceof MessageList) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    MessageList history = (MessageList) object;
                    if (mInteractiveLayerListener != null) {
                        mInteractiveLayerListener.onGetHistoryMessage(history);
                    }
                    addComments(history.getWLMessageList());
                }
            });
        } else if (syncTag == RunnableManager.CLOSE_LIVE_TAG) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    directClosePush(mLivePushLayerBean);
                }
            });
        } else if (syncTag == RunnableManager.JOIN_ROOM_TAG && object instanceof RoomInfo
                && ((RoomInfo) object).getCode() == 0) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateWatchCount((RoomInfo) object);
                }
            });
        }
    }

    @Override
    public void onSyncError(int syncTag, int errorCode, String errorMessage) {
        if (syncTag == RunnableManager.CLOSE_LIVE_TAG) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    directClosePush(mLivePushLayerBean);
                }
            });
        }
    }

    /**
     * 直播间推来的消息：评论进列表，进房消息交给 JoinRoomUserUpdate
     */
    @Override
    public void onMessageReceived(final MessageList messageList) {
        if (messageList == null || messageList.getWLMessageList() == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (WLMessage message : messageList.getWLMessageList()) {
                    if (message.getMessageType() == WLMessage.MESSAGE_JOIN_TYPE && mJoinRoomUserUpdate != null) {
                        mJoinRoomUserUpdate.onInviteUserListener(message);
                    }
                }
                addComments(messageList.getWLMessageList());
            }
        });
    }

    @Override
    public void onSessionStatusChanged(int status) {
    }

    @Override
    public void onRoomInfoReceived(final RoomInfo roomInfo) {
        if (roomInfo == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                updateWatchCount(roomInfo);
            }
        });
    }

    /**
     * 断开长连接，释放请求管理器
     */
    @Override
    public void releaseData() {
        if (mCloseLivePopupWindow != null && mCloseLivePopupWindow.isShow()) {
            mCloseLivePopupWindow.dismiss();
        }
        if (mWBLiveHttpManager != null) {
            mWBLiveHttpManager.release();
            mWBLiveHttpManager.closeWS();
            mWBLiveHttpManager.releaseHttpManager();
            mWBLiveHttpManager = null;
        }
    }
}
