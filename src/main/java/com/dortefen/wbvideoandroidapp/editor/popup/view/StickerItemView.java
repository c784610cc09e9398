/*
 * Item view that inflates overlayer_item_sticker and shows one bitmap in its image view, sized by
 * a width ratio.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.R;

public class StickerItemView  extends RelativeLayout {

    private ImageView mIvThumbsImage;

    public StickerItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.overlayer_item_sticker, this);
        mIvThumbsImage = findViewById(R.id.iv_sticker_image);
    }



    public void setLayoutParams(Context context, float widthRatio) {

        // Fixed 48dp height; the width is 36dp in pixels times widthRatio, truncated to whole
        // pixels, so 0.5 gives half of that width, rounded down.
        RelativeLayout.LayoutParams relativeParams = new LayoutParams(0, 0);
        relativeParams.height = UIUtils.dip2px(context, 48);
        relativeParams.width = (int) (UIUtils.dip2px(context, 36) * widthRatio);
        setLayoutParams(relativeParams);
    }

    public void updateBaseConfig(Bitmap coverBtmap) {
        // A null bitmap leaves the current image in place.
        if (coverBtmap == null) {
            return;
        }

        if (mIvThumbsImage != null) {
            mIvThumbsImage.setImageBitmap(coverBtmap);
        }
    }
}
