package com.utils.eventbus;

/**
 * 兑换成功的事件
 */
public class ExchangeSuccessEvent {
}
