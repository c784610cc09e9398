/*
 * Adds no behavior of its own. The preparing-video layer for the multi-room screen is built
 * entirely by BaseLayoutPrepareHolder, and the constructor forwards context, parent, layer id and
 * container unchanged.
 */
package com.wb.wbvideoandroidapp.multilive.player.component.holder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.baselive.player.component.holder.BaseLayoutPrepareHolder;
import com.dortefen.wbvideoandroidapp.baselive.player.component.holder.ILivePlayerContainer;

/**
 * 准备视频控件
 */
public class MultiLayoutPrepareHolder extends BaseLayoutPrepareHolder {

    public MultiLayoutPrepareHolder(@NonNull Context context, @NonNull ViewGroup parent, int layer_id, @NonNull ILivePlayerContainer<LiveListBean> container) {
        super(context, parent, layer_id, container);
    }

}
