// Stand-in for the call room's meeting service, which can't be had: a small server on this machine.
// POST /meeting/create {userId, roomId, imAppid, ...}: an empty roomId opens a new room for the caller,
// a known roomId adds the user to it (unknown room: code 1); the answer is
// {code: 0, data: {roomId, rtcToken, channelSource: 2 (the RTC SDK)}}.
// POST /meeting/busy {roomId, userId, imAppid} and POST /meeting/command {roomId, userId, imAppid, command}
// tell the room's other members over the message relay (RtmRelayServer's /rtm/send) with a bye message,
// code 208 for busy, else the command's code.
// The app reaches it through the wsrtc.server setting (default http://localhost:8100).
// Run it with `java standin.call.CallMeetingServer [port] [relayUrl]` (defaults 8100, http://localhost:8099).
package standin.call;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class CallMeetingServer {
    public static final int DEFAULT_PORT = 8100;
    /** the channel source the answers name: the RTC SDK's session */
    private static final int CHANNEL_SOURCE = 2;

    private final HttpServer server;
    private final String relayUrl;
    /** room id -> user ids in it */
    private final Map<String, Set<String>> rooms = new HashMap<>();
    private int nextRoom = 1;
    private int nextMsg = 1;

    public CallMeetingServer(int port, String relayUrl) throws IOException {
        this.relayUrl = relayUrl;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/meeting/create", ex -> handle(ex, this::create));
        server.createContext("/meeting/busy", ex -> handle(ex, req -> notifyRoom(req, 208)));
        server.createContext("/meeting/command", ex -> handle(ex, req -> notifyRoom(req, Integer.parseInt(req.optString("command", "209")))));
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void close() {
        server.stop(0);
    }

    private interface Handler {
        JSONObject answer(JSONObject request) throws Exception;
    }

    private void handle(HttpExchange ex, Handler handler) throws IOException {
        int status = 200;
        byte[] out;
        try {
            JSONObject answer = handler.answer(new JSONObject(read(ex.getRequestBody())));
            out = answer.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 400;
            out = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JSONObject create(JSONObject req) throws Exception {
        String user = req.optString("userId");
        String roomId = req.optString("roomId");
        if (roomId.isEmpty()) {
            roomId = "room" + nextRoom++;
            rooms.put(roomId, new LinkedHashSet<>());
        } else if (!rooms.containsKey(roomId)) {
            return new JSONObject().put("code", 1).put("msg", "room not found");
        }
        rooms.get(roomId).add(user);
        JSONObject data = new JSONObject().put("roomId", roomId).put("rtcToken", "token-" + roomId + "-" + user)
                .put("channelSource", CHANNEL_SOURCE);
        return new JSONObject().put("code", 0).put("msg", "").put("data", data);
    }

    /** A bye message with the code goes from the sender to the room's other members through the relay. */
    private JSONObject notifyRoom(JSONObject req, int code) throws Exception {
        String roomId = req.optString("roomId");
        int msgId;
        synchronized (this) {
            if (!rooms.containsKey(roomId)) {
                return new JSONObject().put("code", 1).put("msg", "room not found");
            }
            msgId = nextMsg++;
        }
        JSONObject message = new JSONObject()
                .put("channel_id", roomId)
                .put("sender", req.optString("imAppid") + ":" + roomId + ":" + req.optString("userId"))
                .put("msg_id", "meeting-" + msgId)
                .put("msg_type", 1)
                .put("event_id", 2)
                .put("body", new JSONObject().put("type", "byeMsg").put("code", code).put("body", "").toString());
        HttpURLConnection conn = (HttpURLConnection) new URL(relayUrl + "/rtm/send").openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        try (OutputStream os = conn.getOutputStream()) {
            os.write(message.toString().getBytes(StandardCharsets.UTF_8));
        }
        int relayStatus = conn.getResponseCode();
        conn.disconnect();
        return new JSONObject().put("code", relayStatus == 200 ? 0 : relayStatus).put("msg", "");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toString("UTF-8");
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String relay = args.length > 1 ? args[1] : "http://localhost:8099";
        CallMeetingServer s = new CallMeetingServer(port, relay);
        System.out.println("call meeting server on port " + s.getPort() + ", relay " + relay);
    }
}
