package com.soldavik.fragment.customer;

import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.soldavik.R;
import com.soldavik.enums.customer.PhoneRecord;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.utils.MainLooperWaits;
import com.utils.NewUserStageDataChangeObserver;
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

import standin.merchant.CallRoutes;
import standin.merchant.MerchantServer;

/**
 * The message tab's missed-call list: the missed calls that the merchant backend keeps, not the
 * answered ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class HyPhoneRecordFragmentTest {
    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        long now = System.currentTimeMillis();
        CallRoutes.install(server)
                .addCall("13800000001", false, 1, now - 60_000)
                .addCall("13900000002", true, 0, now - 30_000);
        server.start();
        TestLibraryDistribute.install();
        HyApplicationContext.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMissedCallTabListsTheMissedCallsOnly() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HyPhoneRecordFragment list = HyPhoneRecordFragment.Companion.newInstance(PhoneRecord.MISSED_CALL);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // the message tab asks for the new-user stage, whose answer loads the list
        NewUserStageDataChangeObserver.getInstance().getNewUserStageData();
        View rows = list.getView().findViewById(R.id.rv_missed_call_list);

        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(rows), "13800000001") != null);
        assertNull(ViewTexts.withText(rows, "13900000002"));
    }
}
