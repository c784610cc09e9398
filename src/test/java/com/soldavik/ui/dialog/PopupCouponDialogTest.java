package com.soldavik.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soldavik.R;
import com.soldavik.bean.PopupCouponBean;
import com.soldavik.bean.PopupCouponListData;
import com.soldavik.bean.PopupCouponResponse;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.merchant.MerchantServer;
import standin.merchant.MineRoutes;

/**
 * The coupon pop-up: it lists the coupons to take; taking them all gets each a code and closes with a toast,
 * a partly failed take says how many failed.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupCouponDialogTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();
    private final MerchantServer server = new MerchantServer();

    @After
    public void tearDown() {
        server.stop();
    }

    private PopupCouponDialog show(String... ids) {
        ArrayList<PopupCouponListData> cards = new ArrayList<>();
        for (String id : ids) {
            PopupCouponListData card = new PopupCouponListData();
            card.setId(id);
            cards.add(card);
        }
        PopupCouponBean bean = new PopupCouponBean();
        bean.setUserCards(cards);
        bean.setTitle("送您" + ids.length + "张券");
        PopupCouponResponse response = new PopupCouponResponse();
        response.setData(bean);
        PopupCouponDialog dialog = new PopupCouponDialog(activities.start(AppCompatActivity.class, null));
        dialog.setPopupCouponResponse(response);
        dialog.show();
        return dialog;
    }

    @Test
    public void takingTheCouponsGivesThemCodesOrSaysHowManyFailed() throws Exception {
        MineRoutes coupons = MineRoutes.install(server)
                .addCoupon("11", "满100减10", "", "2099-01-01")
                .addCoupon("12", "满200减30", "", "2099-01-01")
                .addCoupon("13", "过期券", "", "2000-01-01");
        server.start();

        PopupCouponDialog all = show("11", "12");
        assertEquals(2, ((ListView) all.findViewById(R.id.lv_popup_coupon_content)).getAdapter().getCount());
        all.findViewById(R.id.btn_popup_coupon_confirm).performClick();
        MainLooperWaits.until(() -> !all.isShowing());
        assertNotNull(coupons.couponCode("11"));
        assertNotNull(coupons.couponCode("12"));
        assertEquals("领取成功，请到“我的优惠券”中查看。", ShadowToast.getTextOfLatestToast());

        PopupCouponDialog partly = show("11", "13");
        partly.findViewById(R.id.btn_popup_coupon_confirm).performClick();
        MainLooperWaits.until(() -> !partly.isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("领取失败！", ((TextView) prompt.findViewById(com.librarys.R.id.tv_dialog_title)).getText().toString());
        assertFalse(partly.isShowing());
    }
}
