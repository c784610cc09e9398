package com.common.gmacs.parse.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.gmacs.core.ChatTestSupport;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.data.IMGroupInviteNotificationMsg;
import com.common.gmacs.msg.data.IMShopCommonCard1Msg;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.msg.data.IMTipMsg;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * How a stored message's content becomes its IMMessage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class})
public class MessageTest {

    private static Define.Msg stored(String contentType, String content, String senderId, String toId) {
        Define.Msg msg = new Define.Msg();
        msg.content_type = contentType;
        msg.content = content;
        msg.sender_id = senderId;
        msg.sender_source = 1;
        msg.to_id = toId;
        msg.to_source = 1;
        return msg;
    }

    @Test
    public void contentBecomesItsTypeOrAnUnsupportedTip() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        WChatClient me = WChatClient.at(0);

        Message text = Message.buildMessage(me, stored("text", "{\"type\":\"text\",\"msg\":\"hi\"}", ids[1], ids[0]));
        assertEquals("hi", ((IMTextMsg) text.getMsgContent()).mMsg.toString());
        assertFalse(text.isSentBySelf);
        assertEquals(ids[1], text.getTalkOtherUserInfo().mUserId);

        // A text whose extra carries a shop card is read as that card.
        Message card = Message.buildMessage(me, stored("text",
                "{\"type\":\"text\",\"msg\":\"hi\",\"extra\":\"{\\\"better_msg\\\":\\\"{\\\\\\\"type\\\\\\\":\\\\\\\"shop_common_card\\\\\\\"}\\\"}\"}",
                ids[0], ids[1]));
        assertTrue(card.getMsgContent() instanceof IMShopCommonCard1Msg);
        assertTrue(card.isSentBySelf);
        assertEquals(1, card.getReadStatus());

        // A body whose type differs from the stored content type is not trusted.
        Message mismatch = Message.buildMessage(me, stored("text", "{\"type\":\"image\",\"url\":\"/a.png\"}", ids[1], ids[0]));
        assertTrue(mismatch.getMsgContent().parseFailed);
        assertEquals("[不支持类型消息]", ((IMTipMsg) mismatch.getMsgContent()).mText.toString());

        Message broken = Message.buildMessage(me, stored("text", "not json", ids[1], ids[0]));
        assertTrue(broken.getMsgContent() instanceof IMTipMsg);
        assertTrue(broken.getMsgContent().parseFailed);
    }

    @Test
    public void aGroupInviteNoticeWithoutActionTextIsRead() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        Message notice = Message.buildMessage(WChatClient.at(0), stored("auth_tip",
                "{\"type\":\"auth_tip\",\"default_text\":\"邀请你加入群聊\",\"invite_id\":\"7\"}", ids[1], ids[0]));
        assertEquals("邀请你加入群聊", ((IMGroupInviteNotificationMsg) notice.getMsgContent()).text);
    }
}
