/*
 * Enables long-press drag reordering in a RecyclerView, with swiping turned off. The allowed
 * directions depend on the layout manager. onMove lets an item move only over another item of the
 * same view type, then passes both adapter positions to the adapter if it implements
 * IItemMoveListener. When a drag starts and ends, a view holder that implements ItemDragVHListener
 * is told through onItemSelected and onItemFinished.
 */
package com.soldavik.saas.utils;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DragHelperCallback extends ItemTouchHelper.Callback{
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Log.e("AllServiceActivity", "getMovementFlags()");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int dragFlags;
        // Grid layouts can move an item sideways as well as vertically; any other layout manager,
        // or none, allows only up and down.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Zero swipe flags, together with isItemViewSwipeEnabled returning false, mean onSwiped is
        // never reached.
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        Log.e("AllServiceActivity", "onMove() start");
        // Returning false stops an item from swapping with one of a different view type.
        if (source.getItemViewType() != target.getItemViewType()) {
            Log.e("AllServiceActivity", "onMove()-> return false");
            return false;
        }
        if (recyclerView.getAdapter() instanceof IItemMoveListener) {
            IItemMoveListener listener = (IItemMoveListener) recyclerView.getAdapter();
            listener.onItemMove(source.getAdapterPosition(),target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        Log.e("AllServiceActivity", "isLongPressDragEnabled()");
        return true;
    }

    /**
     * 是否支持左滑/右滑
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 左滑/右滑完成
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Log.e("AllServiceActivity", "拖拽完成 方向" + direction);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        Log.e("AllServiceActivity", "onSelectedChanged()");
        // ACTION_STATE_IDLE is reported when a drag ends, and that end is handled in clearView
        // instead, so only the start calls onItemSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemDragVHListener) {
            ItemDragVHListener listener = (ItemDragVHListener) viewHolder;
            listener.onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Log.e("AllServiceActivity", "clearView()");
        if (viewHolder instanceof ItemDragVHListener) {
            ItemDragVHListener listener = (ItemDragVHListener) viewHolder;
            listener.onItemFinished();
        }
        super.clearView(recyclerView, viewHolder);
    }
}
