/*
 * Shows the chat conversation list and keeps it in step with the IM client. onCreate registers for
 * EventBus events. The view lifecycle hooks then find the views, set up the layout managers, add
 * the header views and bind an adapter over mTalks. initData also asks HyTalkLogic for recent
 * talks, and onTalkListChanged refills mTalks in place whenever a RecentTalksEvent arrives.
 * ClientManager connection callbacks drive a status banner, and that banner may lazily register a
 * DB upgrade progress callback. onDestroy releases the EventBus registration, the connection
 * listener and the progress callback.
 */
package com.soldavik.hychat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.utils.GLog;
import com.braretec.callback.JsonCallback;
import com.db.dao.NoticeDetail;
import com.db.dao.SystemNotificationDetial;
import com.soldavik.R;
import com.soldavik.activity.OnlineWebViewActivity;
import com.soldavik.activity.message.WXDialogActivity;
import com.soldavik.activity.mycenter.AppPushSettingActivity;
import com.soldavik.activity.mycenter.WxPushSettingActivity;
import com.soldavik.application.HyApplicationLike;
import com.soldavik.bean.TitleMsgBean;
import com.soldavik.bean.conversation.ImDailyReportData;
import com.soldavik.bean.conversation.UserPushStatusResponse;
import com.soldavik.hychat.adapter.HyConversationListAdapter;
import com.soldavik.hychat.contract.IMVersionContract;
import com.soldavik.hychat.entity.IMVersionResponseEntity;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.soldavik.hychat.entity.wrapper.ToastUtilWrapper;
import com.soldavik.hychat.eventbus.DeleteTalkEvent;
import com.soldavik.hychat.eventbus.RecentTalksEvent;
import com.soldavik.hychat.eventbus.StickTopTalkEvent;
import com.soldavik.hychat.logic.HyTalkLogic;
import com.soldavik.hychat.ui.widget.ConversationItemView;
import com.soldavik.hychat.ui.widget.ConversationRemindView;
import com.soldavik.hychat.ui.widget.NpaLinearLayoutManager;
import com.soldavik.hychat.util.ChatVMUtils;
import com.soldavik.sp.AppPrefersUtil;
import com.soldavik.ui.BusinessOpportunityCommonView;
import com.soldavik.utils.RouterBeanUtils;
import com.okhttputils.OkHttpUtils;
import com.utils.NetworkUtil;
import com.utils.PageSwitchUtils;
import com.utils.StringUtil;
import com.utils.UserUtils;
import com.utils.eventbus.BottomRedDotEvent;
import com.utils.eventbus.FreshTalkListData;
import com.utils.eventbus.ShowWeChatGuide;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.view.xrecyclerview.YRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会话列表页面
 */
public class HyNewConversationListFragment extends BaseChatFragment implements ClientManager.ConnectListener, IMVersionContract.IView {

	private static final String TAG = HyNewConversationListFragment.class.getName();
	protected YRecyclerView recyclerView;
	/**
	 * Same instance handed to HyConversationListAdapter in initData; onTalkListChanged clears and
	 * refills it rather than replacing it, so the adapter and this field stay on one list.
	 */
	protected ArrayList<TalkWrapper> mTalks = new ArrayList<TalkWrapper>();

	// 链接状态的头部View
	protected LinearLayout mConnectionStatusHeaderViewContainer;
	protected LinearLayout mConnectionStatusHeaderView;
	protected TextView mConnectionStatusTextView;
	protected ImageView mConnectionStatusImageView;
	protected LinearLayout mHeaderView;

	// 适配器
	private HyConversationListAdapter mTalkAdapter;
	private View layout_conversation_list_empty;
	private LinearLayout mServiceAccountContainer;
	private RecyclerView mServiceAccountList;
	private boolean showRed = true;
	private ConversationItemView onlineView;
	private ConversationItemView wechatReport;
	private ConversationRemindView remindView;
	private boolean mIsVisibleToUser = false;
	/**
	 * Created and registered at most once, from the default branch of showOrHideDisconnectHeader,
	 * and unregistered and cleared in onDestroy.
	 */
	private WChatClient.DBUpgradeProgressCallback mDBUpgradeProgressCallback;


