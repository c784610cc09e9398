/*
 * An AppCompatEditText that shows a clear icon at its right edge while it has text and empties
 * itself when that icon is tapped. A text watcher and a focus listener added in the two-argument
 * constructor keep the icon in sync, and onTouchEvent decides whether a touch began and ended on
 * the icon. Every watcher added through addTextChangedListener is also recorded, so detaching from
 * the window can remove them and reattaching can add them back, together with the saved focus and
 * clear listeners.
 */
package com.dortefen.loginsdk.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.utils.DimenUtils;

import java.util.ArrayList;

public class LoginAutoClearEditView extends AppCompatEditText {
    /**
     * Side of the square the icon is drawn in, 20 dp converted to pixels; it stays 0 with the
     * one-argument constructor.
     */
    private int iconWidthAndHeight = 0;
    /**
     * Set by the focus listener and forced to true on any touch down; the clear action requires
     * it.
     */
    private boolean focusState = false;

    /**
     * 保存添加的TextChangedListener
     */
    private final ArrayList<TextWatcher> mTextWatchers = new ArrayList<>();
    /**
     * 点击X按钮的listener
     */
    private OnClickClearListener mClickListener;

    /**
     * 是否X是X按钮按下项
     */
    private boolean mIsClearButton = false;
    /**
     * 触摸时滑动事件的次数
     */
    private int mMoveCount;

    /**
     * Listeners taken off in onDetachedFromWindow and put back in onAttachedToWindow.
     */
    private boolean mListenersDetached = false;
    private OnFocusChangeListener mDetachedFocusListener;
    private OnClickClearListener mDetachedClickListener;

    /**
     * 点击X按钮的监听，传入被清除的文字
     */
    public interface OnClickClearListener {
        void onClick(String mString);
    }

    /**
     * Sets up none of the icon behaviour: clearButton stays null and no watcher or focus listener
     * is added.
     */
    public LoginAutoClearEditView(Context context) {
        super(context);
    }

    private Drawable clearButton;
    private boolean isShowClearIcon =
            false; // 控制清除图标是否显示

    public LoginAutoClearEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setFocusableInTouchMode(true);

        // 使用默认的清除图标
        clearButton =
                getContext().getResources().getDrawable(R.drawable.loginsdk_auto_clear_edit_icon);
        this.addTextChangedListener(
                new TextWatcher() {
                    public void onTextChanged(
                            CharSequence s, int start, int before,
                            int count) {

                    }

                    public void beforeTextChanged(
                            CharSequence s, int start, int count,
                            int after) {

                    }

                    // Shows the icon whenever the text is non-empty, even without focus; the focus
                    // listener hides it again when focus is lost.
                    public void afterTextChanged(Editable s) {
                        if (s != null) {
                            if (s.toString().length() > 0) {
                                showClearButton(clearButton);
                            } else {
                                showClearButton(null);
                            }
                        }
                    }
                });

        this.setOnFocusChangeListener(
                new OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        focusState = hasFocus;

                        // Gaining focus shows the icon only for non-empty text; losing focus
                        // always hides it.
                        if (hasFocus && getEditableText().toString().length() > 0) {
                            showClearButton(clearButton);
                        } else {
                            showClearButton(null);
                        }
                    }
                });

        // 清除图标的宽高
        iconWidthAndHeight = DimenUtils.dip2px(context, 20.0F);
    }

    /**
     * 是否显示清除按钮
     */
    private void showClearButton(Drawable clearButton) {
        // The bounds must be set before setCompoundDrawables, which draws with them;
        // isShowClearIcon mirrors whether an icon is now drawn.
        if (clearButton != null) {
            clearButton.setBounds(0, 0, iconWidthAndHeight, iconWidthAndHeight);
            setCompoundDrawables(null, null, clearButton, null);

        } else {
            setCompoundDrawables(null, null, null, null);
        }

        if (clearButton == null) {
            isShowClearIcon = false;
        } else {
            isShowClearIcon = true;
        }
    }

    /**
     * Records each watcher so onDetachedFromWindow can remove it; a watcher added twice is
     * recorded twice.
     */
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
        mTextWatchers.add(watcher);
    }

    /**
     * Sets the clearButton to the given Drawable
     *
     */
    public void setClearButton(Drawable clearButton) {
        // Only stored: the icon currently drawn stays until the next text or focus change.
        this.clearButton = clearButton;

    }

    /**
     * Sets the listener called when the clear button is clicked
     *
     */
    public void setClearClickListener(OnClickClearListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores only what the matching detach took away and keeps any focus or clear listener
        // set while detached instead of overwriting it.
        if (mListenersDetached) {
            for (int i = 0; i < mTextWatchers.size(); i++) {
                super.addTextChangedListener(mTextWatchers.get(i));
            }
            if (getOnFocusChangeListener() == null) {
                setOnFocusChangeListener(mDetachedFocusListener);
            }
            if (mClickListener == null) {
                setClearClickListener(mDetachedClickListener);
            }
            mDetachedFocusListener = null;
            mDetachedClickListener = null;
            mListenersDetached = false;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // This removes every watcher added through this view, including the internal one.
            // Until the view is attached again the icon no longer follows text changes.
            for (int i = 0; i < mTextWatchers.size(); i++) {
                removeTextChangedListener(mTextWatchers.get(i));
            }
            mListenersDetached = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The focus and clear listeners are saved and cleared even when removing the watchers
        // threw, but they are restored on attach only if the removal loop finished.
        mDetachedFocusListener = getOnFocusChangeListener();
        mDetachedClickListener = mClickListener;
        setOnFocusChangeListener(null);
        setClearClickListener(null);
    }

    private void onClearButtonClick() {

        // The listener gets the text before it is cleared, and only when it isn't empty; setText
        // also fires the internal watcher, which hides the icon.
        String str = getText().toString();
        if (focusState && isShowClearIcon) {// 如果焦点在editText上，并且显示清除图标
            if (mClickListener != null && !TextUtils.isEmpty(str)) {
                mClickListener.onClick(str);
            }

            setText("");
            showClearButton(null);
        }
    }

    /**
     * 获取按下时的x，y坐标，判断是否在清除图标的区域内（控件最右侧、宽为控件高度的区域），
     * 如果在则抬起时作为点击清除按钮处理。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is a square at the right edge whose side is the view height. Example: width
        // 600 and height 80 require x strictly between 520 and 600 and y strictly between 0 and
        // 80.
        int leftX = getWidth() - getHeight();// 此时leftX,rightX,y就是图标区域。
        int rightX = getWidth();
        int y = getHeight();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 得到输入框内用户动作的x,y坐标
                float x = event.getX();
                float y1 = event.getY();
                mIsClearButton = x > leftX && x < rightX && y1 > 0 && y1 < y;
                mMoveCount = 0;
                focusState = true;
                break;
            case MotionEvent.ACTION_MOVE:
            /**
             * 滑动事件超过10次时，不再视为点击清除按钮
             */
                mMoveCount++;
                // More than 10 move events cancel the pending clear. The counter resets on
                // ACTION_DOWN and ACTION_UP.
                if (mMoveCount > 10) {
                    mIsClearButton = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                mMoveCount = 0;
                if (mIsClearButton) {
                    onClearButtonClick();
                    mIsClearButton = false;
                }
                break;
            default:
                break;
        }
        // Every event still goes to AppCompatEditText, so cursor placement and focus behave as
        // usual even for taps on the icon.
        return super.onTouchEvent(event);
    }

}
