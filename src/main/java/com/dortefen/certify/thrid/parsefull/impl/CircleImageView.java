package com.dortefen.certify.thrid.parsefull.impl;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageView;

/**
 * 圆形底色的 ImageView，承载加载进度圈
 */
class CircleImageView extends ImageView {

    private static final int DIAMETER_DP = 40;

    CircleImageView(Context context, int color) {
        super(context);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(color);
        setBackground(circle);
        int size = (int) (DIAMETER_DP * context.getResources().getDisplayMetrics().density);
        setMinimumWidth(size);
        setMinimumHeight(size);
    }
}
