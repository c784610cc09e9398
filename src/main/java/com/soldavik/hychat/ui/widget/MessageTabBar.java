/*
 * A two-tab header that moves the highlight between a visitor tab and a WeChat tab and reports
 * each selection. A tab click restyles both labels and indicators, then notifies the listener. The
 * chosen tab gets bold dark text and a visible indicator, and the other gets normal grey text and
 * a hidden indicator. The red dots do not follow the selection and change only through their
 * setters. performVisitorClick() and performWechatClick() run the same click path from code, so a
 * switch made in code also notifies the listener.
 */
package com.soldavik.hychat.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soldavik.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class MessageTabBar extends FrameLayout {
    private MessageTabBarChangeListener mMessageTabBarChangeListener;
    private View mIvVisitorIndicator;
    private View mIvVisitorRedDot;
    private View mIvWechatIndicator;
    private View mIvWechatRedDot;
    private TextView mTvTabVisitor;
    private TextView mTvTabWechat;
    private View mView;
    private View mVisitorContainer;
    private View mWechatContainer;

    public MessageTabBar(Context context) {
        super(context);
        init(context);
    }

    public MessageTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageTabBar(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as the root attaches the layout directly. initLayout() must run before
     * initListener() because the listeners go on views it looks up.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_massage_tab, this);
        initLayout();
        initListener();
    }

    /**
     * The starting state shows the WeChat tab as selected with both red dots hidden, and no
     * listener call is made for this first choice.
     */
    private void initLayout() {
        mVisitorContainer = mView.findViewById(R.id.rl_visitor_container);
        mTvTabVisitor = mView.findViewById(R.id.tv_tab_visitor);
        mIvVisitorRedDot = mView.findViewById(R.id.iv_visitor_red_dot);
        mIvVisitorIndicator = mView.findViewById(R.id.iv_visitor_indicator);

        mWechatContainer = mView.findViewById(R.id.rl_wechat_container);
        mTvTabWechat = mView.findViewById(R.id.tv_tab_wechat);
        mIvWechatRedDot = mView.findViewById(R.id.iv_wechat_red_dot);
        mIvWechatIndicator = mView.findViewById(R.id.iv_wechat_indicator);

        mTvTabWechat.setTextColor(ContextCompat.getColor(getContext(),
            R.color.common_text_black_dark));
        mTvTabVisitor.setTextColor(ContextCompat.getColor(getContext(),
            R.color.common_text_gray_dark));
        mTvTabWechat.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mIvWechatIndicator.setVisibility(VISIBLE);
        mIvVisitorRedDot.setVisibility(INVISIBLE);
        mIvWechatRedDot.setVisibility(INVISIBLE);
    }

    private void initListener() {
        // Clicking the tab that is already selected repeats the same restyle and calls the
        // listener again; nothing records which tab is current.
        mVisitorContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mTvTabVisitor.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.common_text_black_dark));
                mTvTabWechat.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.common_text_gray_dark));
                mTvTabVisitor.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mIvVisitorIndicator.setVisibility(VISIBLE);
                mTvTabWechat.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mIvWechatIndicator.setVisibility(INVISIBLE);

                // The listener runs after the restyle, so by then the new tab is already
                // highlighted.
                if (mMessageTabBarChangeListener != null) {
                    mMessageTabBarChangeListener.onVisitorSelected();
                }
            }
        });
        mWechatContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mTvTabWechat.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.common_text_black_dark));
                mTvTabVisitor.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.common_text_gray_dark));
                mTvTabWechat.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mIvWechatIndicator.setVisibility(VISIBLE);
                mTvTabVisitor.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mIvVisitorIndicator.setVisibility(INVISIBLE);

                if (mMessageTabBarChangeListener != null) {
                    mMessageTabBarChangeListener.onWeChatSelected();
                }
            }
        });
    }

    public void setChangeListener(MessageTabBarChangeListener listener) {
        this.mMessageTabBarChangeListener = listener;
    }

    /**
     * Takes a View visibility constant; switching tabs leaves the dot's state as it is.
     */
    public void setVisitorRedDotVisibility(int visibility) {
        mIvVisitorRedDot.setVisibility(visibility);
    }

    public void setWechatRedDotVisibility(int visibility) {
        mIvWechatRedDot.setVisibility(visibility);
    }

    /**
     * performClick() calls the container's listener set in initListener(), so this restyles the
     * tabs, records the click with WmdaAgent and calls onVisitorSelected(), just as a tap would.
     */
    public void performVisitorClick() {
        if (mVisitorContainer != null) {
            mVisitorContainer.performClick();
        }
    }

    /**
     * Same as performVisitorClick(), but for the WeChat tab, ending in onWeChatSelected().
     */
    public void performWechatClick() {
        if (mWechatContainer != null) {
            mWechatContainer.performClick();
        }
    }

    /**
     * One of these methods is called on every tab click, even when that tab was already selected.
     */
    public interface MessageTabBarChangeListener {
        void onVisitorSelected();

        void onWeChatSelected();
    }
}
