package com.soldavik.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.soldavik.application.HyApplication;
import com.utils.TestARouter;
import com.utils.TestLibraryDistribute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The recorded-live page: it shows the video's publisher, views, title and length, and plays it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class WBLiveVideoPlaybackActivityTest {

    @Before
    public void setUp() throws Exception {
        // What the application does when it starts (HyApplication is not the test's Application).
        Field application = HyApplication.class.getDeclaredField("sApplication");
        application.setAccessible(true);
        application.set(null, RuntimeEnvironment.getApplication());
        TestARouter.init();
        TestLibraryDistribute.install();
    }

    @Test
    public void showsTheRecordedLiveAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WBLiveVideoPlaybackActivity.class)
                .putExtra("url", "http://127.0.0.1:9/video/77.mp4")
                .putExtra("nickName", "小王")
                .putExtra("title", "新店开张")
                .putExtra("totalNum", 36L)
                .putExtra("duration", 3725L);
        WBLiveVideoPlaybackActivity activity = Robolectric.buildActivity(WBLiveVideoPlaybackActivity.class, intent).setup().get();
        assertEquals("小王", activity.mTvPublishName.getText().toString());
        assertEquals("36浏览", activity.mTvViewCount.getText().toString());
        assertEquals("新店开张", activity.mTvVideoTitle.getText().toString());
        assertTrue(activity.mTvPlayProgress.getText().toString().endsWith("/01:02:05"));

        activity.mPlayBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
