/*
 * Draws group header strips in a RecyclerView whose adapter is a RATAdapter, and pins the header
 * of the first visible row at the top of the list. getItemOffsets reserves groupHeaderHeight
 * pixels above each header row, onDraw paints a scrolling strip into that space, and onDrawOver
 * paints the pinned copy, clipped so that it shrinks as its row scrolls away. When the adapter
 * asks for a condition view, a right-aligned area with the title and an icon is drawn and its
 * bounds are stored in mHeaderRect for isClickHeaderUnder to test. onDraw clears that map on every
 * frame before the map is refilled, and onDrawOver runs after it and can add to it.
 */
package com.soldavik.saas.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.adapter.RATAdapter;

public class StarDecoration extends RecyclerView.ItemDecoration {
    /**
     * 使用吸附式分组，本控制器时判断是否为组内的第一个View
     */

    private int groupHeaderHeight;
    private Paint headPaint;
    private Paint textPaint;
    private Rect textRect;
    /**
     * Default condition label; setConditionName replaces it, and it is measured again on every
     * draw, so the condition area resizes to fit the new text.
     */
    private String title = "昨天";
    private Bitmap bitmap;
    private Paint searchIconPaint;
    private Paint searchTextPaint;
    private Paint searchContainerPaint;
    private Rect searchTextRect;
    /**
     * 模拟IOS MAP存储headerView的区域，对HeaderView的点击事件使用精准匹配，防止其余View的点击事件失效
     */
    private final SparseArray<Rect> mHeaderRect = new SparseArray<>();

