package com.soldavik.saas.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.soldavik.saas.R;
import com.utils.StartedActivities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SaaS home's guide: opening it marks it shown; back does not leave it, the tap past its one image does.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();

    @Test
    public void theGuideIsMarkedShownAndATapPastItsImageClosesIt() {
        Context app = RuntimeEnvironment.getApplication();
        AppCompatActivity home = activities.start(AppCompatActivity.class, null);
        GuideActivity.startImageGuideActivity(home, GuideActivity.TYPE_HOME_GUIDE);
        GuideActivity guide = activities.start(GuideActivity.class, shadowOf(home).getNextStartedActivity());

        assertFalse(app.getSharedPreferences("saas_show_guide_page", Context.MODE_PRIVATE)
                .getBoolean("saas_show_guide_page", true));
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
        guide.findViewById(R.id.iv_guide).performClick();
        assertTrue(guide.isFinishing());
    }
}
