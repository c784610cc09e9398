/*
 * Recorder presenter that adds a beauty-effect toggle to the base recorder and reformats the
 * compose result. onBeautyOpen and onBaautyClosed load or clear the effect through loadJsonClick,
 * notify the IWBRecoderView, then update isBeautyOPen. beautyClick picks one of them from that
 * flag. onCreate turns beauty on after the superclass setup.
 */
package com.soldavik.video.contract.presenter;

import android.os.Bundle;

import com.soldavik.video.contract.view.IWBRecoderView;
import com.soldavik.video.thirdparty.common.utils.ZenveLorUtil;
import com.zenvelor.recorder.wrapper.RecorderPresenter;

import org.json.JSONObject;

/**
 * presenter与逻辑相关，view与交互相关
 * 在此类中主要处理开发者自己的skin View
 */
public class WBRecoderPresenter extends RecorderPresenter {
    private static final String NO_FILTER = "nofilter";

    public WBRecoderPresenter(long minDuration, long maxDuration, String savePath, boolean isFront) {
        super(minDuration, maxDuration, savePath, isFront);
    }

    /**
     * 是否打开美颜,初始值为打开
     */
    public boolean isBeautyOPen = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If mView is still null here, no effect loads and isBeautyOPen keeps its initial true.
        onBeautyOpen();
    }

    public void beautyClick() {
        if (isBeautyOPen) {
            onBaautyClosed();
        } else {
            onBeautyOpen();
        }
    }


    /**
     * 美颜关闭，恢复无动效原始样貌
     */
    protected void onBaautyClosed() {
        // Without a view neither the effect nor the flag changes, so beautyClick then has no
        // effect.
        if (null != mView) {
            loadJsonClick(null, NO_FILTER);
            ((IWBRecoderView) mView).onOpenBeautyChanged(false);
            isBeautyOPen = false;
        }
    }

    /**
     * 美颜打开
     */
    protected void onBeautyOpen() {
        if (null != mView) {
            loadJsonClick(ZenveLorUtil.getBeautyJsonString(mView.getActivity()), "beautyfliter");
            ((IWBRecoderView) mView).onOpenBeautyChanged(true);
            isBeautyOPen = true;
        }
    }


    public boolean isCameraFront() {
        return mRecorder.isCameraFront();
    }




    /**
     * The recorder hands over the composed file's path; the record screen reads json (success, out_path).
     */
    @Override
    protected void onComposeFinished(String savePath) {
        // JSONObject.quote adds quotes and escapes special characters so the path stays valid
        // JSON; savePath abc.mp4 yields {"success":true,"out_path":"abc.mp4"}.
        super.onComposeFinished("{\"success\":true,\"out_path\":" + JSONObject.quote(savePath) + "}");
    }

    @Override
    protected void onRecordStopped(int recordState) {
        super.onRecordStopped(recordState);
    }


}
