package com.dortefen.certify.out;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.CameraView;

import com.dortefen.certify.R;
import com.dortefen.certify.fragment.EQPreviewFragment;
import com.utils.MainLooperWaits;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import androidx.appcompat.app.AppCompatActivity;

import standin.certify.CertifyServer;
import standin.merchant.MerchantServer;
import standin.merchant.UploadRoutes;

/**
 * The environmental qualification page: a shop photo is taken and shown on the preview page; the
 * photos and the recorded video go to their storage and fill their slots.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentalQualificationActivityTest {

    @After
    public void noCamera() {
        CameraView.setFrame(null);
    }

    private static AppCompatActivity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnvironmentalQualificationActivity.class)
                .putExtra("appid", "app-1").putExtra("enterpriseName", "Shop One");
        return Robolectric.buildActivity(EnvironmentalQualificationActivity.class, intent).setup().get();
    }

    private static byte[] photo() throws IOException {
        BufferedImage image = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 3, 0xFF552E);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Test
    public void photoIsTakenAndShownOnThePreview() throws Exception {
        CameraView.setFrame(photo());
        AppCompatActivity activity = open();
        activity.findViewById(R.id.cl_eq_home_photo1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fg_eq_shoot).getVisibility());

        activity.findViewById(R.id.v_eq_photo_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fg_eq_shoot) instanceof EQPreviewFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_eq_preview_photo).getVisibility());
        ImageView preview = activity.findViewById(R.id.iv_eq_preview_photo);
        assertNotNull(((BitmapDrawable) preview.getDrawable()).getBitmap());
    }

    @Test
    public void anUploadedPhotoIsKeptByTheQualificationBackendAndFillsItsSlot() throws Exception {
        CertifyServer server = new CertifyServer("张三", "11010519491231002X");
        String base = server.start();
        System.setProperty("certify.server", base);
        try {
            CameraView.setFrame(photo());
            EnvironmentalQualificationActivity activity = (EnvironmentalQualificationActivity) open();
            activity.findViewById(R.id.cl_eq_home_photo1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.v_eq_photo_click).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            activity.findViewById(R.id.btn_eq_preview_photo_upload).performClick();
            MainLooperWaits.until(() -> !activity.getPhotograph1Url().isEmpty());
            String address = activity.getPhotograph1Url();
            assertTrue(address, address.startsWith(base + "/authlicense/"));
            assertArrayEquals(photo(), server.licensePicture(address.substring(address.lastIndexOf('/') + 1)));
        } finally {
            System.clearProperty("certify.server");
            server.stop();
        }
    }

    @Test
    public void aRecordedVideoGoesIntoTheVideoStorageAndFillsItsSlot() throws Exception {
        MerchantServer storage = new MerchantServer();
        UploadRoutes uploads = UploadRoutes.install(storage);
        storage.start();
        CertifyServer server = new CertifyServer("张三", "11010519491231002X");
        System.setProperty("certify.server", server.start());
        try {
            byte[] video = "the shop's video".getBytes();
            CameraView.setFrame(video);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            EnvironmentalQualificationActivity activity = (EnvironmentalQualificationActivity) open();
            activity.findViewById(R.id.cl_eq_home_video).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // held down, the button records up to its longest clip
            activity.findViewById(R.id.btn_eq_video_record).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));

            activity.findViewById(R.id.btn_eq_preview_video_upload).performClick();
            MainLooperWaits.until(() -> !activity.getVideoUrl().isEmpty());
            MerchantServer.Call upload = storage.received().stream().filter(c -> c.path.endsWith("/" + activity.getVideoUrl())).findFirst().get();
            assertArrayEquals(video, uploads.file(upload.path));
        } finally {
            System.clearProperty("certify.server");
            server.stop();
            storage.stop();
        }
    }

    @Test
    public void aVideoTheStorageCannotTakeShowsWhyAndLiftsTheUploadMask() throws Exception {
        CertifyServer server = new CertifyServer("张三", "11010519491231002X");
        System.setProperty("certify.server", server.start());
        try {
            CameraView.setFrame("the shop's video".getBytes());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            AppCompatActivity activity = open();
            activity.findViewById(R.id.cl_eq_home_video).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.btn_eq_video_record).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));

            activity.findViewById(R.id.btn_eq_preview_video_upload).performClick();
            MainLooperWaits.until(() -> "视频存储不可用".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, activity.findViewById(R.id.cl_eq_preview_upload_mask).getVisibility());
        } finally {
            System.clearProperty("certify.server");
            server.stop();
        }
    }

    /** Back closes the camera first; submitting needs the agreement; leaving returns code "0". */
    @Test
    public void backClosesTheCameraThenLeavesAndSubmitNeedsTheAgreement() {
        AppCompatActivity activity = open();
        activity.findViewById(R.id.btn_eq_home_environment_submit).performClick();
        assertEquals("请先同意认证服务协议", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.cl_eq_home_environment).performClick();
        activity.findViewById(R.id.btn_eq_home_environment_submit).performClick();
        assertEquals("请先点击获取位置信息", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.cl_eq_home_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.fg_eq_shoot).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_eq_shoot).getVisibility());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(402, shadowOf((Activity) activity).getResultCode());
        assertEquals("0", shadowOf((Activity) activity).getResultIntent().getStringExtra("code"));
    }
}
