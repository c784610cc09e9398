package com.soldavik.hychat.presenter;

import static org.junit.Assert.assertEquals;

import com.common.gmacs.core.ChatTestSupport;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.MessageManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.eventbus.AfterSaveMessageEvent;
import com.soldavik.hychat.eventbus.SendMessageResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A text sent from the chat screen is saved as a sent row and reaches the other client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class})
public class HyChatPresenterTest {
    private static final int NORMAL = Gmacs.TalkType.TALKTYPE_NORMAL.getValue();
    private static final String REFER = "{\"invitation\":{\"scene\":\"listing\",\"role\":\"1\"}}";
    private final List<AfterSaveMessageEvent> saved = new ArrayList<>();
    private final List<SendMessageResultEvent> results = new ArrayList<>();
    private final List<Message> received = new CopyOnWriteArrayList<>();
    private final MessageManager.ReceiveMsgListener receiver = new MessageManager.ReceiveMsgListener() {
        @Override
        public void msgReceived(List<Message> messages) {
            received.addAll(messages);
        }
    };

    @Subscribe
    public void onSaved(AfterSaveMessageEvent event) {
        synchronized (saved) {
            saved.add(event);
        }
    }

    @Subscribe
    public void onResult(SendMessageResultEvent event) {
        synchronized (results) {
            results.add(event);
        }
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        WChatClient.at(1).getMessageManager().unregReceiveMsgListener(receiver);
    }

    private static MessageWrapper.MessageUserInfoWrapper to(String userId, int source) {
        return new MessageWrapper.MessageUserInfoWrapper(new Message.MessageUserInfo(userId, source));
    }

    @Test
    public void sentTextIsASentRowAndReachesTheOtherClient() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        WChatClient.at(1).getMessageManager().regReceiveMsgListener(receiver);

        // The screen sends with the refer of the talk (getLastRefer).
        new HyChatPresenter(null).sendTextMsg("你好", "", NORMAL, REFER, to(ids[1], 1), null);
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (results) {
                    return results.size() == 1 && received.size() == 1;
                }
            }
        });

        assertEquals(0, results.get(0).getErrorCode());
        assertEquals("你好", ((IMTextMsg) received.get(0).getMsgContent()).mMsg.toString());
        assertEquals(ids[0], received.get(0).mSenderInfo.mUserId);
        MessageInfo row = new MessageInfo();
        row.parseFromMessage(saved.get(0).getMessage());
        assertEquals(7, row.getMsgType());
        assertEquals("你好", row.getContent());
    }
}
