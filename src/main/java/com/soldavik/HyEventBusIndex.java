/*
 * Supplies the greenrobot EventBus library with a prebuilt table of subscriber classes and their
 * handler methods, so that registering a subscriber does not have to scan the class for annotated
 * methods. The static initializer builds one SimpleSubscriberInfo per subscriber class. Each one
 * lists method names with their event types and, where given, a thread mode, a priority and a
 * sticky flag, and putIndex stores it in a map keyed by class. During register, EventBus calls
 * getSubscriberInfo for the classes it walks in the subscriber's hierarchy. On a hit it turns
 * these entries into methods by looking up each name with the event type as its single parameter.
 * The map is filled once during class initialization and is only read afterwards.
 */
package com.soldavik;

import com.common.gmacs.parse.contact.Contact;
import com.db.dao.FootmarkEntity;
import com.db.dao.NoticeDetail;
import com.db.dao.SystemNotificationDetial;
import com.event.FinishParentActivityEvent;
import com.event.OpenDrawerEvent;
import com.event.PublishCityEvent;
import com.soldavik.activity.autoreply.AutoReplyCategoryInfoActivity;
import com.soldavik.activity.card.CardVideoActivity;
import com.soldavik.activity.card.InfoDetailActivity;
import com.soldavik.activity.conversation.CallDetailActivity;
import com.soldavik.activity.conversation.FollowHistoryActivity;
import com.soldavik.activity.homepage.HomepageActivity;
import com.soldavik.activity.message.NoticeActivity;
import com.soldavik.activity.message.QuickReplyActivity;
import com.soldavik.activity.message.SystemNotificationActivity;
import com.soldavik.activity.mycenter.AccountListActivity;
import com.soldavik.activity.mycenter.BusiCollegeCateListActivity;
import com.soldavik.activity.mycenter.DynamicListActivity;
import com.soldavik.activity.mycenter.GoodsDetailPlusActivity;
import com.soldavik.activity.mycenter.GoodsListActivity;
import com.soldavik.activity.mycenter.PersonalCouponActivity;
import com.soldavik.activity.mycenter.SettingFeedbackActivity;
import com.soldavik.activity.mycenter.ShopInfoListActivity;
import com.soldavik.activity.shop.FangXinServiceActivity;
import com.soldavik.activity.shop.ShopDynamicListActivity;
import com.soldavik.activity.trace.Trace;
import com.soldavik.activity.welfare.DailyTaskActivity;
import com.soldavik.activity.welfare.ExchangeListActivity;
import com.soldavik.activity.welfare.WelfareDetailActivity;
import com.soldavik.adapter.WelfareTaskAdapter;
import com.soldavik.fragment.CardFragment;
import com.soldavik.fragment.HyMessageFragment;
import com.soldavik.fragment.HyNewMessageFragment;
import com.soldavik.fragment.HySimplicityNewMessageFragment;
import com.soldavik.fragment.InfoListFragment;
import com.soldavik.fragment.PhoneRecordFragment;
import com.soldavik.fragment.SimplicityFollowedUpFragment;
import com.soldavik.fragment.SimplicityToBeFollowedUpFragment;
import com.soldavik.fragment.TraceFragment;
import com.soldavik.fragment.VisitorsFootprintFragment;
import com.soldavik.fragment.customer.HyPhoneRecordFragment;
import com.soldavik.fragment.growup.NewestFragment;
import com.soldavik.fragment.my.MyFragment;
import com.soldavik.fragment.shop.ShopFragment;
import com.soldavik.fragment.shop.ShopTrialFragment;
import com.soldavik.fragment.tools.ToolsFragment;
import com.soldavik.fragment.video.TabVideoFragment;
import com.soldavik.hychat.core.GmacsManager;
import com.soldavik.hychat.entity.FullImageInfo;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.eventbus.AddContactMsgEvent;
import com.soldavik.hychat.eventbus.AfterSaveMessageEvent;
import com.soldavik.hychat.eventbus.CallPhoneEvent;
import com.soldavik.hychat.eventbus.CloseMultiDialogEvent;
import com.soldavik.hychat.eventbus.ContactReportEvent;
import com.soldavik.hychat.eventbus.DeleteCustomCardEvent;
import com.soldavik.hychat.eventbus.DeleteMessageEvent;
import com.soldavik.hychat.eventbus.DeleteTalkEvent;
import com.soldavik.hychat.eventbus.DeleteVisitorsFootprintEvent;
import com.soldavik.hychat.eventbus.KfEvent;
import com.soldavik.hychat.eventbus.MsgStatusUpdateEvent;
import com.soldavik.hychat.eventbus.QuickListMessageEvent;
import com.soldavik.hychat.eventbus.QuickListQuestionEvent;
import com.soldavik.hychat.eventbus.RecentTalksEvent;
import com.soldavik.hychat.eventbus.RefreshFootmarkEvent;
import com.soldavik.hychat.eventbus.RemarkEvent;
import com.soldavik.hychat.eventbus.ResendMessageEvent;
import com.soldavik.hychat.eventbus.RevokeMsgEvent;
import com.soldavik.hychat.eventbus.SendAudioMessageEvent;
import com.soldavik.hychat.eventbus.SendHotShopEvent;
import com.soldavik.hychat.eventbus.SendImageMessageEvent;
import com.soldavik.hychat.eventbus.SendLocationMessageEvent;
import com.soldavik.hychat.eventbus.SendMessageResultEvent;
import com.soldavik.hychat.eventbus.SendTextMessageEvent;
import com.soldavik.hychat.eventbus.SendUniversalCardEvent;
import com.soldavik.hychat.eventbus.StarEvent;
import com.soldavik.hychat.eventbus.StickTopTalkEvent;
import com.soldavik.hychat.ui.activity.FullImageActivity;
import com.soldavik.hychat.ui.activity.HyChatActivity;
import com.soldavik.hychat.ui.activity.HyContactDetailActivity;
import com.soldavik.hychat.ui.activity.HyContactRemarkActivity;
import com.soldavik.hychat.ui.activity.HyContactReportActivity;
import com.soldavik.hychat.ui.activity.ServiceAccountActivity;
import com.soldavik.hychat.ui.fragment.HyBusinessListFragment;
import com.soldavik.hychat.ui.fragment.HyConversationListFragment;
import com.soldavik.hychat.ui.fragment.HyNewConversationListFragment;
import com.soldavik.hychat.ui.fragment.HyWeChatBusinessOpportunitiesFragment;
import com.soldavik.ui.dialog.PublishPostDialog;
import com.utils.JumpBusinessListAction;
import com.utils.JumpCustomerAction;
import com.utils.JumpExtendAction;
import com.utils.JumpFootmarkAction;
import com.utils.JumpGrabAction;
import com.utils.JumpGrowUpAction;
import com.utils.JumpInfoListAction;
import com.utils.JumpMessageListAction;
import com.utils.JumpNoticeAction;
import com.utils.JumpSystemNotificationAction;
import com.utils.JumpWelfareAction;
import com.utils.RefreshInfoListAction;
import com.utils.eventbus.AccountListChangeEvent;
import com.utils.eventbus.ActivityEntryDestroyEvent;
import com.utils.eventbus.AutoReplyModifyEvent;
import com.utils.eventbus.BottomRedDotEvent;
import com.utils.eventbus.BusinessLevelEvent;
import com.utils.eventbus.BusinessSaveSuccessEvent;
import com.utils.eventbus.CallDetailDesEvent;
import com.utils.eventbus.CallDetailFollowRecordEvent;
import com.utils.eventbus.CallDetailRemarkEvent;
import com.utils.eventbus.CallWxFocusEvent;
import com.utils.eventbus.ChangeCustomEvent;
import com.utils.eventbus.CollegePaySuccessEvent;
import com.utils.eventbus.CouponObtainEvent;
import com.utils.eventbus.DailyLotteryScore;
import com.utils.eventbus.DialogSwitchSimplicityEvent;
import com.utils.eventbus.DynamicPostEvent;
import com.utils.eventbus.ExchangeSuccessEvent;
import com.utils.eventbus.FreshShopEvent;
import com.utils.eventbus.FreshTalkListData;
import com.utils.eventbus.FreshVideoEvent;
import com.utils.eventbus.FristPromoteSuccessEvent;
import com.utils.eventbus.GoodsPublishSuccessEvent;
import com.utils.eventbus.GoodsUpdateSuccessEvent;
import com.utils.eventbus.HomePageDrawerEvent;
import com.utils.eventbus.IMCustomChangeEvent;
import com.utils.eventbus.IMDetailDestroyEvent;
import com.utils.eventbus.IMKickoffEvent;
import com.utils.eventbus.IMReconnectEvent;
import com.utils.eventbus.MaidianMyEvent;
import com.utils.eventbus.MessageSelectedEvent;
import com.utils.eventbus.NewSubUserEvent;
import com.utils.eventbus.PhoneRecordRefreshEvent;
import com.utils.eventbus.PrecisionPromoteFirstSuccessEvent;
import com.utils.eventbus.PrecisionPromoteSuccessEvent;
import com.utils.eventbus.PutAwaySuccessEvent;
import com.utils.eventbus.QuickReplyChangeEvent;
import com.utils.eventbus.RefreshDingDanEvent;
import com.utils.eventbus.RefreshEvent;
import com.utils.eventbus.RefreshGrowUpEvent;
import com.utils.eventbus.RefreshOpenShopBgEvent;
import com.utils.eventbus.RefreshToolsCommonUseEvent;
import com.utils.eventbus.RefreshTraceFreeEvent;
import com.utils.eventbus.RefreshTraceLocalEvent;
import com.utils.eventbus.ReserveListRefreshEvent;
import com.utils.eventbus.SJTEditPicListEvent;
import com.utils.eventbus.ServiceLocationEvent;
import com.utils.eventbus.ShareFangXingAPiSuccessEvent;
import com.utils.eventbus.ShareFangXingCircleSuccessEvent;
import com.utils.eventbus.ShareWechatCircleSuccessEvent;
import com.utils.eventbus.ShopDeleteSuccessEvent;
import com.utils.eventbus.ShopMaidianEvent;
import com.utils.eventbus.ShopPageRefreshAiCustomerServiceEvent;
import com.utils.eventbus.ShopPageRefreshHintCardListEvent;
import com.utils.eventbus.ShopPageRefreshWholeListEvent;
import com.utils.eventbus.ShopPageVipEvent;
import com.utils.eventbus.ShopSaveSuccessEvent;
import com.utils.eventbus.ShopUpdateSuccessEvent;
import com.utils.eventbus.ShouldRefreshGrowUpEvent;
import com.utils.eventbus.ShowWeChatGuide;
import com.utils.eventbus.SignInEvent;
import com.utils.eventbus.SimplicityListRefreshEvent;
import com.utils.eventbus.SoldOutSuccessEvent;
import com.utils.eventbus.SourceVersionPointEvent;
import com.utils.eventbus.SwitchBasisOrTrialEvent;
import com.utils.eventbus.SwitchSimplicityOrMajorEvent;
import com.utils.eventbus.UpPromoteFirstSuccessEvent;
import com.utils.eventbus.UpPromoteSuccessEvent;
import com.utils.eventbus.VideoSelectCardEvent;
import com.utils.eventbus.VideoTabChangeEvent;
import com.utils.eventbus.VisibleStatusEvent;
import com.utils.eventbus.WelfareEnsureDialogEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Instances hold no state of their own, and every instance reads the same static map. The table
 * must match the subscriber classes exactly. If a listed method is renamed or its parameter type
 * changes, the library cannot find that method, and registering that class then fails with an
 * exception.
 */
