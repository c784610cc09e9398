/*
 * Stand-in for the live comment server of the video SDK's requests (a server that can't be had), on
 * the loopback address. HTTP (form posts, as pushrequest sends them): comments pushed into a room are
 * kept and pushed over the websocket to the room's listeners, with the profile (ext_json) that their
 * sender came into the room with; a closed room (/live/stop) refuses
 * comments with 305; /live/inout/ counts viewers in and out and pushes them; /live/comment/pull and
 * /live/user/pull page the kept comments and viewers; /live/report keeps reports; the 连麦 requests
 * (apply, invite, confirm, kickoff) push their action to the room as message type 5; the layout update
 * is acknowledged. Every request needs an authtoken, else code 401. Other paths answer 404. The
 * websocket's first frame is the client's handshake (Base64 JSON, see the AesUtil stand-in), naming
 * its app and, when known, its channel; a socket with no channel hears every room of its app.
 */
package standin.live;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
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
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LiveServer {
    public static final int ROOM_CLOSED = 305;
    public static final int NO_TOKEN = 401;
    public static final int MSG_TYPE_INTERACTIVE = 5;

    private static class Room {
        final long createTime = System.currentTimeMillis();
        final List<JSONObject> comments = new ArrayList<>();
        final Map<String, JSONObject> viewers = new LinkedHashMap<>();
        int total;
        boolean closed;
    }

    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<WebSocket, JSONObject> handshakes = new ConcurrentHashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private HttpServer http;
    private Sockets sockets;
    private int nextId;

    /** Starts both servers on free loopback ports. */
    public void start() throws IOException, InterruptedException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::answer);
        http.start();
        sockets = new Sockets();
        sockets.start();
        if (!sockets.started.await(10, TimeUnit.SECONDS)) throw new IOException("websocket server did not start");
    }

    public void stop() throws IOException, InterruptedException {
        if (http != null) http.stop(0);
        if (sockets != null) sockets.stop(1000);
    }

    public String httpUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String socketUrl() {
        return "ws://127.0.0.1:" + sockets.getPort() + "/websocket";
    }

    /** Closes every open socket, as a server restart would. */
    public void dropSockets() {
        for (WebSocket socket : new ArrayList<>(sockets.getConnections())) socket.close();
    }

    /** The handshakes of the sockets open now. */
    public List<JSONObject> handshakes() {
        return new ArrayList<>(handshakes.values());
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String path = exchange.getRequestURI().getPath();
        JSONObject reply = new JSONObject();
        int status = 200;
        try {
            if (isEmpty(form.get("authtoken"))) {
                reply.put("code", NO_TOKEN);
            } else {
                synchronized (this) {
                    status = route(path, form, reply) ? 200 : 404;
                }
            }
        } catch (JSONException e) {
            status = 400;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private boolean route(String path, Map<String, String> form, JSONObject reply) throws JSONException {
        String appId = form.get("appid");
        String channel = form.get("channel_id");
        Room room = room(appId, channel);
        reply.put("code", 0);
        switch (path) {
            case "/live/comment/push": {
                if (room.closed) {
                    reply.put("code", ROOM_CLOSED);
                    break;
                }
                JSONObject comment = new JSONObject(form.get("comment"));
                JSONObject msg = new JSONObject()
                        .put("msg_type", comment.optInt("msg_type"))
                        .put("msg_id", String.valueOf(++nextId))
                        .put("userid", comment.optString("sender_id"))
                        .put("biz", comment.optString("sender_biz"))
                        .put("source", comment.optInt("sender_source"))
                        .put("time", String.valueOf(System.currentTimeMillis()))
                        .put("content", new JSONObject().put("msg", comment.getJSONObject("content").optString("msg")));
                // the sender's profile, as it came into the room
                JSONObject sender = room.viewers.get(comment.optString("sender_id") + "_" + comment.optInt("sender_source"));
                if (sender != null) msg.put("ext_json", sender.opt("ext_json"));
                room.comments.add(msg);
                push(appId, channel, room, new JSONArray().put(msg), null);
                break;
            }
            case "/live/comment/pull": {
                JSONArray list = new JSONArray();
                for (JSONObject msg : room.comments) {
                    list.put(new JSONObject().put("msg_type", msg.getInt("msg_type")).put("msg_id", msg.getString("msg_id"))
                            .put("msg", msg.getJSONObject("content").getString("msg"))
                            .put("sender_id", msg.getString("userid")).put("sender_biz", msg.getString("biz"))
                            .put("sender_source", msg.getInt("source")));
                }
                reply.put("comment", new JSONObject().put("comment_list", list));
                break;
            }
            case "/live/inout/": {
                String user = form.get("userid") + "_" + form.get("source");
                JSONObject viewer = new JSONObject().put("userid", form.get("userid")).put("biz", form.get("biz"))
                        .put("source", parseInt(form.get("source"))).put("ext_json", form.get("ext_json"))
                        .put("view_time", System.currentTimeMillis());
                boolean in = "beginwatch".equals(form.get("event"));
                if (in && room.viewers.put(user, viewer) == null) room.total++;
                if (!in) room.viewers.remove(user);
                viewer.put("status", in ? "IN" : "OUT");
                roomState(reply, room).put("channel_id", channel);
                push(appId, channel, room, null, new JSONArray().put(viewer));
                break;
            }
            case "/live/user/pull": {
                JSONArray users = new JSONArray();
                for (JSONObject viewer : room.viewers.values()) users.put(viewer);
                roomState(reply, room).put("create_time", room.createTime).put("view_user", users);
                break;
            }
            case "/live/stop":
                room.closed = true;
                break;
            case "/live/report":
                reports.add(form);
                break;
            case "/live/interactive/apply":
                interactive(appId, channel, room, form, "apply", null);
                break;
            case "/live/interactive/invite":
                interactive(appId, channel, room, form, "apply".equals(form.get("action")) ? "applyresult" : "invite",
                        form.get("result"));
                break;
            case "/live/interactive/confirm":
                interactive(appId, channel, room, form, "inroom", form.get("result"));
                break;
            case "/live/interactive/kickoff":
                interactive(appId, channel, room, form, "kickoff", null);
                break;
            case "/live/interactive/layout/update":
                break;
            default:
                return false;
        }
        return true;
    }

    private JSONObject roomState(JSONObject reply, Room room) throws JSONException {
        return reply.put("online_num", room.viewers.size()).put("total_num", room.total)
                .put("status", room.closed ? "closed" : "NORMAL");
    }

    private void interactive(String appId, String channel, Room room, Map<String, String> form, String action,
                             String result) throws JSONException {
        JSONObject body = new JSONObject().put("action", action).put("userid", form.get("userid"));
        if (result != null) body.put("result", result);
        JSONObject msg = new JSONObject().put("msg_type", MSG_TYPE_INTERACTIVE).put("msg_id", String.valueOf(++nextId))
                .put("userid", form.get("userid")).put("source", parseInt(form.get("source")))
                .put("content", new JSONObject().put("msg", body.toString()));
        push(appId, channel, room, new JSONArray().put(msg), null);
    }

    private void push(String appId, String channel, Room room, JSONArray messages, JSONArray users)
            throws JSONException {
        JSONObject push = roomState(new JSONObject(), room).put("channel_id", channel)
                .put("channel_state", room.closed ? "closed" : "NORMAL")
                .put("create_time", String.valueOf(room.createTime));
        if (messages != null) push.put("live_msg", messages);
        if (users != null) push.put("live_users", users);
        String text = push.toString();
        for (Map.Entry<WebSocket, JSONObject> entry : handshakes.entrySet()) {
            JSONObject handshake = entry.getValue();
            String socketChannel = handshake.optString("channel_id", "");
            if (String.valueOf(appId).equals(handshake.optString("appid"))
                    && (socketChannel.isEmpty() || socketChannel.equals(channel)) && entry.getKey().isOpen()) {
                entry.getKey().send(text);
            }
        }
    }

    private Room room(String appId, String channel) {
        String key = appId + "/" + channel;
        Room room = rooms.get(key);
        if (room == null) {
            room = new Room();
            rooms.put(key, room);
        }
        return room;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        String body = bytes.toString("UTF-8");
        if (body.isEmpty()) return form;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private class Sockets extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Sockets() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            if (handshakes.containsKey(conn)) return;
            try {
                String json = new String(Base64.getDecoder().decode(message), StandardCharsets.UTF_8);
                handshakes.put(conn, new JSONObject(json));
            } catch (IllegalArgumentException | JSONException e) {
                conn.close();
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            handshakes.remove(conn);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }
    }
}
