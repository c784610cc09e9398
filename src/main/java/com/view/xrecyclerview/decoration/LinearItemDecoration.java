/*
 * Spaces and paints dividers for a LinearLayoutManager list in either orientation. getItemOffsets
 * is overridden to read and cache the orientation on first use, then hands off to the base
 * dispatch, which picks the ALL path (a frame around every item) or the per-flag path (a head
 * divider before the first item, middle dividers before each later item, a tail divider after the
 * last). Each draw method fills the strips its matching offset method reserved and branches on the
 * cached orientation, so nothing is drawn while it is still -1.
 */
package com.view.xrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearItemDecoration extends BaseItemDecoration {
    /**
     * -1 until getItemOffsets first runs; it is then set once from the layout manager and never
     * re-read.
     */
    private int mItemOrientation = -1;

    @Override
    protected void processOffsetsFlagAll(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Neighbouring items share one gap: along the scroll direction only position 0 gets a
        // leading offset, while every item gets right and bottom, so size 10 yields 10-pixel gaps
        // inside a 10-pixel frame.
        if (mItemOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = pos == 0 ? mDividerSize : 0;
        } else {
            outRect.left = mDividerSize;
        }
        if (mItemOrientation == LinearLayoutManager.VERTICAL) {
            outRect.top = (pos == 0) ? mDividerSize : 0;
        } else {
            outRect.top = mDividerSize;
        }
        outRect.right = mDividerSize;
        outRect.bottom = mDividerSize;
    }

    @Override
    protected void processDrawFlagAll(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        // Only visible children are walked; the adapter check just means nothing is drawn without
        // an adapter.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);

            if (mItemOrientation == LinearLayoutManager.HORIZONTAL) {
                // Position 0 alone draws the leading strip, matching its extra left offset.
                if (pos == 0) {
                    c.drawRect(view.getLeft() - mDividerSize, view.getTop(),
                            view.getLeft(), view.getBottom(), mDividerPaint);
                }
                // The top and bottom strips reach one divider past both sides so they meet the
                // side strips at the corners.
                c.drawRect(view.getLeft() - mDividerSize, view.getTop() - mDividerSize,
                        view.getRight() + mDividerSize, view.getTop(), mDividerPaint);
                c.drawRect(view.getRight(), view.getTop(), view.getRight() + mDividerSize,
                        view.getBottom(), mDividerPaint);
                c.drawRect(view.getLeft() - mDividerSize, view.getBottom(), view.getRight() + mDividerSize,
                        view.getBottom() + mDividerSize, mDividerPaint);
            }
            if (mItemOrientation == LinearLayoutManager.VERTICAL) {
                if (pos == 0) {
                    c.drawRect(view.getLeft(), view.getTop() - mDividerSize,
                            view.getRight(), view.getTop(), mDividerPaint);
                }
                // In vertical lists the side strips start one divider above the item and the
                // bottom strip runs one divider to the right, closing the corners around each row.
                c.drawRect(view.getRight(), view.getTop() - mDividerSize, view.getRight() + mDividerSize,
                        view.getBottom(), mDividerPaint);
                c.drawRect(view.getLeft(), view.getBottom(), view.getRight() + mDividerSize,
                        view.getBottom() + mDividerSize, mDividerPaint);
                c.drawRect(view.getLeft() - mDividerSize, view.getTop() - mDividerSize, view.getLeft(),
                        view.getBottom() + mDividerSize, mDividerPaint);
            }
        }
    }

    @Override
    protected void processOffsetsFlags(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Offsets sit before each item: the first uses HEAD, later ones MIDDLE, and only the
        // adapter's last item gets a trailing TAIL offset; the two cross-axis sides stay 0.
        if (mItemOrientation == LinearLayoutManager.HORIZONTAL) {
            if (pos == 0) {
                outRect.left = isContentFlagHead() ? mDividerSize : 0;
            } else {
                outRect.left = isContentFlagMiddle() ? mDividerSize : 0;
            }
            outRect.right = (isLastOne(parent, pos) && isContentFlagTail()) ? mDividerSize : 0;
        }
        if (mItemOrientation == LinearLayoutManager.VERTICAL) {
            if (pos == 0) {
                outRect.top = isContentFlagHead() ? mDividerSize : 0;
            } else {
                outRect.top = isContentFlagMiddle() ? mDividerSize : 0;
            }
            outRect.bottom = (isLastOne(parent, pos) && isContentFlagTail()) ? mDividerSize : 0;
        }
    }

    @Override
    protected void processDrawFlags(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With the orientation still -1 neither branch runs; without an adapter isLastOne returns
        // false, so only the tail strip is skipped.
        int childCount = parent.getChildCount();
        if (mItemOrientation == LinearLayoutManager.HORIZONTAL) {
            processDrawHorizontal(c, parent, childCount);
        } else if (mItemOrientation == LinearLayoutManager.VERTICAL) {
            processDrawVertical(c, parent, childCount);
        }
    }

    private void processDrawHorizontal(Canvas c, RecyclerView parent, int childCount) {
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            // Each divider is drawn in the gap to the child's left, the space that the HEAD or
            // MIDDLE offset reserved.
            if (pos == 0) {
                if (isContentFlagHead()) {
                    c.drawRect(child.getLeft() - mDividerSize, child.getTop(),
                            child.getLeft(), child.getBottom(), mDividerPaint);
                }
            } else {
                if (isContentFlagMiddle()) {
                    c.drawRect(child.getLeft() - mDividerSize, child.getTop(),
                            child.getLeft(), child.getBottom(), mDividerPaint);
                }
            }
            // The tail strip sits after the adapter's last item, in the right offset given only
            // when TAIL is set.
            if (isLastOne(parent, pos) && isContentFlagTail()) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerSize,
                        child.getBottom(), mDividerPaint);
            }
        }
    }

    private void processDrawVertical(Canvas c, RecyclerView parent, int childCount) {
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            if (pos == 0) {
                if (isContentFlagHead()) {
                    c.drawRect(view.getLeft(), view.getTop() - mDividerSize,
                            view.getRight(), view.getTop(), mDividerPaint);
                }
            } else {
                if (isContentFlagMiddle()) {
                    c.drawRect(view.getLeft(), view.getTop() - mDividerSize,
                            view.getRight(), view.getTop(), mDividerPaint);
                }
            }
            if (isLastOne(parent, pos) && isContentFlagTail()) {
                c.drawRect(view.getLeft(), view.getBottom(), view.getRight(),
                        view.getBottom() + mDividerSize, mDividerPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (mItemOrientation == -1) {
            // GridLayoutManager extends LinearLayoutManager, so it is excluded explicitly; any
            // other manager, or none at all, throws on the first offset request.
            if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager)) {
                mItemOrientation = ((LinearLayoutManager) layoutManager).getOrientation();
            } else {
                throw new RuntimeException("LayoutManager is not a LinearLayoutManager!!!");
            }
        }
        // Runs after the orientation is known, because both offset methods branch on it.
        super.getItemOffsets(outRect, view, parent, state);
    }

    private boolean isLastOne(RecyclerView parent, int pos) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return false;
        }
        int childCount = adapter.getItemCount();
        // Compares against the adapter's item count, so only the true last item matches, not the
        // last visible child.
        return pos == childCount - 1;
    }

}
