package com.dortefen.wbpush;

/**
 * 消息类型：通知栏消息或透传消息
 */
public enum MessageType {
    Notify,
    PassThrough
}
