package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.soldavik.R;
import com.soldavik.activity.homepage.HomepageActivity;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.merchant.AccountRoutes;
import standin.merchant.MerchantServer;

/**
 * Restoring a cancelled account: restoring tells the backend and opens the home page; declining only closes
 * the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoverAccountActivityTest {
    private final MerchantServer server = new MerchantServer();
    private AccountRoutes accounts;

    @Before
    public void setUp() throws Exception {
        accounts = AccountRoutes.install(server);
        server.start();
        TestLibraryDistribute.install();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void restoringTellsTheBackendAndOpensTheHomePage() throws Exception {
        RecoverAccountActivity screen = Robolectric.buildActivity(RecoverAccountActivity.class).setup().get();
        screen.findViewById(R.id.btn_recover_account).performClick();
        MainLooperWaits.until(screen::isFinishing);
        assertEquals("1", accounts.userState());
        assertEquals(HomepageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningOnlyClosesTheScreen() {
        RecoverAccountActivity screen = Robolectric.buildActivity(RecoverAccountActivity.class).setup().get();
        screen.findViewById(R.id.btn_not_recover_account).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(0, server.received().size());
    }
}
