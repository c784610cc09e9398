package com.soldavik.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.okhttputils.OkHttpUtils;
import com.soldavik.saas.R;
import com.utils.MainLooperWaits;
import com.utils.ViewTexts;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.merchant.MerchantServer;
import standin.merchant.ShopRoutes;

/**
 * All services. Without the merchant backend the list request fails and the page keeps what it draws
 * at start; with it, a tool added in the edit is saved for the home.
 */
@RunWith(RobolectricTestRunner.class)
public class AllServiceActivityTest {

    @Test
    public void unreachableBackendLeavesTheEditPageWithItsEmptyState() throws Exception {
        AllServiceActivity activity = open();
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The page opens in edit mode; with no services the chosen-services panel shows its empty state.
        assertEquals("编辑应用", ((TextView) activity.findViewById(R.id.tv_center)).getText().toString());
        assertEquals("保存", ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());
        assertEquals("取消", ((TextView) activity.findViewById(R.id.tv_left)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_left).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_edit_unable).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_edit_enable).getVisibility());
        assertEquals("首页应用 (0/9)", ((TextView) activity.findViewById(R.id.tv_title_enable)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_no_data).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_have_data).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_root)).getAdapter().getItemCount());
    }

    private static AllServiceActivity open() {
        OkHttpUtils.init(RuntimeEnvironment.getApplication());
        ActivityController<AllServiceActivity> controller = Robolectric.buildActivity(AllServiceActivity.class);
        // The manifest does not declare this page yet, so it gets the theme that its entry will name.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    @Test
    public void aToolAddedInTheEditIsSavedForTheHome() throws Exception {
        MerchantServer server = new MerchantServer();
        ShopRoutes shop = ShopRoutes.install(server)
                .addTool("营销工具", "t1", "优惠券", "https://app.example/coupon")
                .addTool("营销工具", "t2", "拼团", "https://app.example/group");
        server.start();
        try {
            AllServiceActivity activity = open();
            RecyclerView root = activity.findViewById(R.id.rv_root);
            MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(root), "拼团") != null);
            View cell = (View) ViewTexts.withText(root, "拼团").getParent().getParent();
            cell.findViewById(R.id.iv_operator).performClick();
            assertEquals("首页应用 (1/9)", ((TextView) activity.findViewById(R.id.tv_title_enable)).getText().toString());

            activity.findViewById(R.id.tv_right).performClick();
            MainLooperWaits.until(activity::isFinishing);
            assertEquals(List.of("t2"), shop.homeTools());
        } finally {
            server.stop();
        }
    }
}
