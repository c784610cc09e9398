package com.utils.eventbus;

/**
 * 商家等级变化的事件
 */
public class BusinessLevelEvent {
}
