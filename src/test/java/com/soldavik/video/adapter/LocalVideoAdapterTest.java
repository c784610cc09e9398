package com.soldavik.video.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.video.bean.EntityVideo;
import com.soldavik.hychat.util.UIKitEnvi;
import com.soldavik.video.event.VideoSelectedEvent;
import com.utils.TestLibraryDistribute;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The local-video grid of the shop-video publisher: one video of at most 21 s can be chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class LocalVideoAdapterTest {
    private final List<VideoSelectedEvent> events = new ArrayList<>();
    private RecyclerView grid;

    @Subscribe
    public void onSelected(VideoSelectedEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        TestLibraryDistribute.install();
        // What the application does when it starts: the chat kit's toasts take its context.
        UIKitEnvi.initialize(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        LocalVideoAdapter adapter = new LocalVideoAdapter(activity);
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        adapter.setmData(Arrays.asList(new EntityVideo("/sdcard/a.mp4", 15000),
                new EntityVideo("/sdcard/b.mp4", 25000), new EntityVideo("/sdcard/c.mp4", 21000)));
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private CheckBox box(int position) {
        return grid.getChildAt(position).findViewById(R.id.rb_select_box);
    }

    @Test
    public void oneShortVideoIsChosenAndChosenAgainToClear() {
        assertEquals("00:15", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_video_duration)).getText().toString());

        box(1).performClick();
        assertFalse(box(1).isChecked());
        assertEquals("请选择20s以内的视频上传", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());

        box(2).performClick();
        assertTrue(box(2).isChecked());
        assertEquals("/sdcard/c.mp4", events.get(0).video.getPath());

        box(0).performClick();
        assertFalse(box(0).isChecked());
        assertEquals("只能选择一个视频", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());

        box(2).performClick();
        assertEquals(2, events.size());
        assertNull(events.get(1).video);
    }
}
