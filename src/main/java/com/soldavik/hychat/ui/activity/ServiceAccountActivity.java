/*
 * Shows the chat screen for one service account. It reads the counterpart id, source and talk type
 * from the intent and stores them in the shared ChatVMUtils singleton, which later calls read
 * back. It then asks HyChatPresenter for the talk, its history and user info, and a second
 * presenter for a row of shortcut buttons. Results come back through the contract callbacks, while
 * new, deleted and status-changed messages arrive as EventBus events on the main thread. Rows are
 * kept both in messageInfos and in the adapter's data, and not every path updates both. The
 * ChatVMUtils target is set before initData runs and is reset only in onDestroy.
 */
package com.soldavik.hychat.ui.activity;

import android.app.NotificationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.MvpBaseActivity;
import com.common.gmacs.core.WChatClient;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.soldavik.R;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.adapter.serviceaccount.ServiceAccountListAdapter;
import com.soldavik.hychat.contract.HyChatContract;
import com.soldavik.hychat.contract.ServiceAccountShortCutConfigContract;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.serviceaccount.ServiceAccountShortCutConfigItemBean;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.soldavik.hychat.entity.wrapper.UserInfoWrapper;
import com.soldavik.hychat.eventbus.DeleteMessageEvent;
import com.soldavik.hychat.eventbus.MsgStatusUpdateEvent;
import com.soldavik.hychat.presenter.HyChatPresenter;
import com.soldavik.hychat.presenter.ServiceAccountShortCutConfigPresenter;
import com.soldavik.hychat.util.ChatVMUtils;
import com.soldavik.hychat.util.ListUtils;
import com.utils.DpPxUtil;
import com.utils.maidian.WMDAUtils;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务号聊天界面
 */

@RouterPage(key = "serviceAccountDetail")
public class ServiceAccountActivity extends MvpBaseActivity<HyChatPresenter> implements View.OnClickListener, HyChatContract.IView, ServiceAccountShortCutConfigContract.IView
{

    /**
     * Bound in onCreate through the generated ServiceAccountActivity_ViewBinding, so these view
     * fields stay null until ButterKnife.bind has run.
     */
    @BindView(R.id.chat_list)
    EasyRecyclerView chatList;

    @BindView(R.id.ll_short_cut_container)
    LinearLayout mShortCutContainer;
    @BindView(R.id.back_btn)
    ImageView ivBack;

    @BindView(R.id.title_text)
    TextView tvTitle;

    @BindView(R.id.talk_detail_txt)
    ImageView tvRight;
    private ServiceAccountShortCutConfigContract.IPresenter mShortCutConfigPresenter;//服务号快捷方式

    /**
     * Rows in display order: history pages are put at index 0 and new messages at the end, so
     * index 0 is the anchor for the next older page.
     */
    private List<MessageInfo> messageInfos;

    private ServiceAccountListAdapter chatAdapter;

    private LinearLayoutManager layoutManager;
    /**
     * Captured when a history page is requested and read back in freshHistoryMessage to place the
     * scroll after the page arrives.
     */
    private int lastVisibleItemPosition;

    /**
     * Stays 0 when the intent has no source extra, so the -1 check in initIntentBundle only
     * triggers when the extra itself is "-1".
     */
    private int source; // 来源

    /**
     * -1 means no anchor, which makes loadHistory ask for the newest page.
     */
    private long focusMessageLocalId = -1; //开始加载的信息localId
    private String otherUserID = "";
    private int talkType; // 聊天类型

    @Override
    protected int getLayoutResId()
    {

        return R.layout.activity_hy_service_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Views are bound first because initView uses them. EventBus is registered before the
        // intent checks, so the unregister in onDestroy has a matching register even when the
        // screen finishes at once.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initIntentBundle();
        // initIntentBundle calls finish() on unusable input; returning here keeps initView and
        // initData from running with no chat target.
        if (isFinishing())
            return;
        initView();
        initData();
        initListener();
    }



