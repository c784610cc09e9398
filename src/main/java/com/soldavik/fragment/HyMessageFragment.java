/*
 * Hosts the conversation list and visitor footprint screens in one container, switches between
 * them from a tab bar, and mirrors the message red dot from RedDotManager. Both child fragments
 * are looked up by tag in the activity's fragment manager so that recreated instances are reused,
 * and mFragment tracks which one is shown. Tab-jump actions arrive as sticky EventBus events; any
 * that come before the tab bar is ready are queued in actionList and replayed at the end of
 * initListener. onDestroy undoes the RedDotManager and EventBus registrations.
 */
package com.soldavik.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.soldavik.R;
import com.soldavik.hychat.ui.fragment.BaseChatFragment;
import com.soldavik.hychat.ui.fragment.HyConversationListFragment;
import com.soldavik.hychat.ui.fragment.HyVisitorFootPrintFragment;
import com.soldavik.hychat.ui.widget.MessageTabBar;
import com.soldavik.utils.RedDotBean;
import com.soldavik.utils.RedDotManager;
import com.utils.JumpMessageListAction;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息页：会话列表与访客足迹
 */

public class HyMessageFragment extends BaseChatFragment implements RedDotManager.RedDotCallBack {

	private static final String CONVERSATION_LIST_TAG = "HyConversationListFragment";
	private static final String VISITOR_FOOTPRINT_LIST_TAG = "HyVisitorFootPrintFragment";
	private FragmentManager mFragmentManager;
	private HyConversationListFragment mConversationListFragment;
	private HyVisitorFootPrintFragment mVisitorFootPrintFragment;
	private MessageTabBar mMessageTabBar;
	private Fragment mFragment;
	private ImageView mIvCallPhone;
	/**
	 * Holds jump actions received while mMessageTabBar is still null; the list is emptied after
	 * replay.
	 */
	private List<JumpMessageListAction> actionList = new ArrayList<>(1);

	@Override
	protected void setContentView() {
		layoutResID = R.layout.fragment_hy_message_list;
	}

	@Override
	protected void initView() {
		// Registration happens before mMessageTabBar is assigned, so a sticky event delivered
		// during register finds it null and is queued instead of run.
		EventBus.getDefault().register(this);
		mMessageTabBar = rootView.findViewById(R.id.mtb_bar);
		mIvCallPhone = rootView.findViewById(R.id.call_phone);
	}


	@Override
	protected void initViewConfig() {
		// The activity's manager is used rather than a child manager, so both tags are looked up
		// across the whole activity.
		mFragmentManager = getActivity().getSupportFragmentManager();
		if (mFragmentManager.findFragmentByTag(CONVERSATION_LIST_TAG) == null) {
			mConversationListFragment = new HyConversationListFragment();
		} else {
			mConversationListFragment = (HyConversationListFragment) mFragmentManager.findFragmentByTag(CONVERSATION_LIST_TAG);
		}
		if (mFragmentManager.findFragmentByTag(VISITOR_FOOTPRINT_LIST_TAG) == null) {
			mVisitorFootPrintFragment = new HyVisitorFootPrintFragment();
		} else {
			mVisitorFootPrintFragment = (HyVisitorFootPrintFragment) mFragmentManager.findFragmentByTag(VISITOR_FOOTPRINT_LIST_TAG);
		}
		// With the visitor fragment set as current, the next call hides it and shows the
		// conversation list, which is therefore the initial tab.
		mFragment = mVisitorFootPrintFragment;
		judgeFragmentAdded(mConversationListFragment);
		// After recreation the visitor fragment may already be attached, so it is hidden
		// explicitly and only the conversation list shows.
		if (mVisitorFootPrintFragment.isAdded()) {
			mFragmentManager.beginTransaction().hide(mVisitorFootPrintFragment).commit();
		}
	}

