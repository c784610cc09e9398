/*
 * A cover tile that inflates its layout into itself, shows a frame bitmap and keeps that bitmap so
 * callers can read it back, and toggles a second image as a checked overlay.
 */
package com.soldavik.video.ui.commonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soldavik.R;

public class CoverView extends RelativeLayout {
    public ImageView mIv;
    public ImageView mCv;
    /**
     * Last bitmap passed to setImage; it is null until setImage is first called, and getImage
     * returns it as is.
     */
    public Bitmap bitmap;//当前帧图像
    private View mBaseView;

    public CoverView(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout as a child of this view, so
        // findViewById below finds both images; each constructor repeats these three steps.
        mBaseView = LayoutInflater.from(context).inflate(R.layout.wbvideoapp_view_cover, this);
        mIv = (ImageView) findViewById(R.id.wbvideoapp_view_cover_iv);
        mCv = (ImageView) findViewById(R.id.wbvideoapp_view_cover_ic);
    }

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBaseView = LayoutInflater.from(context).inflate(R.layout.wbvideoapp_view_cover, this);
        mIv = (ImageView) findViewById(R.id.wbvideoapp_view_cover_iv);
        mCv = (ImageView) findViewById(R.id.wbvideoapp_view_cover_ic);
    }

    public CoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBaseView = LayoutInflater.from(context).inflate(R.layout.wbvideoapp_view_cover, this);
        mIv = (ImageView) findViewById(R.id.wbvideoapp_view_cover_iv);
        mCv = (ImageView) findViewById(R.id.wbvideoapp_view_cover_ic);
    }

    public void setImage(Bitmap bitmap) {
        mIv.setImageBitmap(bitmap);
        this.bitmap = bitmap;
    }

    public Bitmap getImage() {
        return bitmap;
    }

    /**
     * True shows the overlay; false uses GONE rather than INVISIBLE, so the hidden overlay also
     * gives up its layout space.
     */
    public void setCoverImage(boolean isCheaked) {
        if (isCheaked)
            mCv.setVisibility(View.VISIBLE);
        else
            mCv.setVisibility(View.GONE);
    }

}
