/*
 * Hooks a view holder implements to react when its drag starts and ends.
 */
package com.soldavik.adapter.service;

public interface ItemDragVHListener {
    //选中（拖动时）的操作
    void onItemSelected();

    //结束拖动的操作
    void onItemFinished();
}