    private void initIntentBundle()
    {
        // A missing talkType extra leaves the type at 19.
        talkType = 19;
        if (getIntent().getStringExtra("talkType") != null)
        {
            // Integer.parseInt throws NumberFormatException on a non-numeric extra, which ends
            // onCreate with a crash; the same holds for the source extra below.
            talkType = Integer.parseInt(getIntent().getStringExtra("talkType"));
        }

        if (getIntent().getStringExtra("serviceAccountId") != null)
        {
            otherUserID = getIntent().getStringExtra("serviceAccountId");
        }

        if (getIntent().getStringExtra("serviceAccountSource") != null)
        {
            source = Integer.parseInt(getIntent().getStringExtra("serviceAccountSource"));
        }

        Log.d("lc", "source:" + source + ",talkType:" + talkType + ",otherUserID:" + otherUserID + ",focusMessageLocalId:" + focusMessageLocalId);

        // Finishes on talk type 0, an empty counterpart id or a source of -1.
        if (talkType == 0 || TextUtils.isEmpty(otherUserID) || source == -1)
        {
            finish();
            return;
        }
        // Needs at least one chat client, and refuses a chat whose counterpart is the signed-in
        // user (isSelf).
        if (WChatClient.getClients() == null || WChatClient.getClients().size() <= 0 || WChatClient.at(0) == null || WChatClient.at(0).isSelf(otherUserID, source))
        {
            finish();
            return;
        }
        // The ChatVMUtils target must be set here, because initData, clearNotice and every later
        // callback read the counterpart back from it.
        mPresenter.activeTalk(otherUserID, source);
        ///gmacs sdk 核对一波聊天对象
        ChatVMUtils.INSTANCE.setSendToUserIdAndSource(otherUserID, source);
        ChatVMUtils.INSTANCE.setTalkType(talkType);
    }

    @Override
    public void initView()
    {
        ivBack.setOnClickListener(this);
        tvRight.setVisibility(View.GONE);

        // Vertical list with the default stacking, so index 0 is at the top and new messages are
        // scrolled to at getCount() - 1.
        chatAdapter = new ServiceAccountListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
    }

    @Override
    public void initData()
    {
        messageInfos = new ArrayList<>();
        // Talk details come back in onGetTalkByIdAsyncSuccess or onGetTalkByIdAsyncFailed, which
        // set the title.
        mPresenter.getTalkByIdAsync(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
        clearNotice();
        loadHistory();


        // Shortcut results arrive in onGetShortCutConfigSuccess or onGetShortCutConfigFailed.
        mShortCutConfigPresenter = new ServiceAccountShortCutConfigPresenter(this);
        mShortCutConfigPresenter.getShortCutConfig(otherUserID);
    }

    @Override
    public void initListener()
    {
    }

    private void loadHistory()
    {
        // With an empty list the anchor is -1 and the newest 20 messages are requested; otherwise
        // the local id of the top row anchors a page of 20 older ones.
        focusMessageLocalId = messageInfos.size() == 0 ? -1 : messageInfos.get(0).getmLocalId();
        mPresenter.getHistoryAsync(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource(), focusMessageLocalId, 20);
        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
    }


    @Override
    protected HyChatPresenter initPresenter()
    {
        return new HyChatPresenter(this);
    }

    @Override
    public void onClick(View view)
    {
        // Reports the click to analytics before handling it.
        WmdaAgent.onViewClick(view);
        switch (view.getId())
        {
            case R.id.back_btn: // 返回
                onBackPressed();
                break;
        }
    }

    @Override
    public void showToast(String info)
    {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The talking flag is true only while the screen is resumed.
        ChatVMUtils.INSTANCE.setTalking(false);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        ChatVMUtils.INSTANCE.setTalking(true);
    }

    @Override
    protected void onDestroy()
    {
        // Both presenter calls read the counterpart from ChatVMUtils, so they run before
        // resetSendToUserIdAndSource clears it at the end.
        mPresenter.deactiveTalk(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
        mPresenter.ackTalkShow(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
        super.onDestroy();
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().unregister(this);
        ChatVMUtils.INSTANCE.resetSendToUserIdAndSource();
    }

    /**
     * The message is appended, on an empty list too. The item goes into the adapter, not into
     * messageInfos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedMessage(final MessageInfo messageInfo)
    {
        // Events can arrive after registration but before initView, for example when the screen
        // finishes during the intent checks, so null views are skipped.
        if (chatAdapter == null || chatList == null)
        {
            return;
        }
        if (chatAdapter.getCount() > 0)
        {
            // The new message records the time of the current last adapter row as its
            // previous-message time.
            MessageInfo orgMessageInfo = chatAdapter.getItem(chatAdapter.getCount() - 1);
            if (orgMessageInfo != null)
            {
                messageInfo.setPreMessageTime(orgMessageInfo.getTime());
            }
        }
        chatAdapter.add(messageInfo);
        chatList.getRecyclerView().smoothScrollToPosition(chatAdapter
                .getCount() - 1);

        //无论咋地 都通知刷新一波
        chatAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedNewMessage(final MessageWrapper message)
    {
        if (isFinishing())
        {
            return;
        }

        /**
         * 过滤
         */
        if (!ChatVMUtils.INSTANCE.isCurrentTalking(message.getmMessage()) && !message.getmMessage().getTalkOtherUserInfo().mUserId.equals(ChatVMUtils.INSTANCE.getSendToUserId()))
        {
            return;
        }

        // The filter above lets a message through if it belongs to the current talk or its other
        // user id matches the target. This handler already runs on the main thread, so
        // runOnUiThread runs the block at once.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Every accepted message triggers ackTalkShow for the current target.
                mPresenter.ackTalkShow(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
                MessageInfo mMsgItem = new MessageInfo();
                mMsgItem.parseFromMessage(message);
                if (messageInfos.size() > 0)
                {
                    // The previous time is taken from messageInfos, not from the adapter.
                    mMsgItem.setPreMessageTime(messageInfos.get(messageInfos.size() - 1).getTime());
                }
                // An earlier entry with the same msgId is replaced in place. Otherwise the item is
                // appended.
                updateList(mMsgItem);
                // After updateList has replaced a row, this List.contains check, which relies on
                // MessageInfo.equals, keeps the same message from being added twice.
                if (!chatAdapter.getAllData().contains(mMsgItem))
                {
                    messageInfos.add(mMsgItem);
                    chatAdapter.add(mMsgItem);
                }
                // The whole list is redrawn, since either a replacement or an append may have
                // happened.
                chatAdapter.notifyDataSetChanged();
                if (chatAdapter.getCount() > 0)
                {
                    chatList.getRecyclerView().smoothScrollToPosition(chatAdapter
                            .getCount() - 1);
                }
            }
        });
    }


