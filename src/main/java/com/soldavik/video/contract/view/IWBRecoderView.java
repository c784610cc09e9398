/*
 * View contract for the recorder screen, told the new beauty state after each presenter toggle.
 */
package com.soldavik.video.contract.view;

import com.zenvelor.recorder.wrapper.IRecorderView;

/**
 * presenter与逻辑相关，view与交互相关
 * 在此类中主要处理开发者自己的skinView
 */
public interface IWBRecoderView extends IRecorderView{


    void onOpenBeautyChanged(boolean open);

}
