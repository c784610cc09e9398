package com.common.gmacs.core;

import static org.junit.Assert.assertEquals;

import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Sends that the SDK refuses: nothing of them reaches the other client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class})
public class MessageManagerTest {
    private static final int NORMAL = Gmacs.TalkType.TALKTYPE_NORMAL.getValue();

    static final class Saved extends ChatTestSupport.Sent {
        volatile int saveCode = Integer.MIN_VALUE;

        @Override
        public void onAfterSaveMessage(Message message, int errorCode, String errorMessage) {
            saveCode = errorCode;
        }
    }

    @Test
    public void refusedSendsNeverReachTheOtherClient() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        ChatTestSupport.Received received = new ChatTestSupport.Received();
        WChatClient.at(1).getMessageManager().regReceiveMsgListener(received);
        IMessageManager manager = WChatClient.at(0).getMessageManager();
        Message.MessageUserInfo bob = new Message.MessageUserInfo(ids[1], 1);

        final Saved noReceiver = new Saved();
        manager.sendIMMsg(NORMAL, new IMTextMsg("hi", ""), "", new Message.MessageUserInfo("", 1), null, noReceiver);
        final Saved empty = new Saved();
        manager.sendIMMsg(NORMAL, new IMTextMsg("", ""), "", bob, null, empty);
        char[] longText = new char[4001];
        Arrays.fill(longText, 'a');
        final Saved tooLong = new Saved();
        manager.sendIMMsg(NORMAL, new IMTextMsg(new String(longText), ""), "", bob, null, tooLong);
        final Saved fine = new Saved();
        manager.sendIMMsg(NORMAL, new IMTextMsg("fine", ""), "", bob, null, fine);

        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tooLong.message != null && fine.message != null;
            }
        });
        assertEquals(Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(), noReceiver.saveCode);
        assertEquals(Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(), empty.saveCode);
        assertEquals(Gmacs.Error.ERROR_MESSAGE_CONTENT_OVERFLOW.getErrorCode(), tooLong.code);
        assertEquals(2, tooLong.message.getSendStatus());
        assertEquals(0, fine.code);
        assertEquals(3, fine.message.getSendStatus());
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return received.size() == 1;
            }
        });
        assertEquals("fine", ((IMTextMsg) received.messages.get(0).getMsgContent()).mMsg.toString());
    }
}
