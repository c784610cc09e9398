package com.soldavik.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
}
