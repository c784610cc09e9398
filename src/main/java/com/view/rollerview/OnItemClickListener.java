/*
 * Callback for a tap on a list item, given by position.
 */
package com.view.rollerview;

/**
 * @Description: 点击事件
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
