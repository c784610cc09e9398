package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.soldavik.R;
import com.soldavik.utils.BDLocationUtils;
import com.utils.MainLooperWaits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.map.PlaceDirectory;
import standin.merchant.CenterRoutes;
import standin.merchant.MerchantServer;

/**
 * The service location: a place near the shop picked on the map and confirmed in the address dialog is kept by the
 * backend as the shop's location and shown on the service area screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceLocationActivityTest {
    private final MerchantServer server = new MerchantServer();
    private CenterRoutes routes;

    @Before
    public void setUp() throws Exception {
        PlaceDirectory.clear();
        PoiInfo place = new PoiInfo();
        place.setUid("p1");
        place.setName("望京SOHO");
        place.setAddress("望京街10号");
        place.setCity("北京市");
        place.setLocation(new LatLng(39.9960, 116.4780));
        PlaceDirectory.add(place);
        routes = CenterRoutes.install(server).service("王师傅", "2", "望京街1号", "39.992", "116.470", "1");
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
        PlaceDirectory.clear();
        BDLocationUtils.latitude = -361;
        BDLocationUtils.longitude = -361;
    }

    @Test
    public void aPlacePickedAndConfirmedBecomesTheServiceLocation() throws Exception {
        ServiceAreaActivity area = Robolectric.buildActivity(ServiceAreaActivity.class).setup().get();
        TextView location = area.findViewById(R.id.tv_location_content);
        MainLooperWaits.until(() -> "望京街1号".equals(location.getText().toString()));

        area.findViewById(R.id.rl_service_area).performClick();
        Intent pick = shadowOf(area).getNextStartedActivityForResult().intent;
        ServiceLocationActivity map = Robolectric.buildActivity(ServiceLocationActivity.class, pick).setup().get();
        ListView nearby = map.findViewById(R.id.rv_location_nearby);
        MainLooperWaits.until(() -> nearby.getAdapter() != null && nearby.getAdapter().getCount() == 2);

        nearby.performItemClick(null, 1, 1);
        map.findViewById(R.id.bt_confirm_location).performClick();
        EditText content = ShadowDialog.getLatestDialog().findViewById(R.id.et_content);
        assertEquals("望京街10号", content.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();

        MainLooperWaits.until(() -> "望京街10号".equals(routes.serviceField("shopLocal")));
        assertEquals("39.996", routes.serviceField("latitude"));
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        shadowOf(area).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("望京街10号", location.getText().toString());
    }
}
