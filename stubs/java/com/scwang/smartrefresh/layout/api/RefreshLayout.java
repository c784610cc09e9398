/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): what a refresh container offers
 * its listeners.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);
}
