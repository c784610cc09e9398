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
 *   0 for a video that is not kept;
 * - /api.example/app/video/getselectinfolistbyvideo: the posts for video videoId, the one it is published on
 *   first, ten a page, as data.infoList;
 * - /api.merchant.example/app/video/updateinfo: moves video videoId to post infoId, data.result 1; 0 with an
 *   errorMsg for a video or post that is not kept;
 * - /api.merchant.example/app/video/getlistbyinfo: the videos of post infoId, paged and filtered by type as
 *   getlistbyuser;
 * - /api.merchant.example/app/video/getpublishswitch: data.result 1 while post infoId has fewer videos (not
 *   deleted) than its maxVideoNum (no limit when none is set), else 0; 0 for a post that is not kept.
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
        server.route("/api.example/app/video/getselectinfolistbyvideo", routes::postsForVideo);
        server.route("/api.merchant.example/app/video/updateinfo", routes::update);
        server.route("/api.merchant.example/app/video/getlistbyinfo", routes::videosOfPost);
        server.route("/api.merchant.example/app/video/getpublishswitch", routes::publishSwitch);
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

    /** Limits the videos that post infoId may hold. */
    public synchronized VideoRoutes setMaxVideoNum(long infoId, int maxVideoNum) {
        find(posts, "infoId", String.valueOf(infoId)).addProperty("maxVideoNum", maxVideoNum);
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
        return page(posts, call.param("pageNum"));
    }

    private static JsonObject page(List<JsonObject> items, String pageNum) {
        int page = Math.max(1, Integer.parseInt(pageNum));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            list.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("infoList", list);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private static JsonObject find(List<JsonObject> items, String key, String value) {
        for (JsonObject item : items) {
            if (item.get(key).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    private synchronized Object postsForVideo(MerchantServer.Call call) {
        JsonObject video = find(videos, "id", call.param("videoId"));
        List<JsonObject> ordered = new ArrayList<>(posts);
        JsonObject current = video == null ? null : find(posts, "infoId", video.get("infoId").getAsString());
        if (current != null) {
            ordered.remove(current);
            ordered.add(0, current);
        }
        return page(ordered, call.param("pageNum"));
    }

    private synchronized Object update(MerchantServer.Call call) {
        JsonObject video = find(videos, "id", call.param("videoId"));
        JsonObject data = new JsonObject();
        if (video == null || find(posts, "infoId", call.param("infoId")) == null) {
            data.addProperty("result", 0);
            data.addProperty("errorMsg", "视频或帖子不存在");
        } else {
            video.addProperty("infoId", call.param("infoId"));
            data.addProperty("result", 1);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private synchronized Object publish(MerchantServer.Call call) {
        JsonObject data = new JsonObject();
        String infoId = call.param("infoId");
        boolean known = find(posts, "infoId", infoId) != null;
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
        return videoPage(call, null);
    }

    private synchronized Object videosOfPost(MerchantServer.Call call) {
        return videoPage(call, call.param("infoId"));
    }

    private synchronized Object publishSwitch(MerchantServer.Call call) {
        JsonObject post = find(posts, "infoId", call.param("infoId"));
        int held = 0;
        for (JsonObject video : videos) {
            if (video.get("infoId").getAsString().equals(call.param("infoId")) && video.get("state").getAsInt() != 4) {
                held++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", post != null
                && (!post.has("maxVideoNum") || held < post.get("maxVideoNum").getAsInt()) ? 1 : 0);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** A page of the videos in the states that type flags, of post infoId or of every post (null). */
    private JsonObject videoPage(MerchantServer.Call call, String infoId) {
        String type = call.param("type");
        List<JsonObject> matching = new ArrayList<>();
        for (int i = videos.size() - 1; i >= 0; i--) {
            int state = videos.get(i).get("state").getAsInt();
            if (type != null && state <= type.length() && type.charAt(state - 1) == '1'
                    && (infoId == null || infoId.equals(videos.get(i).get("infoId").getAsString()))) {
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
