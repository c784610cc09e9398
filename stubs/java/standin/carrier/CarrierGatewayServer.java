/*
 * Stand-in for the carrier's one-tap sign-in gateway (a server that can't be had), for runs and
 * tests on this machine. It serves on the loopback address; the app's setting "ctg.gateway.url"
 * points at it. It checks what the real gateway checks: a registered app key, the HMAC signature
 * of the parameters, the time stamp, one-time unexpired access codes bound to the app that got
 * them, and a login button that is shown with its text. The cellular line that the real gateway
 * recognises from the network is the line set on this server.
 */
package standin.carrier;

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
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CarrierGatewayServer {
    private static final long MAX_SKEW_MS = 5 * 60 * 1000L;
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;

    private final Map<String, String> apps = new ConcurrentHashMap<>();
    private final Map<String, Grant> grants = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private volatile String phone;
    private volatile String operatorType = "CT";
    private volatile boolean oneTapOpen = true;

    private static final class Grant {
        final String appKey;
        final String phone;
        final long expiresAt;

        Grant(String appKey, String phone, long expiresAt) {
            this.appKey = appKey;
            this.phone = phone;
            this.expiresAt = expiresAt;
        }
    }

    public void registerApp(String appKey, String appSecret) {
        apps.put(appKey, appSecret);
    }

    /** The number and operator of the line that requests come from; null means no SIM. */
    public void setLine(String phone, String operatorType, boolean oneTapOpen) {
        this.phone = phone;
        this.operatorType = operatorType;
        this.oneTapOpen = oneTapOpen;
    }

    /** Starts on a free loopback port and returns its base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serve("/serverTime", ex -> new JSONObject().put("msg", System.currentTimeMillis()));
        serve("/preCode", ex -> preCode(form(ex)));
        serve("/mobileStatus", ex -> mobileStatus(form(ex)));
        serve("/login", ex -> login(form(ex)));
        server.start();
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private JSONObject result(int code, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("result", code).put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** Null when the request may go on, else the refusal. */
    private JSONObject check(Map<String, String> p) throws JSONException {
        String secret = apps.get(p.get("appKey"));
        if (secret == null) {
            return result(-10001, "appKey无效");
        }
        if (!hmac(p, secret).equals(p.get("sign"))) {
            return result(-10002, "签名错误");
        }
        long ts;
        try {
            ts = Long.parseLong(p.get("timeStamp"));
        } catch (NumberFormatException e) {
            ts = 0;
        }
        if (Math.abs(System.currentTimeMillis() - ts) > MAX_SKEW_MS) {
            return result(-10009, "时间戳过期");
        }
        if (phone == null) {
            return result(-20003, "未识别到蜂窝号码");
        }
        return null;
    }

    private JSONObject preCode(Map<String, String> p) throws JSONException {
        JSONObject refused = check(p);
        if (refused != null) {
            return refused;
        }
        if (!oneTapOpen) {
            return result(-20004, "一键登录未开通");
        }
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        String code = hex(raw);
        grants.put(code, new Grant(p.get("appKey"), phone, System.currentTimeMillis() + CODE_LIFETIME_MS));
        return result(0, "成功").put("accessCode", code).put("desenPhone", mask(phone))
                .put("expiredTime", CODE_LIFETIME_MS / 1000).put("operatorType", operatorType)
                .put("timeStamp", System.currentTimeMillis());
    }

    private JSONObject mobileStatus(Map<String, String> p) throws JSONException {
        JSONObject refused = check(p);
        if (refused != null) {
            return refused;
        }
        return result(0, "成功").put("operatorType", operatorType).put("status", oneTapOpen ? "1" : "0")
                .put("timeStamp", System.currentTimeMillis());
    }

    private JSONObject login(Map<String, String> p) throws JSONException {
        JSONObject refused = check(p);
        if (refused != null) {
            return refused;
        }
        String code = p.get("accessCode");
        Grant grant = code == null ? null : grants.remove(code);
        if (grant == null || !grant.appKey.equals(p.get("appKey")) || grant.expiresAt < System.currentTimeMillis()) {
            return result(-20001, "accessCode无效或已过期");
        }
        JSONObject button;
        try {
            button = new JSONObject(p.get("buttonMsg"));
        } catch (Exception e) {
            button = new JSONObject();
        }
        if (!button.optBoolean("isVisible") || button.optString("btnTitle").isEmpty()) {
            return result(-20002, "授权按钮不可见");
        }
        byte[] raw = new byte[24];
        random.nextBytes(raw);
        return result(0, "成功").put("accessToken", hex(raw)).put("atExpiresIn", 3600)
                .put("openId", hex(sha256(grant.appKey + ":" + grant.phone)).substring(0, 32))
                .put("desenPhone", mask(grant.phone)).put("timeStamp", System.currentTimeMillis());
    }

    private static String mask(String phone) {
        return phone.length() < 8 ? "****" : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private static String hmac(Map<String, String> p, String secret) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (e.getKey().equals("sign")) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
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

    private interface Handler {
        JSONObject answer(HttpExchange ex) throws IOException, JSONException;
    }

    private void serve(String path, Handler handler) {
        server.createContext(path, ex -> {
            try {
                reply(ex, handler.answer(ex));
            } catch (JSONException e) {
                ex.sendResponseHeaders(500, -1);
                ex.close();
            }
        });
    }

    private static void reply(HttpExchange ex, JSONObject json) throws IOException {
        byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }
}
