/*
 * Modal dialog that shows only a circular animated progress indicator on a transparent window. The
 * constructor places a MaterialProgressDrawable inside a white CircleImageView, and show and
 * dismiss start and stop that drawable together with the dialog.
 */
package com.dortefen.certify.thrid.parsefull.impl;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.dortefen.certify.R;

public class LoadingDialog extends Dialog {
    private static final int CIRCLE_BG_LIGHT = 0xFFFAFAFA;
    private MaterialProgressDrawable mProgress;

    public LoadingDialog(final Context context) {
        super(context, R.style.Certify_Alert_Translucent);

        getWindow().setBackgroundDrawable(new BitmapDrawable());
        ImageView contentLayout = new CircleImageView(context, Color.WHITE);
        setContentView(contentLayout);
        // Touching outside does not close it, while back-key cancelling keeps the Dialog default.
        setCanceledOnTouchOutside(false);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.setImageDrawable(null);
        mProgress = new MaterialProgressDrawable(context, contentLayout);
        mProgress.setBackgroundColor(CIRCLE_BG_LIGHT);
        mProgress.setAlpha(255);
        mProgress.updateSizes(0);
        contentLayout.setImageDrawable(mProgress);
    }

    @Override
    public void show() {
        // Returning early when the dialog is already visible keeps start from being called twice;
        // dismiss likewise stops the drawable only while the dialog is visible.
        if (isShowing())
            return;
        mProgress.start();
        super.show();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            mProgress.stop();
            super.dismiss();
        }
    }
}
