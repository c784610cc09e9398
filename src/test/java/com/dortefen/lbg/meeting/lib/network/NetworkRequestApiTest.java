package com.dortefen.lbg.meeting.lib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestApiTest {

    @Test
    public void getSendsEachParamWholeAndLeavesOutAnUnsetOne() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("PPU", "UID=1&TT=a+b/c==");
            params.put("source", null);
            NetworkRequestApi.getInstance().get(new NetworkOption(server.url("/room").toString()).params(params));

            HttpUrl url = server.takeRequest().getRequestUrl();
            assertEquals("UID=1&TT=a+b/c==", url.queryParameter("PPU"));
            assertFalse(url.queryParameterNames().contains("source"));
        } finally {
            server.shutdown();
        }
    }
}
