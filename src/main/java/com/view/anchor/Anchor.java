package com.view.anchor;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 锚点标签：页面里的一排标签（insideTab）与页面上方悬停的同一排标签（outsideTab）对应 anchorViews 里的各段。
 * 点标签滚到那一段；滚动时选中当前所在段的标签；insideTab 滚到标题栏下面时显示 outsideTab。
 * 标签 i 对应 anchorViews 的第 i 个 View。
 */
public class Anchor {

    private final TabLayout insideTab;
    private final TabLayout outsideTab;
    private final ObservableScrollView scrollView;
    private final List<View> anchorViews;
    /** 标题栏高度（px），outsideTab 悬停在它下面 */
    private final int titleHeight;
    /** 标签栏高度（px） */
    private final int tabHeight;
    private final ScrollViewListener scrollViewListener;
    private OnOutsideTabVisibilityChangeListener onOutsideTabVisibilityChangeListener;
    /** 点标签引起的滚动不再反过来选标签 */
    private boolean scrollingByTab;

    public interface OnOutsideTabVisibilityChangeListener {
        void Onchange(int visibility);
    }

    public Anchor(TabLayout insideTab, TabLayout outsideTab, ObservableScrollView scrollView, List<View> anchorViews,
                  Context context, float titleHeightDp, float tabHeightDp, ScrollViewListener scrollViewListener) {
        this.insideTab = insideTab;
        this.outsideTab = outsideTab;
        this.scrollView = scrollView;
        this.anchorViews = anchorViews;
        float density = context.getResources().getDisplayMetrics().density;
        this.titleHeight = (int) (titleHeightDp * density + 0.5f);
        this.tabHeight = (int) (tabHeightDp * density + 0.5f);
        this.scrollViewListener = scrollViewListener;
        insideTab.addOnTabSelectedListener(new TabSelected(outsideTab));
        outsideTab.addOnTabSelectedListener(new TabSelected(insideTab));
        scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy) {
                if (Anchor.this.scrollViewListener != null) {
                    Anchor.this.scrollViewListener.onScrollChanged(view, x, y, oldx, oldy);
                }
                onScrolled(y);
            }
        });
        setOutsideVisibility(View.GONE);
    }

    public void setOnOutsideTabVisibilityChangeListener(OnOutsideTabVisibilityChangeListener listener) {
        this.onOutsideTabVisibilityChangeListener = listener;
        listener.Onchange(outsideTab.getVisibility());
    }

    private void onScrolled(int y) {
        setOutsideVisibility(topInScroll(insideTab) - y <= titleHeight ? View.VISIBLE : View.GONE);
        if (scrollingByTab) {
            return;
        }
        int line = y + titleHeight + tabHeight;
        int current = 0;
        for (int i = 0; i < anchorViews.size(); i++) {
            if (topInScroll(anchorViews.get(i)) <= line) {
                current = i;
            }
        }
        selectQuietly(insideTab, current);
        selectQuietly(outsideTab, current);
    }

    private void setOutsideVisibility(int visibility) {
        if (outsideTab.getVisibility() != visibility) {
            outsideTab.setVisibility(visibility);
            if (onOutsideTabVisibilityChangeListener != null) {
                onOutsideTabVisibilityChangeListener.Onchange(visibility);
            }
        }
    }

    private void selectQuietly(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null && tabLayout.getSelectedTabPosition() != position) {
            scrollingByTab = true;
            tab.select();
            scrollingByTab = false;
        }
    }

    /** view 在 ScrollView 内容里的上边距 */
    private int topInScroll(View view) {
        int top = 0;
        View current = view;
        while (current != null && current != scrollView) {
            top += current.getTop();
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return top - scrollView.getPaddingTop();
    }

    private class TabSelected implements TabLayout.OnTabSelectedListener {
        private final TabLayout other;

        TabSelected(TabLayout other) {
            this.other = other;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (scrollingByTab) {
                return;
            }
            int position = tab.getPosition();
            selectQuietly(other, position);
            if (position < anchorViews.size()) {
                scrollingByTab = true;
                scrollView.scrollTo(0, Math.max(0, topInScroll(anchorViews.get(position)) - titleHeight - tabHeight));
                scrollingByTab = false;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            onTabSelected(tab);
        }
    }
}
