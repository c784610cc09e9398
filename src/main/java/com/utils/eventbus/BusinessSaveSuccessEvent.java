package com.utils.eventbus;

/**
 * 保存商家信息成功的事件
 */
public class BusinessSaveSuccessEvent {
}