public class HyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class. Class objects compare by identity, so looking up a
     * subclass of a listed class misses, even when the subclass inherits the listed handlers.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A plain HashMap is enough here because every put happens inside this static initializer.
        // The JVM's class-initialization lock makes those writes visible to any thread that reads
        // the map afterwards.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The two-argument SubscriberMethodInfo form means ThreadMode.POSTING, priority 0 and not
        // sticky. onEvent therefore runs synchronously on whatever thread posted the
        // VideoTabChangeEvent. The true flag is passed the same way in every entry of this table.
        putIndex(new SimpleSubscriberInfo(TabVideoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", VideoTabChangeEvent.class),
        }));

        // A post from the main thread calls each of these MAIN handlers directly, and a post from
        // any other thread is queued to the main looper. The first two entries use the raw
        // MessageInfo and MessageWrapper classes as events, so any post of those objects reaches
        // this activity while it is registered. HyChatActivity declares the same four handlers for
        // the same types.
        putIndex(new SimpleSubscriberInfo(ServiceAccountActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receivedMessage", MessageInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceivedNewMessage", MessageWrapper.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteMessageEvent", DeleteMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsgStatusUpdate", MsgStatusUpdateEvent.class, ThreadMode.MAIN),
        }));

        // The method name does not matter to EventBus. getTalkListData is called on the main
        // thread whenever an AutoReplyModifyEvent is posted while this activity is registered.
        putIndex(new SimpleSubscriberInfo(AutoReplyCategoryInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getTalkListData", AutoReplyModifyEvent.class, ThreadMode.MAIN),
        }));

        // Both entries use the name refreshData. The library resolves each entry by name plus
        // parameter type, so the class needs one refreshData overload per event type listed. With
        // no mode given, both run on the posting thread.
        putIndex(new SimpleSubscriberInfo(InfoDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", PrecisionPromoteSuccessEvent.class),
            new SubscriberMethodInfo("refreshData", UpPromoteSuccessEvent.class),
        }));

        // QuickReplyChangeEvent is delivered on the main thread, so a change posted from a
        // background thread still reaches onEvent where views can be updated.
        putIndex(new SimpleSubscriberInfo(QuickReplyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", QuickReplyChangeEvent.class, ThreadMode.MAIN),
        }));

        // NoticeDetail, a database entity, is posted directly as the event. With no thread mode,
        // onEvent runs on the posting thread, which may be a background thread.
        // HyNewConversationListFragment and HyConversationListFragment receive the same objects on
        // the main thread.
        putIndex(new SimpleSubscriberInfo(NoticeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", NoticeDetail.class),
        }));

        // One SJTEditPicListEvent post reaches every registered subscriber of that type.
        // FangXinServiceActivity subscribes to it the same way, and both run on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(SettingFeedbackActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", SJTEditPicListEvent.class),
        }));

        // A single DynamicPostEvent fans out to several entries in this table with different
        // modes. Here and in ShopDynamicListActivity it runs on the main thread, while MyFragment,
        // HomepageActivity and DailyTaskActivity run it on the poster's thread. All have priority
        // 0, so the order among them follows registration order, not the order of this table.
        putIndex(new SimpleSubscriberInfo(DynamicListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", DynamicPostEvent.class, ThreadMode.MAIN),
        }));

        // The five-argument form marks these entries sticky with priority 0. On register, EventBus
        // immediately delivers the latest postSticky event of each type, and later ordinary posts
        // still arrive as well. HyMessageFragment also holds JumpMessageListAction as sticky,
        // while HomepageActivity holds it as non-sticky and so gets no replay on registering.
        putIndex(new SimpleSubscriberInfo(HyNewMessageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", JumpMessageListAction.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEvent", JumpCustomerAction.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEvent", MessageSelectedEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // refreshData takes the two promote-success types, and refreshInfoList takes
        // RefreshInfoListAction. CardFragment declares the same pairing plus
        // FristPromoteSuccessEvent, so one post of these types updates every such screen
        // registered at that moment.
        putIndex(new SimpleSubscriberInfo(InfoListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", PrecisionPromoteSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshData", UpPromoteSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshInfoList", RefreshInfoListAction.class, ThreadMode.MAIN),
        }));

        // Trace is registered like any other subscriber object. Its two refresh events are
        // separate types, so posting one never triggers the other handler.
        putIndex(new SimpleSubscriberInfo(Trace.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshTraceLocal", RefreshTraceLocalEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshTraceFree", RefreshTraceFreeEvent.class, ThreadMode.MAIN),
        }));

        // Every handler here runs on the main thread except the ShowWeChatGuide one, which has no
        // mode and runs on the posting thread. If that handler touches views, the post has to come
        // from the main thread. The list matches HyConversationListFragment's list without its two
        // IM event handlers.
        putIndex(new SimpleSubscriberInfo(HyNewConversationListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getTalkListData", FreshTalkListData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTalkListChanged", RecentTalksEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", SystemNotificationDetial.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", NoticeDetail.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshMessageByDelete", DeleteTalkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshMessageByStickTop", StickTopTalkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ShowWeChatGuide.class),
        }));

        // refreshItemData handles three event types, so three overloads with those parameter types
        // must exist. GoodsPublishSuccessEvent goes to refreshData instead, and
        // GoodsDetailPlusActivity subscribes to that type too.
        putIndex(new SimpleSubscriberInfo(GoodsListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshItemData", PutAwaySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshItemData", SoldOutSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshData", GoodsPublishSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshItemData", GoodsUpdateSuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CardFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", PrecisionPromoteSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshData", UpPromoteSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshData", FristPromoteSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshInfoList", RefreshInfoListAction.class, ThreadMode.MAIN),
        }));

        // VisibleStatusEvent is handled on the main thread, and no other class in this table
        // subscribes to it.
        putIndex(new SimpleSubscriberInfo(HyWeChatBusinessOpportunitiesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", VisibleStatusEvent.class, ThreadMode.MAIN),
        }));

        // onReportSucceed runs on the main thread whenever a ContactReportEvent is posted while
        // this activity is registered.
        putIndex(new SimpleSubscriberInfo(HyContactReportActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReportSucceed", ContactReportEvent.class, ThreadMode.MAIN),
        }));

        // refreshFootmarkByDelete here takes DeleteVisitorsFootprintEvent, while TraceFragment's
        // method of the same name takes FootmarkEntity. Each entry is resolved against its own
        // class, so equal names in different classes do not clash. RecentTalksEvent also reaches
        // TraceFragment and both conversation list fragments.
        putIndex(new SimpleSubscriberInfo(VisitorsFootprintFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTraceListChanged", RecentTalksEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshFootmarkByDelete", DeleteVisitorsFootprintEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshFootmarkByRefresh", RefreshFootmarkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("callPhone", CallPhoneEvent.class, ThreadMode.MAIN),
        }));

        // Modes are mixed here: FreshShopEvent arrives on the main thread, and every other type
        // arrives on the posting thread. Most of these types are also listed for HomepageActivity
        // and DailyTaskActivity, so one share or promote-success post reaches each of them that is
        // registered.
        putIndex(new SimpleSubscriberInfo(MyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", FreshShopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ShareFangXingCircleSuccessEvent.class),
            new SubscriberMethodInfo("onEvent", ShareWechatCircleSuccessEvent.class),
            new SubscriberMethodInfo("onEvent", BusinessLevelEvent.class),
            new SubscriberMethodInfo("onEvent", ServiceLocationEvent.class),
            new SubscriberMethodInfo("onEvent", NewSubUserEvent.class),
            new SubscriberMethodInfo("onEvent", DynamicPostEvent.class),
            new SubscriberMethodInfo("onEvent", UpPromoteFirstSuccessEvent.class),
            new SubscriberMethodInfo("onEvent", PrecisionPromoteFirstSuccessEvent.class),
            new SubscriberMethodInfo("onEvent", MaidianMyEvent.class),
        }));

        // The chat screen handles every send, resend, save, result, delete, revoke and status
        // event on the main thread. getQuickListAnswer and deleteCustomCard are each listed for
        // two event types, so each needs one overload per type. RemarkEvent also goes to onRemark
        // in HyContactDetailActivity and HyContactRemarkActivity.
        putIndex(new SimpleSubscriberInfo(HyChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRemark", RemarkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAiTools", KfEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivedMessage", MessageInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceivedNewMessage", MessageWrapper.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSendTextMessage", SendTextMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSendImageMessage", SendImageMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSendAudioMessage", SendAudioMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSendLocationMessage", SendLocationMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onResendMessage", ResendMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAfterSaveMessage", AfterSaveMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSendMessageResult", SendMessageResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteMessageEvent", DeleteMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRevokeMsg", RevokeMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsgStatusUpdate", MsgStatusUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getQuickListAnswer", QuickListMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getQuickListAnswer", QuickListQuestionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("sendUniversalCard", SendUniversalCardEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("deleteCustomCard", DeleteCustomCardEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("deleteCustomCard", SendHotShopEvent.class, ThreadMode.MAIN),
        }));

        // Because this entry is sticky, the fragment receives the last DialogSwitchSimplicityEvent
        // sent with postSticky as soon as it registers, even if that post happened while it was
        // not registered.
        putIndex(new SimpleSubscriberInfo(HySimplicityNewMessageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", DialogSwitchSimplicityEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // AccountListChangeEvent is delivered on the main thread, and this activity is its only
        // subscriber in the table.
        putIndex(new SimpleSubscriberInfo(AccountListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", AccountListChangeEvent.class, ThreadMode.MAIN),
        }));

        // RefreshEvent is sticky here, but HyPhoneRecordFragment subscribes to the same type
        // without sticky. A postSticky reaches both while they are registered, but only this
        // fragment gets the stored event replayed when it registers later.
        putIndex(new SimpleSubscriberInfo(HyBusinessListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", RefreshEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // CallDetailActivity also subscribes to CallDetailFollowRecordEvent, so one post updates
        // both screens when both are registered.
        putIndex(new SimpleSubscriberInfo(FollowHistoryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", CallDetailFollowRecordEvent.class, ThreadMode.MAIN),
        }));

        // Contact, a class from the chat library, is posted as the event itself. With the
        // RemarkEvent subscribers in HyChatActivity and HyContactRemarkActivity, one remark post
        // can update three screens.
        putIndex(new SimpleSubscriberInfo(HyContactDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStarEvent", StarEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetOtherUserInfo", Contact.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRemark", RemarkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddContactMsg", AddContactMsgEvent.class, ThreadMode.MAIN),
        }));

        // This list is HyNewConversationListFragment's list plus IMCustomChangeEvent and
        // IMDetailDestroyEvent. Entries belong to their own class, so both fragments can be
        // registered at once, and each gets its own call for the shared event types.
        putIndex(new SimpleSubscriberInfo(HyConversationListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getTalkListData", FreshTalkListData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTalkListChanged", RecentTalksEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", SystemNotificationDetial.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", NoticeDetail.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", IMCustomChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", IMDetailDestroyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshMessageByDelete", DeleteTalkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshMessageByStickTop", StickTopTalkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ShowWeChatGuide.class),
        }));

        // SystemNotificationDetial entities run onEvent on the posting thread here, unlike the two
        // conversation list fragments, which receive them on the main thread.
        putIndex(new SimpleSubscriberInfo(SystemNotificationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", SystemNotificationDetial.class),
        }));

        // RefreshToolsCommonUseEvent is handled on the main thread, so a refresh can be posted
        // from any thread.
        putIndex(new SimpleSubscriberInfo(ToolsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", RefreshToolsCommonUseEvent.class, ThreadMode.MAIN),
        }));

        // This fragment subscribes sticky to ReserveListRefreshEvent, while ShopFragment's onEvent
        // takes the same type without sticky. Only this fragment receives a stored event on
        // registering. The name receiveRefreshWholeList takes different event types in the two
        // classes.
        putIndex(new SimpleSubscriberInfo(ShopTrialFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveRefreshWholeList", ReserveListRefreshEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // This entry is not sticky, so a RefreshEvent posted before this fragment registers is not
        // replayed to it, unlike HyBusinessListFragment.
        putIndex(new SimpleSubscriberInfo(HyPhoneRecordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", RefreshEvent.class, ThreadMode.MAIN),
        }));

        // GoodsPublishSuccessEvent also goes to GoodsListActivity's refreshData, so one publish
        // post refreshes both the detail screen and the list screen.
        putIndex(new SimpleSubscriberInfo(GoodsDetailPlusActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", GoodsPublishSuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(FangXinServiceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", SJTEditPicListEvent.class),
        }));

        // Save, update and delete each have their own event type and handler, and all three run on
        // the main thread.
        putIndex(new SimpleSubscriberInfo(ShopInfoListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshSavaData", ShopSaveSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshUpdateData", ShopUpdateSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshDeleteData", ShopDeleteSuccessEvent.class, ThreadMode.MAIN),
        }));

        // Both growth events are sticky, so a refresh stored with postSticky before this fragment
        // registers is delivered on registration through the onEvent overload for its type.
        putIndex(new SimpleSubscriberInfo(NewestFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", RefreshGrowUpEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEvent", ShouldRefreshGrowUpEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // This entry is sticky, as in HyNewMessageFragment, so a JumpMessageListAction stored with
        // postSticky reaches this fragment when it registers.
        putIndex(new SimpleSubscriberInfo(HyMessageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", JumpMessageListAction.class, ThreadMode.MAIN, 0, true),
        }));

        // FootmarkEntity, a database entity, is the event type for the delete handler, so any
        // FootmarkEntity posted on the bus reaches this method on the main thread.
        putIndex(new SimpleSubscriberInfo(TraceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTraceListChanged", RecentTalksEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshFootmarkByDelete", FootmarkEntity.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshFootmarkByRefresh", RefreshFootmarkEvent.class, ThreadMode.MAIN),
        }));

        // Some handlers here have no mode and run on the posting thread:
        // JumpSystemNotificationAction, JumpNoticeAction, ChangeCustomEvent, CallWxFocusEvent,
        // JumpExtendAction, JumpGrabAction, IMReconnectEvent, WelfareTaskAdapter.HomePageNeedJump,
        // and the share and promote types. All other handlers here run on the main thread. The
        // nested HomePageNeedJump class is matched as a type of its own, and none of these entries
        // is sticky.
        putIndex(new SimpleSubscriberInfo(HomepageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", JumpSystemNotificationAction.class),
            new SubscriberMethodInfo("onEvent", JumpNoticeAction.class),
            new SubscriberMethodInfo("onChangeCustom", ChangeCustomEvent.class),
            new SubscriberMethodInfo("onEvent", CallWxFocusEvent.class),
            new SubscriberMethodInfo("onEvent", JumpExtendAction.class),
            new SubscriberMethodInfo("onEvent", JumpGrabAction.class),
            new SubscriberMethodInfo("onEvent", IMReconnectEvent.class),
            new SubscriberMethodInfo("onEvent", WelfareTaskAdapter.HomePageNeedJump.class),
            new SubscriberMethodInfo("onEvent", IMKickoffEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", BottomRedDotEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ActivityEntryDestroyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", JumpFootmarkAction.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", JumpInfoListAction.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", JumpWelfareAction.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", JumpBusinessListAction.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", JumpMessageListAction.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", JumpGrowUpAction.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ShareFangXingCircleSuccessEvent.class),
            new SubscriberMethodInfo("onEvent", ShareWechatCircleSuccessEvent.class),
            new SubscriberMethodInfo("onEvent", BusinessLevelEvent.class),
            new SubscriberMethodInfo("onEvent", ServiceLocationEvent.class),
            new SubscriberMethodInfo("onEvent", NewSubUserEvent.class),
            new SubscriberMethodInfo("onEvent", DynamicPostEvent.class),
            new SubscriberMethodInfo("onEvent", UpPromoteFirstSuccessEvent.class),
            new SubscriberMethodInfo("onEvent", PrecisionPromoteFirstSuccessEvent.class),
            new SubscriberMethodInfo("onEvent", HomePageDrawerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", SwitchSimplicityOrMajorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", SwitchBasisOrTrialEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", SourceVersionPointEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", OpenDrawerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", FinishParentActivityEvent.class, ThreadMode.MAIN),
        }));

        // receiveVipInfo is the only sticky entry here, so a ShopPageVipEvent stored with
        // postSticky is handed over on registration. receiveRefreshWholeList takes two event
        // types, and refreshData takes CloseMultiDialogEvent and BusinessSaveSuccessEvent, each
        // needing a matching overload.
        putIndex(new SimpleSubscriberInfo(ShopFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", CloseMultiDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshData", BusinessSaveSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ShopMaidianEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", RefreshDingDanEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ReserveListRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveVipInfo", ShopPageVipEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("receiveRefreshWholeList", ShopPageRefreshWholeListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveRefreshWholeList", ShopPageRefreshHintCardListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveRefreshAiCustomerService", ShopPageRefreshAiCustomerServiceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", RefreshOpenShopBgEvent.class, ThreadMode.MAIN),
        }));

        // CouponObtainEvent is delivered on the main thread, and no other class in this table
        // subscribes to it.
        putIndex(new SimpleSubscriberInfo(PersonalCouponActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", CouponObtainEvent.class, ThreadMode.MAIN),
        }));

        // ExchangeSuccessEvent reaches only this activity among the entries in this table, on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(ExchangeListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ExchangeSuccessEvent.class, ThreadMode.MAIN),
        }));

        // CollegePaySuccessEvent is handled on the main thread by this activity only.
        putIndex(new SimpleSubscriberInfo(BusiCollegeCateListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", CollegePaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // The subscriber is a dialog rather than an activity or fragment. EventBus accepts any
        // object, so the dialog receives PublishCityEvent only between its own register and
        // unregister calls.
        putIndex(new SimpleSubscriberInfo(PublishPostDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPublishCityEvent", PublishCityEvent.class, ThreadMode.MAIN),
        }));

        // SimplicityFollowedUpFragment has the same sticky refresh entry. One postSticky of
        // SimplicityListRefreshEvent refreshes both fragments, and a fragment that registers later
        // receives the stored event on registration.
        putIndex(new SimpleSubscriberInfo(SimplicityToBeFollowedUpFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", SimplicityListRefreshEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // RemarkEvent runs onRemark on the main thread here, alongside the same-named handlers in
        // the chat and contact detail screens.
        putIndex(new SimpleSubscriberInfo(HyContactRemarkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRemark", RemarkEvent.class, ThreadMode.MAIN),
        }));

        // SignInEvent is the only sticky entry here. It names ThreadMode.POSTING explicitly
        // because the five-argument form requires a mode. A replay at registration runs it on the
        // thread that called register. All other entries use the posting thread by default.
        putIndex(new SimpleSubscriberInfo(DailyTaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ShareWechatCircleSuccessEvent.class),
            new SubscriberMethodInfo("onEvent", UpPromoteFirstSuccessEvent.class),
            new SubscriberMethodInfo("onEvent", PrecisionPromoteFirstSuccessEvent.class),
            new SubscriberMethodInfo("onEvent", NewSubUserEvent.class),
            new SubscriberMethodInfo("onEvent", ServiceLocationEvent.class),
            new SubscriberMethodInfo("onEvent", SignInEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEvent", DailyLotteryScore.class),
            new SubscriberMethodInfo("onEvent", DynamicPostEvent.class),
            new SubscriberMethodInfo("onEvent", ShareFangXingAPiSuccessEvent.class),
        }));

        // This entry is sticky and shared with SimplicityToBeFollowedUpFragment. See that entry
        // for how a stored refresh reaches whichever fragment registers later.
        putIndex(new SimpleSubscriberInfo(SimplicityFollowedUpFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", SimplicityListRefreshEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // Three event types map to three onEvent overloads, all on the main thread.
        // CallDetailFollowRecordEvent also reaches FollowHistoryActivity.
        putIndex(new SimpleSubscriberInfo(CallDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", CallDetailRemarkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", CallDetailDesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", CallDetailFollowRecordEvent.class, ThreadMode.MAIN),
        }));

        // This entry is sticky, so the latest PhoneRecordRefreshEvent sent with postSticky is
        // delivered to the fragment as soon as it registers.
        putIndex(new SimpleSubscriberInfo(PhoneRecordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", PhoneRecordRefreshEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // This entry is sticky on the main thread. A FullImageInfo posted with postSticky before
        // this activity registers is delivered to onDataSynEvent as soon as it registers.
        putIndex(new SimpleSubscriberInfo(FullImageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataSynEvent", FullImageInfo.class, ThreadMode.MAIN, 0, true),
        }));

        // String is the event type here. Every String posted on the bus, from any sender, reaches
        // onError on the main thread while a GmacsManager instance is registered.
        putIndex(new SimpleSubscriberInfo(GmacsManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onError", String.class, ThreadMode.MAIN),
        }));

        // Same DynamicPostEvent handling as DynamicListActivity, on the main thread.
        putIndex(new SimpleSubscriberInfo(ShopDynamicListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", DynamicPostEvent.class, ThreadMode.MAIN),
        }));

        // ensureDialog runs on the main thread for each WelfareEnsureDialogEvent posted while this
        // activity is registered.
        putIndex(new SimpleSubscriberInfo(WelfareDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("ensureDialog", WelfareEnsureDialogEvent.class, ThreadMode.MAIN),
        }));

        // Both refreshData overloads have no mode, so a post from a background thread calls them
        // off the main thread.
        putIndex(new SimpleSubscriberInfo(CardVideoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", VideoSelectCardEvent.class),
            new SubscriberMethodInfo("refreshData", FreshVideoEvent.class),
        }));

    }

    /**
     * Stores the info under the class it reports. A second info for the same class would replace
     * the first, because HashMap.put keeps only the last value per key.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this for each class it examines while finding a subscriber's methods. A class
     * not in the table gets null, and the library then scans that class by reflection instead.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return what the map lookup produced, so an unlisted class, or a subclass
        // of a listed one, yields null.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
