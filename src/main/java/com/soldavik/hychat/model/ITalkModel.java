package com.soldavik.hychat.model;

import com.soldavik.hychat.model.callback.GetTalkByIdCallBack;

/**
 * Conversation (talk) operations keyed by the partner's id and idType. Only getTalkByIdAsync
 * returns a result.
 */
public interface ITalkModel {

    public void activeTalk(final String id, final int idType);

    public void deactiveTalk(String id, int idType);

    /**
     * 获取会话信息
     * @param id
     * @param idType
     * @param cb
     */
    public void getTalkByIdAsync(final String id, final int idType, final GetTalkByIdCallBack cb);
    /**
     * 设置Talk的草稿信息
     * @param id      会话对应客户ID
     * @param idType  会话对应的客户类型
     * @param source  talk来源
     * @param dratf   草稿内容
     */
    public void setDraftAsync(String id, int idType, int source, String dratf);

    /**
     * 确认消息
     * @param id
     * @param idType
     */
    public void ackTalkShow(String id, int idType);


}
