package com.dortefen.wmda.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.Button;
import android.widget.EditText;

import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.wmda.core.EventSender;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WMDATest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WMDAConfig config = new WMDAConfig();
        config.setContext(app);
        config.setAppID("app-1");
        config.setAppKey("key-1");
        config.setChannelID("test");
        WMDA.init(config);
        WMDA.setPrivacyGranted(true);
        WMDA.setUserID("u42");
    }

    @Test
    public void trackedEventIsWrittenWithItsParamsAndTheCommonFields() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("cate", "jobs");

        WMDA.trackEvent(1001L, params);

        List<JSONObject> events = readEvents();
        assertEquals(1, events.size());
        JSONObject event = events.get(0);
        assertEquals(1001L, event.getLong("event_id"));
        assertEquals("jobs", event.getJSONObject("params").getString("cate"));
        assertEquals("u42", event.getString("user_id"));
        assertEquals("key-1", event.getString("app_key"));
        assertEquals("test", event.getString("channel"));
    }

    @Test
    public void clickIsRecordedWithTheViewText() throws Exception {
        Button button = new Button(app);
        button.setText("抢单");

        WmdaAgent.onViewClick(button);

        JSONObject event = readEvents().get(0);
        assertEquals("click", event.getString("event_type"));
        assertEquals("抢单", event.getString("view_text"));
    }

    @Test
    public void clickOnATextFieldDoesNotRecordWhatWasTyped() throws Exception {
        EditText field = new EditText(app);
        field.setText("s3cret");

        WmdaAgent.onViewClick(field);

        assertFalse(readEvents().get(0).has("view_text"));
    }

    @Test
    public void nothingIsWrittenWhilePrivacyIsNotGranted() throws Exception {
        WMDA.setPrivacyGranted(false);

        WMDA.trackEvent(1002L, -1, "LBG", new HashMap<>());

        assertFalse(eventFile().exists() && eventFile().length() > 0);
    }

    private File eventFile() {
        return new File(new File(app.getFilesDir(), EventSender.EVENT_DIR), EventSender.EVENT_FILE);
    }

    private List<JSONObject> readEvents() throws Exception {
        List<JSONObject> events = new ArrayList<>();
        for (String line : Files.readAllLines(eventFile().toPath(), StandardCharsets.UTF_8)) {
            events.add(new JSONObject(line));
        }
        return events;
    }
}
