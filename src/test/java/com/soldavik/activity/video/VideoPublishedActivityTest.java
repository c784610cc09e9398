package com.soldavik.activity.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldavik.R;
import com.soldavik.activity.card.PostVideoActivity;
import com.utils.StartedActivities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.merchant.MerchantServer;
import standin.merchant.VideoRoutes;

/** The merchant's videos by state, in four tabs, and the publish button. */
@RunWith(RobolectricTestRunner.class)
public class VideoPublishedActivityTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();
    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        VideoRoutes.install(server);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theStateTabsTurnThePagesAndPublishOpensThePublishScreen() {
        VideoPublishedActivity screen = activities.start(VideoPublishedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPublishedActivity.class));
        TabLayout tabs = screen.findViewById(R.id.tl_state);
        ViewPager pages = screen.findViewById(R.id.vp_video);
        assertEquals(4, tabs.getTabCount());
        assertEquals("待审核", String.valueOf(tabs.getTabAt(2).getText()));

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.getCurrentItem());

        screen.findViewById(R.id.rl_ok).performClick();
        Intent publish = shadowOf(screen).getNextStartedActivity();
        assertEquals(PostVideoActivity.class.getName(), publish.getComponent().getClassName());
        // a new video, on no post yet
        assertEquals(0L, publish.getLongExtra("infoId", 0));
    }
}
