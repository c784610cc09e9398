/*
 * Shows a full-screen dialog that the user cannot cancel and that holds one ProgressBar from the
 * wbvideoapp_dialog_auto_progress layout. The constructor builds the window through init. Callers
 * then push values with updateProgress and read the current value back with getProgress, both of
 * which go straight to that bar.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.auto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.dortefen.wbvideoandroidapp.commonbussiness.R;

public class AutoVideoProgressDialog extends Dialog {

    private ProgressBar mProgress;

    public AutoVideoProgressDialog(@NonNull Context context) {
        super(context, R.style.autoVideoDialog);
        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.wbvideoapp_dialog_auto_progress, null);
        Window window = getWindow();
        window.setContentView(contentView);
        mProgress = contentView.findViewById(R.id.pb_auto_video_progress);
        // A ColorDrawable of color 0 is fully transparent, so only the inflated layout shows over
        // the screen behind it.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Both the back key and touches outside are ignored, so the dialog stays up until code
        // calls dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void updateProgress(int progress) {
        mProgress.setProgress(progress);
    }

    public int getProgress() {
        return mProgress.getProgress();
    }
}
