package com.soldavik.hychat.eventbus;

/**
 * 说明：联系填报事件
 */

public class ContactReportEvent {
}
