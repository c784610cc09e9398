package com.dortefen.lbg.activity;

import static com.dortefen.lbg.activity.LocationSearchActivityTest.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dortefen.lbg.R;
import com.dortefen.lbg.base.MapCoreSDKConfig;
import com.dortefen.lbg.base.SDKInnerConfig;
import com.dortefen.lbg.bean.BackToRnBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.map.PlaceDirectory;

@RunWith(RobolectricTestRunner.class)
public class MapSelectionActivityTest {

    @Before
    public void setUp() {
        SDKInnerConfig.Companion.resetInnerConfig();
        PlaceDirectory.add(place("西湖银泰", "延安路98号", "杭州市", 30.2510, 120.1650));
        PlaceDirectory.add(place("市政府", "解放东路18号", "杭州市", 30.2460, 120.2100));
        PlaceDirectory.add(place("市民中心", "解放东路20号", "杭州市", 30.2465, 120.2105));
        PlaceDirectory.add(place("湖滨银泰", "东坡路7号", "杭州市", 30.2590, 120.1640));
    }

    @After
    public void tearDown() {
        PlaceDirectory.clear();
    }

    private static MapSelectionActivity open(String city) {
        Context context = RuntimeEnvironment.getApplication();
        MapCoreSDKConfig config = new MapCoreSDKConfig();
        config.setCityName(city);
        Intent intent = MapSelectionActivity.startIntent(context, config);
        MapSelectionActivity activity = Robolectric.buildActivity(MapSelectionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PoiInfo row(Activity activity, int position) {
        return (PoiInfo) ((ListView) activity.findViewById(R.id.rv_address_nearby)).getAdapter().getItem(position);
    }

    private static BackToRnBean pick(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.rv_address_nearby);
        list.performItemClick(null, position, position);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        return new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra("backToRnBean"), BackToRnBean.class);
    }

    @Test
    public void thePlacesAroundTheDevicesPositionAreListedNearestFirstAndThePickedOneReturned() {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.2512);
        here.setLongitude(120.1652);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        MapSelectionActivity activity = open("杭州");

        ListView list = activity.findViewById(R.id.rv_address_nearby);
        // within reach: 西湖银泰 (about 30 m), 湖滨银泰 (about 870 m); the town hall is 4 km away
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("西湖银泰", row(activity, 0).name);
        assertEquals("湖滨银泰", row(activity, 1).name);

        BackToRnBean picked = pick(activity, 1);
        assertEquals(Integer.valueOf(0), picked.getCode());
        assertEquals("湖滨银泰", picked.getData().getName());
        assertEquals("东坡路7号", picked.getData().getAddress());
        assertEquals("杭州市", picked.getData().getProvince());
        assertEquals("中心区", picked.getData().getDistrict());
        assertEquals(30.2590, picked.getData().getLatitude(), 1e-9);
    }

    @Test
    public void withoutAPositionTheCitysTownHallIsSoughtAndThePlacesAroundItListed() {
        // no last known position: the screen looks for "市政府" in the city it was given, "杭州" read as "杭州市"
        MapSelectionActivity activity = open("杭州");

        assertEquals(2, ((ListView) activity.findViewById(R.id.rv_address_nearby)).getAdapter().getCount());
        assertEquals("市政府", row(activity, 0).name);
        assertEquals("市民中心", row(activity, 1).name);
    }

    @Test
    public void aPlaceFoundBySearchHeadsTheListAroundIt() {
        MapSelectionActivity activity = open("杭州");

        activity.findViewById(R.id.tv_search).performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LocationSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals("杭州市", search.intent.getStringExtra("cityName"));

        Intent found = new Intent()
                .putExtra("name", "湖滨银泰")
                .putExtra("address", "东坡路7号")
                .putExtra("city", "杭州市")
                .putExtra("province", "浙江省")
                .putExtra("area", "上城区")
                .putExtra("uid", "uid-湖滨银泰")
                .putExtra("latitude", 30.2590)
                .putExtra("longitude", 120.1640);
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, found);
        shadowOf(Looper.getMainLooper()).idle();

        // the chosen place, then the places around it (itself among them), nearest first
        assertEquals(3, ((ListView) activity.findViewById(R.id.rv_address_nearby)).getAdapter().getCount());
        assertEquals("浙江省", row(activity, 0).province);
        assertEquals("湖滨银泰", row(activity, 1).name);
        assertEquals("西湖银泰", row(activity, 2).name);
        assertEquals("上城区", pick(activity, 0).getData().getDistrict());
    }
}
