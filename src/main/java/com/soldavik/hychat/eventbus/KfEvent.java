/*
 * Wraps a single string payload in a public, mutable mData field.
 */
package com.soldavik.hychat.eventbus;

/**
 * 文件： KfEvent
 * 目的：　传递一次性用户行为的数据及消息接收
 */
public class KfEvent {
    public String mData;

    public KfEvent(String data) {
        super();
        this.mData = data;
    }

}
