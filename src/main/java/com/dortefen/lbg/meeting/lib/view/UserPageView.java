/*
 * Shows one UserBeanView per meeting participant, keyed by SDK uid, and arranges them as a
 * centered grid or a wrapping flow. setUserBeanWrapper rebuilds every child view.
 * notifyDataSetChanged matches the views against a new list, reusing, adding or removing them.
 * Both first call setSize, which derives cell sizes from the screen size captured in the
 * constructor. onMeasure sizes the children by theme or by fixed cell size and sums the wrapped
 * rows, and onLayout places them by the same theme.
 */
package com.dortefen.lbg.meeting.lib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.lib.utils.CommonUtils;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserPageView extends ViewGroup {
    /**
     * Gap used in both directions by the four-user grid in setSize; this class only reads it and
     * never assigns it.
     */
    protected int space = 0;
    protected int horizontalSpace = 0;
    protected int vertivalSpace = 0;

    /**
     * Usable screen area: full width, and height minus the status bar and any navigation bar.
     */
    private int widthPixels, heightPixels;
    /**
     * When above 0, caps the columns in onLayout and forces a new row every mMaxRowCount children
     * under INNER_W_EXACT_CENTER_IN_PARENT; -1 means no cap.
     */
    private int mMaxRowCount = -1;
    /**
     * -1 means unset; onMeasure forces these exact cell sizes only when both are set and the theme
     * is not INNER_W_AUTO_CENTER.
     */
    private int mChildWidth = -1;
    private int mChildHeight = -1;

    /**
     * Lets notifyDataSetChanged find an existing child view by uid, so it can update, reuse or
     * remove it instead of rebuilding.
     */
    private Map<String, UserBeanView> userMap = new HashMap<>();
    private ThemeStyle mTheme = ThemeStyle.NORMAL;

    public enum ThemeStyle {
        /**
         * Flow layout: children run left to right and wrap when the width runs out.
         */
        NORMAL,
        /**
         * Fixed count per row, with the whole block centered in this view.
         */
        INNER_W_EXACT_CENTER_IN_PARENT,
        /**
         * Square cells, half the width for up to four children and a third otherwise, centered
         * like the exact theme.
         */
        INNER_W_AUTO_CENTER
    }

    public void setTheme(ThemeStyle theme) {
        mTheme = theme;
    }

    public void setMaxRowCount(int maxCount) {
        mMaxRowCount = maxCount;
    }

    public void setWidthAndHeight(int maxCount, int width, int height) {
        mMaxRowCount = maxCount;
        mChildWidth = width;
        mChildHeight = height;
    }

    public UserPageView(Context context) {
        this(context, null);
    }

    public UserPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        widthPixels = CommonUtils.getScreenWidth(context);
        int shidth = 0;
        boolean hasNavigationBar = CommonUtils.checkDeviceHasNavigationBar(context);
        if (hasNavigationBar) {
            shidth = CommonUtils.getNavigationBarHeight(context);
        }
        heightPixels = CommonUtils.getScreenHeight(context) - CommonUtils.getStatusBarHeight(context) - shidth;
    }

    /**
     * Kept so notifyDataSetChanged reuses the count from the last setUserBeanWrapper; before any
     * such call it is 0, which selects the stacked branch of setSize.
     */
    private int mMaxCount;

    private void setSize(List<MeetingUserBeanWrapper> user, int maxCount) {
        mMaxCount = maxCount;
        // Four users in max mode form a 2x2 grid, so on a 1080x1800 area with space 0 each cell is
        // 540x900.
        if (MeetingManager.getInstance().isUserToMAX() && mMaxCount == 4) {
            horizontalSpace = vertivalSpace = space;
            setWidthAndHeight(2, (widthPixels / 2) - space / 2, (heightPixels / 2) - space / 2);
        } else {
            horizontalSpace = vertivalSpace = 0;
            // Otherwise one full-width row per user, so three users on 1800 px get 600 px each;
            // both callers return early on an empty list, so size is never 0 here.
            setWidthAndHeight(2, widthPixels, heightPixels / user.size());
        }
    }

    public void setUserBeanWrapper(List<MeetingUserBeanWrapper> userBeanWrappers, int maxCount) {
        Log.d("UserBeanView", "setUserBeanWrapper() : userBeanWrappers = [" + userBeanWrappers + "]");
        // A null or empty list leaves the current children in place.
        if (userBeanWrappers == null || userBeanWrappers.size() == 0) {
            return;
        }
        setSize(userBeanWrappers, maxCount);
        // Full rebuild: old views and map entries are dropped before new views are made in list
        // order.
        removeAllViews();
        userMap.clear();
        for (int i = 0; i < userBeanWrappers.size(); i++) {
            userMap.put(userBeanWrappers.get(i).getSdkUid(), new UserBeanView(getContext(), userBeanWrappers.get(i)));
            addView(userMap.get(userBeanWrappers.get(i).getSdkUid()));
        }
    }

    public void notifyDataSetChanged(List<MeetingUserBeanWrapper> userBeanWrappers) {
        Log.d("UserBeanView", "notifyDataSetChanged() : size = "
                + (userBeanWrappers == null ? 0 : userBeanWrappers.size()));
        if (userBeanWrappers == null || userBeanWrappers.size() == 0) {
            for (UserBeanView view : userMap.values()) {
                removeView(view);
            }
            userMap.clear();
            return;
        }
        setSize(userBeanWrappers, mMaxCount);
        boolean isExitflag;
        int size = userBeanWrappers.size();
        for (int i = 0; i < size; i++) {
            // A placeholder view under this key is re-keyed to the first uid not yet shown, so
            // that view is reused rather than recreated.
            if (userMap.containsKey("WMRTC_OCCUPY_CLIENT")
                    && !userMap.containsKey(userBeanWrappers.get(i).getSdkUid())) {
                userMap.put(userBeanWrappers.get(i).getSdkUid(), userMap.remove("WMRTC_OCCUPY_CLIENT"));
            }
            // A reused placeholder now has an entry, so it takes the update branch and gets this
            // user's data.
            if (!userMap.containsKey(userBeanWrappers.get(i).getSdkUid())) {
                userMap.put(userBeanWrappers.get(i).getSdkUid(), new UserBeanView(getContext(), userBeanWrappers.get(i)));
                Log.d("UserBeanView", "notifyDataSetChanged() : add getUserName = " + userBeanWrappers.get(i).getUserName());
                // Inserted at the user's list position so the child order follows the list order.
                addView(userMap.get(userBeanWrappers.get(i).getSdkUid()), i);
            } else {
                Log.d("UserBeanView", "notifyDataSetChanged() : update getUserName = " + userBeanWrappers.get(i).getUserName());
                userMap.get(userBeanWrappers.get(i).getSdkUid()).notifyDataSetChanged(userBeanWrappers.get(i));
            }
        }

        // Second pass: any view whose uid is not in the new list is removed from the layout and
        // the map.
        Iterator<Map.Entry<String, UserBeanView>> iterator = userMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, UserBeanView> entry = iterator.next();
            isExitflag = false;
            for (int j = 0; j < size; j++) {
                if (TextUtils.equals(entry.getKey(), userBeanWrappers.get(j).getSdkUid())) {
                    isExitflag = true;
                    break;
                }
            }

            if (!isExitflag) {
                removeView(userMap.get(entry.getKey()));
                // Removal goes through the iterator because changing the map directly during
                // entrySet iteration throws ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 宽度测量模式
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        // specify（父view 最大开放给子view的）大小
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // 用来记录自身宽度、高度 如果width 或者 height wrap_content
        int width = 0;
        int height = 0;
        // 记录每一行的宽度、高度
        int lineWidth = 0;
        int lineHeight = 0;
        // 当前行已放置的子view个数
        int lineCount = 0;

        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // Skipped children take no space, but a GONE last child must still close the open row
            // into width and height.
            if (child.getVisibility() == View.GONE) {
                if (i == cCount - 1) {
                    height += lineHeight;
                    width = Math.max(width, lineWidth);
                }
                continue;
            }
            if (mTheme == ThemeStyle.INNER_W_AUTO_CENTER) {
                // With 1080 px available and 3 children, each child is measured as a 540x540
                // square; with 5 children, as 360x360.
                int size = cCount <= 4 ? widthSpecSize / 2 : widthSpecSize / 3;
                int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                int childheightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                child.measure(childWidthMeasureSpec, childheightMeasureSpec);
            } else if (mChildWidth != -1 && mChildHeight != -1) {
                child.measure(MeasureSpec.makeMeasureSpec(mChildWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mChildHeight, MeasureSpec.EXACTLY));
            } else {
                // Falls back to the child's own layout params, which relies on the
                // MarginLayoutParams created below.
                measureChildWithMargins(
                        child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 需要画新的一行
            boolean newLine = false;
            if (mTheme == ThemeStyle.INNER_W_EXACT_CENTER_IN_PARENT) {
                // 每行固定个数
                newLine = (mMaxRowCount > 0) && (i % mMaxRowCount == 0);
            }
            // Spacing is counted only between children already on the row, and the width limit
            // excludes padding.
            boolean widthNotEnough = lineWidth +
                    childWidth
                    + (lineCount > 0 ? horizontalSpace : 0)
                    > widthSpecSize
                    - getPaddingLeft() - getPaddingRight();
            // 宽度溢出 换行
            if (newLine || widthNotEnough) {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                // 重新记录行高
                height += (lineHeight + vertivalSpace);
                lineHeight = childHeight;
                lineCount = 0;
            } else {
                // 否则累加值lineWidth,lineHeight取最大高度
                lineWidth += childWidth + (lineCount > 0 ? horizontalSpace : 0);
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 如果是最后一个，则将当前记录的最大宽度和当前lineWidth做比较
            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                // 最后一行高度
                height += lineHeight;
            }
            lineCount++;
        }

        // An exact spec wins; otherwise the content size plus padding is reported.
        setMeasuredDimension(
                (widthSpecMode == MeasureSpec.EXACTLY) ? widthSpecSize : width + getPaddingLeft() + getPaddingRight(),
                (heightSpecMode == MeasureSpec.EXACTLY) ? heightSpecSize : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int left = getPaddingLeft();
        int top = getPaddingTop();

        if (mTheme == ThemeStyle.INNER_W_AUTO_CENTER ||
                mTheme == ThemeStyle.INNER_W_EXACT_CENTER_IN_PARENT) {
            int childCount = getChildCount();
            if (childCount > 0) {
                // The first child's size is used for every cell, so the grid assumes uniform
                // children.
                int childWidth = getChildAt(0).getMeasuredWidth();
                int childHeight = getChildAt(0).getMeasuredHeight();

                // With width 1080, children 540 wide and mMaxRowCount 2, there are 2 columns, and
                // 3 children give 2 rows by ceiling division.
                int columnCount = childWidth > 0 ? width / childWidth : 0;
                if (mMaxRowCount > 0) {
                    columnCount = Math.min(columnCount, mMaxRowCount);
                }
                int rowCount = columnCount > 0 ? childCount / columnCount : 0;
                if (columnCount > 0 && childCount % columnCount != 0) {
                    rowCount++;
                }

                if (columnCount > 0) {
                    for (int i = 0; i < childCount; i++) {
                        View child = getChildAt(i);
                        // 列
                        int col = i % columnCount;
                        // 行
                        int row = i / columnCount;

                        int totalHeight = rowCount * childHeight;

                        int totalWidth = 0;
                        // A full row is centered as a whole; a short last row is centered on its
                        // own child count.
                        if ((row + 1) * columnCount <= childCount) {
                            totalWidth = columnCount * childWidth;
                        } else {
                            // 最后一行不满
                            totalWidth = (childCount - columnCount * row) * childWidth;
                        }

                        // Continuing the example, the single child of row 1 gets totalWidth 540
                        // and cl = 270; with height 1800 and totalHeight 1080, ct = 360 + row *
                        // 540.
                        int cl = (width - totalWidth) / 2 + col * childWidth;
                        int ct = (height - totalHeight) / 2 + row * childHeight;
                        child.layout(cl, ct, cl + childWidth, ct + childHeight);
                    }
                }
            }
        } else {
            int lineHeight = 0;
            // 当前行已放置的子view个数
            int lineCount = 0;
            int cCount = getChildCount();

            for (int i = 0; i < cCount; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                // This cast holds because every generate*LayoutParams override below produces
                // MarginLayoutParams.
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int childWidth = child.getMeasuredWidth();

                // 如果已经需要换行
                if (childWidth + lp.leftMargin + lp.rightMargin
                        + left + getPaddingRight() > width) {
                    // 重置left 、 top lineHeight
                    left = getPaddingLeft();
                    top += (lineHeight + vertivalSpace);
                    lineHeight = 0;
                    lineCount = 0;
                }
                child.layout(left + lp.leftMargin,
                        top + lp.topMargin,
                        left + lp.leftMargin + child.getMeasuredWidth(),
                        top + lp.topMargin + child.getMeasuredHeight());

                left += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
                lineHeight = Math.max(lineHeight, lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin);
                // lineCount resets on each row, so the gap is skipped only for the last child when
                // every child shares one row.
                if (lineCount != cCount - 1) {
                    left += horizontalSpace;
                }
                lineCount++;

            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margin params are required by measureChildWithMargins and by the cast in onLayout.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

}
