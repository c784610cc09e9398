/*
 * Draws a row of page-indicator dots as plain child Views of a LinearLayout. Each initIndicator
 * variant clears the children, builds size views with backgrounds and stores them in mImageViews
 * in order. The play methods then restyle two of those views by index: the one being left and the
 * one becoming selected. An init call must come before any play call, because mImageViews is null
 * until one runs. The three-argument init also stores the drawable ids that playNext later reads.
 */
package com.soldavik.saas.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.soldavik.saas.R;
import com.utils.DpPxUtil;

import java.util.ArrayList;

/**
 * 使用方法：
 * 通过initIndicator(int size)初始化指示灯，size 为需要显示多少个灯
 * 通过playByStartPointToNext(int startPosition,int nextPosition) 来移动指示灯，从什么位置到什么位置，传入位置下标
 * 本控件内置的指示灯样式为小圆点，颜色由背景 drawable 决定
 */

public class SIndicatorView extends LinearLayout {

    private Context mContext;
    private int size = 5;
    private ArrayList<View> mImageViews;
    /**
     * Given in dp and converted to pixels once in the constructor. Changing it later has no
     * effect, and setMarginLeft sets the pixel value directly.
     */
    private int marginSize = 7; // dp
    private int marginLeft;
    private int pointSize;
    /**
     * -1 means no custom drawables were set, which makes playNext fall back to the built-in red
     * and grey circles.
     */
    private int selectDrawableId = -1;
    private int unselectDrwableId = -1;

    public SIndicatorView(Context context) {
        this(context, null);
    }

