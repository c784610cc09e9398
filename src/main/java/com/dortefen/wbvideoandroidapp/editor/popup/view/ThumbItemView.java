/*
 * Shows one video-frame thumbnail in a RelativeLayout inflated from a layout resource.
 * updateBaseConfig stores and displays a frame, getBitmap returns the stored frame, and
 * setLayoutParams sizes the view from a width ratio.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.R;

public class ThumbItemView extends RelativeLayout {


    private ImageView mIvThumbsImage;

    // 视频每帧的图片
    private Bitmap bitmap;


    public ThumbItemView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.overlayer_item_thumb, this);
        mIvThumbsImage = this.findViewById(R.id.iv_cover_image);
    }


    /**
     * A null bitmap is ignored, so the frame shown and the value returned by getBitmap stay as
     * they were.
     */
    public void updateBaseConfig(Bitmap coverBtmap) {
        if (coverBtmap == null)
            return;

        bitmap = coverBtmap;

        if (mIvThumbsImage != null)
            mIvThumbsImage.setImageBitmap(coverBtmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setLayoutParams(Context context, float ratio) {

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, 0);
        lp.height = UIUtils.dip2px(context, 48);
        // Height is fixed at UIUtils.dip2px(context, 48), while width is UIUtils.dip2px(context,
        // 36) scaled by ratio, so ratio 0.5 halves it; the int cast drops any fraction.
        lp.width = (int) (UIUtils.dip2px(context, 36) * ratio);

        setLayoutParams(lp);
    }

}
