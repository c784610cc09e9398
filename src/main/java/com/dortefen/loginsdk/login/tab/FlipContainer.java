package com.dortefen.loginsdk.login.tab;

import android.app.Activity;
import android.view.ViewGroup;

import com.dortefen.loginsdk.login.animation.FlipAnimator;
import com.dortefen.loginsdk.login.animation.FlipCallback;

/**
 * 手机号登录、注册页的翻转切换：即 {@link FlipAnimator}，时点交给 {@link TabSwitchListener}
 */
public class FlipContainer extends FlipAnimator {

    public FlipContainer(ViewGroup container, Activity activity) {
        super(container, activity);
    }

    public void setTabSwitchListener(final TabSwitchListener listener) {
        setFlipCallback(new FlipCallback() {
            @Override
            public void onFlipToRegister() {
                listener.onSwitchToRegister();
            }

            @Override
            public void onFlipToLogin() {
                listener.onSwitchToLogin();
            }

            @Override
            public void onFlipStarted() {
                listener.onFlipStart();
            }

            @Override
            public void onFlipFinished() {
                listener.onFlipEnd();
            }
        });
    }

    public void flip(int target, float fromDegree, float toDegree) {
        flipAndNotify(target, fromDegree, toDegree);
    }
}
