/*
 * Stand-in for the push server of the push SDK (wbpush), which can't be had: a small server on the
 * loopback address, reached through the wpush.server setting (start() sets it). It answers the SDK's
 * JSON posts (under /push or /push-test) with the SDK's msgcode and error codes:
 * getdevid registers a new device of a known app and answers its devid, that it may bind users and the
 * app's vendor channels (type, accessid, accesskey: addChannel names them; an unknown app gets 1011);
 * bindtoken keeps the device's vendor tokens (token_list, the whole list), binduserid binds the user
 * (userid, or the users of userlist; an empty one unbinds), msgreport keeps each message's reports by
 * op (1 arrived, 2 clicked; no msgid: 1009); an alias bind and the alive report of a known device are only
 * acknowledged (nothing here sends by alias); an unknown devid gets 1010.
 * send() pushes a message to the devices of an app that the user is bound to, as a pass-through message
 * through the vendor of the device's token: here only Xiaomi's stand-in (MiPushClient) delivers.
 */
package standin.push;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PushServer {
    private static final int MESSAGEID_EMPTY = 1009;
    private static final int UNKNOWN_DEVICE = 1010;
    private static final int UNKNOWN_APP = 1011;

    private static class Device {
        final String appId;
        final Map<String, String> tokens = new HashMap<>();
        final List<String> users = new ArrayList<>();

        Device(String appId) {
            this.appId = appId;
        }
    }

    /** app id -> its vendor channels as the device id's answer lists them */
    private final Map<String, JSONArray> apps = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    /** message id -> the ops reported for it */
    private final Map<String, List<String>> reports = new HashMap<>();
    private HttpServer http;

    /** Names a vendor channel of the app (the app becomes known to the server). */
    public synchronized void addChannel(String appId, String type, String accessId, String accessKey) throws Exception {
        apps.computeIfAbsent(appId, id -> new JSONArray())
                .put(new JSONObject().put("type", type).put("accessid", accessId).put("accesskey", accessKey));
    }

    /** Starts on a free loopback port and points the wpush.server setting at it; returns its address. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        String url = "http://localhost:" + http.getAddress().getPort();
        System.setProperty("wpush.server", url);
        return url;
    }

    public void stop() {
        http.stop(0);
        System.clearProperty("wpush.server");
    }

    /** The devices registered, in order. */
    public synchronized List<String> devices() {
        return new ArrayList<>(devices.keySet());
    }

    /** The device's vendor tokens by type. */
    public synchronized Map<String, String> tokens(String devid) {
        return new HashMap<>(devices.get(devid).tokens);
    }

    /** The devices that the user is bound to. */
    public synchronized List<String> devicesOf(String userId) {
        List<String> bound = new ArrayList<>();
        for (Map.Entry<String, Device> device : devices.entrySet()) {
            if (device.getValue().users.contains(userId)) {
                bound.add(device.getKey());
            }
        }
        return bound;
    }

    /** The ops reported for the message (1 arrived, 2 clicked), in order. */
    public synchronized List<String> reports(String msgId) {
        return new ArrayList<>(reports.getOrDefault(msgId, new ArrayList<>()));
    }

    /**
     * Pushes a message with the app's custom content to each device of the app that the user is bound to, through
     * the vendor of its token; returns the message id, or null when no device was reached.
     */
    public String send(String appId, String userId, String title, String customer) throws Exception {
        String msgId = UUID.randomUUID().toString().replace("-", "");
        String content = new JSONObject().put("msgid", msgId).put("passthrough", true).put("appid", appId)
                .put("customer", customer).toString();
        boolean reached = false;
        for (String devid : devicesOf(userId)) {
            String regId;
            synchronized (this) {
                Device device = devices.get(devid);
                regId = device.appId.equals(appId) ? device.tokens.get("mi") : null;
            }
            if (regId != null) {
                MiPushMessage message = new MiPushMessage();
                message.setMessageId(msgId);
                message.setTitle(title);
                message.setContent(URLEncoder.encode(content, "UTF-8"));
                reached |= MiPushClient.sendPassThrough(regId, message);
            }
        }
        return reached ? msgId : null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject answer;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (request.optString("appid").isEmpty()) {
                request.put("appid", exchange.getRequestHeaders().getFirst("appid"));
            }
            answer = answer(path.substring(path.lastIndexOf('/') + 1), request);
        } catch (Exception e) {
            answer = null;
        }
        byte[] out = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 400 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private synchronized JSONObject answer(String endpoint, JSONObject request) throws Exception {
        if ("getdevid".equals(endpoint)) {
            JSONArray channels = apps.get(request.optString("appid"));
            if (channels == null) {
                return code(UNKNOWN_APP, "unknown app");
            }
            String devid = UUID.randomUUID().toString().replace("-", "");
            devices.put(devid, new Device(request.optString("appid")));
            return code(0, "").put("devid", devid).put("binduser", true).put("push", channels);
        }
        if ("msgreport".equals(endpoint)) {
            if (request.optString("msgid").isEmpty()) {
                return code(MESSAGEID_EMPTY, "no message id");
            }
            reports.computeIfAbsent(request.getString("msgid"), id -> new ArrayList<>()).add(request.optString("op"));
            return code(0, "");
        }
        Device device = devices.get(request.optString("devid"));
        if (device == null) {
            return code(UNKNOWN_DEVICE, "unknown device");
        }
        switch (endpoint) {
            case "bindtoken":
                device.tokens.clear();
                JSONArray tokens = request.optJSONArray("token_list");
                for (int i = 0; tokens != null && i < tokens.length(); i++) {
                    device.tokens.put(tokens.getJSONObject(i).getString("type"), tokens.getJSONObject(i).getString("token"));
                }
                return code(0, "");
            case "binduserid":
                device.users.clear();
                JSONArray users = request.optJSONArray("userlist");
                for (int i = 0; users != null && i < users.length(); i++) {
                    device.users.add(users.getJSONObject(i).getString("userid"));
                }
                if (!request.optString("userid").isEmpty()) {
                    device.users.add(request.getString("userid"));
                }
                return code(0, "");
            case "bindalias":
            case "livereport":
                return code(0, "");
            default:
                return null;
        }
    }

    private static JSONObject code(int msgcode, String msgdesc) throws Exception {
        return new JSONObject().put("msgcode", String.valueOf(msgcode)).put("msgdesc", msgdesc);
    }
}
