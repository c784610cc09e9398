/*
 * Gives a view an outline provider and turns on clipping to that outline, so the view draws inside
 * a rectangle whose corner radius depends on its visible width.
 */
package com.dortefen.lbg.meeting.lib.utils;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ViewUtils {

    public static void setSurfaceViewRadius(Context context, View surfaceView, final int width, final int padding, final int radius) {
        if (context != null && surfaceView != null) {
            surfaceView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    int leftMargin = 0;
                    int topMargin = 0;
                    // The rectangle sits at the origin with the visible size. For example, width
                    // 1080 and padding 20 give rounded corners only at a visible width of 1040, so
                    // a partly clipped view gets square corners.
                    Rect selfRect = new Rect(leftMargin, topMargin,
                            rect.right - rect.left - leftMargin, rect.bottom - rect.top - topMargin);
                    // round the corners only while the view has its full width
                    outline.setRoundRect(selfRect, selfRect.width() == (width - padding * 2) ? radius : 0);
                }
            });
            surfaceView.setClipToOutline(true);
        }
    }
}
