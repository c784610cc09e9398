/*
 * Factory for flash-mode selectors. Each named method wraps a mode string in a TargetSelector,
 * which returns that string only if the camera's list contains it, and firstAvailable chains
 * selectors in priority order.
 */
package com.webank.mbank.wecamera.config.selector;

import com.webank.mbank.wecamera.config.FeatureSelector;
import com.webank.mbank.wecamera.config.feature.CameraFacing;

public class FlashModeSelectors {

    public static FeatureSelector<String> on() {
        return flash("on");
    }

    public static FeatureSelector<String> off() {
        return flash("off");
    }

    public static FeatureSelector<String> autoFlash() {
        return flash("auto");
    }

    public static FeatureSelector<String> torch() {
        return flash("torch");
    }

    public static FeatureSelector<String> redEye() {
        return flash("red-eye");
    }

    public static FeatureSelector<String> flash(String mode) {
        return new TargetSelector<>(mode);
    }

    /**
     * The varargs become the priorities array, so a call with no arguments throws
     * IllegalArgumentException from the FirstAvailableSelector constructor.
     */
    public static <T> FeatureSelector<T> firstAvailable(FeatureSelector<T>... priority) {
        return new FirstAvailableSelector<T>(priority);
    }

    /**
     * FRONT gets off alone, and any other facing tries red-eye, then auto, then off. A camera
     * supporting none of those three therefore yields null.
     */
    public static FeatureSelector<String> bestFlashMode(CameraFacing cameraFacing) {
        if (cameraFacing == CameraFacing.FRONT) {
            //front facing.
            return off();
        }
        return firstAvailable(redEye(), autoFlash(), off());
    }

}
