package com.dortefen.wbvideoandroidapp.baselive.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 聊天列表是否已滑到底部：不能再向上滚动内容（向下看更新的消息）即为底部
 */
public class LiveSocialRVIsBottom {

    public static boolean isBottom(RecyclerView recyclerView) {
        return recyclerView != null && !recyclerView.canScrollVertically(1);
    }
}
