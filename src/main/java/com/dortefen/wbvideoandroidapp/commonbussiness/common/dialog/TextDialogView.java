/*
 * Full-screen dialog showing one text line that callers replace through updateProgress. Touches
 * the dialog does not handle are passed on to its owner activity.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.dortefen.wbvideoandroidapp.commonbussiness.R;

public class TextDialogView extends Dialog {
    private Activity mActivity;
    private TextView mProgressView;

    /**
     * Calls only the superclass, so no layout is set and both fields stay null, which also turns
     * touch forwarding off.
     */
    public TextDialogView(Context context) {
        super(context);
    }

    public TextDialogView(Context context, int themeResId) {
        super(context, themeResId);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.mActivity = (Activity) context;
        this.setOwnerActivity(mActivity);
        this.setContentView(R.layout.dialog_text_layout);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        mProgressView = (TextView) findViewById(R.id.progress);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handle = super.dispatchTouchEvent(ev);
        // 弹窗未处理的触摸事件交给所属Activity
        if (!handle && mActivity != null) {
            mActivity.dispatchTouchEvent(ev);
        }
        return handle;
    }

    public void updateProgress(String progress) {
        mProgressView.setText(progress);
    }
}
