/*
 * Picks a preview size suited to video recording. select reads the camera's supported video sizes
 * and its preferred video preview size, turns the target view size to the camera's axis when
 * needed, and passes them to CameraUtils.getOptimalVideoSize. The target comes from size, so that
 * call is meant to happen before select. A null result falls back to 640x480.
 */
package com.webank.mbank.wecamera.config.selector;

import android.content.Context;

import com.webank.mbank.wecamera.config.FeatureSelector;
import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.hardware.CameraV;
import com.webank.mbank.wecamera.utils.CameraUtils;

import java.util.List;

public class BestPreviewSize4VideoSelector implements FeatureSelector<Size> {

    public static final int NON_WIDTH = 640;
    public static final int NON_HEIGHT = 480;
    private Context mContext;

    /**
     * Target view size on screen. May be portrait or landscape depending on orientation.
     */
    private Size mTargetViewSize;

    public BestPreviewSize4VideoSelector(Context context) {
        this.mContext = context;
    }

    /**
     * Returns this so the call can chain straight off the constructor, as SizeSelectors does.
     */
    public BestPreviewSize4VideoSelector size(Size targetViewSize) {
        mTargetViewSize = targetViewSize;
        return this;
    }

    @Override
    public Size select(List<Size> candidates, CameraV cameraV) {
        List<Size> videoSizeList = cameraV.cameraSupportFeatures().supportVideoSizes();
        int cameraOrientation = cameraV.orientation();
        int currentOrientation = CameraUtils.getScreenRealOrientation(mContext);
        //swap the target size when camera and screen orientations differ by 90 degrees.
        Size targetSize = mTargetViewSize;
        // Orientations are in degrees, and taking each mod 180 compares only their axis. For
        // example, camera 90 with screen 0 swaps a 1080x1920 target to 1920x1080, while camera 90
        // with screen 270 leaves it unchanged.
        if (cameraOrientation % 180 != currentOrientation % 180) {
            targetSize = new Size(
                    targetSize.height, targetSize.width);
        }

        Size best = CameraUtils.getOptimalVideoSize(
                videoSizeList, candidates,
                cameraV.cameraSupportFeatures().preferredPreviewSize4Video(),
                targetSize);

        if (best == null) {
            //fallback size when no optimal size is found.
            best = new Size(NON_WIDTH, NON_HEIGHT);
        }
        return best;
    }

}