    public SIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // At density 2 a dot is 10 px across and the gap is 14 px.
        pointSize = DpPxUtil.dip2px(context, 5);
        marginLeft = DpPxUtil.dip2px(context, marginSize);
    }

    /**
     * 默认点指示器样式
     *
     * @param size
     */
    public void initIndicator(int size) {
        // A fresh list replaces the old one, so indexes match the new children. With size 0 the
        // list stays empty, and later bounds checks in the play methods return at once.
        mImageViews = new ArrayList<>();
        removeAllViews();
        for (int i = 0; i < size; i++) {
            View iv = new View(mContext);
            LayoutParams layoutParams = new LayoutParams(pointSize, pointSize);
            // Only the gaps between dots get a margin, so the first dot sits flush at the start.
            if (i != 0) {
                layoutParams.leftMargin = marginLeft;
            }
            iv.setLayoutParams(layoutParams);
            // The first dot starts selected.
            if (i == 0) {
                iv.setBackgroundResource(R.drawable.bg_s_circle_red);
            } else {
                iv.setBackgroundResource(R.drawable.bg_s_circle_gary);
            }
            mImageViews.add(iv);
            addView(iv);
        }
    }


    /**
     * 指定点指示器样式
     *
     * @param size
     */
    public void initIndicator(int size, int width, int high, int point, int point_focal) {
        mImageViews = new ArrayList<>();
        removeAllViews();
        for (int i = 0; i < size; i++) {
            View iv = new View(mContext);
            // Here width and high are used as pixels, unlike the dp values taken by the
            // six-argument play method.
            LayoutParams layoutParams = new LayoutParams(width, high);
            if (i != 0) {
                layoutParams.leftMargin = marginLeft;
            }
            iv.setLayoutParams(layoutParams);
            if (i == 0) {
                iv.setBackgroundResource(point_focal);
            } else {
                iv.setBackgroundResource(point);
            }
            mImageViews.add(iv);
            addView(iv);
        }
    }

    /**
     * 不同宽度 指定点指示器样式
     *
     * @param size
     */
    public void initIndicatorWithDiffWidth(int size, int width, int high, int point, int point_focal) {
        mImageViews = new ArrayList<>();
        removeAllViews();
        for (int i = 0; i < size; i++) {
            View iv = new View(mContext);
            LayoutParams layoutParams;
            // The first, selected dot is width by high, and every other dot is a high by high
            // square.
            if (i == 0) {
                layoutParams = new LayoutParams(width, high);
            } else {
                layoutParams = new LayoutParams(high, high);
            }
            if (i != 0) {
                layoutParams.leftMargin = marginLeft;
            }
            iv.setLayoutParams(layoutParams);
            if (i == 0) {
                iv.setBackgroundResource(point_focal);
            } else {
                iv.setBackgroundResource(point);
            }
            mImageViews.add(iv);
            addView(iv);
        }
    }


    /**
     * 点指示器
     *
     * @param size
     * @param selectedItem
     */
    public void initIndicator(int size, int selectedItem) {
        // An out-of-range selectedItem returns before anything is cleared. For example, size 3
        // with selectedItem 3 leaves the previous dots as they were.
        if (selectedItem < 0 || selectedItem >= size) {
            return;
        }
        mImageViews = new ArrayList<>();
        removeAllViews();
        for (int i = 0; i < size; i++) {
            View iv = new View(mContext);
            LayoutParams layoutParams = new LayoutParams(pointSize, pointSize);
            if (i != 0) {
                layoutParams.leftMargin = marginLeft;
            }
            iv.setLayoutParams(layoutParams);
            if (i == selectedItem) {
                iv.setBackgroundResource(R.drawable.bg_s_circle_red);
            } else {
                iv.setBackgroundResource(R.drawable.bg_s_circle_gary);
            }
            mImageViews.add(iv);
            addView(iv);
        }
    }

    /**
     * 使用默认形状指示器
     *
     * @param size
     * @param selectDrawableId
     * @param unselectDrwableId
     */
    public void initIndicator(int size, int selectDrawableId, int unselectDrwableId) {
        // Stored so that playNext can use the same drawables and its wider-dot layout.
        this.selectDrawableId = selectDrawableId;
        this.unselectDrwableId = unselectDrwableId;
        mImageViews = new ArrayList<>();
        removeAllViews();
        for (int i = 0; i < size; i++) {
            View iv = new View(mContext);
            LayoutParams layoutParams = new LayoutParams(pointSize, pointSize);
            if (i != 0) {
                layoutParams.leftMargin = marginLeft;
            }
            iv.setLayoutParams(layoutParams);
            if (i == 0) {
                iv.setBackgroundResource(selectDrawableId);
            } else {
                iv.setBackgroundResource(unselectDrwableId);
            }
            mImageViews.add(iv);
            addView(iv);
        }
    }

    /**
     * 指定startPosition 和nextPosition
     *
     * @param startPosition
     * @param nextPosition
     */
    public void playByStartPointToNext(int startPosition, int nextPosition) {
        // Negative or equal positions collapse to 0 and 0. Both then name dot 0, and because
        // startImg is styled last, dot 0 ends with the unselected drawable.
        if (startPosition < 0 || nextPosition < 0 || nextPosition == startPosition) {
            startPosition = 0;
            nextPosition = 0;
        }
        // An index past the last dot leaves every dot unchanged.
        if (startPosition >= mImageViews.size() || nextPosition >= mImageViews.size()) {
            return;
        }
        View startImg = mImageViews.get(startPosition);
        View endImg = mImageViews.get(nextPosition);
        // These drawables differ from the red and grey ones the init methods use, so mixing the
        // two sets gives dots of different styles.
        endImg.setBackgroundResource(R.drawable.bg_s_circle_small_red);
        startImg.setBackgroundResource(R.drawable.bg_s_circle_e3e3e3_5);
    }

    /**
     * 指定startPosition 和nextPosition
     *
     * @param startPosition
     * @param nextPosition
     */
    public void playByStartPointToNext(int startPosition, int nextPosition, int point, int point_focal) {
        if (startPosition < 0 || nextPosition < 0 || nextPosition == startPosition) {
            startPosition = 0;
            nextPosition = 0;
        }
        if (startPosition >= mImageViews.size() || nextPosition >= mImageViews.size()) {
            return;
        }
        View startImg = mImageViews.get(startPosition);
        View endImg = mImageViews.get(nextPosition);
        endImg.setBackgroundResource(point_focal);
        startImg.setBackgroundResource(point);
    }

    /**
     * 指定startPosition 和nextPosition，选中项加宽
     *
     * @param startPosition
     * @param nextPosition
     */
    public void playByStartPointToNextWithDiffWidth(int startPosition, int nextPosition, int point, int point_focal) {
        if (startPosition < 0 || nextPosition < 0 || nextPosition == startPosition) {
            startPosition = 0;
            nextPosition = 0;
        }
        if (startPosition >= mImageViews.size() || nextPosition >= mImageViews.size()) {
            return;
        }
        View startImg = mImageViews.get(startPosition);
        View endImg = mImageViews.get(nextPosition);
        endImg.setBackgroundResource(point_focal);
        startImg.setBackgroundResource(point);
        // The selected dot becomes 10 by 4 dp and the previous one 4 by 4 dp. At density 3 that is
        // 30 by 12 px and 12 by 12 px.
        int dip2px = DpPxUtil.dip2px(mContext, 10.0F);
        int dip2px1 = DpPxUtil.dip2px(mContext, 4.0F);
        LayoutParams layoutParams = (LayoutParams) endImg.getLayoutParams();
        layoutParams.width = dip2px;
        layoutParams.height = dip2px1;
        endImg.setLayoutParams(layoutParams);

        LayoutParams layoutParams1 = (LayoutParams) startImg.getLayoutParams();
        layoutParams1.width = dip2px1;
        layoutParams1.height = dip2px1;
        startImg.setLayoutParams(layoutParams1);
    }

    /**
     * 指定startPosition 和nextPosition，选中项按给定宽高（dp）显示
     *
     * @param startPosition
     * @param nextPosition
     */
    public void playByStartPointToNextWithDiffWidth(int width, int high, int startPosition, int nextPosition, int point, int point_focal) {
        if (startPosition < 0 || nextPosition < 0 || nextPosition == startPosition) {
            startPosition = 0;
            nextPosition = 0;
        }
        if (startPosition >= mImageViews.size() || nextPosition >= mImageViews.size()) {
            return;
        }
        View startImg = mImageViews.get(startPosition);
        View endImg = mImageViews.get(nextPosition);
        endImg.setBackgroundResource(point_focal);
        startImg.setBackgroundResource(point);
        // Here width and high are dp values, converted to pixels before use.
        int dip2px = DpPxUtil.dip2px(mContext, width);
        int dip2px1 = DpPxUtil.dip2px(mContext, high);
        LayoutParams layoutParams = (LayoutParams) endImg.getLayoutParams();
        layoutParams.width = dip2px;
        layoutParams.height = dip2px1;
        endImg.setLayoutParams(layoutParams);

        LayoutParams layoutParams1 = (LayoutParams) startImg.getLayoutParams();
        // The deselected dot becomes a square with high as its side.
        layoutParams1.width = dip2px1;
        layoutParams1.height = dip2px1;
        startImg.setLayoutParams(layoutParams1);
    }

    /**
     * 切换选中项
     *
     * @param startPosition
     * @param nextPosition
     */
    public void playNext(int startPosition, int nextPosition) {
        // There is no upper-bound check here, so a position at or past the dot count throws from
        // get.
        if (startPosition < 0 || nextPosition < 0 || nextPosition == startPosition) {
            startPosition = 0;
            nextPosition = 0;
        }
        View startImg = mImageViews.get(startPosition);
        View endImg = mImageViews.get(nextPosition);
        // Without custom drawables only the backgrounds change. With them, the selected dot is
        // also widened to twice pointSize.
        if (unselectDrwableId == -1 || selectDrawableId == -1) {
            endImg.setBackgroundResource(R.drawable.bg_s_circle_red);
            startImg.setBackgroundResource(R.drawable.bg_s_circle_gary);
        } else {
            LayoutParams layoutParamsend = new LayoutParams(pointSize * 2, pointSize);
            LayoutParams layoutParamsstart = new LayoutParams(pointSize, pointSize);
            // New LayoutParams start with no margin, so the gap is set again for every dot except
            // the first.
            layoutParamsend.leftMargin = nextPosition != 0 ? marginLeft : 0;
            layoutParamsstart.leftMargin = startPosition != 0 ? marginLeft : 0;

            endImg.setLayoutParams(layoutParamsend);
            startImg.setLayoutParams(layoutParamsstart);
            endImg.setBackgroundResource(selectDrawableId);
            startImg.setBackgroundResource(unselectDrwableId);
        }

    }

    /**
     * Takes pixels. It affects only dots built by later init calls and the custom branch of
     * playNext, and existing dots keep their old margin.
     */
    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }
}
