package com.utils.eventbus;

/**
 * 服务区域变化的事件
 */
public class ServiceLocationEvent {
}
