package com.soldavik.hychat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.gmacs.core.ChatTestSupport;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.MessageManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.soldavik.R;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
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

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The service account screen shows what the service account sends while it is open, drawn by the
 * incoming text holder; without an account id it closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class}, instrumentedPackages = "com.umeng")
public class ServiceAccountActivityTest {
    private ActivityController<ServiceAccountActivity> page;

    @Before
    public void setUp() {
        UIKitEnvi.initialize(RuntimeEnvironment.getApplication());
        TestLibraryDistribute.install();
    }

    @After
    public void tearDown() {
        HyMessageLogic.getInstance().destroy();
        if (page != null) {
            page.pause().stop().destroy();
        }
    }

    private ServiceAccountActivity open(String accountId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceAccountActivity.class)
                .putExtra("serviceAccountSource", "1");
        if (accountId != null) {
            intent.putExtra("serviceAccountId", accountId);
        }
        page = Robolectric.buildActivity(ServiceAccountActivity.class, intent).setup();
        return page.get();
    }

    @Test
    public void messageOfTheAccountShowsInItsList() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        HyMessageLogic.getInstance().init();
        ServiceAccountActivity account = open(ids[1]);
        assertFalse(account.isFinishing());

        WChatClient.at(1).getMessageManager().sendIMMsg(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(),
                new IMTextMsg("本周活动", ""), "", new Message.MessageUserInfo(ids[0], 1), null,
                new ChatTestSupport.Sent());
        final RecyclerView list = ((EasyRecyclerView) account.findViewById(R.id.chat_list)).getRecyclerView();
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("ChatTextLeftViewHolder", row.getClass().getSimpleName());
        assertTrue(row.itemView.toString(), findText(row.itemView, "本周活动"));
    }

    @Test
    public void aMessageDeliveredAgainShowsOnce() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        final List<Message> received = new CopyOnWriteArrayList<>();
        MessageManager.ReceiveMsgListener receiver = received::addAll;
        WChatClient.at(0).getMessageManager().regReceiveMsgListener(receiver);
        HyMessageLogic.getInstance().init();
        ServiceAccountActivity account = open(ids[1]);

        WChatClient.at(1).getMessageManager().sendIMMsg(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(),
                new IMTextMsg("本周活动", ""), "", new Message.MessageUserInfo(ids[0], 1), null,
                new ChatTestSupport.Sent());
        final RecyclerView list = ((EasyRecyclerView) account.findViewById(R.id.chat_list)).getRecyclerView();
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1 && received.size() == 1;
            }
        });
        WChatClient.at(0).getMessageManager().unregReceiveMsgListener(receiver);

        // the same message comes once more, as an echo does
        EventBus.getDefault().post(new MessageWrapper(received.get(0)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aMessagePostedWhileTheListIsEmptyShows() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        final List<Message> received = new CopyOnWriteArrayList<>();
        MessageManager.ReceiveMsgListener receiver = received::addAll;
        WChatClient.at(0).getMessageManager().regReceiveMsgListener(receiver);
        ServiceAccountActivity account = open(ids[1]);

        WChatClient.at(1).getMessageManager().sendIMMsg(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(),
                new IMTextMsg("本周活动", ""), "", new Message.MessageUserInfo(ids[0], 1), null,
                new ChatTestSupport.Sent());
        ChatTestSupport.waitFor(() -> received.size() == 1);
        WChatClient.at(0).getMessageManager().unregReceiveMsgListener(receiver);

        // the message made into a row and posted, as a call record is
        MessageInfo info = new MessageInfo();
        info.parseFromMessage(new MessageWrapper(received.get(0)));
        EventBus.getDefault().post(info);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((EasyRecyclerView) account.findViewById(R.id.chat_list)).getRecyclerView();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutAnAccountItCloses() throws Exception {
        ChatTestSupport.loginTwoUsers();
        assertTrue(open(null).isFinishing());
    }

    private static boolean findText(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
