package com.soldavik.live.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.okhttputils.OkHttpUtils;
import com.soldavik.R;
import com.soldavik.service.GetServiceTime;
import com.utils.TestLibraryDistribute;
import com.view.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.merchant.LiveRoutes;
import standin.merchant.MerchantServer;

/**
 * The live list page on the merchant backend's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WBLiveListFragmentTest {

    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        LiveRoutes.reset();
        LiveRoutes.install(server);
        server.start();
        OkHttpUtils.init(RuntimeEnvironment.getApplication());
        TestLibraryDistribute.install();
        // The list asks for the lives created before the server time, which other screens may have set.
        GetServiceTime.systemTimeMillis = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        server.stop();
        GetServiceTime.systemTimeMillis = -1;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private FragmentActivity open(WBLiveListFragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FrameLayout container = new FrameLayout(host);
        container.setId(android.R.id.custom);
        host.setContentView(container);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        return host;
    }

    @Test
    public void theListShowsTheLivesOnAirNewestFirst() throws Exception {
        long now = System.currentTimeMillis();
        LiveRoutes.addLive(1, "新店开业", "王老板", 12, now - 60_000);
        LiveRoutes.addLive(2, "家电清洗直播", "李师傅", 30, now - 10_000);
        WBLiveListFragment fragment = WBLiveListFragment.getInstance(0);
        FragmentActivity host = open(fragment);
        View empty = fragment.getView().findViewById(R.id.ll_list_empty);
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            shown.clear();
            host.getWindow().getDecorView().measure(0, 0);
            host.getWindow().getDecorView().layout(0, 0, 1080, 1920);
            texts(fragment.getView(), shown);
            return shown.contains("新店开业");
        });

        assertTrue(shown.toString(), shown.indexOf("家电清洗直播") >= 0);
        assertTrue(shown.toString(), shown.indexOf("家电清洗直播") < shown.indexOf("新店开业"));
        assertTrue(shown.contains("李师傅"));
        assertTrue(shown.contains("30"));
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void noLiveShowsTheEmptyText() throws Exception {
        WBLiveListFragment fragment = WBLiveListFragment.getInstance(0);
        open(fragment);
        View empty = fragment.getView().findViewById(R.id.ll_list_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂时没有直播哦~",
                ((TextView) fragment.getView().findViewById(R.id.tv_live_list_empty)).getText().toString());
    }

    @Test
    public void theLivesStayShownWhenNoMoreLivesCome() throws Exception {
        long now = System.currentTimeMillis();
        LiveRoutes.addLive(1, "新店开业", "王老板", 12, now - 60_000);
        LiveRoutes.addLive(2, "家电清洗直播", "李师傅", 30, now - 10_000);
        WBLiveListFragment fragment = WBLiveListFragment.getInstance(0);
        FragmentActivity host = open(fragment);
        XRecyclerView list = fragment.getView().findViewById(R.id.xrv_live_list);
        List<String> shown = new ArrayList<>();
        BooleanSupplier laidOut = () -> {
            shown.clear();
            host.getWindow().getDecorView().measure(0, 0);
            host.getWindow().getDecorView().layout(0, 0, 1080, 1920);
            texts(fragment.getView(), shown);
            return shown.contains("新店开业");
        };
        waitFor(laidOut);

        // the end of the list is on screen: the next page is asked for, and there is none
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> server.received().stream().filter(c -> c.path.endsWith("/getlivelist")).count() == 2
                && laidOut.getAsBoolean() && shown.contains("没有更多了"));

        laidOut.getAsBoolean();
        assertTrue(shown.toString(), shown.contains("新店开业"));
        assertTrue(shown.toString(), shown.contains("家电清洗直播"));
    }
}
