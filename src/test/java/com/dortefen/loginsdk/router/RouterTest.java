package com.dortefen.loginsdk.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pages that a host's factory supplies, as the sign-in SDK's pages ask the router for them.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @After
    public void tearDown() {
        Router.get().setComponmentFactory(null);
    }

    @Test
    public void aHostsThirdBindPageGetsTheTokenAndLoginTypeOfABindWithoutAPhone() {
        Fragment hostPage = new Fragment();
        Router.get().setComponmentFactory(new SimpleComponmentFactory() {
            @Override
            public Fragment createThirdBindRegisterPage() {
                return hostPage;
            }
        });

        Fragment page = Router.get().getThirdBindRegisterPage("token-1", "qq");

        assertSame(hostPage, page);
        assertEquals("token-1", page.getArguments().getString("token"));
        assertEquals("qq", page.getArguments().getString("thirdlogintype"));
    }
}
