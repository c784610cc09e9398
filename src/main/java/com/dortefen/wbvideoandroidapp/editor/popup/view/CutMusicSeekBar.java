/*
 * A seek bar for choosing where a video-length window starts within a longer music track. onDraw
 * paints a grey track inset by half a thumb at each end, a pink segment for the video's share of
 * the music starting at the thumb, and the thumb bitmap below the track. Touches move the thumb,
 * clamp it so the whole segment stays on the track, and report the thumb position as a percentage
 * of its travel. setOnProgressChangeListener supplies the two durations the segment length is
 * drawn from.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.dortefen.wbvideoandroidapp.editor.R;

/**
 * 自定义seekbar
 */

public class CutMusicSeekBar extends SeekBar {
    private Bitmap bitmap;
    private float bitmapWidth;
    private float thumbCenterX = 0;     //thumb的绘制起点
    private float width;                //总的宽度
    private float progressLength = 0;   //进度条的长度
    public float videoLength;           //视频时长对应的进度条长度
    public int progress = 0;
    private float videoTime;            //视频时长
    private float musicTime;            //音乐时长

    public OnProgressChanged onProgressChanged;

    public CutMusicSeekBar(Context context) {
        this(context, null);
    }

    public CutMusicSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutMusicSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The thumb's width sets the track's insets and the thumb's full range of travel, width
        // minus bitmapWidth.
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.wbvideoapp_editor_cutmusic_thumb);
        bitmapWidth = bitmap.getWidth();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        //绘制进度之前的背景色
        Paint bgRect = new Paint();
        bgRect.setColor(Color.parseColor("#818181"));
        canvas.drawRect(bitmapWidth / 2, 0, width - bitmapWidth / 2, dp2px(3), bgRect);


        // Segment length is the video/music ratio scaled to the travel; e.g. width 1000, a 40 px
        // thumb, 15 s of video and 60 s of music give 0.25 * 960 = 240 px.
        videoLength = videoTime / musicTime * (width - bitmapWidth);
        //绘制进度
        Paint fgRect = new Paint();
        fgRect.setColor(Color.parseColor("#FE0072"));
        // The segment starts at the thumb's centre and is cut off at the track's right end.
        canvas.drawRect(thumbCenterX + bitmapWidth / 2, 0, Math.min(thumbCenterX + bitmapWidth / 2 + videoLength, width - bitmapWidth / 2), dp2px(3), fgRect);

        // The thumb is drawn just under the 3 dp track, with its left edge at thumbCenterX so that
        // its centre sits under the segment's start.
        canvas.drawBitmap(bitmap, thumbCenterX, dp2px(3), null);
    }

    public static float dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adds 0.5 so that callers casting to int round to the nearest pixel; the float is
        // returned as it is.
        return dpValue * scale + 0.5f;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Presses are accepted only in a band: x strictly between 0 and half a thumb from the
        // right edge, and y strictly between 6 dp and 120 raw pixels.
        int right = (int) (getWidth() - bitmapWidth / 2);
        int left = 0;
        int top = (int) dp2px(6);
        int bottom = 120;
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (x <= left || x >= right || y <= top || y >= bottom)) {
            // Returning false on the press means the view receives no further events from that
            // gesture.
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float floatDownX = event.getX();
                if (floatDownX < bitmapWidth / 2) {
                    floatDownX = bitmapWidth / 2;
                }
                // Clamps so the segment fits; with the example numbers a press at 900 becomes 1000
                // - 20 - 240 = 740, putting thumbCenterX at 720 and the reported progress at 720 *
                // 100 / 960 = 75.
                if (floatDownX > getWidth() - bitmapWidth / 2 - videoLength) {
                    floatDownX = getWidth() - bitmapWidth / 2 - videoLength;
                }
                thumbCenterX = floatDownX - bitmapWidth / 2;
                if (onProgressChanged != null) {
                    onProgressChanged.onStartTouch(this);
                    onProgressChanged.onProgressChanged((floatDownX - bitmapWidth / 2) * 100 / (getWidth() - bitmapWidth), this);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                float floatMoveX = event.getX();
                if (floatMoveX < bitmapWidth / 2) {
                    floatMoveX = bitmapWidth / 2;
                }
                // MOVE and UP use the width cached by the last onDraw, while DOWN reads
                // getWidth().
                if (floatMoveX > width - bitmapWidth / 2 - videoLength) {
                    floatMoveX = width - bitmapWidth / 2 - videoLength;
                }
                thumbCenterX = floatMoveX - bitmapWidth / 2;
                if (onProgressChanged != null) {
                    onProgressChanged.onProgressChanged((floatMoveX - bitmapWidth / 2) * 100 / (width - bitmapWidth), this);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                float floatUpX = event.getX();
                if (floatUpX < bitmapWidth / 2) {
                    floatUpX = bitmapWidth / 2;
                }
                if (floatUpX > width - bitmapWidth / 2 - videoLength) {
                    floatUpX = width - bitmapWidth / 2 - videoLength;
                }
                // Release moves the thumb but reports no progress and does not redraw; it only
                // signals onStopTouch.
                thumbCenterX = floatUpX - bitmapWidth / 2;
                if (onProgressChanged != null) {
                    onProgressChanged.onStopTouch(this);
                }
                break;
        }
        // Every event that passes dispatchTouchEvent is consumed.
        return true;
    }

    public void setOnProgressChangeListener(OnProgressChanged onProgressChangeListener, float videoTime, float musicTime) {
        onProgressChanged = onProgressChangeListener;
        this.videoTime = videoTime;
        this.musicTime = musicTime;
        invalidate();
    }

    /**
     * 设置进度值
     */
    public void setProgress(float progress) {
        // Converts a 0-100 value back to a thumb position over the travel, using the width from
        // the last draw; it does not redraw by itself.
        progressLength = progress * (width - bitmapWidth) / 100;
        thumbCenterX = progressLength;
    }

    public interface OnProgressChanged {
        public void onProgressChanged(float progress, CutMusicSeekBar seekBar);

        public void onStartTouch(CutMusicSeekBar seekBar);

        public void onStopTouch(CutMusicSeekBar seekBar);
    }
}
