/*
 * Runs the chat screen for one conversation with one other user, who is named by the intent extras
 * "userId", "userSource" and "talkType". The activity reads and checks those extras, then loads
 * the talk record and the message history through HyChatPresenter, and shows every entry as a
 * MessageInfo in a ChatAdapter-backed list. Sending, receiving, revoking, deleting and status
 * changes all arrive as EventBus events on the main thread. Several side presenters append custom
 * cards or fill the demand header above the list. The conversation target, draft, refer and unread
 * count are shared through ChatVMUtils.INSTANCE, which the activity sets in initIntentBundle and
 * resets in onDestroy. The activity also keeps two parallel lists, messageInfos and the adapter's
 * own data, and these are not always changed together.
 */
package com.soldavik.hychat.ui.activity;

import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.base.MvpBaseActivity;
import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.data.IMModifyMsg;
import com.common.gmacs.msg.data.IMTipMsg;
import com.braretec.callback.JsonCallback;
import com.db.helper.IMMessageDaoOperate;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.soldavik.R;
import com.soldavik.bean.card.PushHotShopResponse;
import com.soldavik.bean.card.TraceHotShopCardResponse;
import com.soldavik.bean.footprint.BusinessOpportunityResponse;
import com.soldavik.bean.footprint.VisitorFootprintCardResponse;
import com.soldavik.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import com.soldavik.dreamtobe.kpswitch.util.KeyboardUtil;
import com.soldavik.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.adapter.ChatAdapter;
import com.soldavik.hychat.adapter.ChatShortCutAdapter;
import com.soldavik.hychat.adapter.CommonFragmentPagerAdapter;
import com.soldavik.hychat.adapter.QuickReplyAdapter;
import com.soldavik.hychat.contract.AutoMessageContract;
import com.soldavik.hychat.contract.BlackListContract;
import com.soldavik.hychat.contract.BusinessOpportunityContract;
import com.soldavik.hychat.contract.CaptchaContract;
import com.soldavik.hychat.contract.HyChatContract;
import com.soldavik.hychat.contract.PhoneAssistantStateContract;
import com.soldavik.hychat.contract.TraceCardContract;
import com.soldavik.hychat.contract.TraceHotShopCardContract;
import com.soldavik.hychat.contract.UserDemandInfoContract;
import com.soldavik.hychat.contract.VisitorFootprintCardContract;
import com.soldavik.hychat.entity.AiToolsBean;
import com.soldavik.hychat.entity.ExclusiveCustomerServiceDataEntity;
import com.soldavik.hychat.entity.ExclusiveCustomerServiceResponseEntity;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.ReferBeanEntity;
import com.soldavik.hychat.entity.TraceCardResponseEntity;
import com.soldavik.hychat.entity.userdemand.UserDemandData;
import com.soldavik.hychat.entity.userdemand.UserDemandItem;
import com.soldavik.hychat.entity.userdemand.UserDemandShortCutItem;
import com.soldavik.hychat.entity.wrapper.CaptchaWrapper;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.soldavik.hychat.entity.wrapper.ToastUtilWrapper;
import com.soldavik.hychat.entity.wrapper.UserInfoWrapper;
import com.soldavik.hychat.eventbus.AfterSaveMessageEvent;
import com.soldavik.hychat.eventbus.DeleteCustomCardEvent;
import com.soldavik.hychat.eventbus.DeleteMessageEvent;
import com.soldavik.hychat.eventbus.KfEvent;
import com.soldavik.hychat.eventbus.MsgStatusUpdateEvent;
import com.soldavik.hychat.eventbus.QuickListMessageEvent;
import com.soldavik.hychat.eventbus.QuickListQuestionEvent;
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
import com.soldavik.hychat.presenter.AutoMessagePresenter;
import com.soldavik.hychat.presenter.BlackListPresenter;
import com.soldavik.hychat.presenter.BusinessOpportunityPresenter;
import com.soldavik.hychat.presenter.CaptchaPresenter;
import com.soldavik.hychat.presenter.HyChatPresenter;
import com.soldavik.hychat.presenter.PhoneStateCardPresenter;
import com.soldavik.hychat.presenter.TraceHotShopCardPresenter;
import com.soldavik.hychat.presenter.TrackCardPresenter;
import com.soldavik.hychat.presenter.UserDemandInfoPresenter;
import com.soldavik.hychat.presenter.VisitorFootprintCardPresenter;
import com.soldavik.hychat.sound.SoundPlayer;
import com.soldavik.hychat.ui.fragment.ChatEmotionFragment;
import com.soldavik.hychat.ui.fragment.ChatFunctionFragment;
import com.soldavik.hychat.ui.widget.ChatCaptchaDialog;
import com.soldavik.hychat.ui.widget.DividerItemDecoration;
import com.soldavik.hychat.ui.widget.EmotionInputDetector;
import com.soldavik.hychat.ui.widget.MaxHeightFrameLayout;
import com.soldavik.hychat.ui.widget.NoScrollViewPager;
import com.soldavik.hychat.ui.widget.StateButton;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.ChatVMUtils;
import com.soldavik.hychat.util.HyCustomMessageUtil;
import com.soldavik.hychat.util.ListUtils;
import com.soldavik.hychat.util.ToastUtil;
import com.soldavik.saas.utils.SRouterUtils;
import com.peltavan.SerializableMap;
import com.okhttputils.OkHttpUtils;
import com.utils.AppInfoUtils;
import com.utils.DeviceUuidFactory;
import com.utils.DpPxUtil;
import com.utils.GlideUtils;
import com.utils.GlobalOnItemClickManagerUtils;
import com.utils.NetworkUtil;
import com.utils.UserUtils;
import com.utils.eventbus.CallBackJS;
import com.utils.eventbus.ChangeCustomEvent;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the view side of ten presenter contracts, so every presenter reports its results by
 * calling methods on this activity. mPresenter is the HyChatPresenter from initPresenter, held by
 * the base class. It is already in use inside initIntentBundle, which runs before any view setup.
 */
