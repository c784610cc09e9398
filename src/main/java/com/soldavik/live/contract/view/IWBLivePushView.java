/*
 * Push view callbacks that the presenter calls after a filter switch or a beauty toggle, on top of
 * the base pusher view.
 */
package com.soldavik.live.contract.view;

import com.zenvelor.pusherwrapper.IPusherView;

public interface IWBLivePushView extends IPusherView {
    /**
     * 滤镜状态改变
     * @param filterName
     */
    void onFilterChanged(String filterName);

    /**
     * 美颜开关
     * @param open
     */
    void onOpenBeautyChanged(boolean open);
}
