package com.dortefen.certify.out;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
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

@RunWith(RobolectricTestRunner.class)
public class IdCameraActivityTest {

    @After
    public void noCamera() {
        CameraView.setFrame(null);
    }

    private static IdCameraActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(IdCameraActivity.class).setup().get();
    }

    @Test
    public void aPictureTakenOnTheBackCameraReturnsItsFile() throws Exception {
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        CameraView.setFrame(jpeg);
        IdCameraActivity activity = open();

        activity.findViewById(R.id.take_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File file = new File(shadowOf(activity).getResultIntent().getData().getPath());
        assertArrayEquals(jpeg, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aFailedCaptureClosesTheScreenWithoutAPicture() {
        IdCameraActivity activity = open();

        activity.findViewById(R.id.take_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
