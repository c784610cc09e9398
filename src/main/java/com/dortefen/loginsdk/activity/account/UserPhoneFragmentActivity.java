/*
 * Shows a phone login or registration fragment inside R.id.container, picked from the operate
 * value of the Request read from the launching intent. It swaps between the two fragments when
 * FlipContainer reports a tab switch. switchTab hides the keyboard and starts the flip, and the
 * flip listener replaces the fragment, giving each new one the same request params. Results come
 * in through onLoginResult and go out through LoginResultDispatcher as success, failure or cancel.
 * Back presses go first to the current fragment.
 */
package com.dortefen.loginsdk.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.LoginBaseFragmentActivity;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.internal.LoginResultCallback;
import com.dortefen.loginsdk.login.tab.TabSwitchListener;
import com.dortefen.loginsdk.login.tab.FlipContainer;
import com.dortefen.loginsdk.views.base.RequestLoadingView;

/**
 * Hosts either the login or the register fragment in R.id.container, flips between them, and
 * reports the outcome through LoginResultDispatcher using the request taken from the launching
 * intent.
 */
public class UserPhoneFragmentActivity extends LoginBaseFragmentActivity implements LoginResultCallback {
    private FlipContainer flipper;
    /**
     * Read once in onCreate; every fragment argument bundle and every dispatched result uses this
     * request.
     */
    Request mRequest;
    public static final String TAB_LOGIN = "login";
    public static final String TAB_REGISTER = "register";
    public static final String TAB_LOGIN_58 = "login_58";

    /**
     * Set only on a successful result, and kept so onDestroy can cancel the timer if the activity
     * is destroyed first.
     */
    CountDownTimer mCountDownTimer;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginsdk_account_fragment_group);

        mRequest = LoginResultDispatcher.getRequest(getIntent());


        // On recreation the fragment manager restores the fragment already in the container, so
        // adding one again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            //根据 operate 判断 注册/登录 界面
            if (mRequest.getOperate() == 15) {
                // Only operate 15 opens the dynamic login fragment; any other value falls through
                // to the register fragment.
                PhoneDynamicLoginFragment f = new PhoneDynamicLoginFragment();
                f.setArguments(mRequest.getParams());
                ft.add(R.id.container, f);

            } else {
                PhoneRegisterFragment f = new PhoneRegisterFragment();
                f.setArguments(mRequest.getParams());
                ft.add(R.id.container, f);
            }

            ft.commit();
        }

        // The listener swaps fragments by tab name; the flip start and end hooks do nothing.
        flipper = new FlipContainer((ViewGroup) findViewById(R.id.container), this);
        flipper.setTabSwitchListener(new TabSwitchListener() {
            @Override
            public void onSwitchToRegister() {
                 replaceFragment("register");
            }

            @Override
            public void onSwitchToLogin() {
                replaceFragment("login");
            }

            @Override
            public void onFlipStart() {
            }

            @Override
            public void onFlipEnd() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only when the current fragment does not consume the press does the activity close and
        // report a cancel.
        if (!onBack()) {
            super.onBackPressed();
            LoginResultDispatcher.dispatchCancel("登录取消", mRequest);
        }
    }

    @Override
    public void onLoginResult(int what, String msg, RequestLoadingView... loadingViews) {
        // what 0 is success, 1 failure and 2 cancel; any other value is ignored. Only cancel
        // finishes the activity here.
        switch (what) {
            case 0:
                mCountDownTimer = LoginResultDispatcher.startDismissTimer(this, LoginResultDispatcher.createSuccessBean(this, msg, mRequest), mRequest);
                break;
            case 1:
                LoginResultDispatcher.dispatchFailure(msg, mRequest);
                break;
            case 2:
                //登录注册 取消
                LoginResultDispatcher.dispatchCancel(msg, mRequest);
                finish();
                break;
        }

    }

    /**
     * Returns true when the fragment in the container handled back, and false for an empty
     * container. That fragment must implement OnBackListener, or the cast throws
     * ClassCastException.
     */
    public boolean onBack() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (currentFragment == null) {
            return false;
        }

        return ((OnBackListener) currentFragment).onBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void switchTab(String tab) {
        InputMethodManager imm =
                (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getCurrentFocus();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(),
                    0);
        }

        int t = -1;
        // Register flips from 0 to -90 degrees, and both login tabs flip from 0 to 90 with first
        // argument -1; an unknown tab hides the keyboard and does nothing else.
        if (TAB_REGISTER.equals(tab)) {
            t = 0;
            flipper.flip(t, 0.0f, -90.0f);
        } else if (TAB_LOGIN.equals(tab)) {
            t = -1;
            flipper.flip(t, 0.0f, 90.0f);
        } else if (TAB_LOGIN_58.equals(tab)) {
            t = -1;
            flipper.flip(t, 0.0f, 90.0f);
        }
    }

    /**
     * Builds a fresh fragment each time, so only the shared request params carry over. Any tab
     * other than register or login commits an empty transaction.
     */
    private void replaceFragment(String tab) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        //给新生成的fragment填充复位的request
        if (TAB_REGISTER.equals(tab)) {
            PhoneRegisterFragment f = new PhoneRegisterFragment();
            f.setArguments(mRequest.getParams());
            ft.replace(R.id.container, f);
        } else if (TAB_LOGIN.equals(tab)) {
            PhoneDynamicLoginFragment f = new PhoneDynamicLoginFragment();
            f.setArguments(mRequest.getParams());
            ft.replace(R.id.container, f);
        }
        // Allowing state loss lets the swap commit even after the activity state was saved, where
        // commit would throw IllegalStateException.
        ft.commitAllowingStateLoss();
    }
}
