package com.ixralia.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.ixralia.push.InAppStateWithPush;
import com.ixralia.push.LockStateWithPush;
import com.ixralia.push.OutAppStateWithPush;
import com.ixralia.push.PhoneStateWithPush;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Which handler a grab push gets: a call first, then the app in the background, then the lock screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStateUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        KeyguardUtils.notLock = false;
        KeyguardUtils.onLock = false;
    }

    private void foreground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = context.getPackageName();
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    private void locked(boolean locked) {
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(locked);
    }

    @Test
    public void thePushHandlerFollowsTheCallTheAppAndTheLockScreenInThatOrder() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        foreground(false);
        locked(true);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(AppStateUtils.getAppState(context) instanceof PhoneStateWithPush);

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(AppStateUtils.getAppState(context) instanceof OutAppStateWithPush);

        foreground(true);
        assertTrue(AppStateUtils.getAppState(context) instanceof LockStateWithPush);

        // After a grab on the lock screen, or while the lock page shows, no lock page again.
        KeyguardUtils.notLock = true;
        assertTrue(AppStateUtils.getAppState(context) instanceof InAppStateWithPush);
        KeyguardUtils.notLock = false;
        KeyguardUtils.onLock = true;
        assertTrue(AppStateUtils.getAppState(context) instanceof InAppStateWithPush);

        KeyguardUtils.onLock = false;
        locked(false);
        assertTrue(AppStateUtils.getAppState(context) instanceof InAppStateWithPush);
    }
}
