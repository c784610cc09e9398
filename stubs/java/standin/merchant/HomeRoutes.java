/*
 * The home screen's part of the merchant backend stand-in (MerchantServer): the tools workbench of
 * the tools tab. It keeps the tool groups and tools that a run or a test puts in and answers the
 * workbench read from them: the "all tools" group ("quanbu") lists every tool of every group, the
 * common group the tools marked common, in the order they were put in.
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

    private HomeRoutes() {
    }

    /** Registers the home routes on the server and returns their state. */
    public static HomeRoutes install(MerchantServer server) {
        HomeRoutes home = new HomeRoutes();
        server.route("/api.example/app/entrance/get/allEntranceFace", call -> home.workbench());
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

    private static JsonObject group(String symbol, String title, JsonArray content) {
        JsonObject group = new JsonObject();
        group.addProperty("symbol", symbol);
        group.addProperty("title", title);
        group.add("content", content);
        return group;
    }
}
