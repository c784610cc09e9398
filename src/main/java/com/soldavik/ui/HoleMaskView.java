/*
 * Draws a translucent mask over its whole area with a transparent hole cut around a bound target
 * view, shaped as a circle, rounded rectangle or oval chosen by attribute. Attributes are read
 * once in the constructor into fields that initPaint and onDraw use. bindTarget sets the target
 * and redraws. Each onDraw recomputes the hole from the target's current screen position relative
 * to this view and keeps it in holePath. onTouchEvent reuses that last drawn holePath: with
 * click-through on, touches inside the hole are left unconsumed and all other touches are
 * consumed.
 */
package com.soldavik.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.soldavik.R;

public class HoleMaskView extends View {

    private Paint maskPaint;
    private int maskColor;
    /**
     * Any other value leaves holePath empty, so the full mask is drawn with no hole.
     */
    private int shapeType; // 0 圆, 1 圆角矩形, 2 椭圆
    private float circleRadius;
    private float rectCornerRadius;
    private boolean clickThrough; // 是否穿透点击到下层

    private View targetView;

    private Path holePath = new Path();
    private RectF holeRect = new RectF();
    /**
     * Filled by onSizeChanged; before the first layout both are zero and the mask covers nothing.
     */
    private int viewWidth, viewHeight;

    /**
     * Reused on each draw to avoid allocating a new array per frame.
     */
    private int[] targetLocation = new int[2];

    public HoleMaskView(Context context) {
        this(context, null);
    }

    public HoleMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoleMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
        initPaint();

        setLayerType(LAYER_TYPE_SOFTWARE, null); // 关闭硬件加速
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Values are read by position within the styleable, so each index must match the attribute
        // order declared for HoleMaskView.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HoleMaskView);

        // 按 R.styleable.HoleMaskView 中的属性下标读取
        maskColor = ta.getColor(2, 0xB3000000);
        shapeType = ta.getInt(4, 0);

        circleRadius = ta.getDimension(0, 100f);

        rectCornerRadius = ta.getDimension(3, 16f);

        clickThrough = ta.getBoolean(1, false);

        ta.recycle();
    }

    private void initPaint() {
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(maskColor);
        maskPaint.setStyle(Paint.Style.FILL);
    }

    public void bindTarget(View view) {
        this.targetView = view;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.viewWidth = w;
        this.viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without a target the whole view is plain mask; holePath is not updated in this branch.
        if (targetView == null) {
            canvas.drawRect(0, 0, viewWidth, viewHeight, maskPaint);
            return;
        }

        // 获取目标View的位置
        targetView.getLocationOnScreen(targetLocation);
        int[] selfLocation = new int[2];
        getLocationOnScreen(selfLocation);
        // Converts the target's screen position into this view's coordinates, e.g. target at (300,
        // 800) and this view at (0, 100) gives left 300, top 700.
        int left = targetLocation[0] - selfLocation[0];
        int top = targetLocation[1] - selfLocation[1];
        int width = targetView.getWidth();
        int height = targetView.getHeight();

        // 保存canvas状态以便后续恢复
        int saveCount = canvas.saveLayer(0, 0, viewWidth, viewHeight, null);

        // 绘制半透明背景
        canvas.drawRect(0, 0, viewWidth, viewHeight, maskPaint);

        // 清除挖孔区域
        holePath.reset();
        switch (shapeType) {
            case 0: // 圆
                // The circle uses the fixed radius attribute centered on the target, regardless of
                // target size; a 200x100 target at (300, 700) is centered at (400, 750).
                holePath.addCircle(left + width / 2f, top + height / 2f, circleRadius, Path.Direction.CW);
                break;
            case 1: // 圆角矩形
                holeRect.set(left, top, left + width, top + height);
                holePath.addRoundRect(holeRect, rectCornerRadius, rectCornerRadius, Path.Direction.CW);
                break;
            case 2: // 椭圆
                holeRect.set(left, top, left + width, top + height);
                holePath.addOval(holeRect, Path.Direction.CW);
                break;
        }

        // 使用PorterDuffXfermode清除区域
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(holePath, maskPaint);
        maskPaint.setXfermode(null);

        // 恢复canvas状态
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With click-through off or no target, every touch is consumed, blocking the views
        // beneath.
        if (!clickThrough || targetView == null) {
            return true; // 默认拦截
        }

        // 检查点击点是否在挖孔区域内
        float x = event.getX();
        float y = event.getY();

        // Touch coordinates are local to this view, the same space holePath was built in.
        if (isPointInPath(holePath, x, y)) {
            // Not consuming the event lets the parent offer it to views beneath the mask.
            return false; // 不拦截，让事件穿透
        }
        return true; // 拦截
    }

    // Path内点检测工具
    private boolean isPointInPath(Path path, float x, float y) {
        Region region = new Region();
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        return region.contains((int) x, (int) y);
    }
}
