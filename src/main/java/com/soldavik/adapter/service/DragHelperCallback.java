/*
 * Sets up ItemTouchHelper for long-press dragging with swiping turned off. Each move between items
 * of the same view type goes to the adapter when it implements IItemMoveListener. View holders
 * that implement ItemDragVHListener are told when a drag starts and when it ends.
 */
package com.soldavik.adapter.service;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public boolean isLongPressDragEnabled() {
        // [注]手动打开长按拖拽功能。
        Log.e("AllServiceActivity", "isLongPressDragEnabled()");
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // 不支持滑动删除
        return false;
    }

    // [注]实现 getMovementFlags() 方法,在此方法中指定可拖动的方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Log.e("AllServiceActivity", "getMovementFlags()");

        int dragFlags = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        /*
         * [注]判断 LayoutManager 的类型，如果是网格或瀑布流布局，我们允许横向拖动；
         * 如果不是以上布局，我们只允许纵向拖动。
         */
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            // Grid and staggered layouts allow all four directions; any other layout manager, or
            // none, allows only up and down.
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }

        // Zero swipe flags, together with isItemViewSwipeEnabled returning false, keep swipes off,
        // so onSwiped only logs.
        int swipeFlags = 0;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    // [注]实现 onMove 方法,拖动时会不断调用的方法
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        Log.e("AllServiceActivity", "onMove() start");
        // Items of different view types refuse the swap, and the dragged item stays where it is.
        if (viewHolder.getItemViewType() != viewHolder1.getItemViewType()) {
            Log.e("AllServiceActivity", "onMove()-> return false");
            return false;
        }
        //进行数据交换
        if (recyclerView.getAdapter() instanceof IItemMoveListener) {
            ((IItemMoveListener) recyclerView.getAdapter()).onItemMove(viewHolder.getAdapterPosition(), viewHolder1.getAdapterPosition());
        }
        // True tells ItemTouchHelper the move happened; moving the data itself is the adapter's
        // work in onItemMove.
        return true;
    }

    // [注]实现 onSwiped 方法，当滑动完成并且手指松开的时候会调用的方法
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        Log.e("AllServiceActivity", "拖拽完成 方向" + i);
    }

    // [注] 当我们选中 Item 需要做什么时,定义该方法
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        Log.e("AllServiceActivity", "onSelectedChanged()");

        // ItemTouchHelper may pass a null holder when the state turns idle, so only the drag and
        // swipe states reach the listener. The instanceof test also rejects null.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemDragVHListener) {
                ItemDragVHListener vhListener = (ItemDragVHListener) viewHolder;
                //我们约定的接口 ItemDragVHListener 实现其中的 onItemSelected() 方法。
                vhListener.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    // [注]当我们手松开，需要清理 Item 需要做什么时,定义该方法。
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Log.e("AllServiceActivity", "clearView()");

        // Runs once the user lets go and the item's animation has ended, so the holder can undo
        // what onItemSelected changed.
        if (viewHolder instanceof ItemDragVHListener) {
            ItemDragVHListener vhListener = (ItemDragVHListener) viewHolder;
            vhListener.onItemFinished();
        }
        super.clearView(recyclerView, viewHolder);
    }
}
