/*
 * Makes a RecyclerView page one item at a time by attaching a PagerSnapHelper, and tracks the
 * adapter position of the current page. A drag marks the helper as scrolling and sets a flag. When
 * scrolling stops on a different position, the listener gets onNewPageNotify if a drag came first,
 * or onResumeCurrent otherwise, and then onSlidStateChange(false, …). Every holder lookup works
 * from mLastVisiblePosition, and getLastHolder keeps its result in mLastHolder until
 * refindLastNextHolder or getDeleteHolder clears it. Before setUpRecycleView runs, each lookup
 * returns null.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc ：ViewPager样式的分页滑动
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    /**
     * Cached holder of the current page. getLastHolder fills it lazily and a drag-driven page
     * change sets it; refindLastNextHolder and getDeleteHolder clear it.
     */
    private RecyclerView.ViewHolder mLastHolder;
    /**
     * Adapter position of the current page; it stays -1 until setUpRecycleView stores the start
     * position.
     */
    private int mLastVisiblePosition = -1;

    private boolean isInOperating = false; // 是否正在滑动中
    /**
     * Set on every drag and consumed at idle, so only a page change that follows a drag is
     * reported as a new page.
     */
    private boolean isSettlingNew = false; // 是否由拖拽引起、等待停在新页面

    /**
     * Starts as LinearLayout.VERTICAL, but after the first page change it holds the signed page
     * difference: going from page 2 to page 5 stores 3, and from 5 to 4 stores -1.
     */
    private int mScrollOrientation = LinearLayout.VERTICAL; // 滑动方向

    public PagingScrollHelper() {
    }

    /**
     * 获取初始化/刷新后视频集合最后显示的索引
     */
    public int getLastVisiblePosition() {
        return mLastVisiblePosition;
    }

    /**
     * 清空缓存后重新查找当前位置的ViewHolder
     * @return ViewHolder
     */
    public RecyclerView.ViewHolder refindLastNextHolder() {
        mLastHolder = null;
        return getLastHolder();
    }

    /**
     * 返回当前位置的ViewHolder并清空缓存
     * @return ViewHolder
     */
    public RecyclerView.ViewHolder getDeleteHolder() {
        // Returns the cached or freshly found holder, then drops the cache so the next
        // getLastHolder asks the RecyclerView again.
        RecyclerView.ViewHolder holder = getLastHolder();
        mLastHolder = null;
        return holder;
    }

    /**
     * 找到上一个Item上的ViewHolder，当前为第一个时找下一个
     * @return ViewHolder
     */
    public RecyclerView.ViewHolder findLastPreviousHolder() {
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            return null;
        }
        int count = mRecyclerView.getAdapter().getItemCount();
        // Positions 1 up to count look up position minus one, so position 3 gives the holder at 2.
        // Position 0 has no previous item, so it uses the next holder instead; negative positions
        // give null.
        if (mLastVisiblePosition > 0 && mLastVisiblePosition <= count) {
            return mRecyclerView.findViewHolderForAdapterPosition(mLastVisiblePosition - 1);
        } else if (mLastVisiblePosition == 0) {
            return findLastNextHolder();
        } else {
            return null;
        }
    }

    /**
     * 找到下一个Item上的ViewHolder，没有则返回null
     * @return ViewHolder
     */
    public RecyclerView.ViewHolder findLastNextHolder() {
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            return null;
        }
        int count = mRecyclerView.getAdapter().getItemCount();
        // With 5 items, position 3 looks up 4, while position 4 gives null because 5 < 5 fails.
        // Position -1, before setup, looks up position 0.
        if (mLastVisiblePosition > -2 && mLastVisiblePosition + 1 < count) {
            return mRecyclerView.findViewHolderForAdapterPosition(mLastVisiblePosition + 1);
        } else {
            return null;
        }
    }

    /**
     * 返回当前激活Item的viewholder
     * @return ViewHolder
     */
    public RecyclerView.ViewHolder getLastHolder() {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out; a
        // null result is not cached, so a later call tries again.
        if (mLastHolder == null && mRecyclerView != null) {
            mLastHolder = mRecyclerView.findViewHolderForAdapterPosition(mLastVisiblePosition);
        }
        return mLastHolder;

    }

    /**
     * @param recycleView 包装器
     * @param position    默认展示第几个item
     */
    public void setUpRecycleView(RecyclerView recycleView, int position) {
        if (recycleView == null) {
            throw new IllegalArgumentException("recycleView must be not null");
        }
        mRecyclerView = recycleView;
        // The snap helper settles each release or fling on a single item, and that item's position
        // is what the idle state reports.
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The snapped view is read on every state change, but pos is used only in the idle
                // branch.
                View centerView = snapHelper.findSnapView(mRecyclerView.getLayoutManager());
                int pos = mRecyclerView.getChildLayoutPosition(centerView);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: // 滑动停止
                        // A snap that lands back on the page already shown reports no page change;
                        // only the state set on drag is cleared.
                        if (mOnPageChangeListener != null && mLastVisiblePosition != pos) {
                            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(pos);
                            if (isSettlingNew) {
                                mOnPageChangeListener.onNewPageNotify(pos, holder);
                                mLastHolder = holder;
                                isSettlingNew = false;
                            } else {
                                mOnPageChangeListener.onResumeCurrent(pos, holder);
                            }
                            // The difference must be taken before mLastVisiblePosition is
                            // overwritten, since it needs the old position.
                            mScrollOrientation = pos - mLastVisiblePosition;
                            mLastVisiblePosition = pos;
                            changeSlidState(false, mScrollOrientation);
                        } else if (isInOperating) {
                            isSettlingNew = false;
                            changeSlidState(false, mScrollOrientation);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: // 手指触碰拖拽滑动
                        changeSlidState(true, mScrollOrientation);
                        isSettlingNew = true;
                        break;
                    default:
                        break;
                }

            }
        });
        // The start position is stored without any callback, so the first idle on a different page
        // counts as a page change.
        mLastVisiblePosition = position;
    }


    /**
     * 改变滑动状态
     * @param isScroll 是否在滑动中
     * @param orientation 滑动方向
     */
    private void changeSlidState(boolean isScroll, int orientation) {
        // Keeps the last reported state; the idle branch reads it to decide whether to end a
        // scroll that did not change page.
        isInOperating = isScroll;
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onSlidStateChange(isScroll, orientation);
        }
    }

    public void setOnPageChangeListener(PagingScrollHelper.onPageChangeListener onPageChangeListener) {
        this.mOnPageChangeListener = onPageChangeListener;
    }

    public interface onPageChangeListener {

        // 新页面
        void onNewPageNotify(int position, RecyclerView.ViewHolder holder);

        // 重新获焦到正在显示的页面
        void onResumeCurrent(int position, RecyclerView.ViewHolder holder);

        // 释放上一个页面
        void onOldPageNotify(int position, RecyclerView.ViewHolder holder);

        // 滑动状态改变
        void onSlidStateChange(boolean scroll, int scrollOrientation);

    }

}
