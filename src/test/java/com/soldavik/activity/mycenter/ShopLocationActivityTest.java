package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.soldavik.R;
import com.soldavik.model.mycenter.ShopAddInfoActivityModel;
import com.soldavik.bean.ShopInfoBean;
import com.utils.MainLooperWaits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.map.PlaceDirectory;
import standin.merchant.CenterRoutes;
import standin.merchant.MerchantServer;

/**
 * The shop's address picked on the map page: the places around the shop are listed, the one picked is confirmed in
 * the address dialog, handed back to the edit screen and saved with the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopLocationActivityTest {
    private final MerchantServer server = new MerchantServer();
    private CenterRoutes routes;
    private String shopId;

    private static PoiInfo place(String uid, String name, String address, double lat, double lng) {
        PoiInfo p = new PoiInfo();
        p.setUid(uid);
        p.setName(name);
        p.setAddress(address);
        p.setCity("北京市");
        p.setLocation(new LatLng(lat, lng));
        return p;
    }

    @Before
    public void setUp() throws Exception {
        PlaceDirectory.clear();
        PlaceDirectory.add(place("p1", "望京SOHO", "望京街10号", 39.9960, 116.4780));
        PlaceDirectory.add(place("p2", "望京花园", "望京西路2号", 39.9930, 116.4700));
        routes = CenterRoutes.install(server).category("21", "搬家").area("1", "北京").area("2", "朝阳").posted(true);
        Map<String, String> shop = new LinkedHashMap<>();
        shop.put("name", "望京搬家分店");
        shop.put("dispCateId", "21");
        shop.put("cityId", "1");
        shop.put("areaId", "2");
        shop.put("phone", "13800000001");
        shop.put("shopAddress", "望京街1号");
        shop.put("detailAddress", "");
        shop.put("longitude", "116.4700");
        shop.put("latitude", "39.9920");
        shopId = routes.addShop("2", shop);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
        PlaceDirectory.clear();
    }

    @Test
    public void aPlacePickedOnTheMapBecomesTheShopAddress() throws Exception {
        ShopInfoBean bean = new ShopInfoBean();
        bean.setId(shopId);
        Intent open = ShopAddInfoActivityModel.newIntent(RuntimeEnvironment.getApplication(), bean, "1");
        ShopAddInfoActivity editor = Robolectric.buildActivity(ShopAddInfoActivity.class, open).setup().get();
        TextView address = editor.findViewById(R.id.et_shop_address_content);
        MainLooperWaits.until(() -> "望京街1号".equals(address.getText().toString()));

        editor.findViewById(R.id.rl_shop_address).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("北京朝阳", pick.getStringExtra("shop_address"));
        ShopLocationActivity map = Robolectric.buildActivity(ShopLocationActivity.class, pick).setup().get();
        ListView nearby = map.findViewById(R.id.rv_address_nearby);
        // the header (the shop's own address) and the two places within reach, nearest first
        MainLooperWaits.until(() -> nearby.getAdapter() != null && nearby.getAdapter().getCount() == 3);
        assertEquals("望京花园", ((PoiInfo) nearby.getAdapter().getItem(1)).name);

        nearby.performItemClick(null, 2, 2);
        map.findViewById(R.id.tv_shop_info_save).performClick();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content);
        assertEquals("望京街10号", content.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());

        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("望京街10号", address.getText().toString());
        editor.findViewById(R.id.tv_shop_info_save).performClick();
        MainLooperWaits.until(() -> "望京街10号".equals(routes.shop(shopId).get("shopAddress")));
        assertEquals("39.996", routes.shop(shopId).get("latitude"));
    }
}
