/*
 * Factory for focus-mode selectors, built like the flash ones: each named mode is a TargetSelector
 * on its string. The two best methods chain them through FlashModeSelectors.firstAvailable, which
 * is generic and works for any feature type.
 */
package com.webank.mbank.wecamera.config.selector;

import com.webank.mbank.wecamera.config.FeatureSelector;

public class FocusModeSelectors {

    public static TargetSelector<String> fixed() {
        return focus("fixed");
    }

    public static TargetSelector<String> autoFocus() {
        return focus("auto");
    }

    public static TargetSelector<String> continuousPicture() {
        return focus("continuous-picture");
    }

    public static TargetSelector<String> continuousVideo() {
        return focus("continuous-video");
    }

    public static TargetSelector<String> edof() {
        return focus("edof");
    }

    public static TargetSelector<String> infinity() {
        return focus("infinity");
    }

    public static TargetSelector<String> macro() {
        return focus("macro");
    }

    /**
     * Private, unlike FlashModeSelectors.flash, so callers reach only the listed modes.
     */
    private static TargetSelector<String> focus(String mode) {
        return new TargetSelector<>(mode);
    }

    public static FeatureSelector<String> bestFocusMode() {
        return FlashModeSelectors
                .firstAvailable(continuousPicture(), autoFocus(), fixed());
    }

    /**
     * Same fallback chain as bestFocusMode but starting from continuous-video. If none of the
     * three modes is listed, the result is null.
     */
    public static FeatureSelector<String> bestFocusMode4Video() {
        return FlashModeSelectors
                .firstAvailable(continuousVideo(), autoFocus(), fixed());
    }
}
