package com.utils.eventbus;

/**
 * 首次置顶成功事件
 */

public class UpPromoteFirstSuccessEvent extends BaseActionEvent{
}
