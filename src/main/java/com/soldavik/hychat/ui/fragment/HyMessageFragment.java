/*
 * Shows a message screen with two child lists, a conversation list and a visitor footprint list,
 * in one container, and switches between them by hiding and showing instead of replacing them.
 * mFragment tracks which child is on screen, so initViewConfig must set up mFragmentManager and
 * both child fields before any tab switch calls judgeFragmentAdded. Tab red dots come from
 * RedDotManager's current status and its callbacks, which stay registered from initListener until
 * onDestroy. A dial button opens the staff phone number, and a second button fetches a token and
 * opens a chat page in a hybrid activity.
 */
package com.soldavik.hychat.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.hychat.ui.widget.MessageTabBar;
import com.soldavik.hychat.util.ToastUtil;
import com.soldavik.utils.RedDotBean;
import com.soldavik.utils.RedDotManager;
import com.peltavan.BangbangTokenBean;
import com.okhttputils.OkHttpUtils;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class HyMessageFragment extends BaseChatFragment implements RedDotManager.RedDotCallBack {

    private MessageTabBar mMessageTabBar;
    private ImageView mIvCallPhone;
    private TextView mTvBangBang;
    private Fragment mFragment;
    private HyConversationListFragment mConversationListFragment;
    private HyVisitorFootPrintFragment mVisitorFootPrintFragment;
    private FragmentManager mFragmentManager;

    private static final String CONVERSATION_LIST_TAG = "HyConversationListFragment";
    private static final String VISITOR_FOOTPRINT_LIST_TAG = "HyVisitorFootPrintFragment";

    @Override
    protected void setContentView() {

        layoutResID = R.layout.fragment_hy_message_list;
    }

    @Override
    protected void initView() {

        mMessageTabBar = (MessageTabBar) rootView.findViewById(R.id.mtb_bar);
        mIvCallPhone = (ImageView) rootView.findViewById(R.id.call_phone);
        mTvBangBang = (TextView) rootView.findViewById(R.id.tv_bangbang);
    }

    @Override
    protected void initViewConfig() {

        // Uses the activity's FragmentManager and looks each child up by tag, so instances
        // restored after recreation are reused rather than added a second time.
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

        // Seeded with the visitor fragment so the hide(mFragment) in judgeFragmentAdded has a
        // target; the first switch then shows the conversation list as the default tab.
        mFragment = mVisitorFootPrintFragment;
        judgeFragmentAdded(mConversationListFragment);

        // A restored visitor fragment may already be attached and visible, so it is hidden
        // explicitly on start.
        if (mVisitorFootPrintFragment.isAdded()) {
            mFragmentManager.beginTransaction().hide(mVisitorFootPrintFragment).commit();
        }
    }

    /**
     * Makes the given child the visible one and records it in mFragment; callers pass only the two
     * child fields.
     */
    private void judgeFragmentAdded(Fragment fragment) {

        if (!fragment.isAdded()) {

            // The tag follows the fragment's identity: the conversation list gets
            // CONVERSATION_LIST_TAG and the visitor fragment VISITOR_FOOTPRINT_LIST_TAG. For
            // example, for mVisitorFootPrintFragment the first check sets "" and the second sets
            // the visitor tag.
            String tag = "";
            if (fragment.equals(mConversationListFragment)) {

                tag = CONVERSATION_LIST_TAG;
            } else {

                tag = "";
            }
            if (fragment.equals(mVisitorFootPrintFragment)) {

                tag = VISITOR_FOOTPRINT_LIST_TAG;
            }
            // commitAllowingStateLoss lets these transactions run even after the activity has
            // saved its state, but such changes are not kept in the saved state.
            mFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            mFragmentManager.beginTransaction().hide(mFragment).add(R.id.fl_message_container,
                    fragment, tag).show(fragment).commitAllowingStateLoss();
        } else {

            mFragmentManager.beginTransaction().hide(mFragment).show(fragment).commitAllowingStateLoss();
        }
        // Updated only after the transaction, so the next call hides this fragment.
        mFragment = fragment;
    }

    @Override
    protected void initData() {

        // A null status means no state is known yet, and the dots keep their layout defaults.
        RedDotBean redDotBean = RedDotManager.ins().getCurrentRdDotStatus();
        if (redDotBean != null) {

            mMessageTabBar.setWechatRedDotVisibility(redDotBean.isMessageRedDot() ? View.VISIBLE : View.GONE);
            mMessageTabBar.setVisitorRedDotVisibility(redDotBean.isVisitorRedDot() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initListener() {

        RedDotManager.ins().registerListener(this);
        mIvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LogUmengAgent.ins().log(
                        LogUmengEnum.LOG_DY_KFDH);
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                String phone = UserUtils.getStaffPhone(getActivity());
                callIntent.setData
                        (Uri.parse("tel:" +
                                phone));
                // Without an app that handles the intent, startActivity would throw
                // ActivityNotFoundException, so the click then does nothing.
                if (callIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(callIntent);
                }
            }
        });

        mTvBangBang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Map<String, String> params = new HashMap<>(3);
                // GTID is the user id followed directly by the current millis as text; id "42"
                // with 1000 gives "421000".
                params.put("GTID", UserUtils.getUserId(getContext()) + System.currentTimeMillis());
                params.put("abVersion", "");
                params.put("timestamp", String.valueOf(System.currentTimeMillis()));
                WMDAUtils.points(313L, getContext(), params);
                OkHttpUtils.get("https://api.example/bangbang/action")
                        .params("action", "token")
                        .execute(new DialogCallback<BangbangTokenBean>(getActivity()) {
                            @Override
                            public void onResponse(boolean isFromCache, BangbangTokenBean bean, Request request, Response response) {
                                // A null bean is ignored silently, and an empty token only shows a
                                // toast; the chat page opens only with a non-empty btoken.
                                if (bean == null) {
                                    return;
                                }
                                if (TextUtils.isEmpty(bean.btoken)) {
                                    ToastUtil.showToast("帮帮商家获取token为空");
                                    return;
                                }
                                // The token is placed in the URL fragment along with fixed
                                // query-style values the chat page reads.
                                String url = "https://chat.example/m/#/main/btoken="
                                        + bean.btoken +
                                        "&bizLineId=401&joinfrom=shangjiatong&client_type=shangjiatongandroidapp&show_head=false";
                                Intent intent = CommonHybridActicity.newIntent(getContext(), "智能客服", url, "true");

                                startActivity(intent);
                            }
                        });

            }
        });

        mMessageTabBar.setChangeListener(new MessageTabBar.MessageTabBarChangeListener() {

            @Override
            public void onVisitorSelected() {

                // Skips the transaction when the chosen tab is already showing.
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
    }

    @Override
    public void onResume() {
        super.onResume();

        // The view may not exist yet and the fragment may be detached, so both are checked. Only
        // the exact stored string "true" shows the button; null or any other value hides it.
        if (mTvBangBang != null && getContext() != null) {
            String isBanged = UserUtils.getBangRegisted(getContext());
            if ("true".equals(isBanged)) {
                mTvBangBang.setVisibility(View.VISIBLE);
            } else {
                mTvBangBang.setVisibility(View.GONE);
            }
        }
    }

    /**
     * RedDotManager callback; the null check covers calls that arrive before initView has found
     * the tab bar.
     */
    @Override
    public void show(RedDotBean bean) {

        if (mMessageTabBar != null) {

            mMessageTabBar.setWechatRedDotVisibility(bean.isMessageRedDot() ? View.VISIBLE : View.GONE);
            mMessageTabBar.setVisitorRedDotVisibility(bean.isVisitorRedDot() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {

        // Unregistered before super so the manager stops calling show on a destroyed fragment.
        RedDotManager.ins().unRegisterListener(this);
        super.onDestroy();
    }
}
