package com.utils.eventbus;

/**
 * 首次精准推广成功的事件
 */
public class PrecisionPromoteFirstSuccessEvent {
}
