/*
 * Social layer that adds no behaviour to BaseLiveSocialLayout; it passes its context, root view,
 * layer id, owning container and join-room listener straight to the base class, and the container
 * gives itself for both of the last two.
 */
package com.wb.wbvideoandroidapp.multilive.live.component.holder;

import android.content.Context;
import android.view.View;

import com.dortefen.wbvideoandroidapp.baselive.bean.LivePushLayerBean;
import com.dortefen.wbvideoandroidapp.baselive.live.component.holder.BaseLiveSocialLayout;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.ILivePushContainer;

public class MultiLiveSocialLayout extends BaseLiveSocialLayout {

    public MultiLiveSocialLayout(Context context, View root, int layerId, ILivePushContainer<LivePushLayerBean> livePushContainer, JoinRoomUserUpdate joinRoomUseUpdate) {
        super(context, root, layerId, livePushContainer, joinRoomUseUpdate);
    }
}
