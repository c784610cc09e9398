/*
 * Shows download progress in a dialog. The stored progress value is drawn when createDialog builds
 * the view, and updateProgress later redraws the bar and the percentage text. The dialog is not
 * cancelable, and a key listener consumes back presses.
 */
package com.huawei.appmarket.component.buoycircle.impl.update.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.b.d.b.a_2;

import java.text.NumberFormat;

/**
 * sub-class of {@link AbstractDialog} for downloading progress
 */
public class DownloadProgressDialog extends AbstractDialog{
    private ProgressBar progressBar;
    private TextView progressText;
    /**
     * Set through setProgress before show and read only when the dialog is created.
     */
    private int progress = 0;
    private DialogInterface.OnKeyListener keyListener = new BackKeyListener();

    @Override
    public final AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getDialogStyle());
        View view = View.inflate(getActivity(), a_2.ad("c_buoycircle_download_progress"), null);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setOnKeyListener(keyListener);

        progressBar = (ProgressBar) view.findViewById(a_2.ae("download_info_progress"));
        progressText = (TextView) view.findViewById(a_2.ae("progress_text"));

        // Show the current progress, even if it is 0
        updateProgress(progress);

        return builder.create();
    }

    public final void setProgress(int progress) {
        // Only stores the value; once the dialog exists, call updateProgress to change what is
        // shown.
        this.progress = progress;
    }

    /**
     * Update progress bar and percentage text
     *
     * @param mProgress New progress
     */
    public final void updateProgress(int mProgress) {
        Activity activity = getActivity();
        // Calls made before createDialog, or after the activity finishes, change nothing: the
        // views are still null or this check returns early.
        if (activity == null || activity.isFinishing()) {
            Log.w("DownloadProgressDialog", "In setDownloading, The activity is null or finishing.");
            return;
        }
        if (progressText != null && progressBar != null) {
            progressBar.setProgress(mProgress);
            // Progress is treated as 0 to 100. For example, 45 becomes 0.45 and is formatted with
            // the default locale, giving 45% in English.
            String percent = NumberFormat.getPercentInstance().format(mProgress / 100f);
            progressText.setText(percent);
        }
    }

    // Consumes the first back key press so it does not cancel the dialog
    static final class BackKeyListener implements DialogInterface.OnKeyListener {
        @Override
        public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Repeated back events and all other keys return false and get default handling.
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    }
}
