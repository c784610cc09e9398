package com.common.gmacs.core;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.common.gmacs.parse.pair.TalkOtherPair;

import java.util.List;

/**
 * Recent-talk (conversation list) operations. Talks are addressed by other party id plus source.
 */
public interface IRecentTalkManager {

    /**
     * 用来存草稿箱草稿内容
     *
     * @param targetId     对方id
     * @param targetSource 对方source
     * @param talkType     会话类型
     * @param draft        要存储的草稿内容
     * @param refer        refer信息
     * @param cb           回调
     */
    void setDraftAsync(@NonNull String targetId, @IntRange(from = 0L) int targetSource,
                       @IntRange(from = 0L) int talkType, String draft, String refer, ClientManager.CallBack cb);

    /**
     * 激活会话
     *
     * @param otherId     对方id
     * @param otherSource 对方source
     */
    void activeTalk(@NonNull String otherId, @IntRange(from = 0L) int otherSource);

    /**
     * 去除会话的激活状态
     *
     * @param otherId     对方id
     * @param otherSource 对方source
     */
    void deactiveTalk(@NonNull String otherId, @IntRange(from = 0L) int otherSource);

    /**
     * The result arrives only through the callback.
     */
    void getTalkByIdAsync(@NonNull String otherId, @IntRange(from = 0L) int otherSource, RecentTalkManager.GetTalkByIdCb cb);

    /**
     * Carries no count limit. getTalkByMsgTypeAndCountAsync adds one that must be at least 1.
     */
    void getTalkByMsgTypeAsync(int[] msgTypeList, int maxGroupMemberCount, RecentTalkManager.GetTalkByMsgTypeCb cb);

    /**
     * @param msgTypeList      所需内容类型集合
     * @param count            条数
     * @param maxGroupMemberCount 返回的群成员上限
     * @param cb               回调
     */
    void getTalkByMsgTypeAndCountAsync(int[] msgTypeList, @IntRange(from = 1) int count,
                                       int maxGroupMemberCount, RecentTalkManager.GetTalkByMsgTypeCb cb);

    /**
     * 确认会话为显示状态
     *
     * @param otherId     对方id
     * @param otherSource 对方source
     */
    void ackTalkShow(@NonNull String otherId, @IntRange(from = 0L) int otherSource);

    /**
     * 同{@link IRecentTalkManager#ackTalkShow(String, int)}，对一批会话进行确认
     *
     * @param users 对应的会话的列表
     */
    void ackTalksShowAsync(List<TalkOtherPair> users);

    /**
     * Single-talk deletion. The shop implementation routes it through deleteTalksAsync as a
     * one-element list.
     */
    void deleteTalkByIdAsync(@NonNull String otherId, @IntRange(from = 0L) int otherSource, ClientManager.CallBack cb);

    void deleteTalksAsync(List<TalkOtherPair> users, ClientManager.CallBack cb);

    void deleteTalkByMsgTypeAsync(int[] msgTypeList, ClientManager.CallBack cb);

    /**
     * Register and unregister must be given the same listener instance.
     */
    void registerTalkListChangeListener(@NonNull RecentTalkManager.TalkChangeListener listener);

    void unRegisterTalkListChangeListener(@NonNull RecentTalkManager.TalkChangeListener listener);

    /**
     * This overload takes an already-built talk id. The other builds the id from party id and
     * source.
     */
    boolean isSilent(@NonNull String talkId);

    boolean isSilent(@NonNull String otherId, int otherSource);

    /**
     * Asynchronous; the outcome arrives in callBack.
     */
    void setSilenceAsync(@NonNull String targetId, int targetSource, final boolean isSilence, final ClientManager.CallBack callBack);

    void setTopAsync(@NonNull String targetId, int targetSource, final boolean isTop, final ClientManager.CallBack cb);
}
