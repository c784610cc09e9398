package com.utils.eventbus;

/**
 * 分享微信朋友圈成功的事件
 */
public class ShareWechatCircleSuccessEvent {
}
