package com.zenvelor.yuv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

public class YUVConvertorTest {

    /** A 4x2 NV21 frame: Y 1..8, then one VU pair per 2x2 block: (V 50, U 60), (V 70, U 80). */
    private static final byte[] NV21 = {1, 2, 3, 4, 5, 6, 7, 8, 50, 60, 70, 80};

    @After
    public void resetOutput() {
        YUVConvertor.setOutputResolution(0, 0);
    }

    @Test
    public void nv21ToI420AndNv12KeepThePlanes() {
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 60, 80, 50, 70},
                YUVConvertor.NV21ToI420(NV21, 4, 2, false, 0));
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 60, 50, 80, 70},
                YUVConvertor.NV21ToNV12(NV21, 4, 2, false, 0));
    }

    @Test
    public void rotationMirrorAndOutputSizeMoveThePixels() {
        // clockwise 90: the 4x2 frame becomes 2x4, its bottom-left pixel at the top-left
        byte[] rotated = YUVConvertor.NV21ToI420(NV21, 4, 2, false, 90);
        assertArrayEquals(new byte[]{5, 1, 6, 2, 7, 3, 8, 4}, java.util.Arrays.copyOf(rotated, 8));
        assertArrayEquals(new byte[]{60, 80, 50, 70}, java.util.Arrays.copyOfRange(rotated, 8, 12));

        // front camera: mirrored left to right
        byte[] mirrored = YUVConvertor.NV21ToI420(NV21, 4, 2, true, 0);
        assertArrayEquals(new byte[]{4, 3, 2, 1, 8, 7, 6, 5, 80, 60, 70, 50}, mirrored);

        // 180 turns the frame upside down and back to front
        assertArrayEquals(new byte[]{8, 7, 6, 5, 4, 3, 2, 1},
                java.util.Arrays.copyOf(YUVConvertor.NV21ToI420(NV21, 4, 2, false, 180), 8));

        // scaled down to the output size: every other column
        YUVConvertor.setOutputResolution(2, 2);
        assertArrayEquals(new byte[]{1, 3, 5, 7, 60, 50}, YUVConvertor.NV21ToI420(NV21, 4, 2, false, 0));
    }

    @Test
    public void rgbaIsConvertedWithBt601() {
        byte[] rgba = new byte[2 * 2 * 4];
        for (int i = 0; i < 4; i++) {
            rgba[i * 4] = (byte) 255;
            rgba[i * 4 + 3] = (byte) 255;
        }
        byte[] nv12 = YUVConvertor.RGBAToNV12(rgba, 2, 2, false, 0);
        // pure red: Y 82, U 90, V 240
        assertArrayEquals(new byte[]{82, 82, 82, 82, 90, (byte) 240}, nv12);
        byte[] i420 = YUVConvertor.RGBAToI420(new byte[16], 2, 2, false, 0);
        assertEquals(16, i420[0]);
        assertEquals((byte) 128, i420[4]);
        assertEquals((byte) 128, i420[5]);
    }

    @Test
    public void aShortBufferOrAnOddAngleGivesNothing() {
        assertNull(YUVConvertor.NV21ToI420(new byte[5], 4, 2, false, 0));
        assertNull(YUVConvertor.NV21ToNV12(NV21, 4, 2, false, 45));
    }
}
