package com.soldavik.hychat.eventbus;

import com.utils.eventbus.BaseActionEvent;

/**
 * 说明：刷新用户足迹事件
 */

public class RefreshFootmarkEvent extends BaseActionEvent {
}
