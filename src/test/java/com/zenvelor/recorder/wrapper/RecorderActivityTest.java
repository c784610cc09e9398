package com.zenvelor.recorder.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;

import com.zenvelor.codec.FFMpegCodecGeneratorRegister;
import com.zenvelor.recorder.video.Clip;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RecorderActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<RecorderActivity> controller;

    @Before
    public void registerCodecs() {
        FFMpegCodecGeneratorRegister.register();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    private RecorderActivity launch(String savePath, int minTime, int maxTime, String recorderName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecorderActivity.class);
        intent.putExtra(RecorderActivity.SAVE_PATH, savePath);
        intent.putExtra(RecorderActivity.MIN_TIME, minTime);
        intent.putExtra(RecorderActivity.MAX_TIME, maxTime);
        intent.putExtra(RecorderActivity.RECORDER_NAME, recorderName);
        controller = Robolectric.buildActivity(RecorderActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void recordedClipReachesTheProgressBarAndIsComposedIntoTheSaveFolder() throws Exception {
        File saveDir = folder.newFolder("videos");
        RecorderActivity activity = launch(saveDir.getPath(), 0, 20000, null);

        activity.mRecordView.performClick();
        assertEquals(1, activity.mPresenter.getRecordState());
        // a clip needs a sample: stop once the audio thread has handed the encoder one (the stand-in keeps them beside
        // the clip), which a busy machine may take a while to do
        File samples = new File(((Clip) activity.mPresenter.getClips().get(0)).getPath() + ".samples");
        for (int i = 0; i < 1000 && samples.length() == 0; i++) {
            Thread.sleep(10);
        }
        activity.mRecordView.performClick();

        assertEquals(0, activity.mPresenter.getRecordState());
        Clip clip = (Clip) activity.mPresenter.getClips().get(0);
        assertEquals(Clip.STATE_COMPOSED, clip.getState());
        assertTrue(new File(clip.getPath()).isFile());
        assertEquals(1, activity.mProgressView.getProgressClipList().size());
        assertEquals(1, activity.mProgressView.getProgressClipList().get(0).getState());

        activity.mComposeView.performClick();
        // the compose runs on its own thread, which can take seconds on a busy machine: wait for it
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("recorder_compose".equals(thread.getName())) {
                thread.join(60000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        File[] saved = saveDir.listFiles();
        assertEquals(1, saved.length);
        assertEquals("视频录制成功，存储路径为：" + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unregisteredRecorderClosesTheScreen() throws Exception {
        RecorderActivity activity = launch(folder.newFolder().getPath(), 0, 20000, "NoSuchRecorder");

        assertTrue(activity.isFinishing());
        assertEquals("Recorder初始化失败，页面关闭。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordingStartsOnlyWithinTheTimeBudgetAndComposesOnlyPastTheMinimum() throws Exception {
        RecorderActivity tight = launch(folder.newFolder().getPath(), 0, 100, null);
        tight.mRecordView.performClick();
        assertEquals(0, tight.mPresenter.getRecordState());
        assertEquals(0, tight.mPresenter.getClips().size());
        close();

        File saveDir = folder.newFolder("short");
        RecorderActivity activity = launch(saveDir.getPath(), 60000, 120000, null);
        activity.mRecordView.performClick();
        activity.mRecordView.performClick();
        activity.mComposeView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("录制时间不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saveDir.listFiles().length);

        activity.mRollbackView.performClick();
        assertEquals(0, activity.mPresenter.getClips().size());
        assertEquals(0, activity.mProgressView.getProgressClipList().size());
    }

    @Test
    public void aZoomAfterTheCameraClosedIsIgnored() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        RecorderActivity activity = launch(folder.newFolder().getPath(), 0, 20000, null);
        // the camera opens on its own thread
        for (int i = 0; i < 500 && !activity.mPresenter.zoom(0); i++) {
            Thread.sleep(10);
        }
        assertTrue(activity.mPresenter.zoom(0));

        controller.pause();

        assertFalse(activity.mPresenter.zoom(1));
        controller.stop().destroy();
        controller = null;
    }
}
