/* Stand-in for the WebRTC native engine's Java API (a device- and renderer-level library that can't run here): renderer types and the 4x4 texture matrix helpers (column-major, as GL uses them). */
package org.wrtc;

public class RendererCommon {
    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_ASPECT_BALANCED
    }

    public interface RendererEvents {
        void onFirstFrameRendered(SurfaceViewRenderer view);

        void onFrameResolutionChanged(SurfaceViewRenderer renderer, int videoWidth, int videoHeight, int rotation);
    }

    public static float[] multiplyMatrices(float[] a, float[] b) {
        float[] out = new float[16];
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) {
                    sum += a[k * 4 + row] * b[col * 4 + k];
                }
                out[col * 4 + row] = sum;
            }
        }
        return out;
    }

    /** Mirrors texture coordinates left to right: x becomes 1 - x. */
    public static float[] horizontalFlipMatrix() {
        return new float[]{-1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1};
    }

    /** Mirrors texture coordinates top to bottom: y becomes 1 - y. */
    public static float[] verticalFlipMatrix() {
        return new float[]{1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1};
    }
}
