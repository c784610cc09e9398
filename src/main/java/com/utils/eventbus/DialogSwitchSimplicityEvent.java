package com.utils.eventbus;

/**
 * 弹窗切换到精简版的事件
 */
public class DialogSwitchSimplicityEvent {

    public int tabIndex;
    public String tabName = "";

    public DialogSwitchSimplicityEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
