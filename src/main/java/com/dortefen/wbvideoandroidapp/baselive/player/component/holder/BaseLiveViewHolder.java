/*
 * Gives live-room view holders a common base. The item view is the view found in parent by id. The
 * constructor keeps the context, the activity found from it, the parent and a container that
 * receives layer updates. Subclasses bind LiveListBean data whatever T is.
 */
package com.dortefen.wbvideoandroidapp.baselive.player.component.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.baselive.utils.CommonUtils;

/**
 * ViewModel的Base类
 * 子类按照自己的需求可以调用updateData、updateLayersStatus等接口
 *
 * @param <T>
 */
public abstract class BaseLiveViewHolder<T> extends RecyclerView.ViewHolder {
    protected final String TAG = this.getClass().getSimpleName();
    public View mParentView;
    protected Context mContext;
    protected AppCompatActivity mActivity;
    protected ILivePlayerContainer<T> mILivePlayerContainer;

    public BaseLiveViewHolder(Context context, ViewGroup parent, int id, ILivePlayerContainer<T> iLivePlayerContainer) {
        // RecyclerView.ViewHolder rejects a null item view, so id must name parent or one of its
        // descendants.
        super(parent.findViewById(id));
        mContext = context;
        // The activity comes from CommonUtils.findActivity on the given context.
        mActivity = CommonUtils.findActivity(context);
        mParentView = parent;
        mILivePlayerContainer = iLivePlayerContainer;
    }


    /**
     * A holder with no container silently drops the update.
     */
    protected void updateLayersStatus(int status) {
        if (mILivePlayerContainer != null) {
            mILivePlayerContainer.updateLayer(status);
        }
    }

    public abstract void updateData(LiveListBean bean, int position);

    public abstract void showProductImg(String url);

    public abstract void showBlessBag(String url);

    public abstract void showActivityImg(String url);
}
