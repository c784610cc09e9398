package com.dortefen.rn.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * 渐变背景组件 LinearGradient：colors 为颜色数组，locations 为各颜色的位置（0~1），start、end 为 {x, y}（0~1）
 */
public class LinearGradientManager extends SimpleViewManager<LinearGradientManager.GradientView> {

    @Override
    public String getName() {
        return "BVLinearGradient";
    }

    @Override
    protected GradientView createViewInstance(ThemedReactContext reactContext) {
        return new GradientView(reactContext);
    }

    @ReactProp(name = "colors")
    public void setColors(GradientView view, ReadableArray colors) {
        int[] values = new int[colors.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = colors.getInt(i);
        }
        view.mColors = values;
        view.invalidate();
    }

    @ReactProp(name = "locations")
    public void setLocations(GradientView view, ReadableArray locations) {
        float[] values = null;
        if (locations != null) {
            values = new float[locations.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = (float) locations.getDouble(i);
            }
        }
        view.mLocations = values;
        view.invalidate();
    }

    @ReactProp(name = "start")
    public void setStart(GradientView view, ReadableMap start) {
        view.mStart = point(start, 0.5f, 0f);
        view.invalidate();
    }

    @ReactProp(name = "end")
    public void setEnd(GradientView view, ReadableMap end) {
        view.mEnd = point(end, 0.5f, 1f);
        view.invalidate();
    }

    private static float[] point(ReadableMap map, float x, float y) {
        if (map == null) {
            return new float[]{x, y};
        }
        return new float[]{(float) map.getDouble("x"), (float) map.getDouble("y")};
    }

    /**
     * Paints the gradient from start to end over its whole area; two colours at least.
     */
    public static class GradientView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int[] mColors;
        private float[] mLocations;
        private float[] mStart = {0.5f, 0f};
        private float[] mEnd = {0.5f, 1f};

        public GradientView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mColors == null || mColors.length < 2
                    || (mLocations != null && mLocations.length != mColors.length)) {
                return;
            }
            int w = getWidth();
            int h = getHeight();
            mPaint.setShader(new LinearGradient(mStart[0] * w, mStart[1] * h, mEnd[0] * w, mEnd[1] * h,
                    mColors, mLocations, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, mPaint);
        }
    }
}
