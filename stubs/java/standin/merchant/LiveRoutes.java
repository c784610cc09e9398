/*
 * Stand-in for the live part of the merchant backend (a server that can't be had): the routes of the
 * live and recorded-video lists on MerchantServer. It keeps the lives on air and the recorded videos
 * that a run or a test adds, and answers the reads from them:
 * - /api.example/app/wlive/getlivelist: the lives created before createTime (the paging cursor),
 *   newest first, ten a page, as data.channelList;
 * - /app.example/app/wlive/getVideolist: page pageIndex (from 1) of the videos, ten a page, as
 *   data.videoList;
 * - /app.example/app/wlive/updatePlayCount: counts one play of video videoId;
 * - /live.example/app/wlive/startlive: puts the anchor's live on air: a new channel with the posted
 *   title, describe, anchor (json) and coverUrl, kept with the posted fields and listed with the others;
 *   the reply's data.channel names its push address and the live app (106, as the list's viewers join);
 * - /videoapp.company.example/live/start-interactive-live: the video backend (the app's setting
 *   "videoapp.server" points it here) creates a multi-anchor live room: a new channel with the posted
 *   title, its push stream and its RTC room, kept with the posted fields and its start time;
 * - /api.example/business/live/getStopInfo: a closed room's figures: its viewers as the live comment
 *   server (the setting "live.server") counted them, and its time on air, from its start to the first
 *   time its figures were asked for.
 */
