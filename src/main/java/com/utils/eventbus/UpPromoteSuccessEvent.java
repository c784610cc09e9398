package com.utils.eventbus;

/**
 * 置顶成功事件
 */

public class UpPromoteSuccessEvent extends BaseActionEvent{
}
