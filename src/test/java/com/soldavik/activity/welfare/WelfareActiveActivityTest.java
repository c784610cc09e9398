package com.soldavik.activity.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.activity.mycenter.PersonalCouponActivity;
import com.soldavik.bean.welfare.GoldIngotListResponse;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.ui.dialog.GetWelfareDialog;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;
import com.utils.ViewTexts;
import com.view.commonview.CommonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.CoreRoutes;
import standin.merchant.MerchantServer;
import standin.merchant.WelfareRoutes;

/**
 * A welfare activity's prizes and their exchange for score: the activity's list opens a prize's detail; a
 * coupon is exchanged after its confirmation and leads to the coupons; a prize that is sent asks for the
 * address; a short score is refused in a dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class WelfareActiveActivityTest {
    private final MerchantServer server = new MerchantServer();
    private CoreRoutes core;
    private WelfareRoutes welfare;
    /** the prize pages opened, closed after each test: each answers the exchange events while it is open */
    private final List<ActivityController<WelfareDetailActivity>> details = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        core = CoreRoutes.install(server);
        core.earn(150);
        welfare = WelfareRoutes.install(server, core, null).activity("a1", "春季好礼")
                .prize("a1", "p1", "满100减10券", 100, "10", 2, false)
                .prize("a1", "p2", "保温杯", 120, "59", 1, true)
                .prize("a1", "p3", "蓝牙音箱", 500, "199", 1, false);
        server.start();
        TestLibraryDistribute.install();
        HyApplicationContext.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        for (ActivityController<WelfareDetailActivity> detail : details) {
            detail.destroy();
        }
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static CommonDialog shownDialog(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CommonDialog && d.isShowing() && title.equals(text(d.getWindow().getDecorView(), R.id.tv_dialog_title))) {
                return (CommonDialog) d;
            }
        }
        return null;
    }

    private WelfareDetailActivity openDetail(String prizeId) throws Exception {
        ActivityController<WelfareDetailActivity> controller = Robolectric.buildActivity(WelfareDetailActivity.class,
                WelfareDetailActivity.newIntent(RuntimeEnvironment.getApplication(), prizeId)).setup();
        details.add(controller);
        WelfareDetailActivity detail = controller.get();
        MainLooperWaits.until(() -> text(detail.getWindow().getDecorView(), R.id.tv_welfare_detail_title).length() > 0);
        return detail;
    }

    @Test
    public void theActivityListsItsPrizesAndAPrizeOpensItsDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelfareActiveActivity.class).putExtra("activeId", "a1");
        WelfareActiveActivity screen = Robolectric.buildActivity(WelfareActiveActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.xrv_welfareactive);
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(list), "蓝牙音箱") != null);
        assertNotNull(ViewTexts.withText(screen.getWindow().getDecorView(), "春季好礼"));
        assertNotNull(ViewTexts.withText(list, "价值59元"));

        ((View) ViewTexts.withText(list, "保温杯").getParent()).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(WelfareDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("p2", started.getStringExtra(WelfareDetailActivity.PRIZE_ID));
    }

    @Test
    public void aCouponIsExchangedAfterItsConfirmationAndLeadsToTheCoupons() throws Exception {
        WelfareDetailActivity detail = openDetail("p1");
        assertEquals("剩余2件", text(detail.getWindow().getDecorView(), R.id.tv_welfare_detail_state));

        detail.findViewById(R.id.tv_welfare_detail_exchange).performClick();
        CommonDialog ensure = shownDialog("兑换");
        assertEquals("本次兑换需要使用100通宝", text(ensure.getWindow().getDecorView(), R.id.tv_dialog_content));
        ensure.findViewById(R.id.btn_dialog_sure).performClick();
        MainLooperWaits.until(() -> shownDialog("兑换成功") != null);
        assertEquals(50, core.score());

        shownDialog("兑换成功").findViewById(R.id.tv_dialog_action_bar).performClick();
        assertEquals(PersonalCouponActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShortScoreIsRefusedInADialog() throws Exception {
        WelfareDetailActivity detail = openDetail("p3");
        detail.findViewById(R.id.tv_welfare_detail_exchange).performClick();
        shownDialog("兑换").findViewById(R.id.btn_dialog_sure).performClick();
        MainLooperWaits.until(() -> shownDialog("兑换失败") != null);
        assertEquals("通宝不足", text(shownDialog("兑换失败").getWindow().getDecorView(), R.id.tv_dialog_content));
        assertEquals(150, core.score());
    }

    @Test
    public void aPrizeThatIsSentAsksForTheAddressAndGoesThere() throws Exception {
        WelfareDetailActivity detail = openDetail("p2");
        detail.findViewById(R.id.tv_welfare_detail_exchange).performClick();
        MainLooperWaits.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(WelfareAddressActivity.class.getName(), started.getComponent().getClassName());

        WelfareAddressActivity form = Robolectric.buildActivity(WelfareAddressActivity.class, started).setup().get();
        ((EditText) form.findViewById(R.id.wiv_name).findViewById(R.id.et_value)).setText("张三");
        ((EditText) form.findViewById(R.id.wiv_phone).findViewById(R.id.et_value)).setText("13800000000");
        ((EditText) form.findViewById(R.id.wiv_address).findViewById(R.id.et_value)).setText("幸福路1号");
        form.findViewById(R.id.tv_welfare_address_submit).performClick();
        assertEquals("请填写所在区域", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.tv_quyu)).setText("北京市朝阳区");
        form.findViewById(R.id.tv_welfare_address_submit).performClick();
        MainLooperWaits.until(() -> shownDialog("兑换成功") != null);
        assertEquals("张三 13800000000 北京市朝阳区幸福路1号", welfare.sentTo("p2"));
        assertEquals(30, core.score());
    }

    @Test
    public void theWeeklyRewardDialogShowsLastWeeksSumAndClaimsIt() {
        GoldIngotListResponse response = new GoldIngotListResponse();
        response.lastWeekScore = "30";
        AtomicBoolean claimed = new AtomicBoolean();
        GetWelfareDialog dialog = new GetWelfareDialog(Robolectric.buildActivity(android.app.Activity.class).setup().get(), response);
        dialog.setOkOnClickListener(v -> claimed.set(true));
        dialog.show();
        assertEquals("30通宝", text(dialog.getWindow().getDecorView(), R.id.tv_welfare_count));

        dialog.findViewById(R.id.tv_welfare_get).performClick();
        assertEquals(true, claimed.get());
        assertEquals(false, dialog.isShowing());
    }
}
