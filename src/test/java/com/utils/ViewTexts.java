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
