/*
 * Plays a GIF named by the android:src attribute as a looping animation. The constructor decodes
 * the raw resource into a Movie once. onMeasure fits the view to the available width, keeps the
 * aspect ratio and stores the scale. onDraw applies that scale and draws the frame for the current
 * time.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 支持gif格式的ImageView
 */
public class GifImageView extends ImageView {
    private Movie movie;
    /**
     * Zero means playback has not started, so the first onDraw sets it to the current uptime.
     */
    private long startTime = 0;
    /**
     * Set by onMeasure as available width divided by GIF width, e.g. a 100 by 50 GIF with 300 px
     * available gives 3 and a measured size of 300 by 150, and onDraw scales both axes by it.
     */
    private float scale;
    private int imageResId;

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadMovie(attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadMovie(attrs);
    }

    private void loadMovie(AttributeSet attrs) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // 获得布局中android:src属性指定的图片资源id
        imageResId = attrs.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android", "src", 0);
        // 从raw资源中读取gif图片
        InputStream is = getResources().openRawResource( imageResId);
        try {
            // If decoding fails, movie stays null, so onDraw draws nothing and onMeasure falls
            // back to the suggested minimum size.
            movie = Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                // 关闭失败时忽略
            }
        }
        // Movie的绘制需要关闭硬件加速，上面的setLayerType即用于此。
    }

    protected void onDraw(Canvas canvas) {
        long currentTime = SystemClock.uptimeMillis();// 获得系统时间
        if (startTime == 0) {// 第一次播放
            startTime = currentTime;
        }
        if (movie != null) {
            int duration = movie.duration();
            // 单帧gif的时长为0，此时始终显示第一帧
            int relTime = duration > 0 ? (int) ((currentTime - startTime) % duration) : 0;
            // For example, a 1000 ms GIF that has run for 2500 ms shows the frame at 500 ms, so
            // playback loops.
            movie.setTime(relTime);
            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            canvas.scale(scale, scale);
            movie.draw(canvas, 0, 0);
            canvas.restore();
            invalidate();// 请求重绘，从而不断调用onDraw实现动画
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            // 图片的宽和高
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            // 可用的最大宽度
            int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
            // 按宽度计算缩放比例，宽和高等比例缩放
            scale = 1.0F / ((float) movieWidth / (float) maximumWidth);
            // 改调整过该View的大小
            setMeasuredDimension(maximumWidth, (int) (movieHeight * scale));
        } else {
            // 若Gif图片不存在时，设置该View的大小
            setMeasuredDimension(getSuggestedMinimumWidth(),
                    getSuggestedMinimumHeight());
        }
    }
}
