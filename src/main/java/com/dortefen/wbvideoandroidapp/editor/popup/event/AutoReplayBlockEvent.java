/*
 * Carries whether auto replay should be blocked, plus a menu type, with no setters. The
 * one-argument constructor leaves the menu type at 0.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.event;

public class AutoReplayBlockEvent {
    private boolean needBlockAutoReplay;
    private int menuType=0;


    public AutoReplayBlockEvent(boolean needBlockAutoReplay,int menuType) {
        this.needBlockAutoReplay = needBlockAutoReplay;
        this.menuType = menuType;
    }

    public AutoReplayBlockEvent(boolean needBlockAutoReplay) {
        this.needBlockAutoReplay = needBlockAutoReplay;
    }

    public boolean isNeedBlockAutoReplay() {
        return needBlockAutoReplay;
    }

    public int getMenuType() { return menuType; }
}
