/*
 * Stand-in for the video app's material service (a server that can't be had), for runs and tests on
 * this machine. It serves on the loopback address; the system property "hyapp.server" points the
 * material requests at it. "make/video/tab" lists the material tabs added to it (title and type),
 * and "make/video/material" gives the materials of one type, ten a page ("pageNum" from 1), with
 * whether a next page follows. Every reply has status "0".
 */
package standin.video;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialServer {
    private static final String PATH = "/app/hyvideoapp/client/make/video/";
    private static final int PAGE_SIZE = 10;

    private final JSONArray tabs = new JSONArray();
    private final Map<String, List<JSONObject>> materials = new HashMap<>();
    private HttpServer server;

    public synchronized MaterialServer addTab(String title, String type) throws JSONException {
        tabs.put(new JSONObject().put("title", title).put("type", type));
        return this;
    }

    /** One online material of a type: its file, its icon and its duration in seconds. */
    public synchronized MaterialServer addMaterial(String type, String filePath, String fileIcon, int seconds) throws JSONException {
        List<JSONObject> list = materials.get(type);
        if (list == null) {
            list = new ArrayList<>();
            materials.put(type, list);
        }
        list.add(new JSONObject().put("filePath", filePath).put("fileIcon", fileIcon).put("duration", String.valueOf(seconds)));
        return this;
    }

    /** Starts on a free loopback port, sets "hyapp.server" and returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::answer);
        server.start();
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        System.setProperty("hyapp.server", url);
        return url;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("hyapp.server");
    }

    private void answer(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(PATH.length());
        Map<String, String> params = form(ex.getRequestURI().getRawQuery());
        try (InputStream in = ex.getRequestBody()) {
            params.putAll(form(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        int code = 200;
        JSONObject reply;
        try {
            if (name.equals("tab")) {
                synchronized (this) {
                    reply = ok(new JSONObject().put("data", new JSONArray(tabs.toString())));
                }
            } else if (name.equals("material")) {
                reply = ok(page(params.get("type"), params.get("pageNum")));
            } else {
                code = 404;
                reply = new JSONObject().put("status", "404").put("msg", "no such path");
            }
        } catch (JSONException | NumberFormatException e) {
            code = 400;
            reply = new JSONObject();
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JSONObject page(String type, String pageNum) throws JSONException {
        List<JSONObject> list = materials.get(type);
        if (list == null) {
            list = new ArrayList<>();
        }
        int page = pageNum == null ? 1 : Math.max(1, Integer.parseInt(pageNum));
        int from = Math.min((page - 1) * PAGE_SIZE, list.size());
        int to = Math.min(from + PAGE_SIZE, list.size());
        JSONArray data = new JSONArray();
        for (JSONObject item : list.subList(from, to)) {
            data.put(item);
        }
        return new JSONObject().put("data", data).put("hasNextPage", to < list.size());
    }

    private static JSONObject ok(JSONObject result) throws JSONException {
        return new JSONObject().put("status", "0").put("msg", "").put("result", result);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
