/*
 * A Button that shortens any non-empty text in setText, keeping a fixed number of leading
 * characters and appending "..." whenever the text is longer than that count plus one.
 */
package com.dortefen.rn.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

public class WubaRNTitleButton extends Button {


    /**
     * When true, the kept prefix drops from three characters to two; nothing in this class changes
     * it from false.
     */
    private boolean isChangeCity = false;

    public WubaRNTitleButton(Context context) {
        super(context);
    }

    public WubaRNTitleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WubaRNTitleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {

        if (text != null && !"".equals(text)) {

            int defaultCount = 3;
            if (isChangeCity) {
                defaultCount = 2;
            }

            // With the default count of three, "Beijing" (7 chars) becomes "Bei...", while a
            // four-character text passes through unchanged because it is not longer than 4.
            if (text.length() > (defaultCount + 1)) {
                text = text.subSequence(0, defaultCount) + "...";
            }

        }
        super.setText(text, type);
    }
}
