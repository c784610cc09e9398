/*
 * The home screen's part of the merchant backend stand-in (MerchantServer): the tools workbench of
 * the tools tab and the customer tab's simple lists of business opportunities. It keeps the tool
 * groups, tools and opportunities that a run or a test puts in and answers the reads from them: the
 * "all tools" group ("quanbu") lists every tool of every group, the common group the tools marked
 * common, in the order they were put in (the all-services page's save makes the tools it names the
 * common ones); the to-call list (queryType 2) the opportunities not yet
 * followed up, newest consultation first, split into those within 24 hours (timePeriodType 1) and
 * older ones, after the tip row when one is set; the followed-up list (queryType 1) the others;
 * both paged by pageNum and pageSize.
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeRoutes {

    /** The symbol of the group that lists every tool. */
    public static final String ALL = "quanbu";

    private final Map<String, JsonObject> groups = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> tools = new LinkedHashMap<>();
    private final List<String> common = new ArrayList<>();
    private final List<JsonObject> opportunities = new ArrayList<>();
    private String toCallTip;

    private HomeRoutes() {
    }

    /** Registers the home routes on the server and returns their state. */
    public static HomeRoutes install(MerchantServer server) {
        HomeRoutes home = new HomeRoutes();
        for (String host : new String[]{"/api.example", "/api.merchant.example"}) {
            server.route(host + "/app/entrance/get/allEntranceFace", call -> home.workbench());
        }
        server.route("/api.merchant.example/app/entrance/save/userCustomFace", call -> home.saveCommon(call));
        for (String host : new String[]{"/hyapp.platform.example", "/merchant.example"}) {
            server.route(host + "/app/boc/simplelist", call -> home.simpleList(call));
        }
        return home;
    }

    /** Puts a tool group (its symbol and title); tools are added to it by its symbol. */
    public synchronized HomeRoutes addGroup(String symbol, String title) {
        JsonObject group = new JsonObject();
        group.addProperty("symbol", symbol);
        group.addProperty("title", title);
        groups.put(symbol, group);
        tools.put(symbol, new ArrayList<>());
        return this;
    }

    /** Adds a tool to a group; a common tool is listed in the common group too. */
    public synchronized HomeRoutes addTool(String groupSymbol, String id, String name, String url, boolean isCommon) {
        JsonObject tool = new JsonObject();
        tool.addProperty("id", id);
        tool.addProperty("name", name);
        tool.addProperty("symbol", id);
        tool.addProperty("url", url);
        tools.get(groupSymbol).add(tool);
        if (isCommon) {
            common.add(id);
        }
        return this;
    }

    /** Sets the tip row shown above the to-call list (null: none). */
    public synchronized HomeRoutes toCallTip(String tip) {
        toCallTip = tip;
        return this;
    }

    /** Adds a business opportunity: who asked about what, where, how many hours ago, and whether it was followed up. */
    public synchronized HomeRoutes addOpportunity(String mboId, String city, String cate, String userName,
                                                  int hoursAgo, boolean followedUp) {
        JsonObject o = new JsonObject();
        o.addProperty("mboId", mboId);
        o.addProperty("city", city);
        o.addProperty("cate", cate);
        o.addProperty("userName", userName);
        o.addProperty("hoursAgo", hoursAgo);
        o.addProperty("followedUp", followedUp);
        opportunities.add(o);
        return this;
    }

    private synchronized String simpleList(MerchantServer.Call call) {
        boolean followed = "1".equals(call.param("queryType"));
        int pageNum = Integer.parseInt(call.param("pageNum"));
        int pageSize = Integer.parseInt(call.param("pageSize"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : opportunities) {
            if (o.get("followedUp").getAsBoolean() == followed) {
                rows.add(o);
            }
        }
        rows.sort((a, b) -> a.get("hoursAgo").getAsInt() - b.get("hoursAgo").getAsInt());
        JsonArray data = new JsonArray();
        if (!followed && toCallTip != null && pageNum == 1) {
            JsonObject tip = new JsonObject();
            tip.addProperty("itemType", 2);
            tip.addProperty("title", toCallTip);
            data.add(tip);
        }
        for (int i = (pageNum - 1) * pageSize; i < rows.size() && i < pageNum * pageSize; i++) {
            JsonObject o = rows.get(i);
            int hours = o.get("hoursAgo").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("itemType", 1);
            row.addProperty("mboId", o.get("mboId").getAsString());
            row.addProperty("city", o.get("city").getAsString());
            row.addProperty("cate", o.get("cate").getAsString());
            row.addProperty("userName", o.get("userName").getAsString());
            row.addProperty("timePeriodType", hours < 24 ? "1" : "2");
            row.addProperty("timeNum", String.valueOf(hours < 24 ? hours : hours / 24));
            row.addProperty("timeDesc", hours < 24 ? "小时前咨询" : "天前咨询");
            row.addProperty("flag", 0);
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }

    private synchronized String workbench() {
        JsonArray tabData = new JsonArray();
        JsonArray all = new JsonArray();
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (List<JsonObject> list : tools.values()) {
            for (JsonObject tool : list) {
                all.add(tool);
                byId.put(tool.get("id").getAsString(), tool);
            }
        }
        tabData.add(group(ALL, "全部应用", all));
        for (Map.Entry<String, JsonObject> e : groups.entrySet()) {
            JsonArray content = new JsonArray();
            tools.get(e.getKey()).forEach(content::add);
            tabData.add(group(e.getKey(), e.getValue().get("title").getAsString(), content));
        }
        JsonArray commonContent = new JsonArray();
        for (String id : common) {
            commonContent.add(byId.get(id));
        }
        JsonObject data = new JsonObject();
        data.add("commonData", group("cyyy", "常用应用", commonContent));
        data.add("latelyData", group("zjsy", "最近使用", new JsonArray()));
        data.add("tabData", tabData);
        data.addProperty("editCount", common.size());
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }

    /** The all-services page saves the user's own tools (the ids of "entrances"): they become the common ones. */
    private synchronized String saveCommon(MerchantServer.Call call) {
        common.clear();
        String entrances = call.param("entrances");
        if (entrances != null && !entrances.isEmpty()) {
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(entrances).getAsJsonArray()) {
                common.add(e.getAsJsonObject().get("id").getAsString());
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", "cyyy");
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }

    private static JsonObject group(String symbol, String title, JsonArray content) {
        JsonObject group = new JsonObject();
        group.addProperty("symbol", symbol);
        group.addProperty("title", title);
        group.add("content", content);
        return group;
    }
}
