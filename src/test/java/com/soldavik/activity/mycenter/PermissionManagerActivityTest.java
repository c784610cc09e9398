package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.TestLibraryDistribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The permission settings: each row says whether its permission is granted, and a row opens the app's
 * page in the system settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerActivityTest {

    @Test
    public void eachRowShowsItsPermissionAndOpensTheSystemSettings() {
        TestLibraryDistribute.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionManagerActivity screen = Robolectric.buildActivity(PermissionManagerActivity.class).setup().get();
        assertEquals("已开启", ((TextView) screen.findViewById(R.id.camera_accept)).getText().toString());
        assertEquals("去设置", ((TextView) screen.findViewById(R.id.location_accept)).getText().toString());

        screen.findViewById(R.id.permission_location).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.getData().toString());
    }
}
