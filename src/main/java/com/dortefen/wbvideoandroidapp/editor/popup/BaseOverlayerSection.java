/*
 * Holds overlay components inside one container view and shows at most one of them at a time.
 * Components are registered under their class's simple name. showOverLayer closes the current one
 * before opening the requested one, picking the animation by getAnimationType: 1 scales and fades
 * from the centre, 0 slides up from the bottom, and -1 adds or removes the view without animation.
 * mLastOverLayer tracks the open overlay, and mPendingOverLayer makes sure only the latest request
 * opens once a close animation ends. Lifecycle calls and back presses go to the open overlay only,
 * while destory reaches every registered one.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

/*
 * 浮层管理区
 * 主要功能：进行浮层的【 注册 | 展示 | 关闭 | 获取 】
 */
public class BaseOverlayerSection implements IBaseOverlayerLife {

    // 动画时长
    private static final long ANIMATION_DURATION = 300;
    private static final float ANIMATION_MAX_VALUE = 1.0f;
    private static final float ANIMATION_MIN_VALUE = 0.0f;
    /**
     * These must match View setter names (setAlpha, setTranslationY, setScaleX, setScaleY),
     * because ObjectAnimator finds the property by name.
     */
    private static final String PROPERTY_ANIMATION_ALPHA = "alpha";
    private static final String PROPERTY_ANIMATION_TRANSLATION_Y = "translationY";
    private static final String PROPERTY_ANIMATION_SCALE_X = "scaleX";
    private static final String PROPERTY_ANIMATION_SCALE_Y = "scaleY";

    /**
     * 底部浮层偏移距离
     */
    private static final float DEFAULT_TRANSLATION_OFFSET = 300;

    /**
     * default bg color
     */
    private static final String FOURTH_SECTION_DEFAULT_BG_COLOR = "#66000000";

    /**
     * 浮层管理区view
     */
    private View mOverLayerContainer;

    /**
     * 浮层Map
     */
    private Map<String, BaseOverlayerComponent> mCoreOverLayers;

    /**
     * Set when an overlay opens and cleared at the start of a close, so during a close animation
     * it is already null; null means lifecycle forwarding and back presses do nothing.
     */
    private BaseOverlayerComponent mLastOverLayer;

    /**
     * The overlayer waiting for a close animation to end before it opens, or null.
     */
    private BaseOverlayerComponent mPendingOverLayer;

    /**
     * 标记当前浮层管理区的方向
     */
    protected int mCurrentOrientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * The container is kept as a View and cast back to ViewGroup when showing or closing; since
     * the constructor only accepts a ViewGroup, the cast holds.
     */
    public BaseOverlayerSection(ViewGroup overlayerContainer) {
        this.mOverLayerContainer = overlayerContainer;
        this.mCoreOverLayers = new HashMap<>();
    }

    /**
     * A null array is ignored, and null elements are skipped by registOverlayer.
     */
    public void registOverlayers(BaseOverlayerComponent... overlayers) {
        if (null == overlayers) {
            return;
        }
        for (BaseOverlayerComponent overlayer : overlayers) {
            registOverlayer(overlayer);
        }
    }

    public void registOverlayer(BaseOverlayerComponent overlayer) {
        if (null == overlayer) {
            return;
        }
        // A later component with the same simple name replaces the earlier one in the map, but the
        // replaced component still points at this section.
        mCoreOverLayers.put(overlayer.getOverlayerName(), overlayer);
        overlayer.setParentSection(this);
    }

    /**
     * Expects the simple class name, e.g. SomeOverlay.class.getSimpleName(), and returns null when
     * nothing is registered under it.
     */
    public BaseOverlayerComponent getOverlayer(String className) {
        if (null == mCoreOverLayers) {
            return null;
        }
        return mCoreOverLayers.get(className);
    }

