package com.zenvelor.videocache.downloadJson;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.zenvelor.videocache.HttpProxyCacheServer;
import com.zenvelor.videocache.file.FileCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void insertedRangeMergesWithTouchingAndOverlappingRanges() throws Exception {
        HttpProxyCacheServer.mContext = RuntimeEnvironment.getApplication();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ranges/a.mp4");
        ConfigManager manager = new ConfigManager(new FileCache(file, f -> { }), null);

        List<Pair<Long, Long>> ranges = Arrays.asList(Pair.create(0L, 100L), Pair.create(150L, 200L),
                Pair.create(300L, 400L), Pair.create(500L, 600L));
        // [100, 300) touches the first range and overlaps the second, and reaches the third.
        List<Pair<Long, Long>> merged = manager.insert(ranges, Pair.create(100L, 300L));

        assertEquals(Arrays.asList(Pair.create(0L, 400L), Pair.create(500L, 600L)), merged);
        assertEquals(Arrays.asList(Pair.create(0L, 100L), Pair.create(120L, 130L), Pair.create(150L, 200L)),
                manager.insert(Arrays.asList(Pair.create(0L, 100L), Pair.create(150L, 200L)), Pair.create(120L, 130L)));
    }
}
