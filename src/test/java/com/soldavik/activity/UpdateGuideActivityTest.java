package com.soldavik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.soldavik.R;
import com.soldavik.activity.homepage.HomepageActivity;
import com.utils.StartedActivities;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.merchant.MerchantServer;

/**
 * The update guide (started by nothing in the app): it records that it was shown and for which
 * version, shows its four pages with one dot each and turns a page every five seconds, going round
 * after the last; its button goes on to the home page and closes the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateGuideActivityTest {

    @Rule
    public StartedActivities activities = new StartedActivities();

    /** the going on reads the ad list from the backend, which has none here */
    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void recordsTheVersionTurnsItsFourPagesAndGoesOnToTheHomePage() {
        UpdateGuideActivity guide = activities.start(UpdateGuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateGuideActivity.class));

        SharedPreferences prefs = guide.getSharedPreferences("down_and_update", 0);
        assertTrue(prefs.getBoolean("show_guide_status", false));
        assertEquals(208, prefs.getInt("show_guide_version", 0));

        ViewPager pager = guide.findViewById(R.id.viewPager);
        LinearLayout dots = guide.findViewById(R.id.ll_point_group);
        assertEquals(4, dots.getChildCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, checkedDot(dots));

        for (int page = 1; page <= 4; page++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(page, pager.getCurrentItem());
            assertEquals(page % 4, checkedDot(dots));
        }

        guide.findViewById(R.id.guide_btn).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(HomepageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** the index of the one checked dot */
    private static int checkedDot(LinearLayout dots) {
        int checked = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (((CheckedTextView) dots.getChildAt(i)).isChecked()) {
                assertEquals("one dot checked", -1, checked);
                checked = i;
            }
        }
        assertFalse(checked < 0);
        return checked;
    }
}
