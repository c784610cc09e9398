package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dortefen.huangye.route.manager.HyRouterManager;
import com.okhttputils.OkHttpUtils;
import com.soldavik.R;
import com.soldavik.ui.goodspublish.GoodsPublishPriceView;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.utils.ViewTexts;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.GoodsRoutes;
import standin.merchant.MerchantServer;

/**
 * The goods screens: the page the router opens for "postGoods" lists the goods that the merchant
 * backend's stand-in keeps; an edit whose description breaks the 10-70 characters rule is refused
 * and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
// the analytics library that tracks the pages has no stack map frames; instrumented, it gets them
@Config(instrumentedPackages = "com.umeng")
public class GoodsListActivityTest {

    @Rule
    public StartedActivities activities = new StartedActivities();

    private final MerchantServer server = new MerchantServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private GoodsRoutes goods;
    private String id;

    @Before
    public void setUp() throws Exception {
        OkHttpUtils.init(app);
        goods = GoodsRoutes.install(server)
                .addCategory("1", "北京", "11", "家政保洁")
                .addUnit("11", "3", "次");
        Map<String, String> fields = new HashMap<>();
        fields.put("dispCityId", "1");
        fields.put("dispCateId", "11");
        fields.put("pics", "https://pic.example/a.jpg");
        fields.put("title", "上门保洁两小时");
        fields.put("price", "120");
        fields.put("unit", "3");
        fields.put("unitName", "次");
        fields.put("orderDesc", "无需预约");
        fields.put("useTime", "8:00-20:00");
        fields.put("goodsDesc", "两名保洁员上门，自带工具和清洁剂");
        id = goods.putGoods(fields, "35", GoodsRoutes.ON_SALE);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View openList() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(
                HyRouterManager.Companion.getINSTANCE().getAllMapping().get("postGoods"));
        Activity list = activities.start(page, new Intent(app, page));
        View root = list.findViewById(android.R.id.content);
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(root), "上门保洁两小时") != null);
        return root;
    }

    @Test
    public void theRoutedListShowsTheShopsGoods() throws Exception {
        View root = openList();

        assertNotNull(ViewTexts.withText(root, "上架中"));
        assertNotNull(ViewTexts.withText(root, "下架"));
        assertNotNull(ViewTexts.withText(root, "浏览35次"));
    }

    @Test
    public void anEditWithATooShortDescriptionIsRefused() throws Exception {
        View root = openList();
        root.findViewById(R.id.bt_update_button).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsPublishActivity.class.getName(), edit.getComponent().getClassName());
        GoodsPublishActivity publish = activities.start(GoodsPublishActivity.class, edit);
        EditText desc = publish.findViewById(R.id.et_goods_publish_desc);
        MainLooperWaits.until(() -> "两名保洁员上门，自带工具和清洁剂".equals(desc.getText().toString()));
        // the category's price units come with its tags, after the page's own fill
        GoodsPublishPriceView price = publish.findViewById(R.id.gpv_goods_publish_price);
        MainLooperWaits.until(() -> "3".equals(price.getUnit()));
        assertEquals("上门保洁两小时", ((EditText) publish.findViewById(R.id.et_goods_publish_name)).getText().toString());

        desc.setText("很干净");
        publish.findViewById(R.id.bt_goods_publish_save).performClick();

        assertEquals("商品描述要在10-70字之间", ShadowToast.getTextOfLatestToast());
        assertEquals("两名保洁员上门，自带工具和清洁剂", goods.goods(id).get("goodsDesc").getAsString());
        assertEquals(0, server.received().stream().filter(c -> c.path.endsWith("/goods/update")).count());
    }
}
