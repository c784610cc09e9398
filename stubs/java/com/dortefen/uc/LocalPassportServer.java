/*
 * Stand-in for the sign-in service (passport), for the Robolectric host: an HTTP server on this machine
 * (loopback) that LoginSettings.passportUrl points at. It holds the accounts that a test or a run creates
 * and answers the password sign-in (login/app/dologin) with a new ticket (PPU, for the host it was reached
 * at, and for each cookie domain that addTicketDomain named, as the service plants it on its product's domains) or
 * the refusal's message; the SMS code (mobile/getcode, the code kept here for codeOf instead of
 * being texted), the phone sign-in with it (mobile/app/login), the password reset with it
 * (forget/app/forgetpassword, which signs the user in), the registration with it (mobile/app/doreg),
 * the carrier one-tap sign-in (gateway/app/login, for the gateway apps that addGatewayApp names), the
 * signed-in user's info (user/info, by the PPU cookie: the nickname, which is the user name until one is
 * saved, the avatar's address, and the phone when the user name is a phone number), the save of the
 * nickname and avatar (save/app/userinfo, by the PPU cookie: the nickName field and the picture of the
 * multipart field facebyte, which is kept and served at face/<name>) and the sign-out (logout, which
 * drops the ticket).
 * Encrypted fields are read back with ShadowRsaCryptService.decrypt.
 */
