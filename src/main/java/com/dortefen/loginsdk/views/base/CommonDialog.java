package com.dortefen.loginsdk.views.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 贴在屏幕底部、与屏幕同宽的对话框，内容由 {@link Builder} 给出
 */
public class CommonDialog extends Dialog {

    private CommonDialog(Activity activity) {
        super(activity);
    }

    public static class Builder {
        private final Activity activity;
        private View contentView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentView(View view) {
            contentView = view;
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
    }
}
