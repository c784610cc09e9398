package com.utils.eventbus;

/**
 * 显示新手引导行业选择弹窗的事件
 */
public class ShowUserGuideTradeSelectDialogEvent {

    public String location;

    public ShowUserGuideTradeSelectDialogEvent(String location) {
        this.location = location;
    }
}
