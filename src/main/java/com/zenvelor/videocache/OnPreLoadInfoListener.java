package com.zenvelor.videocache;

/**
 * 预加载状态回调。infoId: 0 开始, 1/2 完成, 3 已在队列, 4 被移除, 400/401/402 失败
 */
public interface OnPreLoadInfoListener {

    void onInfo(int infoId, String url, String info);
}
