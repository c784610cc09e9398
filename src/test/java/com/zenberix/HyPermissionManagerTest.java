package com.zenberix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dortefen.dynamic.permission.DynamicPermissionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HyPermissionManagerTest {

    private final List<String> results = new ArrayList<>();
    private final HyPermissionRequestCallback callback = new HyPermissionRequestCallback() {
        @Override
        public void onAllPermissionGranted() {
            results.add("granted");
        }

        @Override
        public void onAllPermissionNotGranted() {
            results.add("not granted");
        }
    };
    private Activity activity;
    private ShadowApplication app;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        app = shadowOf((Application) RuntimeEnvironment.getApplication());
    }

    @Test
    public void grantedPermissionIsReportedWithoutAsking() {
        app.grantPermissions(Manifest.permission.CAMERA);

        HyPermissionManager.requestPermission(activity, new String[]{Manifest.permission.CAMERA}, callback);

        assertEquals(List.of("granted"), results);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void refusedPermissionIsAskedForAfterTheExplanationAndReportedNotGranted() {
        AlertDialog dialog = requestRefusedCamera();
        assertEquals("相机权限使用说明", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the system dialog is asked for the camera; the user refuses
        assertEquals(Manifest.permission.CAMERA, askedPermissions()[0]);
        assertTrue(results.isEmpty());
        answerSystemDialog(PackageManager.PERMISSION_DENIED);

        assertEquals(List.of("not granted"), results);
    }

    @Test
    public void permissionGrantedInTheSystemDialogIsReportedGranted() {
        requestRefusedCamera().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        answerSystemDialog(PackageManager.PERMISSION_GRANTED);

        assertEquals(List.of("granted"), results);
    }

    @Test
    public void cancellingTheExplanationReportsNotGrantedWithoutAsking() {
        app.denyPermissions(Manifest.permission.RECORD_AUDIO);

        HyPermissionManager.requestPermission(activity, new String[]{Manifest.permission.RECORD_AUDIO}, callback);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("not granted"), results);
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult());
    }

    @Test
    public void pairedPermissionsShareOneExplanation() {
        List<PermissionExplanationBean> texts = AuntPermissionUtils.getPermissionsTextList(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE});

        assertEquals(2, texts.size());
        assertEquals(AuntPermissionUtils.LOCATION_PERMISSION, texts.get(0).title);
        assertEquals(AuntPermissionUtils.STORAGE_PERMISSION, texts.get(1).title);
    }

    private AlertDialog requestRefusedCamera() {
        app.denyPermissions(Manifest.permission.CAMERA);
        HyPermissionManager.requestPermission(activity, new String[]{Manifest.permission.CAMERA}, callback);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void answerSystemDialog(int result) {
        activity.getFragmentManager().getFragments().get(0)
                .onRequestPermissionsResult(DynamicPermissionManager.PERMISSION_REQUEST_CODE, askedPermissions(), new int[]{result});
    }

    /** the permissions of the system's request dialog that the fragment started */
    private String[] askedPermissions() {
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        return request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    }
}
