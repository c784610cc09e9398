/*
 * Builds the social overlay of a live-room player: it binds the operation controls, chat list,
 * goods card, red-packet icon and report popups from the item view, and turns presenter callbacks
 * into UI changes. The constructor gets the presenter from the subclass through
 * initOperationPresenter and starts its message service with this holder as listener. It then
 * finds the views, wires the listeners and builds the chat adapter, which reads the anchor
 * nickname from that presenter. updateData stores the current LiveListBean and rebuilds the anchor
 * and live configs that later click handlers read for analytics. Incoming MessageList batches pass
 * through updateCommentList, which filters command messages, toggles the isClosecomment mute flag
 * and appends the rest before refreshing the list on the main thread, while mHandle dismisses each
 * notice two seconds later.
 */
package com.dortefen.wbvideoandroidapp.baselive.player.component.holder;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.utils.DpPxUtil;
import com.utils.GlideUtils;
import com.utils.ToastUtils;
import com.utils.maidian.WMDAUtils;
import com.utils.router.HyPageRouterUtils;
import com.zenvelor.pushrequest.api.MessageList;
import com.zenvelor.pushrequest.api.RoomInfo;
import com.zenvelor.pushrequest.api.UserInfo;
import com.zenvelor.pushrequest.api.WLMessage;
import com.dortefen.lbg.meeting.lib.utils.ToastUtil;
import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wbvideoandroidapp.baselive.adapter.BaseLayoutSocialAdapter;
import com.soldavik.live.bean.Anchor;
import com.dortefen.wbvideoandroidapp.baselive.bean.GoodsContent;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveWatcherBean;
import com.soldavik.live.bean.ZenveLorWLMessage;
import com.dortefen.wbvideoandroidapp.baselive.listener.RecyclerItemClickListener;
import com.dortefen.wbvideoandroidapp.baselive.live.popup.ReportContentPopupWindow;
import com.dortefen.wbvideoandroidapp.baselive.live.popup.ReportPopupWindow;
import com.dortefen.wbvideoandroidapp.baselive.live.pushgoods.OnGoodsMessageListener;
import com.dortefen.wbvideoandroidapp.baselive.player.BaseLiveOperationPresenter;
import com.dortefen.wbvideoandroidapp.baselive.player.popup.commentView;
import com.dortefen.wbvideoandroidapp.baselive.utils.CommonUtils;
import com.dortefen.wbvideoandroidapp.baselive.utils.LiveSocialRVIsBottom;
import com.dortefen.wbvideoandroidapp.baselive.view.LiveSocialCommonDecoration;
import com.dortefen.wbvideoandroidapp.baselive.view.WBFaceKeyMapDialog;
import com.dortefen.wbvideoandroidapp.baselive.view.WBLiveShareDialog;
import com.dortefen.wbvideoandroidapp.common.thirdparty.ImageUtil;
import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.UserFollowResult;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 直播间播放器的常用UI组件
 */
