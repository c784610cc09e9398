package com.soldavik.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.common.gmacs.core.ChatTestSupport;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.soldavik.R;
import com.soldavik.hychat.logic.HyTalkLogic;
import com.soldavik.hychat.ui.fragment.HyNewConversationListFragment;
import com.soldavik.hychat.util.UIKitEnvi;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.utils.ViewTexts;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.merchant.MerchantServer;

/**
 * The shop's conversation list page hosts the talk list: a conversation that another user starts
 * on the chat SDK's local server shows in it. Its menu's auto-reply sheet turns the reply on when
 * the reply's state could not be read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class}, instrumentedPackages = "com.umeng")
public class SConversionListActivityTest {

    @Rule
    public StartedActivities activities = new StartedActivities();

    @Before
    public void setUp() {
        UIKitEnvi.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        HyTalkLogic.getInstance().destroy();
    }

    @Test
    public void pageListsTheConversationsOfTheTalkList() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        java.util.List<Message> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.common.gmacs.core.MessageManager.ReceiveMsgListener receiver = received::addAll;
        WChatClient.at(0).getMessageManager().regReceiveMsgListener(receiver);
        WChatClient.at(1).getMessageManager().sendIMMsg(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(),
                new IMTextMsg("在吗", ""), "", new Message.MessageUserInfo(ids[0], 1), null, new ChatTestSupport.Sent());
        // the talk list is read once the message has reached this user
        ChatTestSupport.waitFor(() -> received.size() == 1);
        WChatClient.at(0).getMessageManager().unregReceiveMsgListener(receiver);

        SConversionListActivity page = activities.start(SConversionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SConversionListActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fl_conversion_fragment)
                instanceof HyNewConversationListFragment);
        RecyclerView talks = page.findViewById(R.id.xrv_conversation_list);
        ChatTestSupport.waitFor(() -> ViewTexts.withText(ViewTexts.laidOut(talks), "在吗") != null);
    }

    @Test
    public void theAutoReplyIsTurnedOnWhenItsStateCouldNotBeRead() throws Exception {
        // the backend takes the switch but does not answer the state's read
        MerchantServer server = new MerchantServer();
        server.route("/merchant.example/api/v1/sjapp/home/updateAgentAiState", call -> "{\"data\":{\"result\":true}}");
        server.start();
        try {
            ChatTestSupport.loginTwoUsers();
            SConversionListActivity page = activities.start(SConversionListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SConversionListActivity.class));
            page.findViewById(R.id.iv_setting_more).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.ll_set_auto_reply).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            MainLooperWaits.until(() -> sent(server, "/getAgentAiState") != null);

            sheet.findViewById(R.id.tv_bottom_sheet_confirm).performClick();
            MainLooperWaits.until(() -> sent(server, "/updateAgentAiState") != null);
            assertEquals("true", sent(server, "/updateAgentAiState").param("enable"));
        } finally {
            server.stop();
        }
    }

    private static MerchantServer.Call sent(MerchantServer server, String path) {
        return server.received().stream().filter(c -> c.path.endsWith(path)).findFirst().orElse(null);
    }
}
