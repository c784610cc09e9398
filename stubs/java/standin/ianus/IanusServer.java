/*
 * Stand-in for the phone-number check service (a server that can't be had), for runs and tests on
 * this machine. It serves on the loopback address; the setting "ianus.server.url" points at it.
 * A request opens a check for the phone on record and answers a token; the check passes when the
 * full number typed matches the phone on record, and an SMS check passes when the code typed is the
 * one last sent to that phone (the sent codes stand in for the SMS gateway: smsSentTo reads them).
 */
package standin.ianus;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IanusServer {
    private interface Handler {
        JSONObject handle(Map<String, String> p) throws JSONException;
    }

    /** token -> phone on record */
    private final Map<String, String> checks = new ConcurrentHashMap<>();
    /** phone -> last SMS code sent */
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    /** Starts on a free loopback port and returns its base URL, ending in "/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ianus/request", ex -> answer(ex, this::request));
        server.createContext("/ianus/check", ex -> answer(ex, this::check));
        server.createContext("/ianus/sendcode", ex -> answer(ex, this::sendCode));
        server.createContext("/ianus/verifycode", ex -> answer(ex, this::verifyCode));
        server.start();
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The last SMS code sent to a phone, as its owner reads it. */
    public String smsSentTo(String phone) {
        return sms.get(phone);
    }

    private JSONObject request(Map<String, String> p) throws JSONException {
        String phone = p.get("phone");
        if (p.get("storeId") == null || phone == null || phone.length() != 11) {
            return new JSONObject().put("code", 2).put("msg", "bad request");
        }
        String token = hex(16);
        checks.put(token, phone);
        return new JSONObject().put("code", 1).put("token", token).put("vcodeLogin", true)
                .put("phone", phone.substring(0, 3) + "****" + phone.substring(7));
    }

    private JSONObject check(Map<String, String> p) throws JSONException {
        String phone = p.get("token") == null ? null : checks.get(p.get("token"));
        if (phone == null) {
            return new JSONObject().put("code", 3).put("msg", "token无效");
        }
        if (!phone.equals(p.get("phone"))) {
            return new JSONObject().put("code", 2).put("msg", "手机号不一致");
        }
        checks.remove(p.get("token"));
        return new JSONObject().put("code", 0).put("token", hex(16)).put("trustDevice", "1");
    }

    private JSONObject sendCode(Map<String, String> p) throws JSONException {
        String phone = p.get("token") == null ? null : checks.get(p.get("token"));
        if (phone == null) {
            return new JSONObject().put("code", 3).put("msg", "token无效");
        }
        if (!phone.equals(p.get("phone"))) {
            return new JSONObject().put("code", 2).put("msg", "手机号不一致");
        }
        sms.put(phone, String.format("%06d", random.nextInt(1000000)));
        return new JSONObject().put("code", 0);
    }

    private JSONObject verifyCode(Map<String, String> p) throws JSONException {
        String phone = p.get("token") == null ? null : checks.get(p.get("token"));
        if (phone == null) {
            return new JSONObject().put("code", 3).put("msg", "token无效");
        }
        String sent = sms.get(phone);
        if (sent == null || !phone.equals(p.get("phone")) || !sent.equals(p.get("vcode"))) {
            return new JSONObject().put("code", 4).put("msg", "验证码错误");
        }
        sms.remove(phone);
        checks.remove(p.get("token"));
        return new JSONObject().put("code", 0).put("smsType", "login").put("token", hex(16));
    }

    private void answer(HttpExchange ex, Handler handler) throws IOException {
        JSONObject json;
        try {
            json = handler.handle(form(ex));
        } catch (JSONException e) {
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        Map<String, String> p = new HashMap<>();
        for (String pair : buf.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }
}
