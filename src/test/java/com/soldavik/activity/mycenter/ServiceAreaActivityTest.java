package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.utils.BDLocationUtils;
import com.utils.MainLooperWaits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.merchant.CenterRoutes;
import standin.merchant.MerchantServer;

/**
 * The service area: the service switch turned off (after its confirmation) is kept by the backend and shows off when
 * the screen is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAreaActivityTest {
    private final MerchantServer server = new MerchantServer();
    private CenterRoutes routes;

    @Before
    public void setUp() throws Exception {
        routes = CenterRoutes.install(server)
                .service("王师傅", "1", "望京街1号", "39.992", "116.470", "1", "附近的用户可以看到您的位置");
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // turning the service off locates the device once (BDLocationUtils keeps the position)
        BDLocationUtils.latitude = -361;
        BDLocationUtils.longitude = -361;
    }

    private static Switch toggle(View v) {
        if (v instanceof Switch) {
            return (Switch) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Switch s = toggle(((ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    @Test
    public void theServiceTurnedOffIsKeptAndShownAgain() throws Exception {
        ActivityController<ServiceAreaActivity> first = Robolectric.buildActivity(ServiceAreaActivity.class).setup();
        View items = first.get().findViewById(R.id.sg_service_items);
        MainLooperWaits.until(() -> toggle(items) != null);
        assertEquals("望京街1号", ((TextView) first.get().findViewById(R.id.tv_location_content)).getText().toString());
        Switch service = toggle(items);
        assertTrue(service.isChecked());

        // a finger on the switch: turning off asks first
        service.setPressed(true);
        service.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        MainLooperWaits.until(() -> "0".equals(routes.serviceField("serviceState")));
        first.pause().stop().destroy();

        ServiceAreaActivity again = Robolectric.buildActivity(ServiceAreaActivity.class).setup().get();
        View itemsAgain = again.findViewById(R.id.sg_service_items);
        MainLooperWaits.until(() -> toggle(itemsAgain) != null);
        assertFalse(toggle(itemsAgain).isChecked());
    }

    @Test
    public void theServiceTurnedOnStaysOnWhenTurningItOffIsCancelled() throws Exception {
        routes.service("王师傅", "1", "望京街1号", "39.992", "116.470", "0", "附近的用户可以看到您的位置");
        ServiceAreaActivity screen = Robolectric.buildActivity(ServiceAreaActivity.class).setup().get();
        View items = screen.findViewById(R.id.sg_service_items);
        MainLooperWaits.until(() -> toggle(items) != null);
        Switch service = toggle(items);
        assertFalse(service.isChecked());

        service.setPressed(true);
        service.performClick();
        MainLooperWaits.until(() -> "1".equals(routes.serviceField("serviceState")));
        service.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();

        assertTrue(service.isChecked());
        assertEquals("1", routes.serviceField("serviceState"));
    }
}
