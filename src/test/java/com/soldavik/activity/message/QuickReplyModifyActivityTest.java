package com.soldavik.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.dao.QuickReplyEntity;
import com.ixmetro.LibraryDistribute;
import com.soldavik.application.AppDistribute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.widget.EditText;

import com.utils.MainLooperWaits;
import org.robolectric.RuntimeEnvironment;

import com.db.helper.DbManager;
import com.db.helper.QuickReplyDaoOperate;
import com.soldavik.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.CoreRoutes;
import standin.merchant.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class QuickReplyModifyActivityTest {
    private final MerchantServer server = new MerchantServer();
    private CoreRoutes routes;

    @Before
    public void setUp() throws Exception {
        routes = CoreRoutes.install(server);
        server.start();
        DbManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedReplyIsSentKeptAndTheScreenCloses() throws Exception {
        QuickReplyModifyActivity screen = Robolectric.buildActivity(QuickReplyModifyActivity.class).setup().get();
        String reply = "您好，稍后给您回电 \uD83D\uDE00";
        ((EditText) screen.findViewById(R.id.et_quick_reply_modify)).setText(reply);
        screen.findViewById(R.id.bt_quick_reply_modify).performClick();

        MainLooperWaits.until(screen::isFinishing);
        assertEquals(Collections.singletonList(reply), routes.replyTemplates);
        // the note has its emoji replaced with a word
        MainLooperWaits.until(() -> routes.quickNotes.size() == 1);
        assertEquals("您好，稍后给您回电 表情", routes.quickNotes.get(0));
        assertTrue(QuickReplyDaoOperate.getAllList().stream().anyMatch(e -> reply.equals(e.getMsg())));
    }

    @Test
    public void emptyReplyIsRefusedAndNothingIsSent() throws Exception {
        QuickReplyModifyActivity screen = Robolectric.buildActivity(QuickReplyModifyActivity.class).setup().get();
        screen.findViewById(R.id.bt_quick_reply_modify).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        Thread.sleep(300);
        assertTrue(server.received().isEmpty());
    }

    private static String text(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_quick_reply))
                .getText().toString();
    }

    @Test
    public void theChatPanelOpensTheListAndADeletedReplyLeavesServerStoreAndList() throws Exception {
        DbManager.getInstance().getDaoSession().getQuickReplyEntityDao().deleteAll();
        for (String msg : Arrays.asList("马上到", "稍后回电")) {
            QuickReplyEntity e = new QuickReplyEntity();
            e.setMsg(msg);
            QuickReplyDaoOperate.insertOrReplace(e);
        }
        routes.replyTemplates.addAll(Arrays.asList("马上到", "稍后回电"));

        // the chat's function panel opens the list by this name, through the app's distributor
        LibraryDistribute.setDistribute(AppDistribute.ins());
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        LibraryDistribute.getDistribute().gotoActivity(chat, "message.QuickReplyActivity");
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(QuickReplyActivity.class.getName(), opened.getComponent().getClassName());

        QuickReplyActivity screen = Robolectric.buildActivity(QuickReplyActivity.class, opened).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_quick_reply);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount()); // two replies and the add row
        assertEquals("马上到", text(list, 0));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_quick_reply_delete).performClick();
        MainLooperWaits.until(() -> list.getAdapter().getItemCount() == 2);
        list.layout(0, 0, 1080, 1920);
        assertEquals("稍后回电", text(list, 0));
        assertEquals(new ArrayList<>(List.of("稍后回电")), routes.replyTemplates);
        assertEquals(1, QuickReplyDaoOperate.getAllList().size());

        // the add row opens the editor
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_quick_reply_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QuickReplyModifyActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
