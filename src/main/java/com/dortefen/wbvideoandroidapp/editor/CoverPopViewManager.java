/*
 * Single shared helper for the cover-picking timeline that converts a horizontal scroll offset in
 * pixels to a playback time and back. It uses a total track width derived from the video length
 * together with the percentage conversions of the shared EditorVideoPresenterEx. initSeekDate must
 * be called before getSeekTime or getScrollByDistance, since both scale by that width. It also
 * holds a selected timestamp, a scroll flag and a JSON object for callers, and destroy() drops the
 * instance so the next getInstance builds a new one.
 */
package com.dortefen.wbvideoandroidapp.editor;

import android.content.Context;

import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;

import org.json.JSONObject;

/**
 * 封面选择popviewmanager
 */

public class CoverPopViewManager {

    private static final String TAG = "CoverPopViewManager";
    private static volatile CoverPopViewManager mInstance = null;
    private final Context mContext;
    private long currSelectTimeStamp;
    private boolean canScroll = true;//是否可滚动

    private int mTotalDistance;//总距离 px
    private JSONObject mOriginalJson;
    private final EditorVideoPresenterEx mEditorVideoPresenter;

    private CoverPopViewManager(Context context) {
        mContext = context;
        mEditorVideoPresenter = EditorVideoPresenterEx.getInstance(context);
    }

    /**
     * Double-checked lazy creation on the volatile field; the context from the first successful
     * call is kept, and while no instance exists a null context makes this return null.
     */
    public static CoverPopViewManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CoverPopViewManager.class) {
                if (mInstance == null) {
                    if (context != null) {
                        mInstance = new CoverPopViewManager(context);
                    }
                }
            }
        }
        return mInstance;
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public int getSpace() {
        return UIUtils.getPhoneWidth(mContext) / 2;
    }

    /**
     * 根据总时长初始化时间轴
     *
     * @param totalLengthMs 视频总时长
     */
    public void initSeekDate(long totalLengthMs) {
        // The track is 36 dp wide per second of video: for 10,000 ms, if 36 dp is 108 px, the
        // width is 10000 * 108 / 1000 = 1080 px.
        mTotalDistance = (int) (totalLengthMs * UIUtils.dip2px(mContext, 36.0F) / 1000.0F);
    }

    /**
     * 根据移动的距离计算当前时间戳
     *
     * @param scrollX 滑动的距离 px
     */
    public long getSeekTime(int scrollX) {
        if (mEditorVideoPresenter != null) {
            // Before initSeekDate the width is 0, so this float division gives a non-finite
            // percentage.
            float percent = scrollX / (mTotalDistance * 1.0F);
            return mEditorVideoPresenter.getPrecentagePlayerTime(percent);
        }
        return 0;
    }

    /**
     * 根据当前的播放时间推算出移动的距离
     *
     * @param currentPlayerTime 当前播放时间 单位：毫秒
     */
    public int getScrollByDistance(long currentPlayerTime) {
        if (mEditorVideoPresenter != null) {
            float precentage = mEditorVideoPresenter.getCurrentPlayPrecentage(currentPlayerTime);
            return (int) (mTotalDistance * precentage);
        }
        return 0;
    }

    public long getCurrSelectTimeStamp() {
        return currSelectTimeStamp;
    }

    public JSONObject getOriginalJson() {
        return mOriginalJson;
    }

    public void setOriginalJson(JSONObject originalJson) {
        this.mOriginalJson = originalJson;
    }

    public void setCurrSelectTimeStamp(long currSelectTimeStamp) {
        this.currSelectTimeStamp = currSelectTimeStamp;
    }

    public void destroy() {
        mInstance = null;
    }

}
