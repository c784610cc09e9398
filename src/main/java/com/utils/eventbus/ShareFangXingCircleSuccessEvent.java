package com.utils.eventbus;

/**
 * 放心分享朋友圈成功的事件
 */
public class ShareFangXingCircleSuccessEvent {
}
