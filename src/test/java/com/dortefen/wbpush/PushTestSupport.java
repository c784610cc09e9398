package com.dortefen.wbpush;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Test support: a local push server on this machine that answers each path with a set body and
 * records what was posted, waiting for background work, and fresh SDK singletons for each test.
 */
public final class PushTestSupport {
    public static final class Server {
        final HttpServer http;
        public final Map<String, String> answers = new ConcurrentHashMap<>();
        public final List<String[]> posts = new CopyOnWriteArrayList<>();

        public Server() throws Exception {
            http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            http.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                String body = read(exchange.getRequestBody());
                posts.add(new String[]{path, body});
                String answer = answers.getOrDefault(path.substring(path.lastIndexOf('/') + 1), "{\"msgcode\":\"0\"}");
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            http.start();
            System.setProperty("wpush.server", "http://localhost:" + http.getAddress().getPort());
        }

        public String posted(String endpoint) {
            for (String[] post : posts) {
                if (post[0].endsWith("/" + endpoint)) {
                    return post[1];
                }
            }
            return null;
        }

        public void stop() {
            http.stop(0);
        }

        private static String read(InputStream in) throws java.io.IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /** Runs the main looper until the condition holds, letting background threads work. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SDK keeps process-wide singletons; each test starts from fresh ones. */
    public static void resetSingletons() throws Exception {
        Push.instance = null;
        Push.initialized = false;
        Push.available = false;
        belbevo.PushStateStore.instance = null;
        cynetix.MultiInstanceSync.instances.clear();
        // the database on this test's application, set in one step: an answer to the last test's request may
        // still come in now, and its callback would otherwise open the SDK's database on that test's application
        Constructor<wp_surely.DBOperator> database = wp_surely.DBOperator.class.getDeclaredConstructor(Context.class);
        database.setAccessible(true);
        setStatic(wp_surely.DBOperator.class, "instance", database.newInstance(RuntimeEnvironment.getApplication()));
        setStatic(wp_surety.PushCenter.class, "instance", null);
        setStatic(pushdispatch.MessageDispatcher.class, "instance", null);
        Constructor<PushSupplier> constructor = PushSupplier.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        PushSupplier.SingletonHolder.instance = constructor.newInstance();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
