/*
 * Progress view that only toggles a fixed layout: startProgress shows it, endProgress hides it,
 * and percentage updates are ignored.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.wbvideoandroidapp.commonbussiness.R;

public class CompleteProgress extends LinearLayout implements BaseProgressViewInterface {

    public CompleteProgress(Context context) {
        super(context);
    }

    /**
     * Only this two-argument constructor, the one XML inflation uses, inflates the layout and
     * starts hidden. The other two leave the view empty and visible.
     */
    public CompleteProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.complete_progress_layout, this);
        setVisibility(GONE);
    }

    public CompleteProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void startProgress() {
        setVisibility(VISIBLE);
    }

    @Override
    public void percenterProgress(long percent) {

    }

    @Override
    public void endProgress() {
        setVisibility(GONE);
    }
}
