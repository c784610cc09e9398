/*
 * A centered loading dialog whose message text can be changed, and which dismisses itself as soon
 * as its window loses focus.
 */
package com.dortefen.wbvideoandroidapp.baselive.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dortefen.wbvideoandroidapp.baselive.R;

public class LoadingDialog extends Dialog {

    TextView mMsgView;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.wbvideoapp_live_loading_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        mMsgView = (TextView) findViewById(R.id.live_loadingdialog_message);
    }

    //构造函数
    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // When another window takes focus, for example one opened on top, the loading dialog
        // closes rather than staying behind it.
        if (!hasFocus) {
            dismiss();
        }
    }

    public void setMsgViewText(String msg) {
        mMsgView.setText(msg);
    }
}
