/*
 * Declares a height target that is told keyboard visibility and keyboard height.
 */
package com.soldavik.dreamtobe.kpswitch;

public interface IPanelHeightTarget {
    int getHeight();

    void onKeyboardShowing(boolean isShowing);

    void refreshHeight(int keyboardHeight);
}
