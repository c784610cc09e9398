package com.utils;

/**
 * 跳到消息页并选中标签：tab 为标签序号（0 为访客），旧的消息页按它选择；
 * 新的消息页按 tabName 选择，为空时停在第一个标签
 */
public class JumpMessageListAction {

    private final int tab;

    public final String tabName;

    public JumpMessageListAction(int tab) {
        this.tab = tab;
        this.tabName = null;
    }

    public int getTab() {
        return tab;
    }
}
