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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.wbvideoandroidapp.commonbussiness.filter.adapter.FilterViewHolder;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.google.android.material.tabs.TabLayout;
import com.utils.TestARouter;
import com.zenvelor.action.ActionGeneratorRegister;
import com.zenvelor.timeline.TimelineGeneratorRegister;

import org.greenrobot.eventbus.EventBus;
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

import java.util.function.BooleanSupplier;

/**
 * Editing and previewing a clip: the screens open by the routes the material picker uses,
 * with a timeline of two pictures, which plays once the screen (and its GL surface) is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class WBEditorPreviewActivityExTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<?> controller;

    @Before
    public void setUp() throws Exception {
        TestARouter.init();
        // what the application registers when it starts
        TimelineGeneratorRegister.register();
        ActionGeneratorRegister.register();
    }

    @After
    public void close() {
        if (controller != null && !controller.get().isFinishing()) {
            controller.pause().stop().destroy();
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
                        .put("stages", new JSONArray().put(imageStage("a", 20000)).put(imageStage("b", 10000))))
                .put("actions", new JSONObject().put("video_actions", new JSONArray().put(new JSONObject()
                        .put("name", "OpenGLAction").put("id", "benchmark")
                        .put("timeline", new JSONObject().put("base", "timeline").put("from_end", false).put("start_point", "0").put("length", "100%")))))
                .toString();
    }

    private <T extends android.app.Activity> T open(String path, Class<T> screen) throws Exception {
        return open(path, screen, true);
    }

    /** Opens the route as the material picker does and starts the screen it names (shown or not yet). */
    private <T extends android.app.Activity> T open(String path, Class<T> screen, boolean shown) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(path)
                .withInt("display_mode", 1)
                .withInt("display_width", 64)
                .withInt("display_height", 64)
                .withString("videoJson", videoJson())
                .navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).create().start().postCreate(null).resume();
        controller = c;
        if (shown) {
            c.visible();
        }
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
    public void aSecondTapOnBackInThePreviewIsHarmless() throws Exception {
        WBEditorPreviewActivityEx preview = open("/editor/activity/WBEditorPreviewActivityEx", WBEditorPreviewActivityEx.class);
        View back = preview.findViewById(R.id.btn_back);
        back.performClick();
        back.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theEditorDestroyedWithoutFinishingStopsTakingEvents() throws Exception {
        WBEditorVideoActivityEx editor = open("/editor/activity/WBEditorVideoActivityEx", WBEditorVideoActivityEx.class);
        controller.pause().stop().destroy();
        controller = null;
        assertFalse(EventBus.getDefault().isRegistered(editor));
        assertNull(editor.getEditorParameters());
    }

    @Test
    public void theEditorOpensOnTheClipByItsRouteAndIgnoresTapsBeforeItPlays() throws Exception {
        WBEditorVideoActivityEx editor = open("/editor/activity/WBEditorVideoActivityEx", WBEditorVideoActivityEx.class, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(editor.getEditorParameters());

        // the buttons wait for the first frame played, which needs the surface shown
        editor.findViewById(R.id.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
        assertNotNull(editor.getEditorParameters());
    }

    /** Asks until done answers true (each ask may act, as a tap does), for up to 5 s. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 250 && !ok; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    private static int backgroundRes(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void theEditorPlaysTheClipAndTheWatermarkSwitchesOnAndOff() throws Exception {
        WBEditorVideoActivityEx editor = open("/editor/activity/WBEditorVideoActivityEx", WBEditorVideoActivityEx.class);
        View watermark = editor.findViewById(R.id.btn_show_mark_editor);
        View icon = editor.findViewById(R.id.btn_show_mark_editor_icon);

        // the buttons answer once the clip plays
        waitFor(() -> {
            watermark.performClick();
            return backgroundRes(icon) == R.mipmap.wbvideoapp_editor_choice_watermark_on;
        });
        watermark.performClick();
        assertEquals(R.mipmap.wbvideoapp_editor_choice_watermark, backgroundRes(icon));
    }

    @Test
    public void thePreviewPlaysByItselfAndATapPausesIt() throws Exception {
        WBEditorPreviewActivityEx preview = open("/editor/activity/WBEditorPreviewActivityEx", WBEditorPreviewActivityEx.class);
        View playIcon = preview.findViewById(R.id.play_view_img);

        waitFor(() -> playIcon.getVisibility() == View.INVISIBLE);
        preview.findViewById(R.id.preview_play).performClick();
        assertEquals(View.VISIBLE, playIcon.getVisibility());
        preview.findViewById(R.id.preview_play).performClick();
        assertEquals(View.INVISIBLE, playIcon.getVisibility());
    }

    @Test
    public void theClipMenuDeletesTheSelectedPictureButNotTheLastOne() throws Exception {
        WBEditorVideoActivityEx editor = open("/editor/activity/WBEditorVideoActivityEx", WBEditorVideoActivityEx.class);
        View more = editor.findViewById(R.id.btn_show_clip_editor);
        waitFor(() -> {
            more.performClick();
            View delete = editor.findViewById(R.id.tv_delete);
            return delete != null && delete.isShown();
        });
        TextView total = editor.findViewById(R.id.tv_total_time);
        View delete = editor.findViewById(R.id.tv_delete);
        assertEquals("/00:30", total.getText().toString());
        assertTrue(delete.isEnabled());

        // the first picture (20 s) is selected: deleting it leaves the 10 s one, which can't be deleted
        delete.performClick();
        waitFor(() -> "/00:10".equals(total.getText().toString()));
        assertFalse(delete.isEnabled());
    }

    @Test
    public void aLandscapeFilterKeepsItsStrengthBarWhenItsTabIsShownAgain() throws Exception {
        WBEditorVideoActivityEx editor = open("/editor/activity/WBEditorVideoActivityEx", WBEditorVideoActivityEx.class);
        View filters = editor.findViewById(R.id.btn_show_filter_editor);
        waitFor(() -> {
            filters.performClick();
            View tabs = editor.findViewById(R.id.tl_effect_type);
            return tabs != null && tabs.isShown();
        });
        TabLayout tabs = editor.findViewById(R.id.tl_effect_type);
        View bar = editor.findViewById(R.id.layout_filter_seek);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView landscapes = editor.findViewById(R.id.preview_landscape_list);
        ((FilterViewHolder) landscapes.findViewHolderForAdapterPosition(0)).filterRoot.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());

        // the other tab hides the bar, and the landscape tab brings it back
        tabs.getTabAt(3).select();
        assertEquals(View.INVISIBLE, bar.getVisibility());
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
