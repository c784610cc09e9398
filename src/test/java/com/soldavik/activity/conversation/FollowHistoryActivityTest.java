package com.soldavik.activity.conversation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.merchant.ChatRoutes;
import standin.merchant.MerchantServer;

/**
 * Follow history: a contact's follow-up records from the merchant backend show grouped by day, newest
 * first; a record written in the editor is saved for the call and the list shows it at once.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowHistoryActivityTest {
    private static final long DAY = 24L * 3600 * 1000;
    private final MerchantServer server = new MerchantServer();
    private ChatRoutes routes;
    private ActivityController<FollowHistoryActivity> page;

    @Before
    public void setUp() throws Exception {
        TestLibraryDistribute.install();
        // What HyApplicationLike does when the app starts.
        HyApplicationContext.setApplication(RuntimeEnvironment.getApplication());
        routes = ChatRoutes.install(server).addCall("c1", "ct1").addCall("c2", "ct2");
        server.start();
    }

    @After
    public void tearDown() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        server.stop();
    }

    private FollowHistoryActivity open(String contactId, String callId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowHistoryActivity.class)
                .putExtra("contactId", contactId).putExtra("id", callId).putExtra("phone", "13800000000");
        page = Robolectric.buildActivity(FollowHistoryActivity.class, intent).setup();
        return page.get();
    }

    private static String ymd(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** The texts of one day's row: its date, then its records' contents. */
    private static String day(RecyclerView days, int position) {
        days.measure(0, 0);
        days.layout(0, 0, 1080, 1920);
        View row = days.findViewHolderForAdapterPosition(position).itemView;
        RecyclerView records = row.findViewById(R.id.rv_follow_history_item);
        records.measure(0, 0);
        records.layout(0, 0, 1080, 1920);
        StringBuilder s = new StringBuilder(((TextView) row.findViewById(R.id.tv_follow_history_date)).getText());
        for (int i = 0; i < records.getAdapter().getItemCount(); i++) {
            s.append('|').append(((TextView) records.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.tv_item_phone_follow_history_content)).getText());
        }
        return s.toString();
    }

    private static TextView textNamed(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textNamed(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void recordsShowByDayAndANewOneIsSavedFromTheEditor() throws Exception {
        long now = System.currentTimeMillis();
        java.util.Calendar before = java.util.Calendar.getInstance();
        before.setTimeInMillis(now - 2 * DAY);
        before.set(java.util.Calendar.HOUR_OF_DAY, 10);
        long earlier = before.getTimeInMillis();
        routes.addFollowRecord("ct1", earlier, "初次沟通").addFollowRecord("ct1", earlier + 60000, "发了报价");
        FollowHistoryActivity history = open("ct1", "c1");
        RecyclerView days = history.findViewById(R.id.rv_follow_history);
        MainLooperWaits.until(() -> days.getAdapter().getItemCount() == 1);
        assertEquals(ymd(earlier) + "|发了报价|初次沟通", day(days, 0));

        history.findViewById(R.id.tv_phone_detail_follow).performClick();
        Intent edit = shadowOf(history).getNextStartedActivity();
        assertEquals(EditRemarkActivity.class.getName(), edit.getComponent().getClassName());
        EditRemarkActivity editor = Robolectric.buildActivity(EditRemarkActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_phonedetail_desc)).setText("约了周六上门");
        textNamed(editor.findViewById(R.id.tb_phonedetail_desc), "保存").performClick();

        MainLooperWaits.until(editor::isFinishing);
        MainLooperWaits.until(() -> days.getAdapter().getItemCount() == 2);
        assertEquals(ymd(now) + "|约了周六上门", day(days, 0));
        assertEquals(ymd(earlier) + "|发了报价|初次沟通", day(days, 1));
    }

    @Test
    public void aContactWithoutRecordsShowsTheEmptyState() throws Exception {
        FollowHistoryActivity history = open("ct2", "c2");
        View empty = history.findViewById(R.id.view_common_dataempty);
        MainLooperWaits.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("还没有记录，赶快添加一条吧～", ((TextView) empty.findViewById(R.id.tv_common_netfail)).getText().toString());
        assertEquals(View.GONE, history.findViewById(R.id.rl_phone_gjjl_bottom_tab).getVisibility());
    }
}
