package com.utils.eventbus;

/**
 * 控制是否显示微信公众号引导的事件
 */

public class ShowWeChatGuide extends BaseActionEvent{
}
