package com.soldavik.hychat.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.gmacs.core.ChatTestSupport;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.soldavik.R;
import com.soldavik.hychat.logic.HyMessageLogic;
import com.soldavik.hychat.logic.HyTalkLogic;
import com.soldavik.hychat.ui.activity.HyChatActivity;
import com.soldavik.hychat.util.UIKitEnvi;
import com.soldavik.utils.IMInitAppUtils;
import com.utils.TestLibraryDistribute;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The talk list: a conversation that another user starts on the chat SDK's local server shows in
 * the list with the other user's last message; once the chat has started (IMInitAppUtils), the shown
 * list follows the next message, and a tap on a talk opens the chat screen with that user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class}, instrumentedPackages = "com.umeng")
public class HyNewConversationListFragmentTest {

    @Before
    public void setUp() throws Exception {
        ChatTestSupport.newDefaultEventBus();
        UIKitEnvi.initialize(RuntimeEnvironment.getApplication());
        TestLibraryDistribute.install();
    }

    @After
    public void tearDown() {
        HyTalkLogic.getInstance().destroy();
        HyMessageLogic.getInstance().destroy();
    }

    @Test
    public void aConversationFromAnotherUserShowsInTheList() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        final java.util.List<Message> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.common.gmacs.core.MessageManager.ReceiveMsgListener receiver = received::addAll;
        WChatClient.at(0).getMessageManager().regReceiveMsgListener(receiver);
        WChatClient.at(1).getMessageManager().sendIMMsg(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(),
                new IMTextMsg("在吗", ""), "", new Message.MessageUserInfo(ids[0], 1), null, new ChatTestSupport.Sent());

        // The talk list is read once the message has reached this user.
        ChatTestSupport.waitFor(() -> received.size() == 1);
        WChatClient.at(0).getMessageManager().unregReceiveMsgListener(receiver);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HyNewConversationListFragment list = new HyNewConversationListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView talks = host.findViewById(R.id.xrv_conversation_list);
        // the list's adapter also counts its footer ("会话已加载完毕"): wait for the talk's own row
        ChatTestSupport.waitFor(() -> lastMessageText(talks) != null);
        TextView last = lastMessageText(talks);
        assertEquals("在吗", last.getText().toString());
    }

    @Test
    public void theShownListFollowsTheNextMessageAndATapOpensTheChat() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        new IMInitAppUtils(RuntimeEnvironment.getApplication());
        send(ids[0], "在吗");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HyNewConversationListFragment()).commitNow();
        RecyclerView talks = host.findViewById(R.id.xrv_conversation_list);
        ChatTestSupport.waitFor(() -> lastMessageText(talks) != null && "在吗".contentEquals(lastMessageText(talks).getText()));

        send(ids[0], "今天能上门吗");
        ChatTestSupport.waitFor(() -> "今天能上门吗".contentEquals(lastMessageText(talks).getText()));

        View row = lastMessageText(talks);
        while (row.getId() != R.id.rl_chatitem_layout) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(HyChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ids[1], opened.getStringExtra("userId"));
    }

    /** The second client's user sends a text to the given user. */
    private static void send(String to, String text) {
        WChatClient.at(1).getMessageManager().sendIMMsg(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(),
                new IMTextMsg(text, ""), "", new Message.MessageUserInfo(to, 1), null, new ChatTestSupport.Sent());
    }

    /** The message text of the last talk row that the laid-out list shows, or null. */
    private static TextView lastMessageText(RecyclerView talks) {
        talks.measure(0, 0);
        talks.layout(0, 0, 1080, 1920);
        TextView last = null;
        for (int i = 0; i < talks.getChildCount(); i++) {
            TextView t = talks.getChildAt(i).findViewById(R.id.tv_conversation_msg_text);
            if (t != null) {
                last = t;
            }
        }
        return last;
    }
}
