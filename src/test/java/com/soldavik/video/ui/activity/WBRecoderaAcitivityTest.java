package com.soldavik.video.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.soldavik.R;
import com.utils.TestARouter;
import com.zenvelor.codec.FFMpegCodecGeneratorRegister;
import com.zenvelor.recorder.RecorderErrorConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WBRecoderaAcitivityTest {
    private ActivityController<WBRecoderaAcitivity> controller;

    @Before
    public void registerCodecs() {
        FFMpegCodecGeneratorRegister.register();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void recordScreenOpensWithItsControlsAndRecordsAClip() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WBRecoderaAcitivity.class).putExtra("maxTime", 20);
        controller = Robolectric.buildActivity(WBRecoderaAcitivity.class, intent).setup();
        WBRecoderaAcitivity screen = controller.get();
        for (int id : new int[]{R.id.wbvideoapp_recorder_close_btn, R.id.wbvideoapp_recorder_switch_camera_btn,
                R.id.wbvideoapp_recorder_record_btn, R.id.wbvideoapp_recorder_flash_btn,
                R.id.wbvideoapp_recorder_beauty_btn, R.id.wbvideoapp_changespeed_view}) {
            assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, screen.mComposeView.getVisibility());

        screen.mRecordeView.performClick();
        assertEquals("录制中", screen.mRecordeView.getText().toString());
        assertEquals(View.VISIBLE, screen.mTextAndRedLayout.getVisibility());

        screen.mRecordeView.performClick();
        assertEquals("继续", screen.mRecordeView.getText().toString());
        assertEquals(View.VISIBLE, screen.mRollbackView.getVisibility());
        assertEquals(View.VISIBLE, screen.mComposeView.getVisibility());
        assertTrue(screen.mProgressView.getProgressClipList().size() == 1);
    }

    @Test
    public void composedClipOpensTheEditorByItsRoute() throws Exception {
        TestARouter.init();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WBRecoderaAcitivity.class).putExtra("maxTime", 20);
        controller = Robolectric.buildActivity(WBRecoderaAcitivity.class, intent).setup();

        controller.get().onComposeFinish("{\"success\":true,\"out_path\":\"/sdcard/clip.mp4\"}");

        Intent editor = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WBEditorVideoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/clip.mp4", editor.getStringExtra("videoPath"));
    }

    @Test
    public void aComposeThatFailsGivesTheControlsBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WBRecoderaAcitivity.class).putExtra("maxTime", 20);
        controller = Robolectric.buildActivity(WBRecoderaAcitivity.class, intent).setup();
        WBRecoderaAcitivity screen = controller.get();
        // 下一步 locked the controls and the compose began; the recorder then reports that it failed
        screen.enableStatus(false);
        screen.onComposeBegin();
        screen.onError(RecorderErrorConstant.ERROR_CODE_COMPOSE_ERROR, "compose failed");

        assertEquals(View.GONE, screen.mComposeLoding.getVisibility());
        assertTrue(screen.mComposeView.isEnabled());
        assertTrue(screen.mCloseView.isEnabled());
        assertTrue(screen.mRecordeView.isEnabled());
    }
}
