package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.MainLooperWaits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.merchant.CenterRoutes;
import standin.merchant.MerchantServer;

/**
 * Business info: the account's shops listed from the backend; a shop's phone changed in its edit screen is kept by
 * the backend and shown again in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoListActivityTest {
    private final MerchantServer server = new MerchantServer();
    private CenterRoutes routes;
    private String shopId;

    @Before
    public void setUp() throws Exception {
        routes = CenterRoutes.install(server).category("21", "搬家").category("22", "保洁")
                .area("1", "北京").area("2", "朝阳").area("3", "望京").posted(true);
        Map<String, String> shop = new LinkedHashMap<>();
        shop.put("name", "望京搬家总店");
        shop.put("dispCateId", "21");
        shop.put("cityId", "1");
        shop.put("areaId", "2");
        shop.put("districtId", "3");
        shop.put("phone", "13800000001");
        shop.put("shopAddress", "北京市朝阳区望京街1号");
        shop.put("detailAddress", "2层");
        shop.put("longitude", "116.47");
        shop.put("latitude", "39.99");
        shopId = routes.addShop("1", shop);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static View find(View v, int id, String text) {
        if (v.getId() == id && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPhoneChangedInTheEditScreenIsKeptAndListed() throws Exception {
        ShopInfoListActivity list = Robolectric.buildActivity(ShopInfoListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        MainLooperWaits.until(() -> find(root, R.id.tv_item_master_contact, "13800000001") != null);
        assertEquals("望京搬家总店", ((TextView) find(root, R.id.tv_item_master_title, null)).getText().toString());
        assertEquals("搬家", ((TextView) find(root, R.id.tv_item_master_type, null)).getText().toString());

        find(root, R.id.tv_edit_mater_info, null).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        ShopAddInfoActivity editor = Robolectric.buildActivity(ShopAddInfoActivity.class, edit).setup().get();
        EditText phone = editor.findViewById(R.id.et_shop_phone_content);
        MainLooperWaits.until(() -> "13800000001".equals(phone.getText().toString()));
        assertEquals("北京朝阳望京", ((TextView) editor.findViewById(R.id.tv_shop_area_content)).getText().toString());

        phone.setText("13900000002");
        editor.findViewById(R.id.tv_shop_info_save).performClick();

        MainLooperWaits.until(() -> "13900000002".equals(routes.shop(shopId).get("phone")));
        MainLooperWaits.until(editor::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("21", routes.shop(shopId).get("dispCateId"));
        MainLooperWaits.until(() -> find(root, R.id.tv_item_master_contact, "13900000002") != null);
    }
}
