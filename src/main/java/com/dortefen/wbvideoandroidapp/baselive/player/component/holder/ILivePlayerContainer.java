package com.dortefen.wbvideoandroidapp.baselive.player.component.holder;

/**
 * BaseLiveViewHolder的容器接口类
 * 通常,"容器"需要实现此类接口
 *
 * @param <T>
 */
public interface ILivePlayerContainer<T> {
    // 数据更新状态通知容器
    void updateData(T bean);

    // 通知容器更新图层状态
    void updateLayer(int index);
}
