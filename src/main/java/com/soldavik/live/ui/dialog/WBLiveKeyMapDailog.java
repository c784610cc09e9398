/*
 * Shows a bottom-anchored, full-width input dialog that caps text at 50 characters and hands
 * non-blank text to a SendBackListener when the send button is tapped. onCreateDialog builds the
 * whole dialog: it inflates the layout, sets up the window, attaches a TextWatcher that truncates
 * long input and warns, wires the send click, and requests focus on the input. When the dialog is
 * dismissed, it posts hideSoftkeyboard to a Handler with a 200 ms delay. The listener comes from
 * the constructor or the public field.
 */
package com.soldavik.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.soldavik.R;
import com.soldavik.video.thirdparty.common.utils.ZenveLorUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

public class WBLiveKeyMapDailog extends DialogFragment {

    private EditText mInputDlg;
    private Dialog mDialog;

    private int mNumconut = 300;

    public SendBackListener sendBackListener;
    private Context mContext;
    private String mTag = null;

    public WBLiveKeyMapDailog() {}

    public WBLiveKeyMapDailog(SendBackListener sendBackListener) {
        this.sendBackListener = sendBackListener;
    }


    private String mTexthint;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mDialog = new Dialog(getActivity(), R.style.LiveBottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(getActivity(), R.layout.wbvideoapp_comment_dialog, null);
        mDialog.setContentView(view);
        //初始化属性设置
        mDialog.setCanceledOnTouchOutside(true);
        // The window is pinned to the bottom edge at full screen width with 50% dimming behind it;
        // FLAG_DIM_BEHIND is what makes dimAmount take effect.
        Window win = mDialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f; // 设置dialog的透明度
        params.dimAmount = 0.5f; // 设置window背景黑暗度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


        mInputDlg = view.findViewById(R.id.wbvideoapp_content_comment);
        mInputDlg.setHint(mTexthint);
        TextView send = view.findViewById(R.id.publish_comment);
        //输入框添加文本改变监听
        mInputDlg.addTextChangedListener(new TextWatcher() {
            // Holds the latest text seen by onTextChanged, so afterTextChanged can check the
            // length again.
            private CharSequence temp;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                // Example: pasting 60 characters calls setText with the first 50. That call fires
                // this watcher again with length 50, which passes without truncating. The cursor
                // is then placed at the end (index 50) and the limit toast is shown.
                if (temp.length() > 50) {
                    mInputDlg.setText(s.toString().substring(0, 50));
                    mInputDlg.setSelection(50);
                    toastFull();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Toasts only if temp still holds more than 50 characters at this point; after a
                // truncation the nested callback has already replaced temp with the 50-character
                // text.
                if (temp.length() > 50) {
                    toastFull();
                }
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Blankness is judged on the trimmed text, so whitespace-only input gets the
                // empty-input toast. Text that passes is sent untrimmed, and the dialog does not
                // dismiss itself.
                if (TextUtils.isEmpty(mInputDlg.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "输入内容为空", Toast.LENGTH_LONG).show();
                } else {
                    sendBackListener.sendBack(mInputDlg.getText().toString());
                }
            }
        });
        mInputDlg.setFocusable(true);
        mInputDlg.setFocusableInTouchMode(true);
        mInputDlg.requestFocus();


        final Handler hanler = new Handler();
        // 关闭时延时隐藏软键盘
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            InputMethodManager mInputMethodManager;

            @Override
            public void onDismiss(DialogInterface dialog) {
                // The no-argument Handler is bound to the looper of the thread that built the
                // dialog, so hideSoftkeyboard runs there 200 ms after dismissal.
                hanler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        hideSoftkeyboard();
                    }
                }, 200);
            }
        });

        return mDialog;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftkeyboard() {
        // The catch covers a null activity after detachment and a null current focus; in either
        // case the keyboard is simply left as is.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {
        }
    }

    /**
     * 提示评论字数已达上限
     */
    public void toastFull () {
        // The message states the same 50-character limit that the TextWatcher enforces.
        ZenveLorUtil.toast(getActivity(), true, "评论最多50字");
    }

    /**
     * Called from the send button with the entered text whenever that text is not blank after
     * trimming.
     */
    public interface SendBackListener {

        void sendBack(String content);
    }
}
