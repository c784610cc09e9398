package com.soldavik.hychat.logic;

import static org.junit.Assert.assertEquals;

import com.common.gmacs.core.ChatTestSupport;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.data.IMImageMsg;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMImageMsgWrapper;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/**
 * Messages that the other client sends reach the chat screens as MessageWrapper events, each as the row
 * of its kind: a received image is an incoming image row, with the image's size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class})
public class HyMessageLogicTest {
    private static final int NORMAL = Gmacs.TalkType.TALKTYPE_NORMAL.getValue();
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
    public void receivedImageAndTextBecomeIncomingRows() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        EventBus.getDefault().register(this);
        HyMessageLogic.getInstance().init();

        Message.MessageUserInfo alice = new Message.MessageUserInfo(ids[0], 1);
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", image);
        WChatClient.at(1).getMessageManager().sendIMMsg(NORMAL, new IMImageMsg(image.getAbsolutePath(), "", true),
                "", alice, null, new ChatTestSupport.Sent());
        WChatClient.at(1).getMessageManager().sendIMMsg(NORMAL, new IMTextMsg("在吗", ""), "", alice, null,
                new ChatTestSupport.Sent());
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (posted) {
                    return posted.size() == 2;
                }
            }
        });

        MessageInfo imageRow = null;
        MessageInfo textRow = null;
        for (MessageWrapper message : posted) {
            assertEquals(ids[1], message.getmSenderInfo().mUserId);
            MessageInfo info = new MessageInfo();
            info.parseFromMessage(message);
            if (info.getImMessageWrapper().getmIMMessage() instanceof IMImageMsg) {
                imageRow = info;
            } else {
                textRow = info;
            }
        }
        assertEquals(8, imageRow.getMsgType());
        IMImageMsgWrapper received = new IMImageMsgWrapper((IMImageMsg) imageRow.getImMessageWrapper().getmIMMessage());
        assertEquals(4, received.getmWidth(), 0);
        assertEquals(3, received.getmHeight(), 0);
        assertEquals(6, textRow.getMsgType());
        assertEquals("在吗", textRow.getContent());
    }
}
