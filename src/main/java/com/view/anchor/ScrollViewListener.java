package com.view.anchor;

/**
 * Callback for ObservableScrollView scrolls, giving the new and previous offsets.
 */
public interface ScrollViewListener {
   /**
    * 回调监听
    *
    * @param scrollView 滚动的view
    * @param x x轴滚动的位置
    * @param y y轴的位置
    * @param oldx 旧的X轴
    * @param oldy 旧的Y轴
    */
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
