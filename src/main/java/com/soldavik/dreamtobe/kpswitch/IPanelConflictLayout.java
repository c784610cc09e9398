/*
 * Declares show and hide handling plus visibility and keyboard-state queries for a panel layout.
 */
package com.soldavik.dreamtobe.kpswitch;

public interface IPanelConflictLayout {

    void handleShow();

    void handleHide();

    boolean isVisible();

    boolean isKeyboardShowing();

    void setIgnoreRecommendHeight(boolean ignore);
}
