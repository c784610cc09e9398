/*
 * A composite search bar that inflates a layout into this linear layout and exposes setters for
 * the text and text color of its one inner TextView, which it looks up by id once in the
 * constructor.
 */
package com.dortefen.rn.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.rn.R;

public class WubaRNSearchBarView extends LinearLayout {
    TextView mTextView;

    public WubaRNSearchBarView(Context context) {
        this(context, null);
    }

    public WubaRNSearchBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WubaRNSearchBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The layout is inflated with no parent and then added, so layout_ attributes on its root
        // are not applied and the child gets this layout's default parameters.
        View view = inflate(context, R.layout.rn_search_bar_layout, null);
        mTextView = (TextView) view.findViewById(R.id.search_text);
        addView(view);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    /**
     * A true argument selects the second color string and false keeps the first; both are parsed
     * on every call.
     */
    public void setTextColorBySearchKey(boolean isFocusable) {
        String colorString = "#c8c8c8";
        if (isFocusable) {
            colorString = "#333333";
        }
        mTextView.setTextColor(Color.parseColor(colorString));
    }

}
