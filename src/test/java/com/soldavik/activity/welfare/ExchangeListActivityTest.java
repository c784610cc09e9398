package com.soldavik.activity.welfare;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.MainLooperWaits;
import com.view.commonview.CommonDialog;
import com.utils.TestLibraryDistribute;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.merchant.CoreRoutes;
import standin.merchant.MerchantServer;
import standin.merchant.WelfareRoutes;

@RunWith(RobolectricTestRunner.class)
public class ExchangeListActivityTest {
    private final MerchantServer server = new MerchantServer();
    private CoreRoutes core;
    private WelfareRoutes welfare;

    @Before
    public void setUp() throws Exception {
        core = CoreRoutes.install(server).signInTask("每日签到", "", 100, 10, 20, 30);
        LocalDate today = LocalDate.now();
        welfare = WelfareRoutes.install(server, core, null)
                .offer("c1", "满100减10", 100, 2, today.plusDays(30), "满100可用")
                .offer("c2", "满500减50", 500, 2, today.plusDays(30), "满500可用");
        server.start();
        TestLibraryDistribute.install();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The coupon row (a child of the list) whose name is the given one, or null. */
    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView value = child.findViewById(R.id.tv_coupon_value);
            if (value != null && name.equals(value.getText().toString())) {
                return child;
            }
        }
        return null;
    }

    private static CommonDialog shownCommonDialog(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CommonDialog && d.isShowing() && title.equals(text(d.getWindow().getDecorView(), R.id.tv_dialog_title))) {
                return (CommonDialog) d;
            }
        }
        return null;
    }

    @Test
    public void exchangingSpendsTheScoreAndSigningInFromTheHeaderMarksToday() throws Exception {
        LocalDate today = LocalDate.now();
        core.sign(today.minusDays(1));
        ExchangeListActivity screen = Robolectric.buildActivity(ExchangeListActivity.class).setup().get();
        ViewGroup list = screen.findViewById(R.id.rv_exchange_list);
        MainLooperWaits.until(() -> row(list, "满500减50") != null);
        assertEquals("110 分", screen.tv_exchange_list_header_integral.getText().toString());
        assertEquals("已连续签到1天", screen.tv_exchange_list_header_continue.getText().toString());
        // the score is short of the second coupon: no exchange button on it
        assertEquals("当前通宝不足\n500分兑换", text(row(list, "满500减50"), R.id.tv_coupon_integral_detail));

        row(list, "满100减10").findViewById(R.id.tv_coupon_integral_exchange).performClick();
        CommonDialog confirm = shownCommonDialog("通宝兑换");
        assertEquals("兑换满100减10，需消耗您100通宝~", text(confirm.getWindow().getDecorView(), R.id.tv_dialog_content));
        confirm.findViewById(R.id.btn_dialog_sure).performClick();
        MainLooperWaits.until(() -> shownCommonDialog("兑换成功") != null);
        assertEquals(1, welfare.left("c1"));
        assertEquals(10, core.score());
        MainLooperWaits.until(() -> screen.tv_exchange_list_header_integral.getText().toString().equals("10 分"));

        // signing in from the header: day 2 of the cycle pays 20
        assertEquals("今日签到+20分", screen.tv_exchange_list_header_sign.getText().toString());
        screen.tv_exchange_list_header_sign.performClick();
        MainLooperWaits.until(() -> core.signed(today));
        MainLooperWaits.until(() -> screen.tv_exchange_list_header_sign.getText().toString().equals("今日已签到"));
        assertEquals("30 分", screen.tv_exchange_list_header_integral.getText().toString());
        assertEquals("已连续签到2天", screen.tv_exchange_list_header_continue.getText().toString());
    }
}
