/* Stand-in for the WebRTC native engine's Java API (a device- and renderer-level library that can't run here): the camera capturer's frame hook; there is no camera here, so no frame is captured. */
package org.wrtc;

public class CameraCapturer {
    public interface ICapturerFrame {
        void onTextureFrameCaptured(int width, int height, int oesTextureId, float[] transformMatrix, int rotation, long timestampNs);
    }

    public interface CapturerObserver {
        void onTextureFrameCaptured(int width, int height, int oesTextureId, float[] transformMatrix, int rotation, long timestampNs);
    }

    private CapturerObserver observer;

    public CapturerObserver getCapturerObserver() {
        return observer;
    }
}
