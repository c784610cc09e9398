/*
 * The shop dynamics' part of the merchant backend stand-in (MerchantServer): the shop's dynamics (posts
 * and promotion activities), the publishing rules, the regions and each city's categories a dynamic can
 * be published in, and whether the shop may publish now. A published dynamic is kept (a new one gets
 * an id, an edit replaces the one of its id) and goes to review; the list answers what is kept, newest
 * first, ten a page; hot-pushing, closing, opening and refreshing change the kept dynamic. Nothing is
 * answered that a run or a test did not put in or publish.
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DynamicRoutes {

    /** The states of a dynamic (the app's ShopDynamicStateEnum) and their names. */
    public static final int CHECKING = 1;
    public static final int SHOWING = 2;
    public static final int CLOSED = 4;
    public static final int HOTPUSH = 7;
    private static final String[] STATE_NAMES = {"", "审核中", "展示中", "未通过", "未展示", "活动中", "待上线", "热推"};
    private static final int PAGE_SIZE = 10;

    private final List<JsonObject> dynamics = new ArrayList<>();
    private final List<JsonObject> rules = new ArrayList<>();
    /** Regions by parent id ("" for the top level): id and name. */
    private final Map<String, List<JsonObject>> regions = new LinkedHashMap<>();
    private final Map<String, String> regionNames = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> categories = new LinkedHashMap<>();
    private String refusal;
    private String activityTag = "0";
    private String supportVideo = "0";
    private int lastId;

    private DynamicRoutes() {
    }

    /** Registers the shop dynamics' routes on the server and returns their state. */
    public static DynamicRoutes install(MerchantServer server) {
        DynamicRoutes d = new DynamicRoutes();
        String api = "/api.merchant.example/app/shop/dynamic/";
        server.route(api + "list", call -> d.page(call.param("pageNum")));
        server.route(api + "rulesinfo", call -> d.rules());
        server.route(api + "befpub", call -> d.prePublish());
        server.route("/app.merchant.example/app/shop/dynamic/beforepub", call -> d.prePublish());
        server.route("/app.example/app/shop/dynamic/upcheck", call -> d.prePublish());
        server.route(api + "refresh", call -> d.refresh(call.param("id")));
        for (String host : new String[]{api, "/app.example/app/shop/dynamic/"}) {
            server.route(host + "stick", call -> d.stick(call.param("id"), true));
            server.route(host + "unstick", call -> d.stick(call.param("id"), false));
            server.route(host + "closeinfo", call -> d.setState(call.param("id"), CLOSED));
            server.route(host + "openinfo", call -> d.setState(call.param("id"), SHOWING));
        }
        server.route("/api.example/app/shop/dynamic/sellocal", call -> d.regions(call));
        server.route("/api.example/app/shop/dynamic/selcates", call -> d.categories(call.param("cityId")));
        server.route("/api.example/app/shop/dynamic/pub", call -> d.publish(call.params));
        return d;
    }

    /** Adds a publishing rule: its text and example screenshots (url, "0" right or "1" wrong). */
    public synchronized DynamicRoutes addRule(String text, String... urlAndSure) {
        JsonObject rule = new JsonObject();
        rule.addProperty("text", text);
        JsonArray imgs = new JsonArray();
        for (int i = 0; i + 1 < urlAndSure.length; i += 2) {
            JsonObject img = new JsonObject();
            img.addProperty("url", urlAndSure[i]);
            img.addProperty("sure", urlAndSure[i + 1]);
            imgs.add(img);
        }
        rule.add("imgs", imgs);
        rules.add(rule);
        return this;
    }

    /** Adds a region under a parent region (null for a top-level one). */
    public synchronized DynamicRoutes addRegion(String parentId, String id, String name) {
        JsonObject region = new JsonObject();
        region.addProperty("id", Long.parseLong(id));
        region.addProperty("name", name);
        regions.computeIfAbsent(parentId == null ? "" : parentId, k -> new ArrayList<>()).add(region);
        regionNames.put(id, name);
        return this;
    }

    /** Adds a category that dynamics may be published in within a top-level region. */
    public synchronized DynamicRoutes addCategory(String cityId, String id, String name) {
        JsonObject cate = new JsonObject();
        cate.addProperty("id", id);
        cate.addProperty("name", name);
        categories.computeIfAbsent(cityId, k -> new ArrayList<>()).add(cate);
        return this;
    }

    /** Whether promotion activities and videos may be published; a refusal (null: none) stops publishing. */
    public synchronized DynamicRoutes setPublishing(boolean activities, boolean videos, String refusal) {
        this.activityTag = activities ? "1" : "0";
        this.supportVideo = videos ? "1" : "0";
        this.refusal = refusal;
        return this;
    }

    /** Keeps a dynamic as a publish of the app would (fields as the publish request names them), in the given state. */
    public synchronized String putDynamic(Map<String, String> fields, int state) {
        JsonObject d = save(fields);
        d.addProperty("state", state);
        d.addProperty("stateMsg", STATE_NAMES[state]);
        return d.get("id").getAsString();
    }

    /** The kept dynamic of an id, or null. */
    public synchronized JsonObject dynamic(String id) {
        for (JsonObject d : dynamics) {
            if (d.get("id").getAsString().equals(id)) {
                return d.deepCopy();
            }
        }
        return null;
    }

    private synchronized Object page(String pageNum) {
        int page = pageNum == null ? 1 : Math.max(1, Integer.parseInt(pageNum));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(dynamics.size(), page * PAGE_SIZE); i++) {
            data.add(dynamics.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private synchronized Object rules() {
        JsonObject answer = new JsonObject();
        JsonArray data = new JsonArray();
        rules.forEach(data::add);
        answer.add("data", data);
        return answer;
    }

    private synchronized Object prePublish() {
        JsonObject answer = new JsonObject();
        if (refusal != null) {
            answer.addProperty("status", "1");
            answer.addProperty("msg", refusal);
            answer.add("result", com.google.gson.JsonNull.INSTANCE);
            return answer;
        }
        JsonObject data = new JsonObject();
        data.addProperty("activityTag", activityTag);
        data.addProperty("isSupportVideo", supportVideo);
        JsonObject result = new JsonObject();
        result.add("data", data);
        answer.addProperty("status", "0");
        answer.addProperty("msg", "");
        answer.add("result", result);
        return answer;
    }

    private synchronized Object publish(Map<String, String> fields) {
        if (refusal != null) {
            return status("1", refusal);
        }
        JsonObject d = save(fields);
        d.addProperty("state", CHECKING);
        d.addProperty("stateMsg", STATE_NAMES[CHECKING]);
        JsonObject data = new JsonObject();
        data.addProperty("id", d.get("id").getAsString());
        JsonObject result = new JsonObject();
        result.add("data", data);
        JsonObject answer = status("0", "发布成功");
        answer.add("result", result);
        return answer;
    }

    /** A new dynamic (id "0" or unknown) goes first; an edit replaces the fields of the kept one. */
    private JsonObject save(Map<String, String> fields) {
        JsonObject d = null;
        String id = fields.get("id");
        for (JsonObject kept : dynamics) {
            if (kept.get("id").getAsString().equals(id)) {
                d = kept;
            }
        }
        if (d == null) {
            d = new JsonObject();
            d.addProperty("id", String.valueOf(++lastId));
            dynamics.add(0, d);
        }
        for (String key : new String[]{"content", "infoType", "cityId", "areaId", "districtId", "cateId",
                "startTime", "endTime", "videoUrl"}) {
            if (fields.get(key) != null) {
                d.addProperty(key, fields.get(key));
            }
        }
        d.addProperty("type", Integer.parseInt(fields.getOrDefault("type", "1")));
        JsonArray pics = new JsonArray();
        for (String pic : fields.getOrDefault("pics", "").split("\\|")) {
            if (!pic.isEmpty()) {
                pics.add(pic);
            }
        }
        d.add("pics", pics);
        StringBuilder local = new StringBuilder();
        for (String key : new String[]{"cityId", "areaId", "districtId"}) {
            String name = regionNames.get(fields.get(key));
            if (name != null) {
                local.append(local.length() > 0 ? "." : "").append(name);
            }
        }
        d.addProperty("localName", local.toString());
        for (JsonObject cate : categories.getOrDefault(fields.get("cityId"), new ArrayList<>())) {
            if (cate.get("id").getAsString().equals(fields.get("cateId"))) {
                d.addProperty("cateName", cate.get("name").getAsString());
            }
        }
        d.addProperty("date", now());
        return d;
    }

    private synchronized Object refresh(String id) {
        for (JsonObject d : dynamics) {
            if (d.get("id").getAsString().equals(id)) {
                d.addProperty("date", now());
                dynamics.remove(d);
                dynamics.add(0, d);
                return status("0", "刷新成功");
            }
        }
        return status("1", "动态不存在");
    }

    /** Hot-pushing one dynamic takes it from the one pushed before. */
    private synchronized Object stick(String id, boolean on) {
        if (dynamic(id) == null) {
            return status("1", "动态不存在");
        }
        if (on) {
            for (JsonObject d : dynamics) {
                if (d.get("state").getAsInt() == HOTPUSH) {
                    d.addProperty("state", SHOWING);
                    d.addProperty("stateMsg", STATE_NAMES[SHOWING]);
                }
            }
        }
        return setState(id, on ? HOTPUSH : SHOWING);
    }

    private synchronized Object setState(String id, int state) {
        for (JsonObject d : dynamics) {
            if (d.get("id").getAsString().equals(id)) {
                d.addProperty("state", state);
                d.addProperty("stateMsg", STATE_NAMES[state]);
                return status("0", "success");
            }
        }
        return status("1", "动态不存在");
    }

    /** selectType 0: the top-level regions; 1: those under cityId; 2: those under areaId. */
    private synchronized Object regions(MerchantServer.Call call) {
        String type = call.param("selectType");
        String parent = "1".equals(type) ? call.param("cityId") : "2".equals(type) ? call.param("areaId") : "";
        JsonArray data = new JsonArray();
        regions.getOrDefault(parent, new ArrayList<>()).forEach(data::add);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private synchronized Object categories(String cityId) {
        JsonArray data = new JsonArray();
        categories.getOrDefault(cityId, new ArrayList<>()).forEach(data::add);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static JsonObject status(String status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
