package com.dortefen.wbrn.module;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.actionlog.ActionLogSDK;
import com.dortefen.actionlog.client.ActionLogConstant.LogFiles;
import com.dortefen.actionlog.service.ActionLogService;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A page calls statisticsWithJson(pageType, actionType, cateName, logSequence, logParams): the event
 * reaches the app's action log and is written to the local log file with the page's params.
 */
@RunWith(RobolectricTestRunner.class)
public class RCTWBUserLogTest {

    @Test
    public void thePagesEventIsWrittenToTheLocalActionLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActionLogSDK.init(app, new ActionLogSDK.Config().setProductID("p-test"));
        ActionLogService service = Robolectric.buildService(ActionLogService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app.getPackageName(), ActionLogService.class.getName()), service.onBind(null));
        File file = new File(LogFiles.logFilePath);
        file.delete();
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReactApplicationContext reactContext = new ReactApplicationContext(app);
        reactContext.onHostResume(page);
        RCTWBUserLog module = new RCTWBUserLog(new ReactApplicationContextWrapper(reactContext));

        module.statisticsWithJson("rnshoppage", "rnclick", "shopcate", JavaOnlyArray.of("seq1"),
                JavaOnlyMap.of("goodsId", "g-1001"));

        String text = "";
        long end = System.currentTimeMillis() + 10000;
        while (!(text.contains("rnshoppage") && text.contains("g-1001")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (file.exists()) {
                text = URLDecoder.decode(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), "utf-8");
            }
            Thread.sleep(20);
        }
        assertTrue(text, text.contains("rnshoppage") && text.contains("rnclick"));
        assertTrue(text, text.contains("g-1001"));
    }
}
