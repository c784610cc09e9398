package com.utils.eventbus;

/**
 * 首次置顶推广成功的事件
 */
public class FristPromoteFirstSuccessEvent extends BaseActionEvent {
}
