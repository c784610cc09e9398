package com.example.zenvelor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.filter.register.RecFiltersRegister;
import com.dortefen.wbvideoandroidapp.editor.filter.RecFilterConfigManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

/** The random filter of an automatic template names the lut it points to, whichever group it is from. */
@RunWith(RobolectricTestRunner.class)
public class AutoGenerateJsonManagerTest {

    @Test
    public void theRandomLutIsWrittenWithItsOwnName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextManager.getInstance().init(app);
        AutoGenerateJsonManager.getResourceLength(new ArrayList<>());
        // the filters are registered on a thread of their own
        for (int wait = 0; wait < 300 && RecFilterConfigManager.getCertainConfigSubname("明丽") == null; wait++) {
            Thread.sleep(100);
        }
        LinkedHashMap<String, String> subnames = new LinkedHashMap<>();
        for (LinkedHashMap<Integer, RecFiltersRegister.Filter> group : Arrays.asList(RecFiltersRegister.getAvailablePeopleFilters(app),
                RecFiltersRegister.getAvailableLandscapeFilters(app), RecFiltersRegister.getAvailableFoodFilters(app))) {
            for (RecFiltersRegister.Filter filter : group.values()) {
                subnames.put(filter.getPath(), filter.getSubname());
            }
        }

        int landscapes = 0;
        for (int i = 0; i < 60; i++) {
            JSONObject json = new JSONObject("{\"resource\":{\"image\":[]},\"actions\":{\"video_actions\":[]}}");
            JSONObject lut = AutoGenerateJsonManager.randomInsertFilterJson(new ArrayList<>(), json, 5000)
                    .getJSONObject("resource").getJSONArray("image").getJSONObject(0);
            assertEquals(subnames.get(lut.getString("path")), lut.getString("name"));
            if (RecFiltersRegister.getAvailableLandscapeFilters(app).values().stream().anyMatch(f -> f.getPath().equals(lut.optString("path")))) {
                landscapes++;
            }
        }
        assertTrue(landscapes > 0);
    }
}
