package com.utils.eventbus;

/**
 * 置顶推广成功的事件
 */
public class FristPromoteSuccessEvent extends BaseActionEvent {
}
