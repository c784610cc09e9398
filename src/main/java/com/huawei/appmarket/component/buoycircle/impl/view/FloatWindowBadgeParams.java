/*
 * Holds the badge's margins in dp, which BadgeTextView converts to pixels before it sets its
 * layout params. Every value is zero until setMargins is called, which also sets width and height
 * to 6.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

/**
 *  浮标小红球显示配置参数
 */
public final class FloatWindowBadgeParams {
    private int width;
    private int height;
    private int rightMargin;
    private int leftMargin;
    private int topMargin;
    private int bottomMargin;
    
    /**
     * The arguments come in the order right, left, top, bottom, not the usual left, top, right,
     * bottom, so callers must pass them in this order.
     */
    public final void setMargins(int rightMargin, int leftMargin, int topMargin, int bottomMargin) {
        this.width = 6;
        this.height = 6;
        this.rightMargin = rightMargin;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public final String toString() {
        return "FloatWindowBadgeParams[width=" + this.width + ",height=" + this.height + ",rightMargin=" + this.rightMargin + ",leftMargin=" + this.leftMargin + ",topMargin=" + this.topMargin + ",bottomMargin=" + this.bottomMargin;
    }
    
    public final int getWidth() {
        return this.width;
    }
    
    public final int getHeight() {
        return this.height;
    }
    
    /**
     * Returned in dp, not pixels.
     */
    public final int getRightMargin() {
        return this.rightMargin;
    }
    
    public final int getLeftMargin() {
        return this.leftMargin;
    }
    
    public final int getTopMargin() {
        return this.topMargin;
    }
    
    public final int getBottomMargin() {
        return this.bottomMargin;
    }
}
