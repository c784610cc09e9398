package com.soldavik.utils;

import static org.junit.Assert.assertEquals;

import com.common.gmacs.core.ChatTestSupport;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.logic.HyMessageLogic;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The start's IM step: after IMInitAppUtils the chat SDK's first client is up and the app's message
 * logic (started by GmacsManager) hands a message that reaches it to the screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class})
public class IMInitAppUtilsTest {
    private final List<MessageWrapper> posted = new ArrayList<>();

    @Subscribe
    public void onMessage(MessageWrapper message) {
        synchronized (posted) {
            posted.add(message);
        }
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        HyMessageLogic.getInstance().destroy();
    }

    @Test
    public void startsTheChatClientAndTheMessageLogic() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        EventBus.getDefault().register(this);

        new IMInitAppUtils(RuntimeEnvironment.getApplication());

        WChatClient.at(1).getMessageManager().sendIMMsg(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(),
                new IMTextMsg("到店了吗", ""), "", new Message.MessageUserInfo(ids[0], 1), null,
                new ChatTestSupport.Sent());
        ChatTestSupport.waitFor(() -> {
            synchronized (posted) {
                return posted.size() == 1;
            }
        });
        assertEquals(ids[1], posted.get(0).getmSenderInfo().mUserId);
    }
}
