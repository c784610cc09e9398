package com.utils.eventbus;

/**
 * 元宝变化的事件
 */
public class GoldIngotEvent {
}
