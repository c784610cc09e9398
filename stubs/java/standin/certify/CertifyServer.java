/*
 * Stand-in for the certification backend (a server that can't be had), for runs and tests on this
 * machine. It serves on the loopback address; the system property "certify.server" points the
 * certify requests at it. It keeps one account's real-name record: "<path>/index" reports whether
 * that certification is done and hands back the record to prefill the page, "authlist" lists the
 * certifications with their state, and "cancelAuth/cancel" withdraws the record when the name and
 * ID number given match it. The face check: "<path>/getFaceProvider" picks the first provider the
 * client offers, "<path>/auth" opens a check for the record's name and ID number (a provider token
 * and an order number), and "faceauth/getAuthState" reports it passed once the provider's check of
 * that token passed (the Alipay face stand-in tells). The pay check: "wxpay/getAppPay" makes a
 * payment order for the record's name and ID number ("idno"). The ID-card photo: "feedback/uploadImg"
 * keeps the uploaded image under its "oid" and answers the address it is served at. "pubaccount/banklist"
 * lists the banks a public account may be opened at.
 * The qualification uploads (the hosts license.certify.example, pic.certify.example and license.example,
 * pointed here by the same setting): "license/upload/auth/pic" names a new picture and the address to
 * PUT it to, "authlicense/<name>" keeps a PUT picture and serves it; "license/envlicense/submit" keeps an
 * environmental qualification whose fields are all given (code "0"), "license/authAppeal/submit" keeps an
 * appeal (code 200). "license/upload/auth/wos" asks the video storage stand-in (the merchant backend's
 * storage.example, UploadRoutes) for a new file's token and answers its domain, token and file id.
 */
package standin.certify;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.alipay.face.api.ZIMFacade;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.merchant.MerchantServer;
import standin.merchant.UploadRoutes;

public class CertifyServer {
    /** status of a reply whose name and ID number do not match the record */
    public static final int MISMATCH = 1001;

    private final Set<String> done = ConcurrentHashMap.newKeySet();
    /** open face checks: order number to provider token */
    private final Map<String, String> faceOrders = new ConcurrentHashMap<>();
    private volatile String name;
    private volatile String identityCard;
    /** uploaded ID-card photos by oid */
    private final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    /** qualification pictures by name, and the submitted qualifications and appeals */
    private final Map<String, byte[]> licensePictures = new ConcurrentHashMap<>();
    private final List<Map<String, String>> qualifications = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> appeals = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;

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
        server.createContext("/license/", this::license);
        server.createContext("/authlicense/", this::licensePicture);
        server.start();
        base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        return base;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public boolean isDone(String path) {
        return done.contains(path);
    }

    /** The qualification picture kept under name, or null. */
    public byte[] licensePicture(String name) {
        return licensePictures.get(name);
    }

    /** The environmental qualifications submitted, their fields in order. */
    public List<Map<String, String>> qualifications() {
        return qualifications;
    }

    /** The appeals submitted. */
    public List<Map<String, String>> appeals() {
        return appeals;
    }

    /** The photo uploaded under oid, or null. */
    public byte[] photo(String oid) {
        return photos.get(oid);
    }

