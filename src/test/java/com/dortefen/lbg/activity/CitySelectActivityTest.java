package com.dortefen.lbg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.lbg.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CitySelectActivityTest {

    private HttpServer server;
    private String cityList;
    private final CountDownLatch served = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/mapcore/city/all", exchange -> {
            byte[] body = cityList.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            served.countDown();
        });
        server.start();
        System.setProperty("lbg.mapcore.server", "http://localhost:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("lbg.mapcore.server");
    }

    private static RecyclerView awaitList(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_city_list);
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theCityTappedInTheListIsReturned() throws Exception {
        cityList = "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"firstLettet\":\"B\",\"indexLocalList\":[{\"localName\":\"北京\",\"listName\":\"bj\",\"dispLocalId\":\"1\",\"type\":0}]},"
                + "{\"firstLettet\":\"S\",\"indexLocalList\":[{\"localName\":\"上海\",\"listName\":\"sh\",\"dispLocalId\":\"2\",\"type\":0},"
                + "{\"localName\":\"深圳\",\"listName\":\"sz\",\"dispLocalId\":\"4\",\"type\":0}]}]}";
        ActivityController<CitySelectActivity> controller = Robolectric.buildActivity(CitySelectActivity.class).setup();
        CitySelectActivity activity = controller.get();
        RecyclerView list = awaitList(activity);

        // rows: B, 北京, S, 上海, 深圳
        assertEquals(5, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(4).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("深圳", result.getStringExtra("localName"));
        assertEquals("sz", result.getStringExtra("listName"));
        assertEquals("4", result.getStringExtra("dispLocalId"));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void anEmptyCityListSetsNoAdapter() throws Exception {
        cityList = "{\"code\":0,\"msg\":\"ok\",\"data\":[]}";
        CitySelectActivity activity = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_city_list);
        assertEquals(true, served.await(5, TimeUnit.SECONDS));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(list.getAdapter());
    }
}
