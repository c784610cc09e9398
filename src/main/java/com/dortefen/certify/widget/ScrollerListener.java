package com.dortefen.certify.widget;

/**
 * 索引条的回调：点中一个字母，或手指在索引条上移动（position 为 0 到 1 的位置）
 */
public interface ScrollerListener {

    void onSectionClicked(int section);

    void onScrollPositionChanged(float position, int section);
}
