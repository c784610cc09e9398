package com.soldavik.hychat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.common.gmacs.core.ChatTestSupport;
import com.db.helper.DbManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.MessageManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.data.IMImageMsg;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.msg.data.IMTipMsg;
import com.common.gmacs.msg.data.IMUniversalCard6Msg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.soldavik.R;
import com.soldavik.hychat.adapter.ChatAdapter;
import com.soldavik.hychat.entity.ExclusiveCustomerServiceDataEntity;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.eventbus.QuickListQuestionEvent;
import com.soldavik.hychat.logic.HyMessageLogic;
import com.soldavik.hychat.util.UIKitEnvi;
import com.utils.TestLibraryDistribute;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * The chat screen opens a conversation with another user; a text typed and sent shows in its list
 * and reaches the other client; an image the other user sends shows in the incoming image holder; the
 * emotion and add buttons open the panel under the input on the emotions and on the functions.
 */
@RunWith(RobolectricTestRunner.class)
// The analytics library that reads the channel for the refer has no stack map frames for the JVM's
// verifier; instrumented, Robolectric writes them.
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class}, instrumentedPackages = "com.umeng")
public class HyChatActivityTest {
    private final List<Message> received = new CopyOnWriteArrayList<>();
    private final MessageManager.ReceiveMsgListener receiver = new MessageManager.ReceiveMsgListener() {
        @Override
        public void msgReceived(List<Message> messages) {
            received.addAll(messages);
        }
    };
    private ActivityController<HyChatActivity> page;

    @Before
    public void setUp() {
        // What the application does when it starts (HyApplicationLike, not in the build yet).
        UIKitEnvi.initialize(RuntimeEnvironment.getApplication());
        TestLibraryDistribute.install();
        DbManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        WChatClient.at(1).getMessageManager().unregReceiveMsgListener(receiver);
        HyMessageLogic.getInstance().destroy();
        if (page != null) {
            page.pause().stop().destroy();
        }
    }

