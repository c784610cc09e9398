package com.dortefen.certify.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dortefen.certify.CertifyActivity;
import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.PicService;
import com.dortefen.certify.R;
import com.dortefen.certify.out.IdCameraActivity;
import com.dortefen.certify.out.MediaRecorderActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.certify.CertifyServer;

/** The ID-card photo step: the camera's photo is compressed and uploaded, and the recorder opens with its address. */
@RunWith(RobolectricTestRunner.class)
public class FeedCaptureFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private CertifyServer server;

    @Before
    public void startServer() throws Exception {
        server = new CertifyServer("张三", "11010519491231002X");
        System.setProperty("certify.server", server.start());
        CertifyApp.getInstance().config("app-1", "u-1", "ppu-1");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PicService service = Robolectric.buildService(PicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PicService.class), service.onBind(new Intent()));
    }

    @After
    public void stopServer() {
        System.clearProperty("certify.server");
        server.stop();
    }

    @Test
    public void aPhotoFromTheCameraIsUploadedAndTheRecorderOpensWithItsAddress() throws Exception {
        Intent page = new Intent(Intent.ACTION_VIEW, new Uri.Builder().scheme("certapp").path("main.com").fragment("FeedCaptureFragment").build());
        page.putExtra("q", "{\"word\":\"1234\",\"music\":1,\"oid\":\"o-7\"}");
        page.putExtra("oid", "o-7");
        CertifyActivity activity = Robolectric.buildActivity(CertifyActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.activity_certify);

        fragment.getView().findViewById(R.id.img_thumb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdCameraActivity.class.getName(), camera.getComponent().getClassName());

        File photo = folder.newFile("id.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        fragment.getView().findViewById(R.id.btn_ok).performClick();
        Intent recorder = null;
        for (int i = 0; i < 500 && recorder == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            recorder = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(MediaRecorderActivity.class.getName(), recorder.getComponent().getClassName());
        assertEquals("1234", recorder.getStringExtra("q"));
        byte[] uploaded = server.photo("o-7");
        assertNotNull(uploaded);
        assertArrayEquals(Files.readAllBytes(new File(folder.getRoot(), "compress_id.jpg").toPath()), uploaded);
        assertEquals(System.getProperty("certify.server") + "/authcenter/feedback/img/o-7", recorder.getStringExtra("url"));
    }
}
