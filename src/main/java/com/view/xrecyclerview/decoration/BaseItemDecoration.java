/*
 * Holds the shared state and dispatch for RecyclerView divider decorations: a fill paint, a
 * divider thickness in pixels and a bit mask choosing which edges get dividers. getItemOffsets and
 * onDraw each route to the subclass's FlagAll hook when the ALL bit is set and to the per-flag
 * hook otherwise, so a subclass supplies both spacing and drawing for both modes. The nested
 * Builder gathers size, color, paint and flags, then creates a subclass by reflection and pushes
 * those values into it.
 */
package com.view.xrecyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.DpPxUtil;

public abstract class BaseItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Default thickness in dp; the Builder converts it with DpPxUtil.dip2px when it is
     * constructed.
     */
    static final float DEFAULT_DIVIDER_SIZE_DP = 0.5f;
    /**
     * Bit flags meant to be OR-ed together, e.g. HEAD | TAIL = 3; whenever the ALL bit (8) is set,
     * both dispatchers take the FlagAll path whatever else is set.
     */
    public static final int DIVIDER_FLAG_HEAD = 1;
    public static final int DIVIDER_FLAG_TAIL = 1 << 1;
    public static final int DIVIDER_FLAG_MIDDLE = 1 << 2;
    public static final int DIVIDER_FLAG_ALL = 1 << 3;

    /**
     * Stays null until setDividerColor or setDividerPaint runs; while null, onDraw draws nothing
     * but getItemOffsets still reserves space.
     */
    Paint mDividerPaint;
    int mDividerSize;
    /**
     * Bit mask of DIVIDER_FLAG_* values; 0 matches none of the flag checks, so the per-flag path
     * runs with no head, middle or tail bit.
     */
    int mDividerFlag;

    private void initPaint() {
        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Creates the fill paint lazily, so calling this alone is enough for onDraw to draw; if a
     * paint was set earlier, that same Paint object has its color changed in place.
     */
    public void setDividerColor(int color) {
        if (mDividerPaint == null) {
            initPaint();
        }
        mDividerPaint.setColor(color);
    }

    public void setDividerSize(int dividerSize) {
        mDividerSize = dividerSize;
    }

    /**
     * Replaces any existing paint, including one made by setDividerColor, so a color set before
     * this call is lost; passing null stops all drawing.
     */
    public void setDividerPaint(Paint dividerPaint) {
        mDividerPaint = dividerPaint;
    }

    public void setDividerFlag(int dividerFlag) {
        mDividerFlag = dividerFlag;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // super resets outRect to zero first, and the chosen hook then fills in only the sides it
        // needs.
        super.getItemOffsets(outRect, view, parent, state);
        if (isContentFlagAll()) {
            processOffsetsFlagAll(outRect, view, parent, state);
        } else {
            processOffsetsFlags(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mDividerPaint == null) {
            return;
        }
        if (isContentFlagAll()) {
            processDrawFlagAll(c, parent, state);
        } else {
            processDrawFlags(c, parent, state);
        }
    }

    protected boolean isContentFlagAll() {
        return (mDividerFlag & DIVIDER_FLAG_ALL) != 0;
    }

    protected boolean isContentFlagMiddle() {
        return (mDividerFlag & DIVIDER_FLAG_MIDDLE) != 0;
    }

    protected boolean isContentFlagHead() {
        return (mDividerFlag & DIVIDER_FLAG_HEAD) != 0;
    }

    protected boolean isContentFlagTail() {
        return (mDividerFlag & DIVIDER_FLAG_TAIL) != 0;
    }

    /**
     * True for ALL as well as HEAD, so subclasses ask one question about the leading border
     * instead of testing both bits.
     */
    protected boolean isHasHeadBorder() {
        return isContentFlagAll() || isContentFlagHead();
    }

    protected boolean isHasTailBorder() {
        return isContentFlagAll() || isContentFlagTail();
    }

    protected abstract void processDrawFlagAll(Canvas c, RecyclerView parent, RecyclerView.State state);

    protected abstract void processOffsetsFlagAll(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    protected abstract void processDrawFlags(Canvas c, RecyclerView parent, RecyclerView.State state);

    protected abstract void processOffsetsFlags(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    /**
     * Collects settings before creating the decoration; defaults are a 0.5 dp thickness, white
     * color, no paint and flag 0.
     */
    public static class Builder {
        private Context mContext;
        private int mDividerSize;
        private Paint mDividerPaint;
        private int mDividerColor;
        private int mDividerFlag;

        public Builder(Context context) {
            mContext = context;
            initDefault();
        }

        private void initDefault() {
            mDividerSize = DpPxUtil.dip2px(mContext, DEFAULT_DIVIDER_SIZE_DP);
            mDividerColor = Color.WHITE;
        }

        /**
         * Accepts whole dp only; a fractional size such as the 0.5 dp default comes only from
         * initDefault or from a pixel value via setDividerPxSize.
         */
        public Builder setDividerDpSize(int dpSize) {
            mDividerSize = DpPxUtil.dip2px(mContext, dpSize);
            return this;
        }

        public Builder setDividerPxSize(int pxSize) {
            mDividerSize = pxSize;
            return this;
        }

        public Builder setDividerPaint(Paint dividerPaint) {
            mDividerPaint = dividerPaint;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            mDividerColor = dividerColor;
            return this;
        }

        public Builder setDividerColorRes(int dividerColorRes) {
            mDividerColor = ContextCompat.getColor(mContext, dividerColorRes);
            return this;
        }

        public Builder setDividerColorStr(String dividerColorStr) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // nothing here catches it.
            mDividerColor = Color.parseColor(dividerColorStr);
            return this;
        }

        public Builder setDividerFlag(int dividerFlag) {
            mDividerFlag = dividerFlag;
            return this;
        }

        public Builder appendDividerFlag(int dividerFlag) {
            // ORs onto the flags already set, e.g. HEAD then TAIL gives 3, whereas setDividerFlag
            // replaces them.
            mDividerFlag = mDividerFlag | dividerFlag;
            return this;
        }

        /**
         * Needs a no-argument constructor reachable by reflection; if newInstance throws
         * IllegalAccessException or InstantiationException, the stack trace is printed and null is
         * returned.
         */
        public <T extends BaseItemDecoration> T build(Class<T> itemDecorationClass) {
            T itemDecoration = null;
            try {
                itemDecoration = itemDecorationClass.newInstance();
                // The paint goes in first so that a color applied next lands on the supplied
                // paint.
                if (mDividerPaint != null) {
                    itemDecoration.setDividerPaint(mDividerPaint);
                }
                // Color.WHITE is 0xFFFFFFFF, which is -1 as an int, so with a supplied paint a
                // white color, the default included, is skipped and the paint keeps its own color;
                // without a paint the color is always applied, which also creates the default fill
                // paint.
                if (mDividerColor != -1 || mDividerPaint == null) {
                    itemDecoration.setDividerColor(mDividerColor);
                }
                // A flag of 0, meaning nothing was set or appended, falls back to MIDDLE alone.
                itemDecoration.setDividerFlag(mDividerFlag > 0 ? mDividerFlag : DIVIDER_FLAG_MIDDLE);
                itemDecoration.setDividerSize(mDividerSize);
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
            return itemDecoration;
        }

    }
}