	@Override
	public void initListener() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy; every @Subscribe method below receives events
		// only between these two calls.
		EventBus.getDefault().register(this);
	}

	@Override
	public void setContentView() {
		// Only records the layout id; nothing is inflated here.
		layoutResID = R.layout.fragment_hy_conversation_list;
	}

	@Override
	public void initView() {
		// Needs the inflated root; if there is none yet, all four view fields stay null.
		if (getView() != null) {
			recyclerView = (YRecyclerView) this.getView().findViewById(R.id.xrv_conversation_list);
			mServiceAccountContainer = (LinearLayout) this.getView().findViewById(R.id.ll_service_account_container);
			mServiceAccountList = (RecyclerView) this.getView().findViewById(R.id.rv_service_account);
			layout_conversation_list_empty = this.getView().findViewById(R.id.layout_conversation_list_empty);
		}
	}

	@Override
	public void initViewConfig() {
		NpaLinearLayoutManager npaLinearLayoutManager = new NpaLinearLayoutManager(getActivity());
		npaLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);

		recyclerView.setLayoutManager(npaLinearLayoutManager);
		// All talks come in one RecentTalksEvent, so there is no paging: setNoMore(true) below
		// marks the list complete at once and the footer shows the second text.
		recyclerView.setPullRefreshEnabled(false); //不下拉刷新
		recyclerView.setLoadingMoreEnabled(true); //上拉加载更多
		recyclerView.setMarginFootViewText("加载中", "会话已加载完毕");
		recyclerView.setNoMore(true); //取消上拉加载更多

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		// The service account strip scrolls sideways, unlike the vertical conversation list.
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mServiceAccountList.setLayoutManager(linearLayoutManager);

	}

	/**
	 * 初始化最顶部的view
	 */
	private void initHeaderView() {

		// 设置链接状态 HeaderView
		setConnectionView();
		// Each init call must run before its addHeaderView, because it creates the view object
		// being added. The order of these calls fixes the order of the header rows.
		recyclerView.addHeaderView(mConnectionStatusHeaderViewContainer);

		// 设置提醒权限
		initRemindView();
		recyclerView.addHeaderView(remindView);

		// 设置微聊带运营信息view
		initWechatReportView();
		recyclerView.addHeaderView(wechatReport);

		// 添加客服小五
		initOnlineView();
		recyclerView.addHeaderView(onlineView);

		// 添加业务组件
		OkHttpUtils.get("https://hyapp.example/app/boc/titleMsg").params("type", "3")
				.execute(new JsonCallback<TitleMsgBean>() {
					@Override
					public void onResponse(boolean isFromCache, TitleMsgBean response, Request request, Response rawResponse) {
						if (response != null && response.getData() != null && getActivity() != null) {
							final TitleMsgBean.DataDTO data = response.getData();
							String headTxt = data.getHeadTxt();
							String titleUrlTxt = data.getTitleUrlTxt();
							String titleUrl = data.getTitleUrl();
							BusinessOpportunityCommonView businessOpportunityCommonView = new BusinessOpportunityCommonView(getActivity());
							businessOpportunityCommonView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
							businessOpportunityCommonView.setDesc(headTxt, titleUrlTxt, titleUrl);
							recyclerView.addHeaderView(businessOpportunityCommonView);
						}
					}

					@Override
					public void onError(boolean isFromCache, Call call, Response response, Exception e) {

					}
				});
	}

	private void setConnectionView() {
		// Registers before reading the current status, so changes after this point reach
		// connectStatusChanged.
		ClientManager.getInstance().regConnectListener(this);
		mConnectionStatusHeaderViewContainer = new LinearLayout(getActivity());
		mConnectionStatusHeaderViewContainer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		// Inflated with the container as parent for layout params but not attached (false), then
		// added explicitly below.
		mConnectionStatusHeaderView = (LinearLayout)LayoutInflater.from(getActivity())
				.inflate(R.layout.gmacs_conversation_connection_status_header,
						mConnectionStatusHeaderViewContainer, false);
		mConnectionStatusTextView = (TextView)mConnectionStatusHeaderView.findViewById(R.id.gmacs_connection_status_text);
		mConnectionStatusImageView = (ImageView)mConnectionStatusHeaderView.findViewById(R.id.gmacs_connection_status_img);
		mConnectionStatusHeaderViewContainer.addView(mConnectionStatusHeaderView);
		// Every field that showOrHideDisconnectHeader null-checks is set by now, so the initial
		// status is applied immediately.
		showOrHideDisconnectHeader(ClientManager.getInstance().getConnectionStatus());

	}

	private void initRemindView() {
		remindView = new ConversationRemindView(getActivity());
		// Closing hides the view and stores false in the remind preference; from then on
		// getUserPushStatus returns early without a request.
		remindView.setOnItemClickListener(new ConversationRemindView.OnItemClickListener() {
			@Override
			public void onCloseClick() {
				remindView.setVisibility(View.GONE);
				UserUtils.setShowConversionRemind(getContext(), false);

				//埋点 消息推送权限X按钮点击
				WMDAUtils.points(10243, getContext());
			}
		});
		// The initial visibility comes only from the stored preference; getUserPushStatus may
		// later change it from the server reply.
		remindView.setVisibility(UserUtils.isShowConversionRemind(getContext()) ? View.VISIBLE : View.GONE);
		if(remindView.getVisibility() == View.VISIBLE) {
			//消息推送提醒浮层曝光
			WMDAUtils.points(10241, getContext());
		}
	}

	private void initWechatReportView() {
		wechatReport = new ConversationItemView(getContext());
		wechatReport.setImageResource(R.drawable.icon_wechat_report);

		final ImDailyReportData data;
		String info = UserUtils.getWeiLiaoDaiYunYingInfo(getContext());
		if (!TextUtils.isEmpty(info)) {
			// The cached info string is parsed with fastjson. Title, content and click handler are
			// set only when the string is non-empty and parses to a non-null object.
			data = JSONObject.parseObject(info, ImDailyReportData.class);
			if (data != null) {
				wechatReport.setTitle(data.getTitle());
				wechatReport.setContent(data.getText());
				wechatReport.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						WmdaAgent.onViewClick(v);
						Map<String, Object> params = new HashMap<>();
						// The same URL is passed under both keys "url" and "symbol".
						params.put("url", data.getUrl());
						params.put("symbol", data.getUrl());
						// Merged after the two puts, so any key returned by parseJumpParam
						// overwrites url or symbol.
						params.putAll(RouterBeanUtils.parseJumpParam(""));
						getContext().startActivity(CommonHybridActicity.newIntent(getContext(), params));
						//埋点 运营日志曝光点击
						WMDAUtils.points(10246, getContext());
					}
				});
			}
		}


		// Visibility is decided by a separate stored flag and independently of whether the info
		// above was parsed; only the exact string "true" shows the item.
		if ("true".equals(UserUtils.getWeiLiaoDaiYunYingFlag(getContext()))) {
			wechatReport.setVisibility(View.VISIBLE);
			//埋点 运营日志曝光
			WMDAUtils.points(10245, getContext());
		} else {
			wechatReport.setVisibility(View.GONE);
		}

	}

	private void initOnlineView() {
		onlineView = new ConversationItemView(getActivity());
		onlineView.setImageResource(R.drawable.icon_online);
		onlineView.setTitle("客服小五");
		onlineView.setContent("有问题，找小五");
		onlineView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				//埋点
				WMDAUtils.points(76, getContext());
				// Initial capacity 7 matches the seven entries put below.
				Map<String, Object> params = new HashMap<>(7);
				String url = UserUtils.getOnlineJumpUrl(getContext(), UserUtils.getUserId(getContext()));
				params.put("url", url);
				params.put("isTitleBarShow", Boolean.TRUE);
				params.put("isTitleCloseShow", Boolean.TRUE);
				params.put("rightTopTitle", "服务进度");
				params.put("title", "客服小五");
				params.put("rightTopJumpUrl", UserUtils.getOnlineRightTopJumpUrl(getContext(), UserUtils.getUserId(getContext())));
				params.put("symbol", "speciWaiter");
				getContext().startActivity(
						OnlineWebViewActivity.newOnlineIntent(getContext(), params, OnlineWebViewActivity.class));
			}
		});
		// Only the value 1 for the current user shows the item; any other value hides it.
		int online = UserUtils.getShowVipChat(getContext(), UserUtils.getUserId(getContext()));
		if (online == 1) {
			onlineView.setVisibility(View.VISIBLE);
			WMDAUtils.points(10244, getContext());
		} else {
			onlineView.setVisibility(View.GONE);
		}
	}

	@Override
	public void initData() {
		// Headers are added before the adapter is set. The list itself stays empty until
		// onTalkListChanged handles a RecentTalksEvent.
		initHeaderView();
		this.mTalkAdapter = new HyConversationListAdapter(mTalks);
		recyclerView.setAdapter(mTalkAdapter);
		HyTalkLogic.getInstance().getRecentTalks();
		getUserPushStatus();
	}

	private void getUserPushStatus() {
		// Skipped once the user has closed the reminder, so a dismissed reminder stays hidden.
		if (!UserUtils.isShowConversionRemind(getContext())) {
			return;
		}
		OkHttpUtils.get("https://hyapp.example/app/im/main_type_push_switch_state")
				.execute(new JsonCallback<UserPushStatusResponse>() {
					@Override
					public void onResponse(boolean isFromCache, UserPushStatusResponse responseData, Request request, Response response) {
						if (responseData != null && responseData.getData() != null && remindView != null) {
							// The app push check wins over the WeChat one. If both are off and
							// both texts are non-empty, the app text is shown and the button opens
							// AppPushSettingActivity. If neither case applies, the reminder is
							// hidden. A null response or null data leaves the visibility that
							// initRemindView set.
							if (!responseData.getData().isApp() && !TextUtils.isEmpty(responseData.getData().getApp_text())) {
								remindView.setVisibility(View.VISIBLE);
								remindView.setTvContent(responseData.getData().getApp_text());
								remindView.getTvOpen().setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										WmdaAgent.onViewClick(v);
										// The click can come after the fragment has detached, so
										// it does nothing without an activity.
										if (getActivity() == null) return;
										PageSwitchUtils.goToActivity(getActivity(), AppPushSettingActivity.class);

										//埋点 消息推送权限去开启点击
										WMDAUtils.points(10242, getContext());
									}
								});
							} else if (!responseData.getData().isWx() && !TextUtils.isEmpty(responseData.getData().getWx_text())) {
								remindView.setVisibility(View.VISIBLE);
								remindView.setTvContent(responseData.getData().getWx_text());
								remindView.getTvOpen().setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										WmdaAgent.onViewClick(v);
										if (getActivity() == null) return;
										PageSwitchUtils.goToActivity(getActivity(), WxPushSettingActivity.class);

										//埋点 消息推送权限去开启点击
										WMDAUtils.points(10242, getContext());
									}
								});
							} else {
								remindView.setVisibility(View.GONE);
							}
						}
					}

					@Override
					public void onError(boolean isFromCache, Call call, Response response, Exception e) {
						// On failure the reminder is hidden rather than left at its
						// preference-based visibility.
						super.onError(isFromCache, call, response, e);
						if (remindView != null){
							remindView.setVisibility(View.GONE);
						}
					}
				});
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		ClientManager.getInstance().unRegConnectListener(this);
		if (mDBUpgradeProgressCallback != null) {
			// Uses client index 0, the same index the callback was registered on in
			// showOrHideDisconnectHeader.
			WChatClient.at(0).unregisterDBUpgradeProgress(mDBUpgradeProgressCallback);
			mDBUpgradeProgressCallback = null;
		}

		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getTalkListData(FreshTalkListData freshTalkListData) {
		// An external request to refresh; the list then updates through the next RecentTalksEvent.
		HyTalkLogic.getInstance().getRecentTalks();
	}

	@Override
	public void onResume() {
		super.onResume();
		GLog.d(TAG, "onResume");
		// The talk list is requested again on every resume, not only on the first one.
		HyTalkLogic.getInstance().getRecentTalks();
	}

	// 显示最近会话列表
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTalkListChanged(RecentTalksEvent recentTalksEvent) {
		List<TalkWrapper> talks = recentTalksEvent.getTalks();
		if (talks != null) {
			GLog.d(TAG, "onTalkListChanged talks.size = " + mTalks.size());
			for (int i = 0; i < talks.size(); i++) {
				TalkWrapper talk = talks.get(i);
				// 这些会话不在列表中展示，确认展示后移除
				if (null != talk && StringUtil.isNotEmpty(talk.getmTalkOtherUserId()) && (talk.getmTalkOtherUserSource() == 8 || "50152668611859".equals(talk.getmTalkOtherUserId()))) {
					WChatClient.at(0).getRecentTalkManager(ChatVMUtils.INSTANCE.getShopParams())
							.ackTalkShow(talk.getmTalkOtherUserId(), talk.getmTalkOtherUserSource());
					talks.remove(i);
					// Steps back after remove so the element that shifted into slot i is checked.
					// For example, with [A,B,C] and B removed at i=1, i goes to 0, then the loop
					// moves it to 1, which is now C.
					i--;
				}
			}
		}
		// Cleared even when talks is null, which leaves an empty list and shows the empty layout.
		mTalks.clear();
		if (null != talks) {
			mTalks.addAll(talks);
		}
		if (mTalkAdapter != null) {
			mTalkAdapter.notifyDataSetChanged();
			GLog.d(TAG, "mTalks.size" + mTalks.size());
			boolean isEmpty = mTalks.size() == 0;
			// When empty, the whole RecyclerView is hidden, including its header rows such as the
			// connection banner.
			if (isEmpty) {
				layout_conversation_list_empty.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.GONE);
			} else {
				layout_conversation_list_empty.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);
			}
		}
		// Posted on every list change, even when the adapter does not exist yet.
		sendRedDotChangeEvent();
	}

	@Override
	public void connectStatusChanged(final int newStatus) {
		// Ignores status changes once the activity is gone or finishing. Otherwise the update is
		// moved onto the UI thread before touching views.
		if (null == getActivity() || getActivity().isFinishing()) {
			return;
		}

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showOrHideDisconnectHeader(newStatus);
			}
		});
	}

	@Override
	public void connectionTokenInvalid(String reason) {
		Log.e("lc", "HyConversationListFragment connectionTokenInvalid im token: " + reason);
		// Only sets the application-wide invalidIMToken flag; the previous value returned by
		// getAndSet is ignored.
		HyApplicationLike.getHyApplicationLike().invalidIMToken.getAndSet(true);
	}

	protected void showOrHideDisconnectHeader(int newStatus) {
		// Returns early until setConnectionView has created the banner views.
		if (null == mConnectionStatusHeaderViewContainer || null == mConnectionStatusHeaderView || null == mConnectionStatusTextView) {
			return;
		}
		switch (newStatus) {
			// Status 1 or 2 shows the connecting text, 3 hides the banner and 4 shows the
			// kicked-off text. Any other value shows either the disconnected text with DB progress
			// or the network-unavailable text.
			case 1:
			case 2:
				mConnectionStatusHeaderViewContainer.setVisibility(View.VISIBLE);
				mConnectionStatusHeaderView.setVisibility(View.VISIBLE);
				mConnectionStatusTextView.setText(R.string.connection_status_connecting);
				break;
			case 3:
				mConnectionStatusHeaderViewContainer.setVisibility(View.GONE);
				mConnectionStatusHeaderView.setVisibility(View.GONE);
				break;
			case 4:
				mConnectionStatusHeaderViewContainer.setVisibility(View.VISIBLE);
				mConnectionStatusHeaderView.setVisibility(View.VISIBLE);
				mConnectionStatusTextView.setText(R.string.connection_status_kickedoff);
				break;
			default:
				mConnectionStatusHeaderViewContainer.setVisibility(View.VISIBLE);
				mConnectionStatusHeaderView.setVisibility(View.VISIBLE);
				if (NetworkUtil.isNetworkAvailable()) {
					mConnectionStatusTextView.setText(R.string.connection_status_disconnected);
					// The null check keeps the progress callback registered only once for the
					// fragment's lifetime, however often this branch runs.
					if (mDBUpgradeProgressCallback == null) {
					mDBUpgradeProgressCallback = new WChatClient.DBUpgradeProgressCallback() {
						@Override
						public void onProgress(final int progress) {
							Log.e("lc", "db update current process = " + progress);
							// A progress of 100 or more sets imUpdateFinished to true, and
							// anything lower sets it to false. The flag is recomputed on every
							// report.
							if (progress >= 100) {
								HyApplicationLike.getHyApplicationLike().imUpdateFinished.getAndSet(true);
							} else {
								HyApplicationLike.getHyApplicationLike().imUpdateFinished.getAndSet(false);
							}
							if (HyNewConversationListFragment.this.mConnectionStatusTextView != null) {
								// Posted through the TextView because the thread the progress
								// arrives on is not known here. For example, progress 45 replaces
								// the disconnected text with the migration message ending in 45%.
								HyNewConversationListFragment.this.mConnectionStatusTextView.post(new Runnable() {
									@Override
									public void run() {
										HyNewConversationListFragment.this.mConnectionStatusTextView.setText("数据正在迁移，请不要退出当前页面，进度:" + progress + "%");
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

	/**
	 * 收到系统通知时刷新
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SystemNotificationDetial temp) {
		// A system notification changes nothing in the list; it only triggers a red-dot recount.
		sendRedDotChangeEvent();
	}

	/**
	 * 收到系统通知时刷新
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(NoticeDetail temp) {
		// Same as the system notification handler, for NoticeDetail events.
		sendRedDotChangeEvent();
	}

	/**
	 * 删除会话
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshMessageByDelete(DeleteTalkEvent deleteTalkEvent) {
		if (mTalks != null) {
			// mTalks is not edited here; the list changes only when onTalkListChanged receives a
			// later RecentTalksEvent.
			HyTalkLogic.getInstance().deleteTalk(deleteTalkEvent.getTalk());
		}
	}

	/**
	 * 置顶会话
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshMessageByStickTop(StickTopTalkEvent deleteTalkEvent) {
		if (mTalks != null) {
			// Forwards the talk and its top flag to HyTalkLogic; like deletion, it leaves mTalks
			// untouched.
			HyTalkLogic.getInstance().stickTopTalk(deleteTalkEvent.getTalk(), deleteTalkEvent.isTop());
		}
	}


	/**
	 * No threadMode is given, so EventBus runs this on the thread that posted the event.
	 */
	@Subscribe
	public void onEvent(ShowWeChatGuide event) {
		if (getContext() == null) {
			return;
		}

		// The guide opens only when the guide config is "wechatState", the user's guide flag is
		// on, and the completed flag is not yet set. The completed flag is set before the activity
		// starts, so the guide opens at most once.
		if ("wechatState".equals(UserUtils.getGuideConfig(getContext()))) {
			if (UserUtils.getIsShowWechatGuide(getContext())) {
				if (!AppPrefersUtil.getInstance().getShowCompletedWechatGudie()) {
					AppPrefersUtil.getInstance().setShowCompletedWechatGudie();
					//埋点 微聊引导弹出
					WMDAUtils.points(177, getContext());
					startActivity(new Intent(getContext(), WXDialogActivity.class));
				}
			}
		}
	}


	/**
	 * 最近会话列表改变后更新底部未读消息角标
	 */
	private void sendRedDotChangeEvent() {
		// The event carries no data; subscribers work out the badge themselves.
		EventBus.getDefault().post(new BottomRedDotEvent());
	}

	@Override
	public void onGetIMVersionResult(IMVersionResponseEntity.IMVersionEntity result) {
		// Shows the isUseNewVersion flag of the result as a toast.
		ToastUtilWrapper.showToast("isUseNewVersion =   " + result.isUseNewVersion);
	}

	@Override
	public void showToast(String text) {

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only stored; none of the code here reads it.
		this.mIsVisibleToUser = isVisibleToUser;

	}
}
