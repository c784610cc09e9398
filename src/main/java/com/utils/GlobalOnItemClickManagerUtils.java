package com.utils;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.EditText;

import com.soldavik.hychat.util.EmotionUtils;

/**
 * 表情面板的点击：点表情把表情代码插到关联的输入框光标处（显示成图），点表情以外的格子（删除键）删掉光标前的一个字或表情。
 */
public class GlobalOnItemClickManagerUtils {

    private static GlobalOnItemClickManagerUtils instance;
    private final Context mContext;
    private EditText mEditText;

    private GlobalOnItemClickManagerUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalOnItemClickManagerUtils(context);
        }
        return instance;
    }

    /** 之后的表情点击都进这个输入框 */
    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return (parent, view, position, id) -> {
            if (mEditText == null) {
                return;
            }
            Object item = position < parent.getAdapter().getCount() ? parent.getAdapter().getItem(position) : null;
            if (item instanceof String && EmotionUtils.EMOTION_STATIC_MAP.containsKey(item)) {
                Editable text = mEditText.getText();
                int start = Math.max(mEditText.getSelectionStart(), 0);
                text.insert(start, (String) item);
                mEditText.setText(Utils.getEmotionContent(mContext, mEditText, text.toString()));
                mEditText.setSelection(start + ((String) item).length());
            } else {
                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        };
    }
}
