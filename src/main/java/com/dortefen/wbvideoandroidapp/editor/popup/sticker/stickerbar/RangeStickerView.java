/*
 * Draws one sticker's span as a filled box between two normalized positions, where 0 to 1 maps
 * across the view width, and optionally draws edge lines and left and right handle bitmaps that
 * one finger can drag. A press picks a handle by its distance from the finger. Each later move
 * turns the pixel travel into a new normalized value and rejects it if the span would shrink to
 * mMinDistance pixels or less. Accepted values are clamped and sent to the listener. onDraw
 * records the handles' pixel positions, and the drag math uses them as its baseline, so drawing
 * and dragging depend on each other.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.sticker.stickerbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RangeStickerView extends View {
    /* 区域选中的监听事件 */
    public interface OnRangeStickerViewChangeListener {

        /**
         * Called after each accepted drag step, with the raw MotionEvent action so a move can be
         * told apart from the final up.
         */
        void onRangeStickerViewValuesChanged(double minValue, double maxValue, int action);

        /**
         * Called from setShowHelpBox when the box is shown, with the current span.
         */
        void onRangeStickerViewFoucs(double minValue, double maxValue);

    }

    /**
     * A source-only annotation on ints meant to hold NONE, MIN or MAX; it adds no check of its
     * own.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Thumb {
    }

    public static final int NONE = -1;
    public static final int MIN = 0;
    public static final int MAX = 1;

    /* 区域选中的图标 */
    private Bitmap thumbPressedImage;
    /* 区域选中的图标-左 */
    private Bitmap thumbImageLeft;
    /* 区域选中的图标-右 */
    private Bitmap thumbImageRight;
    /* 游标宽度的一半 */
    private float thumbHalfWidth;
    /**
     * Full scaled handle width in pixels; the right handle is drawn this far left of its position.
     */
    private int thumbWidth;
    private final Paint mShadow = new Paint();

    /* 画笔 */
    private Paint paint;
    private Paint rectPaint;
    private Paint backgroundRaint;
    /* 选中区域的矩形 */
    private RectF backgroundRect = new RectF();

    /* 是否要画那个区域图标 */
    private boolean isDrawThumb = true;
    /* 上下文 */
    private Context mContext;
    /* 最小值 */
    private double normalizedMinValue = 0d;
    /* 最大值 */
    private double normalizedMaxValue = 1d;
    /* 按下手指的id */
    private int mActivePointerId = 225;
    /* 当手指按中滑动的过程的x */
    private float mDownMotionX;
    /* 按压那个元素:0：最小，1：最大, -1 : 未按中 */
    private int pressedThumb;
    /* 是否已经按下了 */
    private boolean mIsDragging;
    /* 上一次最小值 */
    private double lastMinValue;
    /* 上一次最大值 */
    private double lastMaxValue;

    /**
     * Smallest span width in pixels; after a drag step the span must stay strictly wider than
     * this.
     */
    private int mMinDistance;
    /**
     * Width in pixels that onMeasure reports; getMinValue also divides by it when the left handle
     * was last drawn at x 0.
     */
    private int mWidth;

    /* 返回客户端监听 */
    private OnRangeStickerViewChangeListener mRangeSeekBarChangeListener;
    /**
     * Pixel x of the min handle at the last draw; together with lastMinValue it sets the
     * pixel-to-value ratio used while dragging.
     */
    private double lastleftwidth;
    private double lastrightwidth;
    private int mCurrentdiatance;
    /**
     * These hold resolved color values, not resource ids; field initializers run after the View
     * constructor, so getContext() already works here.
     */
    private int whiteColorRes = getContext().getResources().getColor(R.color.color_rangview_box);
    private int backgroundColorRes = getContext().getResources().getColor(R.color.rangeview_background_color);
    /**
     * When false, only the background box is drawn and drag steps are ignored.
     */
    private boolean isShowHelpBox = true;

    public RangeStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initRangeStickerView();
    }

    public RangeStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initRangeStickerView();
    }

    public RangeStickerView(Context context, int width, int stickerMinWidth, double normalizedMinValue, double normalizedMaxValue) {
        super(context);
        this.mContext = context;
        this.mWidth = width;
        this.mMinDistance = stickerMinWidth;
        this.normalizedMinValue = normalizedMinValue;
        this.normalizedMaxValue = normalizedMaxValue;
        // The drag baseline starts out equal to the given span.
        this.lastMinValue = normalizedMinValue;
        this.lastMaxValue = normalizedMaxValue;
        initRangeStickerView();
    }

    public RangeStickerView(Context context, int width, int stickerMinWidth, double normalizedMinValue, double normalizedMaxValue, boolean useThumb) {
        super(context);
        this.mContext = context;
        this.mWidth = width;
        this.mMinDistance = stickerMinWidth;
        this.normalizedMinValue = normalizedMinValue;
        this.normalizedMaxValue = normalizedMaxValue;
        this.isDrawThumb = useThumb;
        this.lastMinValue = normalizedMinValue;
        this.lastMaxValue = normalizedMaxValue;
        initRangeStickerView();
    }

    public boolean isShowHelpBox() {
        return isShowHelpBox;
    }

    public void setShowHelpBox(boolean showHelpBox) {
        // The focus callback fires only when the box is being shown, and it runs before the flag
        // changes and the view redraws.
        if (showHelpBox && mRangeSeekBarChangeListener!=null){
            mRangeSeekBarChangeListener.onRangeStickerViewFoucs(normalizedMinValue, normalizedMaxValue);
        }
        this.isShowHelpBox = showHelpBox;
        invalidate();
    }

    public void initRangeStickerView() {

        thumbImageLeft = BitmapFactory.decodeResource(getResources(), R.mipmap.wbvideoapp_sticker_thume_left);
        thumbImageRight = BitmapFactory.decodeResource(getResources(), R.mipmap.wbvideoapp_sticker_thume_right);

        int bitmapWidth = thumbImageLeft.getWidth();
        int bitmapHeight = thumbImageLeft.getHeight();

        int w = UIUtils.dip2px(mContext, 13); //bitmap的新的宽度
        int h = UIUtils.dip2px(mContext, 59); // bitmap的新的高度
        Matrix matrix = new Matrix();
        // Both handle bitmaps are scaled to 13 by 59 dp with factors worked out from the left
        // image's size.
        float scalew = (float) w / bitmapWidth;
        float scaleh = (float) h / bitmapHeight;
        matrix.postScale(scalew, scaleh);
        thumbImageLeft = Bitmap.createBitmap(thumbImageLeft, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        thumbImageRight = Bitmap.createBitmap(thumbImageRight, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        thumbPressedImage = thumbImageLeft;
        thumbWidth = w;
        // w / 2 is integer division, so a 39 px handle gives a half width of 19.
        thumbHalfWidth = w / 2;

        /* 初始化画笔 */
        int shadowColor = getContext().getResources().getColor(R.color.zenvelor_white);
        mShadow.setAntiAlias(true);
        mShadow.setColor(shadowColor);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(whiteColorRes);

        backgroundRaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundRaint.setStyle(Paint.Style.FILL);
        backgroundRaint.setColor(backgroundColorRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = mWidth;
        int height = 0;
        int minDefaultMode = MeasureSpec.getMode(heightMeasureSpec);
        // Without an UNSPECIFIED spec the height is taken from the parent; the width always comes
        // from mWidth and ignores the parent's spec.
        if (minDefaultMode != MeasureSpec.UNSPECIFIED) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /* 区域选中的最小值与最大值相对应的坐标 */
        float minThumbX = normalizedToScreen(normalizedMinValue);
        float maxThumbX = normalizedToScreen(normalizedMaxValue);
        // Stored for getMinValue and getMaxValue, which scale finger travel by these pixel
        // positions.
        lastleftwidth = minThumbX;
        lastrightwidth = maxThumbX;
        /*--------------------------------------------------------------------------------------------------*/
        /* 画出选中区域的背景 */
        backgroundRect.left = minThumbX;
        backgroundRect.top = 0;
        backgroundRect.right = maxThumbX;
        backgroundRect.bottom = getHeight();
        canvas.drawRect(backgroundRect, backgroundRaint);
        /*--------------------------------------------------------------------------------------------------*/

        if (!isShowHelpBox)
            return;
        /*--------------------------------------------------------------------------------------------------*/
        /* 画两根线表示范围条 */
        if (isDrawThumb) {
            // The top and bottom lines are 3 dp thick and stop 10 px short of each handle
            // position.
            int lineWidth = UIUtils.dip2px(mContext, 3);
            int distance = 10;
            canvas.drawRect(minThumbX + distance, 0, maxThumbX - distance, lineWidth, rectPaint);
            canvas.drawRect(minThumbX + distance, getHeight() - UIUtils.dip2px(mContext, 3), maxThumbX - distance, getHeight(), rectPaint);
            /*--------------------------------------------------------------------------------------------------*/
            /* 画左右游标 */
            drawThumb(normalizedToScreen(normalizedMinValue), false, canvas, true);
            drawThumb(normalizedToScreen(normalizedMaxValue), false, canvas, false);
        }
    }

    /*
     * 归一化的值转为像素
     */
    private float normalizedToScreen(double normalizedCord) {
        return (float) (normalizedCord * getWidth());
    }

    /*
     * 画图像
     */
    private void drawThumb(float screenCoord, boolean pressed, Canvas canvas, boolean isLeftThumb) {
        // The left handle's left edge sits on its coordinate and the right handle's right edge
        // sits on its own, so both handles stay inside the span; onDraw always passes pressed as
        // false.
        canvas.drawBitmap(pressed ? thumbPressedImage : (isLeftThumb ? thumbImageLeft : thumbImageRight), screenCoord - (isLeftThumb ? 0 : thumbWidth), 0, paint);
    }

    /** 设置最小值的位置 */
    public void setNormalizedMinValue(double value) {
        // Clamped to 0 and to the current max, and never above 1; for example, 0.7 with a max of
        // 0.6 gives 0.6, and -0.1 gives 0.
        normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(value, normalizedMaxValue)));
        invalidate();
    }

    /** 设置最大值的位置 */
    public void setNormalizedMaxValue(double value) {
        normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(value, normalizedMinValue)));
        invalidate();
    }

    /**
     * Sets both ends without clamping and leaves the drag baseline in lastMinValue and
     * lastMaxValue as it was.
     */
    public void setLizedMinValuAndLizedMaxValue(double minvalue, double maxvalue) {
        normalizedMinValue = minvalue;
        normalizedMaxValue = maxvalue;
        invalidate();
    }

    public void updateLizedMinValuAndLizedMaxValue(double minvalue, double maxvalue) {
        normalizedMinValue = minvalue;
        normalizedMaxValue = maxvalue;
        // Unlike the method above, this also moves the drag baseline, so the next drag scales from
        // the new values.
        lastMinValue = minvalue;
        lastMaxValue = maxvalue;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1) {
            // 多点触控
            return super.onTouchEvent(ev);
        } else {// 单点触控
            final int action = ev.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    // With the handles hidden, a press is not tracked, yet the method still
                    // returns true and consumes it.
                    if (!isDrawThumb) break;

                    mActivePointerId = ev.getPointerId(ev.getPointerCount() - 1);
                    int pointerIndex = ev.findPointerIndex(mActivePointerId);
                    mDownMotionX = (ev.getX(pointerIndex));

                    pressedThumb = evalPressedThumb(mDownMotionX);

                    // A press away from both handles goes to View's default handling and is not
                    // tracked.
                    if (pressedThumb == NONE) {
                        return super.onTouchEvent(ev);
                    }
                    setPressed(true);
                    onStartTrackingTouch();
                    trackTouchEvent(ev);
                    // Keeps a scrolling parent from taking over the gesture while a handle is
                    // dragged.
                    attemptClaimDrag();
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                    if (pressedThumb != NONE) {
                        if (mIsDragging) {
                            trackTouchEvent(ev);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mIsDragging) {
                        trackTouchEvent(ev);
                        onStopTrackingTouch();
                        setPressed(false);
                    }
            }
            return true;
        }
    }

    /*
     * 判断按下的是哪个游标，两个都按中时靠右半边选最小值游标，否则选最大值游标
     */
    private
    @Thumb
    int evalPressedThumb(float touchX) {
        int result = NONE;
        boolean minThumbPressed = isInThumbRange(touchX, normalizedMinValue, 1);
        boolean maxThumbPressed = isInThumbRange(touchX, normalizedMaxValue, 1);
        if (minThumbPressed && maxThumbPressed) {
            // Example: on a 400 px view with both handles near 300, 0.75 is above 0.5, so the min
            // handle is picked.
            result = (touchX / getWidth() > 0.5f) ? MIN : MAX;
        } else if (minThumbPressed) {
            result = MIN;
        } else if (maxThumbPressed) {
            result = MAX;
        }
        return result;
    }

    public void setmWidth(int mWidth) {
        // The layout params must be RelativeLayout.LayoutParams or the cast fails; mWidth is
        // updated so the next measure reports the new width.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        Log.e("RangeStickerView", "setmWidth: " + mWidth + " " + this.mWidth + " gayes " + getWidth());
        this.mWidth = mWidth;
        lp.width = mWidth;
        setLayoutParams(lp);
        requestLayout();
        Log.e("RangeStickerView", "setmWidth: down  " + mWidth + " " + this.mWidth + " gayes " + getWidth());
    }


    /*
     * 触点是否在游标范围内
     */
    private boolean isInThumbRange(float touchX, double normalizedThumbValue, double scale) {
        // With scale 1, a handle at 100 px and a half width of 19 accept touches from 81 to 119;
        // getHelpBox passes 2 to double that reach.
        return Math.abs(touchX - normalizedToScreen(normalizedThumbValue)) <= thumbHalfWidth * scale;
    }

    /*
     * 触点是否在左移一个游标宽度后的游标范围内
     */
    private boolean isInThumbRangeLeft(float touchX, double normalizedThumbValue, double scale) {
        // The same distance test, but measured from a point one handle width to the right of the
        // handle position.
        return Math.abs(touchX - normalizedToScreen(normalizedThumbValue) - thumbWidth) <= thumbHalfWidth * scale;
    }

    void onStartTrackingTouch() {
        mIsDragging = true;
    }

    void onStopTrackingTouch() {
        mIsDragging = false;
    }

    /*
     * 请求父控件不要拦截触摸事件
     */
    private void attemptClaimDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void trackTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1) {
            return;
        }

        // No drag step is applied while the help box is hidden.
        if (!isShowHelpBox) return;

        final int pointerIndex = ev.findPointerIndex(mActivePointerId);
        final float x;
        // findPointerIndex returns -1 when the pointer is gone, and getX can then throw; such an
        // event is skipped.
        try {
            x = ev.getX(pointerIndex);
        } catch (Exception e) {
            return;
        }
        if (MIN == pressedThumb) {
            // A rejected step leaves mDownMotionX unchanged, so the next move measures its travel
            // from the last accepted x.
            if (!canMoveAndDrawLeft(getMinValue(x))) {
                return;
            }
            lastMinValue = getMinValue(x);
            setNormalizedMinValue(lastMinValue);
            if (mRangeSeekBarChangeListener != null) {
                mRangeSeekBarChangeListener.onRangeStickerViewValuesChanged(normalizedMinValue, normalizedMaxValue, ev.getAction());
            }
        } else if (MAX == pressedThumb) {
            if (!canMoveAndDrawRight(getMaxValue(x))) {
                return;
            }
            lastMaxValue = getMaxValue(x);
            setNormalizedMaxValue(lastMaxValue);
            if (mRangeSeekBarChangeListener != null) {
                mRangeSeekBarChangeListener.onRangeStickerViewValuesChanged(normalizedMinValue, normalizedMaxValue, ev.getAction());
            }
        }
        // Moving the reference point to the current x makes each step count only the travel since
        // the last accepted event.
        mDownMotionX = x;
    }

    private int getmCurrentdistance() {
        float minValue = normalizedToScreen(normalizedMinValue);
        float maxValue = normalizedToScreen(normalizedMaxValue);
        return (int) (maxValue - minValue);
    }

    private int getmComingdistanceLeft(double x) {
        float minValue = normalizedToScreen(x);
        float maxValue = normalizedToScreen(normalizedMaxValue);
        int mComingdistance = (int) (maxValue - minValue);
        return mComingdistance;
    }

    private int getmComingdistanceRight(double x) {
        float minValue = normalizedToScreen(normalizedMinValue);
        float maxValue = normalizedToScreen(x);
        int mComingdistance = (int) (maxValue - minValue);
        return mComingdistance;
    }

    private boolean canMoveAndDrawLeft(double x) {
        // Example: on a 500 px view with max at 0.6 (300 px) and mMinDistance 50, a new min of
        // 0.52 (260 px) leaves 40 px and is rejected.
        if (getmComingdistanceLeft(x) > mMinDistance) {
            return true;
        } else {
            return false;
        }
    }

    private boolean canMoveAndDrawRight(double x) {
        if (getmComingdistanceRight(x) > mMinDistance) {
            return true;
        } else {
            return false;
        }
    }

    public void setBackgroundColorRes(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
        backgroundRaint.setColor(backgroundColorRes);
    }


    private double getMinValue(float x) {
        if (lastleftwidth == 0) {
            // Here no ratio can be taken from a 0 px position, so the travel is divided by mWidth;
            // 25 px on a 500 px view gives 0.05.
            return (x - mDownMotionX) / mWidth;
        } else {
            // Example: min 0.2 drawn at 100 px on a 500 px view, with 25 px of travel, gives (25 +
            // 100) * 0.2 / 100 = 0.25.
            return (x - mDownMotionX + lastleftwidth) * lastMinValue / lastleftwidth;
        }
    }

    private double getMaxValue(float x) {
        // Same scaling as getMinValue, using the right handle's last drawn position and
        // lastMaxValue.
        return (x - mDownMotionX + lastrightwidth) * lastMaxValue / lastrightwidth;
    }

    public double getNormalizedMinValue() {
        return normalizedMinValue;
    }

    public double getNormalizedMaxValue() {
        return normalizedMaxValue;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeStickerViewChangeListener listener) {
        this.mRangeSeekBarChangeListener = listener;
    }

    public RectF getmHelpBoxRect() {
        return backgroundRect;
    }

    public boolean getHelpBox(float x, float y) {
        // A hit counts if it falls in the box as last drawn, or within a full handle width of
        // either edge horizontally; y is not checked for the handles.
        if (backgroundRect.contains(x, y) || isInThumbRange(x, normalizedMinValue, 2) || isInThumbRange(x, normalizedMaxValue, 2))
            return true;
        return false;
    }

    public void setHidden(boolean hidden) {
        if (hidden) {
            // GONE also takes the view out of layout, not just out of sight.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }
}
