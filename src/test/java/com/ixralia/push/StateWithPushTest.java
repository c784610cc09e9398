package com.ixralia.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.dortefen.loginsdk.model.CookieBean;
import com.dortefen.loginsdk.ticket.impl.TicketManager;
import com.ixralia.activity.DecorationActivity;
import com.ixralia.activity.DecorationLockActivity;
import com.ixralia.utils.KeyguardUtils;
import com.ixralia.utils.PushUtils;
import com.soldavik.utils.LoginRegisterUtils;
import com.utils.TestLibraryDistribute;
import com.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * What each app state's handler does with a pushed order: the pop-up it opens, and when it opens none.
 */
@RunWith(RobolectricTestRunner.class)
public class StateWithPushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PopBean order;

    @Before
    public void setUp() {
        // signed in as the app's sign-in leaves it: the user, validated, the ticket on the business domain and on
        // the cookie domain that the push handlers read
        TestLibraryDistribute.install();
        new LoginRegisterUtils(app);
        UserUtils.setUserId(app, "u1");
        UserUtils.hasValidate(app);
        TicketManager.getInstance().saveTickets(Arrays.asList(
                new CookieBean(LoginRegisterUtils.BIZ_DOMAIN, "PPU", "ticket-1"), new CookieBean(".58.com", "PPU", "ticket-1")));
        // the home page has been open five seconds
        PushUtils.pushDelaySeconds = 0;
        order = PushUtils.dealPushMessage(app, "{\"type\":\"201\",\"id\":\"m1\",\"detail\":{\"displayType\":\"1\",\"title\":\"厨房翻新\"}}");
    }

    @After
    public void tearDown() {
        TicketManager.getInstance().clearAllTickets();
        UserUtils.clearUserInfo(app);
        PushUtils.pushDelaySeconds = 5;
        PushUtils.pushList.clear();
        KeyguardUtils.notLock = false;
        KeyguardUtils.onLock = false;
    }

    private void locked(boolean locked) {
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(locked);
    }

    private String opened() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void eachStateOpensItsPopUp() {
        new InAppStateWithPush().dealPush(app, order);
        assertEquals(DecorationActivity.class.getName(), opened());

        new OutAppStateWithPush().dealPush(app, order);
        assertEquals(DecorationLockActivity.class.getName(), opened());

        locked(true);
        new LockStateWithPush().dealPush(app, order);
        assertEquals(DecorationLockActivity.class.getName(), opened());
        // the lock pop-up already showing takes the order itself
        KeyguardUtils.onLock = true;
        new LockStateWithPush().dealPush(app, order);
        assertNull(opened());

        // during a call the queued orders are dropped
        new PhoneStateWithPush().dealPush(app, order);
        assertNull(opened());
        assertTrue(PushUtils.pushList.isEmpty());
    }

    @Test
    public void noPopUpBeforeTheHomePageDelayOrWithoutASignIn() {
        PushUtils.pushDelaySeconds = 5;
        new InAppStateWithPush().dealPush(app, order);
        new OutAppStateWithPush().dealPush(app, order);
        assertNull(opened());

        PushUtils.pushDelaySeconds = 0;
        TicketManager.getInstance().clearAllTickets();
        locked(true);
        new InAppStateWithPush().dealPush(app, order);
        new OutAppStateWithPush().dealPush(app, order);
        new LockStateWithPush().dealPush(app, order);
        assertNull(opened());
    }
}
