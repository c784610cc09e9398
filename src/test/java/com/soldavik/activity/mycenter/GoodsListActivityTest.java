package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dortefen.huangye.route.manager.HyRouterManager;
import com.okhttputils.OkHttpUtils;
import com.soldavik.R;
import com.soldavik.ui.goodspublish.GoodsPublishItemView;
import com.soldavik.ui.goodspublish.GoodsPublishPriceView;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.utils.ViewTexts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.GoodsRoutes;
import standin.merchant.MerchantServer;

/**
 * The goods screens: the page the router opens for "postGoods" lists the goods that the merchant
 * backend's stand-in keeps, and a row opens the item's detail; an edit is sent for review and the
 * list shows it; an edit whose description breaks the 10-70 characters rule is refused and nothing
 * is sent; a service time whose end is not after its start is refused.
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
    public void aRowOpensTheItemsDetail() throws Exception {
        openList().findViewById(R.id.goods_item).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailPlusActivity.class.getName(), detail.getComponent().getClassName());
        GoodsDetailPlusActivity page = activities.start(GoodsDetailPlusActivity.class, detail);
        TextView title = page.findViewById(R.id.tv_goods_detail_title);

        MainLooperWaits.until(() -> "上门保洁两小时".equals(title.getText().toString()));
        assertEquals("北京 / 家政保洁", ((TextView) page.findViewById(R.id.tv_goods_detail_cate_city_time)).getText().toString());
        assertEquals("已上架", ((TextView) page.findViewById(R.id.tv_goods_detail_state)).getText().toString());
    }

    @Test
    public void aDetailWithoutDescriptionPicturesOpens() throws Exception {
        // the server leaves the description pictures out of an item that has none
        server.route("/api.example/app/goods/detailV19", call -> "{\"data\":{\"id\":\"" + id
                + "\",\"title\":\"上门保洁两小时\",\"price\":\"120\",\"pics\":[\"https://pic.example/a.jpg\"]}}");
        openList().findViewById(R.id.goods_item).performClick();
        GoodsDetailPlusActivity page = activities.start(GoodsDetailPlusActivity.class, shadowOf(app).getNextStartedActivity());
        TextView title = page.findViewById(R.id.tv_goods_detail_title);

        MainLooperWaits.until(() -> "上门保洁两小时".equals(title.getText().toString()));
    }

    private GoodsPublishActivity openEdit(View list) throws Exception {
        list.findViewById(R.id.bt_update_button).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsPublishActivity.class.getName(), edit.getComponent().getClassName());
        GoodsPublishActivity publish = activities.start(GoodsPublishActivity.class, edit);
        EditText desc = publish.findViewById(R.id.et_goods_publish_desc);
        MainLooperWaits.until(() -> "两名保洁员上门，自带工具和清洁剂".equals(desc.getText().toString()));
        // the category's price units come with its tags, after the page's own fill
        GoodsPublishPriceView price = publish.findViewById(R.id.gpv_goods_publish_price);
        MainLooperWaits.until(() -> "3".equals(price.getUnit()));
        return publish;
    }

    @Test
    public void anEditIsSentForReviewAndTheListShowsIt() throws Exception {
        View root = openList();
        GoodsPublishActivity publish = openEdit(root);
        assertEquals("上门保洁两小时", ((EditText) publish.findViewById(R.id.et_goods_publish_name)).getText().toString());

        ((EditText) publish.findViewById(R.id.et_goods_publish_desc)).setText("两名保洁员上门，自带工具、清洁剂和鞋套");
        publish.findViewById(R.id.bt_goods_publish_save).performClick();

        MainLooperWaits.until(publish::isFinishing);
        assertEquals("两名保洁员上门，自带工具、清洁剂和鞋套", goods.goods(id).get("goodsDesc").getAsString());
        assertEquals("https://pic.example/a.jpg", goods.goods(id).get("pics").getAsString());
        assertEquals(GoodsRoutes.CHECKING, goods.goods(id).get("state").getAsString());
        // the list reloads on the published event
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(root), "审核中") != null);
    }

    @Test
    public void anEditWithATooShortDescriptionIsRefused() throws Exception {
        GoodsPublishActivity publish = openEdit(openList());

        ((EditText) publish.findViewById(R.id.et_goods_publish_desc)).setText("很干净");
        publish.findViewById(R.id.bt_goods_publish_save).performClick();

        assertEquals("商品描述要在10-70字之间", ShadowToast.getTextOfLatestToast());
        assertEquals("两名保洁员上门，自带工具和清洁剂", goods.goods(id).get("goodsDesc").getAsString());
        assertEquals(0, server.received().stream().filter(c -> c.path.endsWith("/goods/update")).count());
    }

    @Test
    public void aServiceTimeEndingBeforeItStartsIsRefused() throws Exception {
        GoodsPublishActivity publish = openEdit(openList());
        GoodsPublishItemView time = publish.findViewById(R.id.giv_goods_publish_time);

        time.performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker, wheels);
        // it opens on 8:00 至 20:00; the start moved to 21:00 is after the end
        assertEquals(8, wheels.get(0).getValue());
        assertEquals(20, wheels.get(2).getValue());
        wheels.get(0).setValue(21);
        ViewTexts.withText(picker, "完成").performClick();

        assertEquals("开始时间应早于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals("8:00-20:00", time.getValue());
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
