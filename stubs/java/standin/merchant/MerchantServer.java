/*
 * Stand-in for the merchant backend (a server that can't be had), for runs and tests on this machine.
 * It serves on the loopback address; start() sets the setting "merchant.backend.url", with which the
 * okhttputils stand-in sends every request for a fixed example host (https://api.example/...,
 * https://api.shop.example/..., https://hyapp.example/..., https://saas.example/...) here, the host kept
 * as the first path segment (http://127.0.0.1:PORT/api.example/app/...); a host that the app calls
 * directly gets its own setting, which a route file names (setting()).
 * It answers nothing by itself: each part of the app registers the routes of its screens in its own
 * file (a class with a static install(MerchantServer)), keeping what is posted and answering the
 * reads from what it keeps. A path no route serves gets HTTP 404.
 */
package standin.merchant;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MerchantServer {

    /** One request as a route sees it. */
    public static final class Call {
        public final String method;
        /** "/host/path", e.g. "/api.example/app/business/search" */
        public final String path;
        /** query and form parameters (a JSON body's top-level fields too) */
        public final Map<String, String> params;
        /** the body's text: UTF-8, a multipart form's byte for byte (ISO-8859-1), as its file parts are bytes */
        public final String body;
        /** the body as received (a file's bytes) */
        public final byte[] bytes;
        public final Map<String, String> headers;

        Call(String method, String path, Map<String, String> params, String body, byte[] bytes, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
            this.bytes = bytes;
            this.headers = headers;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    /** Answers a request with the reply's text (JSON for the app's callbacks) or bytes, or null for 404. */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    public static final String SETTING = "merchant.backend.url";

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final List<Call> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> settings = new LinkedHashMap<>();
    private HttpServer server;

    /** Registers a route for "/host/path"; a path ending in "*" serves every path under it. */
    public MerchantServer route(String path, Route route) {
        routes.put(path, route);
        return this;
    }

    /**
     * Names a setting (a system property with which the app reaches an outside host that it calls
     * directly, not through okhttputils): from start() to stop() it points at this server's path of
     * that host ("http://127.0.0.1:PORT/host").
     */
    public MerchantServer setting(String property, String host) {
        settings.put(property, host);
        return this;
    }

    /** Starts on a free loopback port, sets the setting and returns the base URL (no trailing "/"). */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        System.setProperty(SETTING, base);
        for (Map.Entry<String, String> setting : settings.entrySet()) {
            System.setProperty(setting.getKey(), base + "/" + setting.getValue());
        }
        return base;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(SETTING);
            settings.keySet().forEach(System::clearProperty);
        }
    }

    /** The requests received so far, in order. */
    public List<Call> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private Route find(String path) {
        Route r = routes.get(path);
        if (r != null) {
            return r;
        }
        String best = null;
        for (String p : routes.keySet()) {
            if (p.endsWith("*") && path.startsWith(p.substring(0, p.length() - 1))
                    && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        return best == null ? null : routes.get(best);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        int status;
        try {
            // a form's file parts are bytes (a video of raw frames, some hundred MB): its text is read byte for byte,
            // the size of its bytes, where UTF-8 made it twice that
            byte[] bytes = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            boolean form = type != null && type.startsWith("multipart/");
            String body = new String(bytes, form ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parse(body, params);
            } else if (form) {
                multipart(body, type, params);
            } else if (body.trim().startsWith("{")) {
                org.json.JSONObject json = new org.json.JSONObject(body);
                for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String k = it.next();
                    params.put(k, String.valueOf(json.get(k)));
                }
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (String h : ex.getRequestHeaders().keySet()) {
                headers.put(h.toLowerCase(), ex.getRequestHeaders().getFirst(h));
            }
            Call call = new Call(ex.getRequestMethod(), path, params, body, bytes, headers);
            received.add(call);
            Route route = find(path);
            Object answer = route == null ? null : route.answer(call);
            status = answer == null ? 404 : 200;
            out = answer instanceof byte[] ? (byte[]) answer
                    : (answer == null ? "{\"code\":404,\"msg\":\"not found\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = ("{\"code\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** The text fields of a multipart form, read byte for byte, in UTF-8 (files, named or of bytes, are left out). */
    private static void multipart(String body, String type, Map<String, String> into) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head || part.substring(0, head).contains("filename=")
                    || part.substring(0, head).contains("application/octet-stream")) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4);
            value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
            into.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
