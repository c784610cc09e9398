/*
 * Multi-live finish layer that adds no behaviour of its own. It passes its context, container,
 * layer id and player container to BaseLayoutFinishHolder, so everything it does comes from that
 * base class.
 */
package com.wb.wbvideoandroidapp.multilive.player.component.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.baselive.player.component.holder.BaseLayoutFinishHolder;
import com.dortefen.wbvideoandroidapp.baselive.player.component.holder.ILivePlayerContainer;

public class MultiLayoutFinishHolder extends BaseLayoutFinishHolder {

    public MultiLayoutFinishHolder(Context mContext, ViewGroup mActivity, int layerID, ILivePlayerContainer<LiveListBean> livePlayerHolder) {
        super(mContext, mActivity, layerID, livePlayerHolder);
    }
}
