/*
 * Picks a general preview size. It passes the candidates, the target set through size, the screen
 * orientation and the camera orientation to CameraUtils.findBestPreviewResolution, then wraps the
 * returned Point as a Size.
 */
package com.webank.mbank.wecamera.config.selector;

import android.content.Context;
import android.graphics.Point;

import com.webank.mbank.wecamera.config.FeatureSelector;
import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.hardware.CameraV;
import com.webank.mbank.wecamera.utils.CameraUtils;

import java.util.List;

public class BestPreviewSizeSelector implements FeatureSelector<Size> {

    private Context mContext;

    private Size mSize;

    public BestPreviewSizeSelector(Context context) {
        this.mContext = context;
    }

    public BestPreviewSizeSelector size(Size size) {
        mSize = size;
        return this;
    }

    @Override
    public Size select(List<Size> previewFeatures, CameraV cameraV) {
        // Screen orientation here comes from getScreenOrientation, not from the
        // getScreenRealOrientation that the video selector uses.
        Point point = CameraUtils.findBestPreviewResolution(previewFeatures,
                mSize,
                CameraUtils.getScreenOrientation(mContext),
                cameraV.orientation());
        return new Size(point);
    }
}
