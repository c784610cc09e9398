package com.dortefen.commoncode.network.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dortefen.commoncode.network.monitor.OOMReporter;
import com.dortefen.commoncode.network.monitor.ReportLog;
import com.dortefen.commoncode.network.rx.engine.RxHttpEngine;
import com.dortefen.commoncode.network.rx.parser.RxStringParser;
import com.dortefen.commoncode.network.toolbox.ICommonHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class RxHttpEngineTest {

    private MockWebServer server;
    private RxHttpEngine engine;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        engine = new RxHttpEngineBuilder(RuntimeEnvironment.getApplication())
                .setCommonHeader(new ICommonHeader() {
                    @Override
                    public Map<String, String> get(String url) {
                        Map<String, String> header = new HashMap<>();
                        header.put("os", "android");
                        header.put("version", "4.7.1");
                        return header;
                    }
                })
                .build();
    }

    @After
    public void tearDown() throws Exception {
        OOMReporter.with(null);
        server.shutdown();
    }

    @Test
    public void aGetRequestCarriesItsParamsAndTheCommonHeaderAndEmitsTheParsedBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ver\":3}"));

        RxRequest<String> request = new RxRequest<String>()
                .setUrl(server.url("/hotupdate/getresource").toString())
                .addParam("bundleid", "12")
                .addHeader("version", "9")
                .setParser(new RxStringParser());
        String body = engine.exec(request).toBlocking().single();

        RecordedRequest recorded = server.takeRequest();
        assertEquals("{\"ver\":3}", body);
        assertEquals("/hotupdate/getresource?bundleid=12", recorded.getPath());
        assertEquals("android", recorded.getHeader("os"));
        assertEquals("9", recorded.getHeader("version"));
    }

    @Test
    public void aServerErrorFailsTheObservableAndAPostSendsItsParamsAsAForm() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(502));

        RxRequest<String> request = new RxRequest<String>()
                .setUrl(server.url("/collect/rn").toString())
                .addParam("content", "a b")
                .setParser(new RxStringParser())
                .setMethod(RxRequest.POST);
        try {
            engine.exec(request).toBlocking().single();
            fail("a 502 reply must fail the request");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("content=a%20b", recorded.getBody().readUtf8());
    }

    @Test
    public void aBodyOverTheReportedSizeLimitIsReportedAndNotRead() throws Exception {
        final List<ReportLog> reports = new ArrayList<>();
        OOMReporter.with(new OOMReporter.IReport() {
            @Override
            public void onSizeLimitHit(ReportLog content) {
                reports.add(content);
            }

            @Override
            public long customResponseSize() {
                return 8;
            }
        });
        server.enqueue(new MockResponse().setBody("0123456789"));
        String url = server.url("/big").toString();

        String result = null;
        try {
            result = engine.execSync(new RxRequest<String>().setUrl(url).setParser(new RxStringParser())).exec();
            fail("a body over the limit must fail the request");
        } catch (IOException expected) {
            assertNull(result);
        }
        assertEquals(1, reports.size());
        assertEquals(url, reports.get(0).url);
        assertEquals(10, reports.get(0).contentLength);
    }
}
