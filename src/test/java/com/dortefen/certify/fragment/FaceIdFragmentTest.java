package com.dortefen.certify.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dortefen.certify.CertifyActivity;
import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The face page: a result that comes while the page is detached reaches the caller once it is shown. */
@RunWith(RobolectricTestRunner.class)
public class FaceIdFragmentTest {

    @Test
    public void aResultStillDetachedAtTheRetryIsDeliveredOnResume() {
        CertifyApp.getInstance().config("app-1", "u-1", "ppu-1");
        FaceIdFragment page = new FaceIdFragment();
        // No face model is loaded, so the page reports faceauth_error; it has no activity yet.
        page.onClick(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // Storage is granted and the camera is not, so the shown page only asks for the camera.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(Intent.ACTION_VIEW, new Uri.Builder().scheme("certapp").path("main.com").fragment("ErrorResultFragment").build());
        intent.putExtra("q", "{}");
        CertifyActivity activity = Robolectric.buildActivity(CertifyActivity.class, intent).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.activity_certify, page).commitNow();

        assertTrue(activity.isFinishing());
        assertEquals(ErrorCode.faceauth_error.getCode(), shadowOf(activity).getResultCode());
    }
}
