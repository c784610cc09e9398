/*
 * Carries no fields; its explicit empty constructor works like the implicit default one.
 */
package com.utils.eventbus;

/**
 * 用于通知 切换到tab0/tab1时刷新数据
 */
public class VisibleStatusEvent {

    public VisibleStatusEvent() {

    }

}
