/*
 * Stand-in for the certification backend (a server that can't be had), for runs and tests on this
 * machine. It serves on the loopback address; the system property "certify.server" points the
 * certify requests at it. It keeps one account's real-name record: "<path>/index" reports whether
 * that certification is done and hands back the record to prefill the page, "authlist" lists the
 * certifications with their state, and "cancelAuth/cancel" withdraws the record when the name and
 * ID number given match it. The face check: "<path>/getFaceProvider" picks the first provider the
 * client offers, "<path>/auth" opens a check for the record's name and ID number (a provider token
 * and an order number), and "faceauth/getAuthState" reports it passed once the provider's check of
 * that token passed (the Alipay face stand-in tells).
 */
package standin.certify;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.alipay.face.api.ZIMFacade;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertifyServer {
    /** status of a reply whose name and ID number do not match the record */
    public static final int MISMATCH = 1001;

    private final Set<String> done = ConcurrentHashMap.newKeySet();
    /** open face checks: order number to provider token */
    private final Map<String, String> faceOrders = new ConcurrentHashMap<>();
    private volatile String name;
    private volatile String identityCard;
    private HttpServer server;

    /** The account's real name and ID number, as certified; the certifications in done are passed. */
    public CertifyServer(String name, String identityCard, String... done) {
        this.name = name;
        this.identityCard = identityCard;
        for (String path : done) {
            this.done.add(path);
        }
    }

    /** Starts on a free loopback port and returns its base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/authcenter/", this::answer);
        server.start();
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public boolean isDone(String path) {
        return done.contains(path);
    }

    private void answer(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().substring("/authcenter/".length()).split("/");
        Map<String, String> params = form(ex.getRequestURI().getRawQuery());
        try (InputStream in = ex.getRequestBody()) {
            params.putAll(form(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        JSONObject reply;
        try {
            if (parts.length == 1 && parts[0].equals("authlist")) {
                reply = ok(new JSONObject().put("list", list()));
            } else if (parts.length == 2 && parts[1].equals("index")) {
                reply = ok(record().put("status", done.contains(parts[0]) ? 1 : 0));
            } else if (parts.length == 2 && parts[0].equals("cancelAuth") && parts[1].equals("cancel")) {
                reply = cancel(params);
            } else if (parts.length == 2 && parts[1].equals("getFaceProvider")) {
                String offered = params.getOrDefault("supportFaceProviderList", "");
                reply = ok(new JSONObject().put("faceProviderCode", offered.split(",")[0]));
            } else if (parts.length == 2 && parts[1].equals("auth")) {
                reply = openFaceCheck(params);
            } else if (parts.length == 2 && parts[0].equals("faceauth") && parts[1].equals("getAuthState")) {
                String token = faceOrders.get(params.getOrDefault("aliyunOrderNo", ""));
                boolean passed = token != null && ZIMFacade.isPassed(token);
                if (passed) {
                    done.add("faceauth");
                }
                reply = ok(new JSONObject().put("status", passed ? 1 : 0).put("word", passed ? "核身通过" : "核身未通过"));
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONArray list() throws JSONException {
        JSONArray list = new JSONArray();
        String[][] items = {{"3", "人脸认证", "faceauth"}, {"7", "银行卡认证", "bank"}, {"9", "微信支付认证", "wxpay"},
                {"700", "对公账号认证", "pubaccount"}, {"501", "营业执照认证", "license"}};
        for (String[] item : items) {
            list.put(new JSONObject().put("id", item[0]).put("name", item[1]).put("status", done.contains(item[2]) ? 1 : 0));
        }
        return list;
    }

    private JSONObject record() throws JSONException {
        JSONObject record = new JSONObject();
        if (name != null) {
            record.put("name", name).put("identityCard", identityCard);
        }
        return record;
    }

    private JSONObject openFaceCheck(Map<String, String> params) throws JSONException {
        if (name == null || !name.equals(params.get("name"))
                || !identityCard.equalsIgnoreCase(String.valueOf(params.get("identityCard")))) {
            return new JSONObject().put("status", MISMATCH).put("msg", "姓名或身份证号与认证信息不一致");
        }
        String token = UUID.randomUUID().toString();
        String orderNo = "face-" + (faceOrders.size() + 1);
        faceOrders.put(orderNo, token);
        return ok(new JSONObject().put("faceType", params.getOrDefault("faceProviderCode", ""))
                .put("faceChargeId", token).put("aliyunOrderNo", orderNo)
                .put("orderId", params.getOrDefault("orderId", "")).put("apiUserId", "").put("keyLicence", ""));
    }

    private JSONObject cancel(Map<String, String> params) throws JSONException {
        if (name == null || !name.equals(params.get("name"))
                || !identityCard.equalsIgnoreCase(String.valueOf(params.get("identityCard")))) {
            return new JSONObject().put("status", MISMATCH).put("msg", "姓名或身份证号与认证信息不一致");
        }
        name = null;
        identityCard = null;
        done.clear();
        return ok(new JSONObject().put("status", 1));
    }

    private static JSONObject ok(JSONObject data) throws JSONException {
        return new JSONObject().put("status", 0).put("msg", "").put("data", new JSONArray().put(data));
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