    private HyChatActivity open(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HyChatActivity.class)
                .putExtra("talkType", Gmacs.TalkType.TALKTYPE_NORMAL.getValue())
                .putExtra("userId", userId).putExtra("userSource", 1);
        page = Robolectric.buildActivity(HyChatActivity.class, intent).setup();
        return page.get();
    }

    private static RecyclerView.ViewHolder laidOutRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void typedTextIsSentShownInTheListAndReceived() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        WChatClient.at(1).getMessageManager().regReceiveMsgListener(receiver);
        HyChatActivity chat = open(ids[1]);

        ((EditText) chat.findViewById(R.id.edit_text)).setText("你好");
        chat.findViewById(R.id.emotion_send).performClick();
        final RecyclerView list = ((EasyRecyclerView) chat.findViewById(R.id.chat_list)).getRecyclerView();
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1 && received.size() == 1;
            }
        });

        assertEquals("你好", ((IMTextMsg) received.get(0).getMsgContent()).mMsg.toString());
        assertEquals(ids[0], received.get(0).mSenderInfo.mUserId);
        // The sent text is drawn by the right-hand text holder.
        RecyclerView.ViewHolder row = laidOutRow(list, 0);
        assertEquals("ChatTextRightViewHolder", row.getClass().getSimpleName());
        assertEquals("你好", ((TextView) row.itemView.findViewById(R.id.tv_right_message)).getText().toString());
        assertEquals("", ((EditText) chat.findViewById(R.id.edit_text)).getText().toString());
    }

    @Test
    public void receivedImageShowsInTheIncomingImageHolder() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        // What the application does when the chat starts (GmacsManager).
        HyMessageLogic.getInstance().init();
        HyChatActivity chat = open(ids[1]);

        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", image);
        WChatClient.at(1).getMessageManager().sendIMMsg(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(),
                new IMImageMsg(image.getAbsolutePath(), "", true), "",
                new Message.MessageUserInfo(ids[0], 1), null, new ChatTestSupport.Sent());
        final RecyclerView list = ((EasyRecyclerView) chat.findViewById(R.id.chat_list)).getRecyclerView();
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });

        RecyclerView.ViewHolder row = laidOutRow(list, 0);
        assertEquals("ChatImageLeftViewHolder", row.getClass().getSimpleName());
        // The picture keeps the image's proportions (4 x 3).
        android.view.View pic = row.itemView.findViewById(R.id.pic);
        assertEquals(4f / 3f, (float) pic.getLayoutParams().width / pic.getLayoutParams().height, 0.05f);
    }

    @Test
    public void receivedCardWithColorsWithoutAHashShowsItsSubtitleAndButton() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        HyMessageLogic.getInstance().init();
        HyChatActivity chat = open(ids[1]);

        IMUniversalCard6Msg card = new IMUniversalCard6Msg();
        card.mCardTitle = "新订单";
        card.mCardExtend = "{\"sub_title\":\"待确认\",\"sub_title_text_color\":\"FF552E\"}";
        IMUniversalCard6Msg.CardButtonItem button = new IMUniversalCard6Msg.CardButtonItem();
        button.cardSubBtnTitle = "查看";
        button.cardSubBtnExtend = "{\"btn_text_color\":\"FF552E\"}";
        card.mCardButtonItems.add(button);
        WChatClient.at(1).getMessageManager().sendIMMsg(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(), card, "",
                new Message.MessageUserInfo(ids[0], 1), null, new ChatTestSupport.Sent());
        final RecyclerView list = ((EasyRecyclerView) chat.findViewById(R.id.chat_list)).getRecyclerView();
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });

        RecyclerView.ViewHolder row = laidOutRow(list, 0);
        assertEquals("ChatCard6LeftViewHolder", row.getClass().getSimpleName());
        assertEquals("待确认", ((TextView) row.itemView.findViewById(R.id.tv_card_content_subtitle)).getText().toString());
        // the button after the spacer
        assertEquals("查看", ((TextView) ((android.view.ViewGroup) row.itemView.findViewById(R.id.rl_card_btn_container))
                .getChildAt(1)).getText().toString());
    }

    @Test
    public void receivedTipWithALinkWithoutAColorShows() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        HyMessageLogic.getInstance().init();
        HyChatActivity chat = open(ids[1]);

        IMTipMsg tip = new IMTipMsg("订单已取消，查看详情");
        tip.extra = "{\"richtext_format\":{\"richtext\":\"订单已取消，{0}\","
                + "\"format\":[{\"linktext\":\"查看详情\",\"url\":\"https://example.com/order\"}]}}";
        WChatClient.at(1).getMessageManager().sendIMMsg(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(), tip, "",
                new Message.MessageUserInfo(ids[0], 1), null, new ChatTestSupport.Sent());
        final RecyclerView list = ((EasyRecyclerView) chat.findViewById(R.id.chat_list)).getRecyclerView();
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });

        RecyclerView.ViewHolder row = laidOutRow(list, 0);
        assertEquals("ChatSystemTipViewHolder", row.getClass().getSimpleName());
        assertEquals("订单已取消，查看详情", ((TextView) row.itemView.findViewById(R.id.tv_system_tip)).getText().toString());
    }

    @Test
    public void theEmotionAndAddButtonsShowTheirPagesOfThePanel() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        HyChatActivity chat = open(ids[1]);
        View panel = chat.findViewById(R.id.panel_root);
        ViewPager pages = chat.findViewById(R.id.viewpager);

        chat.findViewById(R.id.emotion_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(panel.isShown() && chat.findViewById(R.id.emotion_layout).isShown());
        assertEquals(0, pages.getCurrentItem());
        assertTrue(pages.getWidth() > 0 && pages.getChildCount() > 0);

        chat.findViewById(R.id.emotion_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(chat.findViewById(R.id.chat_function_audio).isShown());

        // the voice input takes the panel's place
        chat.findViewById(R.id.emotion_voice).performClick();
        assertFalse(panel.isShown());
    }

    @Test
    public void theAnswerToAQuickQuestionShowsOnceAndNotAfterLaterMessages() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        WChatClient.at(1).getMessageManager().regReceiveMsgListener(receiver);
        HyChatActivity chat = open(ids[1]);
        final RecyclerView list = ((EasyRecyclerView) chat.findViewById(R.id.chat_list)).getRecyclerView();

        // what a tap on a question of the quick list posts
        EventBus.getDefault().post(new QuickListQuestionEvent(new Gson().fromJson(
                "{\"qid\":\"2\",\"question\":\"怎么收费\",\"answer\":\"按次收费\"}",
                ExclusiveCustomerServiceDataEntity.class)));
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return received.size() == 1 && answerCards(list) == 1;
            }
        });

        ((EditText) chat.findViewById(R.id.edit_text)).setText("好的");
        chat.findViewById(R.id.emotion_send).performClick();
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<MessageInfo> rows = ((ChatAdapter) list.getAdapter()).getAllData();
                return received.size() == 2 && "好的".equals(rows.get(rows.size() - 1).getContent())
                        && rows.get(rows.size() - 1).getSendState() == 3;
            }
        });
        assertEquals(1, answerCards(list));
    }

    private static int answerCards(RecyclerView list) {
        int cards = 0;
        for (MessageInfo row : ((ChatAdapter) list.getAdapter()).getAllData()) {
            if (row.getMsgType() == 22) {
                cards++;
            }
        }
        return cards;
    }

    @Test
    public void chatWithoutAUserOrWithOneselfCloses() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        assertTrue(open(ids[0]).isFinishing());
        page.pause().stop().destroy();
        Intent noUser = new Intent(RuntimeEnvironment.getApplication(), HyChatActivity.class)
                .putExtra("talkType", Gmacs.TalkType.TALKTYPE_NORMAL.getValue()).putExtra("userSource", 1);
        page = Robolectric.buildActivity(HyChatActivity.class, noUser).setup();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        assertFalse(open(ids[1]).isFinishing());
    }
}
