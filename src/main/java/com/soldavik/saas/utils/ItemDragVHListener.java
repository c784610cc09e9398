/*
 * View holders implement this; DragHelperCallback calls it when a drag starts and ends.
 */
package com.soldavik.saas.utils;

public interface ItemDragVHListener {
    void onItemSelected();
    void onItemFinished();
}
