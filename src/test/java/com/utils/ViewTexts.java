package com.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Test helper: finds the view under a root that shows a given text.
 */
public final class ViewTexts {

    private ViewTexts() {
    }

    /** Lays the view out at 720 x 2400 px (so a list binds its rows) and returns it. */
    public static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 2400);
        return view;
    }

    /** The first TextView under (or at) view whose text is text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
