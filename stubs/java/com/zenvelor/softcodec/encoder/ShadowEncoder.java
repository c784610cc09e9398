/*
 * Stand-in for the soft encoder's native libraries (libopenh264, libvideoencode), which can't be had,
 * for the Robolectric host: Encoder's static initializer loads nothing, and an "encoded" frame is the
 * frame's bytes behind an H.264 start code and NAL header, a key frame (IDR) first and then once
 * every GOP. Named in src/test/resources/robolectric.properties.
 */
package com.zenvelor.softcodec.encoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

@Implements(Encoder.class)
public class ShadowEncoder {

    private int gop;
    private int frames;
    private boolean lastKeyFrame;

    /**
     * Sets the class's locks, as its own initializer would after loading the libraries.
     */
    @Implementation
    protected static void __staticInitializer__() throws ReflectiveOperationException {
        for (String lock : new String[]{"initLock", "stopLock"}) {
            Field field = Encoder.class.getDeclaredField(lock);
            field.setAccessible(true);
            field.set(null, new Object());
        }
    }

    @Implementation
    protected void initEncoder(int width, int height, int yStride, int uvStride, int bitrate, int frameRate, int videoGop) {
        gop = Math.max(videoGop, 1);
        frames = 0;
    }

    @Implementation
    protected byte[] startEncode(byte[] frameData, boolean keyFrame, int rotation, int colorFormat) {
        lastKeyFrame = keyFrame || frames % gop == 0;
        frames++;
        byte[] out = new byte[frameData.length + 5];
        out[3] = 1;
        out[4] = (byte) (lastKeyFrame ? 0x65 : 0x41);
        System.arraycopy(frameData, 0, out, 5, frameData.length);
        return out;
    }

    @Implementation
    protected void stopEncode() {
    }

    @Implementation
    protected boolean isKeyFrame() {
        return lastKeyFrame;
    }
}
