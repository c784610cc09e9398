package com.dortefen.lbg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dortefen.lbg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.map.PlaceDirectory;

@RunWith(RobolectricTestRunner.class)
public class LocationSearchActivityTest {

    @After
    public void tearDown() {
        PlaceDirectory.clear();
    }

    static PoiInfo place(String name, String address, String city, double lat, double lng) {
        PoiInfo p = new PoiInfo();
        p.name = name;
        p.address = address;
        p.city = city;
        p.province = city;
        p.area = "中心区";
        p.uid = "uid-" + name;
        p.location = new LatLng(lat, lng);
        return p;
    }

    private static LocationSearchActivity open(String city) {
        Intent intent = LocationSearchActivity.Companion.startIntent(RuntimeEnvironment.getApplication(), city);
        return Robolectric.buildActivity(LocationSearchActivity.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView type(Activity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.et_search_location)).setText(keyword);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        idle();
        return activity.findViewById(R.id.rv_search_city_list);
    }

    private static String nameAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_location_name)).getText().toString();
    }

    @Test
    public void thePlaceTappedAmongTheCitysMatchesIsReturned() {
        PlaceDirectory.add(place("人民广场咖啡", "人民大道1号", "上海市", 31.231, 121.473));
        PlaceDirectory.add(place("外滩咖啡馆", "中山东一路8号", "上海市", 31.240, 121.490));
        PlaceDirectory.add(place("国贸咖啡", "建国门外大街1号", "北京市", 39.909, 116.460));
        PlaceDirectory.add(place("静安书店", "南京西路10号", "上海市", 31.225, 121.445));

        LocationSearchActivity activity = open("上海");
        assertEquals("上海", ((TextView) activity.findViewById(R.id.tv_search_location)).getText().toString());
        RecyclerView list = type(activity, "咖啡");

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("外滩咖啡馆", nameAt(list, 1));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("外滩咖啡馆", result.getStringExtra("name"));
        assertEquals("中山东一路8号", result.getStringExtra("address"));
        assertEquals("上海市", result.getStringExtra("city"));
        assertEquals(31.240, result.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(121.490, result.getDoubleExtra("longitude", 0), 1e-9);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterPagesAreAppendedUntilNoneAreLeftAndANewKeywordStartsAfresh() {
        for (int i = 0; i < 12; i++) {
            PlaceDirectory.add(place("便利店" + i, "长安街" + i + "号", "北京市", 39.90 + i * 0.001, 116.40));
        }
        PlaceDirectory.add(place("茶馆", "前门大街2号", "北京市", 39.89, 116.39));

        // Without a city the screen searches in 北京.
        LocationSearchActivity activity = Robolectric.buildActivity(LocationSearchActivity.class).setup().get();
        RecyclerView list = type(activity, "号");

        // the first page holds ten; once the list is scrolled to its end, the next page is fetched and appended
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 10000);
        idle();
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("便利店0", nameAt(list, 0));
        assertEquals("茶馆", nameAt(list, 12));

        // scrolling to the end again asks for a page past the last one
        list.scrollBy(0, 10000);
        idle();
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(13, list.getAdapter().getItemCount());

        list = type(activity, "茶");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("茶馆", nameAt(list, 0));
    }
}