public abstract class BaseLayoutSocialHolder extends BaseLiveViewHolder<LiveListBean>
        implements View.OnClickListener,
        View.OnTouchListener,
        WBFaceKeyMapDialog.SendBackListener,
        BaseLiveOperationPresenter.onCloseRoomPopup,
        OnGoodsMessageListener {

    /**
     * In portrait, doHideOrShow toggles this between VISIBLE and GONE; orientationChangeView
     * forces it GONE in landscape, and releaseOperate resets it to VISIBLE.
     */
    private RelativeLayout mRlOperateView;       //用于隐藏和显示的View
    private ImageView mAnchorIcon;             //主播的头像
    private TextView mWatcherCount;            //人数统计
    private TextView mBtnBack;                 //返回键离开房间
    private RecyclerView mCommentListLV;    //聊天列表api
    private TextView mLiveTitle;               //直播的标题
    private ImageView mPlayerCommodity;         //商品
    private ImageView mPlayerActivity;          //活动
    private ImageView mPlayerShare;             //分享
    private RelativeLayout mLivingGood;        //弹出商品html的按钮
    private ImageView mIvLivingGoodDetail;     //商品图片
    private ImageView mIvEmote;               //表情图标也就是聊天框的弹出
    private ImageView mIvLivingGoodClose;      //直播间商品图标的关闭按钮
    private ImageView mIvBlessBag;              //红包
    private TextView mBtnComment;              //弹出聊天输入框
    /**
     * Shown for type 1017 messages and hidden again five seconds later by a posted runnable.
     */
    private LinearLayout multiPopPromptView;   //弹出通知框
    private TextView noticeMessage;             //通知框的内容

    protected View mMainView1;
    /**
     * One prompt view is reused for the mute, room-ban and comments-closed notices; its text is
     * set before each show, and a delayed message to mHandle dismisses it.
     */
    protected commentView mCommentView;          //弹幕框
    private TextView tv_ai_sign;
    protected BaseLiveOperationPresenter mLiveOperationPresenter;
    private BaseLayoutSocialAdapter mCommentAdapter;//消息列表的适配器
    /**
     * Bound to the main looper, so updateCommentView and updateWatcherCount post through it and
     * their UI updates run on the main thread wherever a message batch arrives.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Scratch buffer for a single batch: it is cleared at the start of every updateCommentList
     * call and handed to the adapter, so it never holds the full chat history.
     */
    private ArrayList<ZenveLorWLMessage> mZenveLorWLMessageList;
    /**
     * Current audience, kept up to date from the join and exit lists of each RoomInfo passed to
     * updateWatcherList.
     */
    private ArrayList<LiveWatcherBean> mWatcherMessageList;

    private Runnable mTimeRunnable;
    /**
     * Set by updateData; doFollowAction writes the returned follow state back into this bean.
     */
    protected LiveListBean mCurVideoInfo;      //视频的相关信息
    /**
     * Built by updateLive; onClick, doBackAction and onReceiveGoodsMessage read its channel id and
     * title for analytics, so those paths expect updateData to have run first.
     */
    protected LiveInfoConfig mLiveInfoConfig;
    protected AnchorInfoConfig mAnchorInfoConfig;

    private WBLiveShareDialog mLiveShareDialog;

    private WBFaceKeyMapDialog mKeyMapDialog;  //弹出的聊天输入框
    /**
     * Adapter item count at the moment the user last reached the bottom; updateCommentView
     * subtracts it from the current count to get the unread number on the badge.
     */
    private int newMessageCount = 0;
    /**
     * Red-packet page URL stored by showBlessBag and opened through commodityListClick when the
     * icon is tapped.
     */
    private String mBlessBagUrl = "";
    /**
     * Taken from each goods message's ext; tapping the goods image opens it only when it is
     * non-empty.
     */
    private String mDescUrl;        //商品详情的H5连接

    /**
     * Mute flag. The 1005 and 1008 messages and the presenter popups set it, and the 1006 and 1009
     * messages clear it. While it is true, tapping the comment box or the emoji icon shows the
     * prompt instead of the keyboard.
     */
    protected boolean isClosecomment = false;
    /**
     * True while the user is treated as being at the list bottom. The scroll listener updates it
     * when scrolling stops, and updateCommentView auto-scrolls when either this flag or the bottom
     * check holds.
     */
    private boolean isScrollingToBottom = true;  //是否在底部
    private ReportPopupWindow mReportPopupWindow = null;//举报弹窗
    private ReportContentPopupWindow mReportContentPopupWindow = null; //举报内容弹窗
    /**
     * Fixed report reasons, filled by initDateList and passed to the content popup in the
     * constructor.
     */
    private List<String> reportContentList = new ArrayList<>();//定义一个集合存放的是举报的内容

    //弹窗发送消息的Handel
    private Handler mHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.arg1 == 1008 || message.arg1 == 1005) {
                mCommentView.dismiss();
                return true;
            } else if (message.arg1 == 1007) {
                mCommentView.dismiss();
                // findActivity may return null, and finishing is skipped in that case.
                AppCompatActivity activity = CommonUtils.findActivity(mContext);
                if (activity != null) {
                    activity.finish();
                }
                return true;
            }
            return false;
        }
    });

    /**
     * Remembers the user's last portrait choice from doHideOrShow, so orientationChangeView can
     * restore it when data is rebound in portrait.
     */
    private int mOrientationPVisibility = View.VISIBLE;

    /**
     * Supplied by subclasses and called from this constructor, so implementations run before the
     * subclass's own field initializers.
     */
    protected abstract BaseLiveOperationPresenter initOperationPresenter();

    /**
     * Order matters. The presenter is created before anything else because initDateMessageList
     * reads its anchor. initListener runs only after every findViewById, since it dereferences
     * those fields. The popups are built last, after initDateList has filled the report list they
     * take.
     */
    public BaseLayoutSocialHolder(Context context, ViewGroup itemParent, int layRes, ILivePlayerContainer<LiveListBean> parentHolder) {
        super(context, itemParent, layRes, parentHolder);

        // 创建接口对象，初始化链接信息
        mLiveOperationPresenter = initOperationPresenter();
        // 开启消息服务
        mLiveOperationPresenter.startMessageService(this);
        // 设置不能发言回调监听
        mLiveOperationPresenter.setOnCloseRoomPopup(this);
        // 初始化表情输入键盘
        mKeyMapDialog = new WBFaceKeyMapDialog(mContext, this);
        //获取操作控件所有视图
        mVOperateSwitch = itemView.findViewById(R.id.wbvideoapp_operate_view);
        //关键字：可以隐藏和显示的View
        mRlOperateView = (RelativeLayout) itemView.findViewById(R.id.wbvideoapp_live_operating_view);
        //主播头像
        mAnchorIcon = (ImageView) itemView.findViewById(R.id.wbvideoapp_live_item_pusher_photo);
        //观看人数
        mWatcherCount = (TextView) itemView.findViewById(R.id.wbvideoapp_live_item_watch_count);
        //退出
        mBtnBack = (TextView) itemView.findViewById(R.id.wbvideoapp_live_item_player_close);
        //聊天
        mCommentListLV = (RecyclerView) itemView.findViewById(R.id.wbvideoapp_live_item_comment_list);
        //新消息
        mNewMessageCount = (TextView) itemView.findViewById(R.id.tv_new_message_count);
        //直播标题
        mLiveTitle = (TextView) itemView.findViewById(R.id.wbvideoapp_live_item_title);
        //商品
        mPlayerCommodity = (ImageView) itemView.findViewById(R.id.wbvideoapp_player_commodity);
        //活动
        mPlayerActivity = (ImageView) itemView.findViewById(R.id.wbvideoapp_player_activity);
        //分享
        mPlayerShare = (ImageView) itemView.findViewById(R.id.wbvideoapp_player_share);
        //直播间商品详情
        mLivingGood = (RelativeLayout) itemView.findViewById(R.id.living_good);
        //直播间商品具体详情图标
        mIvLivingGoodDetail = (ImageView) itemView.findViewById(R.id.iv_living_good_detail);
        //直播间表情图标
        mIvEmote = (ImageView) itemView.findViewById(R.id.iv_emote);
        //直播间商品选择图标的关闭图标
        mIvLivingGoodClose = (ImageView) itemView.findViewById(R.id.iv_living_good_close);
        //红包图标
        mIvBlessBag = (ImageView) itemView.findViewById(R.id.iv_bless_bag);
        //发消息
        mBtnComment = (TextView) itemView.findViewById(R.id.wbvideoapp_live_item_comment_edittext);
        // 弹出窗口
        mCommentView = (commentView) itemView.findViewById(R.id.comment_view);
        //通知框
        multiPopPromptView = (LinearLayout) itemView.findViewById(R.id.multi_pop_prompt_view);
        //通知框的内容
        noticeMessage = (TextView) itemView.findViewById(R.id.notice_message);
        // updateLiveInfo shows or hides this from the live's AI flag.
        tv_ai_sign = (TextView) itemView.findViewById(R.id.tv_ai_sign);

        //设置监听器
        initListener();

        //初始化列表数据和举报内容
        initDateList();

        // 设置举报内容弹窗
        mReportContentPopupWindow = new ReportContentPopupWindow(mActivity, reportContentList, WindowManager.LayoutParams.MATCH_PARENT, DpPxUtil.dip2px(mContext, 420), new ReportContentPopupWindow.IOnClickListener() {
            @Override
            public void ReportSuccess() {
                if (mReportContentPopupWindow != null && mReportContentPopupWindow.isShow()) {
                    mReportContentPopupWindow.dismiss();
                    ToastUtils.showCenterLongToast("举报成功");
                }
            }

            @Override
            public void ReportContentDismiss() {
                if (mReportContentPopupWindow != null && mReportContentPopupWindow.isShow()) {
                    mReportContentPopupWindow.dismiss();
                }
            }
        });

        // 设置举报弹窗
        mReportPopupWindow = new ReportPopupWindow(mActivity, WindowManager.LayoutParams.MATCH_PARENT, DpPxUtil.dip2px(mContext, 190), new ReportPopupWindow.IOnClickListener() {
            @Override
            public void ReportContentPopShow(View showLocation) {
                if (mReportPopupWindow != null && mReportPopupWindow.isShow()) {
                    mReportPopupWindow.dismiss();
                    //显示举报窗口
                    if (mReportContentPopupWindow != null && !mReportContentPopupWindow.isShow()) {
                        mReportContentPopupWindow.show(showLocation);
                    }
                }
            }

            @Override
            public void ReportDismiss() {
                if (mReportPopupWindow != null && mReportPopupWindow.isShow()) {
                    mReportPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 设置点击事件
     */
    private void initListener() {
        //退出
        mBtnBack.setOnClickListener(this);
        // The back button and comment box also get the touch listener, which stops their parent
        // from intercepting the gesture.
        mBtnBack.setOnTouchListener(this);
        //评论
        mCommentListLV.setOnTouchListener(this);
        mBtnComment.setOnClickListener(this);
        //商品
        mPlayerCommodity.setOnClickListener(this);
        mPlayerActivity.setOnClickListener(this);
        mPlayerShare.setOnClickListener(this);
        mBtnComment.setOnTouchListener(this);

        mIvLivingGoodClose.setOnClickListener(this);//关闭图标
        mIvLivingGoodDetail.setOnClickListener(this);
        mIvEmote.setOnClickListener(this);
        //红包
        mIvBlessBag.setOnClickListener(this);
        //新消息提示
        mNewMessageCount.setOnClickListener(this);//点击后滚动到聊天列表底部
        // Tapping the operate view toggles the overlay; onOperateClick ignores the tap outside
        // portrait.
        mVOperateSwitch.setOnClickListener(this);
    }

    //更新主播和直播的信息
    @Override
    public void updateData(LiveListBean liveListBean, int pos) {
        mCurVideoInfo = liveListBean;
        //改变屏幕方向
        orientationChangeView();
        updateAnchor(liveListBean);
        updateLive(liveListBean);
    }

    //是否需要显示红包
    @Override
    public void showBlessBag(String url) {
        if (!TextUtils.isEmpty(url)) {
            mBlessBagUrl = url;
            mIvBlessBag.setVisibility(View.VISIBLE);
            if (null != mActivity && !mActivity.isFinishing()) {
                Glide.with(mContext)
                        .load(R.mipmap.wbvideoapp_gif_blessing_bag)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(mIvBlessBag);
            }
        } else {
            mIvBlessBag.setVisibility(View.GONE);
        }
    }

    //是否需要显示商品
    @Override
    public void showProductImg(String url) {
        if (!TextUtils.isEmpty(url)) {
            mPlayerCommodity.setVisibility(View.VISIBLE);
            if (null != mActivity && !mActivity.isFinishing()) {

                GlideUtils.loadNetworkImage(mActivity, mPlayerCommodity, url);
            }
        } else {
            mPlayerCommodity.setVisibility(View.GONE);
        }
    }

    //是否需要显示图标
    @Override
    public void showActivityImg(String url) {
        if (!TextUtils.isEmpty(url)) {
            mPlayerActivity.setVisibility(View.VISIBLE);
            if (null != mActivity && !mActivity.isFinishing()) {
                GlideUtils.loadNetworkImage(mActivity, mPlayerActivity, url);
            }
        } else {
            mPlayerActivity.setVisibility(View.GONE);
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int i = v.getId();
        if (i == R.id.wbvideoapp_live_item_comment_edittext) {
            onCommentClick(null);
        } else if (i == R.id.wbvideoapp_live_item_player_close) {
            doBackAction();
        } else if (i == R.id.wbvideoapp_operate_view) {
            onOperateClick();
        } else if (i == R.id.iv_living_good_detail) {
            // Logs a popup-click event with the goods URL, room id and title, then opens the URL
            // through the half-screen page route.
            if (!TextUtils.isEmpty(mDescUrl)) {
                Map<String, String> map = new HashMap<>();
                map.put("pagetype", "live");
                map.put("actiontype", "pop_click");
                map.put("url", mDescUrl);
                map.put("liveId", mLiveInfoConfig.getmLiveChannelId());
                map.put("title", mLiveInfoConfig.getmLiveTitle());
                WMDAUtils.points(90101L, mContext, map);

                commodityListClick(mDescUrl);
            }


        } else if (i == R.id.iv_emote) {
            showEmoteDialog();

        } else if (i == R.id.iv_living_good_close) {
            // This only hides the goods card; the five-minute timer keeps running and will check
            // the card again when it finishes.
            if (mLivingGood.getVisibility() == View.VISIBLE) {
                mLivingGood.setVisibility(View.GONE);
            }

        } else if (i == R.id.wbvideoapp_player_commodity) {
            // When no product URL is configured nothing happens, not even the analytics event.
            if (!TextUtils.isEmpty(AccountManagerEX.getInstance().getProductUrl())) {
                Map<String, String> map = new HashMap<>();
                map.put("pagetype", "live");
                map.put("actiontype", "goods_click");
                map.put("liveId", mLiveInfoConfig.getmLiveChannelId());
                map.put("title", mLiveInfoConfig.getmLiveTitle());
                WMDAUtils.points(90103L, mContext, map);
                HyPageRouterUtils.openPageByUrl(mContext, AccountManagerEX.getInstance().getProductUrl(), new HashMap<String, String>());
            }

        } else if (i == R.id.wbvideoapp_player_activity) {
            if (!TextUtils.isEmpty(AccountManagerEX.getInstance().getActivityUrl())) {
                HyPageRouterUtils.openPageByUrl(mContext, AccountManagerEX.getInstance().getActivityUrl(), new HashMap<String, String>());
            }

        } else if (i == R.id.wbvideoapp_player_share) {
            Map<String, String> map = new HashMap<>();
            map.put("pagetype", "live");
            map.put("actiontype", "share_click");
            map.put("room_id", mLiveInfoConfig.getmLiveChannelId());
            map.put("title", mLiveInfoConfig.getmLiveTitle());
            WMDAUtils.points(90145L, mContext, map);
            liveShare();

        } else if (i == R.id.iv_bless_bag) {
            commodityListClick(mBlessBagUrl);
        } else if (i == R.id.tv_new_message_count) {
            // Marks everything as read: the view jumps to the last item, and the current count
            // becomes the baseline for the next unread calculation.
            mCommentListLV.scrollToPosition(mCommentAdapter.getItemCount() - 1);
            isScrollingToBottom = true;
            mNewMessageCount.setVisibility(View.GONE);
            newMessageCount = mCommentAdapter.getItemCount();
        }
    }

    private void liveShare() {
        // A new dialog is created on every tap, keyed to the channel id.
        mLiveShareDialog = new WBLiveShareDialog(mContext, mActivity, mLiveInfoConfig.getmLiveChannelId()); //直播间的id
        mLiveShareDialog.show();
    }

    private void showEmoteDialog() {
        // While muted, the emoji tap only shows the prompt for two seconds, with arg1 1008 telling
        // mHandle to dismiss it. Otherwise the face dialog opens through the support fragment
        // manager, which is skipped when no activity is found.
        if (isClosecomment) {
            mCommentView.show();
            Message mMessage = Message.obtain();//发送延时消息，隐藏弹窗
            mMessage.arg1 = 1008;//1008对应评论关闭
            mHandle.sendMessageDelayed(mMessage, 2000);
        } else {
            AppCompatActivity appCompatActivity = CommonUtils.findActivity(mContext);
            if (appCompatActivity != null) {
                FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
                mKeyMapDialog.faceDialogShow(fragmentManager, "123");
            }

        }
    }

    /**
     * Wraps the target URL as JSON with a single url key, URL-encodes it and appends it as the
     * params query of a fixed native route, then opens that route. For example, a.com/x becomes
     * {"url":"a.com/x"}, which encodes to %7B%22url%22%3A%22a.com%2Fx%22%7D.
     */
    private void commodityListClick(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        String pageUrl = "hysjt://native/func/core/halfh5page";
        String urlparam = pageUrl + "?params=" + URLEncoder.encode(JSON.toJSONString(params));
        HyPageRouterUtils.openPageByUrl(mContext, urlparam, new HashMap<String, String>());
    }

    /**
     * Portrait restores the user's last choice, and landscape always hides the overlay. Any other
     * requested orientation leaves the visibility as it is.
     */
    private void orientationChangeView() {

        int orientation = mActivity.getRequestedOrientation();

        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mRlOperateView.setVisibility(mOrientationPVisibility);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mRlOperateView.setVisibility(View.GONE);

        }

    }

    /**
     * 首先判断是否开启评论功能，
     * 开启了评论功能，就弹出键盘，同时弹出的键盘中包含@对象
     */
    private void onCommentClick(ZenveLorWLMessage replyItem) {
        if (isClosecomment) { //isClosecomment这个变量是通过你是否被禁言控制的。
            mCommentView.show();
            Message mMessage = Message.obtain();//发送延时消息，隐藏弹窗
            mMessage.arg1 = 1008;//1008对应评论关闭
            mHandle.sendMessageDelayed(mMessage, 2000);
        } else {
            // 显示键盘
            AppCompatActivity appCompatActivity = CommonUtils.findActivity(mContext);
            if (appCompatActivity != null) {

                if (replyItem != null) {
                    if (replyItem.sender != null) {
                        mKeyMapDialog.setAtUser(replyItem.sender.id, replyItem.sender.source, replyItem.sender.extra);
                    }
                }

                FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
                mKeyMapDialog.show(fragmentManager, "123");
            }
        }
    }

    /**
     * 释放键盘
     */
    private void releaseKeyMapDialog() {
        if (mKeyMapDialog != null && mKeyMapDialog.getDialogShowing()) {
            try {
                mKeyMapDialog.dismiss();
            } catch (Exception ex) {
                // It's ok to swallow this exception,
                // if in destory progress, this dialog may have be detachview.
            }
        }
    }

    /**
     * 更新LIVE控制的UI
     */
    public void releaseLiveControlUI() {
        releaseLiveTimer();
        timer.cancel();
        releaseKeyMapDialog();
        releaseOperate();
    }

    /**
     * 释放表情键盘
     */
    public void releaseKeyMap() {
        releaseLiveTimer();
        releaseKeyMapDialog();
    }

    @Override
    public void sendBack(String sendContent, String userName, String extra, int from) {
        mLiveOperationPresenter.sendComment(mCurVideoInfo, sendContent, userName, from, extra);
        mKeyMapDialog.dismiss();
    }

    /**
     * 操作页点击事件，实现隐藏和显示
     */
    private void onOperateClick() {
        Log.e("onOperateClick", "onOperateClick: ");
        // In landscape the overlay stays hidden, so taps there do nothing.
        if (mActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return;
        }
        doHideOrShow();
    }

    /**
     * 实现UI的显示和隐藏
     */
    private void doHideOrShow() {
        if (mRlOperateView.getVisibility() == View.VISIBLE) {
            mRlOperateView.setVisibility(View.GONE);
            mOrientationPVisibility = View.GONE;

        } else {
            mRlOperateView.setVisibility(View.VISIBLE);
            mOrientationPVisibility = View.VISIBLE;
        }
    }

    /**
     * 释放操作页
     */
    private void releaseOperate() {
        // Always sets VISIBLE. mOrientationPVisibility is left as it is, so the next portrait
        // rebind applies the stored choice again.
        mRlOperateView.setVisibility(View.VISIBLE);
    }

    /**
     * 返回按钮的事件
     */
    private void doBackAction() {
        Map<String, String> m = new HashMap<>();
        m.put("pagetype", "live");
        m.put("actiontype", "button_close");
        m.put("liveId", mLiveInfoConfig.getmLiveChannelId());
        m.put("title", mLiveInfoConfig.getmLiveTitle());
        WMDAUtils.points(90099L, mContext, m);
        if (mBtnBack != null && mBtnBack.getContext() != null) {
            AppCompatActivity act = CommonUtils.findActivity(mContext);
            if (act != null) {
                act.finish();
            }
        }
    }


    /**
     * 更新主播信息
     */
    private void updateAnchor(LiveListBean liveListBean) {
        // Builds the config from the bean's anchor, user id, follow state, total count and cover;
        // getAnchor() must not return null here. The field is assigned last, after the UI updates
        // have received the config directly.
        AnchorInfoConfig anchorInfoConfig = new AnchorInfoConfig(
                liveListBean.getAnchor().getNickname(),
                liveListBean.getAnchor().getHead_pic(),
                liveListBean.getUserid(),
                liveListBean.getFollow(),
                liveListBean.getTotal_num(),
                liveListBean.getCover_url()
        );
        updateAnchorInfo(anchorInfoConfig);
        updateFollowBtn(anchorInfoConfig);
        mAnchorInfoConfig = anchorInfoConfig;  //这个供后面显示主播信息使用
    }

    private void updateAnchorInfo(AnchorInfoConfig anchorInfoConfig) {
        if (anchorInfoConfig == null || mContext == null) {
            return;
        }
        // The long count is shown as plain digits with no grouping, for example 1234 as "1234".
        mWatcherCount.setText("" + anchorInfoConfig.mWatchCount);
        ImageUtil.getInstance().loadCircleImage(mContext, mAnchorIcon, anchorInfoConfig.mAvatar);
    }

    /**
     * 关注或取消关注主播
     */
    private void doFollowAction() {
        // Sends the current follow state so the presenter can act on it. A failure shows the
        // message, and any non-null result still updates the stored state and the bean.
        if (mAnchorInfoConfig == null || mLiveOperationPresenter == null) {
            return;
        }

        mLiveOperationPresenter.doFollowAction(mAnchorInfoConfig.mUserId, mAnchorInfoConfig.mFollowState, new BaseLiveOperationPresenter.OnRequestCallback<UserFollowResult>() {
            @Override
            public void onResult(final UserFollowResult result, boolean success, String msg) {
                if (!success) {
                    ToastUtil.showToast(msg);
                }
                if (result == null) {
                    return;
                }
                // Writes back to both the config and the bean, so a later updateData from the same
                // bean keeps the new state.
                mAnchorInfoConfig.mFollowState = result.getFollow();
                updateFollowBtn(mAnchorInfoConfig);
                // 更新数据状态
                mCurVideoInfo.setFollow(result.getFollow());
            }
        });
    }

    private void updateFollowBtn(AnchorInfoConfig info) {

    }

    /**
     * 直播间直播信息
     */
    private void updateLive(LiveListBean itemdate) {
        // The config is stored only after the title and AI tag have been shown.
        LiveInfoConfig liveInfoConfig = new LiveInfoConfig(
                itemdate.getCreate_time(),
                itemdate.getChannel_title(),
                itemdate.getChannel_id(),
                itemdate.isAiSign());

        updateLiveInfo(liveInfoConfig);
        mLiveInfoConfig = liveInfoConfig;
    }

    private void updateLiveInfo(LiveInfoConfig liveInfoConfig) {
        if (liveInfoConfig == null) {
            return;
        }
        mLiveTitle.setText(liveInfoConfig.mLiveTitle); //直播标题

        if (liveInfoConfig.mAiSign) { //判断是否AI
            tv_ai_sign.setVisibility(View.VISIBLE);
        } else {
            tv_ai_sign.setVisibility(View.GONE);
        }
    }

    /**
     * Snapshot of one live's creation time, title, channel id and AI flag, rebuilt on each
     * updateData. The constructor is package-private, and only the channel id has a setter.
     */
    public static class LiveInfoConfig {

        private String mLiveCreateTime; //这个是直播间的创建时间
        private String mLiveTitle;     //创建的标题
        private String mLiveChannelId; //直播间的ID
        private boolean mAiSign;

        public boolean ismAiSign() {
            return mAiSign;
        }

        public String getmLiveTitle() {
            return mLiveTitle;
        }

        public String getmLiveCreateTime() {
            return mLiveCreateTime;
        }

        public String getmLiveChannelId() {
            return mLiveChannelId;
        }

        public void setmLiveChannelId(String mLiveChannelId) {
            this.mLiveChannelId = mLiveChannelId;
        }

        LiveInfoConfig(String liveCreateTime, String liveTitle, String channleId, boolean aiSign) {
            mLiveCreateTime = liveCreateTime;
            mLiveTitle = liveTitle;
            mLiveChannelId = channleId;
            mAiSign = aiSign;
        }
    }

    /**
     * Snapshot of the anchor: nickname, avatar, user id, follow state, watch count and cover. The
     * outer class writes mFollowState directly from doFollowAction.
     */
    public static class AnchorInfoConfig {

        private String mNickname;
        private String mAvatar;
        private String mUserId;
        private int mFollowState;
        private long mWatchCount;
        private String cover_url;

        public String getCover_url() {
            return cover_url;
        }

        public String getmNickname() {
            return mNickname;
        }

        public long getmWatchCount() {
            return mWatchCount;
        }

        AnchorInfoConfig(String nickname, String avatar, String userId, int followState, long watchCount, String coverUrl) {
            mNickname = nickname;
            mAvatar = avatar;
            mUserId = userId;
            mFollowState = followState;
            mWatchCount = watchCount;
            cover_url = coverUrl;
        }

        /**
         * True when any of nickname, avatar or user id is null or empty; follow state, watch count
         * and cover are not checked.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(mNickname) || TextUtils.isEmpty(mAvatar) || TextUtils.isEmpty(mUserId);
        }
    }

    /**
     * 释放直播的Timer任务
     */
    private void releaseLiveTimer() {
        // Drops any pending post of mTimeRunnable from mHandle. The delayed prompt messages stay
        // queued, because they are arg1 Messages with no runnable.
        mHandle.removeCallbacks(mTimeRunnable);
    }

    /**
     * 初始化预设数据
     */
    private void initDateList() {
        // Creates the adapter and the batch buffer, which must exist before anything calls
        // updateCommentList.
        initDateMessageList();
        initDateWatcherList();
        reportContentList.add("色情低俗");
        reportContentList.add("非法广告");
        reportContentList.add("辱骂我或他人");
        reportContentList.add("违法违规");
        reportContentList.add("涉嫌诈骗");
        reportContentList.add("其他");

    }

    private View mVOperateSwitch;
    private TextView mNewMessageCount;

    /**
     * 初始化聊天消息列表
     */
    private void initDateMessageList() {
        mZenveLorWLMessageList = new ArrayList<>();
        // stackFromEnd anchors short lists to the bottom, as a chat expects.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);//设置RecyclerView的布局方式
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置 方向
        layoutManager.setStackFromEnd(true);//设置从底部开始
        //设置RecyclerView的布局管理，因为是聊天列表，所以我希望它从底部开始
        mCommentListLV.setLayoutManager(layoutManager);
        //创建LiveSocialCommonDecoration对象进行设置
        LiveSocialCommonDecoration decoration = new LiveSocialCommonDecoration(mContext);
        mCommentListLV.addItemDecoration(decoration);

        mCommentAdapter = new BaseLayoutSocialAdapter(mContext);//创建LiveSocialAdapter对象对RecyclerView进行设置适配器
        // The adapter gets the anchor's nickname, with source "client", read from the presenter,
        // so the presenter must already exist.
        Anchor anchor = new Anchor(mLiveOperationPresenter.getAnchor().getNickname(), "client");
        mCommentAdapter.setAnchor(anchor);

        mCommentListLV.setAdapter(mCommentAdapter);//设置适配器


        //监听RecyclerView的滚动事件
        mCommentListLV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Unread state is recalculated only when a scroll settles. Reaching the last item
                // clears the badge and makes the current count the read baseline; stopping
                // anywhere else turns auto-scroll off.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        // 将布局管理器转换为 LinearLayoutManager
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        // 获取最后一个可见的 ItemPosition
                        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        // 判断是否已经滚动到列表底部
                        if (lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                            // RecyclerView 停止滚动并且滚动到底部
                            isScrollingToBottom = true;
                            mNewMessageCount.setVisibility(View.GONE);
                            newMessageCount = mCommentAdapter.getItemCount();
                        } else {
                            isScrollingToBottom = false;
                        }
                    }
                }
            }
        });

        // Tapping any chat item opens the report popup anchored at that item unless it is already
        // showing; the position is not used.
        mCommentListLV.addOnItemTouchListener(new RecyclerItemClickListener(mContext, mCommentListLV, (view, position) -> {
            if (mReportPopupWindow != null && ! mReportPopupWindow.isShow()) {
                mReportPopupWindow.show(view);
            }
        }));

    }


    //初始化观众列表默认数据
    private void initDateWatcherList() {
        mWatcherMessageList = new ArrayList<>();
    }


    /**
     * 更新评论
     */
    private void updateCommentView() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mCommentAdapter.notifyDataSetChanged();//提醒适配器，数据有变化
                if (! LiveSocialRVIsBottom.isBottom(mCommentListLV) && ! isScrollingToBottom) {
                    // No badge appears when nothing is newer than the baseline, for example after
                    // removals have lowered the count.
                    if (mCommentAdapter.getItemCount() != 0 && mCommentAdapter.getItemCount() > newMessageCount) {
                        int temp = mCommentAdapter.getItemCount() - newMessageCount;
                        mNewMessageCount.setVisibility(View.VISIBLE);
                        mNewMessageCount.setText(temp > 99 ? "99+条新消息" : (temp + "条新消息"));

                    }
                } else {
                    mCommentListLV.scrollToPosition(mCommentAdapter.getItemCount() - 1);
                    mNewMessageCount.setVisibility(View.GONE);
                    newMessageCount = mCommentAdapter.getItemCount();

                }
            }
        });
    }

    //更新观众列表
    private void updateWatcherView() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }



    /**
     * 更新观众信息
     */
    public void updateWatcher(RoomInfo roomInfo) {
        updateWatcherList(roomInfo);
        updateWatcherCount(roomInfo);
    }


    /**
     * 更新聊天消息，适配器会把这些数据全部展示给用户，因此，需要展示哪些数据，在此处完成
     */
    public void updateComment(MessageList messageList) {
        updateCommentList(messageList);

    }


    /**
     * A palette with a single entry, so the random index below is always 0 and every message gets
     * the same color.
     */
    private final int[] color_2 = {R.color.white80};
    protected boolean flag = false;

    /**
     * 需要在此处对接口返回来的数据进行过滤，我只要文字类型的数据，其他命令类型的则通过
     * messageType来进行过滤
     *
     * @param messageList 返回的聊天列表，包含类型和内容（包括用户名）
     */
    private void updateCommentList(MessageList messageList) {
        if (messageList == null) {
            return;
        }
        mZenveLorWLMessageList.clear();

        if (messageList.WLMessageList != null) {
            if (messageList.WLMessageList.size() > 0) {



                for (WLMessage message : messageList.WLMessageList) {
                    Log.e("devlog", "updateCommentList-->type:" + message.getMessageType() + " content:" + message.getMessageContent());

                    // Computed before the type switch, so messages that are later skipped still
                    // draw a random number.
                    int index = (int) (Math.random() * color_2.length);
                    switch (message.getMessageType()) {
                        // These two types are dropped without any UI change.
                        case 4:
                        case 3001:
                            continue;

                        // Acts on the adapter directly. Messages collected earlier in this same
                        // batch are not yet in the adapter, so they are not affected.
                        case 1001: //删除指定消息
                            mCommentAdapter.removeMessageData(message.getMessageContent());
                            continue;

                        case 1002: //删除全部消息
                            mCommentAdapter.removeAllMessageData();
                            continue;

                        // Shows the mute prompt, queues its dismissal in two seconds and sets the
                        // mute flag.
                        case 1005: { //被管理员禁言
                            mCommentView.setTextView("您已被管理员禁言");
                            mCommentView.show();
                            Message mMessage = Message.obtain();
                            mMessage.arg1 = 1005;
                            mHandle.sendMessageDelayed(mMessage, 2000);
                            isClosecomment = true;
                            continue;
                        }
                        case 1006: //解除禁言
                            isClosecomment = false;
                            continue;
                        // After two seconds mHandle dismisses the prompt and finishes the
                        // activity; the mute flag is not changed.
                        case 1007: { //被禁止进入房间
                            mCommentView.setTextView("您被禁止进入房间");
                            mCommentView.show();
                            Message mMessage = Message.obtain();
                            mMessage.arg1 = 1007;
                            mHandle.sendMessageDelayed(mMessage, 2000);
                            continue;
                        }
                        case 1008: { //评论功能关闭
                            mCommentView.setTextView("评论功能已关闭");
                            mCommentView.show();
                            Message mMessage = Message.obtain();
                            mMessage.arg1 = 1008;
                            mHandle.sendMessageDelayed(mMessage, 2000);
                            isClosecomment = true;
                            continue;
                        }
                        case 1009: //评论功能开启
                            isClosecomment = false;
                            continue;

                        // There is no break, so after showing the banner control falls into case 3
                        // and the notice also enters the chat list. new Handler() binds to the
                        // looper of the thread running this loop.
                        case 1017: //通知框弹出，之后同文本消息一样加入聊天列表
                            noticeMessage.setText(message.getMessageContent());
                            multiPopPromptView.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    multiPopPromptView.setVisibility(View.GONE);
                                }
                            }, 5000);
                        case 3:  //文本类型
                            // A text message is skipped when its sender extra parses to an Anchor
                            // that has a nickname but no source. A missing sender, an extra with
                            // no content, a failed parse or a null nickname all keep the message.
                            if (message.getSender() != null) {
                                String extra = message.getSender().getExtra();
                                if (!extra.equals("")) {
                                    Anchor anchor = (Anchor) GsonUtil.getInstance().GsonToBean(extra, Anchor.class);
                                    if (anchor != null) {
                                        if (anchor.getNickname() != null) {
                                            if (TextUtils.isEmpty(anchor.getFrom())) {//有昵称但来源为空的消息不展示
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                            break;

                        default:
                            break;
                    }
                    // Unknown types reach here through default and are shown like text.
                    ZenveLorWLMessage message1 = new ZenveLorWLMessage(
                            message.getMessageType(),
                            message.getMessageID(),
                            message.getMessageContent(),
                            message.getSender(),
                            color_2[index],
                            message.getReceiver()
                    );

                    mZenveLorWLMessageList.add(message1);

                }
                // Appends the batch whenever the incoming list had entries, even if every one was
                // filtered out.
                mCommentAdapter.addMessageData(mZenveLorWLMessageList);

            }

        }
        updateCommentView();


    }

    /**
     * 更新房间内观众数量
     *
     * @param roomInfo 房间信息对象
     */
    private void updateWatcherCount(final RoomInfo roomInfo) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mWatcherCount.setText(roomInfo.getTotalUser() + "");

            }
        });
    }

    /**
     * 更新房间内观众列表
     *
     * @param roomInfo 房间信息
     */
    private void updateWatcherList(RoomInfo roomInfo) {
        if (roomInfo.getJoinUserList() != null) {
            if (roomInfo.getJoinUserList().size() > 0) {
                List<LiveWatcherBean> list = new ArrayList<>();
                for (UserInfo joinUser : roomInfo.getJoinUserList()) {
                    Anchor anchor = (Anchor) GsonUtil.getInstance().GsonToBean(joinUser.getExtra(), Anchor.class);
                    LiveWatcherBean watcher = new LiveWatcherBean(joinUser.getId(), anchor);
                    list.add(watcher);
                }
                mWatcherMessageList.removeAll(list);
                mWatcherMessageList.addAll(list);

            }
        }

        // 处理退出用户
        if (roomInfo.getExitUserList() != null) {
            if (roomInfo.getExitUserList().size() > 0) {
                // Walks the audience backwards so remove(i) does not shift entries not yet
                // visited, and the inner break stops at the first matching exit id. For example,
                // [a,b,c] with exits [b] removes index 1 and leaves [a,c].
                for (int i = mWatcherMessageList.size() - 1; i >= 0; i--) {
                    for (int j = roomInfo.getExitUserList().size() - 1; j >= 0; j--) {
                        UserInfo exitUser = (UserInfo) roomInfo.getExitUserList().get(j);
                        LiveWatcherBean bean = mWatcherMessageList.get(i);
                        if (TextUtils.equals(exitUser.getId(), bean.getId())) {
                            mWatcherMessageList.remove(i);
                            break;
                        }
                    }
                }
            }
        }

        updateWatcherView();

    }

    //触摸事件
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.wbvideoapp_live_item_comment_list) {
            v.onTouchEvent(event);

        }
        v.getParent().requestDisallowInterceptTouchEvent(true);


        return false;
    }


    @Override
    public void closeRoomPopup() {
        mCommentView.setTextView("您被禁止进入房间");
        mCommentView.show();
        Message mMessage = Message.obtain();//发送延时消息，隐藏弹窗
        mMessage.arg1 = 1007;//1007对应禁止进入房间
        mHandle.sendMessageDelayed(mMessage, 2000);
    }

    @Override
    public void forbiddenWordsPopup() {
        mCommentView.setTextView("您已被管理员禁言");
        mCommentView.show();
        Message mMessage = Message.obtain();//发送延时消息，隐藏弹窗
        mMessage.arg1 = 1005;//1005对应禁言
        mHandle.sendMessageDelayed(mMessage, 2000);
        isClosecomment = true;
    }

    @Override
    public void closeCommentPopup() {
        mCommentView.setTextView("抱歉，评论功能已关闭");
        mCommentView.show();
        Message mMessage = Message.obtain();//发送延时消息，隐藏弹窗
        mMessage.arg1 = 1008;//1008对应评论关闭
        mHandle.sendMessageDelayed(mMessage, 2000);
        isClosecomment = true;
    }


    /**
     * Id of the last goods shown, used to tell whether a type 2 message targets the card now on
     * screen.
     */
    private String lastGoodId;

    @Override
    public void onReceiveGoodsMessage(GoodsContent mGoodsContent) {

        if (mGoodsContent.getType() == 2) {
            if (mGoodsContent.getId().equals(lastGoodId)) {
                if (mLivingGood.getVisibility() == View.VISIBLE) {
                    mLivingGood.setVisibility(View.GONE);
                }
            }
            return;
        }
        this.lastGoodId = mGoodsContent.getId();
        GoodsContent.ExtDTO mExtDTO = mGoodsContent.getExt();
        if (mExtDTO != null) {
            String img_url = mExtDTO.getImage_url();
            mDescUrl = mExtDTO.getDesc_url();
            if (!TextUtils.isEmpty(img_url)) {
                GlideUtils.loadNetworkAppointCorner(mContext, mIvLivingGoodDetail, img_url, 10,
                        RoundedCornersTransformation.CornerType.ALL, R.mipmap.wbvideoapp_goods_default);
            }
        }
        mLivingGood.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("pagetype", "live");
        map.put("actiontype", "pop_show");
        map.put("url", mDescUrl);
        map.put("liveId", mLiveInfoConfig.getmLiveChannelId());
        map.put("title", mLiveInfoConfig.getmLiveTitle());
        WMDAUtils.points(90100L, mContext, map);
        // Cancelling and then starting restarts the countdown, so each new goods message gets the
        // full five minutes.
        timer.cancel();
        timer.start();

    }

    /**
     * 5 * 60 * 1000 = 300000 ms with a one-second tick that does nothing; only onFinish, which
     * hides a still-visible card, has an effect.
     */
    CountDownTimer timer = new CountDownTimer(5 * 60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (mLivingGood.getVisibility() == View.VISIBLE) {
                mLivingGood.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Wraps a local text as a single type 1017 message and runs it through updateCommentList, so
     * it shows the five-second banner and then falls through into the text handling for the chat
     * list.
     */
    public void insertNotice(String msg) {
        ArrayList<WLMessage> wlMessageList = new ArrayList<>();
        UserInfo userInfo = new UserInfo("", "", "", "", 0);
        wlMessageList.add(new WLMessage(1017, "", msg, null, userInfo));
        MessageList MessageList = new MessageList(0, "", wlMessageList, 0);

        updateCommentList(MessageList);

    }
}
