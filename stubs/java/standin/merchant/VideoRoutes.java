/*
 * The video publishing part of the merchant backend stand-in (MerchantServer): the merchant's posts
 * that a video can be published on, and the videos published. It keeps the posts that a run or a test
 * puts in and the videos that the app publishes, and answers the reads from them:
 * - /api.example/app/video/getselectedvideoinfolist: page pageNum (from 1) of the posts, ten a page,
 *   as data.infoList;
 * - /api.merchant.example/app/video/publishvideo: ties the video (videoUrl, fristFrameUrl) to post
 *   infoId and answers its new id as data.videoId; a post that is not kept gets videoId 0 and an alert.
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

    /** The videos published so far: videoId, infoId, videoUrl and fristFrameUrl. */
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
            JsonObject video = new JsonObject();
            video.addProperty("videoId", videos.size() + 1);
            video.addProperty("infoId", infoId);
            video.addProperty("videoUrl", call.param("videoUrl"));
            video.addProperty("fristFrameUrl", call.param("fristFrameUrl"));
            videos.add(video);
            data.addProperty("videoId", videos.size());
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }
}
