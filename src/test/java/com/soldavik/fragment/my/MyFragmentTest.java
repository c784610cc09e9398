package com.soldavik.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.soldavik.R;
import com.soldavik.hotfix.util.HyApplicationContext;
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
import org.robolectric.annotation.Config;

import standin.merchant.AccountRoutes;
import standin.merchant.MerchantServer;

/**
 * The older "my" page: its two guide pictures come first, and once they are through the page shows the
 * business center's entries from the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class MyFragmentTest {
    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        AccountRoutes.install(server).businessEntry("商机管理", "bocManage").businessEntry("客户管理", "customerManage");
        server.start();
        TestLibraryDistribute.install();
        HyApplicationContext.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theGuideComesFirstThenTheBusinessCentersEntriesShow() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragment fragment = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View page = fragment.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_gudie1).getVisibility());

        page.findViewById(R.id.iv_gudie1).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_gudie2).getVisibility());
        page.findViewById(R.id.iv_gudie2).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.iv_gudie2).getVisibility());

        View list = page.findViewById(R.id.rcv_root);
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(list), "客户管理") != null);
        assertNotNull(ViewTexts.withText(list, "商机管理"));
    }
}
