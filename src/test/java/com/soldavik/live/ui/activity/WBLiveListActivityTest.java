package com.soldavik.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.okhttputils.OkHttpUtils;
import com.soldavik.R;
import com.soldavik.live.ui.fragment.WBLiveListFragment;
import com.soldavik.live.ui.fragment.WBLiveVideoListFragment;
import com.utils.TestLibraryDistribute;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.merchant.LiveRoutes;
import standin.merchant.MerchantServer;

/**
 * The live list screen: the live page first, the recorded-video page behind its tab.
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
}
