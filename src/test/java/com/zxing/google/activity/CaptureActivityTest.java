package com.zxing.google.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zxing.google.camera.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CaptureActivityTest {

    private static final int SIZE = 240;

    /** A grey frame of the camera, with the QR code of text drawn on it in black and white. */
    public static byte[] frameWithQrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        byte[] y = new byte[SIZE * SIZE];
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                y[row * SIZE + col] = (byte) (matrix.get(col, row) ? 0 : 255);
            }
        }
        return y;
    }

    @Test
    public void frameWithoutCodeWaitsThenQrCodeTextIsHandedBack() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        byte[] blank = new byte[SIZE * SIZE];
        Arrays.fill(blank, (byte) 200);

        assertTrue(CameraManager.get().offerFrame(blank, SIZE, SIZE));
        assertFalse(activity.isFinishing());

        String url = "https://hyapp.merchant.example/shop?id=42";
        assertTrue(CameraManager.get().offerFrame(frameWithQrCode(url), SIZE, SIZE));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(url, shadowOf(activity).getResultIntent().getStringExtra("qr_scan_result"));
    }
}
