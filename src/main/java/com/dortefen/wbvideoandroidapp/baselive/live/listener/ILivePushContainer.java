/*
 * Contract for the live push page container that layers call back into, typed by the item data T
 * they share. It covers the publish steps, closing with or without the extra stop step, finish and
 * data updates, camera reopen, layer status and watch count, plus hooks mirroring the host's
 * lifecycle and activity results.
 */
package com.dortefen.wbvideoandroidapp.baselive.live.listener;

import android.content.Intent;

import com.dortefen.wbvideoandroidapp.baselive.utils.PreparationForBroadcastingCallback;

/**
 * 直播推流页容器
 *
 */
public interface ILivePushContainer<T> {

    /**
     * @return 得到直播页类型
     */
    int getTypePage();

    /**
     * 预发布
     */
    void preparePush(T itemData);

    /**
     * 开始直播  预发布后的回调
     */
    void startPush(T itemData);


    /**
     * 关闭并且释放直播
     */
    void closePush(T itemData);

    /**
     * 不需要调用停止旁路直接关闭直播
     */

    void directClosePush(T itemData);


    /***
     * 直播结束后更新数据
     */
    void finishLive(T itemData);

    /**
     * 更新数据
     */
    void updateData(T itemData);

    void onResume();

    void onPause();

    void onStart();

    void onBackPressed();

    void onDestroy();

    /**
     * Parameters come as resultCode then requestCode, the reverse of Activity.onActivityResult, so
     * callers and implementers must keep this order.
     */
    void onActivityResult(int resultCode, int requestCode, Intent data);

    /**
     * 获取推流配置开始直播
     */
    void preparationForBroadcasting(PreparationForBroadcastingCallback preparationForBroadcastingCallback, T itemData);

    /**
     * 重新打开摄像头
     */
    void reOpenCamera();
    /**
     * 更新UI  直播中 直播中或暂停
     */
    void updateLayer(int typePage);

    /**
     * 在线人数
     */
    void updateLiveWatchCount(int watchCount);

}