    /*
     * 用新消息替换列表中第一条 msgId 相同的消息；遇到无效条目时停止查找
     */
    private void updateList(MessageInfo mMsgItem)
    {
        // Needs both lists and a message with a wrapped message, because the match below compares
        // mMsgId.
        if (messageInfos == null || chatAdapter == null || mMsgItem == null || mMsgItem.getImMessageWrapper() == null || mMsgItem.getImMessageWrapper().getMessage() == null)
        {
            return;
        }
        List<MessageInfo> mList = chatAdapter.getAllData();
        int index = -1;
        for (int i = 0; i < mList.size(); i++)
        {
            MessageInfo mMsgItem2 = mList.get(i);
            if (mMsgItem2 == null || mMsgItem2.getImMessageWrapper() == null || mMsgItem2.getImMessageWrapper().getMessage() == null)
            {
                break;
            }
            if (mMsgItem2.getImMessageWrapper().getMessage().mMsgId == mMsgItem.getImMessageWrapper().getMessage().mMsgId)
            {
                index = i;
                break;
            }
        }
        if (index != -1)
        {
            // Insert then remove swaps in the new row: for [A, B, C] with a match at 1, the list
            // becomes [A, N, B, C] and then [A, N, C].
            mList.add(index, mMsgItem);
            mList.remove(index + 1);
            chatAdapter.clear();
            chatAdapter.addAll(mList);

            messageInfos.clear();
            messageInfos.addAll(mList);
        }
    }


    /*消息删除通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMessageEvent(final DeleteMessageEvent event)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Only positive local ids are handled; any other event is ignored entirely,
                // including the storage delete.
                long localId = event.getMessage().getmLocalId();
                if (localId > 0)
                {
                    // The presenter deletes the message from storage. Adapter rows with the same
                    // local id are then removed, walking from the end so each removal does not
                    // shift rows not yet checked. messageInfos is left as it is.
                    mPresenter.deleteMsgByEvent(event);
                    //更新消息数据列表
                    for (int i = chatAdapter.getCount() - 1; i >= 0; i--)
                    {
                        MessageInfo mMessage = chatAdapter.getItem(i);
                        if (mMessage.getmLocalId() == localId)
                        {
                            chatAdapter.remove(i);
                        }
                    }
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgStatusUpdate(final MsgStatusUpdateEvent event)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The event's contents are not read; every row is simply redrawn.
                if (chatAdapter != null)
                {
                    chatAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 清除当前会话的通知栏通知
     */
    private void clearNotice()
    {
        // The notification id is the hashCode of the talk id string, so a talk id that hashes to 0
        // cancels nothing.
        int tid = ChatVMUtils.INSTANCE.getTalkId(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource()).hashCode();
        if (tid != 0 && getSystemService(NOTIFICATION_SERVICE) != null)
        {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(tid);
        }
    }


