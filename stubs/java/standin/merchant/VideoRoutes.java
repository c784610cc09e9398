/*
 * The video publishing part of the merchant backend stand-in (MerchantServer): the merchant's posts
 * that a video can be published on, and the merchant's videos. It keeps the posts and videos that a run
 * or a test puts in and the videos that the app publishes, and answers the reads from them:
 * - /api.example/app/video/getselectedvideoinfolist: page pageNum (from 1) of the posts, ten a page,
 *   as data.infoList;
 * - /api.merchant.example/app/video/publishvideo: ties the video (videoUrl, fristFrameUrl) to post
 *   infoId, waiting for review (state 2), and answers its new id as data.videoId; a post that is not
 *   kept gets videoId 0 and an alert;
 * - /api.merchant.example/app/video/getlistbyuser: page pageNum of the videos, twenty a page, newest
 *   first, as data.videoList; type is one flag a state (1 shown, 2 waiting, 3 refused, 4 deleted),
 *   "1110" for the first three;
 * - /api.merchant.example/app/video/deletevideo: marks video videoId deleted (state 4), data.result 1;
 *   0 for a video that is not kept.
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class VideoRoutes {

    private static final int PAGE_SIZE = 10;

    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> videos = new ArrayList<>();

    private VideoRoutes() {
    }

    /** Registers the video routes on the server and returns their state. */
    public static VideoRoutes install(MerchantServer server) {
        VideoRoutes routes = new VideoRoutes();
        server.route("/api.example/app/video/getselectedvideoinfolist", routes::posts);
        server.route("/api.merchant.example/app/video/publishvideo", routes::publish);
        server.route("/api.merchant.example/app/video/getlistbyuser", routes::videosByType);
        server.route("/api.merchant.example/app/video/deletevideo", routes::delete);
        return routes;
    }

    /** Puts a post with its audit state (1 showing, 2 checking, 3 refused). */
    public synchronized VideoRoutes addPost(long infoId, String title, int auditState, String auditFailMsg) {
        JsonObject post = new JsonObject();
        post.addProperty("infoId", String.valueOf(infoId));
        post.addProperty("title", title);
        post.addProperty("auditState", auditState);
        post.addProperty("auditFailMsg", auditFailMsg);
        post.addProperty("addDate", "2026-12-01");
        post.addProperty("pv", "0");
        posts.add(post);
        return this;
    }

    /** Puts a video of post infoId in a state (1 shown, 2 waiting, 3 refused, 4 deleted); returns its id. */
    public synchronized long addVideo(long infoId, int state, String videoUrl, String firstFrameUrl) {
        JsonObject video = new JsonObject();
        video.addProperty("id", videos.size() + 1);
        video.addProperty("infoId", String.valueOf(infoId));
        video.addProperty("state", state);
        video.addProperty("time", "2026-12-01");
        video.addProperty("videoUrl", videoUrl);
        video.addProperty("firstFrameUrl", firstFrameUrl);
        videos.add(video);
        return videos.size();
    }

    /** The videos: id, infoId, state, time, videoUrl and firstFrameUrl. */
    public synchronized List<JsonObject> videos() {
        return new ArrayList<>(videos);
    }

    private synchronized Object posts(MerchantServer.Call call) {
        int page = Math.max(1, Integer.parseInt(call.param("pageNum")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(posts.size(), page * PAGE_SIZE); i++) {
            list.add(posts.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("infoList", list);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private synchronized Object publish(MerchantServer.Call call) {
        JsonObject data = new JsonObject();
        String infoId = call.param("infoId");
        boolean known = false;
        for (JsonObject post : posts) {
            known |= post.get("infoId").getAsString().equals(infoId);
        }
        if (!known) {
            data.addProperty("videoId", 0);
            data.addProperty("alert", "帖子不存在");
        } else {
            data.addProperty("videoId", addVideo(Long.parseLong(infoId), 2, call.param("videoUrl"), call.param("fristFrameUrl")));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private synchronized Object videosByType(MerchantServer.Call call) {
        String type = call.param("type");
        List<JsonObject> matching = new ArrayList<>();
        for (int i = videos.size() - 1; i >= 0; i--) {
            int state = videos.get(i).get("state").getAsInt();
            if (type != null && state <= type.length() && type.charAt(state - 1) == '1') {
                matching.add(videos.get(i));
            }
        }
        int page = Math.max(1, Integer.parseInt(call.param("pageNum")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(matching.size(), page * 20); i++) {
            list.add(matching.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", matching.size());
        data.add("videoList", list);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private synchronized Object delete(MerchantServer.Call call) {
        int result = 0;
        for (JsonObject video : videos) {
            if (video.get("id").getAsString().equals(call.param("videoId"))) {
                video.addProperty("state", 4);
                result = 1;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }
}
