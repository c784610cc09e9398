/*
 * Specializes the shared base player holder for the multi-room screen. It takes its operation
 * presenter from the host activity's injector, and passes each prepared stream's video size to a
 * callback given at construction. When playback becomes ready, it moves the presenter's live
 * status forward. initOperationPresenter fills the presenter field before returning it, and
 * onPrepared then reads and writes status on that same presenter.
 */
package com.wb.wbvideoandroidapp.multilive.player.component.holder;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.wb.wbvideoandroidapp.multilive.player.activity.WBMultiPlayActivity;
import com.wb.wbvideoandroidapp.multilive.player.presenter.MultiOperationPresenter;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.baselive.player.BaseLiveOperationPresenter;
import com.dortefen.wbvideoandroidapp.baselive.player.component.holder.BaseLayoutPlayerHolder;
import com.dortefen.wbvideoandroidapp.baselive.player.component.holder.ILivePlayerContainer;
import com.dortefen.wplayer.player.IMediaPlayer;

import javax.inject.Inject;

/**
 * 视频播放控件
 */
public class MultiLayoutPlayerHolder extends BaseLayoutPlayerHolder {

    /**
     * Assigned by the injection in initOperationPresenter and null before that, so onPrepared
     * relies on that method having run first.
     */
    @Inject
    MultiOperationPresenter mMultiOperationPresenter;
    /**
     * Must be non-null by the time a stream is prepared, because onPrepared calls it directly.
     */
    private LayoutPalyerHolderInterface holderInterface;

    public MultiLayoutPlayerHolder(@NonNull Context context, @NonNull ViewGroup parent, int layer_id, @NonNull ILivePlayerContainer<LiveListBean> container,
                                   LayoutPalyerHolderInterface layoutPalyerHolderInterface, BaseLayoutPlayerHolder.BaseLayoutPalyerHolderInterface baseLayoutPalyerHolderInterface) {
        super(context, parent, layer_id, container, baseLayoutPalyerHolderInterface);
        this.holderInterface = layoutPalyerHolderInterface;
    }

    /**
     * Casts the host activity to WBMultiPlayActivity, so this holder works only inside that
     * activity; any other host throws ClassCastException. The injection sets
     * mMultiOperationPresenter, which is then handed to the base class as its presenter.
     */
    @Override
    protected BaseLiveOperationPresenter initOperationPresenter() {
        ((WBMultiPlayActivity) mActivity).activityComponent.inject(this);
        Log.e(TAG, "MultiOperationPresenter: " + mMultiOperationPresenter.hashCode());
        return mMultiOperationPresenter;
    }

    /**
     * After the base handling, reports width and height, then checks the presenter status. If the
     * status is 2, it stops. Otherwise it bumps the reconnect counter and clears mLiveStatus.
     * Unless the status is 3, it sets the status to 1 and refreshes the layers with it, and it
     * always reports the player status. Example: status 0 becomes 1 and the layers update; status
     * 3 stays 3 and only the report runs.
     */
    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        super.onPrepared(mediaPlayer);

        // prepared监听中获取视频宽高回调给holderInterface
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        holderInterface.widthAndHeight(videoWidth,videoHeight);
        Log.e(TAG, "onPrepared");

        if (mMultiOperationPresenter.getCurrentLiveStatus() == 2) {
            return;
        }
        mPlayerReconnectCount++;
        // And-ing with 0 yields 0 whatever bits were set before.
        mLiveStatus &= 0;
        if (mMultiOperationPresenter.getCurrentLiveStatus() != 3) {
            mMultiOperationPresenter.setCurrentLiveStatus(1);
            updateLayersStatus(mMultiOperationPresenter.getCurrentLiveStatus());
        }
        reportPlayerStatus();
    }

    @Override
    public void showProductImg(@NonNull String imageUrl) {
    }

    @Override
    public void showBlessBag(@NonNull String imageUrl) {
    }

    @Override
    public void showActivityImg(@NonNull String imageUrl) {
    }
    
    /**动态设置视频显示比例
     */
    public void setAspectRatio(int orientation){
        // Orientation 1 maps to aspect mode 0 and orientation 0 maps to mode 1; any other value
        // leaves the current mode as it is.
        if(orientation == 1) {
            mLiveVideoView.setAspectRatio(0);
        } else if (orientation == 0){
            mLiveVideoView.setAspectRatio(1);
        }
    }
    /**
     * Implemented by the owner to learn the decoded video dimensions each time a stream is
     * prepared.
     */
    public interface LayoutPalyerHolderInterface {
        void widthAndHeight(int width,int height);
    }
}
