package com.dortefen.rx.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dortefen.rx.storage.module.file.StorageFileConfig;
import com.quanebex.router.MetaXRouteCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class KvCacheTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // what RxDataManager does at start: its route table, then KvCache (MMKV, its other half,
        // has a native library that does not load here)
        MetaXRouteCore.dynamicRegister("rxdatasources-lib");
        KvCache.init(context);
    }

    @Test
    public void fileValueIsWrittenAndReadBack() {
        KvCache.KvCacheEngine engine = KvCache.createFilePersistent();

        assertTrue(engine.putStringSync("city", "北京"));
        assertTrue(engine.putIntSync("count", 7));

        KvCache.KvCacheEngine again = KvCache.createFilePersistent();
        assertEquals("北京", again.getStringSync("city"));
        assertEquals(7, again.getIntSync("count", 0));
        assertTrue(again.deleteStringSync("city"));
        assertFalse(again.containSync("city"));
    }

    @Test
    public void aNewVersionDoesNotReadTheOldVersionsValue() {
        KvCache.createFilePersistent().putStringSync("city", "北京");
        KvCache.KvCacheEngine v2 = KvCache.createFilePersistent(new StorageFileConfig().setVersion(2));

        assertEquals("", v2.getStringSync("city"));
        assertTrue(v2.putStringSync("city", "上海"));
        assertEquals("", KvCache.createFilePersistent().getStringSync("city"));
    }

    @Test
    public void missingValuesFallBackToTheDefaults() {
        KvCache.KvCacheEngine engine = KvCache.createFilePersistent(new StorageFileConfig());

        assertFalse(engine.containSync("nothing"));
        assertEquals("", engine.getStringSync("nothing"));
        assertEquals(5, engine.getIntSync("nothing", 5));
    }
}
