package com.dortefen.lbg.meeting.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换开/关并通知 OnToggleChanged。调用方另设 OnClickListener 时由调用方自行切换。
 * 开为绿色、关为灰色，白色圆钮在开时居右、关时居左。
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private static final int COLOR_ON = Color.rgb(0x2B, 0xB5, 0x6A);
    private static final int COLOR_OFF = Color.rgb(0xBB, 0xBB, 0xBB);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    public void toggle() {
        toggleOn = !toggleOn;
        invalidate();
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    /**
     * @param animate 这里不做动画，切换立即生效
     */
    public void setToggleOn(boolean animate) {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff(boolean animate) {
        toggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        track.set(0, 0, w, h);
        paint.setColor(isEnabled() ? (toggleOn ? COLOR_ON : COLOR_OFF) : Color.LTGRAY);
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        float r = h / 2 - 2;
        canvas.drawCircle(toggleOn ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
