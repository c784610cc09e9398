/*
 * Is a placeholder holder on the shared base that binds no data and shows nothing. Every content
 * method, including updateData, has an empty body, and toString only returns the superclass
 * result.
 */
package com.dortefen.wbvideoandroidapp.baselive.player.component.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;

public class BaseLayoutPrepareHolder extends BaseLiveViewHolder<LiveListBean> {

    public BaseLayoutPrepareHolder(Context context, ViewGroup parent, int id, ILivePlayerContainer<LiveListBean> parentHolder) {
        super(context, parent, id, parentHolder);
    }

    @Override
    public void showProductImg(String url) {

    }

    @Override
    public void showBlessBag(String url) {

    }

    @Override
    public void showActivityImg(String url) {

    }


    @Override
    public void updateData(LiveListBean bean, int position) {

    }

    @Override
    public String toString() {
        return super.toString();
    }
}
