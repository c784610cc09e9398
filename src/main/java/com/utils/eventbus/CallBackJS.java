package com.utils.eventbus;

/**
 * 回调H5页面的事件
 */
public class CallBackJS {
}
