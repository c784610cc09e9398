package com.zxing.google.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zxing.google.camera.CameraManager;

/**
 * 扫码界面：相机预览帧交给解码器，解出二维码后把内容放进 qr_scan_result 交回
 */
public class CaptureActivity extends Activity implements CameraManager.PreviewCallback {

    public static final String SCAN_RESULT = "qr_scan_result";

    private final QRCodeReader reader = new QRCodeReader();
    private CameraManager cameraManager;

    @Override
    protected void onResume() {
        super.onResume();
        cameraManager = CameraManager.get();
        cameraManager.openDriver();
        cameraManager.requestPreviewFrame(this);
    }

    @Override
    protected void onPause() {
        cameraManager.closeDriver();
        super.onPause();
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        String text = decode(data, width, height);
        if (text == null) {
            //这一帧没有二维码，等下一帧
            cameraManager.requestPreviewFrame(this);
            return;
        }
        handleDecode(text);
    }

    private String decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void handleDecode(String text) {
        Intent data = new Intent();
        data.putExtra(SCAN_RESULT, text);
        setResult(RESULT_OK, data);
        finish();
    }
}
