package com.utils.eventbus;

/**
 * 签到成功事件
 */

public class SignInEvent extends BaseActionEvent{
}
