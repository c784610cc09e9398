package com.soldavik.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.okhttputils.OkHttpUtils;
import com.soldavik.R;
import com.soldavik.live.ui.fragment.WBLiveListFragment;
import com.soldavik.live.ui.fragment.WBLiveVideoListFragment;
import com.utils.MainLooperWaits;
import com.utils.TestARouter;
import com.utils.TestLibraryDistribute;
import com.utils.ViewTexts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.merchant.LiveRoutes;
import standin.merchant.MerchantServer;

/**
 * The live list screen: the live page first, the recorded-video page behind its tab, where a recorded
 * live opens its playback.
 */
@RunWith(RobolectricTestRunner.class)
public class WBLiveListActivityTest {

    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        LiveRoutes.reset();
        LiveRoutes.install(server);
        server.start();
        OkHttpUtils.init(RuntimeEnvironment.getApplication());
        TestLibraryDistribute.install();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensOnTheLivePageAndTheVideoTabShowsTheRecordedList() {
        ActivityController<WBLiveListActivity> controller = Robolectric.buildActivity(WBLiveListActivity.class).setup();
        WBLiveListActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.vp_live_list);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof WBLiveListFragment);

        ((RadioButton) activity.findViewById(R.id.rb_video)).performClick();

        assertEquals(1, pager.getCurrentItem());
        boolean videoListShown = false;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            videoListShown |= fragment instanceof WBLiveVideoListFragment && fragment.isAdded();
        }
        assertTrue(videoListShown);

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecordedLiveOpensItsPlaybackAndCountsThePlay() throws Exception {
        LiveRoutes.addVideo("v1", "新店开业回放", "王老板", "https://wos.example/live/v1.mp4");
        TestARouter.init();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        WBLiveListActivity activity = Robolectric.buildActivity(WBLiveListActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.rb_video)).performClick();
        View root = activity.getWindow().getDecorView();
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(root), "新店开业回放") != null);

        View row = ViewTexts.withText(root, "新店开业回放");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        Intent playback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WBLiveVideoPlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("https://wos.example/live/v1.mp4", playback.getStringExtra("url"));
        MainLooperWaits.until(() -> LiveRoutes.playsOf("v1") == 1);
    }
}
