/*
 * Declares one hook that records keyboard status from an Android Window.
 */
package com.soldavik.dreamtobe.kpswitch;

import android.view.Window;

public interface IFSPanelConflictLayout {
    void recordKeyboardStatus(Window window);
}