    public StarDecoration(Context context) {
        // dp2px halves the usual conversion, so 80 here means 40 dp; at density 3 that is 80 * 3 *
        // 0.5 = 120 px.
        groupHeaderHeight = dp2px(context, 80);
        //头部背景
        headPaint = new Paint();
        headPaint.setColor(context.getResources().getColor(R.color.color_s_F6F6F6));
        //头部分割线文字
        textPaint = new Paint();
        // Text sizes here are raw pixels and are not scaled with density, unlike
        // groupHeaderHeight.
        textPaint.setTextSize(49);
        textPaint.setColor(Color.BLACK);
        textPaint.setFakeBoldText(true);
        textRect = new Rect();
        //条件view-----背景
        searchContainerPaint = new Paint();
        searchContainerPaint.setColor(context.getResources().getColor(R.color.color_s_F6F6F6));
        //条件view-----文字
        searchTextPaint = new Paint();
        searchTextPaint.setTextSize(39);
        searchTextPaint.setColor(Color.BLACK);
        searchTextPaint.setFakeBoldText(true);
        //条件view-----图标
        searchIconPaint = new Paint();

        searchTextRect = new Rect();
        // Decoded once and reused for every header icon on every frame.
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_backlog_list_open);

    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Starts each frame with an empty map, so rects of headers that have scrolled out of view
        // no longer match taps.
        mHeaderRect.clear();
        if (parent.getAdapter() instanceof RATAdapter) {
            RATAdapter adapter = (RATAdapter) parent.getAdapter();

            //------- 绘制不固定的部分
            int childCount = parent.getChildCount();
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            // Only attached child views are visited, so only on-screen header rows get strips and
            // click rects.
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int position = parent.getChildLayoutPosition(view);
                boolean isGroupHeader = adapter.isGroupHeader(position);
                boolean showLeft = adapter.isShowConditionView(position);
                if (!isGroupHeader) {
                    continue;
                }
                // The strip fills the gap above the row's top that getItemOffsets reserved, so it
                // ends exactly at the row.
                int top = view.getTop() - groupHeaderHeight;
                int bottom = view.getTop();
                //绘制头部背景
                c.drawRect(left, top, right, bottom, headPaint);

                // onDrawOver uses the same minus-two offset when it asks for the group name, so
                // the two lookups must change together.
                String name = adapter.getGroupName(position - 2);
                textPaint.getTextBounds(name, 0, name.length(), textRect);
                //绘制头部文字
                c.drawText(name, left + 40, bottom - groupHeaderHeight / 2 + textRect.height() / 2, textPaint);

                if (showLeft) {
                    // The condition area runs from right - 130 - textWidth to right, the text
                    // starts 50 px inside it and the icon begins at right - 80; with right 1080
                    // and width 78 that gives 872, 922 and 1000.
                    searchTextPaint.getTextBounds(title, 0, title.length(), searchTextRect);
                    //绘制头部条件文字背景
                    c.drawRect(right - 130 - searchTextRect.width(), top, right, bottom, searchContainerPaint);
                    //绘制头部文字条件文字
                    c.drawText(title, right - 40 * 2 - searchTextRect.width(), bottom - groupHeaderHeight / 2 + searchTextRect.height() / 2, searchTextPaint);
                    //绘制图标
                    c.drawBitmap(bitmap, right - 40 * 2, bottom - groupHeaderHeight / 2 - bitmap.getHeight() / 2 + 5, searchIconPaint);
                    //此处开始存储点击区域
                    mHeaderRect.put(position, new Rect(right - 130 - searchTextRect.width(), top, right, bottom));
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (parent.getAdapter() instanceof RATAdapter) {
            RATAdapter adapter = (RATAdapter) parent.getAdapter();
            // Assumes a LinearLayoutManager, because the cast fails for any other layout manager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int position = layoutManager.findFirstVisibleItemPosition();
            // No holder can exist for the first visible position, for example while the list is
            // empty or being laid out, and then nothing is pinned.
            if (parent.findViewHolderForAdapterPosition(position) == null) {
                return;
            }
            View view = parent.findViewHolderForAdapterPosition(position).itemView;
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int top = parent.getPaddingTop();
            boolean isGroupHeader = adapter.isGroupHeader(position);
            boolean showLeft = adapter.isShowConditionView(position);
            // The pinned strip is drawn only while the first visible row is itself a header row.
            // Its height is min(groupHeaderHeight, distance from the padding top to that row's
            // bottom), so with a height of 120 and a row bottom 70 px below the padding it is only
            // 70 px tall.
            if (isGroupHeader) {
                //-------  绘制固定的部分
                int bottom = top + Math.min(groupHeaderHeight, view.getBottom() - parent.getPaddingTop());
                //绘制悬浮头部背景
                c.drawRect(left, top, right, bottom, headPaint);
                String name = adapter.getGroupName(position - 2);
                textPaint.getTextBounds(name, 0, name.length(), textRect);
                // Clipping to the shrinking strip keeps text and icon from spilling past it, and
                // restore() below removes the clip before any later drawing.
                c.save();
                c.clipRect(left, top, right, bottom);
                c.drawText(name, left + 40, bottom - groupHeaderHeight / 2 + textRect.height() / 2, textPaint);
                // Putting under the same position replaces the rect onDraw stored for this row, so
                // taps match the pinned area rather than the scrolled strip.
                if (showLeft) {
                    //绘制悬浮头部条件文字背景
                    c.drawRect(right - 130 - searchTextRect.width(), top, right, bottom, searchContainerPaint);
                    //绘制悬浮头部条件文字
                    searchTextPaint.getTextBounds(title, 0, title.length(), searchTextRect);
                    c.drawText(title, right - 40 * 2 - searchTextRect.width(), bottom - groupHeaderHeight / 2 + searchTextRect.height() / 2, searchTextPaint);
                    //绘制图标
                    c.drawBitmap(bitmap, right - 40 * 2, bottom - groupHeaderHeight / 2 - bitmap.getHeight() / 2 + 5, searchIconPaint);
                    //此处开始存储点击区域
                    mHeaderRect.put(position, new Rect(right - 130 - searchTextRect.width(), top, right, bottom));
                }
                c.restore();
            }


        }

    }

    /**
     * 确定Item的位置，为HeaderItem的绘制预留空间
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);


        if (parent.getAdapter() instanceof RATAdapter) {
            RATAdapter adapter = (RATAdapter) parent.getAdapter();
            if (adapter.isGroupHeader(parent.getChildLayoutPosition(view))) {
                // Only header rows get this top inset, which is the space onDraw paints the strip
                // into.
                outRect.set(0, groupHeaderHeight, 0, 0);
            }
        }

    }

    /**
     * Multiplies by density and by 0.5, then truncates toward zero; 80 at density 2.75 gives 110.
     */
    private int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale * 0.5f);
    }

    /**
     * Coordinates are in RecyclerView space, matching the rects stored during drawing. It returns
     * true on the first rect that contains the point, and false when the map is empty.
     */
    public boolean isClickHeaderUnder(int x, int y) {
        for (int i = 0; i < mHeaderRect.size(); i++) {
            Rect rect = mHeaderRect.get(mHeaderRect.keyAt(i));
            if (rect.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    public void setConditionName(String name) {
        title = name;
    }
}
