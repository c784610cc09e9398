/*
 * Callback for a tap on an item, given by its URL.
 */
package com.view.rollerview;

/**
 * @Description: 点击事件
 */
public interface OnItemClickWithUrlListener {

    void onItemClick(String url);

}
