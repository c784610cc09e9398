/*
 * Shows the recent-conversation list with a stack of header rows above it: a connection-status
 * bar, a system-notice entry and an operations-notice entry with red dots, a customer-service
 * entry and a grab-order entry. initData assembles the headers, binds ConversationListAdapter to
 * mTalks and asks HyTalkLogic for recent talks; the same request is repeated in onResume and on
 * each FreshTalkListData event. EventBus handlers replace the contents of mTalks when a
 * RecentTalksEvent arrives, update the header rows, and post BottomRedDotEvent so the bottom
 * navigation can refresh its dot. When showDisconnectedHeader allows it, the fragment also follows
 * ClientManager connection changes and reports WChatClient database-upgrade progress in the status
 * bar.
 */
package com.soldavik.hychat.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.utils.GLog;
import com.db.dao.NoticeDetail;
import com.db.dao.SystemNotificationDetial;
import com.db.helper.NoticeOperate;
import com.db.helper.SystemNotificationOperate;
import com.soldavik.R;
import com.soldavik.activity.OnlineWebViewActivity;
import com.soldavik.activity.message.WXDialogActivity;
import com.soldavik.application.HyApplicationLike;
import com.soldavik.hychat.adapter.ConversationListAdapter;
import com.soldavik.hychat.contract.IMVersionContract;
import com.soldavik.hychat.entity.IMVersionResponseEntity;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.soldavik.hychat.entity.wrapper.ToastUtilWrapper;
import com.soldavik.hychat.eventbus.DeleteTalkEvent;
import com.soldavik.hychat.eventbus.RecentTalksEvent;
import com.soldavik.hychat.eventbus.StickTopTalkEvent;
import com.soldavik.hychat.logic.HyTalkLogic;
import com.soldavik.hychat.ui.widget.ConversationItemView;
import com.soldavik.hychat.util.ChatVMUtils;
import com.soldavik.sp.AppPrefersUtil;
import com.utils.JumpGrabAction;
import com.utils.JumpNoticeAction;
import com.utils.JumpSystemNotificationAction;
import com.utils.NetworkUtil;
import com.utils.StringUtil;
import com.utils.SwitchUtils;
import com.utils.UserUtils;
import com.utils.eventbus.BottomRedDotEvent;
import com.utils.eventbus.FreshTalkListData;
import com.utils.eventbus.IMCustomChangeEvent;
import com.utils.eventbus.IMDetailDestroyEvent;
import com.utils.eventbus.ShowWeChatGuide;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.view.MarqueeView;
import com.view.sharecompview.ShareCompUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 最近会话列表Fragment
 */

public class HyConversationListFragment extends BaseChatFragment implements ClientManager.ConnectListener, IMVersionContract.IView {

    private static final String TAG = HyConversationListFragment.class.getCanonicalName();

    protected ListView mListView;
    protected LinearLayout mTalkListEmptyPromptView;
    protected LinearLayout mHeaderView;
    protected ImageView mConnectionStatusImageView;
    protected TextView mConnectionStatusTextView;
    protected LinearLayout mConnectionStatusHeaderView;

    /**
     * Outer wrapper that is added once as a ListView header. Only the inflated status view inside
     * it is switched between VISIBLE and GONE, so the container itself stays registered in the
     * list.
     */
    private LinearLayout mConnectionStatusHeaderViewContainer;

    /**
     * Same instance handed to the adapter constructor; onTalkListChanged clears and refills it
     * instead of assigning a new list, so the adapter keeps the reference it was given.
     */
    protected ArrayList<TalkWrapper> mTalks = new ArrayList<>();

    private ConversationListAdapter mTalkAdapter;
    Message.MessageUserInfo messageUserInfo;

    private ConversationItemView systemNotificationView;//系统通知小黄条
    private ConversationItemView noticeView;//运营通知小黄条

    private View onlineView;
    private View grabView;
    private RelativeLayout grabHead;//抢单布局

