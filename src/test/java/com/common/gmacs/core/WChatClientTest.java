package com.common.gmacs.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.gmacs.msg.ChannelMsgParser;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMFileMsg;
import com.common.gmacs.msg.data.IMImageMsg;
import com.common.gmacs.msg.data.IMLocationMsg;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.msg.data.IMTipMsg;
import com.common.gmacs.msg.data.IMVideoMsg;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.awt.image.BufferedImage;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/**
 * Two clients of the chat SDK on the local chat server: what one sends, the other receives,
 * and its recent-talk list and unread count follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class})
public class WChatClientTest {
    private static final int NORMAL = Gmacs.TalkType.TALKTYPE_NORMAL.getValue();

    /** A card type that the SDK does not know. */
    static class MysteryMsg extends IMMessage {
        String code;

        MysteryMsg() {
            super("mystery_card", "[新卡片]");
        }

        @Override
        public void encodeForSending(JSONObject jsonBody) {
            encode(jsonBody);
        }

        @Override
        public void decode(JSONObject jsonBody) {
            code = jsonBody.optString("code");
        }

        @Override
        public void encode(JSONObject jsonBody) {
            try {
                jsonBody.put("code", code);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getPlainText() {
            return "[新卡片]";
        }
    }

    @After
    public void forgetParsers() {
        ChannelMsgParser.getInstance().init(null, null, null);
    }

    @Test
    public void textImageAndUnknownMessagesReachTheOtherClient() throws Exception {
        final String[] ids = ChatTestSupport.loginTwoUsers();
        final ChatTestSupport.Received received = new ChatTestSupport.Received();
        WChatClient.at(1).getMessageManager().regReceiveMsgListener(received);
        final List<List<Talk>> talkChanges = new ArrayList<>();
        WChatClient.at(1).getRecentTalkManager().registerTalkListChangeListener(new RecentTalkManager.TalkChangeListener() {
            @Override
            public void onTalkListChanged(List<Talk> talks) {
                synchronized (talkChanges) {
                    talkChanges.add(talks);
                }
            }
        });
        Message.MessageUserInfo bob = new Message.MessageUserInfo(ids[1], 1);

        final ChatTestSupport.Sent text = new ChatTestSupport.Sent();
        WChatClient.at(0).getMessageManager().sendIMMsg(NORMAL, new IMTextMsg("你好", ""), "", bob, null, text);
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(2, 3, BufferedImage.TYPE_INT_RGB), "png", image);
        final ChatTestSupport.Sent photo = new ChatTestSupport.Sent();
        WChatClient.at(0).getMessageManager().sendIMMsg(NORMAL, new IMImageMsg(image.getAbsolutePath(), "", true),
                "", bob, null, photo);
        MysteryMsg mystery = new MysteryMsg();
        mystery.code = "42";
        final ChatTestSupport.Sent card = new ChatTestSupport.Sent();
        WChatClient.at(0).getMessageManager().sendIMMsg(NORMAL, mystery, "", bob, null, card);

        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return received.size() == 3 && text.message != null && photo.message != null && card.message != null;
            }
        });
        assertEquals(0, text.code);
        assertEquals(0, photo.code);
        assertEquals(0, card.code);
        IMTextMsg gotText = null;
        IMImageMsg gotImage = null;
        IMMessage unknown = null;
        for (Message message : received.messages) {
            IMMessage content = message.getMsgContent();
            assertEquals(ids[0], message.mSenderInfo.mUserId);
            if (content instanceof IMTextMsg) {
                gotText = (IMTextMsg) content;
            } else if (content instanceof IMImageMsg) {
                gotImage = (IMImageMsg) content;
            } else {
                unknown = content;
            }
        }
        assertEquals("你好", gotText.mMsg.toString());
        JSONObject body = new JSONObject();
        gotImage.encode(body);
        assertEquals(2, body.getDouble("image_width"), 0);
        // The receiver gets the copy kept by the server, not the sender's file.
        File kept = new File(URI.create(body.getString("url")));
        assertTrue(kept.isFile() && !kept.equals(image));
        assertTrue(unknown.parseFailed);
        assertEquals("[新卡片]", ((IMTipMsg) unknown).mText.toString());

        final Talk[] talk = new Talk[1];
        final int[] unread = {-1};
        WChatClient.at(1).getRecentTalkManager().getTalkByMsgTypeAsync(new int[]{NORMAL}, 10,
                new RecentTalkManager.GetTalkByMsgTypeCb() {
                    @Override
                    public void done(int errorCode, String errorMessage, List<Talk> talks, int unReadCount) {
                        talk[0] = talks.get(0);
                        unread[0] = unReadCount;
                    }
                });
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return unread[0] >= 0;
            }
        });
        assertEquals(ids[0], talk[0].mTalkOtherUserId);
        assertEquals(3, talk[0].mNoReadMsgCount);
        assertEquals(3, unread[0]);
        synchronized (talkChanges) {
            assertTrue(!talkChanges.isEmpty());
        }

        // The unknown card is kept as it came: once a parser knows its type, the stored message
        // reads as that card again.
        ChannelMsgParser.getInstance().init(new ChannelMsgParser.IMMessageParser() {
            @Override
            public IMMessage parseImMessage(String type) {
                return "mystery_card".equals(type) ? new MysteryMsg() : null;
            }
        }, null, null);
        final List<Message> history = new ArrayList<>();
        WChatClient.at(1).getMessageManager().getHistoryAsync(ids[0], 1, -1, 10, new MessageManager.GetHistoryMsgCb() {
            @Override
            public void done(int errorCode, String errorMessage, List<Message> messages) {
                history.addAll(messages);
            }
        });
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return history.size() == 3;
            }
        });
        boolean keptAsSent = false;
        for (Message message : history) {
            keptAsSent |= message.getMsgContent() instanceof MysteryMsg
                    && "42".equals(((MysteryMsg) message.getMsgContent()).code);
        }
        assertTrue(keptAsSent);
    }

    @Test
    public void fileAndLocationReachTheOtherClient() throws Exception {
        final String[] ids = ChatTestSupport.loginTwoUsers();
        final ChatTestSupport.Received received = new ChatTestSupport.Received();
        WChatClient.at(1).getMessageManager().regReceiveMsgListener(received);
        Message.MessageUserInfo bob = new Message.MessageUserInfo(ids[1], 1);
        File document = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(document.toPath(), "twelve bytes".getBytes(StandardCharsets.UTF_8));
        IMFileMsg file = new IMFileMsg();
        file.url = document.getAbsolutePath();
        file.format = "txt";
        final ChatTestSupport.Sent fileSent = new ChatTestSupport.Sent();
        WChatClient.at(0).getMessageManager().sendIMMsg(NORMAL, file, "", bob, null, fileSent);
        final ChatTestSupport.Sent placeSent = new ChatTestSupport.Sent();
        WChatClient.at(0).getMessageManager().sendIMMsg(NORMAL, new IMLocationMsg(116.4, 39.9, "天安门", ""),
                "", bob, null, placeSent);

        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return received.size() == 2 && fileSent.message != null && placeSent.message != null;
            }
        });
        assertEquals(0, fileSent.code);
        for (Message message : received.messages) {
            if (message.getMsgContent() instanceof IMFileMsg) {
                IMFileMsg got = (IMFileMsg) message.getMsgContent();
                assertEquals(12, got.size);
                assertEquals("notes.txt", got.originalFileName);
                assertEquals("twelve bytes", new String(Files.readAllBytes(new File(URI.create(got.url)).toPath()),
                        StandardCharsets.UTF_8));
            } else {
                assertEquals("天安门", ((IMLocationMsg) message.getMsgContent()).mAddress);
            }
        }
    }

    @Test
    public void aVideoOfTwentyMinutesIsRefused() throws Exception {
        final String[] ids = ChatTestSupport.loginTwoUsers();
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), "not really a video".getBytes(StandardCharsets.UTF_8));
        IMVideoMsg video = new IMVideoMsg(clip.getAbsolutePath(), "");
        video.setDuration(20 * 60);
        video.setThumbnailUrl("http://example.com/cover.jpg");
        final ChatTestSupport.Sent sent = new ChatTestSupport.Sent();
        WChatClient.at(0).getMessageManager().sendIMMsg(NORMAL, video, "", new Message.MessageUserInfo(ids[1], 1), null, sent);
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sent.message != null;
            }
        });
        assertEquals(Gmacs.Error.ERROR_VIDEO_OVERTIME.getErrorCode(), sent.code);
    }
}