    private void answer(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().substring("/authcenter/".length()).split("/");
        Map<String, String> params = form(ex.getRequestURI().getRawQuery());
        byte[] file = null;
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                file = multipart(new String(body, StandardCharsets.ISO_8859_1),
                        type.substring(type.indexOf("boundary=") + "boundary=".length()), params);
            } else {
                params.putAll(form(new String(body, StandardCharsets.UTF_8)));
            }
        }
        if (parts.length == 3 && parts[0].equals("feedback") && parts[1].equals("img") && photos.containsKey(parts[2])) {
            byte[] body = photos.get(parts[2]);
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
            return;
        }
        JSONObject reply;
        try {
            if (parts.length == 2 && parts[0].equals("feedback") && parts[1].equals("uploadImg") && file != null) {
                String oid = params.getOrDefault("oid", "");
                photos.put(oid, file);
                reply = ok(new JSONObject().put("url", base + "/authcenter/feedback/img/" + oid));
            } else if (parts.length == 2 && parts[1].equals("getAppPay")) {
                reply = payOrder(params);
            } else if (parts.length == 2 && parts[0].equals("pubaccount") && parts[1].equals("banklist")) {
                reply = new JSONObject().put("status", 0).put("msg", "").put("data", banks());
            } else if (parts.length == 1 && parts[0].equals("authlist")) {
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
        send(ex, reply);
    }

    private void license(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> params = form(ex.getRequestURI().getRawQuery());
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), params);
            } else {
                params.putAll(form(new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
            }
        }
        JSONObject reply;
        try {
            if (path.equals("/license/upload/auth/pic")) {
                String name = UUID.randomUUID() + "." + params.getOrDefault("suffix", "jpeg");
                reply = new JSONObject().put("code", 0).put("msg", "")
                        .put("url", base + "/" + params.getOrDefault("path", "authlicense") + "/" + name).put("fileName", name);
            } else if (path.equals("/license/upload/auth/wos")) {
                reply = videoToken();
            } else if (path.equals("/license/envlicense/submit")) {
                boolean complete = true;
                for (String field : new String[]{"appId", "picList", "videoName", "address"}) {
                    complete &= !params.getOrDefault(field, "").isEmpty();
                }
                if (complete) {
                    qualifications.add(params);
                }
                reply = new JSONObject().put("code", complete ? "0" : "1").put("msg", complete ? "" : "参数错误");
            } else if (path.equals("/license/authAppeal/submit")) {
                appeals.add(params);
                reply = new JSONObject().put("code", 200);
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(ex, reply);
    }

    /** A new file of the video storage stand-in: its domain, its token and its name as the file id. */
    private static JSONObject videoToken() throws IOException, JSONException {
        String storage = System.getProperty(MerchantServer.SETTING);
        if (storage == null) {
            return new JSONObject().put("code", 1).put("msg", "视频存储不可用");
        }
        try (InputStream in = new URL(storage + "/api.example/app/wos/token").openStream()) {
            JSONObject file = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
            return new JSONObject().put("code", 0).put("msg", "").put("body", new JSONObject()
                    .put("domain", storage + UploadRoutes.STORAGE).put("token", file.getString("data"))
                    .put("fileId", file.getString("fileName")));
        }
    }

    /** PUT keeps a qualification picture under its name; GET serves it. */
    private void licensePicture(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/authlicense/".length());
        try (InputStream in = ex.getRequestBody()) {
            byte[] sent = in.readAllBytes();
            if (ex.getRequestMethod().equals("PUT")) {
                licensePictures.put(name, sent);
            }
        }
        byte[] body = ex.getRequestMethod().equals("PUT") ? new byte[0] : licensePictures.get(name);
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void send(HttpExchange ex, JSONObject reply) throws IOException {
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The banks a public account may be opened at, with their index letter. */
    private static JSONArray banks() throws JSONException {
        JSONArray banks = new JSONArray();
        String[][] known = {{"102", "中国工商银行", "G"}, {"105", "中国建设银行", "J"}, {"301", "交通银行", "J"},
                {"308", "招商银行", "Z"}, {"104", "中国银行", "Z"}};
        for (String[] bank : known) {
            banks.put(new JSONObject().put("id", bank[0]).put("name", bank[1]).put("key", bank[2]));
        }
        return banks;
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

    private JSONObject payOrder(Map<String, String> params) throws JSONException {
        if (name == null || !name.equals(params.get("name"))
                || !identityCard.equalsIgnoreCase(String.valueOf(params.get("idno")))) {
            return new JSONObject().put("status", MISMATCH).put("msg", "姓名或身份证号与认证信息不一致");
        }
        return ok(new JSONObject().put("orderId", "pay-" + UUID.randomUUID()).put("orderMoney", "0.01")
                .put("productName", "微信支付认证").put("productDesc", "认证费用将返还").put("merId", "certify")
                .put("payfrom", "certify").put("accountType", "0")
                .put("name", name).put("identityCard", identityCard));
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

    /**
     * Puts a multipart body's fields into params and returns its file's bytes (or null). The body is read byte for
     * byte (ISO-8859-1); the sign-in stand-in reads its forms with it too.
     */
    public static byte[] multipart(String body, String boundary, Map<String, String> params) {
        byte[] file = null;
        for (String part : body.split(java.util.regex.Pattern.quote("--" + boundary.replace("\"", "")))) {
            int split = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (split < 0 || nameAt < 0 || nameAt > split) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            if (head.contains("filename=")) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                String key = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
                params.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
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
