package com.utils.eventbus;

/**
 * 刷新底部tab红点的事件
 */
public class BottomRedDotEvent {
}
