package com.view;

/**
 * Callback receiving a scroll view's new and previous x and y offsets.
 */
public interface ObserverScrollViewListener {
    public abstract void onScrollChanged(ObserverScrollView scrollView, int x, int y, int oldx, int oldy);

}
