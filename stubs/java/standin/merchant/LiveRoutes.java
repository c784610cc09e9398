/*
 * Stand-in for the live part of the merchant backend (a server that can't be had): the routes of the
 * live and recorded-video lists on MerchantServer. It keeps the lives on air and the recorded videos
 * that a run or a test adds, and answers the reads from them:
 * - /api.example/app/wlive/getlivelist: the lives created before createTime (the paging cursor),
 *   newest first, ten a page, as data.channelList;
 * - /app.example/app/wlive/getVideolist: page pageIndex (from 1) of the videos, ten a page, as
 *   data.videoList;
 * - /app.example/app/wlive/updatePlayCount: counts one play of video videoId.
 */
package standin.merchant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class LiveRoutes {

    private static final int PAGE = 10;
    private static final List<JSONObject> LIVES = new ArrayList<>();
    private static final List<JSONObject> VIDEOS = new ArrayList<>();

    private LiveRoutes() {
    }

    public static void install(MerchantServer server) {
        server.route("/api.example/app/wlive/getlivelist", LiveRoutes::lives);
        server.route("/app.example/app/wlive/getVideolist", LiveRoutes::videos);
        server.route("/app.example/app/wlive/updatePlayCount", LiveRoutes::played);
    }

    public static synchronized void reset() {
        LIVES.clear();
        VIDEOS.clear();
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

    public static synchronized void addVideo(String id, String title, String nickname) throws Exception {
        VIDEOS.add(new JSONObject()
                .put("id", id)
                .put("title", title)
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
