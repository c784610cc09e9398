package com.soldavik.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.db.helper.DbManager;
import com.soldavik.R;
import com.soldavik.bean.PermissionBean;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.utils.AccountUtil;
import com.utils.TestLibraryDistribute;
import com.view.tablayout.TopRadioButtonView;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The call tab: the call records and the missed calls, one page each; a sub-account without the phone
 * permission sees only the note that it may not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class CallMessageFragmentTest {

    @Before
    public void setUp() {
        TestLibraryDistribute.install();
        HyApplicationContext.setApplication(RuntimeEnvironment.getApplication());
        DbManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AccountUtil.setAccountRole(0);
        AccountUtil.setUserPermissionList(new ArrayList<PermissionBean>());
    }

    private static View open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CallMessageFragment fragment = new CallMessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void theTabsSwitchBetweenTheCallRecordsAndTheMissedCalls() {
        View tab = open();
        RadioButton missed = ((TopRadioButtonView) tab.findViewById(R.id.phone_view_top_radioview)).getRightRB();
        assertEquals("未接来电", missed.getText().toString());
        missed.setChecked(true);
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.vp_phone)).getCurrentItem());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_account_forbid).getVisibility());
    }

    @Test
    public void aSubAccountWithoutThePhonePermissionSeesOnlyTheNote() {
        AccountUtil.setAccountRole(2);
        PermissionBean phone = new PermissionBean();
        phone.setActionCode("phone");
        phone.setIsOpen(0);
        AccountUtil.setUserPermissionList(Collections.singletonList(phone));
        View tab = open();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_account_forbid).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.vp_phone).getVisibility());
    }
}
