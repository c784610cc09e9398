/*
 * Stand-in for the sign-in service (passport), for the Robolectric host: an HTTP server on this machine
 * (loopback) that LoginSettings.passportUrl points at. It holds the accounts that a test or a run creates
 * and answers the password sign-in (login/app/dologin) with a new ticket (PPU) or the refusal's message.
 * Encrypted fields are read back with ShadowRsaCryptService.decrypt.
 */
package com.dortefen.uc;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LocalPassportServer {
    public static final int CODE_WRONG_PASSWORD = 200101;
    public static final String MSG_WRONG_PASSWORD = "用户名或密码错误";

    private final Map<String, String[]> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> tickets = new ConcurrentHashMap<>();
    private HttpServer server;

    /** Starts listening on loopback; returns the root URL to put in LoginSettings.passportUrl. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Creates an account; returns its user id. */
    public String addAccount(String userName, String password) {
        String userId = String.valueOf(10000 + accounts.size());
        accounts.put(userName, new String[]{password, userId});
        return userId;
    }

    /** The user id that a ticket handed out by this server belongs to, or null. */
    public String userIdOf(String ppu) {
        return ppu == null ? null : tickets.get(ppu);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        JSONObject answer;
        try {
            if (path.endsWith("/login/app/dologin")) {
                answer = login(params);
            } else {
                answer = new JSONObject().put("code", 404).put("msg", "no such service: " + path);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject login(Map<String, String> params) throws JSONException {
        String[] account = accounts.get(String.valueOf(params.get("username")));
        String password = stripSuffix(ShadowRsaCryptService.decrypt(String.valueOf(params.get("password"))));
        if (account == null || !account[0].equals(password)) {
            return new JSONObject().put("code", CODE_WRONG_PASSWORD).put("msg", MSG_WRONG_PASSWORD);
        }
        String ppu = UUID.randomUUID().toString().replace("-", "");
        tickets.put(ppu, account[1]);
        JSONObject data = new JSONObject().put("ppu", ppu).put("userid", account[1]);
        return new JSONObject().put("code", 0).put("msg", "登录成功").put("data", data);
    }

    /** Drops the "_package_time" suffix that SecurityKeys puts after each encrypted field. */
    private static String stripSuffix(String plain) {
        if (plain == null) {
            return null;
        }
        int time = plain.lastIndexOf('_');
        int pkg = time > 0 ? plain.lastIndexOf('_', time - 1) : -1;
        return pkg < 0 ? null : plain.substring(0, pkg);
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
