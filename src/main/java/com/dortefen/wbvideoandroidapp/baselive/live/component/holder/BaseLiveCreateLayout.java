package com.dortefen.wbvideoandroidapp.baselive.live.component.holder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wbvideoandroidapp.baselive.bean.LivePushLayerBean;
import com.dortefen.wbvideoandroidapp.baselive.live.WBBaseStartLivePresenter;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.ILivePushContainer;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.IWBStartLiveView;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.utils.ToastUtils;

/**
 * 创建直播页：输入标题，点开始直播由子类给的 presenter 创建直播间，成功后把推流数据交给各图层并预发布
 */
public abstract class BaseLiveCreateLayout<P extends WBBaseStartLivePresenter> extends BaseLiveLayout<LivePushLayerBean>
        implements IWBStartLiveView {

    public EditText mEtTitle;
    public TextView mBtStartCreate;
    protected P mWBBaseStartLivePresenter;

    public BaseLiveCreateLayout(Context context, View parentView, int layoutResId, ILivePushContainer<LivePushLayerBean> iLivePushContainer) {
        super(context, parentView, layoutResId, iLivePushContainer);
        mEtTitle = itemView.findViewById(R.id.wbvideoapp_livepush_create_title);
        mBtStartCreate = itemView.findViewById(R.id.wbvideoapp_livepush_create_start);
        mBtStartCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // 请求回来之前不能再点
                mBtStartCreate.setEnabled(false);
                mWBBaseStartLivePresenter.postStartLive(mEtTitle.getText().toString().trim());
            }
        });
        initStartLivePresenter();
    }

    /**
     * 子类在这里给 mWBBaseStartLivePresenter 赋值
     */
    protected abstract void initStartLivePresenter();

    /**
     * 直播间创建成功：各图层拿到推流数据，再预发布
     */
    @Override
    public void onGetMessageSuccess(LivePushLayerBean livePushLayerBean) {
        mBtStartCreate.setEnabled(true);
        updateAllLayers(livePushLayerBean);
        if (mILivePushContainer != null) {
            mILivePushContainer.preparePush(livePushLayerBean);
        }
    }

    @Override
    public void onGetMessageFail(String message) {
        mBtStartCreate.setEnabled(true);
        ToastUtils.showToast(message);
    }

    /**
     * 创建页不显示直播数据
     */
    @Override
    public void updateData(LivePushLayerBean itemData) {
    }

    @Override
    public void releaseData() {
        if (mWBBaseStartLivePresenter != null) {
            mWBBaseStartLivePresenter.release();
        }
    }
}