    /**
     * Intentionally left empty here.
     */
    @Override
    public void onGetFirstUnreadPageAsyncResult(int errorCode, final String errorMsg, final List<MessageInfo> hyMessageInfos)
    {}

    @Override
    public void freshHistoryMessage(List<MessageInfo> list)
    {
        // When both the page and the list are non-empty, the current top row takes the time of the
        // page's first item as its previous time and is redrawn.
        if (list.size() > 0 && messageInfos.size() > 0)
        {
            messageInfos.get(0).setPreMessageTime(list.get(0).getTime());
            if (chatAdapter.getCount() > 0)
            {
                chatAdapter.getItem(0).setPreMessageTime(list.get(0).getTime());
                chatAdapter.notifyItemChanged(0);//最顶上的那一个 其时间位置需要变化
            }
        }
        // Each new row goes to index 0, so a page [a, b, c] ends up as c, b, a at the top. Rows
        // already present are skipped, checked separately for each list.
        for (MessageInfo messageInfo : list)
        {
            if (!ListUtils.contain(messageInfo, messageInfos))
            {
                messageInfos.add(0, messageInfo);
            }

            if (!ListUtils.contain(messageInfo, chatAdapter.getAllData()))
                chatAdapter.insert(messageInfo, 0);
        }
        // With 20 loaded rows and a saved last visible position of 5, the view scrolls to 24. If
        // nothing was visible the position is -1 (RecyclerView.NO_POSITION), giving 18.
        chatList.scrollToPosition(list.size() + lastVisibleItemPosition - 1);

    }

    @Override
    public void freshHistoryMessageError(String msg)
    {

    }

    @Override
    public void onInsertLocalMessageResult(int errorCode, String errorMsg, MessageWrapper message)
    {

        // The local message is converted into a row and passed to receivedMessage, so it goes into
        // the adapter only.
        MessageInfo msgInfo = new MessageInfo();

        msgInfo.parseFromMessage(message);


        // A locally inserted message goes through the same path as a received one.
        receivedMessage(msgInfo);

    }

