package com.soldavik.hychat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.okhttputils.OkHttpUtils;
import com.soldavik.R;
import com.soldavik.hychat.util.UIKitEnvi;
import com.utils.MainLooperWaits;
import com.view.base.BaseHybridActivity;
import com.view.base.CommonHybridActicity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.MerchantServer;

/**
 * The image guide: each tap shows the next picture; after the last one the guide asks the merchant backend
 * for a token and opens the hybrid page with it. Back does not leave the guide, and an empty token opens
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageGuideActivityTest {
    private static final String PATH = "/app.merchant-host.example/bangbang/action";

    private final Application app = RuntimeEnvironment.getApplication();
    private MerchantServer server;
    /** The token that the backend issues to the signed-in merchant. */
    private String token;

    @Before
    public void setUp() throws Exception {
        OkHttpUtils.init(app);
        UIKitEnvi.appContext = app;
        server = new MerchantServer();
        server.route(PATH, call -> "token".equals(call.param("action")) ? "{\"btoken\":\"" + token + "\"}" : null);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ImageGuideActivity open() {
        Intent intent = new Intent(app, ImageGuideActivity.class).putExtra("type", ImageGuideActivity.TYPE_BANG_BANG);
        return Robolectric.buildActivity(ImageGuideActivity.class, intent).setup().get();
    }

    private boolean shows(ImageView image, int resId) {
        Bitmap expected = ((BitmapDrawable) image.getResources().getDrawable(resId)).getBitmap();
        return ((BitmapDrawable) image.getBackground()).getBitmap().sameAs(expected);
    }

    @Test
    public void tappingThroughTheGuideOpensTheHybridPageWithTheIssuedToken() throws Exception {
        token = "bt-7f3a";
        ImageGuideActivity activity = open();
        ImageView image = activity.findViewById(R.id.iv_bangbang_guide_bg);
        assertTrue(shows(image, R.mipmap.icon_bangbang_guide_one));

        image.performClick();
        assertTrue(shows(image, R.mipmap.icon_bangbang_guide_two));
        image.performClick();
        assertTrue(shows(image, R.mipmap.icon_bangbang_guide_three));
        assertFalse(activity.isFinishing());
        assertTrue(server.received().isEmpty());

        image.performClick();
        assertTrue(activity.isFinishing());
        MainLooperWaits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("token", server.received().get(0).param("action"));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonHybridActicity.class.getName(), page.getComponent().getClassName());
        assertEquals("帮帮商家版", page.getStringExtra(BaseHybridActivity.TITLE));
        assertTrue(page.getStringExtra(BaseHybridActivity.URL).contains("btoken=bt-7f3a&"));
    }

    @Test
    public void backStaysAndAnEmptyTokenOpensNoPage() throws Exception {
        token = "";
        ImageGuideActivity activity = open();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        ImageView image = activity.findViewById(R.id.iv_bangbang_guide_bg);
        image.performClick();
        image.performClick();
        image.performClick();
        MainLooperWaits.until(() -> "帮帮商家获取token为空".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, server.received().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
