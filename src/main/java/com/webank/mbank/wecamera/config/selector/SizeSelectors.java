/*
 * Factory for Size selectors: an exact width and height match, the first (largest) size, or
 * preview sizes fitted to a target. The screen variants take their target from the display's real
 * size.
 */
package com.webank.mbank.wecamera.config.selector;

import android.content.Context;

import com.webank.mbank.wecamera.config.FeatureSelector;
import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.utils.CameraUtils;

public class SizeSelectors {

    public static FeatureSelector<Size> size(int width, int height) {
        // Matches through Size.equals against the camera list and returns null when that exact
        // size is absent.
        return new TargetSelector<>(new Size(width, height));
    }

    /**
     * Find the best preview size to fit your phone screen.
     */
    public static FeatureSelector<Size> bestPreviewSize4Screen(Context context) {
        // The display size is passed as is, and BestPreviewSizeSelector later hands it to
        // CameraUtils together with the screen and camera orientations.
        return bestPreviewSize(context, new Size(CameraUtils.getRealDisplaySize(context)));
    }

    public static FeatureSelector<Size> bestVideoPreviewSize4Screen(Context context) {
        return bestVideoPreviewSize(context, new Size(CameraUtils.getRealDisplaySize(context)));
    }

    public static FeatureSelector<Size> bestVideoPreviewSize(Context context, Size targetSize) {
        return new BestPreviewSize4VideoSelector(context).size(targetSize);
    }

    public static FeatureSelector<Size> bestPreviewSize(Context context, Size targetSize) {
        return new BestPreviewSizeSelector(context).size(targetSize);
    }

    public static FeatureSelector<Size> maxArea() {
        // MaxAreaSelector just takes the first element, so it relies on the list being sorted
        // biggest first, as V1CameraSizeConvector.convertAndSort produces.
        return new MaxAreaSelector();
    }

}
