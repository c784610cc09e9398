/*
 * Passes each captured texture frame from a CameraCapturer on to that capturer's own observer.
 * When mirroring is on, it first multiplies the frame's transform matrix by a flip matrix, and the
 * rotation decides which flip is used.
 */
package com.dortefen.wmrtc.capture;

import org.wrtc.CameraCapturer;
import org.wrtc.RendererCommon;

public class FlipCaptureObserver implements CameraCapturer.ICapturerFrame {

    private CameraCapturer capturer;

    private boolean mirrored;

    public FlipCaptureObserver(CameraCapturer capturer) {
        this.capturer = capturer;
    }

    @Override
    public void onTextureFrameCaptured(int width, int height, int oesTextureId, float[] transformMatrix, int rotation, long timestampNs) {

        if (mirrored) {
            // 镜像传输
            if (rotation % 180 != 0) {
                // 跟随屏幕角度 上下颠倒
                transformMatrix = RendererCommon.multiplyMatrices(transformMatrix, RendererCommon.verticalFlipMatrix());
            } else {
                // 跟随屏幕角度 翻转镜像
                transformMatrix = RendererCommon.multiplyMatrices(transformMatrix, RendererCommon.horizontalFlipMatrix());
            }

        }
        // Only the transform matrix can differ from the input; width, height, texture id, rotation
        // and timestamp are forwarded unchanged.
        capturer.getCapturerObserver().onTextureFrameCaptured(width, height, oesTextureId, transformMatrix, rotation, timestampNs);
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }
}
