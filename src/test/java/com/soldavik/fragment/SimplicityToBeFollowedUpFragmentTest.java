package com.soldavik.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.merchant.HomeRoutes;
import standin.merchant.MerchantServer;

/**
 * The customer tab's simple mode: the list of customers still to call comes from the merchant
 * backend's stand-in, with those who asked within 24 hours in their own kind of row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class SimplicityToBeFollowedUpFragmentTest {
    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        HomeRoutes.install(server)
                .toCallTip("今天还有2位客户待拨打")
                .addOpportunity("m1", "北京", "搬家", "张三", 2, false)
                .addOpportunity("m2", "上海", "保洁", "李四", 50, false)
                .addOpportunity("m3", "天津", "维修", "王五", 5, true);
        server.start();
        TestLibraryDistribute.install();
        HyApplicationContext.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static List<String> shown(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 2400);
        return texts(view, new ArrayList<>());
    }

    @Test
    public void listsTheCustomersStillToCall() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SimplicityToBeFollowedUpFragment list = new SimplicityToBeFollowedUpFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        View rows = list.getView().findViewById(R.id.rv_to_be_followed_up_list);

        MainLooperWaits.until(() -> shown(rows).contains("用户：李四"));
        List<String> texts = shown(rows);
        // the tip first, then the newest consultation; the customer already called is not listed
        assertTrue(texts.indexOf("今天还有2位客户待拨打") < texts.indexOf("用户：张三"));
        assertTrue(texts.indexOf("用户：张三") < texts.indexOf("用户：李四"));
        assertFalse(texts.contains("用户：王五"));
        // within 24 hours and older asks are rows of their own kind
        assertTrue(texts(rows.findViewById(R.id.rl_to_be_follow_up_24_container), new ArrayList<>()).contains("用户：张三"));
        List<String> older = texts(rows.findViewById(R.id.rl_to_be_follow_up_30_container), new ArrayList<>());
        assertTrue(older.contains("用户：李四"));
        assertTrue(older.contains("天前咨询"));
        assertEquals(View.GONE, list.getView().findViewById(R.id.layout_to_be_followed_up_list_empty).getVisibility());
    }

    /** Scrolls the list to its end and returns the texts it shows there. */
    private static List<String> atEnd(RecyclerView rows) {
        shown(rows);
        rows.scrollBy(0, 1 << 20);
        return shown(rows);
    }

    private static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void aPageWhoseLoadFailedIsShownByTheNextLoadMore() throws Exception {
        HomeRoutes more = HomeRoutes.install(server);
        for (int i = 1; i <= 20; i++) {
            more.addOpportunity("n" + i, "北京", "搬家", "客户" + i, i, false);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SimplicityToBeFollowedUpFragment list = new SimplicityToBeFollowedUpFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView rows = list.getView().findViewById(R.id.rv_to_be_followed_up_list);
        MainLooperWaits.until(() -> shown(rows).contains("用户：客户1"));

        // the end of the first page is reached while the network is down
        String backend = System.getProperty(MerchantServer.SETTING);
        System.setProperty(MerchantServer.SETTING, "http://127.0.0.1:" + closedPort());
        atEnd(rows);
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(atEnd(rows).contains("正在加载..."));
        MainLooperWaits.until(() -> !atEnd(rows).contains("正在加载..."));

        // back online, the next load-more brings the second page
        System.setProperty(MerchantServer.SETTING, backend);
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        MainLooperWaits.until(() -> atEnd(rows).contains("用户：客户20"));
    }
}
