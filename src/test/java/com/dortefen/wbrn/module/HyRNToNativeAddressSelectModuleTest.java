package com.dortefen.wbrn.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dortefen.lbg.R;
import com.dortefen.lbg.activity.MapSelectionActivity;
import com.dortefen.lbg.base.SDKInnerConfig;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.common.IRNInitialInterface;
import com.dortefen.rn.common.RNCommonFragment;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ShadowNativeMap;
import com.facebook.react.bridge.ShadowReadableNativeMap;
import com.facebook.react.bridge.ShadowWritableNativeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import standin.map.PlaceDirectory;

/**
 * A page calls addressSelect(params, callback): the map screen opens for the page's city and the place
 * picked there comes back to the page's callback. RN's native maps (libreactnativejni) don't load under
 * Robolectric: the native bridge's stand-in keeps their values in Java.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNativeMap.class, ShadowReadableNativeMap.class, ShadowWritableNativeMap.class})
public class HyRNToNativeAddressSelectModuleTest {

    public static class Page extends FragmentActivity implements IRNInitialInterface {
        @Override
        public RNCommonFragment getCurrentRNFragment() {
            return null;
        }

        @Override
        public String getProtocolContent() {
            return null;
        }
    }

    @After
    public void tearDown() {
        PlaceDirectory.clear();
    }

    private static PoiInfo place(String name, String address, double lat, double lng) {
        PoiInfo p = new PoiInfo();
        p.name = name;
        p.address = address;
        p.city = "杭州市";
        p.province = "浙江省";
        p.area = "上城区";
        p.uid = "uid-" + name;
        p.location = new LatLng(lat, lng);
        return p;
    }

    @Test
    public void thePlacePickedOnTheMapScreenAnswersThePagesCall() {
        SDKInnerConfig.Companion.resetInnerConfig();
        PlaceDirectory.add(place("市政府", "解放东路18号", 30.2460, 120.2100));
        PlaceDirectory.add(place("市民中心", "解放东路20号", 30.2465, 120.2105));
        Context context = RuntimeEnvironment.getApplication();
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        ReactApplicationContext reactContext = new ReactApplicationContext(context);
        reactContext.onHostResume(page);
        HyRNToNativeAddressSelectModule module =
                new HyRNToNativeAddressSelectModule(new ReactApplicationContextWrapper(reactContext));
        final Object[] answer = new Object[1];

        module.addressSelect("{\"cityName\":\"杭州\"}", new Callback() {
            @Override
            public void invoke(Object... args) {
                answer[0] = args[0];
            }
        });

        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MapSelectionActivity.class.getName(), started.intent.getComponent().getClassName());
        MapSelectionActivity map = Robolectric.buildActivity(MapSelectionActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = map.findViewById(R.id.rv_address_nearby);
        list.performItemClick(null, 1, 1);
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> result = ShadowWritableNativeMap.of(answer[0]);
        assertEquals(0, result.get("code"));
        Map<String, Object> data = ShadowWritableNativeMap.of(result.get("data"));
        assertEquals("市民中心", data.get("name"));
        assertEquals("解放东路20号", data.get("address"));
        assertEquals("杭州市", data.get("city"));
        assertEquals(30.2465, (Double) data.get("latitude"), 1e-9);
    }
}
