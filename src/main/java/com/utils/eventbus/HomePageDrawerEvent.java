package com.utils.eventbus;

/**
 * 打开首页侧边栏的事件
 */
public class HomePageDrawerEvent {
}
