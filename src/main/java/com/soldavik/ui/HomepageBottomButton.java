package com.soldavik.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.view.CommonHomepageBottomButton;

/**
 * Bottom tab of the home screen: the shared tab button with its selected state kept here, so the
 * home can ask which tab is selected. The equity and month-free flags come with each state call;
 * the tab keeps the last ones it was given.
 */
public class HomepageBottomButton extends CommonHomepageBottomButton {

    private boolean tabSelected;
    private boolean hasEquity;
    private boolean isMonthFree;

    public HomepageBottomButton(Context context) {
        super(context);
    }

    public HomepageBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableInfo(int drawableInfo, boolean hasEquity, boolean isMonthFree) {
        this.hasEquity = hasEquity;
        this.isMonthFree = isMonthFree;
        setDrawableInfo(drawableInfo);
    }

    /**
     * The first tab shown when the home opens.
     */
    public void initSelectedState() {
        setSelectedState(hasEquity, isMonthFree);
    }

    public void registerState(boolean hasEquity, boolean isMonthFree) {
        this.hasEquity = hasEquity;
        this.isMonthFree = isMonthFree;
        tabSelected = false;
        setSelected(false);
        registerState();
    }

    public void setSelectedState(boolean hasEquity, boolean isMonthFree) {
        this.hasEquity = hasEquity;
        this.isMonthFree = isMonthFree;
        tabSelected = true;
        setSelected(true);
        setSelectedState();
    }

    public boolean isTabSelected() {
        return tabSelected;
    }
}
