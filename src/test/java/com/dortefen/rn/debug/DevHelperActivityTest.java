package com.dortefen.rn.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.dortefen.rn.switcher.RNDebugSwitcher;
import com.dortefen.rx.RxDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * The RN debug helper: in debug mode it keeps a notification whose tap opens DevHelperActivity,
 * which asks for the JS page's reload and closes; outside debug it starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DevHelperActivityTest {

    private Subscription subscription;

    @After
    public void tearDown() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        RNDebugSwitcher.getInstance().turnOff();
    }

    @Test
    public void theNotificationsTapAsksForTheReloadAndCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RNDebugSwitcher.getInstance().turnOn();
        DevHelper.getInstance().startDevHelper(app);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DevHelperService.class.getName(), service.getComponent().getClassName());

        DevHelperService helper = Robolectric.buildService(DevHelperService.class, service).create().get();
        Notification notification = shadowOf(helper).getLastForegroundNotification();
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DevHelperActivity.class.getName(), tap.getComponent().getClassName());

        List<DevEvent.ReloadEvent> reloads = new ArrayList<>();
        subscription = RxDataManager.getBus().observeEvents(DevEvent.ReloadEvent.class).subscribe(reloads::add);
        DevHelperActivity activity = Robolectric.buildActivity(DevHelperActivity.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, reloads.size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outsideDebugNoHelperStarts() {
        Application app = RuntimeEnvironment.getApplication();
        RNDebugSwitcher.getInstance().turnOff();
        DevHelper.getInstance().startDevHelper(app);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
