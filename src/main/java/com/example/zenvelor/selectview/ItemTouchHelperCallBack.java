/*
 * Handles drag and swipe for a RecyclerView. A long press starts a drag. Grid layouts allow
 * dragging in four directions with swiping off, while other layouts allow horizontal drag and
 * swipe. Moves and swipes reach OnItemPositionListener as layout positions, and the item shows a
 * grey background while active until clearView makes it transparent again.
 */
package com.example.zenvelor.selectview;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.maidian.WMDAUtils;

public class ItemTouchHelperCallBack extends ItemTouchHelper.Callback {

    private OnItemPositionListener mItemPositionListener;

    private Context mContext;
    /**
     * The constructor can overwrite this with null, and clearView checks it with TextUtils.isEmpty
     * before calling equals.
     */
    private String fromPage="";

    public ItemTouchHelperCallBack(OnItemPositionListener itemPositionListener, Context context,String from) {
        mItemPositionListener = itemPositionListener;
        mContext = context;
        fromPage = from;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags;
        // GridLayoutManager
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // A swipe flag of 0 turns swiping off, so in a grid onSwiped is not triggered.
            swipeFlags = 0;
        }
        // 其他
        else {
            // Non-grid layouts allow only horizontal movement, and the same horizontal directions
            // double as swipe directions.
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // 创建移动或滑动方向（整合的SwipeFlag和DragFlags）
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Layout positions are passed straight to the listener. Returning true unconditionally
        // accepts every proposed target.
        int fromPosition = viewHolder.getLayoutPosition();
        int toPosition = target.getLayoutPosition();

        // 通知交换两个item的位置
        mItemPositionListener.onItemSwap(fromPosition, toPosition);
        // 被拖动ViewHolder到达目标位置，返回true
        return true;
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 获得滑动item的layoutPosition
        int layoutPosition = viewHolder.getLayoutPosition();
        // 监听滑动列表，相应调整数据
        mItemPositionListener.onItemMoved(layoutPosition);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The grey highlight is applied for any drag or swipe, and clearView undoes it.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // viewHolder任何的改变，被长按crview-item
            // 设置背景颜色灰色
            viewHolder.itemView.setBackgroundColor(0xffcccccc);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only when constructed with "material" does the end of each interaction call
        // WMDAUtils.points with a fixed id.
        if (!TextUtils.isEmpty(fromPage)&&fromPage.equals("material")) {
            WMDAUtils.points(10641, mContext);
        }
        // 交互结束时调用
        // 设置背景颜色透明
        viewHolder.itemView.setBackgroundColor(0x00000000);
        // Lets the base class reset its own view state after the background is cleared.
        super.clearView(recyclerView, viewHolder);
    }


    /**
     * 开启长按拖拽
     *
     * @return
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

}
