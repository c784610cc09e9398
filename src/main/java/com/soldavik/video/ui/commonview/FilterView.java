/*
 * A filter tile that inflates its layout into itself and exposes a label, an image set from a
 * resource or a bitmap, a checked overlay and an integer id chosen by the caller. Selection set on
 * the tile is also set on its children.
 */
package com.soldavik.video.ui.commonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavik.R;

public class FilterView extends RelativeLayout {
    public TextView mTv;
    public ImageView mIv;
    public ImageView mCv;
    /**
     * Caller-assigned id, 0 until setID is called; nothing in this class reads it except getID.
     */
    public int id;
    private View mBaseView;

    public FilterView(Context context) {
        super(context);
        mBaseView = LayoutInflater.from(context).inflate(R.layout.wbvideoapp_view_filter, this);
        mIv = (ImageView) findViewById(R.id.wbvideoapp_view_image_iv);
        mTv = (TextView) findViewById(R.id.wbvideoapp_view_text_tv);
        mCv = (ImageView) findViewById(R.id.wbvideoapp_view_image_iv_cover);
    }

    public void setName(String text) {
        mTv.setText(text);
    }

    public void setImage(int resId) {
        mIv.setImageResource(resId);
    }

    public void setImage(Bitmap resId) {
        mIv.setImageBitmap(resId);
    }

    public void setImageFilter(int resId) {
    }

    /**
     * True shows the overlay and false hides it with GONE, which also frees its space in the
     * layout.
     */
    public void setCoverImage(boolean isCheaked) {
        if (isCheaked)
            mCv.setVisibility(View.VISIBLE);
        else
            mCv.setVisibility(View.GONE);
    }

    public void setID(int id) {
        this.id = id;
    }

    public int getID() {
        return id;
    }

    /**
     * Each direct child gets the same selected state as the tile, so selected-state drawables or
     * colors on the label and images follow the tile.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        for (int i = 0, N = getChildCount(); i < N; i++)
            getChildAt(i).setSelected(selected);

    }

    public String getText() {
        return mTv.getText().toString();
    }
}
