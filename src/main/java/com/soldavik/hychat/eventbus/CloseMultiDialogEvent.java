package com.soldavik.hychat.eventbus;

/**
 * 说明：关闭多轮对话发送事件
 */

public class CloseMultiDialogEvent {
}