    private LayoutInflater mInflater;
    /**
     * Gates whether notice rows may show a red dot; it starts true and nothing here reassigns it.
     */
    private boolean showRed = true;
    private ImageView mCallPhone;
    MarqueeView tvNoticeText;
    RelativeLayout rlNotice;
    ImageView ivNoticeRight;
    private List<String> noticeList;//滚动字符串
    /**
     * Non-null only while registered with WChatClient.at(0); showOrHideDisconnectHeader uses the
     * null check to register at most once, and onDestroy unregisters it and resets it to null.
     */
    private WChatClient.DBUpgradeProgressCallback mDBUpgradeProgressCallback;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events can arrive before
        // initData has built the adapter; onTalkListChanged guards against that with its
        // mTalkAdapter null check.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setContentView() {
        // Supplies the layout through the inherited layoutResID field instead of inflating it
        // here.
        layoutResID = R.layout.gmacs_conversation_list;
    }

    @Override
    public void initView() {
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the root view is not there yet, every view field stays null and the later init
        // methods that dereference them would fail.
        if (getView() != null) {
            mListView = (ListView) getView().findViewById(R.id.lv_conversation_list);
            mTalkListEmptyPromptView = (LinearLayout) getView().findViewById(R.id.ll_conversation_list_empty_prompt);
            mCallPhone = (ImageView) getView().findViewById(R.id.call_phone);
            tvNoticeText = (MarqueeView)getView().findViewById(R.id.tv_notice_broad);//通知栏栏目
            ivNoticeRight = (ImageView)getView().findViewById(R.id.iv_notice_right);//隐藏通知栏
            rlNotice = (RelativeLayout)getView().findViewById(R.id.include_trace_notice);//通知栏容器
            View title = getView().findViewById(R.id.title_bar);
            // The layout's own title bar is hidden for this screen.
            title.setVisibility(View.GONE);

        }
    }

    @Override
    public void initViewConfig() {

        configRecyclerView();
    }

    private void configRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
    }

    /**
     * Order matters: setConnectionView adds its own header first, so the connection bar sits above
     * the container built below, and every row view must exist before it is added to mHeaderView.
     */
    private void initHeaderView() {
        //连接状态view
        setConnectionView();
        //系统通知view
        initSystemNotifyView();
        //运营通知
        initNoticeView();
        //客服小五
        initOnlineView();
        //抢单榜View
        initGrabView();
        //判断是否有抢单榜，作出相应处理
        Handler handler = new Handler();
        // About one second after setup, the grab-order row is shown or hidden according to the
        // "bidOrder" switch; until then initGrabView has left it GONE.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                judgeHasExtension();
            }
        },1000);

        // One vertical LinearLayout holds the four entry rows, so the ListView gets a single
        // header for all of them.
        mHeaderView = new LinearLayout(getActivity());
        mHeaderView.setOrientation(LinearLayout.VERTICAL);
        AbsListView.LayoutParams lpMsgView = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        mHeaderView.setLayoutParams(lpMsgView);
        mHeaderView.addView(systemNotificationView);
        mHeaderView.addView(noticeView);
        mHeaderView.addView(onlineView);
        mHeaderView.addView(grabView);
        // Called from initData before setAdapter; on older Android releases ListView rejects
        // addHeaderView once an adapter is set.
        mListView.addHeaderView(mHeaderView);
    }

    private void setConnectionView() {
        // The registration condition matches the one onDestroy uses to unregister, so a subclass
        // that returns false skips both steps and never gets a status header.
        if(showDisconnectedHeader()){
            ClientManager.getInstance().regConnectListener(this);
            // 初始化header
            mConnectionStatusHeaderViewContainer = new LinearLayout(getActivity());
            AbsListView.LayoutParams lp1 = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT);
            mConnectionStatusHeaderViewContainer.setLayoutParams(lp1);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            mConnectionStatusHeaderView = (LinearLayout) inflater.inflate(R.layout.gmacs_conversation_connection_status_header,
                    mConnectionStatusHeaderViewContainer, false);
            mConnectionStatusTextView = (TextView) mConnectionStatusHeaderView.findViewById(R.id.gmacs_connection_status_text);
            mConnectionStatusImageView = (ImageView) mConnectionStatusHeaderView.findViewById(R.id.gmacs_connection_status_img);
            mConnectionStatusHeaderViewContainer.addView(mConnectionStatusHeaderView);

            // 触发一下header显示/隐藏
            showOrHideDisconnectHeader(ClientManager.getInstance().getConnectionStatus());
        }
        // header加入到list
        if (mConnectionStatusHeaderViewContainer != null) {
            mListView.addHeaderView(mConnectionStatusHeaderViewContainer);
        }
    }

    private void initSystemNotifyView() {
        systemNotificationView = new ConversationItemView(getActivity());
        systemNotificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The dot is cleared locally and BottomRedDotEvent is posted before the jump, so
                // the bottom navigation can recount while the notice screen opens.
                systemNotificationView.setRedDotVisibility(View.GONE);
                sendRedDotChangeEvent();
                EventBus.getDefault().post(new JumpSystemNotificationAction("jump"));

            }
        });
        ArrayList<SystemNotificationDetial> lists = SystemNotificationOperate.queryAll(getActivity());
        // Only the first stored record drives the row. Its getIsReaded value is used as a count:
        // for example, 3 shows the dot with text "3", while 0 leaves the dot in its default state
        // but still sets the text to "0".
        if (lists.size() > 0) {
            systemNotificationView.setContent(lists.get(0).getTitle());
            if (lists.get(0).getIsReaded() > 0 && showRed)
                systemNotificationView.setRedDotVisibility(View.VISIBLE);
            systemNotificationView.setRedDotText(lists.get(0).getIsReaded() + "");
        }

    }

    /**
     * 运营公告
     */
    private void initNoticeView() {
        noticeView = new ConversationItemView(getActivity());
        noticeView.setImageResource(R.drawable.xxlb_yunyinggonggao_icon);//icon
        noticeView.setTitle("运营通知");
        noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                noticeView.setRedDotVisibility(View.GONE);
                sendRedDotChangeEvent();
                EventBus.getDefault().post(new JumpNoticeAction("jump"));
            }
        });
        // Same rule as the system-notice row, applied to the first stored NoticeDetail.
        ArrayList<NoticeDetail> lists = NoticeOperate.queryAll(getActivity());
        if (lists.size() > 0) {
            noticeView.setContent(lists.get(0).getTitle());
            if (lists.get(0).getIsReaded() > 0 && showRed)
                noticeView.setRedDotVisibility(View.VISIBLE);
            noticeView.setRedDotText(lists.get(0).getIsReaded() + "");
        }
    }

    private void initOnlineView() {
        onlineView = mInflater.inflate(R.layout.online_list_layout, null);
        final View onlineLayout = onlineView.findViewById(R.id.online_layout);//客服小五布局
        final TextView tvConversationMsgText = onlineView.findViewById(R.id.tv_conversation_msg_text);
        // The description and the URLs below are looked up per user id, so each account can get
        // its own entry text and target page.
        String jumpDesc = UserUtils.getOnlineJumpDesc(getContext(),UserUtils.getUserId(getContext()));
        tvConversationMsgText.setText(jumpDesc);
        onlineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WMDAUtils.points(76, getContext());
                //原生网页参数
                Map<String,Object> params = new HashMap<>(7);
                params.put("url", UserUtils.getOnlineJumpUrl(getContext(), UserUtils.getUserId(getContext())));
                params.put("isTitleBarShow",true);
                params.put("isTitleCloseShow",true);
                params.put("rightTopTitle","服务进度");
                params.put("title", "客服小五");
                params.put("rightTopJumpUrl", UserUtils.getOnlineRightTopJumpUrl(getContext(), UserUtils.getUserId(getContext())));
                params.put("symbol","speciWaiter");
                getContext().startActivity(OnlineWebViewActivity.newOnlineIntent(getContext(), params,OnlineWebViewActivity.class));
            }
        });
        //接入vip的人才显示小五
        int showVipChat = UserUtils.getShowVipChat(getContext(), UserUtils.getUserId(getContext()));
        // Only a stored value of exactly 1 shows the entry; any other value hides it, though the
        // row view is still added to the header.
        if (showVipChat==1){
            onlineLayout.setVisibility(View.VISIBLE);
        }else {
            onlineLayout.setVisibility(View.GONE);
        }
    }

    private void initGrabView()
    {
        grabView = mInflater.inflate(R.layout.grab_list_layout, null);
        grabHead = (RelativeLayout)grabView.findViewById(R.id.grab_layout);
        grabHead.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_XX_QDSQRK);
                EventBus.getDefault().post(new JumpGrabAction("jump"));
            }
        });
        // Starts hidden; judgeHasExtension decides the final visibility after the delayed check.
        grabHead.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // 初始化header
        initHeaderView();
        // 初始化适配器

        mTalkAdapter = new ConversationListAdapter(getActivity(),mTalks);
        // The headers are already attached at this point, which keeps the header-before-adapter
        // order.
        mListView.setAdapter(mTalkAdapter);
        // Requests recent talks; the list is rebuilt only in onTalkListChanged when a
        // RecentTalksEvent is delivered.
        HyTalkLogic.getInstance().getRecentTalks();

         noticeList = new ArrayList<>();
        if(noticeList != null)
            noticeList.clear();
         noticeList.add("打开微信推送，商机、福利一个不漏 点击打开");
        // The marquee gets a single fixed item; its click is handled in initListener.
        tvNoticeText.startWithList(noticeList);
    }

    @Override
    public void initListener() {
        mCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                                LogUmengAgent.ins().log(LogUmengEnum.LOG_DY_KFDH);
                //                直接唤起拨号界面
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so the call itself
                // needs no CALL_PHONE permission.
                Uri data = Uri.parse("tel:"+UserUtils.getStaffPhone(getActivity()));
                intent.setData(data);
                // Skipping the start when no app handles the dial intent avoids
                // ActivityNotFoundException on devices without a dialer.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
        //滚动项的点击事件
        tvNoticeText.setOnItemClickListener(new MarqueeView.OnItemClickListener()
           {
               @Override
               public void onItemClick(int position, TextView textView)
               {
                   // Every marquee click is logged with the same key/value pair before handing off
                   // to ShareCompUtils.gotoMiniApps.
                   LogUmengAgent.ins().log(LogUmengEnum.WXTS.getEventid(), LogUmengAgent.ins().genKeyValueMap("WXTS_RK", "WXTS_RK_XXDB"));
                   ShareCompUtils.gotoMiniApps(getContext(), "", "", "");
               }
        });
        //点击红叉，通知栏消失
        ivNoticeRight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                WmdaAgent.onViewClick(v);
                // Only the view's visibility changes; nothing is stored here, so the choice lasts
                // only as long as this view.
                rlNotice.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Mirrors the condition used in setConnectionView so only a listener that was actually
        // registered is removed.
        if(showDisconnectedHeader())
        {
            ClientManager.getInstance().unRegConnectListener(this);
        }
        // Unregistering keeps WChatClient from holding this fragment and its views after
        // destruction.
        if (mDBUpgradeProgressCallback != null) {
            WChatClient.at(0).unregisterDBUpgradeProgress(mDBUpgradeProgressCallback);
            mDBUpgradeProgressCallback = null;
        }
        super.onDestroy();
    }

    /**
     * 当最近联系人为空时，设置listview的高度，以便空view的展示
     *
     * @param empty 最近联系人列表是否为空
     */
    private void specialTalksPreparedWrapper(boolean empty) {
        if (empty) {
            // With an empty list, WRAP_CONTENT lets the list shrink to its headers; otherwise
            // MATCH_PARENT fills the screen.
            mListView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            mListView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Changing the LayoutParams height alone does not trigger a new measure pass, so a layout
        // is requested explicitly.
        mListView.requestLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTalkListData(FreshTalkListData temp) {
        // Runs on the main thread and only asks for fresh data; the list changes later in
        // onTalkListChanged.
        HyTalkLogic.getInstance().getRecentTalks();
    }

    @Override
    public void onResume() {
        super.onResume();
        GLog.d(TAG,"onResume");
        // Re-requests the talks on every resume so changes made on other screens show up.
        HyTalkLogic.getInstance().getRecentTalks();
    }

    /**
     * 准备好最近联系人
     *
     * @param eve 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTalkListChanged(RecentTalksEvent eve) {

        refreshCustom();
        List<TalkWrapper> talks = eve.getTalks();
        if (talks != null) {
            GLog.d(TAG, "onTalkListChanged talks.size = " + mTalks.size());
            for (int i = 0; i < talks.size(); i++) {
                TalkWrapper talk = talks.get(i);
                // Talks with source 8, or with the one fixed other-user id, are acknowledged
                // through ackTalkShow and then dropped from the event's own list. The index is
                // stepped back after each removal so the element that shifts into slot i is not
                // skipped.
                if (talk != null && StringUtil.isNotEmpty(talk.getmTalkOtherUserId())) {
                    if (talk.getmTalkOtherUserSource() == 8 || "50152668611859".equals(talk.getmTalkOtherUserId())) {
                        WChatClient.at(0).getRecentTalkManager(ChatVMUtils.INSTANCE.getShopParams())
                                .ackTalkShow(talk.getmTalkOtherUserId(), talk.getmTalkOtherUserSource());
                        talks.remove(i);
                        i--;
                    }
                }
            }
        }

        // Clearing before refilling means a null talk list leaves the screen empty rather than
        // showing stale rows.
        mTalks.clear();
        if (talks != null) {
            mTalks.addAll(talks);
        }
        // The adapter is still null if the event arrives before initData, since registration
        // happens in onCreate; in that case mTalks is updated silently and shown once the adapter
        // is bound.
        if (mTalkAdapter != null) {
            mTalkAdapter.notifyDataSetChanged();
            mListView.invalidate();

            GLog.d(TAG, "mTalks.size" + mTalks.size());
            specialTalksPreparedWrapper(mTalks.size() == 0);
        }

        // Posted on every list change so the bottom navigation dot can recount unread talks.
        sendRedDotChangeEvent();
    }

    @Override
    public void connectStatusChanged(final int status) {
        // ClientManager may call back off the UI thread, so the view update is moved onto it, and
        // skipped once the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showOrHideDisconnectHeader(status);
                }
            });
        }
    }

    @Override
    public void connectionTokenInvalid(String imToken) {
        Log.e("lc", "HyConversationListFragment connectionTokenInvalid im token: " + imToken);

        // Only sets the application-wide invalidIMToken flag; any reaction to it happens
        // elsewhere.
        HyApplicationLike.getHyApplicationLike().invalidIMToken.getAndSet(true);
    }


    /**
     * 显示断开连接header
     *
     * @param connectionStatus
     */
    protected void showOrHideDisconnectHeader(int connectionStatus) {
        // These views exist only when setConnectionView built them, so without the header every
        // status change is ignored.
        if (mConnectionStatusHeaderViewContainer == null
                || mConnectionStatusHeaderView == null
                || mConnectionStatusTextView == null) {
            return;
        }
        // Statuses 1 and 2 show the connecting text, 3 hides the bar, 4 shows the kicked-off text,
        // and any other value shows either the disconnected text plus upgrade tracking (network
        // available) or the network-unavailable text.
        switch (connectionStatus) {
            case 1:
            case 2:
                mConnectionStatusHeaderView.setVisibility(View.VISIBLE);//显示
                mConnectionStatusTextView.setText(R.string.connection_status_connecting);
                break;
            case 3:
                mConnectionStatusHeaderView.setVisibility(View.GONE);//隐藏
                break;
            case 4:
                mConnectionStatusHeaderView.setVisibility(View.VISIBLE);
                mConnectionStatusTextView.setText(R.string.connection_status_kickedoff);
                break;
            default:
                mConnectionStatusHeaderView.setVisibility(View.VISIBLE);
                if (NetworkUtil.isNetworkAvailable()) {
                    mConnectionStatusTextView.setText(R.string.connection_status_disconnected);
                    // The null check keeps repeated disconnects from registering a second
                    // callback.
                    if (mDBUpgradeProgressCallback == null) {
                    mDBUpgradeProgressCallback =
                        new WChatClient.DBUpgradeProgressCallback() {
                            @Override
                            public void onProgress(final int progress) {
                                Log.e("lc", "db update current process = " + progress);
                                // Sets the application-wide imUpdateFinished flag: for example,
                                // progress 40 sets it to false and shows "40%", while 100 or more
                                // sets it to true.
                                if (progress >= 100) {
                                    HyApplicationLike.getHyApplicationLike().imUpdateFinished.getAndSet(true);
                                } else {
                                    HyApplicationLike.getHyApplicationLike().imUpdateFinished.getAndSet(false);
                                }
                                if (mConnectionStatusTextView != null) {
                                    // post moves the text update onto the view's UI thread,
                                    // because the progress callback may arrive on another thread.
                                    mConnectionStatusTextView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mConnectionStatusTextView.setText("数据正在迁移，请不要退出当前页面，进度:" + progress + "%");
                                        }
                                    });
                                }

                            }
                        };
                    WChatClient.at(0).registerDBUpgradeProgress(mDBUpgradeProgressCallback);
                    }
                } else {
                    mConnectionStatusTextView.setText(R.string.network_unavailable);
                }
                break;
        }
    }

    @Override
    public void showToast(String toast) {
    }

    /**
     * Hook for subclasses; returning false skips the status header, its connection listener and
     * the upgrade tracking.
     */
    protected boolean showDisconnectedHeader() {
        return true;
    }

    /**
     * 判断有无抢单榜
     */
    private void judgeHasExtension(){
        // Reads the "bidOrder" switch each time it runs; grabHead must already exist, which
        // initHeaderView ensures by calling initGrabView before posting the delayed check.
        if(SwitchUtils.isSwitchOpen("bidOrder")){
            grabHead.setVisibility(View.VISIBLE);
        } else {
            grabHead.setVisibility(View.GONE);
        }
    }

    private boolean judgeHasCustom() {
        return false;
    }

    private void refreshCustom() {
        if (judgeHasCustom()) {
        }
    }

    /**
     * 切换入口view
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SystemNotificationDetial temp) {
        // A pushed notice replaces the row content and turns the dot on whenever showRed allows,
        // whatever its getIsReaded value; that value becomes the dot text.
        systemNotificationView.setContent(temp.getTitle());
        if (showRed)
            systemNotificationView.setRedDotVisibility(View.VISIBLE);
        systemNotificationView.setRedDotText(temp.getIsReaded() + "");
        sendRedDotChangeEvent();
    }

    /**
     * 切换入口view
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoticeDetail temp) {
        // Same handling as the system-notice event, applied to the operations-notice row.
        noticeView.setContent(temp.getTitle());
		if(showRed)
			noticeView.setRedDotVisibility(View.VISIBLE);
		noticeView.setRedDotText(temp.getIsReaded()+"");
        sendRedDotChangeEvent();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMCustomChangeEvent event) {
        judgeHasCustom();
        refreshCustom();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMDetailDestroyEvent event) {
        refreshCustom();
    }

    /**
     * 删除会话
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageByDelete(DeleteTalkEvent event) {
        if (mTalks != null) {
            // Only forwards the deletion to HyTalkLogic; the list on screen is not edited here.
            HyTalkLogic.getInstance().deleteTalk(event.getTalk());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageByStickTop(StickTopTalkEvent event) {
        if (mTalks != null) {
            // Forwards the talk and its pinned flag to HyTalkLogic without touching mTalks
            // directly.
            HyTalkLogic.getInstance().stickTopTalk(event.getTalk(), event.isTop());
        }
    }

    /**
     * With no threadMode given, EventBus delivers this on the posting thread, unlike the MAIN
     * handlers above.
     */
    @Subscribe
    public void onEvent(ShowWeChatGuide showWeChatGuide) {
        if (getContext() == null) {
            return;
        }
        // An empty guide config means no guide is pending.
        if (TextUtils.isEmpty(UserUtils.getGuideConfig(getContext()))) {
            return;
        }
        // A "bangbang" config is cleared when the user should not see it; nothing is shown in that
        // branch.
        if ("bangbang".equals(UserUtils.getGuideConfig(getContext())) && !UserUtils.getShowBangBang(getContext())) {
            UserUtils.setGuideConfig(getContext(), "");
        } else if ("wechatState".equals(UserUtils.getGuideConfig(getContext()))) {
            if (UserUtils.getIsShowWechatGuide(getContext()) && !AppPrefersUtil.getInstance().getShowCompletedWechatGudie()) {
                // The completed flag is saved before the dialog opens, so the WeChat guide opens
                // at most once even if the event is posted again.
                AppPrefersUtil.getInstance().setShowCompletedWechatGudie();
                //引导窗打开量
                WMDAUtils.points(177, this.getContext());
                startActivity(new Intent(getContext(), WXDialogActivity.class));
            }
        }
    }

    /**
     * 发送小红点改变事件，刷新底部导航小红点
     */
    private void sendRedDotChangeEvent() {
        EventBus.getDefault().post(new BottomRedDotEvent());
    }

    @Override
    public void onGetIMVersionResult(IMVersionResponseEntity.IMVersionEntity data) {
        // Shows the isUseNewVersion value from the response as a toast.
        ToastUtilWrapper.showToast("isUseNewVersion =   " + data.isUseNewVersion);
    }
}
