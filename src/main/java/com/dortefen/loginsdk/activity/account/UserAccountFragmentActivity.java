/*
 * Hosts a register fragment and a login fragment in one container and swaps between them through a
 * FlipAnimator callback. It also acts as the ResponseHandler that turns outcome codes into
 * success, failure or cancel dispatches for mRequest, which onCreate sets before any fragment can
 * report. On back, the current fragment gets the first chance to consume the press; otherwise the
 * login is cancelled. onDestroy stops the pending timers and the current login task.
 */
package com.dortefen.loginsdk.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.ActivityUtils;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.Dispatcher;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.internal.ResponseHandler;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.animation.FlipAnimator;
import com.dortefen.loginsdk.login.animation.FlipCallback;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.views.base.RequestLoadingView;

public class UserAccountFragmentActivity extends UserLoginBaseActivity implements ResponseHandler {

    public static final String FROM_PUBLISH = "from_publish";
    public static final String TAG = UserAccountFragmentActivity.class.getSimpleName();
    public static final String FRAGMENT_TAG = "tag";
    public static final String REGISTER = "register";
    public static final String LOGIN = "login";

    private FlipAnimator flipper;
    /**
     * Both fragments are created lazily by showFragment and then reused, so flipping back shows
     * the same instance.
     */
    PhoneRegisterFragment mRegisterFragment;
    LoginNewFragment mLoginFragment;
    CountDownTimer mTimer;
    CountDownTimer mDismissTimer;

    @Override
    public void onHandle(int msgWhat, String message,
                         RequestLoadingView... loadingView) {
        // Code 0 builds the success bean and starts a dismiss timer without finishing here. Code 1
        // restores the loading state and dispatches failure, but keeps the activity open. Code 2
        // dispatches cancel and finishes. Any other code is ignored.
        switch (msgWhat) {
            case 0:
                mTimer = LoginResultDispatcher.startDismissTimer(UserAccountFragmentActivity.this, LoginResultDispatcher.createSuccessBean(UserAccountFragmentActivity.this, message, mRequest), mRequest, loadingView);
                break;
            case 1:
                loadingStateToNormal();
                LoginResultDispatcher.dispatchFailure(message, mRequest);
                break;

            case 2:
                loadingStateToNormal();
                LoginResultDispatcher.dispatchCancel(message, mRequest);
                finish();

                break;
        }
    }

    private void showFragment(boolean isRegister) {
        Fragment fragment = isRegister ? mRegisterFragment : mLoginFragment;
        if (fragment == null) {
            if (isRegister) {
                mRegisterFragment = new PhoneRegisterFragment();
                fragment = mRegisterFragment;
            } else {
                mLoginFragment = new LoginNewFragment();
                fragment = mLoginFragment;
            }
            // Arguments are set only on a new fragment; a reused instance keeps the arguments it
            // was created with.
            Request req = LoginResultDispatcher.parseRequest(getIntent());
            fragment.setArguments(req.getParams());
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, fragment);

        // Allowing state loss lets a flip triggered after state saving commit instead of throwing,
        // at the cost that this transaction may not survive a restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removing the saved fragment state before super.onCreate stops old fragments from being
        // recreated. That keeps the null fragment fields in step with the container, which
        // showFragment then fills.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginsdk_account_fragment_group);

        mRequest = LoginResultDispatcher.parseRequest(getIntent());
        ActivityUtils.acitvityTransition(this, R.anim.loginsdk_push_left_in, R.anim.loginsdk_push_left_out);

        // A missing extra yields null, which equalsIgnoreCase treats as no match, so login is
        // shown; "Register" in any case shows the register fragment.
        showFragment(REGISTER.equalsIgnoreCase(getIntent().getStringExtra(FRAGMENT_TAG))); // 默认为登录

        ViewGroup container = (ViewGroup) findViewById(R.id.container);
        flipper = new FlipAnimator(container, this);
        // Flip completion is the only route from switchFragment to showFragment.
        flipper.setFlipCallback(new FlipCallback() {
            @Override
            public void onFlipToRegister() {
                showFragment(true);
            }

            @Override
            public void onFlipToLogin() {
                showFragment(false);
            }

            @Override
            public void onFlipStarted() {

            }

            @Override
            public void onFlipFinished() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 隐藏键盘
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void switchFragment(String tag) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        View focusedView = getCurrentFocus();
        // The keyboard is closed only when some view holds focus; otherwise there is no window
        // token to pass.
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }

        // Tags are matched case-sensitively here, unlike in onCreate, and any other tag does
        // nothing.
        if (REGISTER.equals(tag)) {
            flipper.flipAndNotify(0, 0, -90);
        } else if (LOGIN.equals(tag)) {
            flipper.flipAndNotify(-1, 0, 90);
        }
    }

    private boolean handleBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null && fragment instanceof OnBackListener) {
            // A fragment returning true consumes the press, and the activity then neither finishes
            // nor cancels.
            return ((OnBackListener) fragment).onBack();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!handleBackPressed()) {
            // After the default back handling, the cancel is dispatched and the user center's
            // current login task is cancelled.
            super.onBackPressed();
            // 返回取消，则将之前记录的历史操作取消掉
            LoginResultDispatcher.dispatchCancel("登录取消", mRequest);
            UserCenter.getUserInstance(this).cancelCurrentLoginTask();
        }
    }

    @Override
    protected void loadingStateToNormal() {
        // Only the login fragment is told that loading ended; the register fragment is not
        // notified.
        if (mLoginFragment != null) {
            mLoginFragment.onLoadFinished();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LOGGER.d(TAG, "onDestroy");
        // Cancelling the timers stops their callbacks from running against a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mDismissTimer != null) {
            mDismissTimer.cancel();
        }
        // This also runs after a back-press cancel, so the task cancel can happen twice.
        UserCenter.getUserInstance(this).cancelCurrentLoginTask();
    }

}