package com.dortefen.uc;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.certify.CertifyServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LocalPassportServer {
    public static final int CODE_WRONG_PASSWORD = 200101;
    public static final String MSG_WRONG_PASSWORD = "用户名或密码错误";
    public static final int CODE_WRONG_SMS_CODE = 200201;
    public static final String MSG_WRONG_SMS_CODE = "动态码错误";
    public static final int CODE_NOT_LOGGED_IN = 200301;
    public static final int CODE_PHONE_TAKEN = 200204;
    public static final String MSG_PHONE_TAKEN = "该手机号已注册";
    public static final int CODE_GATEWAY_REFUSED = 200401;
    public static final String MSG_GATEWAY_REFUSED = "本机号码校验失败";

    private final Map<String, String[]> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> tickets = new ConcurrentHashMap<>();
    /** phone -> {code, tokencode} of the last SMS code sent to it */
    private final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final List<String> ticketDomains = new CopyOnWriteArrayList<>();
    private final List<String> gatewayApps = new CopyOnWriteArrayList<>();
    /** user id -> {nickname, avatar's address} as saved */
    private final Map<String, String[]> profiles = new ConcurrentHashMap<>();
    /** the avatars received, by the name they are served under */
    private final Map<String, byte[]> faces = new ConcurrentHashMap<>();
    private HttpServer server;
    private String root;

    /** Starts listening on loopback; returns the root URL to put in LoginSettings.passportUrl. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return root;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** A cookie domain (such as the app's business domain) that each new ticket is planted on too. */
    public void addTicketDomain(String domain) {
        ticketDomains.add(domain);
    }

    /** A gateway app id (LoginConfig.setGatewayLoginAppId) whose one-tap sign-ins this service takes. */
    public void addGatewayApp(String appId) {
        gatewayApps.add(appId);
    }

    /** Creates an account; returns its user id. */
    public String addAccount(String userName, String password) {
        String userId = String.valueOf(10000 + accounts.size());
        accounts.put(userName, new String[]{password, userId});
        return userId;
    }

    /** The SMS code last sent to a phone number, or null: what the user would read on the phone. */
    public String codeOf(String phone) {
        String[] sent = smsCodes.get(phone);
        return sent == null ? null : sent[0];
    }

    /** The user id that a ticket handed out by this server belongs to, or null. */
    public String userIdOf(String ppu) {
        return ppu == null ? null : tickets.get(ppu);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] file = null;
        if (type.startsWith("multipart/")) {
            file = CertifyServer.multipart(new String(body, StandardCharsets.ISO_8859_1),
                    type.substring(type.indexOf("boundary=") + "boundary=".length()), params);
        } else {
            params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
        }
        if (path.startsWith("/face/") && faces.containsKey(path.substring("/face/".length()))) {
            send(exchange, "image/jpeg", faces.get(path.substring("/face/".length())));
            return;
        }
        JSONObject answer;
        try {
            String host = exchange.getLocalAddress().getAddress().getHostAddress();
            String ppu = cookie(exchange.getRequestHeaders().getFirst("Cookie"), "PPU");
            if (path.endsWith("/login/app/dologin")) {
                answer = login(params, host);
            } else if (path.endsWith("/mobile/getcode")) {
                answer = sendCode(params);
            } else if (path.endsWith("/mobile/app/login")) {
                answer = loginByMobile(params, host);
            } else if (path.endsWith("/mobile/app/doreg")) {
                answer = register(params, host);
            } else if (path.endsWith("/forget/app/forgetpassword")) {
                answer = resetPassword(params, host);
            } else if (path.endsWith("/gateway/app/login")) {
                answer = gatewayLogin(params, host);
            } else if (path.endsWith("/user/info")) {
                answer = userInfo(ppu);
            } else if (path.endsWith("/save/app/userinfo")) {
                answer = saveUserInfo(ppu, params.get("nickName"), file);
            } else if (path.endsWith("/logout")) {
                String out = params.containsKey("PPU") ? params.get("PPU") : ppu;
                if (out != null) {
                    tickets.remove(out);
                }
                answer = new JSONObject().put("code", 0).put("msg", "退出成功");
            } else {
                answer = new JSONObject().put("code", 404).put("msg", "no such service: " + path);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject login(Map<String, String> params, String host) throws JSONException {
        String[] account = accounts.get(String.valueOf(params.get("username")));
        String password = plain(params.get("password"));
        if (account == null || !account[0].equals(password)) {
            return new JSONObject().put("code", CODE_WRONG_PASSWORD).put("msg", MSG_WRONG_PASSWORD);
        }
        return signedIn(account, host);
    }

    private JSONObject sendCode(Map<String, String> params) throws JSONException {
        String phone = plain(params.get("mobile"));
        if (phone == null || phone.isEmpty()) {
            return new JSONObject().put("code", 200202).put("msg", "请输入手机号");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        String token = UUID.randomUUID().toString().replace("-", "");
        smsCodes.put(phone, new String[]{code, token});
        JSONObject data = new JSONObject().put("tokencode", token).put("times", 60);
        return new JSONObject().put("code", 0).put("msg", "动态码已发送").put("data", data);
    }

    private JSONObject loginByMobile(Map<String, String> params, String host) throws JSONException {
        String phone = plain(params.get("mobile"));
        if (!codeMatches(phone, params)) {
            return new JSONObject().put("code", CODE_WRONG_SMS_CODE).put("msg", MSG_WRONG_SMS_CODE);
        }
        String[] account = accounts.get(phone);
        if (account == null) {
            addAccount(phone, UUID.randomUUID().toString());
            account = accounts.get(phone);
        }
        return signedIn(account, host);
    }

    private JSONObject register(Map<String, String> params, String host) throws JSONException {
        String phone = plain(params.get("mobile"));
        if (phone == null || accounts.containsKey(phone)) {
            return new JSONObject().put("code", CODE_PHONE_TAKEN).put("msg", MSG_PHONE_TAKEN);
        }
        if (!codeMatches(phone, params)) {
            return new JSONObject().put("code", CODE_WRONG_SMS_CODE).put("msg", MSG_WRONG_SMS_CODE);
        }
        addAccount(phone, plain(params.get("password")));
        return signedIn(accounts.get(phone), host);
    }

    private JSONObject resetPassword(Map<String, String> params, String host) throws JSONException {
        String phone = plain(params.get("mobile"));
        String[] account = accounts.get(String.valueOf(phone));
        if (account == null || !codeMatches(phone, params)) {
            return new JSONObject().put("code", CODE_WRONG_SMS_CODE).put("msg", MSG_WRONG_SMS_CODE);
        }
        account[0] = plain(params.get("password"));
        return signedIn(account, host).put("msg", "密码已重置");
    }

    /**
     * The one-tap sign-in: guniqueid is the carrier token that the gateway SDK encrypted (AES with the
     * MD5 of sessionid and the registered gateway app id); the carrier tells the phone of the token.
     */
    private JSONObject gatewayLogin(Map<String, String> params, String host) throws JSONException {
        String sessionId = String.valueOf(params.get("sessionid"));
        String phone = null;
        for (String appId : gatewayApps) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                byte[] key = MessageDigest.getInstance("MD5").digest((sessionId + appId).getBytes(StandardCharsets.UTF_8));
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
                JSONObject payload = new JSONObject(new String(cipher.doFinal(
                        Base64.getDecoder().decode(String.valueOf(params.get("guniqueid")))), StandardCharsets.UTF_8));
                phone = AuthnHelper.phoneOfToken(payload.optString("token"));
                break;
            } catch (Exception wrongApp) {
                // not encrypted for this app
            }
        }
        if (phone == null) {
            return new JSONObject().put("code", CODE_GATEWAY_REFUSED).put("msg", MSG_GATEWAY_REFUSED);
        }
        if (!accounts.containsKey(phone)) {
            addAccount(phone, UUID.randomUUID().toString());
        }
        return signedIn(accounts.get(phone), host);
    }

    private JSONObject userInfo(String ppu) throws JSONException {
        String userId = userIdOf(ppu);
        if (userId == null) {
            return new JSONObject().put("code", CODE_NOT_LOGGED_IN).put("msg", "请先登录");
        }
        String[] profile = profileOf(userId);
        JSONObject data = new JSONObject().put("userid", userId).put("nickname", profile[0]).put("face", profile[1]);
        for (Map.Entry<String, String[]> entry : accounts.entrySet()) {
            if (entry.getValue()[1].equals(userId)) {
                data.put("name", entry.getKey());
                if (entry.getKey().matches("1\\d{10}")) {
                    data.put("mobile", entry.getKey());
                }
            }
        }
        return new JSONObject().put("code", 0).put("msg", "").put("data", data);
    }

    /** Keeps the nickname and the avatar sent, each when given; the answer names both as kept. */
    private JSONObject saveUserInfo(String ppu, String nickName, byte[] face) throws JSONException {
        String userId = userIdOf(ppu);
        if (userId == null) {
            return new JSONObject().put("code", CODE_NOT_LOGGED_IN).put("message", "请先登录");
        }
        String[] profile = profileOf(userId);
        if (nickName != null && !nickName.isEmpty()) {
            profile[0] = nickName;
        }
        if (face != null) {
            String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            faces.put(name, face);
            profile[1] = root + "face/" + name;
        }
        profiles.put(userId, profile);
        return new JSONObject().put("code", 0).put("message", "保存成功").put("nickName", profile[0]).put("faceUrl", profile[1]);
    }

    /** The user's {nickname, avatar's address}: the user name and none until saved. */
    private String[] profileOf(String userId) {
        String[] saved = profiles.get(userId);
        if (saved != null) {
            return saved.clone();
        }
        for (Map.Entry<String, String[]> entry : accounts.entrySet()) {
            if (entry.getValue()[1].equals(userId)) {
                return new String[]{entry.getKey(), ""};
            }
        }
        return new String[]{"", ""};
    }

    /** A new ticket for the account, as a PPU cookie of the host that the request was sent to. */
    private JSONObject signedIn(String[] account, String host) throws JSONException {
        String ppu = UUID.randomUUID().toString().replace("-", "");
        tickets.put(ppu, account[1]);
        JSONObject cookie = new JSONObject().put("name", "PPU").put("value", ppu).put("domain", host).put("path", "/");
        JSONArray ticket = new JSONArray().put(cookie);
        for (String domain : ticketDomains) {
            ticket.put(new JSONObject().put("name", "PPU").put("value", ppu).put("domain", domain).put("path", "/"));
        }
        JSONObject data = new JSONObject().put("ppu", ppu).put("userid", account[1]).put("ticket", ticket);
        return new JSONObject().put("code", 0).put("msg", "登录成功").put("data", data);
    }

    /** The SMS code and its token match the last ones sent to the phone; a code is used once. */
    private boolean codeMatches(String phone, Map<String, String> params) {
        String[] sent = phone == null ? null : smsCodes.get(phone);
        if (sent == null || !sent[0].equals(params.get("mobilecode")) || !sent[1].equals(params.get("tokencode"))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private static String plain(String encrypted) {
        return encrypted == null ? null : stripSuffix(ShadowRsaCryptService.decrypt(encrypted));
    }

    private static String cookie(String header, String name) {
        if (header == null) {
            return null;
        }
        for (String part : header.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                String value = part.substring(eq + 1).trim();
                return value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")
                        ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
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
