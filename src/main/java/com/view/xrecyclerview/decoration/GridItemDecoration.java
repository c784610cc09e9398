/*
 * Spaces and paints dividers for grid layouts, reading the column count from a GridLayoutManager
 * or StaggeredGridLayoutManager. The base class routes offsets to one of two methods: with the ALL
 * flag every item gets an outer border and equal gaps, otherwise only gaps between columns plus
 * head and tail borders chosen by flag. Both share getTop and getBottom, which split each gap
 * between rows into halves and use isFirstRow and isLastRow to size the outer rows. The matching
 * draw methods fill the space those offsets leave around each visible child, using bounds fetched
 * into one reused Rect.
 */
package com.view.xrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration extends BaseItemDecoration {
    /**
     * Reused for every child in both draw methods; each getDecoratedBoundsWithMargins call
     * overwrites it, so it holds only the current child's bounds.
     */
    private final Rect mBounds = new Rect();

    @Override
    protected void processOffsetsFlagAll(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);

        int itemPos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int column = itemPos % spanCount;

        // Every item gives up the same width, columnLeft, so all columns stay equally wide; with
        // size 10 and 3 columns the total is 40 and columnLeft is 13 by integer division.
        int totalSpacing = mDividerSize * (spanCount + 1);
        int columnLeft = totalSpacing / spanCount;
        int columnRight = columnLeft;

        // Left grows by size and shrinks by columnLeft per column: columns 0, 1, 2 get left 10, 7,
        // 4 and right 3, 6, 9, so the outer edges are 10 and 9 and each inner gap is 3 + 7 or 6 +
        // 4 = 10.
        int leftPx = mDividerSize * (column + 1) - columnLeft * column;
        int rightPx = columnRight - leftPx;
        outRect.set(leftPx, getTop(parent, itemPos, spanCount), rightPx, getBottom(parent, itemPos, spanCount));
    }

    @Override
    protected void processDrawFlagAll(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        // Total adapter item count rather than visible children, so the last-item and last-row
        // tests below work on adapter positions.
        int childCount = adapter.getItemCount();
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int itemPos = parent.getChildAdapterPosition(child);

            // Top
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            int left = mBounds.left;
            // The adapter's last item extends its top and bottom strips one divider past its right
            // edge instead of stopping at its decorated bounds.
            int right = childCount - itemPos == 1 ? child.getRight() + mDividerSize : mBounds.right;
            int top = mBounds.top;
            int bottom = child.getTop();
            c.drawRect(left, top, right, bottom, mDividerPaint);

            // Bottom
            top = child.getBottom();
            // Items in the final spanCount positions end their bottom strip one divider below the
            // child rather than at bounds.bottom.
            bottom = itemPos >= childCount - spanCount ? child.getBottom() + mDividerSize : mBounds.bottom;
            c.drawRect(left, top, right, bottom, mDividerPaint);

            left = mBounds.left;
            top = child.getTop();
            right = child.getLeft();
            bottom = child.getBottom();
            // Left
            c.drawRect(left, top, right, bottom, mDividerPaint);

            // Right
            left = child.getRight();
            // Same rule as the top and bottom strips: only the adapter's last item ends its right
            // strip one divider past the child.
            right = childCount - itemPos == 1 ? child.getRight() + mDividerSize : mBounds.right;
            c.drawRect(left, top, right, bottom, mDividerPaint);

        }
    }

    @Override
    protected void processOffsetsFlags(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);

        int itemPos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int column = itemPos % spanCount;

        // Only the spanCount - 1 inner gaps are shared out: with size 10 and 3 columns the total
        // is 20 and each item gives up columnLeft 6.
        int totalSpacing = mDividerSize * (spanCount - 1);
        int columnLeft = totalSpacing / spanCount;
        int columnRight = columnLeft;

        // Columns 0, 1, 2 get left 0, 4, 8 and right 6, 2, -2, so the inner gaps are 6 + 4 and 2 +
        // 8 = 10 and the outer edges get 0 and -2.
        int leftPx = column * (mDividerSize - columnLeft);
        int rightPx = columnRight - leftPx;
        outRect.set(leftPx, getTop(parent, itemPos, spanCount), rightPx, getBottom(parent, itemPos, spanCount));
    }

    @Override
    protected void processDrawFlags(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int childCount = adapter.getItemCount();
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int itemPos = parent.getChildAdapterPosition(child);

            parent.getDecoratedBoundsWithMargins(child, mBounds);

            int left = mBounds.left;
            // The line spans the item's full decorated width, except for the last item, which
            // stops at its own right edge.
            int right = itemPos == childCount - 1 ? child.getRight() : mBounds.right;
            // By default the line is centred on the row boundary: with size 10 it starts 5 above
            // bounds.bottom, covering this row's bottom half-gap and the next row's top half-gap.
            int top = mBounds.bottom - mDividerSize / 2;
            if (isLastRow(parent, itemPos, spanCount)) {
                // ALL never reaches this method, so this depends on TAIL alone: with TAIL the line
                // moves up 5 to fill the 10-pixel tail offset from getBottom; without it the line
                // moves down 5 to bounds.bottom and gets zero height on the next line.
                top += (!isContentFlagTail() && !isContentFlagAll() ? mDividerSize : -mDividerSize) / 2;
            }

            // 底部的分割线
            int bottom = top + ((isLastRow(parent, itemPos, spanCount) && !isHasTailBorder()) ? 0 : mDividerSize);
            c.drawRect(left, top, right, bottom, mDividerPaint);

            // 顶部的边框
            if (isFirstRow(parent, itemPos, spanCount) && isHasHeadBorder()) {
                top = mBounds.top;
                bottom = top + mDividerSize;
                c.drawRect(left, top, right, bottom, mDividerPaint);
            }

            // 中间的分割线
            top = child.getTop();
            bottom = child.getBottom();
            // Columns after the first draw the inner gap to their left, the space
            // processOffsetsFlags gave as the left offset.
            if (itemPos % spanCount != 0) {
                // 左侧的分割线
                left = mBounds.left;
                right = child.getLeft();
                c.drawRect(left, top, right, bottom, mDividerPaint);
            }
            // The right gap is skipped for the last column and for the adapter's last item, so no
            // strip runs past the final item.
            if (itemPos < childCount - 1 && (itemPos + 1) % spanCount != 0) {
                // 右侧的分割线
                left = child.getRight();
                right = mBounds.right;
                c.drawRect(left, top, right, bottom, mDividerPaint);
            }
        }
    }

    /**
     * 获取要在view上方增加的高度
     */
    private int getTop(RecyclerView parent, int itemPosition, int spanCount) {
        // With size 10, the first row gets 10 when HEAD or ALL is set and 0 otherwise; every other
        // row gets 5, which with the row above's bottom 5 makes a 10-pixel gap.
        if (isContentFlagHead() || isContentFlagAll()) {
            return isFirstRow(parent, itemPosition, spanCount) ? mDividerSize : mDividerSize / 2;
        } else {
            return isFirstRow(parent, itemPosition, spanCount) ? 0 : mDividerSize / 2;
        }
    }

    /**
     * 获取要在view下方增加的高度
     */
    private int getBottom(RecyclerView parent, int itemPosition, int spanCount) {
        // Mirror of getTop: the last row gets the full size only with TAIL or ALL; odd sizes lose
        // a pixel per gap, e.g. size 5 gives 2 + 2.
        if (isContentFlagTail() || isContentFlagAll()) {
            return isLastRow(parent, itemPosition, spanCount) ? mDividerSize : mDividerSize / 2;
        } else {
            return isLastRow(parent, itemPosition, spanCount) ? 0 : mDividerSize / 2;
        }
    }

    /**
     * Returns -1 when the layout manager is neither grid type.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        // 列数
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * 是否是最后一列
     */
    private boolean isLastColumn(RecyclerView parent, int itemPos, int spanCount, int childCount) {
        // Vertical grids test the position's column; horizontal staggered grids round the count
        // down to a multiple of spanCount, so with 10 items and 3 spans only position 9 matches.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((itemPos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((itemPos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                childCount = childCount - childCount % spanCount;
                if (itemPos >= childCount) {
                    // StaggeredGridLayoutManager 且横向滚动
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否是最后一行
     */
    private boolean isLastRow(RecyclerView parent, int itemPos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            int childCount = adapter.getItemCount();
            if (layoutManager instanceof GridLayoutManager) {
                // Row count rounded up: 7 items in 3 columns make 3 rows, and position 6 (6 / 3 +
                // 1 = 3) lies in the last one.
                int lines = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
                if (lines == itemPos / spanCount + 1) {
                    // 第N行
                    return true;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    // The last row holds count % spanCount items, or a full spanCount when that is
                    // 0: with 7 items and 3 spans, positions 6 and up match.
                    if (itemPos >= childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount)) {
                        // StaggeredGridLayoutManager 且纵向滚动（最后一行）
                        return true;
                    }
                } else if ((itemPos + 1) % spanCount == 0) {
                    // StaggeredGridLayoutManager 且横向滚动 (最后一列)
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isFirstRow(RecyclerView parent, int itemPos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Grid items in the first row are the positions below spanCount, e.g. 0 to 2 with 3
            // columns.
            int lines = itemPos / spanCount + 1;
            if (lines == 1) {
                // 第1行
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null) {
                return false;
            }
            int childCount = adapter.getItemCount();
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (itemPos < spanCount) {
                    // StaggeredGridLayoutManager 且纵向滚动
                    return true;
                }
            } else {
                // Horizontal staggered grids use the same (pos + 1) % spanCount test as isLastRow,
                // so with 3 spans positions 2, 5 and 8 match both.
                if ((itemPos + 1) % spanCount == 0) {
                    // StaggeredGridLayoutManager 且横向滚动
                    return true;
                }
            }
        }
        return false;
    }

}
