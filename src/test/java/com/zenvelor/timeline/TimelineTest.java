package com.zenvelor.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvelor.action.ActionGeneratorRegister;
import com.zenvelor.action.BaseAction;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TimelineTest {

    @Before
    public void setUp() {
        TimelineGeneratorRegister.register();
        ActionGeneratorRegister.register();
    }

    private static JSONObject imageStage(String id, String resourceId, long length) throws Exception {
        return new JSONObject()
                .put("name", "FrameStage")
                .put("id", id)
                .put("resource_type", "image")
                .put("resource_id", resourceId)
                .put("timeline", new JSONObject().put("base", "timeline").put("start_point", "0").put("length", String.valueOf(length)));
    }

    private static JSONObject twoClips() throws Exception {
        JSONArray images = new JSONArray()
                .put(new JSONObject().put("id", "first").put("path", "/sdcard/first.png"))
                .put(new JSONObject().put("id", "second").put("path", "/sdcard/second.png"));
        JSONObject resource = new JSONObject().put("video", new JSONArray()).put("image", images)
                .put("text", new JSONArray()).put("audio", new JSONArray());
        JSONArray stages = new JSONArray().put(imageStage("a", "first", 3000)).put(imageStage("b", "second", 2000));
        return new JSONObject().put("resource", resource)
                .put("timeline", new JSONObject().put("type", "adaptive").put("stages", stages).put("music", new JSONArray()));
    }

    @Test
    public void twoClipsPlayOneAfterTheOtherForTheirSummedLength() throws Exception {
        Timeline timeline = new Timeline();
        timeline.parseJson(twoClips(), "");

        assertEquals(5000, timeline.getLength());
        List<StageInfo> stages = timeline.getStages();
        assertEquals(2, stages.size());
        assertEquals(0, stages.get(0).getAbsoluteStartPoint());
        assertEquals(3000, stages.get(0).getAbsoluteLength());
        assertEquals(3000, stages.get(1).getAbsoluteStartPoint());
        assertEquals(2000, stages.get(1).getAbsoluteLength());
        assertEquals("first", timeline.getBaseStages().get(0).resourceId);
        assertEquals("second", timeline.getBaseStages().get(1).resourceId);
    }

    @Test
    public void aClipInsertedBeforeTheFirstMovesTheOthersBack() throws Exception {
        Timeline timeline = new Timeline();
        timeline.parseJson(twoClips(), "");
        timeline.prepare();

        JSONObject insert = twoClips();
        insert.getJSONObject("timeline").put("stages", new JSONArray().put(imageStage("c", "second", 1000)));
        insert.put("actions", new JSONObject().put("video_actions", new JSONArray()));
        timeline.insertVideoStage(insert, 0);

        assertEquals(6000, timeline.getLength());
        List<StageInfo> stages = timeline.getStages();
        assertEquals(3, stages.size());
        assertEquals(1000, stages.get(0).getAbsoluteLength());
        assertEquals(1000, stages.get(1).getAbsoluteStartPoint());
        assertEquals(3000, stages.get(1).getAbsoluteLength());
        assertEquals(4000, stages.get(2).getAbsoluteStartPoint());
    }

    private static JSONObject transit(String name, long length) throws Exception {
        JSONArray inputs = new JSONArray()
                .put(new JSONObject().put("type", "stage").put("id", "a"))
                .put(new JSONObject().put("type", "stage").put("id", "b"));
        JSONObject action = new JSONObject().put("name", name).put("id", "t").put("inputs", inputs)
                .put("timeline", new JSONObject().put("base", "timeline").put("start_point", "0").put("length", String.valueOf(length)));
        return new JSONObject().put("actions", new JSONObject().put("video_actions", new JSONArray().put(action)));
    }

    private static Timeline preparedTwoClips() throws Exception {
        Timeline timeline = new Timeline();
        timeline.parseJson(twoClips(), "");
        timeline.prepare();
        return timeline;
    }

    @Test
    public void aFadeBetweenTwoClipsOverlapsThemAndShortensTheTimeline() throws Exception {
        Timeline timeline = preparedTwoClips();

        assertTrue(timeline.switchTransitAction(transit("TransitionFadeAction", 800), 0, 0, 0));

        assertEquals(4200, timeline.getLength());
        List<StageInfo> stages = timeline.getStages();
        assertEquals(0, stages.get(0).getAbsoluteStartPoint());
        assertEquals(2200, stages.get(1).getAbsoluteStartPoint());
        assertEquals("first", timeline.getBaseStages().get(0).resourceId);
        assertEquals("second", timeline.getBaseStages().get(1).resourceId);
        BaseAction fade = timeline.getActionWithActionId("transit_insert0");
        assertEquals(2200, fade.getAbsoluteStartPoint());
        assertEquals(800, fade.getAbsoluteLength());
    }

    @Test
    public void aTransitionThatDoesNotOverlapSitsOnTheCutAndKeepsTheLength() throws Exception {
        Timeline timeline = preparedTwoClips();

        assertTrue(timeline.switchTransitAction(transit("FadeColorAction", 800), 0, 0, 0));

        assertEquals(5000, timeline.getLength());
        assertEquals(3000, timeline.getStages().get(1).getAbsoluteStartPoint());
        BaseAction fade = timeline.getActionWithActionId("transit_insert0");
        assertEquals(2600, fade.getAbsoluteStartPoint());
        assertEquals(800, fade.getAbsoluteLength());
    }

    @Test
    public void aFadeTooShortToPlaceLeavesBothClipsWhereTheyWere() throws Exception {
        Timeline timeline = preparedTwoClips();

        assertFalse(timeline.switchTransitAction(transit("TransitionFadeAction", 80), 0, 0, 0));

        assertEquals(5000, timeline.getLength());
        assertEquals(3000, timeline.getStages().get(1).getAbsoluteStartPoint());
    }

    @Test
    public void aTransitionIsAtMostHalfTheShorterClip() throws Exception {
        Timeline timeline = preparedTwoClips();

        assertTrue(timeline.switchTransitAction(transit("TransitionFadeAction", 2500), 0, 0, 0));

        assertEquals(1000, timeline.getActionWithActionId("transit_insert0").getAbsoluteLength());
        assertEquals(4000, timeline.getLength());
    }
    /** A filter or effect as the editor screens build it: one action over the whole length, from a picture resource. */
    private static JSONObject overlay(String name, String picture) throws Exception {
        JSONObject action = new JSONObject().put("id", "1").put("name", name)
                .put("inputs", new JSONArray().put(new JSONObject().put("type", "image").put("id", "1")))
                .put("timeline", new JSONObject().put("base", "timeline").put("start_point", "0%").put("length", "100%"));
        return new JSONObject()
                .put("resource", new JSONObject().put("image", new JSONArray()
                        .put(new JSONObject().put("id", "1").put("path", picture).put("type", "lut"))))
                .put("actions", new JSONObject().put("video_actions", new JSONArray().put(action)));
    }

    /** Two clips as the editor loads them, with no action yet. */
    private static Timeline preparedEditorTimeline() throws Exception {
        Timeline timeline = new Timeline();
        timeline.parseJson(twoClips().put("actions", new JSONObject().put("video_actions", new JSONArray())), "");
        timeline.prepare();
        return timeline;
    }

    private static JSONArray editedActions(Timeline timeline) throws Exception {
        return timeline.generateFinalEditorResult().getJSONObject("actions").getJSONArray("video_actions");
    }

    @Test
    public void aFilterCoversTheWholeTimelineAndIsReplacedOrTakenOff() throws Exception {
        Timeline timeline = preparedEditorTimeline();

        assertTrue(timeline.changeGlobalFilter(overlay("Lut3DAction", "/sdcard/warm.png"), false));
        BaseAction filter = timeline.getActionWithActionId("benchmark");
        assertEquals("Lut3DAction", filter.getActionName());
        assertEquals(0, filter.getAbsoluteStartPoint());
        assertEquals(5000, filter.getAbsoluteLength());
        assertEquals("benchmark", editedActions(timeline).getJSONObject(0).getString("id"));

        assertTrue(timeline.changeGlobalFilter(overlay("GrayAction", "/sdcard/gray.png"), false));
        assertEquals(1, editedActions(timeline).length());
        assertEquals("GrayAction", timeline.getActionWithActionId("benchmark").getActionName());

        assertTrue(timeline.changeGlobalFilter(null, false));
        assertEquals(0, editedActions(timeline).length());
    }

    @Test
    public void anEffectHeldWhilePlayingRunsFromPressToReleaseAndCanBeTakenBack() throws Exception {
        Timeline timeline = preparedEditorTimeline();
        timeline.changeGlobalFilter(overlay("Lut3DAction", "/sdcard/warm.png"), false);

        // pressed at 1 s, held while 1.5 s play
        timeline.seekTo(1000, false, null);
        assertEquals(1000, timeline.startDynamicActionAdd(overlay("GrayAction", "/sdcard/gray.png"), true));
        timeline.setLastRenderTime(1500);
        assertTrue(timeline.finishDynamicActionAdd());

        JSONArray actions = editedActions(timeline);
        assertEquals(2, actions.length());
        BaseAction effect = timeline.getActionWithActionId(actions.getJSONObject(1).getString("id"));
        assertEquals("GrayAction", effect.getActionName());
        assertEquals(1000, effect.getAbsoluteStartPoint());
        assertEquals(1500, effect.getAbsoluteLength());
        // the effect is drawn over the filter between press and release only
        timeline.seekTo(2000, true, null);
        assertEquals(Arrays.asList("benchmark", effect.getActionId()), timeline.getForegroundActions());
        timeline.seekTo(3000, true, null);
        assertEquals(Arrays.asList("benchmark"), timeline.getForegroundActions());

        // taking the last edit back leaves the filter alone
        assertTrue(timeline.revertEditActionWithCount(1, false));
        actions = editedActions(timeline);
        assertEquals(1, actions.length());
        assertEquals("benchmark", actions.getJSONObject(0).getString("id"));
        assertEquals(false, timeline.revertEditActionWithCount(1, false));
    }

    @Test
    public void aTimelinePlayedToItsEndPausesThereAndAResumeAfterARewindPlaysOn() throws Exception {
        Timeline timeline = preparedEditorTimeline();
        timeline.renderStart();
        timeline.seekTo(5000, false, null);
        assertEquals(2, timeline.render().resultCode);
        assertEquals(18, timeline.getState());

        // the editor rewinds on the finished callback and resumes: playing again, not seeking
        timeline.seekTo(0, false, null);
        timeline.renderResume();
        assertEquals(17, timeline.getState());
        // a frame step again (4: the test's pictures are not on disk, so no stage draws)
        assertEquals(4, timeline.render().resultCode);
    }

    @Test
    public void aParsedTimelineSteppedAsTheExporterDoesBringsEachStageToTheFrontInTurn() throws Exception {
        Timeline timeline = new Timeline();
        timeline.parseJson(twoClips(), "");
        timeline.prepare();
        timeline.renderStart();

        // the exporter's frame step: render, then the time moves on by the front stage's frame (40 ms)
        List<String> fronts = new ArrayList<>();
        long time = -1;
        for (int frame = 0; frame < 200 && timeline.render().resultCode != 2; frame++) {
            time = timeline.getRenderContext().getRenderAbsoluteDur();
            String front = timeline.getForegroundStages().isEmpty() ? "none" : timeline.getForegroundStages().get(0).resourceId;
            if (fronts.isEmpty() || !fronts.get(fronts.size() - 1).startsWith(front + "@")) {
                fronts.add(front + "@" + time);
            }
            timeline.afterRender();
            timeline.refreshAdaptiveTimestamp();
        }

        assertEquals(Arrays.asList("first@0", "second@3040"), fronts);
        // the last frame, then the end (2), where the timeline pauses
        assertEquals(4960, time);
        assertEquals(18, timeline.getState());
    }

    @Test
    public void aJsonWhoseEffectListIsEmptyStillPlaysItsFirstClip() throws Exception {
        Timeline timeline = preparedEditorTimeline();
        timeline.renderStart();
        timeline.render();

        assertEquals("first", timeline.getForegroundStages().isEmpty() ? "none" : timeline.getForegroundStages().get(0).resourceId);
    }

    @Test
    public void aVolumeEditParsedAgainAsTheCoverMenuDoesIsTaken() throws Exception {
        JSONObject json = twoClips().put("actions", new JSONObject().put("video_actions", new JSONArray())
                .put("audio_actions", new JSONArray().put(new JSONObject().put("id", "volume").put("volume", 0.5))));
        Timeline timeline = new Timeline();
        timeline.parseJson(json, "");
        timeline.prepare();

        timeline.dynamicParseJson(json);
    }

    @Test
    public void aClipShownAloneAtDoubleSpeedStaysOnScreenToItsEnd() throws Exception {
        Timeline timeline = preparedTwoClips();
        timeline.setSpeed(2f, 0);
        assertTrue(timeline.showCertainStage(0));
        timeline.renderStart();

        List<String> fronts = new ArrayList<>();
        for (int frame = 0; frame < 200 && timeline.render().resultCode != 2; frame++) {
            long time = timeline.getRenderContext().getRenderAbsoluteDur();
            fronts.add((timeline.getForegroundStages().isEmpty() ? "none" : timeline.getForegroundStages().get(0).resourceId) + "@" + time);
            timeline.afterRender();
            // the preview moves on by the time that passed, 40 ms a frame
            timeline.setLastRenderTime(40);
        }

        assertEquals("first@1", fronts.get(0));
        assertEquals("first@2961", fronts.get(fronts.size() - 1));
    }
}
