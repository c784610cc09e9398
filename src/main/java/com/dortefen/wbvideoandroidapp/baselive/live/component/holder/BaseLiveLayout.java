/*
 * Base class for the layers of the live page. It binds a layer to a view found by id inside the
 * parent view and keeps the host activity and the shared push container. Subclasses implement
 * updateData and releaseData and reach the container through the protected helpers. Each helper
 * does nothing when no container was given.
 */
package com.dortefen.wbvideoandroidapp.baselive.live.component.holder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dortefen.wbvideoandroidapp.baselive.live.listener.ILivePushContainer;
import com.dortefen.wbvideoandroidapp.baselive.utils.CommonUtils;

/**
 * 直播页面容器中各个图层的基类
 */

public abstract class BaseLiveLayout<T> {

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    public View itemView;
    public View mParentView;
    protected AppCompatActivity mActivity;
    protected ILivePushContainer<T> mILivePushContainer;

    public BaseLiveLayout(Context context, View parentView, int layoutResId, ILivePushContainer<T> iLivePushContainer) {
        this.mContext = context;
        this.mActivity = CommonUtils.findActivity(mContext);
        this.mParentView = parentView;
        this.mILivePushContainer = iLivePushContainer;
        // layoutResId is looked up as a view id inside parentView, not inflated, so the parent
        // must already contain that view or itemView is null.
        this.itemView = parentView.findViewById(layoutResId);
    }

    /**
     * 更新所有数据
     */
    protected void updateAllLayers(T itemData) {
        if (mILivePushContainer != null) {
            mILivePushContainer.updateData(itemData);
        }
    }

    /**
     * 更新UI  直播中 直播中 直播结束
     */
    protected void updateLayersStatus(int typePage) {
        if (mILivePushContainer != null) {
            mILivePushContainer.updateLayer(typePage);
        }
    }

    public void updateLiveCount(int count) {
        if (mILivePushContainer != null) {
            mILivePushContainer.updateLiveWatchCount(count);
        }
    }

    /**
     * 更新图层中具体数据
     */
    public abstract void updateData(T itemData);

    /**
     * 释放图层中具体数据
     */
    public abstract void releaseData();
}
