/*
 * Finish layer that adds nothing to BaseLiveFinishLayout; the container creates it, passes it the
 * entity through updateData and finishLive, and calls releaseData on destroy.
 */
package com.wb.wbvideoandroidapp.multilive.live.component.holder;

import android.content.Context;
import android.view.View;

import com.dortefen.wbvideoandroidapp.baselive.bean.LivePushLayerBean;
import com.dortefen.wbvideoandroidapp.baselive.live.component.holder.BaseLiveFinishLayout;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.ILivePushContainer;

public class MultiLiveFinishLayout extends BaseLiveFinishLayout {

    public MultiLiveFinishLayout(Context context, View root, int layerId, ILivePushContainer<LivePushLayerBean> livePushContainer) {
        super(context, root, layerId, livePushContainer);
    }
}