	/**
	 * Shows targetFragment in fl_message_container and hides the current one, adding the target
	 * under its tag first if it is not attached, then records it in mFragment.
	 * commitAllowingStateLoss lets the switch run even after state has been saved.
	 */
	private void judgeFragmentAdded(Fragment targetFragment) {
		if (!targetFragment.isAdded()) {
			String tag = "";
			if (targetFragment.equals(mConversationListFragment)) {
				tag = CONVERSATION_LIST_TAG;
			}
			if (targetFragment.equals(mVisitorFootPrintFragment)) {
				tag = VISITOR_FOOTPRINT_LIST_TAG;
			}
			mFragmentManager.beginTransaction().remove(targetFragment).commitAllowingStateLoss();
			mFragmentManager.beginTransaction().hide(mFragment).add(R.id.fl_message_container, targetFragment, tag)
					.show(targetFragment).commitAllowingStateLoss();
		} else {
			mFragmentManager.beginTransaction().hide(mFragment).show(targetFragment).commitAllowingStateLoss();
		}
		mFragment = targetFragment;
	}

	@Override
	protected void initData() {
		RedDotBean currentRdDotStatus = RedDotManager.ins().getCurrentRdDotStatus();
		// With no known status, the red dot keeps its layout default.
		if (currentRdDotStatus != null)
			mMessageTabBar.setWechatRedDotVisibility(currentRdDotStatus.isMessageRedDot() ? View.VISIBLE : View.GONE);

	}

	@Override
	protected void initListener() {
		RedDotManager.ins().registerListener(this);
		// 设置拨打客服电话
		mIvCallPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                WmdaAgent.onViewClick(v);
				LogUmengAgent.ins().log(LogUmengEnum.LOG_DY_KFDH);
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + UserUtils.getStaffPhone(HyMessageFragment.this.getActivity())));
				// Without an app that handles ACTION_DIAL, startActivity would throw
				// ActivityNotFoundException, so the click then does nothing.
				if (intent.resolveActivity(HyMessageFragment.this.getActivity().getPackageManager()) != null) {
					startActivity(intent);
				}
			}


		});
		mMessageTabBar.setChangeListener(new MessageTabBar.MessageTabBarChangeListener() {
			@Override
			public void onVisitorSelected() {
				// Re-selecting the tab already shown is ignored, which avoids a needless
				// transaction.
				if (mFragment != mVisitorFootPrintFragment) {
					judgeFragmentAdded(mVisitorFootPrintFragment);
				}
			}

			@Override
			public void onWeChatSelected() {
				if (mFragment != mConversationListFragment) {
					judgeFragmentAdded(mConversationListFragment);
				}
			}
		});


		// Queued actions run only now, after the tab change listener is set, and the list is
		// cleared so they are not replayed.
		if (actionList != null && actionList.size() > 0) {
			for (JumpMessageListAction item : actionList) {
				executeAction(item);
			}
			actionList.clear();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void show(RedDotBean redDotBean) {
		// Callbacks that arrive before initView has found the tab bar are dropped.
		if (mMessageTabBar != null) {
			mMessageTabBar.setWechatRedDotVisibility(redDotBean.isMessageRedDot() ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Sticky delivery means a jump posted before this fragment registers still arrives, and MAIN
	 * keeps the tab changes on the UI thread.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(JumpMessageListAction action) {
		if (mMessageTabBar != null) {
			executeAction(action);
		} else {
			if (actionList != null) {
				actionList.add(action);
			}
		}
	}

	private void executeAction(JumpMessageListAction action) {
		// Null actions and calls made before the tab bar exists are ignored; any tab value other
		// than 0 selects the conversation tab.
		if (mMessageTabBar != null && action != null) {
			// 0 表示访客标签
			if (action.getTab() == 0) {
				mMessageTabBar.performVisitorClick();
			} else {
				mMessageTabBar.performWechatClick();
			}
		}
	}

	@Override
	public void onDestroy() {
		// The registrations made in initView and initListener are released before super.onDestroy.
		RedDotManager.ins().unRegisterListener(this);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
