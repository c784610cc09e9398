/*
 * Combines an inflated text field and a clear button into one search box. Every edit reaches the
 * TextWatcher, which forwards the full text to the registered OnTextChangeListener and shows the
 * clear button only while the text is non-empty. Tapping the clear button empties the field, which
 * runs the same watcher, so the listener receives an empty string and the button hides.
 */
package com.dortefen.certify.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dortefen.certify.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class SearchView extends LinearLayout {
    private EditText mEditText;
    private OnTextChangeListener mChangeListener;
    private View mImgClose;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Making the container focusable, in touch mode too, lets the requestFocus in clearFocus
        // land on the container itself.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        inflater.inflate(R.layout.certify_search_view, this, true);
        mEditText = (EditText) findViewById(R.id.certify_edt);
        mEditText.addTextChangedListener(mTextWatcher);
        mImgClose = findViewById(R.id.certify_close);
        mImgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the click to WmdaAgent before clearing the text.
                WmdaAgent.onViewClick(v);
                // Goes through the text watcher like any other edit.
                mEditText.setText("");
            }
        });
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        // Takes focus back onto this container, so focus leaves the text field without moving to
        // another view.
        requestFocus();
    }

    public void setChangeListener(OnTextChangeListener changeListener) {
        this.mChangeListener = changeListener;
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (mChangeListener != null) {
                // Sends the whole current text, not just the change; the listener's boolean result
                // is ignored.
                mChangeListener.onQueryTextChange(editable.toString());
            }
            // Empty text hides the clear button; any text shows it.
            mImgClose.setVisibility(TextUtils.isEmpty(editable)?GONE:VISIBLE);
        }
    };

    public interface OnTextChangeListener {
        boolean onQueryTextChange(String text);
    }

}
