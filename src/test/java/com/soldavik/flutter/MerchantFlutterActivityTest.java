package com.soldavik.flutter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Flutter pages on the FlutterBoost stand-in, which shows the route where the Dart page would be.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantFlutterActivityTest {

    @Test
    public void theNotificationListPageOpensItsRoute() {
        // The intent the app writes for the system notification list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantFlutterActivity.class);
        intent.putExtra("background_mode", BoostFlutterActivity.BackgroundMode.opaque.name());
        intent.putExtra("destroy_engine_with_activity", false);
        intent.putExtra("url", "hysjt://flutter/page/core/messagenotifypage");
        intent.putExtra("params", new BoostFlutterActivity.SerializableMap());
        Activity activity = Robolectric.buildActivity(MerchantFlutterActivity.class, intent).setup().get();

        TextView page = (TextView) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("hysjt://flutter/page/core/messagenotifypage", page.getText().toString());
    }

    @Test
    public void aFragmentPageOpensItsRouteWithItsParams() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(android.R.id.custom);
        host.setContentView(container);
        Map<String, Object> data = new HashMap<>(Collections.singletonMap("tab", "1"));
        MerchantFlutterFragment fragment = MerchantFlutterFragment.init(PageRouterConstants.FLUTTER_ME, data);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();

        assertEquals(PageRouterConstants.FLUTTER_ME + " {tab=1}", ((TextView) fragment.getView()).getText().toString());
    }
}
