package com.soldavik.activity.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.soldavik.R;
import com.soldavik.hychat.util.UIKitEnvi;
import com.utils.StartedActivities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The publish screen of a shop video: a publish without a video is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class PostVideoActivityTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();

    @Before
    public void setUp() {
        UIKitEnvi.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aPublishWithoutAVideoIsRefused() {
        PostVideoActivity screen = activities.start(PostVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostVideoActivity.class));
        screen.findViewById(R.id.bt_goods_publish_save).performClick();
        assertEquals("请先选择需要上传的视频", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // a video without its thumbnail leaves the screen without a video as well
        screen.onNewIntent(new Intent().putExtra("postVideoPath", "/sdcard/a.mp4"));
        screen.findViewById(R.id.bt_goods_publish_save).performClick();
        assertEquals("请先选择需要上传的视频", ShadowToast.getTextOfLatestToast());
    }
}
