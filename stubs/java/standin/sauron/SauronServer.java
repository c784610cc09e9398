/*
 * Stand-in for the device-check (Sauron) service, a server that can't be had, for runs and tests on
 * this machine. It serves on the loopback address; the setting "sauron.server.url" points at it.
 * It answers the config request with every ability the SDK names enabled (auth code "0"), except
 * those a caller disabled ("4400"), encrypted and signed the way SauronCfg checks it; it keeps the
 * logs it is sent and the app keys whose config was asked; it opens a captcha session for a
 * challenged request (Sec-Access-ID) and releases that request only when the captcha service says
 * the session passed with the token reported.
 */
package standin.sauron;

import com.dortefen.xxzl.sauron.proto.CfgReqProto;
import com.dortefen.xxzl.sauron.proto.CfgRspProto;
import com.dortefen.xxzl.sauron.proto.LogBodyProto;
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
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.captcha.CaptchaServer;

public class SauronServer {
    private final CaptchaServer captcha;
    private final Set<String> disabled = ConcurrentHashMap.newKeySet();
    private final List<LogBodyProto.LogBody.SauronLog> logs = new ArrayList<>();
    private final Set<String> configured = ConcurrentHashMap.newKeySet();
    /** Sec-Access-ID -> captcha session */
    private final Map<String, String> challenged = new ConcurrentHashMap<>();
    private final Set<String> released = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public SauronServer(CaptchaServer captcha) {
        this.captcha = captcha;
    }

    /** Starts on a free loopback port and returns its base URL, ending in "/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sauron/cfg", this::cfg);
        server.createContext("/sauron/log", this::log);
        server.createContext("/sauron/challenge/type", this::challengeType);
        server.createContext("/sauron/challenge/report", this::challengeReport);
        server.start();
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The service's operator turns an ability off. */
    public void disable(String abilityKey) {
        disabled.add(abilityKey);
    }

    public List<LogBodyProto.LogBody.SauronLog> logs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    /** The app keys whose config was asked for. */
    public Set<String> configured() {
        return configured;
    }

    /** The captcha session opened for a challenged request, as the person sees it on screen. */
    public String sessionOf(String accessId) {
        return challenged.get(accessId);
    }

    /** Whether the request with this Sec-Access-ID was let through after its challenge. */
    public boolean released(String accessId) {
        return released.contains(accessId);
    }

    private void cfg(HttpExchange ex) throws IOException {
        CfgReqProto.CfgReq req = CfgReqProto.CfgReq.parseFrom(read(ex));
        configured.add(req.getAppId());
        CfgRspProto.CfgRsp.Builder rsp = CfgRspProto.CfgRsp.newBuilder().setCode("0");
        for (CfgReqProto.CfgReq.SdkInfo info : req.getSdkInfoListList()) {
            rsp.addSdkcfglist(CfgRspProto.CfgRsp.SdkCfg.newBuilder().setAbilityKey(info.getAbilityKey())
                    .setAuthCode(disabled.contains(info.getAbilityKey()) ? "4400" : "0"));
        }
        String key = hex(16);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(key.substring(16, 32).getBytes(StandardCharsets.UTF_8)));
            byte[] body = cipher.doFinal(rsp.build().toByteArray());
            ex.getResponseHeaders().set("xlasic", key);
            ex.getResponseHeaders().set("xznwpqm", Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8))));
            send(ex, body, "application/octet-stream");
        } catch (Exception e) {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        }
    }

    private void log(HttpExchange ex) throws IOException {
        int code;
        try {
            LogBodyProto.LogBody body = LogBodyProto.LogBody.parseFrom(read(ex));
            synchronized (logs) {
                logs.addAll(body.getLogsList());
            }
            code = 0;
        } catch (IOException e) {
            code = 1;
        }
        json(ex, "{\"code\":" + code + "}");
    }

    private void challengeType(HttpExchange ex) throws IOException {
        Map<String, String> p = form(read(ex));
        String dispCode = p.get("dispCode");
        String accessId = p.get("accessId");
        if (dispCode == null || dispCode.isEmpty() || accessId == null || accessId.isEmpty()) {
            json(ex, "{\"code\":2,\"msg\":\"bad request\"}");
            return;
        }
        String sessionId = hex(8);
        challenged.put(accessId, sessionId);
        json(ex, "{\"code\":0,\"type\":\"vcode\",\"sessionId\":\"" + sessionId + "\"}");
    }

    private void challengeReport(HttpExchange ex) throws IOException {
        Map<String, String> p = form(read(ex));
        String accessId = p.get("accessId");
        String sessionId = accessId == null ? null : challenged.get(accessId);
        if (sessionId != null && sessionId.equals(p.get("sessionId")) && captcha.passed(sessionId, p.get("token"))) {
            challenged.remove(accessId);
            released.add(accessId);
            json(ex, "{\"code\":0}");
        } else {
            json(ex, "{\"code\":1,\"msg\":\"not passed\"}");
        }
    }

    private void json(HttpExchange ex, String text) throws IOException {
        send(ex, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
    }

    private static void send(HttpExchange ex, byte[] out, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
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

    private static Map<String, String> form(byte[] body) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }
}
