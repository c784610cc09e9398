package com.utils.eventbus;

/**
 * 子账号列表变化的事件
 */
public class AccountListChangeEvent {
}
