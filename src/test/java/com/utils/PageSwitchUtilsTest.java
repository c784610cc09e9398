package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PageSwitchUtilsTest {

    public static class TargetActivity extends Activity {
    }

    @Test
    public void pageOpensWithEachStringParameterAsAnExtra() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("infoId", "1001");
        params.put("from", "push");

        PageSwitchUtils.goToActivityWithString(from, TargetActivity.class, params);

        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", started.getStringExtra("infoId"));
        assertEquals("push", started.getStringExtra("from"));
        assertEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void pageOpenedOutsideAnActivityStartsANewTask() {
        Application app = RuntimeEnvironment.getApplication();

        PageSwitchUtils.goToActivity(app, TargetActivity.class);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
