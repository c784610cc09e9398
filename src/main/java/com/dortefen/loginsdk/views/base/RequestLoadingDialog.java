package com.dortefen.loginsdk.views.base;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortefen.loginsdk.external.OnBackListener;

/**
 * 请求中的加载框，也可转为带左右两个按钮的提示（stateToResult / showMessage）。
 * 返回键先交给 backListener，它不处理时关闭对话框
 */
public class RequestLoadingDialog extends Dialog {

    public enum State {
        NORMAL, LOADING, RESULT
    }

    private final ProgressBar progressBar;
    private final TextView titleView;
    private final TextView messageView;
    private final Button leftButton;
    private final Button rightButton;
    private State state = State.NORMAL;
    private OnButClickListener butClickListener;
    private OnBackListener backListener;

    public RequestLoadingDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        titleView = new TextView(context);
        messageView = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        leftButton = new Button(context);
        rightButton = new Button(context);
        buttons.addView(leftButton);
        buttons.addView(rightButton);
        root.addView(progressBar);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (butClickListener != null) {
                    butClickListener.onLeft(state, null);
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (butClickListener != null) {
                    butClickListener.onRight(state, null);
                }
            }
        });
    }

    public void stateToLoading(String message) {
        state = State.LOADING;
        progressBar.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        setText(messageView, message);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        if (!isShowing()) {
            show();
        }
    }

    /**
     * 提示语与左右按钮；按钮文案为空时不显示该按钮
     */
    public void stateToResult(String title, String message, String leftText, String rightText) {
        state = State.RESULT;
        setText(titleView, title);
        setText(messageView, message);
        setText(leftButton, leftText);
        setText(rightButton, rightText);
        if (!isShowing()) {
            show();
        }
    }

    public void showMessage(String title, String message, String leftText, String rightText) {
        stateToResult(title, message, leftText, rightText);
    }

    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    public void stateToNormal() {
        state = State.NORMAL;
        if (isShowing()) {
            dismiss();
        }
    }

    public void hideDialog() {
        stateToNormal();
    }

    public void onDestroy() {
        butClickListener = null;
        backListener = null;
        stateToNormal();
    }

    public void setOnButClickListener(OnButClickListener listener) {
        butClickListener = listener;
    }

    public void setActionListener(DialogActionListener listener) {
        setOnButClickListener(listener);
    }

    public void setBackListener(OnBackListener listener) {
        backListener = listener;
    }

    public void setOnBackListener(OnBackListener listener) {
        setBackListener(listener);
    }

    @Override
    public void onBackPressed() {
        if (backListener == null || !backListener.onBack()) {
            stateToNormal();
        }
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public interface OnButClickListener {
        void onLeft(State state, Object tag);

        void onRight(State state, Object tag);
    }

    public interface DialogActionListener extends OnButClickListener {
    }
}
