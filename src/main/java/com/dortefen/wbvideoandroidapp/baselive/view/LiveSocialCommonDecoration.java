package com.dortefen.wbvideoandroidapp.baselive.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.DpPxUtil;

/**
 * 直播间聊天列表的条目间距：每条消息下方留 4dp
 */
public class LiveSocialCommonDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public LiveSocialCommonDecoration(Context context) {
        mSpace = DpPxUtil.dip2px(context, 4);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, mSpace);
    }
}
