package com.dortefen.loginsdk.auth.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.LoginSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The login screen that an authorised app's answer opens: it signs in behind a loading state, then
 * shows the answer and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthReceiverLoginActivityTest {

    @Test
    public void showsTheLoadingThenTheAnswerAndCloses() {
        LoginSdk.register(RuntimeEnvironment.getApplication(), new LoginSdk.LoginConfig());
        // registered once a process: this test's application is the one the SDK shows its toasts on
        LoginSettings.appContext = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthReceiverLoginActivity.class)
                .putExtra("key", "授权登录成功");
        AuthReceiverLoginActivity activity = Robolectric.buildActivity(AuthReceiverLoginActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.request_loading).getVisibility());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("授权登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
