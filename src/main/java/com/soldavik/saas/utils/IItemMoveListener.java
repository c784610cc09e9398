/*
 * DragHelperCallback calls this on the adapter with the dragged item's from and to positions.
 */
package com.soldavik.saas.utils;

public interface IItemMoveListener {
    void onItemMove(int from, int to);
}
