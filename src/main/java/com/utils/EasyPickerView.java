package com.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.soldavik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：竖排显示一组选项（各项的文字），中间一行为选中项，离中间越远字越小越淡；
 * 上下拖动换项，松手后停在最近的一项。
 */
public class EasyPickerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> dataList = new ArrayList<>();
    private final float textSize;
    private final int textColor;
    private final float textPadding;
    private final float textMaxScale;
    private final float textMinAlpha;
    private final int maxShowNum;
    private int curIndex;
    /** 拖动中离 curIndex 的偏移（px），向上为正 */
    private float offset;
    private float lastY;
    private OnScrollChangedListener onScrollChangedListener;

    public interface OnScrollChangedListener {
        void onScrollChanged(int curIndex);

        void onScrollFinished(int curIndex);
    }

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EasyPickerView);
        textSize = ta.getDimension(R.styleable.EasyPickerView_epvTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textColor = ta.getColor(R.styleable.EasyPickerView_epvTextColor, Color.BLACK);
        textPadding = ta.getDimension(R.styleable.EasyPickerView_epvTextPadding,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        textMaxScale = ta.getFloat(R.styleable.EasyPickerView_epvTextMaxScale, 1.5f);
        textMinAlpha = ta.getFloat(R.styleable.EasyPickerView_epvTextMinAlpha, 0.4f);
        maxShowNum = ta.getInteger(R.styleable.EasyPickerView_epvMaxShowNum, 3);
        ta.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    /** 选项，显示各项的 toString()；选中项回到第一项 */
    public void setDataList(List<?> list) {
        dataList.clear();
        if (list != null) {
            for (Object item : list) {
                dataList.add(String.valueOf(item));
            }
        }
        curIndex = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    private float itemHeight() {
        return textSize + 2 * textPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * maxShowNum) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                int moved = Math.round(offset / itemHeight());
                if (moved != 0) {
                    int target = Math.max(0, Math.min(dataList.size() - 1, curIndex + moved));
                    offset -= (target - curIndex) * itemHeight();
                    if (target != curIndex) {
                        curIndex = target;
                        if (onScrollChangedListener != null) {
                            onScrollChangedListener.onScrollChanged(curIndex);
                        }
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (onScrollChangedListener != null) {
                    onScrollChangedListener.onScrollFinished(curIndex);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float itemHeight = itemHeight();
        for (int i = 0; i < dataList.size(); i++) {
            float y = centerY + (i - curIndex) * itemHeight - offset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (maxShowNum / 2f + 0.5f)));
            if (distance >= 1f) {
                continue;
            }
            float scale = textMaxScale - (textMaxScale - 1f) * distance;
            paint.setTextSize(textSize * scale);
            paint.setAlpha((int) (255 * (1f - (1f - textMinAlpha) * distance)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(dataList.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
