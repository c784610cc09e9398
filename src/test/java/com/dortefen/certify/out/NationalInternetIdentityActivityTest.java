package com.dortefen.certify.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.dortefen.certify.logic.national.WAuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The national internet identity screen hands the identity app's answer, or its failure, to the caller. */
@RunWith(RobolectricTestRunner.class)
public class NationalInternetIdentityActivityTest {

    private static Intent request() {
        return new Intent(RuntimeEnvironment.getApplication(), NationalInternetIdentityActivity.class)
                .putExtra("orgID", "org1").putExtra("appID", "app1").putExtra("bizSeq", "seq-9").putExtra("type", 1);
    }

    @Test
    public void withoutTheIdentityAppTheFailureReachesTheCaller() {
        Activity activity = Robolectric.buildActivity(NationalInternetIdentityActivity.class, request()).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(403, shadow.getResultCode());
        assertEquals(WAuthService.CODE_APP_NOT_INSTALLED, shadow.getResultIntent().getStringExtra("resultCode"));
        assertEquals("", shadow.getResultIntent().getStringExtra("idCardAuthData"));
    }

    @Test
    public void theIdentityAppsAnswerIsPassedOnAndAMissingParameterFails() {
        ComponentName app = new ComponentName("cn.example.identity", "cn.example.identity.AuthActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(WAuthService.ACTION_AUTH);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);

        Activity activity = Robolectric.buildActivity(NationalInternetIdentityActivity.class, request()).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals("seq-9", asked.intent.getStringExtra("bizSeq"));
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("resultCode", WAuthService.CODE_SUCCESS).putExtra("idCardAuthData", "card-data"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WAuthService.CODE_SUCCESS, shadow.getResultIntent().getStringExtra("resultCode"));
        assertEquals("card-data", shadow.getResultIntent().getStringExtra("idCardAuthData"));
        assertEquals("", shadow.getResultIntent().getStringExtra("certPwdData"));

        Intent noSeqRequest = request();
        noSeqRequest.removeExtra("bizSeq");
        Activity noSeq = Robolectric.buildActivity(NationalInternetIdentityActivity.class, noSeqRequest).setup().get();
        assertEquals(WAuthService.CODE_PARAMS_ERROR, shadowOf(noSeq).getResultIntent().getStringExtra("resultCode"));
    }
}
