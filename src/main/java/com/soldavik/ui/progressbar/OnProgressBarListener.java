/*
 * Callback contract reporting a current progress value together with its maximum.
 */
package com.soldavik.ui.progressbar;

public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
