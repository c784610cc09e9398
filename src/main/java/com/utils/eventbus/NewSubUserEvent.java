package com.utils.eventbus;

/**
 * 新建子账号的事件
 */
public class NewSubUserEvent {
}
