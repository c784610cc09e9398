package com.dortefen.lbg.sdk.common.network;

import static org.junit.Assert.assertEquals;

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
    public void getSendsEachParamWhole() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("title", "上海 门店 A&B=1");
            params.put("msg_id", null);
            NetworkRequestApi.getInstance().get(new NetworkOption(server.url("/list").toString()).params(params));

            HttpUrl url = server.takeRequest().getRequestUrl();
            assertEquals("上海 门店 A&B=1", url.queryParameter("title"));
            assertEquals("", url.queryParameter("msg_id"));
        } finally {
            server.shutdown();
        }
    }
}
