package com.dortefen.wbvideoandroidapp.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.utils.TestARouter;

import org.json.JSONArray;
import org.json.JSONObject;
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

/**
 * Editing and previewing a clip (issue 14): the screens open by the routes the material picker uses,
 * with a timeline of two pictures. Playing needs the GL surface, which Robolectric never creates.
 */
@RunWith(RobolectricTestRunner.class)
public class WBEditorPreviewActivityExTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<?> controller;

    @Before
    public void setUp() throws Exception {
        TestARouter.init();
    }

    @After
    public void close() {
        if (controller != null && !controller.get().isFinishing()) {
            controller.pause().stop();
        }
    }

    private static JSONObject imageStage(String id, long length) throws Exception {
        return new JSONObject().put("name", "FrameStage").put("id", id).put("resource_type", "image")
                .put("resource_id", id)
                .put("timeline", new JSONObject().put("base", "timeline").put("start_point", "0").put("length", String.valueOf(length)));
    }

    private String videoJson() throws Exception {
        JSONArray images = new JSONArray()
                .put(new JSONObject().put("id", "a").put("path", folder.newFile("a.png").getPath()))
                .put(new JSONObject().put("id", "b").put("path", folder.newFile("b.png").getPath()));
        return new JSONObject()
                .put("resource", new JSONObject().put("video", new JSONArray()).put("image", images)
                        .put("text", new JSONArray()).put("audio", new JSONArray()))
                .put("timeline", new JSONObject().put("type", "adaptive").put("music", new JSONArray())
                        .put("stages", new JSONArray().put(imageStage("a", 2000)).put(imageStage("b", 1000))))
                .toString();
    }

    /** Opens the route as the material picker does and starts the screen it names. */
    @SuppressWarnings("unchecked")
    private <T extends android.app.Activity> T open(String path, Class<T> screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(path)
                .withInt("display_mode", 1)
                .withInt("display_width", 64)
                .withInt("display_height", 64)
                .withString("videoJson", videoJson())
                .navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        controller = c;
        return c.get();
    }

    @Test
    public void thePreviewOpensOnTheClipByItsRouteAndBackReleasesIt() throws Exception {
        WBEditorPreviewActivityEx preview = open("/editor/activity/WBEditorPreviewActivityEx", WBEditorPreviewActivityEx.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(preview.getEditorParameters());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.compose_video).getVisibility());

        preview.findViewById(R.id.btn_back).performClick();
        assertTrue(preview.isFinishing());
        assertNull(preview.getEditorParameters());
    }

    @Test
    public void theEditorOpensOnTheClipByItsRouteAndIgnoresTapsBeforeItPlays() throws Exception {
        WBEditorVideoActivityEx editor = open("/editor/activity/WBEditorVideoActivityEx", WBEditorVideoActivityEx.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(editor.getEditorParameters());

        // the buttons wait for the first frame played
        editor.findViewById(R.id.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
        assertNotNull(editor.getEditorParameters());
    }
}