    @Override
    public void onGetUserInfoSuccess(UserInfoWrapper userInfoWrapper)
    {
        // User info for other users is ignored, except for the signed-in user, whose update just
        // redraws the list. The counterpart's info sets the title and the stored other-user info.
        if (isFinishing())
        {
            return;
        }
        //如果是当前聊天对象的信息
        if (ChatVMUtils.INSTANCE.getSendToUserId().equals(userInfoWrapper.getId()) && ChatVMUtils.INSTANCE.getSendToSource() == userInfoWrapper.getSource())
        {
            ChatVMUtils.INSTANCE.setSendToUserIdAndSource(userInfoWrapper.getId(), userInfoWrapper.getSource());
            ChatVMUtils.INSTANCE.setOtherUserInfo(userInfoWrapper);
            tvTitle.setText(userInfoWrapper.getNameToShow());
        } else if (TextUtils.equals(userInfoWrapper.getId(), WChatClient.at(0).getUserId()) && userInfoWrapper.getSource() == WChatClient.at(0).getSource())
        {
            //刷新聊天列表
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取会话详情
     *
     * @param talkWrapper
     */
    @Override
    public void onGetTalkByIdAsyncSuccess(TalkWrapper talkWrapper)
    {

        // Talk results for any other counterpart are ignored by the check below.
        if (isFinishing())
        {
            return;
        }


        if (!TextUtils.equals(talkWrapper.getmTalkOtherUserId(), ChatVMUtils.INSTANCE.getSendToUserId()) || talkWrapper.getmTalkOtherUserSource() != ChatVMUtils.INSTANCE.getSendToSource())
        {
            //只关注当前会话...
            return;
        }


        // With no user info in the talk, it is fetched and the title is set later in
        // onGetUserInfoSuccess; otherwise the talk's own user info is used directly.
        if (talkWrapper.getmTalkOtherUserInfo() == null && mPresenter != null)
        {

            mPresenter.getUserInfo(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());

        } else
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    UserInfoWrapper userInfoWrapper = talkWrapper.getmTalkOtherUserInfo();
                    //如果是同一个sendToUser
                    if (ChatVMUtils.INSTANCE.getSendToUserId().equals(userInfoWrapper.getId()) && ChatVMUtils.INSTANCE.getSendToSource() == userInfoWrapper.getSource())
                    {
                        tvTitle.setText(userInfoWrapper.getNameToShow());
                        ChatVMUtils.INSTANCE.setOtherUserInfo(userInfoWrapper);
                    } else if (TextUtils.equals(userInfoWrapper.getId(), WChatClient.at(0).getUserId()) && userInfoWrapper.getSource() == WChatClient.at(0).getSource())
                    {
                        //刷新聊天列表
                        chatAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        // The draft, unread count, avatar, last-shown id and talk id are copied into ChatVMUtils
        // in both branches.
        ChatVMUtils.INSTANCE.setDraft(talkWrapper.getmDraftBoxMsg());
        ChatVMUtils.INSTANCE.setNoReadMsgCount(talkWrapper.getmNoReadMsgCount());
        if (mPresenter != null)
        {
            mPresenter.ackTalkShow(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
        }
        ChatVMUtils.INSTANCE.setAvatar(talkWrapper.getOtherAvatar());
        ChatVMUtils.INSTANCE.setOtherShowedLastMsgId(talkWrapper.getOtherShowedLastMsgId());
        ChatVMUtils.INSTANCE.setCurrentTalkId(talkWrapper.getTalkId());
    }

    @Override
    public void onGetTalkByIdAsyncFailed(String errMsg)
    {
        // On failure the user info is still fetched, so the title can be set.
        if (mPresenter != null)
        {
            mPresenter.getUserInfo(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
        }
    }

    @Override
    public void onGetShortCutConfigSuccess(boolean isFromCache, List<ServiceAccountShortCutConfigItemBean> TypeItemBeans)
    {
        // Skipped if the container was never bound.
        if (mShortCutContainer == null)
            return;
        mShortCutContainer.setVisibility(View.VISIBLE);
        mShortCutContainer.removeAllViews();
        // Each item gets an equal-weight text cell, and a divider follows every cell except the
        // last: 3 items give 3 cells and 2 dividers, 5 children in all.
        for (int i = 0; i < TypeItemBeans.size(); i++)
        {
            ServiceAccountShortCutConfigItemBean itemBean = TypeItemBeans.get(i);

            TextView textView = new TextView(this);
            textView.setText(itemBean.getTitle());
            textView.setTextColor(getResources().getColor(R.color.color_222222));
            // sp2px already returns pixels, hence the PX unit.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DpPxUtil.sp2px(this, 16));
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            textView.setLayoutParams(layoutParams);
            // A click opens the item's jump URL with an empty parameter map and logs analytics
            // point 10649 with the item title.
            textView.setOnClickListener(view ->
            {
                HyPageRouterUtils.openPageByUrl(ServiceAccountActivity.this, itemBean.getJumpUrl(), new HashMap());
                Map<String, String> params = new HashMap<>();
                params.put("content", itemBean.getTitle());
                WMDAUtils.points(10649L, HyApplicationContext.getApplication(), params);
            });
            mShortCutContainer.addView(textView);

            // Each divider is 0.5dp wide and 30dp tall.
            View devider = new View(this);
            devider.setBackgroundColor(getResources().getColor(R.color.color_eaeaea));
            LinearLayout.LayoutParams deviderParams = new LinearLayout.LayoutParams(DpPxUtil.dip2px(this, 0.5f), DpPxUtil.dip2px(this, 30));
            devider.setLayoutParams(deviderParams);
            // Setting gravity after setLayoutParams still takes effect, because the view holds
            // this same params object.
            deviderParams.gravity = Gravity.CENTER_VERTICAL;
            if (i != TypeItemBeans.size() - 1)
                mShortCutContainer.addView(devider);
        }
    }

    @Override
    public void onGetShortCutConfigFailed(String msg)
    {
        if (mShortCutContainer == null)
            return;
        // The shortcut row is hidden when the config cannot be loaded.
        mShortCutContainer.setVisibility(View.GONE);
    }
}
