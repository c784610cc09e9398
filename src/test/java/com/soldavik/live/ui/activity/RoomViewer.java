package com.soldavik.live.ui.activity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.live.LiveServer;

/** Test helper: another viewer of a room on the live server stand-in, posting forms as the request kit does. */
class RoomViewer {
    private final LiveServer server;
    private final long appId;
    private final long channel;

    RoomViewer(LiveServer server, long appId, long channel) {
        this.server = server;
        this.appId = appId;
        this.channel = channel;
    }

    /** Comments in the room; returns the server's code. */
    int comment(String text) throws Exception {
        JSONObject comment = new JSONObject().put("sender_id", "u2").put("sender_biz", "live").put("sender_source", 2)
                .put("msg_type", 2).put("content", new JSONObject().put("msg", text));
        return post("/live/comment/push", "comment=" + URLEncoder.encode(comment.toString(), "UTF-8")).getInt("code");
    }

    /** Comes into the room. */
    void join() throws Exception {
        post("/live/inout/", "userid=u2&source=2&biz=live&event=beginwatch&ext_json="
                + URLEncoder.encode("{\"nickname\":\"小李\",\"head_pic\":\"\"}", "UTF-8"));
    }

    /** The users in the room, as the server lists them. */
    JSONArray users() {
        try {
            return post("/live/user/pull", "get_count=20").getJSONArray("view_user");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    JSONObject post(String path, String fields) throws Exception {
        String form = "authtoken=ppu-viewer&appid=" + appId + "&channel_id=" + channel + "&" + fields;
        HttpURLConnection connection = (HttpURLConnection) new URL(server.httpUrl() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
