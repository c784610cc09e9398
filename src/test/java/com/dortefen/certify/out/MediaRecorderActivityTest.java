package com.dortefen.certify.out;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.camera.view.CameraView;
import androidx.fragment.app.Fragment;

import com.dortefen.certify.R;
import com.dortefen.certify.fragment.VideoPlayFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MediaRecorderActivityTest {

    @After
    public void noCamera() {
        CameraView.setFrame(null);
    }

    @Test
    public void aRecordingEndsOnThePlayPageWithItsFileAndTheCallersData() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        CameraView.setFrame(video);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaRecorderActivity.class);
        intent.putExtra("music", 4821);
        intent.putExtra("tuid", "t-1");
        MediaRecorderActivity activity = Robolectric.buildActivity(MediaRecorderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btnStartStop).performClick();
        activity.findViewById(R.id.btnStartStop).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fr_content);
        assertTrue(shown instanceof VideoPlayFragment);
        assertEquals("t-1", shown.getArguments().getString("tuid"));
        assertArrayEquals(video, Files.readAllBytes(new File(shown.getArguments().getString("path")).toPath()));
        assertEquals(1, shadowOf(activity).getResultCode());
    }
}
