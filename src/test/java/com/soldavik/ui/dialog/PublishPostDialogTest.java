package com.soldavik.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.utils.ViewTexts;
import com.view.base.CommonHybridActicity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.MerchantServer;
import standin.merchant.PublishRoutes;

/**
 * The publish dialog lists the publish categories; a category that the account may publish in opens its
 * publish page, one that it may not says why.
 */
@RunWith(RobolectricTestRunner.class)
// the analytics library that the dialog calls has no stack map frames; instrumented, it gets them
@Config(instrumentedPackages = "com.umeng")
public class PublishPostDialogTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();
    private final MerchantServer server = new MerchantServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCategoryOpensItsPublishPageOrSaysWhyNot() throws Exception {
        PublishRoutes.install(server)
                .category("生活服务", "", "https://p.m.service.example/hy/hyindex/shenghuo", null)
                .category("二手", "", "https://p.m.service.example/hy/hyindex/ershou", "请先完成实名认证");
        server.start();
        Activity activity = activities.start(AppCompatActivity.class, null);
        PublishPostDialog dialog = new PublishPostDialog(activity);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.rv_publish_category_list);
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(list), "二手") != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("选择城市", ((TextView) dialog.findViewById(R.id.tv_publish_city)).getText().toString());

        ((View) ViewTexts.withText(list, "生活服务").getParent()).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonHybridActicity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://p.m.service.example/hy/hyindex/shenghuo", page.getStringExtra("url"));

        ((View) ViewTexts.withText(list, "二手").getParent()).performClick();
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