@RouterPage(key = "chatDetail")
public class HyChatActivity extends MvpBaseActivity<HyChatPresenter> implements View.OnClickListener,
        HyChatContract.IView, BlackListContract.IView, CaptchaContract.IView,
        TraceCardContract.IView, AutoMessageContract.IView,
        VisitorFootprintCardContract.IView,PhoneAssistantStateContract.IView,
        TraceHotShopCardContract.IView, BusinessOpportunityContract.IView , UserDemandInfoContract.IView{

    @BindView(R.id.back_btn)
    ImageView ivBack;

    @BindView(R.id.talk_detail_txt)
    ImageView tvRight;

    @BindView(R.id.title_text)
    TextView tvTitle;

    @BindView(R.id.tv_business_tag)
    TextView tvBusinessTag;

    /**
     * Holds the emotion and function panel that sits below the input bar. Touch, scroll, back key
     * and the KPSwitch helpers all show or hide it.
     */
    @BindView(R.id.panel_root)
    KPSwitchPanelLinearLayout mPanelRoot;

    @BindView(R.id.chat_list)
    EasyRecyclerView chatList;

    @BindView(R.id.emotion_voice)
    ImageView emotionVoice;

    @BindView(R.id.edit_text)
    EditText editText;

    @BindView(R.id.voice_text)
    TextView voiceText;

    @BindView(R.id.emotion_button)
    ImageView emotionButton;

    @BindView(R.id.emotion_add)
    ImageView emotionAdd;

    @BindView(R.id.emotion_send)
    StateButton emotionSend;

    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    @BindView(R.id.emotion_layout)
    RelativeLayout emotionLayout;

    /**
     * Shows the unread-count bar set up in onGetFirstUnreadPageAsyncResult. Any scroll of the chat
     * list hides it.
     */
    @BindView(R.id.tv_reminder_bar)
    TextView tvReminderBar;

    @BindView(R.id.tv_user_desc)
    TextView tvTitleUserDesc;

    @BindView(R.id.iv_chat_user_info_handler)
    ImageView ivInfoHandler;

    /**
     * Holds the demand header whose height is animated by ivInfoHandler through
     * updateUserContentContainer.
     */
    @BindView(R.id.cl_user_content_container)
    ConstraintLayout clChatUserContentContainer;

    @BindView(R.id.ll_chat_user_request_info_container)
    LinearLayout llChatUserRequestInfoContainer;

    @BindView(R.id.rv_chat_short_cut_container)
    RecyclerView rvChatShortCutList;


    @BindView(R.id.cl_chat_user_info_container)
    View clChatUserInfoContainer;

    @BindView(R.id.iv_chat_user_detail)
    ImageView ivChatUserDetail;

    @BindView(R.id.ll_chat_user_short_cut_container)
    LinearLayout llChatUserInfoShortCutContainer;


    /**
     * Stays hidden until onAiTools receives a non-empty list, and is hidden again by the
     * quickReplyexit button.
     */
    @BindView(R.id.quick_reply_container) //快速回复容器
            MaxHeightFrameLayout quickReplyContainer;

    @BindView(R.id.quick_reply_list) //答疑卡片
            RecyclerView quickReplyList;

    @BindView(R.id.kf_reply_exit)
    ImageView quickReplyexit;

    /**
     * Receiver of every outgoing message. getReceiverInfo builds it once from ChatVMUtils and then
     * reuses it.
     */
    private MessageWrapper.MessageUserInfoWrapper mReceiverInfo;

    /**
     * Wires the edit text, the emotion/add/voice/send buttons and the panel together. initListener
     * uses it to hide the emotion layout and the soft input.
     */
    private EmotionInputDetector mDetector;
    private ChatAdapter chatAdapter;
    /**
     * Mirrors the real messages shown, oldest first. History pages are inserted at the front and
     * new messages appended at the end. Custom cards and the messages added through
     * receivedMessage go only to the adapter, so loadHistory, which reads index 0 here, never
     * pages from a card.
     */
    private List<MessageInfo> messageInfos;
    /**
     * Marks the "new messages" divider. It is built when the reminder bar is clicked and inserted
     * once the right position is loaded.
     */
    private MessageInfo reminderMessage;
    private TraceCardContract.IPresenter mTraceCardPresenter;
    private AutoMessageContract.IPresenter mAutoMessagePresenter;
    private CaptchaContract.IPresenter mCaptchaContract;
    private VisitorFootprintCardContract.IPresenter mVisitorFootprintCardPresenter;
    private PhoneAssistantStateContract.IPresenter mPhoneStateCardContract;
    private TraceHotShopCardContract.IPresenter mTraceHotShopPresenter;
    private VisitorFootprintCardResponse mVisitorFootprintCardResponse;
    private BusinessOpportunityContract.IPresenter mBusinessOpportunityPresenter;
    private UserDemandInfoContract.IPresenter mUserDemandInfoPresenter;


    private int talkType;
    /**
     * -1 means "first history page". The intent's "focusId" seeds it, but loadHistory overwrites
     * it before every request. freshHistoryMessage and onGetTalkByIdAsyncSuccess test it for -1 to
     * tell the first load from paging.
     */
    private long focusMessageLocalId;
    private boolean isBlackList;
    /**
     * Records the last visible adapter position just before a history request, so
     * freshHistoryMessage can keep the view in place after older items are prepended.
     */
    private int lastVisibleItemPosition;
    /**
     * These two values are set only in the paging branch of the reminder click.
     * reminderMsgPosition counts the unread messages measured back from the end of the list.
     * requireScrollPageCount is how many history pages must arrive before the divider can be
     * placed.
     */
    private int reminderMsgPosition;
    private int requireScrollPageCount;
    private ChatFunctionFragment chatFunctionFragment;
    private String cUserId;
    private String iconColor;
    private long relationId;
    /**
     * Set by the intent's "isCard". Only card sessions request the visitor, footprint and hot-shop
     * cards, or count the send points.
     */
    private boolean isCard;
    private String pidValue;
    /**
     * Tags the next quick-list card in onGetQuickListSuccess: "quicktype" for the root list and
     * "quickquestion" for a child list.
     */
    private String quickType;

    /**
     * The first page holds more than this many messages before the list stacks from the end. The
     * same value is the unread count at which the first unread page is fetched.
     */
    private final int onePageCount = 12;
    /**
     * Page size for each history request. It also decides whether the unread reminder can be
     * placed at once or needs paging, for example 45 unread gives 45 / 20 = 2 pages.
     */
    private final int msgCountPerRequest = 20;
    /**
     * Card parameters from the intent. Its map supplies "autoSend" and "cardType", and it is
     * stored as the card entry of the preview and guide cards.
     */
    private SerializableMap chatParam;
    private int source;
    /**
     * These empty defaults are replaced in initIntentBundle by getStringExtra, which may yield
     * null, so every use goes through TextUtils.isEmpty or a constant-first equals.
     */
    private String comeFrom = "";
    private String referJson;
    private String otherUserID = "";
    private String cateid = "";
    private String rootcateid = "";

    private BlackListContract.IPresenter mBlackListPresenter;

    /**
     * true while the demand header is fully shown. Each ivInfoHandler click toggles it after
     * starting the height animation.
     */
    private boolean isExpend = true;

    /**
     * Pixel height of the header taken just before collapsing, and used again as the target when
     * expanding.
     */
    private int measuredHeight = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views have to be bound before initIntentBundle and the init methods run, because those
        // touch the bound fields.
        ButterKnife.bind(this);
        // Registration happens before the intent checks, so an activity that finishes right away
        // stays registered until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initIntentBundle();
        // initIntentBundle may have called finish(). Skipping the rest keeps an invalid
        // conversation from building views or firing requests.
        if (isFinishing()) {
            return;
        }
        initView();
        initData();
        initListener();
    }

    /**
     * Reads the intent extras and validates the conversation. finish() only schedules the close,
     * so this method and onCreate return right after calling it.
     */
    private void initIntentBundle() {
        talkType = getIntent().getIntExtra("talkType", 0);
        otherUserID = getIntent().getStringExtra("userId");
        source = getIntent().getIntExtra("userSource", -1);
        focusMessageLocalId = getIntent().getLongExtra("focusId", -1);
        // The getExtras() null check guards the cast. referBean stays null when the extra is
        // absent, and initData then skips the visitor card.
        if(getIntent().hasExtra("referBean") && getIntent().getExtras() != null) {
            referBean = ((ReferBeanEntity) getIntent().getExtras().get("referBean"));
        }
        iconColor = getIntent().getStringExtra("iconColor");
        cUserId = getIntent().getStringExtra("cUserId");
        isCard = getIntent().getBooleanExtra("isCard",false);
        relationId = getIntent().getLongExtra("relationId", 0);
        chatParam = (SerializableMap) getIntent().getSerializableExtra("chatParam");
        comeFrom = getIntent().getStringExtra("comefrom");
        referJson = getIntent().getStringExtra("referJson");
        cateid = getIntent().getStringExtra("cateid");
        rootcateid = getIntent().getStringExtra("rootcateid");
        // When chatParam is present, "userSource" was sent as a String, so it is parsed and
        // replaces the int read above; for example the extra "8" gives source 8.
        if (chatParam != null) {
            source = Integer.parseInt(getIntent().getStringExtra("userSource"));
        }

        Log.d("lc", "source:" + source + ",talkType:" + talkType + ",otherUserID:" +
                otherUserID + ",focusMessageLocalId:" + focusMessageLocalId);
        // All three identifying extras are required. A talkType of 0 or a source of -1 means the
        // extra was missing, given the defaults used above.
        if (talkType == 0 || TextUtils.isEmpty(otherUserID) || source == -1) {
            finish();
            return;
        }

        // Needs at least one WChatClient, and refuses a conversation whose target is the logged-in
        // user on client 0.
        if (WChatClient.getClients() == null || WChatClient.getClients().size() <= 0 ||
                WChatClient.at(0) == null ||
                WChatClient.at(0).isSelf(otherUserID, source)) {
            finish();
            return;
        }

        // Marks the talk active; onDestroy marks it inactive again, but only once the adapter
        // exists.
        mPresenter.activeTalk(otherUserID, source);
        // From here on most methods read the target from ChatVMUtils rather than from otherUserID,
        // and the other screens that use ChatVMUtils see the same target.
        ChatVMUtils.INSTANCE.setSendToUserIdAndSource(otherUserID, source);
        ChatVMUtils.INSTANCE.setTalkType(talkType);
        Map<String,String> map = new HashMap<>();
        map.put("customer_id",otherUserID);
        // Records point 10659 with the other user's id as "customer_id".
        WMDAUtils.saasPoints(10659, this, map);

    }

    @Override
    public void initView() {
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        // Page 0 of the panel pager is the emotion grid and page 1 is the function panel. A
        // reference to the function fragment is kept.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ChatEmotionFragment());
        fragments.add(chatFunctionFragment = new ChatFunctionFragment());
        CommonFragmentPagerAdapter adapter2 = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter2);
        viewpager.setCurrentItem(0);

        // Must run after ButterKnife.bind, since every view passed to the builder is a bound
        // field.
        mDetector = EmotionInputDetector
                .with(this)
                .setPanelRootView(mPanelRoot)
                .setEmotionView(emotionLayout)
                .setViewPager(viewpager)
                .bindToContent(chatList)
                .bindToEditText(editText)
                .bindToEmotionButton(emotionButton)
                .bindToAddButton(emotionAdd)
                .bindToSendButton(emotionSend)
                .bindToVoiceButton(emotionVoice)
                .bindToVoiceText(voiceText)
                .build();
        //将表情点击关联到输入框
        GlobalOnItemClickManagerUtils.getInstance(this).attachToEditText(editText);

        //设置聊天记录
        chatAdapter = new ChatAdapter(this);
        // The layout manager is stored in a field because loadHistory reads its last visible
        // position, and freshHistoryMessage switches it to stack from the end.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);

        // Each time the keyboard opens over a non-empty list, the list scrolls to its last item so
        // the newest message stays visible.
        KeyboardUtil.attach(this, mPanelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                if (isShowing && chatList != null && chatAdapter != null && chatAdapter.getCount() > 0)
                    chatList.getRecyclerView().smoothScrollToPosition(chatAdapter.getCount() - 1);
            }
        });

        // Handles switching between panel and keyboard. Opening the panel drops focus from the
        // edit text. Going back to the keyboard hides a visible panel first, then focuses the edit
        // text.
        KPSwitchConflictUtil.attach(mPanelRoot, emotionButton, emotionAdd, viewpager, editText, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(View v, boolean switchToPanel) {
                if (switchToPanel) {
                    if (editText != null) {
                        editText.clearFocus();
                    }
                } else {
                    if (editText != null) {
                        if (mPanelRoot.getVisibility() == View.VISIBLE) {
                            mPanelRoot.setVisibility(View.GONE);
                        }
                        editText.requestFocus();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

        // Must be created before loadHistory below, which reads its size to choose the first-page
        // anchor of -1.
        messageInfos = new ArrayList<>();
        // The answer arrives in onGetTalkByIdAsyncSuccess or onGetTalkByIdAsyncFailed. That sets
        // the title, draft and unread count, and may start the first-unread-page request.
        mPresenter.getTalkByIdAsync(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());

        mUserDemandInfoPresenter = new UserDemandInfoPresenter(this);
        mUserDemandInfoPresenter.getUserDemandInfo(otherUserID);

        mBlackListPresenter = new BlackListPresenter(this);
        // The result lands in isBlackedResult and decides which blacklist action the more-popup
        // offers.
        mBlackListPresenter.isBlacked(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());

        // Created up front but only used once a send result reports code 40021.
        mCaptchaContract = new CaptchaPresenter(this);

        mAutoMessagePresenter = new AutoMessagePresenter(this);
        // For source 8 the root quick list is requested at once with pid "-1". The card that comes
        // back is tagged "quicktype".
        if (source == 8) {
            pidValue = "-1";
            quickType = "quicktype";
            mAutoMessagePresenter.getQuickList(pidValue);
        }

        mTraceCardPresenter = new TrackCardPresenter(this);
        // The visitor card needs a card session, a non-empty cUserId and a referBean, because
        // onGetVisitorCardSuccess reads the city and category from referBean.
        if(isCard && !TextUtils.isEmpty(cUserId) && referBean != null)
            mTraceCardPresenter.getVisitorCard(cUserId,referBean.getCityid(),referBean.getCateid());

        mVisitorFootprintCardPresenter = new VisitorFootprintCardPresenter(this);
        // The footprint card and the hot-shop card below both need a card session and a positive
        // relationId.
        if(isCard && relationId > 0){
            mVisitorFootprintCardPresenter.getVisitorFootprintCard(relationId);
            WMDAUtils.points(20,getApplicationContext());
        }

        // With "autoSend" set to "1", the universal card named by "cardType" is sent straight away
        // instead of waiting for SendUniversalCardEvent.
        if(isCard && chatParam != null && "1".equals(chatParam.getMap().get("autoSend"))){
            sendUniversalCardByType(chatParam.getMap().get("cardType"));
        }

        mTraceHotShopPresenter = new TraceHotShopCardPresenter(this);
        if(isCard && relationId > 0){
            mTraceHotShopPresenter.getTraceHotShop(relationId);
        }

        mBusinessOpportunityPresenter = new BusinessOpportunityPresenter(this);
        // The business opportunity card is requested unless the screen was opened from "jsbridge".
        if(TextUtils.isEmpty(comeFrom) || !"jsbridge".equals(comeFrom)){
             mBusinessOpportunityPresenter.getBusinessOpportunity(otherUserID);
        }

        clearNotice();
        // First page: messageInfos is still empty here, so the request uses anchor -1 and count
        // 20.
        loadHistory();
        // The preview card is appended 500 ms later, once the list has been laid out. It goes in
        // only when the chatParam map holds a non-empty "cardType", and sendUniversalCard removes
        // it again.
        if(isCard && chatParam != null && chatParam.getMap() != null && chatParam.getMap().containsKey("cardType")&&!TextUtils.isEmpty((CharSequence)chatParam.getMap().get("cardType"))) {
            chatList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    insertPreView();
                }
            }, 500);
        }

        // When the guide flag is on, point 181 is recorded and the guide card (type 40) is
        // appended after the same 500 ms delay.
        if(UserUtils.getIsShowWechatGuide(this)){
            WMDAUtils.points(181,this);
            chatList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    insertWeChatAttention();
                }
            }, 500);
        }
        // Created last, after the history request is already on its way, which is why
        // freshHistoryMessage and freshHistoryMessageError null-check it before asking for the
        // phone assistant state.
        mPhoneStateCardContract = new PhoneStateCardPresenter(this);
    }

    private void sendUniversalCardByType(String cardType){
        // Nothing is sent for an empty type or a missing presenter. The types "1", "2" and "3"
        // pick one of three presenter send methods, and any other value only shows a toast.
        if(TextUtils.isEmpty(cardType) || mPresenter == null) return;
        switch (cardType){
            case "1":
                mPresenter.sendUniversalCard1Msg(chatParam, "", talkType, getLastRefer(), getReceiverInfo(), null);
                break;
            case "2":
                mPresenter.sendUniversalCard2Msg(chatParam, "", talkType, getLastRefer(), getReceiverInfo(), null);
                break;
            case "3":
                mPresenter.sendUniversalCard3Msg(chatParam, "", talkType, getLastRefer(), getReceiverInfo(), null);
                break;
            default:
                ToastUtil.showToast("不支持的发送格式");
                break;
        }
    }

    @Override
    public void initListener() {
        //点击空白区域隐藏键盘和面板
        chatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (ChatUtils.isClick(event.getX(), event.getY())) {
                            mPanelRoot.setVisibility(View.GONE);
                            mDetector.hideEmotionLayout(false);
                            mDetector.hideSoftInput();
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        ChatUtils.lastX = event.getX();
                        ChatUtils.lastY = event.getY();
                        break;
                    default:
                        break;
                }

                return false;
            }
        });

        // Both idle and dragging clear pending callbacks on the adapter's handler. Idle then
        // refreshes all rows, while dragging closes the panel, the emotion layout and the
        // keyboard.
        chatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:    //静止
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.notifyDataSetChanged();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:   //拖动
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        mPanelRoot.setVisibility(View.GONE);
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll movement hides the unread reminder bar.
                if (tvReminderBar.getVisibility() == View.VISIBLE) {
                    tvReminderBar.setVisibility(View.GONE);
                }
                // canScrollVertically(-1) is false only when the list is at its top. Reaching the
                // top loads the next older page, and the scroll-to-reminder paging in
                // freshHistoryMessage relies on this.
                if (!recyclerView.canScrollVertically(-1)) {
                    loadHistory();
                }

            }
        });

        quickReplyexit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if(quickReplyContainer!=null){
                    quickReplyContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加载更多聊天记录
     */
    private void loadHistory() {
        // The anchor is the local id of the oldest real message, or -1 when none is loaded. For
        // example, if the first entry has local id 120, the request asks for 20 messages with 120
        // as focus.
        focusMessageLocalId = messageInfos.size() == 0 ? -1 : messageInfos.get(0).getmLocalId();
        mPresenter.getHistoryAsync(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource(), focusMessageLocalId, msgCountPerRequest);
        // Captured here so freshHistoryMessage can shift the view down by the number of prepended
        // messages.
        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition() ;
    }


    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }




    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back released while the panel is visible only closes the panel and the keyboard.
        // Returning true consumes the event, so the activity is not closed.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                mPanelRoot.getVisibility() == View.VISIBLE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The talking flag is on only while this screen is in the foreground: off on pause, on
        // again on resume.
        ChatVMUtils.INSTANCE.setTalking(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatVMUtils.INSTANCE.setTalking(true);
    }

    @Override
    protected void onDestroy() {
        // A screen opened from "jsbridge" posts CallBackJS as it closes.
        if(!TextUtils.isEmpty(comeFrom) && "jsbridge".equals(comeFrom)){
            EventBus.getDefault().post(new CallBackJS());
        }
        SoundPlayer.getInstance().stopPlayAndAnimation();
        // The adapter is non-null only if initView ran, so a screen that finished inside
        // initIntentBundle skips the deactivate, ack and draft save.
        if (chatAdapter != null) {
            mPresenter.deactiveTalk(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
            mPresenter.ackTalkShow(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
            saveDraft();
        }
        super.onDestroy();
        // Unregistering comes after super.onDestroy. The target in ChatVMUtils is reset last,
        // after the presenter calls above have used it.
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().unregister(this);
        ChatVMUtils.INSTANCE.resetSendToUserIdAndSource();
    }

    @Override
    protected HyChatPresenter initPresenter() {
        return new HyChatPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hy_chat;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.talk_detail_txt:
                showMorePopupWindow(tvRight);
                break;
        }
    }

    private void showMorePopupWindow(View anchor) {
        // An empty URL is passed when the other user's info has not arrived yet from
        // onGetTalkByIdAsyncSuccess or onGetUserInfoSuccess.
        String jumpUrl;
        if (ChatVMUtils.INSTANCE.getOtherUserInfo() == null) {
            jumpUrl = "";
        } else {
            jumpUrl = ChatVMUtils.INSTANCE.getOtherUserInfo().getBusinessJumpUrl();
        }
        final String businessJumpUrl = jumpUrl;
        // isBlackList decides which blacklist action the popup shows. Each callback acts on the
        // ChatVMUtils target.
        ChatUtils.showMorePopupWindow(anchor, isBlackList, businessJumpUrl, new ChatUtils.PopupWindowClickListener() {
            @Override
            public void onDeleteBlackList() {
                mBlackListPresenter.deleteBlackList(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
            }

            @Override
            public void onAddBlackList() {
                mBlackListPresenter.addBlackList(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
            }

            @Override
            public void onClickBusinessDetail() {
                Intent intent = CommonHybridActicity.newIntent(HyChatActivity.this, "", businessJumpUrl, "true", "false");
                startActivity(intent);
            }

            @Override
            public void onClickUpdateRemark() {
                Intent intent = new Intent(HyChatActivity.this, ChatRemarkActivity.class);
                intent.putExtra("userId", ChatVMUtils.INSTANCE.getSendToUserId());
                intent.putExtra("userSource", ChatVMUtils.INSTANCE.getSendToSource());
                if (ChatVMUtils.INSTANCE.getOtherUserInfo() != null) {
                    intent.putExtra("remark", ChatVMUtils.INSTANCE.getOtherUserInfo().getRemark());
                }
                startActivity(intent);
            }

            @Override
            public void onAddReport() {
                mBlackListPresenter.addReport(ChatVMUtils.INSTANCE.getSendToUserId());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemark(RemarkEvent event) {
        // Only a remark for this conversation's user and source, and not an official talk,
        // triggers a user-info reload. onGetUserInfoSuccess then refreshes the title.
        if (ChatVMUtils.INSTANCE.getSendToUserId().equals(event.getUserId()) &&
                ChatVMUtils.INSTANCE.getSendToSource() == event.getUserSource() &&
                Gmacs.TalkType.TALKTYPE_OFFICIAL.getValue() != talkType) {
            mPresenter.getUserInfo(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAiTools(KfEvent event) {
        // event.mData is parsed as a JSON array. A null or empty result leaves the quick-reply
        // container as it was.
        List<AiToolsBean> data = JSON.parseArray(event.mData, AiToolsBean.class);
        if (data == null || data.size() <= 0) {
            return;
        }
        quickReplyContainer.setVisibility(View.VISIBLE);
        // Each event installs a new layout manager and adapter, replacing the list shown before.
        quickReplyList.setLayoutManager(new LinearLayoutManager(this));
        QuickReplyAdapter quickReplyAdapter = new QuickReplyAdapter(data);
        quickReplyAdapter.setItemListener(new QuickReplyAdapter.QuickReplyListener() {
            @Override
            public void onSend(String sendStr, String msgId) {
                // Sending goes back through EventBus, so it reaches onSendTextMessage here like
                // any typed message.
                EventBus.getDefault().post(new SendTextMessageEvent(sendStr));
            }

            @Override
            public void onCopy(String copyStr, String msgId) {
                ToastUtil.showToast("复制到发送框");
                // Copied text is appended to whatever is already typed instead of replacing it.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setText(editText.getText().toString() + copyStr);
                } else {
                    editText.setText(copyStr);
                }
            }
        });
        quickReplyList.setAdapter(quickReplyAdapter);
        // The divider is added only on the first event, since adding again each time would stack
        // the decorations.
        if (quickReplyList.getItemDecorationCount() == 0) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, R.drawable.gmac_kf_quick_reply_divider, false);
            quickReplyList.addItemDecoration(dividerItemDecoration);
        }
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedMessage(final MessageInfo messageInfo) {
        if (chatAdapter != null && chatList != null) {
            // The item is appended, on an empty list too. The new item carries the last item's
            // time as its preMessageTime.
            if(chatAdapter.getCount() > 0){
                MessageInfo preInfo = chatAdapter.getItem(chatAdapter.getCount()-1);
                if(preInfo != null){
                    messageInfo.setPreMessageTime(preInfo.getTime());
                }
            }
            chatAdapter.add(messageInfo);
            // Scrolls before notifying, to the index of the item just added.
            chatList.getRecyclerView().smoothScrollToPosition(chatAdapter.getCount() - 1);
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedNewMessage(final MessageWrapper message) {
        // Accepts a message if it belongs to the current talk, or if its other-party user id
        // equals the target's. The else branch below takes source-8 messages from other talks.
        if(!isFinishing() && (ChatVMUtils.INSTANCE.isCurrentTalking(message.getmMessage())
                || message.getmMessage().getTalkOtherUserInfo().mUserId.equals(ChatVMUtils.INSTANCE.getSendToUserId()))){
            Log.e("lc","onReceivedNewMessage:"+message.toString());
            // Kept in runOnUiThread even though the subscriber already runs on the main thread, so
            // the body is always queued on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPresenter.ackTalkShow(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
                    // A modify message first removes the entry it replaces. updateList then merges
                    // duplicates by message id.
                    removeRevokeMessage(message);
                    MessageInfo info = new MessageInfo();
                    info.parseFromMessage(message);
                    // The time of the last real message becomes the new entry's preMessageTime.
                    // With no earlier message the field stays unset.
                    if(messageInfos.size() > 0){
                        info.setPreMessageTime(messageInfos.get(messageInfos.size()-1).getTime());
                    }
                    messageInfos.add(info);
                    chatAdapter.add(info);
                    // Must run after the add above. The new entry is then itself found by id, and
                    // an older copy with the same id gets replaced by it.
                    updateList(info);
                    chatAdapter.notifyDataSetChanged();
                    if(chatAdapter.getCount() > 0)
                        chatList.getRecyclerView().smoothScrollToPosition(chatAdapter.getCount() - 1);
                    // Source-8 conversations also write every received message to the local
                    // IMMessage table.
                    if(source == 8) {
                        IMMessageDaoOperate.insertOrReplace(HyCustomMessageUtil.originalToEntity(message.getmMessage()));
                    }
                }
            });
        }else if(!isFinishing() && !ChatVMUtils.INSTANCE.isCurrentTalking(message.getmMessage())
                && source == 8){
            EventBus.getDefault().post(new ChangeCustomEvent());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WChatClient.at(0).getRecentTalkManager(ChatVMUtils.INSTANCE.getShopParams()).deactiveTalk(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
                    WChatClient.at(0).getRecentTalkManager(ChatVMUtils.INSTANCE.getShopParams()).activeTalk(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
                    WChatClient.at(0).getRecentTalkManager(ChatVMUtils.INSTANCE.getShopParams()).ackTalkShow(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
                    MessageInfo info = new MessageInfo();
                    info.parseFromMessage(message);
                    if(messageInfos.size() > 0){
                        info.setPreMessageTime(messageInfos.get(messageInfos.size()-1).getTime());
                    }
                    messageInfos.add(info);
                    chatAdapter.add(info);
                    chatAdapter.notifyDataSetChanged();
                    if(chatAdapter.getCount() > 0)
                        chatList.getRecyclerView().smoothScrollToPosition(chatAdapter.getCount() - 1);
                    IMMessageDaoOperate.insertOrReplace(HyCustomMessageUtil.originalToEntity(message.getmMessage()));
                }
            });
        }

    }

    private void removeRevokeMessage(MessageWrapper message) {
        // Only IMModifyMsg content takes effect here. In each list, the newest entry carrying the
        // same mMsgId is removed, searching from the end and stopping at the first match.
        if(message.getMsgContent() instanceof IMModifyMsg){
            List<MessageInfo> messageInfoList = chatAdapter.getAllData();
            for (int i = messageInfoList.size()-1; i >=0 ; i--) {
                MessageInfo messageInfo = messageInfoList.get(i);
                if (messageInfo.getImMessageWrapper() != null && messageInfo.getImMessageWrapper().getMessage() != null
                        && messageInfo.getImMessageWrapper().getMessage().mMsgId == message.getmMessage().mMsgId) {
                    chatAdapter.remove(messageInfo);
                    break;
                }
            }

            for (int i = messageInfos.size()-1; i >=0 ; i--) {
                MessageInfo messageInfo = messageInfos.get(i);
                if (messageInfo.getImMessageWrapper() != null && messageInfo.getImMessageWrapper().getMessage() != null
                        && messageInfo.getImMessageWrapper().getMessage().mMsgId == message.getmMessage().mMsgId) {
                    messageInfos.remove(messageInfo);
                    break;
                }
            }
        }
    }


    /**
     * Merges entries that share the new message's mMsgId. The first match in the adapter data is
     * replaced in place by newInfo, and later matches are removed, so the message keeps its
     * earliest position. For example, an old copy at index 2 and newInfo appended at index 9 leave
     * newInfo at 2. The scan stops at the first entry that has no wrapper or message.
     */
    private void updateList(MessageInfo newInfo) {
        if (messageInfos == null || chatAdapter == null || newInfo == null
                || newInfo.getImMessageWrapper() == null || newInfo.getImMessageWrapper().getMessage() == null)
            return;

        int isSame = -1;
        List<MessageInfo> messageInfoList = chatAdapter.getAllData();
        for (int i = 0; i < messageInfoList.size(); i++) {
            MessageInfo messageInfo = messageInfoList.get(i);
            if (messageInfo == null || messageInfo.getImMessageWrapper() == null
                    || messageInfo.getImMessageWrapper().getMessage() == null)
                break;

            Log.e("wgh111",
                    "message : " + messageInfo.getImMessageWrapper().getMessage().getMsgContent().getPlainText() +
                            "       msgId :" + messageInfo.getImMessageWrapper().getMessage().mMsgId);
            if (messageInfo.getImMessageWrapper().getMessage().mMsgId == newInfo.getImMessageWrapper().getMessage().mMsgId) {

                if (isSame == -1) {
                    messageInfoList.add(i, newInfo);
                    messageInfoList.remove(i + 1);
                    isSame = i;
                } else {
                    messageInfoList.remove(i);
                }

            }
        }

        Log.e("wgh222",
                "message : " + newInfo.getImMessageWrapper().getMessage().getMsgContent().getPlainText() +
                        "       msgId :" + newInfo.getImMessageWrapper().getMessage().mMsgId);

        // Only when a match was found are both the adapter and messageInfos rebuilt from the
        // merged list, so the two stay equal.
        if (isSame != -1) {
            chatAdapter.clear();
            chatAdapter.addAll(messageInfoList);

            messageInfos.clear();
            messageInfos.addAll(messageInfoList);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendTextMessage(final SendTextMessageEvent message) {
        Log.e("lc","onSendTextMessage start:"+message.toString());
        // Card sessions with a relation record point 21 for each text sent.
        if( isCard && relationId > 0){
            WMDAUtils.points(21,getApplicationContext());
        }

        // Every send passes an empty string, the talk type, the refer from getLastRefer, the
        // cached receiver and null. The presenter's progress comes back as AfterSaveMessageEvent
        // and then SendMessageResultEvent.
        mPresenter.sendTextMsg(message.getMessageContent(), "", talkType, getLastRefer(), getReceiverInfo(), null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendImageMessage(SendImageMessageEvent message) {
        Log.e("lc","onSendImageMessage start:"+message.toString());
        mPresenter.sendImageMsg(message.getFilePath(), message.isSendRawImage(), "", talkType, getLastRefer(), getReceiverInfo(), null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendAudioMessage(SendAudioMessageEvent message) {
        Log.e("lc","onSendAudioMessage start:"+message.toString());
        mPresenter.sendAudioMsg(message.getFilePath(), message.getDuration(), "", talkType, getLastRefer(), getReceiverInfo(), null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendLocationMessage(SendLocationMessageEvent message) {
        Log.e("lc","onSendLocationMessage start:"+message.toString());
        mPresenter.sendLocationMsg(message.getLongitude(), message.getLatitude(), message.getAddress(), "", talkType, getLastRefer(), getReceiverInfo(), null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResendMessage(ResendMessageEvent message) {
        Log.e("lc","onResendMessage start:"+message.toString());
        mPresenter.reSendMsg(message.getMessageWrapper());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAfterSaveMessage(final AfterSaveMessageEvent event) {
        Log.e("lc", "onAfterSaveMessage :");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The locally saved message is appended with its current send status.
                // onSendMessageResult later finds it by local id and replaces it.
                MessageInfo info = new MessageInfo();
                info.parseFromMessage(event.getMessage());
                info.setSendState(event.getMessage().getSendStatus());
                if(messageInfos.size() > 0){
                    info.setPreMessageTime(messageInfos.get(messageInfos.size()-1).getTime());
                }
                messageInfos.add(info);
                chatAdapter.add(info);
                if(chatAdapter.getCount() > 0)
                    chatList.getRecyclerView().smoothScrollToPosition(chatAdapter.getCount() - 1);
                chatAdapter.notifyDataSetChanged();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMessageResult(final SendMessageResultEvent event) {
        Log.e("lc", "onSendMessageResult :");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MessageWrapper message = event.getMessage();
                int errorCode = event.getErrorCode();
                String errorMessage = event.getErrorMessage();
                // The message is kept so that onValidateCaptchaResult can resend it after a
                // captcha passes.
                tempMessage = message;
                switch (errorCode){
                    case 40021://需要验证码
                        mCaptchaContract.getCaptcha();
                        event.getMessage().setMsgSendStatus(1);
                        break;
                    case 42001:
                        // For 42001 a local tip message holding the server's error text is
                        // inserted into this talk. It is shown through onInsertLocalMessageResult
                        // and then receivedMessage.
                        mPresenter.insertLocalMessage(talkType, new MessageWrapper.MessageUserInfoWrapper(message.getmSenderInfo())
                                ,new MessageWrapper.MessageUserInfoWrapper(message.getmReceiverInfo()), message.getRefer(),errorMessage, true, true, true);
                        break;
                    case 41103:
                        if(!TextUtils.isEmpty(errorMessage))
                            ToastUtilWrapper.showToast(errorMessage);
                        break;
                    case 44007: //您已被踢出群，无法收发消息
                        ToastUtilWrapper.showToast("您已被踢出群，无法收发消息");
                        break;
                }
                // mCustomServiceDataEntity is set by QuickListQuestionEvent and is cleared once
                // its card is appended, so only the next send result shows this card.
                if(mCustomServiceDataEntity != null){//答疑卡片
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.setCustomCardEntry(mCustomServiceDataEntity);
                    messageInfo.setMsgType(22);
                    messageInfo.paramsMap.put("type","quick_answer");
                    chatAdapter.add(messageInfo);
                    chatList.scrollToPosition(chatAdapter.getCount() - 1);
                    mCustomServiceDataEntity = null;
                }
                long localId = event.getMessage().getmLocalId();

                MessageInfo item = null;
                int index = -1;
                // The search runs from the newest item, since the pending message is usually near
                // the end.
                for (int i = chatAdapter.getCount() - 1; i >= 0; i--) {
                    item = chatAdapter.getItem(i);
                    if (item.getmLocalId() == localId) {
                        index = i;
                        break;
                    }
                }
                try {
                    // The pending entry is replaced by a fresh one carrying the final status, the
                    // server update time and the old preMessageTime. It is added at the end, not
                    // at its old index, unless ListUtils.contain already finds it; for example,
                    // the entry at index 30 of 31 is removed and added back at 30.
                    if (index >= 0 && item.getmLocalId() == localId) {
                        chatAdapter.remove(index);
                        MessageWrapper wrapper = event.getMessage();
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.parseFromMessage(wrapper);
                        messageInfo.setSendState(event.getMessage().getSendStatus());
                        messageInfo.setTime(event.getMessage().getmMsgUpdateTime());
                        messageInfo.setPreMessageTime(item.getPreMessageTime());
                        if(!ListUtils.contain(messageInfo,chatAdapter.getAllData()))
                            chatAdapter.add(messageInfo);
                        chatList.scrollToPosition(chatAdapter.getCount() - 1);
                    }
                } catch (Exception e) {

                }

            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMessageEvent(final DeleteMessageEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long localId = event.getMessage().getmLocalId();
                // Only messages with a positive local id are deleted. The presenter removes the
                // stored message, and every adapter entry with that id goes; the loop runs
                // backward, so removals don't shift the entries it has yet to visit. messageInfos
                // is left unchanged.
                if (localId > 0) {
                    mPresenter.deleteMsgByEvent(event);
                    MessageInfo item = null;
                    for (int i = chatAdapter.getCount() - 1; i >= 0; i--) {
                        item = chatAdapter.getItem(i);
                        if (item.getmLocalId() == localId) {
                            chatAdapter.remove(i);
                        }
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRevokeMsg(final RevokeMsgEvent revokeMsgEvent) {
        if (mPresenter == null || revokeMsgEvent == null || revokeMsgEvent.data == null)
            return;
        MessageInfo data = revokeMsgEvent.data;
        // The undo finishes asynchronously. A non-zero code shows the error text, and success
        // removes the entry on the UI thread.
        mPresenter.undoByMsgIdAsync(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource(), data.getmLocalId(), new ClientManager.CallBack() {
            @Override
            public void done(int errorCode, String errorMessage) {
                if (errorCode != 0) {
                    //failure
                    ToastUtil.showToast(errorMessage);
                } else {
                    //撤销成功，从列表中移除该消息
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (ChatAdapter.class) {
                                MessageInfo item = null;
                                int index = -1;
                                for (int i = chatAdapter.getCount() - 1; i >= 0; i--) {
                                    item = chatAdapter.getItem(i);
                                    // Entries whose content is "modify_msg" are skipped, so only
                                    // the newest original entry with that local id is removed.
                                    if (item.getmLocalId() == revokeMsgEvent.data.getmLocalId() && !"modify_msg".equals(item.getContent())) {
                                        index = i;
                                        break;
                                    }
                                }
                                if (index >= 0)
                                    chatAdapter.remove(index);
                            }
                        }
                    });
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgStatusUpdate(MsgStatusUpdateEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(chatAdapter != null)
                    chatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Set by QuickListQuestionEvent just before sending its question text. The next
     * onSendMessageResult appends its answer card and clears it.
     */
    private ExclusiveCustomerServiceDataEntity mCustomServiceDataEntity;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQuickListAnswer(QuickListMessageEvent event) {
        ExclusiveCustomerServiceDataEntity data = event.getData();
        // The child list for this question id comes back in onGetQuickListSuccess and is tagged
        // "quickquestion".
        quickType = "quickquestion";
        mAutoMessagePresenter.getQuickList(data.getQid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQuickListAnswer(QuickListQuestionEvent event) {
        mCustomServiceDataEntity = event.getData();
        mPresenter.sendTextMsg(mCustomServiceDataEntity.getQuestion(), "", talkType, getLastRefer(), getReceiverInfo(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendUniversalCard(SendUniversalCardEvent event){
        if(event != null){
            sendUniversalCardByType(event.getCardType());
            // After the card is sent, the preview card inserted by insertPreView is taken out of
            // the list.
            if(chatAdapter != null && preInfo != null){
                chatAdapter.remove(preInfo);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCustomCard(DeleteCustomCardEvent event){
        // Every adapter entry whose msgId equals the event's is removed, searching from the end.
        // An empty id removes nothing.
        if(event == null || TextUtils.isEmpty(event.msgId)) return;
        for (int i = chatAdapter.getCount()-1; i >= 0; i--) {
            MessageInfo messageInfo = chatAdapter.getItem(i);
            if(!TextUtils.isEmpty(messageInfo.getMsgId()) && event.msgId.equals(messageInfo.getMsgId())){
                chatAdapter.remove(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCustomCard(SendHotShopEvent event){
        ChatAdapter chatAdapter = HyChatActivity.this.chatAdapter;
        if(chatAdapter != null){
            chatAdapter.notifyDataSetChanged();
        }
        // The push is made only in card sessions with a relation. Its outcome updates the hot-shop
        // card in onPushHotShopResult or onPushHotShopError.
        if(event != null && mTraceHotShopPresenter != null && isCard && relationId > 0){
            mTraceHotShopPresenter.pushHotShop(relationId);
        }
    }



    private ReferBeanEntity referBean;

    /**
     * Picks the refer in three steps. First, the intent's referJson gets a "flow source" map and
     * the category ids added to its "invitation" object. Second, the first refer found among
     * adapter positions min(count, 10) - 1 down to 0 is used with the category ids added. Third,
     * getNewRefer builds a fresh one. An exception in steps one or two leaves refer empty, which
     * leads to step three.
     */
    private String getLastRefer() {
        String refer = "";
        if (!TextUtils.isEmpty(referJson)){
            try {
                Map<String, String> flowSource = new HashMap<>(4);
                flowSource.put("IMEI", DeviceUuidFactory.getInstance().getDeviceUuidString());
                flowSource.put("IMEI_extend", DeviceUuidFactory.getInstance().getDeviceUuidString());
                flowSource.put("channel_id", AppInfoUtils.getChannelId(HyApplicationContext.getApplication()));
                flowSource.put("product_id", "1");

                JSONObject jsonObject = new JSONObject(referJson);
                JSONObject invitationJson = jsonObject.optJSONObject("invitation");
                invitationJson.put("flow source",flowSource);
                if (!TextUtils.isEmpty(cateid))
                    invitationJson.put("cateid",cateid);
                if (!TextUtils.isEmpty(rootcateid))
                    invitationJson.put("rootcateid",rootcateid);
                refer = jsonObject.toString();
            } catch (Exception e) {
            }
        }else if(chatAdapter != null && chatAdapter.getCount() != 0){
            try {
                // For example, with 25 entries positions 9 down to 0 are checked, and the first
                // non-empty refer wins. An entry without a message wrapper throws inside the try
                // and ends the search.
                int count = Math.min(chatAdapter.getCount(), 10);  //采用获取前10条消息中有没有refer
                for(int position = count-1; position >= 0; position--) {
                    String currRefer = chatAdapter.getItem(position).getImMessageWrapper().getMessage().getRefer();
                    if(!TextUtils.isEmpty(currRefer)) {
                        JSONObject jsonObject = new JSONObject(currRefer);
                        JSONObject invitationJson = jsonObject.optJSONObject("invitation");
                        if (!TextUtils.isEmpty(cateid))
                            invitationJson.put("cateid", cateid);
                        if (!TextUtils.isEmpty(rootcateid))
                            invitationJson.put("rootcateid", rootcateid);
                        refer = jsonObject.toString();
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }

        // Both the intent refer and the history refer can end up empty, and this fallback ensures
        // a non-empty refer is always returned.
        if(TextUtils.isEmpty(refer)){
            refer = getNewRefer();
        }

        return refer;
    }

    /**
     * Builds {"invitation": {"scene": "listing", "role": "1", "flow source": {...}}} with
     * fastjson, adding "cateid" and "rootcateid" only when they are non-empty. The device UUID
     * fills both "IMEI" and "IMEI_extend".
     */
    private String getNewRefer() {
        Map<String, String> flowSource = new HashMap<>(4);
        flowSource.put("IMEI", DeviceUuidFactory.getInstance().getDeviceUuidString());
        flowSource.put("IMEI_extend", DeviceUuidFactory.getInstance().getDeviceUuidString());
        flowSource.put("channel_id", AppInfoUtils.getChannelId(HyApplicationContext.getApplication()));
        flowSource.put("product_id", "1");
        Map<String,Object> invitation = new HashMap<>(3);
        invitation.put("scene","listing");
        invitation.put("role","1");
        invitation.put("flow source",flowSource);
        if (!TextUtils.isEmpty(cateid))
            invitation.put("cateid",cateid);
        if (!TextUtils.isEmpty(rootcateid))
            invitation.put("rootcateid",rootcateid);
        Map<String, Object> jsonObject = new HashMap<>(1);
        jsonObject.put("invitation",invitation);
        return JSON.toJSONString(jsonObject);
    }

    protected MessageWrapper.MessageUserInfoWrapper getReceiverInfo() {
        // Built on the first call and reused afterwards, so every send gets the same receiver
        // object for this target.
        if(mReceiverInfo != null){
            return mReceiverInfo;
        }
        mReceiverInfo = new MessageWrapper.MessageUserInfoWrapper();
        mReceiverInfo.setmUserId(ChatVMUtils.INSTANCE.getSendToUserId());
        mReceiverInfo.setmUserSource(ChatVMUtils.INSTANCE.getSendToSource());
        mReceiverInfo.setmDeviceId("");
        return mReceiverInfo;
    }

    private void clearNotice() {
        // The notification id is the hashCode of the talk id string for this target. An id of 0
        // cancels nothing.
        int id = ChatVMUtils.INSTANCE.getTalkId(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource()).hashCode();
        if (id != 0) {
            if (getSystemService(Context.NOTIFICATION_SERVICE) != null) {
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(id);
            }
        }
    }


    private void saveDraft() {
        // The draft is trimmed and saved only when it differs from the draft loaded with the talk.
        // For example, loaded "hi" and typed "  hi " saves nothing. Clearing the box after a draft
        // existed saves an empty draft.
        String draft = editText.getText().toString().trim();
        if (!TextUtils.equals(ChatVMUtils.INSTANCE.getDraft(), draft)) {
            mPresenter.setDraftAsync(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource(), talkType, draft);
        }
    }

    @Override
    public void freshHistoryMessage(List<MessageInfo> msgList) {

        // The loop below puts msgList's last element at index 0, so msgList.get(0) lands directly
        // above the former first entry. Its time therefore becomes that entry's preMessageTime,
        // and row 0 is redrawn.
        if(msgList.size() > 0){
            if(messageInfos.size() > 0){
                messageInfos.get(0).setPreMessageTime(msgList.get(0).getTime());
                if(chatAdapter.getCount() > 0){
                    chatAdapter.getItem(0).setPreMessageTime(msgList.get(0).getTime());
                    chatAdapter.notifyItemChanged(0);
                }
            }
        }

        // Each list is checked on its own with ListUtils.contain, so a message already present in
        // either list is not added to that list again.
        for (MessageInfo info : msgList) {
            if (!ListUtils.contain(info,messageInfos))
                messageInfos.add(0, info);
            if(!ListUtils.contain(info,chatAdapter.getAllData()))
                chatAdapter.insert(info, 0);
        }
        // On the first page with more than 12 messages, the list stacks from the end and shows the
        // newest. On later pages the view moves by the number of prepended items; for example 20
        // loaded with item 5 last visible scrolls to 20 + 5 - 1 = 24.
        if(focusMessageLocalId == -1){
            //首次加载聊天记录
            if(msgList.size() > onePageCount){
                layoutManager.setStackFromEnd(true);
            }
            chatList.scrollToPosition(chatAdapter.getCount() - 1);
        }else{
            //非首次加载聊天记录
            chatList.scrollToPosition(msgList.size() + lastVisibleItemPosition - 1);
        }

        //会话草稿
        if (focusMessageLocalId == -1 && !TextUtils.isEmpty(ChatVMUtils.INSTANCE.getDraft())) {
            chatList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editText.setText(ChatVMUtils.INSTANCE.getDraft());
                    editText.setSelection(ChatVMUtils.INSTANCE.getDraft().length());
                    showInput();
                }
            }, 100);
        }

        // Each page loaded while seeking the reminder counts up. On the required page the divider
        // goes in at count - reminderMsgPosition; for example 60 entries and 45 unread put it at
        // 15 and scroll to 14. Otherwise the list scrolls to the top again, and onScrolled then
        // loads the next page.
        if (isScrollToReminder) {
            currentScrollPageCount++;
            if (currentScrollPageCount == requireScrollPageCount) {
                chatAdapter.insert(reminderMessage, chatAdapter.getCount() - reminderMsgPosition);
                if (chatAdapter.getCount() - reminderMsgPosition - 1 >= 0)
                    chatList.getRecyclerView().smoothScrollToPosition(chatAdapter.getCount() - reminderMsgPosition - 1);
                isScrollToReminder = false;
            } else {
                chatList.getRecyclerView().smoothScrollToPosition(0);
            }
        }
        // Whether the history loads or fails, the refer is computed once, and then the phone
        // assistant state is requested.
        if(TextUtils.isEmpty(ChatVMUtils.INSTANCE.getRefer())) {
            ChatVMUtils.INSTANCE.setRefer(getLastRefer());
            if(mPhoneStateCardContract != null)
                mPhoneStateCardContract.getPhoneAssistantState();
        }
    }

    /**
     * true between a paging-mode reminder click and the page on which the divider is inserted.
     * currentScrollPageCount counts the pages loaded in that time and is never reset.
     */
    private boolean isScrollToReminder;
    private int currentScrollPageCount;
    @Override
    public void freshHistoryMessageError(String errorMsg) {
        if(TextUtils.isEmpty(ChatVMUtils.INSTANCE.getRefer())) {
            ChatVMUtils.INSTANCE.setRefer(getLastRefer());
            if(mPhoneStateCardContract != null)
                mPhoneStateCardContract.getPhoneAssistantState();
        }
    }

    @Override
    public void onInsertLocalMessageResult(int errorCode, String errorMessage, MessageWrapper message) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.parseFromMessage(message);
        // The locally inserted message goes through receivedMessage, so it is added to the adapter
        // but not to messageInfos.
        receivedMessage(messageInfo);
    }

    @Override
    public void onGetFirstUnreadPageAsyncResult(int errorCode, String errorMessage, final List<MessageInfo> msgList) {
        // The page was requested with the unread count plus one, so reminderSize equals the unread
        // count. The bar needs at least two entries and shows "99+" above 99 unread.
        if (errorCode == 0 && msgList.size() > 1) {
            final int reminderSize = msgList.size() - 1;
            tvReminderBar.setVisibility(View.VISIBLE);
            tvReminderBar.setText(getResources().getString(R.string.wchat_new_message_count,
                    ChatVMUtils.INSTANCE.getNoReadMsgCount() > 99 ? "99+" : String.valueOf(ChatVMUtils.INSTANCE.getNoReadMsgCount())));
            tvReminderBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // The divider is built from the entry one before the last in msgList.
                    reminderMessage = ChatUtils.getReminderMessage(HyChatActivity.this, msgList.get(msgList.size() - 2));
                    // More than 20 unread cannot be reached with the first page. For example 45
                    // unread sets two pages and a back offset of 45, then scrolls to the top to
                    // start paging.
                    if (reminderSize > msgCountPerRequest) {
                        isScrollToReminder = true;
                        requireScrollPageCount = reminderSize / msgCountPerRequest;
                        reminderMsgPosition = reminderSize;
                        chatList.getRecyclerView().smoothScrollToPosition(0);
                    } else {
                        // Within the first page, the reminder goes directly above the oldest
                        // unread message, found in the list by its local id.
                        long firstUnreadLocalId = msgList.get(msgList.size() - 2).getmLocalId();
                        int position = -1;
                        for (int i = 0; i < chatAdapter.getCount(); i++) {
                            if (chatAdapter.getItem(i).getmLocalId() == firstUnreadLocalId) {
                                position = i;
                                break;
                            }
                        }
                        if (position >= 0) {
                            chatAdapter.insert(reminderMessage, position);
                            chatList.getRecyclerView().smoothScrollToPosition(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onGetUserInfoSuccess(UserInfoWrapper userInfo) {
        // A result for the target updates ChatVMUtils, the title and the business tag, and the tag
        // is hidden when empty. A result for the logged-in user on client 0 only redraws the list.
        if(!isFinishing()){
            if (ChatVMUtils.INSTANCE.getSendToUserId().equals(userInfo.getId()) &&
                    ChatVMUtils.INSTANCE.getSendToSource() == userInfo.getSource()) {
                ChatVMUtils.INSTANCE.setSendToUserIdAndSource(userInfo.getId(), userInfo.getSource());
                ChatVMUtils.INSTANCE.setOtherUserInfo(userInfo);
                tvTitle.setText(userInfo.getNameToShow());
                String businessTag = userInfo.getBusinessTag();
                tvBusinessTag.setVisibility(TextUtils.isEmpty(businessTag) ? View.GONE : View.VISIBLE);
                tvBusinessTag.setText(TextUtils.isEmpty(businessTag) ? "" : businessTag);
            } else if (TextUtils.equals(userInfo.getId(), WChatClient.at(0).getUserId()) &&
                    userInfo.getSource() == WChatClient.at(0).getSource()) {
                //更新当前用户信息时刷新列表
                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void isBlackedResult(boolean isSuccess) {
        // The result stands for the current blacklist state. After a successful add it is true,
        // and after a successful delete it is false.
        isBlackList = isSuccess;
    }

    @Override
    public void addBlackListResult(boolean isSuccess, String message) {
        isBlackList = isSuccess;
        ToastUtilWrapper.showToast(message);
    }

    @Override
    public void deleteBlackListResult(boolean isSuccess, String message) {
        isBlackList = !isSuccess;
        ToastUtilWrapper.showToast(message);
    }

    @Override
    public void onGetTalkByIdAsyncSuccess(final TalkWrapper talkWrapper) {
        // Results for a different target, or that arrive while finishing, are ignored.
        if(!isFinishing()
                && TextUtils.equals(talkWrapper.getmTalkOtherUserId(), ChatVMUtils.INSTANCE.getSendToUserId())
                && talkWrapper.getmTalkOtherUserSource() == ChatVMUtils.INSTANCE.getSendToSource()){
            // With no user info in the talk, it is fetched separately, and onGetUserInfoSuccess
            // then sets the title.
            if ((talkWrapper.getmTalkOtherUserInfo() == null) && mPresenter != null) {
                mPresenter.getUserInfo(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UserInfoWrapper wrapper = talkWrapper.getmTalkOtherUserInfo();
                        if (ChatVMUtils.INSTANCE.getSendToUserId().equals(wrapper.getId()) &&
                                ChatVMUtils.INSTANCE.getSendToSource() == wrapper.getSource()) {
                            tvTitle.setText(wrapper.getNameToShow());
                            String businessTag = wrapper.getBusinessTag();
                            tvBusinessTag.setVisibility(TextUtils.isEmpty(businessTag) ? View.GONE : View.VISIBLE);
                            tvBusinessTag.setText(TextUtils.isEmpty(businessTag) ? "" : businessTag);
                            ChatVMUtils.INSTANCE.setOtherUserInfo(wrapper);
                        } else if (TextUtils.equals(wrapper.getId(), WChatClient.at(0).getUserId()) &&
                                wrapper.getSource() == WChatClient.at(0).getSource()) {
                            //更新当前用户信息时刷新列表
                            chatAdapter.notifyDataSetChanged();
                        }

                    }
                });
            }
            // The draft and unread count are stored for freshHistoryMessage, saveDraft and the
            // reminder bar.
            ChatVMUtils.INSTANCE.setDraft(talkWrapper.getmDraftBoxMsg());
            ChatVMUtils.INSTANCE.setNoReadMsgCount(talkWrapper.getmNoReadMsgCount());
            // Only on the first load with at least 12 unread is the first unread page fetched,
            // with unread plus one entries; for example 30 unread requests 31.
            if (focusMessageLocalId == -1 && talkWrapper.getmNoReadMsgCount() >= onePageCount && mPresenter != null) {
                mPresenter.getFirstUnreadPageAsync(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource(), focusMessageLocalId, (int) talkWrapper.getmNoReadMsgCount() + 1);
            }
            if (mPresenter != null)
                mPresenter.ackTalkShow(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());

            ChatVMUtils.INSTANCE.setAvatar(talkWrapper.getOtherAvatar());
            ChatVMUtils.INSTANCE.setOtherShowedLastMsgId(talkWrapper.getOtherShowedLastMsgId());
            ChatVMUtils.INSTANCE.setCurrentTalkId(talkWrapper.getTalkId());
        }

    }

    @Override
    public void onGetTalkByIdAsyncFailed(String errorMsg) {
        // With no talk record, the user info is still requested so the title can be filled.
        if (mPresenter != null)
            mPresenter.getUserInfo(ChatVMUtils.INSTANCE.getSendToUserId(), ChatVMUtils.INSTANCE.getSendToSource());
    }

    /**
     * A single dialog is reused across captcha rounds, and it is set back to null after a
     * successful validation.
     */
    private ChatCaptchaDialog chatCaptchaDialog;
    private MessageWrapper tempMessage;
    @Override
    public void onGetCaptchaResult(int errorCode, String errorMessage, CaptchaWrapper captcha) {
        if(!isFinishing()){
            // The first captcha creates and shows the dialog, and later ones only refresh its
            // image. A null captcha shows a toast only when the network is down.
            if(captcha != null){
                if(chatCaptchaDialog == null){
                    chatCaptchaDialog = new ChatCaptchaDialog(this, captcha);
                    chatCaptchaDialog.setListener(new ChatCaptchaDialog.OnCaptchaDialogClickListener() {
                        @Override
                        public void onCaptchaClick(View v) {
                            mCaptchaContract.updateCaptcha();
                        }

                        @Override
                        public void onOKClick(String id, String input) {
                            mCaptchaContract.validateCaptcha(id, input);
                        }

                        // Cancel does nothing here, and the dialog reference is kept for the next
                        // captcha.
                        @Override
                        public void onCancelClick(View v) {

                        }
                    });
                    chatCaptchaDialog.show();
                }else{
                    chatCaptchaDialog.refreshCaptcha(captcha);
                }
            }else{
                if(!NetworkUtil.isNetworkAvailable()) ToastUtilWrapper.showToast("网络不通,刷新失败");
            }
        }
    }

    @Override
    public void onUpdateCaptchaResult(int errorCode, String errorMessage, CaptchaWrapper captcha) {
        if(chatCaptchaDialog != null && chatCaptchaDialog.isShowing()){
            chatCaptchaDialog.refreshCaptcha(captcha);
        }
    }

    @Override
    public void onValidateCaptchaResult(int errorCode, String errorMessage) {
        // On success the message saved in onSendMessageResult is resent and the dialog is dropped.
        // On failure, a showing dialog is marked invalid and a new captcha is fetched.
        if (errorCode == 0) {
            ToastUtilWrapper.showToast(R.string.valid_captcha);
            if(tempMessage != null)
                mPresenter.reSendMsg(tempMessage);
            if(chatCaptchaDialog != null){
                chatCaptchaDialog.dismiss();
                chatCaptchaDialog = null;
            }
        } else {
            if(chatCaptchaDialog != null && chatCaptchaDialog.isShowing()){
                chatCaptchaDialog.invalidCaptcha();
                mCaptchaContract.updateCaptcha();
            }
        }
    }

    @Override
    public void onGetVisitorCardSuccess(boolean isFromCache, final TraceCardResponseEntity traceCardResponse, okhttp3.Request request, okhttp3.Response response) {
        // Appends the trace visitor card as type 21, with the ids the row needs. referBean is
        // non-null here, because initData requests this card only when it is set.
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setMsgType(21);
        messageInfo.setCustomCardEntry(traceCardResponse);
        messageInfo.paramsMap.put("id",cUserId);
        messageInfo.paramsMap.put("cityId",referBean.getCityid());
        messageInfo.paramsMap.put("cateId",referBean.getCateid());
        messageInfo.paramsMap.put("iconColor",iconColor);
        chatAdapter.add(messageInfo);
        chatList.scrollToPosition(chatAdapter.getCount() - 1);
    }

    @Override
    public void onGetQuickListSuccess(boolean isFromCache, ExclusiveCustomerServiceResponseEntity entry, okhttp3.Request request, okhttp3.Response response) {
        // The card is tagged with whichever quickType was set by the last request.
        if(chatAdapter != null && chatList != null) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setCustomCardEntry(entry);
            messageInfo.setMsgType(22);
            messageInfo.paramsMap.put("type", quickType);
            chatAdapter.add(messageInfo);
            chatList.scrollToPosition(chatAdapter.getCount() - 1);
        }
    }

    @Override
    public void onGetVisitorCardSuccess(boolean isFromCache, VisitorFootprintCardResponse response,
                                        okhttp3.Request request, okhttp3.Response response1) {
        if(chatAdapter != null && chatList != null) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setCustomCardEntry(response);
            messageInfo.setMsgType(23);
            chatAdapter.add(messageInfo);
            chatList.scrollToPosition(chatAdapter.getCount() - 1);
        }
    }

    @Override
    public void onBusinessOpportunitySuccess(boolean isFromCache, BusinessOpportunityResponse businessOpportunityResponse, okhttp3.Request request, okhttp3.Response response) {
        if(chatAdapter != null && chatList != null) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setCustomCardEntry(businessOpportunityResponse);
            messageInfo.setMsgType(65);
            chatAdapter.add(messageInfo);
            chatList.scrollToPosition(chatAdapter.getCount() - 1);
        }
    }

    private MessageInfo preInfo;

    /**
     * Stores the appended preview card in preInfo so that sendUniversalCard can remove that same
     * instance.
     */
    private void insertPreView(){
        if(chatAdapter != null && chatList != null) {
            preInfo = new MessageInfo();
            preInfo.setCustomCardEntry(chatParam);
            preInfo.setMsgType(36);
            chatAdapter.add(preInfo);
            chatList.scrollToPosition(chatAdapter.getCount() - 1);
        }
    }

    private void insertWeChatAttention(){
        if(chatAdapter != null && chatList != null) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setCustomCardEntry(chatParam);
            messageInfo.setMsgType(40);
            chatAdapter.add(messageInfo);
            chatList.scrollToPosition(chatAdapter.getCount() - 1);
        }
    }

    /**
     * The "isopen" flag from the last phone assistant response. When true, a follow-up GET is sent
     * whose response is not used.
     */
    public boolean isOpen = false;

    @Override
    public void onGetPhoneAssistantStateSuccess(String data) {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(data);
            // A tip row (type 20, stamped with the current time) is added only when "callMsg" is
            // non-empty and not the text "null". optString gives that text when the JSON value is
            // null.
            if(!TextUtils.isEmpty(jsonObject.optString("callMsg")) && !"null".equals(jsonObject.optString("callMsg")) && chatAdapter != null && chatList != null){
                IMMessageWrapper wrapper = new IMMessageWrapper();
                IMTipMsg msg = new IMTipMsg();
                msg.mText = jsonObject.optString("callMsg");
                wrapper.setmIMMessage(msg);

                MessageInfo messageInfo = new MessageInfo();
                messageInfo.setMsgType(20);
                messageInfo.setImMessageWrapper(wrapper);
                messageInfo.setTime(System.currentTimeMillis());
                chatAdapter.add(messageInfo);
                chatList.scrollToPosition(chatAdapter.getCount() - 1);
            }
            isOpen = jsonObject.optBoolean("isopen",false);
            if(isOpen){
                String PHONE_STATE_CARD_GET_URL = "https://api.example/app/business/firstpush";
                OkHttpUtils.get(PHONE_STATE_CARD_GET_URL)
                        .params("bUserId", UserUtils.getUserId(HyApplicationContext.getApplication()))
                        .params("cUserId",ChatVMUtils.INSTANCE.getSendToUserId())
                        .params("infoId", ChatVMUtils.INSTANCE.getInfoId())
                        .execute(new JsonCallback<String>() {
                            @Override
                            public void onResponse(boolean isFromCache, String entry, okhttp3.Request request, okhttp3.Response response) {
                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetTraceHotShopSuccess(boolean isFromCache, TraceHotShopCardResponse response, okhttp3.Request request, okhttp3.Response response1) {
        if(chatAdapter != null && chatList != null) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setCustomCardEntry(response);
            messageInfo.setMsgType(56);
            // This fixed msgId marks the hot-shop card, and onPushHotShopResult and
            // onPushHotShopError find it by that value.
            messageInfo.setMsgId("trace_hot_shop_card");
            chatAdapter.add(messageInfo);
            chatList.scrollToPosition(chatAdapter.getCount() - 1);
        }

    }

    @Override
    public void onPushHotShopResult(PushHotShopResponse response) {
        if(chatAdapter == null) return;
        int count = chatAdapter.getCount();
        // Only the newest hot-shop card is updated. isPushed is true only when the response, its
        // data and pushRes are all set.
        for (int i = count-1; i >= 0; i--) {
            MessageInfo messageInfo = chatAdapter.getItem(i);
            if(!TextUtils.isEmpty(messageInfo.getMsgId()) && "trace_hot_shop_card".equals(messageInfo.getMsgId())){
              ((TraceHotShopCardResponse)(messageInfo.getCustomCardEntry())).isPushed = response != null && response.data != null && response.data.pushRes;
              chatAdapter.notifyDataSetChanged();
              break;
            }
        }
    }

    @Override
    public void onPushHotShopError(String message) {
        // The error is always shown as a toast. Then the newest hot-shop card, if any, is marked
        // as not pushed.
        ToastUtil.showToast(message);
        if(chatAdapter == null) return;
        int count = chatAdapter.getCount();
        for (int i = count-1; i >= 0; i--) {
            MessageInfo messageInfo = chatAdapter.getItem(i);
            if(!TextUtils.isEmpty(messageInfo.getMsgId()) && "trace_hot_shop_card".equals(messageInfo.getMsgId())){
                ((TraceHotShopCardResponse)(messageInfo.getCustomCardEntry())).isPushed = false;
                chatAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    @Override
    public void onGetUserDemandInfoSuccess(UserDemandData data) {
        // The title line is shown only for a non-empty demand title, and otherwise keeps its
        // layout state.
        if(!TextUtils.isEmpty(data.getDemandTitle())){
            tvTitleUserDesc.setVisibility(View.VISIBLE);
            tvTitleUserDesc.setText(data.getDemandTitle());
        }
        // With demand rows present, the chat list moves up by a 13 dp negative top margin under
        // the header. The rows are rebuilt each time with a 6 dp spacer after each, so 3 items
        // give 6 child views.
        if(data.getDemandInfoList() != null && data.getDemandInfoList().size() > 0){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chatList.getLayoutParams();
            layoutParams.topMargin = -DpPxUtil.dip2px(this,13);
            chatList.setLayoutManager(layoutManager);
            clChatUserInfoContainer.setVisibility(View.VISIBLE);
            llChatUserRequestInfoContainer.removeAllViews();
            for (int i = 0; i < data.getDemandInfoList().size(); i++) {
                UserDemandItem userDemandItem = data.getDemandInfoList().get(i);
                View view = View.inflate(this,R.layout.item_gmacs_user_info_request,null);
                TextView tvTitile = view.findViewById(R.id.tv_user_title);
                TextView tvContent = view.findViewById(R.id.tv_user_content);
                tvTitile.setText(userDemandItem.getTitle());
                tvContent.setText(userDemandItem.getContent());
                llChatUserRequestInfoContainer.addView(view);
                View emptyView = new View(this);
                llChatUserRequestInfoContainer.addView(emptyView,-1,DpPxUtil.dip2px(this,6));
            }
        }

        // The shortcut buttons share the width equally, with a 0.5 by 24 dp divider between
        // neighbours, so n items give 2n - 1 children. Each click opens the item's jump URL and
        // records point 10657 with its name.
        if(data.getDemandJumpList() != null && data.getDemandJumpList().size() > 0){
            llChatUserInfoShortCutContainer.removeAllViews();
            for (int i = 0; i < data.getDemandJumpList().size(); i++) {
                UserDemandShortCutItem userDemandShortCutItem = data.getDemandJumpList().get(i);
                View view = View.inflate(this,R.layout.item_gmacs_user_short_cut,null);
                ImageView ivShortCutIcon = view.findViewById(R.id.iv_short_cut_icon);
                TextView tvShortCutName = view.findViewById(R.id.tv_short_cut_name);
                GlideUtils.loadNetworkImage(this,ivShortCutIcon,userDemandShortCutItem.getIcon());
                tvShortCutName.setText(userDemandShortCutItem.getName());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1;
                view.setLayoutParams(layoutParams);
                llChatUserInfoShortCutContainer.addView(view);
                if(i != data.getDemandJumpList().size() - 1){
                    View divide = new View(this);
                    divide.setBackgroundColor(getResources().getColor(R.color.color_eaeaea));
                    LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(DpPxUtil.dip2px(this,0.5f),DpPxUtil.dip2px(this,24));
                    divide.setLayoutParams(dividerLayoutParams);
                    dividerLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                    llChatUserInfoShortCutContainer.addView(divide);
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        SRouterUtils.dealJumpUrl(ivChatUserDetail.getContext(), userDemandShortCutItem.getJumpUrl());
                        Map<String,String> map = new HashMap<>();
                        map.put("customer_id",otherUserID);
                        map.put("content",userDemandShortCutItem.getName());
                        WMDAUtils.saasPoints(10657, HyChatActivity.this, map);
                    }
                });

            }
        }

        clChatUserContentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                SRouterUtils.dealJumpUrl(clChatUserContentContainer.getContext(), data.getDemandJumpUrl());
                Map<String,String> map = new HashMap<>();
                map.put("customer_id",otherUserID);
                WMDAUtils.saasPoints(10658, HyChatActivity.this, map);
            }
        });


        // Collapsing measures the header's current height and animates it to 0. Expanding animates
        // back to that stored height.
        ivInfoHandler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (isExpend) {
                    //收起
                    measuredHeight = clChatUserContentContainer.getMeasuredHeight();
                    updateUserContentContainer(measuredHeight, 0);

                    isExpend = false;
                } else {
                    //展开
                    updateUserContentContainer(0,measuredHeight);
                    isExpend = true;
                }
            }
        });

        // The bottom shortcut row appears only when the bottom jump list is non-empty, laid out
        // horizontally.
        List<UserDemandShortCutItem> demandJumpList = data.getBottomJumpList();
        if( demandJumpList != null && demandJumpList.size() > 0){
            rvChatShortCutList.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvChatShortCutList.setLayoutManager(linearLayoutManager);
            rvChatShortCutList.setAdapter(new ChatShortCutAdapter(demandJumpList,otherUserID));
        }
    }

    /**
     * Created in initView, and used by loadHistory, freshHistoryMessage and the demand header
     * setup.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Animates the header's layout height from start to end over 200 ms. Each frame casts the
     * value to int and sets it, so the view is re-laid out at every step.
     */
    private void updateUserContentContainer(final float start,final float end){
        final ViewGroup.LayoutParams clChatUserContentContainerLayoutParams = clChatUserContentContainer.getLayoutParams();
        ValueAnimator heightAnimator = ValueAnimator.ofFloat(start, end);
        heightAnimator.setDuration(200);
        heightAnimator.start();
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                clChatUserContentContainerLayoutParams.height = (int) value;
                clChatUserContentContainer.setLayoutParams(clChatUserContentContainerLayoutParams);
            }
        });
    }

    /**
     * Puts the cursor in the input box and opens the soft keyboard (a restored draft is ready to edit).
     */
    private void showInput() {
        KeyboardUtil.showKeyboard(editText);
    }

}
