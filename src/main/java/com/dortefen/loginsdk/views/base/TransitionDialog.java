package com.dortefen.loginsdk.views.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.dortefen.loginsdk.R;

/**
 * 底部弹出的面板：内容（布局里的 content_layout）以显示动画进入，关闭时先播放隐藏动画再关闭。
 * 返回键先交给监听，它不处理时以动画关闭
 */
public class TransitionDialog extends Dialog {

    private Animation showAnimation;
    private Animation hideAnimation;
    private DialogBackListener backListener;
    private TransitionDialogListener transitionListener;
    private boolean closing;

    public TransitionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setAnimations(Animation show, Animation hide) {
        showAnimation = show;
        hideAnimation = hide;
    }

    public void setTransitionAnimation(Animation show, Animation hide) {
        setAnimations(show, hide);
    }

    public void setDialogBackListener(DialogBackListener listener) {
        backListener = listener;
    }

    public void setTransitionDialogListener(TransitionDialogListener listener) {
        transitionListener = listener;
    }

    @Override
    public void show() {
        super.show();
        closing = false;
        View content = findViewById(R.id.content_layout);
        if (content != null && showAnimation != null) {
            content.startAnimation(showAnimation);
        }
    }

    /**
     * 播放隐藏动画后关闭；正在关闭时忽略
     */
    public void closeWithAnimation() {
        if (closing || !isShowing()) {
            return;
        }
        closing = true;
        View content = findViewById(R.id.content_layout);
        if (content == null || hideAnimation == null) {
            finishClose();
            return;
        }
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finishClose();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        content.startAnimation(hideAnimation);
    }

    public void closeDialog() {
        closeWithAnimation();
    }

    private void finishClose() {
        dismiss();
        if (backListener != null) {
            backListener.onCancel();
        }
        if (transitionListener != null) {
            transitionListener.onTransitionDialogClosed();
        }
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        if (backListener != null) {
            handled = backListener.onBack();
        }
        if (transitionListener != null) {
            handled |= transitionListener.onTransitionDialogBack();
        }
        if (!handled) {
            closeWithAnimation();
        }
    }

    public interface DialogBackListener {
        boolean onBack();

        void onCancel();
    }

    public interface TransitionDialogListener {
        boolean onTransitionDialogBack();

        void onTransitionDialogClosed();
    }
}
