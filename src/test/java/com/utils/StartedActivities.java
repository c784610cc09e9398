package com.utils;

import android.app.Activity;
import android.content.Intent;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * Test helper: starts activities with an AppCompat theme and the test distribute installed, and
 * destroys them after the test.
 */
public class StartedActivities extends ExternalResource {

    private final ArrayList<ActivityController<?>> started = new ArrayList<>();

    @Override
    protected void before() {
        TestLibraryDistribute.install();
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        started.add(controller);
        return controller.setup().get();
    }
}
