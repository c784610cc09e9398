/*
 * An EditText that runs phone verification itself. verify asks IanusRequester for a token, using
 * type TYPE_CHECK_PHONE_NUM and the store id from the Ianus singleton. On code 1 it caches the
 * token, the server phone and the code-login flag in PrefsStore, attaches verifyCallback to its
 * own VerifyPresenterImpl, and checks the text in the field. Results go through verifyCallback to
 * the listener from setListener; without a listener they are dropped.
 */
package com.dortefen.xxzl.ianus.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dortefen.xxzl.ianus.Ianus;
import com.dortefen.xxzl.ianus.IanusListener;
import com.dortefen.xxzl.ianus.s.IanusRequester;
import com.dortefen.xxzl.ianus.s.PrefsStore;
import com.dortefen.xxzl.ianus.s.VerifyPresenterImpl;
import com.dortefen.xxzl.ianus.s.VerifyRequest;
import com.dortefen.xxzl.ianus.s.VerifyView;
import com.dortefen.xxzl.ianus.s.VerifyViewAdapter;

public class IanusEditText extends EditText {
    private String token;
    private IanusListener listener;
    private VerifyPresenterImpl checker;

    public IanusEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChecker();
    }

    public IanusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChecker();
    }

    public IanusEditText(Context context) {
        super(context);
        initChecker();
    }

    private void initChecker() {
        // Each constructor creates its own presenter, and it gets a view only once a request
        // succeeds.
        checker = new VerifyPresenterImpl(getContext());
    }

    private void requestVerify(String phoneNum) {
        // The field text is captured when the request starts, so later edits are not checked; the
        // phoneNum argument goes to the request, while this text is what gets checked.
        final String text = getText().toString().trim();
        IanusRequester.getInstance(getContext()).request(Ianus.getInstance().getStoreId(), phoneNum, String.valueOf(Ianus.TYPE_CHECK_PHONE_NUM), new VerifyRequest.VerifyCallback() {
            @Override
            public void onResult(int code, String msg, String tk, boolean vCodeLogin, String storedPhone) {
                if (code == 1) {
                    token = tk;
                    PrefsStore.getInstance(getContext()).saveToken(tk); //cache token
                    PrefsStore.getInstance(getContext()).savePhone(storedPhone);//cache server phone
                    PrefsStore.getInstance(getContext()).setVerCodeLogin(vCodeLogin);
                    // The adapter view is attached before checkPhone so the presenter has
                    // somewhere to send the result.
                    checker.attachView(verifyCallback);
                    checker.checkPhone(text);
                    return;
                }
                if (listener != null) {
                    listener.onFailed(code, msg);
                }
            }
        });
    }


    public void verify(String phoneNum) {
        requestVerify(phoneNum);
    }


    public void setListener(IanusListener listener) {
        this.listener = listener;
    }

    /**
     * Overrides only the success and check-failure callbacks; every other callback keeps the
     * adapter's behavior.
     */
    private VerifyView verifyCallback = new VerifyViewAdapter() {

        @Override
        public void onVerifySuccess(int code, String extra, String trusted, String vCodeLogin) {
            super.onVerifySuccess(code, extra, trusted, vCodeLogin);
            if (listener != null) {
                // Passes the token from the request reply, not from this callback, plus the
                // callback's second argument as the extra value.
                listener.onSuccess(token, extra);
            }
        }

        @Override
        public void onCheckFailed(int code, String errorMsg) {
            super.onCheckFailed(code, errorMsg);
            if (listener != null) {
                listener.onFailed(code, errorMsg);
            }
        }
    };
}
