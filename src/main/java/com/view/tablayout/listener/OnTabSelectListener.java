package com.view.tablayout.listener;

/**
 * Tab strip callbacks: a tap on another tab selects it, a tap on the selected tab reselects it.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
