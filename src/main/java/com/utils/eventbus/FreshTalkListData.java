package com.utils.eventbus;

/**
 * 刷新会话列表的事件
 */
public class FreshTalkListData {
}
