package com.view.adderssselector.districtdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.view.adderssselector.model.AddressBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class BottomDialogTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the list to show the level that the server answered with, then picks its first row. */
    private static void pickFirst(ListView list, String expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end
                && !(list.getAdapter().getCount() > 0 && expected.equals(list.getAdapter().getItem(0)))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(expected, list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
    }

    @Test
    public void eachPickLoadsTheNextLevelAndTheThirdPickReportsAllThree() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":[{\"id\":1,\"name\":\"北京\"}]}"));
        server.enqueue(new MockResponse().setBody("{\"data\":[{\"id\":11,\"name\":\"朝阳\"}]}"));
        server.enqueue(new MockResponse().setBody("{\"data\":[{\"id\":111,\"name\":\"望京\"}]}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AddressBean[][] picked = new AddressBean[1][];

        BottomDialog dialog = new BottomDialog(activity, server.url("/address/select").toString());
        dialog.setOnAddressSelectedListener((province, city, county) ->
                picked[0] = new AddressBean[]{province, city, county});
        dialog.show();
        ListView list = findList(dialog.getWindow().getDecorView());
        assertNotNull(list);

        pickFirst(list, "北京");
        pickFirst(list, "朝阳");
        pickFirst(list, "望京");

        assertNotNull(picked[0]);
        assertEquals("北京", picked[0][0].getName());
        assertEquals(11, picked[0][1].getId());
        assertEquals("望京", picked[0][2].getName());
        HttpUrl first = server.takeRequest().getRequestUrl();
        assertEquals("0", first.queryParameter("selectType"));
        HttpUrl second = server.takeRequest().getRequestUrl();
        assertEquals("1", second.queryParameter("selectType"));
        assertEquals("1", second.queryParameter("cityId"));
        HttpUrl third = server.takeRequest().getRequestUrl();
        assertEquals("2", third.queryParameter("selectType"));
        assertEquals("11", third.queryParameter("areaId"));
    }

    @Test
    public void anEmptyNextLevelReportsWhatWasPicked() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":[{\"id\":2,\"name\":\"上海\"}]}"));
        server.enqueue(new MockResponse().setBody("{\"data\":[]}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AddressBean[][] picked = new AddressBean[1][];

        BottomDialog dialog = new BottomDialog(activity, server.url("/address/select").toString());
        dialog.setOnAddressSelectedListener((province, city, county) ->
                picked[0] = new AddressBean[]{province, city, county});
        ListView list = findList(dialog.getWindow().getDecorView());
        pickFirst(list, "上海");

        long end = System.currentTimeMillis() + 10000;
        while (picked[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(picked[0] != null && picked[0][1] == null);
        assertEquals("上海", picked[0][0].getName());
    }
}
