package cn.com.chinatelecom.gateway.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.com.chinatelecom.gateway.lib.auth.CtgAuth;
import cn.com.chinatelecom.gateway.lib.auth.SmsLoginListener;
import cn.com.chinatelecom.gateway.lib.model.AuthResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    @Test
    public void backWithoutPageHistoryClosesTheSmsLoginAndReportsCancel() {
        final List<String> events = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CtgAuth.getInstance().init(host, "app-1", "secret-1");
        CtgAuth.getInstance().openSmsLoginWebviewActivity(host, new HashMap<String, String>(), new SmsLoginListener() {
            public void onSuccess(AuthResultModel model) {
                events.add("success " + model.result);
            }

            public void onFail(AuthResultModel model) {
                events.add("fail " + model.result);
            }

            public void onClick() {
                events.add("click");
            }
        });
        Intent started = shadowOf(host).getNextStartedActivity();
        assertTrue(started.getStringExtra("requestWebviewUrl").startsWith("https://open.e.189.cn/"));

        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, started).setup().get();
        page.onBackPressed();

        assertTrue(page.isFinishing());
        assertEquals("fail -7002", events.get(0));
    }
}
