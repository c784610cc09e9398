package com.view.rollerview;

/**
 * Tells the listener whether the large image is being expanded or shrunk.
 */
public interface ExpandListener {
    /**
     * 大图展开及缩小
     * @param maximize true 表示展开，否则表示缩小
     */
    void onExpandClick(boolean maximize);
}
