package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.soldavik.R;
import com.google.gson.JsonObject;
import com.soldavik.bean.shop.ShopDynamicListBean;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.utils.ViewTexts;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.DynamicRoutes;
import standin.merchant.MerchantServer;
import standin.merchant.UploadRoutes;

/**
 * A promotion activity's times: the end is picked after the start, and a start picked after the
 * chosen end is refused and leaves the start as it was. A video dynamic: its cover and its video (in
 * slices) go to storage, and the dynamic is published with the video's address.
 */
@RunWith(RobolectricTestRunner.class)
// the analytics library that tracks the page has no stack map frames; instrumented, it gets them
@Config(instrumentedPackages = "com.umeng")
public class DynamicPostActivityTest {

    @Rule
    public StartedActivities activities = new StartedActivities();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aStartAfterTheChosenEndIsRefused() {
        DynamicPostActivity post = activities.start(DynamicPostActivity.class,
                DynamicPostActivity.newIntent(app, new ShopDynamicListBean(), 0, "0", "", "active"));
        TextView start = post.findViewById(R.id.tv_shopdynamic_time_start);
        TextView end = post.findViewById(R.id.tv_shopdynamic_time_end);
        String startShown = start.getText().toString();
        assertNotEquals("", startShown);

        end.performClick();
        pick(0);
        assertNotEquals("", end.getText().toString());
        String endShown = end.getText().toString();

        start.performClick();
        pick(1);

        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(startShown, start.getText().toString());
        assertEquals(endShown, end.getText().toString());
    }

    @Test
    public void aVideoDynamicIsStoredAndPublishedWithTheVideosAddress() throws Exception {
        MerchantServer server = new MerchantServer();
        UploadRoutes uploads = UploadRoutes.install(server);
        DynamicRoutes dynamics = DynamicRoutes.install(server);
        String base = server.start();
        try {
            File cover = folder.newFile("cover.png");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // over 4 MB, so it goes up in slices
            byte[] video = new byte[5 * 1024 * 1024 + 123];
            new Random(7).nextBytes(video);
            File videoFile = folder.newFile("shop.mp4");
            Files.write(videoFile.toPath(), video);
            ShopDynamicListBean bean = new ShopDynamicListBean();
            bean.setContent("新店开业，全场服务八折，欢迎预约");
            bean.setPics(new ArrayList<>(List.of(cover.getPath())));
            bean.setLocalName("北京");
            bean.setCityId("1");
            bean.setCateName("保洁");
            bean.setCateId("11");
            DynamicPostActivity post = activities.start(DynamicPostActivity.class,
                    DynamicPostActivity.newIntent(app, bean, DynamicPostActivity.DYNAMIC_TYPE_MODIFY, "1", videoFile.getPath(), "normal"));

            ViewTexts.withText(post.getWindow().getDecorView(), "发送").performClick();

            MainLooperWaits.until(() -> dynamics.dynamic("1") != null);
            JsonObject published = dynamics.dynamic("1");
            assertEquals(2, published.get("type").getAsInt());
            assertArrayEquals(video, uploads.file(published.get("videoUrl").getAsString().substring(base.length())));
        } finally {
            server.stop();
        }
    }

    /** Moves the open picker's first wheel (the year) on by years and confirms. */
    private static void pick(int years) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View content = picker.getWindow().getDecorView();
        NumberPicker year = firstWheel(content);
        year.setValue(year.getValue() + years);
        ViewTexts.withText(content, "确定").performClick();
        ShadowLooper.idleMainLooper();
    }

    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
