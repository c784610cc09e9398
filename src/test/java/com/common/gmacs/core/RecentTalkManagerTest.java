package com.common.gmacs.core;

import static org.junit.Assert.assertEquals;

import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The unread count of the recent-talk list: muted talks keep their own count but leave the
 * total, and clearing all unread empties every talk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class})
public class RecentTalkManagerTest {
    private static final int NORMAL = Gmacs.TalkType.TALKTYPE_NORMAL.getValue();

    /** [talk's own count, total] of the first talk of the list. */
    private static long[] unread(IRecentTalkManager talks) throws Exception {
        final long[] result = {-1, -1};
        talks.getTalkByMsgTypeAsync(new int[]{NORMAL}, 10, new RecentTalkManager.GetTalkByMsgTypeCb() {
            @Override
            public void done(int errorCode, String errorMessage, List<Talk> list, int unReadCount) {
                result[0] = list.get(0).mNoReadMsgCount;
                result[1] = unReadCount;
            }
        });
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[1] >= 0;
            }
        });
        return result;
    }

    private static void await(final int[] code) throws Exception {
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code[0] != Integer.MIN_VALUE;
            }
        });
        assertEquals(0, code[0]);
    }

    private static ClientManager.CallBack into(final int[] code) {
        code[0] = Integer.MIN_VALUE;
        return new ClientManager.CallBack() {
            @Override
            public void done(int errorCode, String errorMessage) {
                code[0] = errorCode;
            }
        };
    }

    @Test
    public void mutedTalksLeaveTheTotalAndClearingEmptiesAll() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        final ChatTestSupport.Received received = new ChatTestSupport.Received();
        WChatClient.at(1).getMessageManager().regReceiveMsgListener(received);
        Message.MessageUserInfo bob = new Message.MessageUserInfo(ids[1], 1);
        for (String text : new String[]{"one", "two"}) {
            WChatClient.at(0).getMessageManager().sendIMMsg(NORMAL, new IMTextMsg(text, ""), "", bob, null, null);
        }
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return received.size() == 2;
            }
        });
        IRecentTalkManager talks = WChatClient.at(1).getRecentTalkManager();
        long[] counts = unread(talks);
        assertEquals(2, counts[0]);
        assertEquals(2, counts[1]);

        int[] code = new int[1];
        talks.setSilenceAsync(ids[0], 1, true, into(code));
        await(code);
        counts = unread(talks);
        assertEquals(2, counts[0]);
        assertEquals(0, counts[1]);

        ((RecentTalkManager) talks).clearAllUnreadMsgsCountAsync(into(code));
        await(code);
        assertEquals(0, unread(talks)[0]);
    }
}
