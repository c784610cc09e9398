package com.soldavik.activity.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;
import com.utils.ViewTexts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.merchant.CustomerRoutes;
import standin.merchant.MerchantServer;

/**
 * A contact's footprint: the last 7 days' looks and calls with the contact's area and category once the
 * contact has talked with the shop, else the note that it can't be seen yet.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTrackActivityTest {
    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        CustomerRoutes.install(server)
                .customer("1", "张先生", "13800000001", 1, false, "北京", "搬家")
                .customer("2", "李女士", "13800000002", 1, false, "上海", "保洁")
                .visits("13800000001", 6, 2);
        server.start();
        TestLibraryDistribute.install();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static UserTrackActivity open(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserTrackActivity.class)
                .putExtra("remarkPhone", phone).putExtra("remarkFrom", "搬家");
        return Robolectric.buildActivity(UserTrackActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aContactWhoTalkedShowsTheWeeksLooksAndCalls() throws Exception {
        UserTrackActivity screen = open("13800000001");
        MainLooperWaits.until(() -> screen.findViewById(R.id.tv_user_track_search) != null);
        assertEquals("6", text(screen.getWindow().getDecorView(), R.id.tv_user_track_search));
        assertEquals("2", text(screen.getWindow().getDecorView(), R.id.tv_user_track_call));
        assertEquals("最近7天在搬家的行为", text(screen.getWindow().getDecorView(), R.id.tv_user_track_behavior));
        assertEquals("区域：北京", text(screen.getWindow().getDecorView(), R.id.tv_user_track_area));
        assertEquals("类别：搬家", text(screen.getWindow().getDecorView(), R.id.tv_user_track_category));
    }

    @Test
    public void aContactWhoNeverTalkedShowsOnlyTheNote() throws Exception {
        UserTrackActivity screen = open("13800000002");
        View root = screen.getWindow().getDecorView();
        MainLooperWaits.until(() -> ViewTexts.withText(root, "该用户还没有与您沟通过，暂不能查看足迹") != null);
        assertNull(screen.findViewById(R.id.tv_user_track_search));
        assertEquals("区域：", text(screen.getWindow().getDecorView(), R.id.tv_user_track_area));
        assertNotNull(ViewTexts.withText(ViewTexts.laidOut(screen.findViewById(R.id.rv_user_track_explain)),
                "用户与您沟通过后才能查看其足迹。"));
    }
}
