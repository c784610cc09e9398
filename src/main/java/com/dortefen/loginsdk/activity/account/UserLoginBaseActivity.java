/*
 * Base for login activities: it tracks how many login pages are alive in a static counter, listens
 * for login events while alive, and closes itself on a successful login. onCreate parses the
 * Request, registers the event callback and increments the counter; onDestroy decrements it,
 * unregisters the callback and cancels any dismiss timer started by onActivityResult. Subclasses
 * override loadingStateToNormal to reset their loading view after a web page closes or a jumped-to
 * activity returns.
 */
package com.dortefen.loginsdk.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.dortefen.loginsdk.activity.LoginBaseFragmentActivity;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginEventCallback;
import com.dortefen.loginsdk.internal.LoginEventManager;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.PassportCommonBean;

public class UserLoginBaseActivity extends LoginBaseFragmentActivity {

    /**
     * True when at most one login page is alive, e.g. two open pages give false and a single page
     * gives true. A negative count is reset to 0 only after the answer is computed, so that call
     * still returns true.
     */
    public boolean canCallbackCancelLogin() {
        // 子 Activity 是否可以进行回调
        boolean canCallback = sLoginPageCount <= 1;
        LOGGER.d("UserLoginBaseActivity", " 当前 pageCount = " + sLoginPageCount + " , "
                + (canCallback ? "进行回调" : "不进行回调"));
        if (sLoginPageCount < 0) {
            // 保护逻辑
            sLoginPageCount = 0;
        }
        return canCallback;
    }

    CountDownTimer mDismissTimer;

    protected Request mRequest;

    /**
     * Shared by all instances; incremented in onCreate and decremented in onDestroy.
     */
    private static int sLoginPageCount = 0;

    private LoginEventCallback mLoginEventCallback = new LoginEventCallback() {

        @Override
        public void onLoginFinished(boolean success, String message, PassportCommonBean bean) {
            // Only a successful login closes the page; the finishing and destroyed checks avoid
            // finishing it twice.
            if (success && !UserLoginBaseActivity.this.isFinishing()
                    && !UserLoginBaseActivity.this.isDestroyed()) {
                UserLoginBaseActivity.this.finish();
            }
        }

        @Override
        public void onWebPageClose(boolean success, String message, PassportCommonBean bean) {
            super.onWebPageClose(success, message, bean);
            loadingStateToNormal();
        }

        @Override
        public void onJumpActivityBack(boolean success, String message, PassportCommonBean bean) {
            super.onJumpActivityBack(success, message, bean);
            loadingStateToNormal();
        }
    };

    protected void loadingStateToNormal() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LOGGER.d("UserAccountFragmentActivity", "resultcode" + resultCode);
        // Request codes 250 and 306 with RESULT_OK count as a successful login: a success bean is
        // built, the result is set and a dismiss timer starts, kept so onDestroy can cancel it.
        if (resultCode == RESULT_OK && (requestCode == 250 || requestCode == 306)) {
            LoginSDKBean loginSDKBean = LoginResultDispatcher.createSuccessBean(this, "登录成功",
                    mRequest);
            setResult(RESULT_OK, getIntent());
            mDismissTimer = LoginResultDispatcher
                    .startDismissTimer(this, loginSDKBean, mRequest);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequest = LoginResultDispatcher.parseRequest(getIntent());
        // Paired with removeCallback in onDestroy so the callback does not outlive the activity.
        LoginEventManager.addCallback(mLoginEventCallback);
        sLoginPageCount++;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sLoginPageCount--;
        LoginEventManager.removeCallback(mLoginEventCallback);
        if (mDismissTimer != null) {
            mDismissTimer.cancel();
            mDismissTimer = null;
        }
    }

    public Request getRequest() {
        return mRequest;
    }
}
