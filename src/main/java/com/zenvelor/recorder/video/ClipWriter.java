package com.zenvelor.recorder.video;

/**
 * The one writer of Clip's package-private fields, used by the Recorder while a clip is recorded.
 */
public final class ClipWriter {

    private ClipWriter() {
    }

    public static Clip create(String id, String path, int width, int height, int orientation) {
        Clip clip = new Clip();
        clip.id = id;
        clip.path = path;
        clip.width = width;
        clip.height = height;
        clip.orientation = orientation;
        clip.state = Clip.STATE_IDLE;
        return clip;
    }

    public static void setDuration(Clip clip, long duration) {
        clip.duration = duration;
    }

    public static void setState(Clip clip, int state) {
        clip.state = state;
    }
}
