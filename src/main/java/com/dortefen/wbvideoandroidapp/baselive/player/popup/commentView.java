/*
 * A collapsible comment banner: a LinearLayout that inflates its own layout and holds one text
 * view. Callers change the text through setTextView and show or hide the banner with show and
 * dismiss.
 */
package com.dortefen.wbvideoandroidapp.baselive.player.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.wbvideoandroidapp.baselive.R;

/**
 * 留言界面
 *
 */

public class commentView extends LinearLayout {
    private View rootview;
    private TextView commentview_textview;

    public commentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootview = inflate(context, R.layout.commentview, this);
        commentview_textview = rootview.findViewById(R.id.commentview_textview);
        // Starts hidden when built from XML, so nothing appears until show is called.
        setVisibility(GONE);
    }

    /**
     * Used when the view is created in code. It inflates the same layout as the XML constructor.
     */
    public commentView(Context context) {
        // Unlike the XML constructor, this one leaves visibility unchanged, so the view starts
        // visible.
        super(context);
        rootview = inflate(context, R.layout.commentview, this);
        commentview_textview = rootview.findViewById(R.id.commentview_textview);
    }

    public void setTextView(String text) {
        commentview_textview.setText(text);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
