package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.hychat.util.UIKitEnvi;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.utils.UserUtils;
import com.view.base.CommonHybridActicity;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.CityCateRoutes;
import standin.merchant.MerchantServer;

/**
 * The city and category screen (started by nothing in the app): the city and the category are
 * chosen on the hybrid selection pages, which hand them back through the JS bridge; saving is
 * refused until both are chosen, then the backend keeps them and a new screen shows them again.
 */
@RunWith(RobolectricTestRunner.class)
// the analytics library that the screen calls has no stack map frames; instrumented, it gets them
@Config(instrumentedPackages = "com.umeng")
public class CityCateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MerchantServer server = new MerchantServer();

    /** installs the test distribute that the selection pages read */
    @Rule
    public StartedActivities activities = new StartedActivities();

    @Before
    public void setUp() throws Exception {
        CityCateRoutes.install(server).city("1", "北京").city("2", "上海").category("12", "保洁").category("13", "搬家");
        server.start();
        UIKitEnvi.initialize(app);
        UserUtils.setUserId(app, "1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theChosenCityAndCategoryAreKeptAndShownAgain() throws Exception {
        // an old pick on the device that the backend does not keep: the backend's answer has no data
        // and the screen clears it
        UserUtils.setCityCode(app, "1");
        UserUtils.setCityName(app, "北京");
        ActivityController<CityCateActivity> controller = Robolectric.buildActivity(CityCateActivity.class).setup();
        CityCateActivity screen = controller.get();
        MainLooperWaits.until(() -> UserUtils.getCityCode(app).isEmpty() && text(screen, R.id.tv_city).isEmpty());

        screen.findViewById(R.id.rl_city).performClick();
        choose(shadowOf(screen).getNextStartedActivity(), "selectCity",
                "{\"function\":\"newUserCity\",\"params\":{\"requestId\":\"r1\",\"cityName\":\"上海\",\"cityCode\":\"2\"}}");
        controller.pause().resume();
        assertEquals("上海", text(screen, R.id.tv_city));

        screen.findViewById(R.id.btn_ok).performClick();
        MainLooperWaits.until(() -> "请选择行业".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        screen.findViewById(R.id.rl_cate).performClick();
        choose(shadowOf(screen).getNextStartedActivity(), "selectCate",
                "{\"function\":\"newUserProfession\",\"params\":{\"requestId\":\"r2\",\"professionName\":\"搬家\",\"professionId\":\"13\"}}");
        controller.pause().resume();
        assertEquals("搬家", text(screen, R.id.tv_cate));

        screen.findViewById(R.id.btn_ok).performClick();
        MainLooperWaits.until(() -> "保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.received().stream().filter(c -> c.path.equals(CityCateRoutes.SAVE)).count());
        controller.pause().stop().destroy();

        // a new screen without the picks on the device shows what the backend kept
        UserUtils.setCityCode(app, "");
        UserUtils.setCityName(app, "");
        UserUtils.setProfessionId(app, "");
        UserUtils.setProfessionName(app, "");
        CityCateActivity again = Robolectric.buildActivity(CityCateActivity.class).setup().get();
        MainLooperWaits.until(() -> "上海".equals(text(again, R.id.tv_city)) && "搬家".equals(text(again, R.id.tv_cate)));
        assertEquals("2", UserUtils.getCityCode(app));
        assertEquals("13", UserUtils.getProfessionId(app));
    }

    /** The selection page opened by the screen hands the choice back through the JS bridge and closes. */
    private void choose(Intent page, String selection, String request) throws Exception {
        assertEquals(CommonHybridActicity.class.getName(), page.getComponent().getClassName());
        ActivityController<CommonHybridActicity> controller = Robolectric.buildActivity(CommonHybridActicity.class, page);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        CommonHybridActicity hybrid = controller.create().get();
        WebView webView = hybrid.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().contains("/baroute/" + selection + "?isH5=1&userId=1001"));
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "wbbpchannel://" + URLEncoder.encode(request, "utf-8"));
        assertTrue(hybrid.isFinishing());
        controller.destroy();
    }

    private static String text(CityCateActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