package standin.merchant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class LiveRoutes {

    private static final int PAGE = 10;
    private static final List<JSONObject> LIVES = new ArrayList<>();
    private static final List<JSONObject> VIDEOS = new ArrayList<>();
    private static final List<JSONObject> ROOMS = new ArrayList<>();
    /** The video backend's app, source and business that its rooms go live under. */
    public static final int LIVE_APP_ID = 1001;
    /** The live app that the live list's viewers join a live under. */
    private static final long LIST_APP_ID = 106;

    private LiveRoutes() {
    }

    public static void install(MerchantServer server) {
        server.route("/api.example/app/wlive/getlivelist", LiveRoutes::lives);
        server.route("/app.example/app/wlive/getVideolist", LiveRoutes::videos);
        server.route("/app.example/app/wlive/updatePlayCount", LiveRoutes::played);
        server.route("/live.example/app/wlive/startlive", LiveRoutes::startLive);
        server.setting("videoapp.server", "videoapp.company.example");
        server.route("/videoapp.company.example/live/start-interactive-live", LiveRoutes::startRoom);
        server.route("/api.example/business/live/getStopInfo", LiveRoutes::stopInfo);
    }

    public static synchronized void reset() {
        LIVES.clear();
        VIDEOS.clear();
        ROOMS.clear();
    }

    /** Puts a live on air; extJson carries the anchor (nickname, head_pic) as the app reads it. */
    public static synchronized void addLive(long channelId, String title, String nickname, int viewers, long createTime)
            throws Exception {
        LIVES.add(new JSONObject()
                .put("channelId", channelId)
                .put("title", title)
                .put("status", "1")
                .put("biz", "merchant")
                .put("source", 1)
                .put("totalNum", viewers)
                .put("createTime", createTime)
                .put("extJson", new JSONObject().put("nickname", nickname).put("head_pic", "").toString()));
    }

    /** Adds a recorded live, played from url. */
    public static synchronized void addVideo(String id, String title, String nickname, String url) throws Exception {
        VIDEOS.add(new JSONObject()
                .put("id", id)
                .put("title", title)
                .put("url", url)
                .put("playNum", 0)
                .put("extJson", new JSONObject().put("nickname", nickname).put("head_pic", "").toString()));
    }

    public static synchronized int playsOf(String id) {
        for (JSONObject v : VIDEOS) {
            if (id.equals(v.optString("id"))) {
                return v.optInt("playNum");
            }
        }
        return -1;
    }

    /** The rooms created so far, in order: the posted fields and the channel_id given. */
    public static synchronized List<JSONObject> rooms() {
        return new ArrayList<>(ROOMS);
    }

    /** Room n is channel n, pushed to rtmp://localhost/live/n, its RTC room "room-n" for the posted user. */
    private static synchronized Object startRoom(MerchantServer.Call call) throws Exception {
        long channelId = ROOMS.size() + 1;
        JSONObject room = new JSONObject(call.params).put("channel_id", channelId).put("start_time", System.currentTimeMillis());
        ROOMS.add(room);
        return new JSONObject().put("code", 0).put("message", "ok")
                .put("live_appid", LIVE_APP_ID).put("live_source", 2).put("live_biz", "live")
                .put("channel", new JSONObject().put("channel_id", channelId).put("title", call.param("channel_title"))
                        .put("push_stream", "rtmp://localhost/live/" + channelId))
                .put("room", new JSONObject().put("room_id", "room-" + channelId).put("client_id", call.param("user_id"))
                        .put("token", UUID.randomUUID().toString()).put("secret", UUID.randomUUID().toString()));
    }

    /** Viewers (totalNum) and time on air (liveTime, hh:mm:ss) of the room with the posted channelId. */
    private static synchronized Object stopInfo(MerchantServer.Call call) throws Exception {
        for (JSONObject room : ROOMS) {
            if (String.valueOf(room.getLong("channel_id")).equals(call.param("channelId"))) {
                if (!room.has("stop_time")) {
                    room.put("stop_time", System.currentTimeMillis());
                }
                long seconds = (room.getLong("stop_time") - room.getLong("start_time")) / 1000;
                return new JSONObject().put("code", 0).put("data", new JSONObject()
                        .put("totalNum", String.valueOf(viewers(room.getLong("channel_id"))))
                        .put("liveTime", String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)));
            }
        }
        return new JSONObject().put("code", 1).put("msg", "no such room");
    }

    /** The viewers that came into the room, as the live comment server's room state counts them (total_num). */
    private static int viewers(long channelId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("live.server") + "/live/user/pull").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("authtoken=merchant-backend&appid=" + LIVE_APP_ID + "&channel_id=" + channelId)
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getInt("total_num");
        }
    }

    /** The live gets the next channel id, pushed to rtmp://localhost/live/{channelId}. */
    private static synchronized Object startLive(MerchantServer.Call call) throws Exception {
        long channelId = 1;
        for (JSONObject live : LIVES) {
            channelId = Math.max(channelId, live.optLong("channelId") + 1);
        }
        String push = "rtmp://localhost/live/" + channelId;
        LIVES.add(new JSONObject(call.params)
                .put("channelId", channelId)
                .put("status", "1")
                .put("biz", "merchant")
                .put("source", 1)
                .put("totalNum", 0)
                .put("createTime", System.currentTimeMillis())
                .put("upstreamAddress", push)
                .put("extJson", call.param("json")));
        return new JSONObject().put("code", 0).put("data", new JSONObject().put("channel", new JSONObject()
                .put("channelId", channelId).put("upstreamAddress", push).put("appid", LIST_APP_ID)
                .put("source", 1).put("biz", "merchant").put("title", call.param("title"))));
    }

    private static synchronized Object lives(MerchantServer.Call call) throws Exception {
        long before = Long.parseLong(call.params.getOrDefault("createTime", String.valueOf(Long.MAX_VALUE)));
        List<JSONObject> sorted = new ArrayList<>(LIVES);
        sorted.sort((a, b) -> Long.compare(b.optLong("createTime"), a.optLong("createTime")));
        JSONArray page = new JSONArray();
        for (JSONObject live : sorted) {
            if (live.optLong("createTime") < before && page.length() < PAGE) {
                page.put(live);
            }
        }
        return new JSONObject().put("data", new JSONObject().put("channelList", page));
    }

    private static synchronized Object videos(MerchantServer.Call call) throws Exception {
        int index = Math.max(1, Integer.parseInt(call.params.getOrDefault("pageIndex", "1")));
        JSONArray page = new JSONArray();
        for (int i = (index - 1) * PAGE; i < Math.min(VIDEOS.size(), index * PAGE); i++) {
            page.put(VIDEOS.get(i));
        }
        return new JSONObject().put("data", new JSONObject().put("videoList", page));
    }

    private static synchronized Object played(MerchantServer.Call call) throws Exception {
        for (JSONObject v : VIDEOS) {
            if (v.optString("id").equals(call.param("videoId"))) {
                v.put("playNum", v.optInt("playNum") + 1);
                return new JSONObject().put("code", 0).put("msg", "ok");
            }
        }
        return new JSONObject().put("code", 1).put("msg", "no such video");
    }
}
