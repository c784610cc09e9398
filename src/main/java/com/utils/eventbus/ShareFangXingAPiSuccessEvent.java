package com.utils.eventbus;

/**
 * 放心分享接口成功的事件
 */
public class ShareFangXingAPiSuccessEvent {
}
