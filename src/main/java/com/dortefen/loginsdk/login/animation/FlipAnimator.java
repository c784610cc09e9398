package com.dortefen.loginsdk.login.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.ViewGroup;

/**
 * 以页面容器绕 Y 轴翻转来切换登录、注册页：先从 fromDegree 转到 toDegree，此时通知换页，再从 -toDegree 转回 0
 */
public class FlipAnimator {

    /** 翻向注册页 */
    public static final int TARGET_REGISTER = 0;
    private static final long HALF_DURATION = 200L;

    private final ViewGroup container;
    private FlipCallback callback;
    private boolean flipping;

    public FlipAnimator(ViewGroup container, Activity activity) {
        this.container = container;
    }

    public void setFlipCallback(FlipCallback callback) {
        this.callback = callback;
    }

    /**
     * @param target TARGET_REGISTER 换成注册页，其他值换成登录页；翻转进行中时忽略
     */
    public void flipAndNotify(final int target, float fromDegree, final float toDegree) {
        if (flipping || container == null) {
            return;
        }
        flipping = true;
        if (callback != null) {
            callback.onFlipStarted();
        }
        ObjectAnimator out = ObjectAnimator.ofFloat(container, "rotationY", fromDegree, toDegree);
        out.setDuration(HALF_DURATION);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    if (target == TARGET_REGISTER) {
                        callback.onFlipToRegister();
                    } else {
                        callback.onFlipToLogin();
                    }
                }
                ObjectAnimator in = ObjectAnimator.ofFloat(container, "rotationY", -toDegree, 0f);
                in.setDuration(HALF_DURATION);
                in.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        flipping = false;
                        if (callback != null) {
                            callback.onFlipFinished();
                        }
                    }
                });
                in.start();
            }
        });
        out.start();
    }
}
