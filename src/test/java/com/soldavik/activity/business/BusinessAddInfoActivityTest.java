package com.soldavik.activity.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.huangye.route.manager.HyRouterManager;
import com.okhttputils.OkHttpUtils;
import com.soldavik.R;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;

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

import standin.merchant.MerchantServer;
import standin.merchant.OpenShopRoutes;

/**
 * The shop-opening screen that the router opens for "openshop": it fills the form from the account's
 * posted information that the merchant backend's stand-in keeps; a form without a shop name is refused
 * and nothing is sent; the filled form opens the shop with the name and phone typed and the ids of the
 * categories and cities shown. The shop-info screen ("updateShopInfo") shows the open shop; a phone
 * number not filled in full is refused, and a changed one is kept with the rest re-sent unchanged.
 */
@RunWith(RobolectricTestRunner.class)
// the analytics library that tracks the pages has no stack map frames; instrumented, it gets them
@Config(instrumentedPackages = "com.umeng")
public class BusinessAddInfoActivityTest {

    @Rule
    public StartedActivities activities = new StartedActivities();

    private final MerchantServer server = new MerchantServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private OpenShopRoutes routes;

    @Before
    public void setUp() throws Exception {
        OkHttpUtils.init(app);
        routes = OpenShopRoutes.install(server)
                .posted("张记家政", "13812345678")
                .cate(3, "家政保洁").cate(7, "搬家")
                .city(1, "北京");
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRoutedScreenRefusesAnEmptyNameAndOpensTheShopWithWhatIsFilledIn() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(
                HyRouterManager.Companion.getINSTANCE().getAllMapping().get("openshop"));
        Activity screen = activities.start(page, new Intent(app, page));
        TextView cates = screen.findViewById(R.id.tv_business_type_content);
        MainLooperWaits.until(() -> "家政保洁/搬家".equals(cates.getText().toString()));
        EditText name = screen.findViewById(R.id.et_business_title_content);
        assertEquals("张记家政", name.getText().toString());
        assertEquals("北京", ((TextView) screen.findViewById(R.id.tv_business_address_content)).getText().toString());

        name.setText("");
        screen.findViewById(R.id.tv_business_info_save).performClick();
        assertEquals("请填写店铺名称", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received().stream().filter(c -> c.path.equals(OpenShopRoutes.SAVE)).count());
        assertNull(routes.shop());

        name.setText("张记家政保洁");
        ((EditText) screen.findViewById(R.id.et_business_contact_content)).setText("13900001111");
        screen.findViewById(R.id.tv_business_info_save).performClick();
        MainLooperWaits.until(() -> routes.shop() != null);
        Map<String, String> shop = routes.shop();
        assertEquals("张记家政保洁", shop.get("name"));
        assertEquals("13900001111", shop.get("phone"));
        assertEquals("3|7", shop.get("cateIds"));
        assertEquals("1", shop.get("cityIds"));
    }

    @Test
    public void theShopInfoScreenRefusesAShortPhoneAndKeepsAChangedOne() throws Exception {
        routes.open();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(
                HyRouterManager.Companion.getINSTANCE().getAllMapping().get("updateShopInfo"));
        Activity screen = activities.start(page, new Intent(app, page));
        EditText phone = screen.findViewById(R.id.et_business_contact_content);
        MainLooperWaits.until(() -> "138 1234 5678".equals(phone.getText().toString()));
        assertEquals("张记家政", ((TextView) screen.findViewById(R.id.tv_business_title_content)).getText().toString());
        assertEquals("家政保洁/搬家", ((TextView) screen.findViewById(R.id.tv_business_type_content)).getText().toString());

        phone.setText("137 1234");
        screen.findViewById(R.id.tv_business_info_save).performClick();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received().stream().filter(c -> c.path.equals(OpenShopRoutes.UPDATE)).count());

        phone.setText("137 1234 5678");
        screen.findViewById(R.id.tv_business_info_save).performClick();
        MainLooperWaits.until(screen::isFinishing);
        Map<String, String> shop = routes.shop();
        assertEquals("13712345678", shop.get("phone"));
        assertEquals("张记家政", shop.get("name"));
        assertEquals("3|7", shop.get("cateIds"));
        assertEquals("1", shop.get("cityIds"));
    }
}
