package com.soldavik.hychat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.common.gmacs.core.ChatTestSupport;
import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.ContactsManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.parse.contact.UserInfo;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.soldavik.R;
import com.soldavik.hychat.eventbus.RemarkEvent;
import com.soldavik.hychat.util.UIKitEnvi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The remark screen saves the typed remark name of a contact on the chat server, tells the other screens
 * and closes; without a connection it says so and saves nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class})
public class ChatRemarkActivityTest {
    private final List<RemarkEvent> events = new ArrayList<>();

    @Subscribe
    public void onRemark(RemarkEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // What the application does when it starts (HyApplicationLike, not in the build yet).
        UIKitEnvi.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private ChatRemarkActivity open(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRemarkActivity.class)
                .putExtra("userId", userId).putExtra("userSource", 1);
        return Robolectric.buildActivity(ChatRemarkActivity.class, intent).setup().get();
    }

    @Test
    public void typedRemarkIsSavedAndAnnounced() throws Exception {
        final String[] ids = ChatTestSupport.loginTwoUsers();
        EventBus.getDefault().register(this);
        final ChatRemarkActivity page = open(ids[1]);
        ((EditText) page.findViewById(R.id.et_chat_remark_edit)).setText("  老客户 ");
        page.findViewById(R.id.tv_chat_remark_finish).performClick();
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.isFinishing();
            }
        });
        assertEquals(1, events.size());
        assertEquals(ids[1], events.get(0).getUserId());
        assertEquals(1, events.get(0).getUserSource());
        final UserInfo[] saved = new UserInfo[1];
        WChatClient.at(0).getContactsManager().getUserInfoAsync(ids[1], 1, new ContactsManager.GetUserInfoCb() {
            @Override
            public void done(int errorCode, String errorMessage, UserInfo targetInfo) {
                saved[0] = targetInfo;
            }
        });
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return saved[0] != null;
            }
        });
        assertEquals("老客户", saved[0].remark.remark_name);
    }

    @Test
    public void withoutConnectionNothingIsSaved() throws Exception {
        ChatTestSupport.loginTwoUsers();
        WChatClient.logoutBatch(Arrays.asList(WChatClient.at(0), WChatClient.at(1)));
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ClientManager.getInstance().getConnectionStatus() != 3;
            }
        });
        EventBus.getDefault().register(this);
        ChatRemarkActivity page = open("bob");
        ((EditText) page.findViewById(R.id.et_chat_remark_edit)).setText("老客户");
        page.findViewById(R.id.tv_chat_remark_finish).performClick();
        assertFalse(page.isFinishing());
        assertTrue(events.isEmpty());
        assertEquals(page.getString(R.string.connection_error_or_kickedoff), ShadowToast.getTextOfLatestToast());
    }
}
