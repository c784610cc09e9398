package com.zenvelor.editor.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenvelor.action.ActionGeneratorRegister;
import com.zenvelor.codec.FFMpegCodecGeneratorRegister;
import com.zenvelor.timeline.TimelineGeneratorRegister;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<EditorActivity> controller;

    @Before
    public void registerSdk() {
        TimelineGeneratorRegister.register();
        ActionGeneratorRegister.register();
        FFMpegCodecGeneratorRegister.register();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static JSONObject imageStage(String id, long length) throws Exception {
        return new JSONObject().put("name", "FrameStage").put("id", id).put("resource_type", "image")
                .put("resource_id", id)
                .put("timeline", new JSONObject().put("base", "timeline").put("start_point", "0").put("length", String.valueOf(length)));
    }

    private EditorActivity launch(String savePath, JSONObject json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        intent.putExtra(EditorActivity.SAVE_PATH, savePath);
        intent.putExtra(EditorActivity.INPUT_JSON, json.toString());
        intent.putExtra(EditorActivity.WIDTH, 64);
        intent.putExtra(EditorActivity.HEIGHT, 64);
        controller = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void exportOfATimelineReachesTheScreen() throws Exception {
        File saveDir = folder.newFolder("out");
        JSONArray images = new JSONArray()
                .put(new JSONObject().put("id", "a").put("path", folder.newFile("a.png").getPath()))
                .put(new JSONObject().put("id", "b").put("path", folder.newFile("b.png").getPath()));
        JSONObject json = new JSONObject()
                .put("resource", new JSONObject().put("video", new JSONArray()).put("image", images)
                        .put("text", new JSONArray()).put("audio", new JSONArray()))
                .put("timeline", new JSONObject().put("type", "adaptive").put("music", new JSONArray())
                        .put("stages", new JSONArray().put(imageStage("a", 200)).put(imageStage("b", 100))));
        EditorActivity activity = launch(saveDir.getPath(), json);

        activity.mProcessBtn.performClick();
        String done = "视频合成完成，结果：";
        for (int i = 0; i < 250 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(done); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        File[] saved = saveDir.listFiles();
        assertEquals(1, saved.length);
        JSONObject result = new JSONObject(ShadowToast.getTextOfLatestToast().substring(done.length()));
        assertEquals(saved[0].getAbsolutePath(), result.getString("path"));
        assertEquals(300, result.getLong("duration"));
    }

    @Test
    public void exportIntoAVanishedFolderReportsTheMissingFolder() throws Exception {
        File saveDir = folder.newFolder("gone", "deeper");
        JSONObject json = new JSONObject()
                .put("resource", new JSONObject().put("video", new JSONArray()).put("image", new JSONArray())
                        .put("text", new JSONArray()).put("audio", new JSONArray()))
                .put("timeline", new JSONObject().put("type", "adaptive").put("music", new JSONArray())
                        .put("stages", new JSONArray()));
        EditorActivity activity = launch(saveDir.getPath(), json);
        saveDir.delete();
        saveDir.getParentFile().delete();

        activity.mProcessBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("出现异常，错误码：820204，错误信息：导出目录不存在：" + saveDir.getPath(),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedExportClosesTheProgressDialog() throws Exception {
        File saveDir = folder.newFolder("out");
        File image = folder.newFile("a.png");
        JSONObject json = new JSONObject()
                .put("resource", new JSONObject().put("video", new JSONArray())
                        .put("image", new JSONArray().put(new JSONObject().put("id", "a").put("path", image.getPath())))
                        .put("text", new JSONArray()).put("audio", new JSONArray()))
                .put("timeline", new JSONObject().put("type", "adaptive").put("music", new JSONArray())
                        .put("stages", new JSONArray().put(imageStage("a", 200))));
        EditorActivity activity = launch(saveDir.getPath(), json);
        image.delete();
        ShadowToast.reset();

        activity.mProcessBtn.performClick();
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("出现异常，错误码：820202，错误信息：图片路径无效：" + image.getPath(), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.mProgressDialog.isShowing());
    }
}
