package com.soldavik.hychat.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;
import com.utils.ViewTexts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.merchant.CustomerRoutes;
import standin.merchant.MerchantServer;

/**
 * The customer list: all customers or those to call back, and a customer to call is called at the number
 * the backend gives for the customer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class HyCustomerListFragmentTest {
    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        CustomerRoutes.install(server)
                .customer("1", "张先生", "13800000001", 1, true, "北京", "搬家")
                .customer("2", "李女士", "13800000002", 2, false, "上海", "保洁");
        server.start();
        TestLibraryDistribute.install();
        HyApplicationContext.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> names(RecyclerView list) {
        ViewTexts.laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_customer_name);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void theFilterShowsThoseToCallBackAndACallGoesToTheGivenNumber() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HyCustomerListFragment fragment = new HyCustomerListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.xrv_customer_list);
        MainLooperWaits.until(() -> names(list).size() == 2);
        assertEquals(Arrays.asList("李女士", "张先生"), names(list));

        fragment.getView().findViewById(R.id.tv_filter_recall).performClick();
        MainLooperWaits.until(() -> names(list).size() == 1);
        View row = ((View) ViewTexts.withText(list, "张先生").getParent());
        assertEquals("打电话", ((TextView) row.findViewById(R.id.tv_customer_contract_tip)).getText().toString());

        row.findViewById(R.id.iv_customer_contract).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(R.id.tv_knowed).performClick();
        MainLooperWaits.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getData().toString());
    }

    @Test
    public void theListShowsAgainWhenItsPageIsAddedAgain() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HyCustomerListFragment fragment = new HyCustomerListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView first = fragment.getView().findViewById(R.id.xrv_customer_list);
        MainLooperWaits.until(() -> names(first).size() == 2);

        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.xrv_customer_list);
        MainLooperWaits.until(() -> names(list).size() == 2);
        assertEquals(Arrays.asList("李女士", "张先生"), names(list));
    }
}
