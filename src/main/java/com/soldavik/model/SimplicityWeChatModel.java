/*
 * Builds a chat screen for its activity: initView finds and styles the title bar, whose back arrow
 * hands the press to the activity, and the remaining methods find or create one conversation-list
 * fragment and show it in the container. Call createFragmentManager, then createFragment, then
 * showVisitorFragment, since each step reads the field the one before it set.
 */
package com.soldavik.model;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.soldavik.R;
import com.soldavik.activity.SimplicityWeChatActivity;
import com.soldavik.hychat.ui.fragment.HyNewConversationListFragment;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 微聊model
 *
 */

public class SimplicityWeChatModel extends BaseModel {


    private SimplicityWeChatActivity mContext;
    private FragmentManager fragmentManager;
    private TitleBar simplicity_we_chat_title_bar;
    private HyNewConversationListFragment weChatListFragment;
    /**
     * The tag is used both for lookup and for adding, so a fragment the manager already holds is
     * found again instead of a second copy being built.
     */
    private static final String SIMPLICITY_WE_CHAT_TAG = "SimplicityWeChat";

    public SimplicityWeChatModel(SimplicityWeChatActivity mContext) {
        this.mContext = mContext;
    }

    public void initView() {
        simplicity_we_chat_title_bar = mContext.findViewById(R.id.simplicity_we_chat_title_bar);
        initTitleBar();
    }

    private void initTitleBar() {
        simplicity_we_chat_title_bar.setImmersive(true);
        simplicity_we_chat_title_bar.setBackgroundColor(Color.WHITE);
        simplicity_we_chat_title_bar.setLeftImageResource(R.mipmap.title_back);
        simplicity_we_chat_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view goes to WmdaAgent before the press reaches the activity's back
                // handling.
                WmdaAgent.onViewClick(v);
                mContext.onBackPressed();
            }
        });
        simplicity_we_chat_title_bar.setTitle("微聊");
        simplicity_we_chat_title_bar.setTitleColor(Color.BLACK);
        simplicity_we_chat_title_bar.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    public void createFragmentManager() {
        fragmentManager = mContext.getSupportFragmentManager();
    }

    public void createFragment() {
        // Only when no fragment exists under the tag is a new one made; otherwise the held
        // instance is reused.
        if (fragmentManager.findFragmentByTag(SIMPLICITY_WE_CHAT_TAG) == null) {
            weChatListFragment = new HyNewConversationListFragment();
        } else {
            weChatListFragment = (HyNewConversationListFragment) fragmentManager.findFragmentByTag(SIMPLICITY_WE_CHAT_TAG);
        }
    }

    public void showVisitorFragment() {
        // A fragment not yet added is removed and then added under the tag, while an added one
        // only needs show; state-loss-tolerant commits let this run after state is saved.
        if (!weChatListFragment.isAdded()) {
            fragmentManager.beginTransaction().remove(weChatListFragment).commitAllowingStateLoss();
            fragmentManager.beginTransaction().add(R.id.fl_we_chat_container, weChatListFragment, SIMPLICITY_WE_CHAT_TAG).show(weChatListFragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().show(weChatListFragment).commitAllowingStateLoss();
        }
    }
}
