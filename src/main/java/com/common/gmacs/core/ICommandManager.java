package com.common.gmacs.core;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import com.common.gmacs.parse.command.EventCommand;

/**
 * Command listeners of one chat client.
 */
public interface ICommandManager {

    /**
     * 发送event指令
     */
    void sendEventCommand(EventCommand message);

    /**
     * 注册事件监听
     */
    void registerOnReceivedCommandListener(@NonNull CommandManager.OnReceivedCommandListener listener);

    /**
     * 解绑事件监听
     */
    void unRegisterOnReceivedCommandListener(@NonNull CommandManager.OnReceivedCommandListener listener);

    /**
     * 发起一个音视频通话请求
     *
     * @param toId     接收人Id
     * @param toSource 接收人source
     * @param roomId   房间id
     * @param callType 音视频类型
     * @param extend   扩展信息
     */
    void startCall(@NonNull String toId, @IntRange(from = 0) int toSource, @NonNull String roomId, @NonNull String callType, String extend, CommandManager.OnStartCallCb callBack);

    /**
     * 更新通话状态
     *
     * @param senderId   发起人id
     * @param senderType 发起人source
     * @param toId       接收人id
     * @param toType     接收人source
     * @param roomId     房间id
     * @param duration   通话持续时长
     * @param endDesc    结束描述语
     * @param state      通话状态
     * @param callType   音视频类型
     * @param extend     扩展信息
     */
    void updateCallState(@NonNull String senderId, @IntRange(from = 0) int senderType, @NonNull String toId, @IntRange(from = 0) int toType, @NonNull String roomId, @IntRange(from = 0) long duration, String endDesc, int state, @NonNull String callType, String extend);
}
