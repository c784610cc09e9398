package com.utils.eventbus;

/**
 * 消息刷新fragment
 */

public class WelfareRefreshEvent extends BaseActionEvent{
}
