// Stand-in for CameraX (a camera device; the registry serves no CameraX with the old CameraView):
// lens constants only.
package androidx.camera.core;

public final class CameraSelector {

    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private CameraSelector() {
    }
}
