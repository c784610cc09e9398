/*
 * Create layer for this live screen; it adds only its choice of start-live presenter to
 * BaseLiveCreateLayout, and its constructor forwards every argument to the base class.
 */
package com.wb.wbvideoandroidapp.multilive.live.component.holder;

import android.content.Context;
import android.view.View;

import com.wb.wbvideoandroidapp.multilive.live.presenter.WBStartMultiPresenter;
import com.dortefen.wbvideoandroidapp.baselive.bean.LivePushLayerBean;
import com.dortefen.wbvideoandroidapp.baselive.live.component.holder.BaseLiveCreateLayout;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.ILivePushContainer;

public class MultiLiveCreateLayout extends BaseLiveCreateLayout<WBStartMultiPresenter> {

    public MultiLiveCreateLayout(Context context, View root, int layerId, ILivePushContainer<LivePushLayerBean> livePushContainer) {
        super(context, root, layerId, livePushContainer);
    }

    @Override
    protected void initStartLivePresenter() {
        // Fills the base class's presenter field with a WBStartMultiPresenter built from this
        // layer's context and the layer itself, with null as the third argument.
        mWBBaseStartLivePresenter = new WBStartMultiPresenter(mContext, this, null);
    }
}
