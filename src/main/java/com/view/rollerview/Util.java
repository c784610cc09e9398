package com.view.rollerview;

import android.content.Context;

/**
 * @Description: 轮播图的尺寸换算
 */
public class Util {

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context ctx, float dpValue) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
