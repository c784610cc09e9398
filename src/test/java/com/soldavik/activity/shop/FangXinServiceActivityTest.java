package com.soldavik.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.utils.ViewTexts.withText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.soldavik.R;
import com.utils.StartedActivities;
import com.view.photo.ImageSelectorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The reassurance service page (route "mFangXin"): its web page asks for a picture through the
 * decoration://selectImg.add link, which offers the album or the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class FangXinServiceActivityTest {

    /** Installs the test distribute that the page reads. */
    @Rule
    public StartedActivities activities = new StartedActivities();

    @Test
    public void pagesPictureLinkOffersTheAlbumAndOpensThePicker() {
        Map<String, Object> params = new HashMap<>();
        params.put("url", "https://m.merchant.example/fangxin/index.html");
        params.put("title", "放心服务");
        Intent intent = FangXinServiceActivity.newIntent(RuntimeEnvironment.getApplication(), params);

        // Created only: on resume the page calls its own JS hook.
        ActivityController<FangXinServiceActivity> controller = Robolectric.buildActivity(FangXinServiceActivity.class, intent);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FangXinServiceActivity page = controller.create().get();
        try {
            WebView webView = page.findViewById(R.id.webView);
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "decoration://selectImg.add"));
            shadowOf(Looper.getMainLooper()).idle();

            Dialog sheet = ShadowDialog.getLatestDialog();
            assertNotNull(sheet);
            assertNotNull(withText(sheet.getWindow().getDecorView(), "拍照"));
            withText(sheet.getWindow().getDecorView(), "从相册中选择").performClick();

            Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
            assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
            assertEquals(1, picker.getIntExtra("count", 0));
        } finally {
            controller.destroy();
        }
    }
}
