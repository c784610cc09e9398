package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldavik.R;
import com.soldavik.fragment.PersonalCouponListFragment;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.merchant.MerchantServer;
import standin.merchant.MineRoutes;

/**
 * The account's coupons: each tab lists the coupons of its state, and taking one moves it off the tab of coupons to
 * take.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCouponActivityTest {
    private final MerchantServer server = new MerchantServer();
    private MineRoutes routes;

    @Before
    public void setUp() throws Exception {
        routes = MineRoutes.install(server)
                .addCoupon("1", "满100减10", "满100可用", "2099-01-01")
                .addCoupon("2", "满200减30", "满200可用", "2099-01-01")
                .addCoupon("3", "旧券", "已失效", "2000-01-01");
        server.start();
        TestLibraryDistribute.install();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The list page of a card state (1 to take, 3 expired). */
    private static View page(PersonalCouponActivity screen, int cardState) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCouponListFragment && f.getArguments().getInt("cardState") == cardState) {
                return f.getView();
            }
        }
        return null;
    }

    private static void rows(View v, List<View> out) {
        if (v.getId() == R.id.ll_coupon_item) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                rows(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static List<String> names(PersonalCouponActivity screen, int cardState) {
        List<String> names = new ArrayList<>();
        View page = page(screen, cardState);
        if (page != null) {
            List<View> rows = new ArrayList<>();
            rows(page, rows);
            for (View row : rows) {
                names.add(((TextView) row.findViewById(R.id.tv_coupon_value)).getText().toString());
            }
        }
        return names;
    }

    @Test
    public void aCouponTakenLeavesTheTabOfCouponsToTake() throws Exception {
        PersonalCouponActivity screen = Robolectric.buildActivity(PersonalCouponActivity.class).setup().get();
        MainLooperWaits.until(() -> names(screen, 1).size() == 2 && names(screen, 3).size() == 1);
        assertEquals(Arrays.asList("满100减10", "满200减30"), names(screen, 1));
        assertEquals(Arrays.asList("旧券"), names(screen, 3));

        List<View> rows = new ArrayList<>();
        rows(page(screen, 1), rows);
        TextView take = rows.get(0).findViewById(R.id.tv_coupon_integral_exchange);
        assertEquals("免费领取", take.getText().toString());
        take.performClick();

        MainLooperWaits.until(() -> routes.couponCode("1") != null);
        MainLooperWaits.until(() -> names(screen, 1).equals(Arrays.asList("满200减30")));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, routes.couponCode("2"));
    }
}
