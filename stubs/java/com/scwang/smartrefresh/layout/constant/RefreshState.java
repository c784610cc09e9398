/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the container's states.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, RefreshFinish, Loading, LoadFinish, NoMoreData
}
