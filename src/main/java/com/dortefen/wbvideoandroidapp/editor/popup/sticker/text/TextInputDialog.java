package com.dortefen.wbvideoandroidapp.editor.popup.sticker.text;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

/**
 * The input box of a text sticker: one line of text at the bottom of the screen, typed into the
 * sticker as it changes (the caller listens to {@link #getEditInput()}).
 */
public class TextInputDialog extends Dialog {
    private final EditText mEditInput;

    public TextInputDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mEditInput = new EditText(context);
        mEditInput.setSingleLine(true);
        mEditInput.setBackgroundColor(Color.WHITE);
        mEditInput.setTextColor(Color.BLACK);
        setContentView(mEditInput);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public EditText getEditInput() {
        return mEditInput;
    }
}
