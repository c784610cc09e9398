package com.soldavik.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.okhttputils.OkHttpUtils;
import com.soldavik.R;
import com.soldavik.activity.mycenter.DynamicPostActivity;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.utils.UserUtils;
import com.utils.ViewTexts;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.DynamicRoutes;
import standin.merchant.MerchantServer;

/**
 * Shop dynamics: the rules page asks for agreement before the list; the list shows the shop's
 * dynamics that the merchant backend's stand-in keeps, and an edit made on the post page goes back
 * to review with its new text; a shop the backend does not let publish is told why; the success
 * page's share buttons come in one after another.
 */
@RunWith(RobolectricTestRunner.class)
// the analytics library that tracks the pages has no stack map frames; instrumented, it gets them
@Config(instrumentedPackages = "com.umeng")
public class ShopDynamicListActivityTest {

    @Rule
    public StartedActivities activities = new StartedActivities();

    private final MerchantServer server = new MerchantServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private DynamicRoutes dynamics;
    private String id;

    @Before
    public void setUp() throws Exception {
        OkHttpUtils.init(app);
        dynamics = DynamicRoutes.install(server)
                .addRule("只能发布本店的优惠和服务信息")
                .addRegion(null, "1", "北京")
                .addCategory("1", "11", "家政保洁");
        Map<String, String> fields = new HashMap<>();
        fields.put("id", "0");
        fields.put("infoType", "0");
        fields.put("type", "1");
        fields.put("content", "本周保洁八折优惠，欢迎预约");
        fields.put("pics", "https://pic.example/a.jpg|");
        fields.put("cityId", "1");
        fields.put("cateId", "11");
        id = dynamics.putDynamic(fields, DynamicRoutes.SHOWING);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreeingToTheRulesOpensTheListOfTheShopsDynamics() throws Exception {
        assertFalse(UserUtils.getAgreeDynamicRulse(app));
        ShopDynamicRuleActivity rules = activities.start(ShopDynamicRuleActivity.class,
                new Intent(app, ShopDynamicRuleActivity.class));
        View rulesRoot = rules.findViewById(android.R.id.content);
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(rulesRoot), "1. 只能发布本店的优惠和服务信息") != null);

        rules.findViewById(R.id.include_shopdynamic_rule_bottom).performClick();

        assertTrue(UserUtils.getAgreeDynamicRulse(app));
        assertTrue(rules.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ShopDynamicListActivity.class.getName(), next.getComponent().getClassName());
        ShopDynamicListActivity list = activities.start(ShopDynamicListActivity.class, next);
        View root = list.findViewById(android.R.id.content);
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(root), "本周保洁八折优惠，欢迎预约") != null);
        assertNotNull(ViewTexts.withText(root, "展示中"));
        assertNotNull(ViewTexts.withText(root, "北京"));
        assertNotNull(ViewTexts.withText(root, "家政保洁"));
    }

    @Test
    public void anEditedDynamicIsSentForReviewWithItsNewText() throws Exception {
        UserUtils.setAgreeDynamicRulse(app, true);
        ShopDynamicListActivity list = activities.start(ShopDynamicListActivity.class,
                new Intent(app, ShopDynamicListActivity.class));
        View root = list.findViewById(android.R.id.content);
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(root), "本周保洁八折优惠，欢迎预约") != null);

        root.findViewById(R.id.iv_shop_shopdynamic_edit).performClick();
        MainLooperWaits.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(DynamicPostActivity.class.getName(), edit.getComponent().getClassName());
        DynamicPostActivity post = activities.start(DynamicPostActivity.class, edit);
        EditText content = post.findViewById(R.id.et_content_dynamic_post);
        assertEquals("本周保洁八折优惠，欢迎预约", content.getText().toString());
        content.setText("本周保洁七折优惠，名额有限");
        ViewTexts.withText(post.findViewById(android.R.id.content), "发送").performClick();

        MainLooperWaits.until(() -> post.isFinishing());
        assertEquals("本周保洁七折优惠，名额有限", dynamics.dynamic(id).get("content").getAsString());
        assertEquals(DynamicRoutes.CHECKING, dynamics.dynamic(id).get("state").getAsInt());
        Intent success = shadowOf(app).getNextStartedActivity();
        assertEquals(ShopDynamicPubSuccessActivity.class.getName(), success.getComponent().getClassName());
        // the list reloads on the published event
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(root), "审核中") != null);
        assertNotNull(ViewTexts.withText(root, "本周保洁七折优惠，名额有限"));
    }

    @Test
    public void theSuccessPagesShareButtonsComeInOneAfterAnother() {
        ShopDynamicPubSuccessActivity success = Robolectric.buildActivity(ShopDynamicPubSuccessActivity.class).create().get();
        long last = -1;
        for (int button : new int[] {R.id.ll_shopdynamic_share_pyq, R.id.ll_shopdynamic_share_qq,
                R.id.ll_shopdynamic_share_qzone, R.id.ll_shopdynamic_share_wx}) {
            long offset = success.findViewById(button).getAnimation().getStartOffset();
            assertTrue(offset > last);
            last = offset;
        }
    }

    @Test
    public void aShopThatMayNotPublishIsToldWhyAndGetsNoChooser() throws Exception {
        UserUtils.setAgreeDynamicRulse(app, true);
        dynamics.setPublishing(true, false, "动态发布功能已冻结");
        ShopDynamicListActivity list = activities.start(ShopDynamicListActivity.class,
                new Intent(app, ShopDynamicListActivity.class));
        View root = list.findViewById(android.R.id.content);
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(root), "本周保洁八折优惠，欢迎预约") != null);

        ViewTexts.withText(root, "发布").performClick();

        MainLooperWaits.until(() -> "动态发布功能已冻结".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
