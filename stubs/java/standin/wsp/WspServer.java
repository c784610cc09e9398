/*
 * Stand-in for the captcha SDK's anti-bot service (a server that can't be had), for runs and tests
 * on this machine. It serves on the loopback address; the setting "wsp.server.url" points the SDK
 * at it. openSession() is what the business server does when it asks a user for a challenge: it
 * opens a captcha session and gives the register data to hand to the SDK. "disbot/index" is the
 * challenge page: once loaded it asks the SDK, through the bridge URL, to start the challenge.
 * "antibot/check" checks a verify result: the body's "sn" must be the MD5 of its other fields in
 * key order, and the session must be one of this service's that the captcha service saw passed
 * with the success token reported (a token counts once).
 */
package standin.wsp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import standin.captcha.CaptchaServer;

public class WspServer {
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>安全验证</title></head>"
            + "<body><script>"
            + "window.disbot = {hybridCallback: function (rid, result) { console.log(rid, JSON.stringify(result)); }};"
            + "location.href = 'wsp://bridge?protocol=58JSST&js=' + encodeURIComponent(JSON.stringify("
            + "{reqFunction: 'doChallenge', reqParams: {}, tranParams: 'disbot', jsCallback: 'doChallenge'}));"
            + "</script></body></html>";

    private final CaptchaServer captcha;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final Set<String> passed = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public WspServer(CaptchaServer captcha) {
        this.captcha = captcha;
    }

    /** Starts on a free loopback port and returns its base URL, ending in "/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/disbot/index", ex -> send(ex, PAGE, "text/html; charset=UTF-8"));
        server.createContext("/antibot/check", this::check);
        server.start();
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Opens a challenge session and returns the register data that the app hands to the SDK. */
    public String openSession() {
        byte[] b = new byte[8];
        random.nextBytes(b);
        StringBuilder sid = new StringBuilder();
        for (byte x : b) {
            sid.append(String.format("%02x", x & 0xff));
        }
        sessions.add(sid.toString());
        return "{\"session_id\":\"" + sid + "\"}";
    }

    /** Whether the service let this session through. */
    public boolean passed(String sessionId) {
        return passed.contains(sessionId);
    }

    private void check(HttpExchange ex) throws IOException {
        String answer;
        try {
            JSONObject body = new JSONObject(new String(read(ex), StandardCharsets.UTF_8));
            TreeMap<String, String> fields = new TreeMap<>();
            for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.equals("sn")) {
                    fields.put(key, String.valueOf(body.get(key)));
                }
            }
            StringBuilder joined = new StringBuilder();
            for (String key : fields.keySet()) {
                joined.append(joined.length() == 0 ? "" : "&").append(key).append('=').append(fields.get(key));
            }
            if (!md5(joined.toString()).equals(body.optString("sn"))) {
                answer = "{\"code\":2,\"msg\":\"签名错误\"}";
            } else {
                JSONObject verify = new JSONObject(body.optString("verifyData"));
                String sid = verify.optString("session_id");
                if (sessions.contains(sid) && captcha.passed(sid, verify.optString("successtoken"))) {
                    sessions.remove(sid);
                    passed.add(sid);
                    answer = "{\"code\":0,\"msg\":\"验证通过\"}";
                } else {
                    answer = "{\"code\":1,\"msg\":\"验证未通过\"}";
                }
            }
        } catch (Exception e) {
            answer = "{\"code\":3,\"msg\":\"请求错误\"}";
        }
        send(ex, answer, "application/json; charset=UTF-8");
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static void send(HttpExchange ex, String text, String type) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] read(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }
}
