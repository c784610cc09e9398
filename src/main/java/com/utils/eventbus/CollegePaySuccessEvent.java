package com.utils.eventbus;

/**
 * 商学院支付成功的事件
 */
public class CollegePaySuccessEvent {
}
