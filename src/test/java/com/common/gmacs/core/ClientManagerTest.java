package com.common.gmacs.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * The connection state that the server's events leave a client in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class})
public class ClientManagerTest {

    @Test
    public void aClientIsKickedWhenItsUserLogsInElsewhere() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        final IClientManager second = WChatClient.at(1).getClientManager();
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return second.getConnectionStatus() == 3;
            }
        });

        WChatClient.loginBatch(Collections.singletonMap(WChatClient.at(0), new LoginUser(ids[1], 1, "token", "device-c")), null);
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return second.getConnectionStatus() == 4;
            }
        });
        assertTrue(!second.isLoggedIn());
        assertEquals("", WChatClient.at(1).getUserId());
        assertTrue(WChatClient.at(0).getClientManager().isLoggedIn());
    }
}
