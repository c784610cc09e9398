package com.dortefen.certify.out;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.camera.view.CameraView;

import com.dortefen.certify.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The licence photo: the camera screen's picture comes back to the caller as the page's Uri. */
@RunWith(RobolectricTestRunner.class)
public class CameraAndPhotoActivityTest {

    @After
    public void noCamera() {
        CameraView.setFrame(null);
    }

    @Test
    public void aLicencePhotoTakenOnTheCameraScreenReturnsItsUri() throws Exception {
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6, (byte) 0xFF, (byte) 0xD9};
        CameraView.setFrame(jpeg);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraAndPhotoActivity.class).putExtra("sign", "camera");
        CameraAndPhotoActivity page = Robolectric.buildActivity(CameraAndPhotoActivity.class, intent).setup().get();

        Intent camera = shadowOf(page).getNextStartedActivity();
        assertEquals(BusinessLicenseCameraActivity.class.getName(), camera.getComponent().getClassName());
        BusinessLicenseCameraActivity screen = Robolectric.buildActivity(BusinessLicenseCameraActivity.class, camera).setup().get();
        // the frame turns between the upright and the lying licence
        screen.findViewById(R.id.ib_business_license_transition).performClick();
        assertTrue(screen.findViewById(R.id.rl_photo_license_hor).isShown());
        screen.findViewById(R.id.ib_business_license_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        shadowOf(page).receiveResult(camera, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(page.isFinishing());
        assertEquals(401, shadowOf(page).getResultCode());
        Uri uri = Uri.parse(shadowOf(page).getResultIntent().getStringExtra("Uri"));
        assertArrayEquals(jpeg, Files.readAllBytes(new File(uri.getPath()).toPath()));
    }
}
