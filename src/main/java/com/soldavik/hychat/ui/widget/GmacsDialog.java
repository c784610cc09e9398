package com.soldavik.hychat.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The chat screens' dialog. Its Builder makes one of three kinds: a list of texts whose clicks go to an
 * item listener (initDialog(OnItemClickListener) with setListTexts), a message with two buttons
 * (initDialog(message, first, second, firstListener, secondListener)), or a given view (initDialog(View)).
 */
public class GmacsDialog extends Dialog {

    public GmacsDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private final int mType;
        private AdapterView.OnItemClickListener mItemListener;
        private String[] mListTexts = new String[0];
        private CharSequence mMessage;
        private CharSequence mFirstText;
        private CharSequence mSecondText;
        private View.OnClickListener mFirstListener;
        private View.OnClickListener mSecondListener;
        private View mView;
        private boolean mCancelable = true;
        private GmacsDialog mDialog;

        /**
         * @param type the kind the callers make: 1 a list, 3 a message with two buttons, 5 a given view
         */
        public Builder(Context context, int type) {
            mContext = context;
            mType = type;
        }

        public Builder initDialog(AdapterView.OnItemClickListener listener) {
            mItemListener = listener;
            return this;
        }

        public Builder initDialog(CharSequence message, CharSequence first, CharSequence second,
                                  View.OnClickListener firstListener, View.OnClickListener secondListener) {
            mMessage = message;
            mFirstText = first;
            mSecondText = second;
            mFirstListener = firstListener;
            mSecondListener = secondListener;
            return this;
        }

        public Builder initDialog(int message, int first, int second,
                                  View.OnClickListener firstListener, View.OnClickListener secondListener) {
            return initDialog(mContext.getText(message), mContext.getText(first), mContext.getText(second),
                    firstListener, secondListener);
        }

        public Builder initDialog(View view) {
            mView = view;
            return this;
        }

        public Builder setListTexts(String[] texts) {
            mListTexts = texts;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public GmacsDialog create() {
            mDialog = new GmacsDialog(mContext);
            mDialog.setCancelable(mCancelable);
            if (mView != null) {
                mDialog.setContentView(mView);
            } else if (mItemListener != null) {
                ListView list = new ListView(mContext);
                list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mListTexts));
                list.setOnItemClickListener(mItemListener);
                mDialog.setContentView(list);
            } else {
                LinearLayout content = new LinearLayout(mContext);
                content.setOrientation(LinearLayout.VERTICAL);
                TextView message = new TextView(mContext);
                message.setText(mMessage);
                content.addView(message);
                LinearLayout buttons = new LinearLayout(mContext);
                buttons.addView(button(mFirstText, mFirstListener));
                buttons.addView(button(mSecondText, mSecondListener));
                content.addView(buttons);
                mDialog.setContentView(content);
            }
            return mDialog;
        }

        private Button button(CharSequence text, View.OnClickListener listener) {
            Button button = new Button(mContext);
            button.setText(text);
            button.setOnClickListener(listener);
            return button;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public void cancel() {
            if (mDialog != null) {
                mDialog.cancel();
            }
        }
    }
}
