/*
 * Upload progress panel that inflates a layout with a text label and a GradientProgressBar and
 * stays hidden until startProgress. percenterProgress writes the percentage into both the label
 * and the ring, and endProgress hides the panel.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.wbvideoandroidapp.commonbussiness.R;

public class UploadProgress extends LinearLayout implements BaseProgressViewInterface {

    View rootView;
    private TextView mUploadText;
    private GradientProgressBar progressBar;

    public UploadProgress(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and finds the label and ring that
     * percenterProgress writes to. It also starts the panel hidden.
     */
    public UploadProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = View.inflate(context, R.layout.upload_progress_layout, this);
        mUploadText = rootView.findViewById(R.id.wbvideoapp_upload_progress_text);
        progressBar = rootView.findViewById(R.id.wbvideoapp_editor_upload_loding_progressbar);
        setVisibility(GONE);
    }

    public UploadProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void startProgress() {
        setVisibility(VISIBLE);
    }

    @Override
    public void percenterProgress(long percent) {
        mUploadText.setText("正在上传 " + percent + "%");
        // The ring clamps the value to 0 to 100, while the label above shows the raw value.
        progressBar.setPercent((int) percent);
    }

    @Override
    public void endProgress() {
        setVisibility(GONE);
    }
}
