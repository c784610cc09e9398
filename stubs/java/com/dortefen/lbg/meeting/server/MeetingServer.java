// Stand-in for the meeting server, which can't be had: a small HTTP server on this machine that keeps
// rooms and their members. A room is opened with openRoom (or named on the command line); joining
// asks checkRoomType, checkChannel, applyToken (which adds the member; the room code equal to the
// host code makes the host) and sdkEnterRoom; the meeting screen reads room, client and role info and
// the member list; outUser and kickUser (the leaver's) drop a member, outAllUser (host code only) ends
// the room, lockRoom locks it, changeHostBeforeLeave hands the host to the next member. NetworkUtils
// reaches it through the lbg.meeting.server setting.
// Run it with `java com.dortefen.lbg.meeting.server.MeetingServer [port] [roomId roomCode hostCode]`.
package com.dortefen.lbg.meeting.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class MeetingServer {

    public static final int DEFAULT_PORT = 8098;
    /** Room-full and room-locked codes of the token reply (CallConstant.Meeting). */
    private static final int ROOM_FULL = 3;
    private static final int ROOM_LOCK = 4;
    private static final int MAX_MEMBERS = 9;

    private static class Member {
        String userId;
        String userName;
        boolean host;
    }

    private static class Room {
        String roomId;
        String roomCode;
        String hostCode;
        long startTime;
        long endTime;
        boolean ended;
        boolean locked;
        final LinkedHashMap<String, Member> members = new LinkedHashMap<>();
    }

    private final HttpServer server;
    private final Map<String, Room> rooms = new HashMap<>();

    public MeetingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void close() {
        server.stop(0);
    }

    public synchronized void openRoom(String roomId, String roomCode, String hostCode) {
        Room room = new Room();
        room.roomId = roomId;
        room.roomCode = roomCode;
        room.hostCode = hostCode;
        room.startTime = System.currentTimeMillis();
        rooms.put(roomId, room);
    }

    public static void main(String[] args) throws Exception {
        MeetingServer server = new MeetingServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        if (args.length > 3) {
            server.openRoom(args[1], args[2], args[3]);
        }
        System.out.println("meeting server on port " + server.getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            reply = answer(exchange.getRequestURI().getPath(), params(exchange)).toString();
        } catch (Exception e) {
            reply = "{\"code\":500,\"message\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query, JSON body or form body, merged. */
    private static Map<String, String> params(HttpExchange exchange) throws Exception {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
        }
        String body = buffer.toString("UTF-8").trim();
        if (body.startsWith("{")) {
            JSONObject json = new JSONObject(body);
            // kickUser's JSON comes under data, plain: the app's DES key is empty, so its encryption fails
            if (json.optString("data").startsWith("{")) {
                json = new JSONObject(json.getString("data"));
            }
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, json.optString(key));
            }
        } else if (!body.isEmpty()) {
            query = query == null ? body : query + "&" + body;
        }
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static JSONObject error(int code, String message) throws Exception {
        return new JSONObject().put("code", code).put("message", message).put("msg", message);
    }

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("code", 0).put("message", "").put("msg", "");
    }

    /** Member ids reach the server as the RTC compose uid (appId:channelId:userId) or the user id. */
    private static String userIdOf(String uid) {
        return uid == null ? null : uid.substring(uid.lastIndexOf(':') + 1);
    }

    private synchronized JSONObject answer(String path, Map<String, String> p) throws Exception {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String roomId = p.containsKey("channelId") ? p.get("channelId") : p.get("roomId");
        Room room = roomId == null ? null : rooms.get(roomId);
        if (room == null) {
            return "sdkEnterRoom".equals(name) || "getAllRole".equals(name)
                    ? new JSONObject().put("code", "404").put("msg", "room not found")
                    : error(404, "room not found");
        }
        switch (name) {
            case "checkRoomType":
                return ok().put("type", 1);
            case "checkChannel":
                return ok().put("roomstate", room.ended ? 0 : 1).put("startTime", room.startTime)
                        .put("endTime", room.endTime).put("hostMode", 0).put("secret", 0)
                        .put("channelAppId", "lbg-meeting").put("channelSource", 1).put("biz", "");
            case "applyToken": {
                if (room.ended) {
                    return error(404, "room ended");
                }
                String userId = p.get("userId");
                boolean host = room.hostCode != null && room.hostCode.equals(p.get("roomCode"));
                if (!room.members.containsKey(userId)) {
                    if (room.locked && !host) {
                        return error(ROOM_LOCK, "room locked");
                    }
                    if (room.members.size() >= MAX_MEMBERS) {
                        return error(ROOM_FULL, "room full");
                    }
                }
                Member member = new Member();
                member.userId = userId;
                member.userName = p.get("userName");
                member.host = host;
                room.members.put(userId, member);
                return ok().put("token", UUID.randomUUID().toString()).put("host", host ? 1 : 0);
            }
            case "sdkEnterRoom":
                if (!room.members.containsKey(p.get("userId"))) {
                    return new JSONObject().put("code", "1").put("msg", "not a member");
                }
                return new JSONObject().put("code", "0").put("msg", "")
                        .put("data", new JSONObject().put("roomSource", 0));
            case "getRoomInfo": {
                JSONObject reply = ok().put("roomId", room.roomId).put("roomCode", room.roomCode);
                if (room.hostCode != null && room.hostCode.equals(p.get("roomCode"))) {
                    reply.put("hostCode", room.hostCode);
                }
                return reply;
            }
            case "getClientInfo": {
                Member member = room.members.get(userIdOf(p.get("clientId")));
                if (member == null) {
                    return error(404, "no such member");
                }
                JSONObject user = new JSONObject().put("clientId", p.get("clientId")).put("userId", member.userId)
                        .put("userName", member.userName).put("roomId", room.roomId).put("roomCode", room.roomCode);
                return ok().put("userInfo", user).put("hostCode", member.host ? room.hostCode : "");
            }
            case "getUserRole": {
                Member member = room.members.get(userIdOf(p.get("user58Id")));
                if (member == null) {
                    return error(404, "no such member");
                }
                return ok().put("data", new JSONObject().put("roleType", member.host ? 4 : 1)
                        .put("name", member.userName));
            }
            case "getAllRole": {
                JSONArray list = new JSONArray();
                for (Member member : room.members.values()) {
                    list.put(new JSONObject().put("roleType", member.host ? 4 : 1));
                }
                return new JSONObject().put("code", "0").put("msg", "")
                        .put("data", new JSONObject().put("list", list));
            }
            case "outUser":
                room.members.remove(userIdOf(p.get("clientId")));
                return ok();
            case "kickUser":
                room.members.remove(userIdOf(p.get("userId")));
                return ok();
            case "outAllUser":
                if (room.hostCode == null || !room.hostCode.equals(p.get("hostCode"))) {
                    return error(403, "not the host");
                }
                room.ended = true;
                room.endTime = System.currentTimeMillis();
                room.members.clear();
                return ok();
            case "lockRoom":
                if (room.hostCode == null || !room.hostCode.equals(p.get("hostCode"))) {
                    return error(403, "not the host");
                }
                room.locked = "1".equals(p.get("lock"));
                return ok();
            case "changeHostBeforeLeave": {
                if (room.hostCode == null || !room.hostCode.equals(p.get("hostCode"))) {
                    return error(403, "not the host");
                }
                Member next = null;
                for (Member member : room.members.values()) {
                    if (member.host) {
                        member.host = false;
                    } else if (next == null) {
                        next = member;
                    }
                }
                if (next != null) {
                    next.host = true;
                }
                return ok();
            }
            default:
                return error(404, "unknown request " + name);
        }
    }
}
