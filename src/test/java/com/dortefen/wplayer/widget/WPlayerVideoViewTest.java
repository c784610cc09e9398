package com.dortefen.wplayer.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.dortefen.wplayer.player.IMediaPlayer;
import com.dortefen.wplayer.statistics.StatisticsPlayerManager;
import com.dortefen.wplayer.statistics.player.StatisticsPlayerData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WPlayerVideoViewTest {
    private static final String URL = "https://video.example.com/clip.mp4";

    private Context context;
    private final List<StatisticsPlayerData> reported = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StatisticsPlayerManager.getInstance().registerCallback(reported::add);
    }

    @After
    public void tearDown() {
        StatisticsPlayerManager.getInstance().unregisterCallback();
        ShadowMediaPlayer.resetStaticState();
    }

    /** A 3 s clip that takes 200 ms to prepare and shows its first frame 100 ms after it starts. */
    private void threeSecondClip() {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3000, 200);
        info.scheduleInfoAtOffset(100, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(URL)), info);
    }

    @Test
    public void aVideoStartedBeforeItIsReadyPlaysToTheEndAndIsReportedWhenStopped() {
        threeSecondClip();
        WPlayerVideoView view = new WPlayerVideoView(context);
        boolean[] completed = new boolean[1];
        view.setOnCompletionListener(mp -> completed[0] = true);

        view.setVideoPath(URL);
        view.start();
        assertFalse(view.isPlaying());

        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(view.isPlaying());

        view.pause();
        assertTrue(view.isPaused());
        view.start();
        assertTrue(view.isPlaying());

        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertTrue(completed[0]);
        assertEquals(WPlayerVideoView.STATE_PLAYBACK_COMPLETED, view.getCurrentState());

        view.stopPlayback();
        assertEquals(1, reported.size());
        assertEquals(URL, reported.get(0).getUrl_video());
        assertNotNull(reported.get(0).getVideoReadyDuration());
    }

    @Test
    public void aSourceThatCannotBeOpenedEndsInTheErrorStateAndIsNotPlayed() {
        WPlayerVideoView view = new WPlayerVideoView(context);
        int[] error = new int[1];
        view.setOnErrorListener((mp, what, extra) -> {
            error[0] = what;
            return true;
        });

        view.setVideoPath("https://video.example.com/missing.mp4");
        view.start();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        assertEquals(1, error[0]);
        assertEquals(WPlayerVideoView.STATE_ERROR, view.getCurrentState());
        assertFalse(view.isPlaying());
        view.stopPlayback();
        assertTrue(reported.isEmpty());
    }
}
