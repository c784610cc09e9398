package com.soldavik.hychat.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.common.gmacs.core.ChatTestSupport;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.WChatClient;
import com.db.helper.DbManager;
import com.dortefen.android.wrtckit.R;
import com.dortefen.android.wrtckit.WRTCManagerTest;
import com.dortefen.android.wrtckit.WRTCRoomActivity;
import com.dortefen.android.wrtckit.controller.WRTCManager;
import com.dortefen.android.wrtckit.view.AudioConnectedFragment;
import com.dortefen.wchat.api.bean.InitParams;
import com.dortefen.wchat.api.bean.LoginPair;
import com.dortefen.wchat.api.bean.LoginUserInfo;
import com.dortefen.wchat.api.internal.ClientInternal;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.dortefen.wrtm.WRTMEngine;
import com.dortefen.wrtm.server.RtmRelayServer;
import com.dortefen.wrtm.util.WRTMConfiguration;
import com.soldavik.hychat.ui.activity.HyChatActivity;
import com.soldavik.hychat.util.UIKitEnvi;
import com.soldavik.utils.IMInitAppUtils;
import com.soldavik.utils.IMLoginUtils;
import com.utils.TestLibraryDistribute;
import com.utils.UserUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.call.CallMeetingServer;
import standin.merchant.ChatRoutes;
import standin.merchant.MerchantServer;

/**
 * The one-to-one call from a talk, as the chat starts it (IMInitAppUtils joins the call kit to the chat):
 * the merchant, signed in to the chat (IMLoginUtils) with the token the backend gives, taps the audio button behind the chat
 * screen's "+"; the call reaches the buyer's phone as a chat command and connects once the buyer answers;
 * a second call that comes in meanwhile is answered busy and the first goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class}, instrumentedPackages = "com.umeng")
public class WRTCInitLogicTest {
    private final MerchantServer backend = new MerchantServer();
    private RtmRelayServer relay;
    private CallMeetingServer meeting;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        relay = new RtmRelayServer(0);
        WRTMConfiguration configuration = new WRTMConfiguration();
        configuration.setDomain("http://localhost:" + relay.getPort());
        configuration.setSocketMode(0);
        new WRTMEngine().setConfiguration(configuration);
        meeting = new CallMeetingServer(0, "http://localhost:" + relay.getPort());
        System.setProperty("wsrtc.server", "http://localhost:" + meeting.getPort());
        ChatRoutes.install(backend);
        backend.start();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, -1));
        UIKitEnvi.initialize(app);
        TestLibraryDistribute.install();
        DbManager.init(app);
    }

    @After
    public void tearDown() throws Exception {
        WRTCManager.getInstance().finishCall();
        HyMessageLogic.getInstance().destroy();
        HyTalkLogic.getInstance().destroy();
        backend.stop();
        meeting.close();
        relay.close();
        System.clearProperty("wsrtc.server");
    }

    @Test
    public void theAudioButtonCallsTheBuyerAndASecondCallerMeetsBusy() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        new IMInitAppUtils(app);
        UserUtils.setUserId(app, "merchant-" + ids[0]);
        String me = UserUtils.getUserId(app);
        new IMLoginUtils(app);
        ChatTestSupport.waitFor(() -> WChatClient.at(0).isLoggedIn() && me.equals(WChatClient.at(0).getUserId()));
        assertTrue(WChatClient.at(0).getIMToken().startsWith("im-"));

        // the buyer's phone: its own chat engine, signed in as the buyer
        String buyer = "buyer-" + ids[1];
        List<String> commands = new CopyOnWriteArrayList<>();
        ClientInternal phone = ClientInternal.init(new InitParams[]{new InitParams()}, app).get(0);
        phone.registerReceiveCommandCb(commands::add);
        ClientInternal.loginBatch(new LoginPair[]{new LoginPair(phone, new LoginUserInfo(buyer, 1, "t", "phone"))},
                errorInfo -> {
                });

        HyChatActivity chat = Robolectric.buildActivity(HyChatActivity.class, new Intent(app, HyChatActivity.class)
                .putExtra("talkType", Gmacs.TalkType.TALKTYPE_NORMAL.getValue())
                .putExtra("userId", buyer).putExtra("userSource", 1)).setup().get();
        chat.findViewById(com.soldavik.R.id.emotion_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(com.soldavik.R.id.chat_function_audio).performClick();

        ChatTestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WRTCRoomActivity.class.getName(), started.getComponent().getClassName());
        WRTCRoomActivity room = Robolectric.buildActivity(WRTCRoomActivity.class, started).setup().get();
        ChatTestSupport.waitFor(() -> !commands.isEmpty());
        JSONObject call = new JSONObject(commands.get(0));
        assertEquals("CALL", call.getString("name"));
        assertEquals(me, call.getJSONObject("data").getString("sender_id"));
        assertEquals("audio", call.getJSONObject("data").getString("call_type"));

        WRTCManagerTest.Peer buyerSide = new WRTCManagerTest.Peer();
        buyerSide.join(false, buyer, call.getJSONObject("data").getString("room_id"));
        ChatTestSupport.waitFor(() -> buyerSide.roomId != null);
        buyerSide.wrapper.audioAccept("");
        ChatTestSupport.waitFor(() -> room.getFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof AudioConnectedFragment);

        // another user of the chat calls the merchant into another room
        WRTCManagerTest.Peer second = new WRTCManagerTest.Peer();
        second.join(true, ids[1], "");
        ChatTestSupport.waitFor(() -> second.roomId != null);
        WChatClient.at(1).getCommandManager().startCall(me, 2, second.roomId, "audio", "", null);
        ChatTestSupport.waitFor(() -> second.statuses.contains(208));
        assertFalse(room.isFinishing());
        assertEquals(buyerSide.roomId, WRTCManager.getInstance().getCurrentState().callCommand.roomId);
    }
}
