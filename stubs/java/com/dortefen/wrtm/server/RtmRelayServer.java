// Stand-in for the message (RTM) server, which can't be had: a small relay on this machine.
// Socket: GET /rtm/ws upgrades to a WebSocket; the client's first frame {"type":"init","compose_uid"}
// names it, and the compose uid (appId:channelId:userId) names its channel. HTTP: POST /rtm/send
// queues a message for every other member of the channel and pushes it to those connected;
// POST /rtm/ack drops the acked ids. Messages not acked are pushed again on the next init.
// Run it with `java com.dortefen.wrtm.server.RtmRelayServer [port]` (default 8099).
package com.dortefen.wrtm.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RtmRelayServer {

    private final ServerSocket serverSocket;
    /** channel id -> compose uids that have connected on it */
    private final Map<String, Set<String>> channels = new HashMap<>();
    /** compose uid -> its open socket */
    private final Map<String, Socket> sockets = new HashMap<>();
    /** compose uid -> messages not acked yet, by id */
    private final Map<String, LinkedHashMap<String, JSONObject>> pending = new HashMap<>();

    public RtmRelayServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "rtm-relay");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void close() throws IOException {
        serverSocket.close();
        synchronized (this) {
            for (Socket socket : sockets.values()) {
                socket.close();
            }
        }
    }

    public static void main(String[] args) throws Exception {
        RtmRelayServer server = new RtmRelayServer(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("rtm relay on http://localhost:" + server.getPort());
        Thread.currentThread().join();
    }

    static String channelOf(String composeUid) {
        int first = composeUid.indexOf(':');
        int last = composeUid.lastIndexOf(':');
        return first < 0 || last <= first ? "" : composeUid.substring(first + 1, last);
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "rtm-relay-conn");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            String requestLine = readLine(in);
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            if (requestLine == null) {
                socket.close();
                return;
            }
            String[] parts = requestLine.split(" ");
            String path = parts[1].split("\\?")[0];
            if ("websocket".equalsIgnoreCase(headers.get("upgrade")) && path.equals("/rtm/ws")) {
                serveSocket(socket, in, headers.get("sec-websocket-key"));
                return;
            }
            int length = Integer.parseInt(headers.getOrDefault("content-length", "0"));
            byte[] body = new byte[length];
            int read = 0;
            while (read < length) {
                int n = in.read(body, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            int status = 404;
            if ("POST".equals(parts[0]) && path.equals("/rtm/send")) {
                status = send(new JSONObject(new String(body, StandardCharsets.UTF_8)));
            } else if ("POST".equals(parts[0]) && path.equals("/rtm/ack")) {
                status = ack(new JSONObject(new String(body, StandardCharsets.UTF_8)));
            }
            byte[] answer = ("{\"code\":" + (status == 200 ? 0 : status) + "}").getBytes(StandardCharsets.UTF_8);
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: application/json\r\n"
                    + "Content-Length: " + answer.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(answer);
            out.flush();
            socket.close();
        } catch (Exception e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private int send(JSONObject message) {
        String channel = message.optString("channel_id");
        String sender = message.optString("sender");
        String msgId = message.optString("msg_id");
        if (channel.isEmpty() || sender.isEmpty() || msgId.isEmpty()) {
            return 400;
        }
        List<String> receivers = new ArrayList<>();
        synchronized (this) {
            channels.computeIfAbsent(channel, k -> new LinkedHashSet<>()).add(sender);
            for (String uid : channels.get(channel)) {
                if (!uid.equals(sender)) {
                    pending.computeIfAbsent(uid, k -> new LinkedHashMap<>()).put(msgId, message);
                    receivers.add(uid);
                }
            }
        }
        for (String uid : receivers) {
            push(uid);
        }
        return 200;
    }

    private synchronized int ack(JSONObject ack) {
        LinkedHashMap<String, JSONObject> queue = pending.get(ack.optString("compose_uid"));
        JSONArray ids = ack.optJSONArray("msg_ids");
        if (queue != null && ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                queue.remove(ids.optString(i));
            }
        }
        return 200;
    }

    /** Pushes every message not acked yet to the uid, if its socket is open. */
    private void push(String uid) {
        Socket socket;
        JSONArray msgs = new JSONArray();
        synchronized (this) {
            socket = sockets.get(uid);
            LinkedHashMap<String, JSONObject> queue = pending.get(uid);
            if (socket == null || queue == null || queue.isEmpty()) {
                return;
            }
            for (JSONObject message : queue.values()) {
                JSONObject item = new JSONObject();
                try {
                    item.put("msg_id", message.optString("msg_id"));
                    item.put("msg_type", message.optInt("msg_type"));
                    item.put("event_id", message.optInt("event_id"));
                    item.put("sender", message.optString("sender"));
                    item.put("body", message.optString("body"));
                } catch (Exception ignored) {
                }
                msgs.put(item);
            }
        }
        try {
            writeFrame(socket, 0x1, new JSONObject().put("msgs", msgs).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    private void serveSocket(Socket socket, InputStream in, String key) throws Exception {
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
        String uid = null;
        try {
            while (true) {
                int first = in.read();
                int second = in.read();
                if (first < 0 || second < 0) {
                    break;
                }
                int opcode = first & 0x0f;
                long length = second & 0x7f;
                if (length == 126) {
                    length = (in.read() << 8) | in.read();
                } else if (length == 127) {
                    length = 0;
                    for (int i = 0; i < 8; i++) {
                        length = (length << 8) | in.read();
                    }
                }
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) {
                    readFully(in, mask);
                }
                byte[] payload = new byte[(int) length];
                readFully(in, payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                if (opcode == 0x8) {
                    writeFrame(socket, 0x8, payload);
                    break;
                } else if (opcode == 0x9) {
                    writeFrame(socket, 0xA, payload);
                } else if (opcode == 0x1) {
                    JSONObject frame = new JSONObject(new String(payload, StandardCharsets.UTF_8));
                    if ("init".equals(frame.optString("type"))) {
                        uid = frame.optString("compose_uid");
                        synchronized (this) {
                            sockets.put(uid, socket);
                            channels.computeIfAbsent(channelOf(uid), k -> new LinkedHashSet<>()).add(uid);
                        }
                        push(uid);
                    }
                }
            }
        } finally {
            synchronized (this) {
                if (uid != null && sockets.get(uid) == socket) {
                    sockets.remove(uid);
                }
            }
            socket.close();
        }
    }

    private static void writeFrame(Socket socket, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length & 0xff);
        } else {
            frame.write(127);
            for (int i = 7; i >= 0; i--) {
                frame.write((int) ((long) payload.length >> (8 * i)) & 0xff);
            }
        }
        frame.write(payload);
        synchronized (socket) {
            OutputStream out = socket.getOutputStream();
            out.write(frame.toByteArray());
            out.flush();
        }
    }

    private static void readFully(InputStream in, byte[] buffer) throws IOException {
        int read = 0;
        while (read < buffer.length) {
            int n = in.read(buffer, read, buffer.length - read);
            if (n < 0) {
                throw new IOException("closed");
            }
            read += n;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString("UTF-8");
    }
}
