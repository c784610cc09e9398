package com.utils.eventbus;

/**
 * 消息刷新fragment
 */

public class WelfareEnsureDialogEvent extends BaseActionEvent{
}
