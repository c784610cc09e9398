/*
 * Gives every Animator.AnimatorListener callback an empty body, so a subclass overrides only the
 * callbacks it needs.
 */
package com.soldavik.grab.view

import android.animation.Animator

open class DefaultAnimatorListenerImpl : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }
}
