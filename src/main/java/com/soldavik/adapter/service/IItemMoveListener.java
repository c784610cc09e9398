/*
 * Callback an adapter implements to reorder its data when a dragged item moves.
 */
package com.soldavik.adapter.service;

public interface IItemMoveListener {
    //拖动Item回调此函数
    void onItemMove(int fromPosition, int toPosition);
}