    public <T> void showOverLayer(Class clazz, final T data) {
        final ViewGroup rootView = (ViewGroup) mOverLayerContainer;
        if (null == rootView || null == mCoreOverLayers) {
            return;
        }
        // An unregistered class is silently ignored, and data is only delivered to the component
        // through onOpen.
        final BaseOverlayerComponent overLayer = mCoreOverLayers.get(clazz.getSimpleName());
        if (overLayer == null) {
            return;
        }
        if (null != mLastOverLayer) {
            // The new overlayer opens only from this end listener, and only if no later request
            // replaced it meanwhile. Showing the already-open overlayer closes and reopens it.
            mPendingOverLayer = overLayer;
            closeOverlayer(rootView, mLastOverLayer, false, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mPendingOverLayer == overLayer) {
                        mPendingOverLayer = null;
                        openOverLayer(rootView, overLayer, data, null);
                    }
                }
            });
        } else {
            // With nothing open, this also cancels a request still waiting on an earlier close.
            // For example, show B while A is open: pending is B and A starts closing. Show C
            // during that animation: mLastOverLayer is already null, so C opens here at once. When
            // A's animation ends, B's listener sees pending is no longer B and skips it.
            mPendingOverLayer = null;
            openOverLayer(rootView, overLayer, data, null);
        }
    }

    /**
     * Passes true as onClose's onBackPressed flag whoever calls it. It does nothing when no
     * overlay is open.
     */
    public void closeOverlayer() {
        ViewGroup rootView = (ViewGroup) mOverLayerContainer;
        if (null == rootView) {
            return;
        }
        if (null != mLastOverLayer) {
            closeOverlayer(rootView, mLastOverLayer, true, null);
        }
    }

    private <T> void openOverLayer(final ViewGroup rootView, final BaseOverlayerComponent<T> overLayer, final T data, AnimatorListenerAdapter listenerAdapter) {
        // Recorded as current before any animation starts. onOpen is called even when the view is
        // null or the animation type is not 1, 0 or -1, in which case the view is never added.
        mLastOverLayer = overLayer;
        final View fullScreenView = overLayer.getAnimationView();
        if (null != fullScreenView) {
            if (overLayer.getAnimationType() == 1) { // 中心动画
                openViewBasedOnCenterPosition(rootView, fullScreenView, listenerAdapter);
            } else if (overLayer.getAnimationType() == 0) { // 底部动画
                openViewBasedOnBottomPosition(rootView, fullScreenView, listenerAdapter);
            } else if (overLayer.getAnimationType() == -1) { // 无动画
                openViewQuietly(rootView, fullScreenView, listenerAdapter);
            }
        }
        overLayer.onOpen(data);
    }

    private void closeOverlayer(final ViewGroup rootView, IBaseOverlayer overLayer, boolean onBackPressed, AnimatorListenerAdapter listenerAdapter) {
        // Cleared first, so a show request arriving during the close animation takes the
        // direct-open path.
        mLastOverLayer = null;
        final View fullScreenView = overLayer.getAnimationView();
        if (fullScreenView != null) {
            if (overLayer.getAnimationType() == 1) {  // 中心动画
                closeViewBasedOnCenterPosition(rootView, fullScreenView, listenerAdapter);
            } else if (overLayer.getAnimationType() == 0) { // 底部动画
                closeViewBasedOnBottomPosition(rootView, fullScreenView, listenerAdapter);
            } else if (overLayer.getAnimationType() == -1) { // 无动画
                closeViewQuietly(rootView, fullScreenView, listenerAdapter);
            } else if (listenerAdapter != null) {
                listenerAdapter.onAnimationEnd(null);
            }
        } else if (listenerAdapter != null) {
            listenerAdapter.onAnimationEnd(null);
        }
        // Called as soon as the close animation starts, not when it ends.
        overLayer.onClose(onBackPressed);

        if (null != mOverLayerContainer) {
            // View.setOnClickListener marks the view clickable, so setClickable(false) has to come
            // after it for the container to stop taking clicks.
            mOverLayerContainer.setOnClickListener(null);
            mOverLayerContainer.setClickable(false);
        }
    }

    /**
     * 基于底部位置的打开操作
     *
     * @param fullScreenView
     */
    private void openViewBasedOnBottomPosition(
            final ViewGroup rootView,
            final View fullScreenView,
            AnimatorListenerAdapter listenerAdapter) {
        // addView rejects a child that already has a parent. This only detaches the view when
        // rootView is that parent, for instance after an unfinished close.
        if (fullScreenView.getParent() != null) {
            rootView.removeView(fullScreenView);
        }
        rootView.setFitsSystemWindows(true);
        rootView.addView(fullScreenView);
        // The centre close animates the container's alpha to 0, so without this reset a bottom
        // overlay opened afterwards would be invisible.
        rootView.setAlpha(ANIMATION_MAX_VALUE);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(fullScreenView, PROPERTY_ANIMATION_ALPHA, ANIMATION_MIN_VALUE, ANIMATION_MAX_VALUE);
        float translationDistance;
        // getHeight is 0 before the view's first layout pass, so the fallback is
        // DEFAULT_TRANSLATION_OFFSET in dp, converted by UIUtils.dip2px.
        if (fullScreenView.getHeight() != ANIMATION_MIN_VALUE) {
            translationDistance = fullScreenView.getHeight();
        } else {
            translationDistance = UIUtils.dip2px(rootView.getContext(), DEFAULT_TRANSLATION_OFFSET);
        }
        // Slides up from one full height below to its resting place; a 600 px tall view moves its
        // translationY from 600 to 0 over 300 ms while fading in.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(fullScreenView, PROPERTY_ANIMATION_TRANSLATION_Y, translationDistance, ANIMATION_MIN_VALUE);
        animatorSet.setDuration(ANIMATION_DURATION);
        if (listenerAdapter != null) {
            animatorSet.addListener(listenerAdapter);
        }
        animatorSet.play(animator).with(animator2);
        animatorSet.start();
    }

    /**
     * 基于底部位置的关闭操作
     *
     * @param fullScreenView
     */
    private void closeViewBasedOnBottomPosition(
            final ViewGroup rootView,
            final View fullScreenView,
            AnimatorListenerAdapter listenerAdapter) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(fullScreenView, PROPERTY_ANIMATION_ALPHA, ANIMATION_MAX_VALUE, ANIMATION_MIN_VALUE);
        float translationDistance;
        if (fullScreenView.getHeight() != ANIMATION_MIN_VALUE) {
            translationDistance = fullScreenView.getHeight();
        } else {
            translationDistance = UIUtils.dip2px(rootView.getContext(), DEFAULT_TRANSLATION_OFFSET);
        }
        // The reverse of the open: translationY goes from 0 down to the view's height, or to the
        // dp fallback, while alpha goes from 1 to 0.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(fullScreenView, PROPERTY_ANIMATION_TRANSLATION_Y, ANIMATION_MIN_VALUE, translationDistance);
        animatorSet.setDuration(ANIMATION_DURATION);
        // Detaches the view only after the slide-out finishes. It is added before the caller's
        // listener, so reopening the same overlay re-adds a view that has already been removed.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (fullScreenView.getParent() != null) {
                    rootView.removeView(fullScreenView);
                }
            }
        });
        if (listenerAdapter != null) {
            animatorSet.addListener(listenerAdapter);
        }
        animatorSet.play(animator).with(animator2);
        animatorSet.start();
    }

    /**
     * 基于中心位置的打开动画，包括动画支持透明度变换和缩放变换
     *
     * @param fullScreenView
     */
    private void openViewBasedOnCenterPosition(
            final ViewGroup rootView,
            final View fullScreenView,
            AnimatorListenerAdapter listenerAdapter) {
        if (fullScreenView.getParent() != null) {
            rootView.removeView(fullScreenView);
        }
        // The translucent backdrop is only set when the container has no background, and nothing
        // here clears it on close.
        if (null == rootView.getBackground()) {
            rootView.setBackgroundColor(Color.parseColor(FOURTH_SECTION_DEFAULT_BG_COLOR));
        }
        rootView.addView(fullScreenView);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(fullScreenView, PROPERTY_ANIMATION_ALPHA, ANIMATION_MIN_VALUE, ANIMATION_MAX_VALUE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(fullScreenView, PROPERTY_ANIMATION_SCALE_X, ANIMATION_MIN_VALUE, ANIMATION_MAX_VALUE);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(fullScreenView, PROPERTY_ANIMATION_SCALE_Y, ANIMATION_MIN_VALUE, ANIMATION_MAX_VALUE);
        // The container fades in from 0 as well, which undoes the fade-out left by an earlier
        // centre close.
        ObjectAnimator containerAlpha = ObjectAnimator.ofFloat(rootView, PROPERTY_ANIMATION_ALPHA, ANIMATION_MIN_VALUE, ANIMATION_MAX_VALUE);

        animatorSet.setDuration(ANIMATION_DURATION);
        if (listenerAdapter != null) {
            animatorSet.addListener(listenerAdapter);
        }
        animatorSet.play(animatorAlpha).with(scaleX).with(scaleY).with(containerAlpha);
        animatorSet.start();
    }

    /**
     * 基于中心位置的关闭动画，包括动画支持透明度变换和缩放变换
     *
     * @param fullScreenView
     */
    private void closeViewBasedOnCenterPosition(
            final ViewGroup rootView,
            final View fullScreenView,
            AnimatorListenerAdapter listenerAdapter) {
        AnimatorSet animatorSet = new AnimatorSet();
        // With a single value, each animator runs from the property's current value to 0, so a
        // close that starts partway through an open continues from wherever the open reached.
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(fullScreenView, PROPERTY_ANIMATION_ALPHA, ANIMATION_MIN_VALUE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(fullScreenView, PROPERTY_ANIMATION_SCALE_X, ANIMATION_MIN_VALUE);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(fullScreenView, PROPERTY_ANIMATION_SCALE_Y, ANIMATION_MIN_VALUE);
        // The container is left at alpha 0. The next bottom or quiet open resets it to 1, and the
        // next centre open animates it back.
        ObjectAnimator containerAlpha = ObjectAnimator.ofFloat(rootView, PROPERTY_ANIMATION_ALPHA, ANIMATION_MIN_VALUE);

        animatorSet.setDuration(ANIMATION_DURATION);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (fullScreenView.getParent() != null) {
                    rootView.removeView(fullScreenView);
                }
            }
        });
        if (listenerAdapter != null) {
            animatorSet.addListener(listenerAdapter);
        }
        animatorSet.play(animatorAlpha).with(scaleX).with(scaleY).with(containerAlpha);
        animatorSet.start();
    }

    /**
     * Calls the listener's start callback rather than its end one. openOverLayer always passes
     * null here, so it is not reached from this class.
     */
    private void openViewQuietly(
            final ViewGroup rootView,
            final View fullScreenView,
            AnimatorListenerAdapter listenerAdapter) {
        if (fullScreenView.getParent() != null) {
            rootView.removeView(fullScreenView);
        }
        rootView.addView(fullScreenView);
        rootView.setAlpha(ANIMATION_MAX_VALUE);
        if (listenerAdapter != null) {
            listenerAdapter.onAnimationStart(null);
        }
    }

    /**
     * 直接移除View，无动画
     *
     * @param rootView
     * @param listenerAdapter
     */
    private void closeViewQuietly(
            final ViewGroup rootView,
            final View fullScreenView,
            AnimatorListenerAdapter listenerAdapter) {
        if (fullScreenView.getParent() != null) {
            rootView.removeView(fullScreenView);
        }
        if (listenerAdapter != null) {
            // The end callback runs synchronously with a null animator, so a pending open from
            // showOverLayer happens inside this call.
            listenerAdapter.onAnimationEnd(null);
        }
    }

    /**
     * Like the forwarding methods after it, this reaches only the overlay currently open and does
     * nothing when none is.
     */
    @Override
    public void loadOnCreate(Object... param) {
        if (null == mLastOverLayer) {
            return;
        }
        mLastOverLayer.loadOnCreate(param);
    }

    @Override
    public void activeOnStart() {
        if (null == mLastOverLayer) {
            return;
        }
        mLastOverLayer.activeOnStart();
    }

    @Override
    public void activityResume(Object... param) {
        if (null == mLastOverLayer) {
            return;
        }
        mLastOverLayer.activityResume(param);
    }

    @Override
    public void activityPause(Object... param) {
        if (null == mLastOverLayer) {
            return;
        }
        mLastOverLayer.activityPause(param);
    }

    @Override
    public void disactiveOnStop() {
        if (null == mLastOverLayer) {
            return;
        }
        mLastOverLayer.disactiveOnStop();
    }

    @Override
    public void reload(Object... param) {
        if (null == mLastOverLayer) {
            return;
        }
        mLastOverLayer.reload(param);
    }

    /**
     * Calls destory with no arguments on every registered overlay, not just the open one. The
     * param values are not passed on, and neither the map nor mLastOverLayer is cleared.
     */
    @Override
    public void destory(Object... param) {
        if (null != mCoreOverLayers) {
            for (BaseOverlayerComponent overlayer : mCoreOverLayers.values()) {
                overlayer.destory();
            }
        }
    }

    /**
     * Returns the open overlay's answer, or false when none is open. It does not close the overlay
     * itself.
     */
    @Override
    public boolean onBackPressed() {
        if (null == mLastOverLayer) {
            return false;
        }
        return mLastOverLayer.onBackPressed();
    }

}
