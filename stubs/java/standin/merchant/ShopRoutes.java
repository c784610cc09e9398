/*
 * The shop screens' part of the merchant backend stand-in (MerchantServer): the shop owner's home
 * cards, the to-do lists behind the backlog card (paged and filtered by status), the home pop-ups,
 * the automatic-reply switch, the role switch (which home a user enters; smart marketing's by business
 * source), the side drawer of the homes, the mine page, the shop home's tools (the tools it offers by
 * group and those the merchant saved for the home, in the saved order) and the
 * main app's shop tab (its home, orders and cards, one answer a path; the to-do list page reads its
 * to-do cards), and the older SaaS home (its CRM data per period, its statistic periods and its pop-up ad).
 * It keeps what a run or a
 * test puts in and answers every read from that; a closed pop-up leaves its list and the switch's
 * new state is what the next read returns. A shop tab path with nothing put answers 404.
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopRoutes {

    /** The two tabs of the backlog card. */
    public static final int ORDERS = 0;
    public static final int CUSTOMERS = 1;
    private static final String[] TAB_TITLES = {"订单待办", "客户待办"};
    /** The status code that lists every to-do of a tab. */
    public static final String ALL = "0";

    /** The shop tab's paths (ShopPageModel): the shop home and the order list. */
    public static final String SHOP_HOME = "/api.example/app/shops/integrate/home";
    public static final String ORDER_LIST = "/api.example/app/ordermodel/list";
    /** The shop tab's card paths: to-do cards, business platform, data report, title, my shop,
     * complaints, AI customer service, growth tasks and live reservations. */
    private static final String[] SHOP_CARDS = {"/api.example/app/remindcards/v2/list",
            "/api.example/app/home/management", "/api.example/app/statistics/report",
            "/api.example/app/home/homeTitle", "/api.example/app/home/myShop", "/api.example/app/vote/data",
            "/api.example/app/aicustomer/home/cards", "/api.example/grow/getUndoneTask",
            "/api.example/app/customer/live/reserveList"};

    private final Map<String, JsonObject> cards = new LinkedHashMap<>();
    private final List<List<JsonObject>> todos = new ArrayList<>();
    private final Map<String, String> statusNames = new LinkedHashMap<>();
    private final List<JsonObject> rooms = new ArrayList<>();
    private final Map<String, JsonElement> shopPage = new LinkedHashMap<>();
    private JsonObject switchInfo;
    private final Map<String, JsonObject> marketingSwitches = new LinkedHashMap<>();
    private JsonObject drawer;
    private JsonObject mine;
    private final Map<String, List<JsonObject>> tools = new LinkedHashMap<>();
    private final List<String> homeTools = new ArrayList<>();
    private boolean autoReply;
    private final Map<String, JsonObject> crm = new LinkedHashMap<>();
    private final JsonArray periods = new JsonArray();
    private JsonObject ad;

    private ShopRoutes() {
        todos.add(new ArrayList<>());
        todos.add(new ArrayList<>());
        statusNames.put(ALL, "全部");
    }

    /** Registers the shop routes on the server and returns their state. */
    public static ShopRoutes install(MerchantServer server) {
        ShopRoutes shop = new ShopRoutes();
        for (String home : new String[]{"/merchant-api.example/api/v1/sjapp/home/getBasicInfo",
                "/saas.example/app/tri/home/getBasicInfo"}) {
            server.route(home, call -> shop.home());
        }
        for (String host : new String[]{"/api.merchant.example/api/v1/sjapp/home/", "/saas.merchant.example/app/tri/home/"}) {
            server.route(host + "getOrderTodoPage", call -> shop.todoPage(ORDERS, call));
            server.route(host + "getCustomerTodoPage", call -> shop.todoPage(CUSTOMERS, call));
        }
        for (String host : new String[]{"/merchant.example", "/merchant-api.example"}) {
            server.route(host + "/api/v1/sjapp/home/remindRoomList", call -> shop.rooms());
            server.route(host + "/api/v1/sjapp/home/closeRoomRemind", call -> shop.closeRoom(call.param("roomId")));
            server.route(host + "/api/v1/sjapp/home/getAgentAiState", call -> shop.result(shop.autoReply()));
            server.route(host + "/api/v1/sjapp/home/updateAgentAiState", call -> shop.setAutoReply(call.param("enable")));
        }
        server.route("/api.example/saas/switch", call -> shop.switchInfo());
        server.route("/api.example/app/my/business/switch", call -> shop.marketingSwitch(call.param("businessSource")));
        for (String drawer : new String[]{"/app.shop.example/app/my/mineCenter", "/hyapp.example/app/my/mineCenter",
                "/api.example/app/my/mineCenter"}) {
            server.route(drawer, call -> shop.drawer());
        }
        server.route("/merchant-api.example/api/v1/sjapp/home/tools/getall", call -> shop.tools());
        server.route("/merchant-api.example/api/v1/sjapp/home/getCrmBasicInfo", call -> shop.crm(call.param("dataPeriod")));
        server.route("/merchant-api.example/api/v1/sjapp/home/timeperiods", call -> shop.periods());
        server.route("/merchant-api.example/api/v1/sjapp/home/getAdCpp", call -> shop.ad());
        server.route("/merchant-api.example/api/v1/sjapp/home/tools/custom", call -> shop.saveHomeTools(call.param("idListStr")));
        for (String mine : new String[]{"/merchant-app.example/api/v1/sjapp/my/getMyInfo",
                "/merchant-api.example/api/v1/sjapp/my/getMyInfo", "/saas.example/app/tri/my/getMyInfo",
                "/saas.merchant.example/app/tri/my/getMyInfo"}) {
            server.route(mine, call -> shop.mine());
        }
        for (String path : SHOP_CARDS) {
            server.route(path, call -> shop.shopPage(path));
        }
        // the to-do list page reads the shop tab's to-do cards under the app host
        server.route("/app.example/app/remindcards/v2/list", call -> shop.shopPage(SHOP_CARDS[0]));
        server.route(SHOP_HOME, call -> shop.shopPage(SHOP_HOME));
        server.route(ORDER_LIST, call -> shop.shopPage(ORDER_LIST));
        return shop;
    }

    /** Puts the data that a shop tab path answers (null: that path fails). */
    public synchronized ShopRoutes putShopPage(String path, JsonElement data) {
        if (data == null) {
            shopPage.remove(path);
        } else {
            shopPage.put(path, data);
        }
        return this;
    }

    /** Puts a home card (its uiType and fields); a card of the same uiType is replaced. */
    public synchronized ShopRoutes putCard(JsonObject card) {
        cards.put(card.get("uiType").getAsString(), card);
        return this;
    }

    /** Names a status that the to-do lists can be filtered by. */
    public synchronized ShopRoutes addStatus(String code, String name) {
        statusNames.put(code, name);
        return this;
    }

    /** Adds a to-do to a tab (ORDERS or CUSTOMERS) under a status code. */
    public synchronized ShopRoutes addTodo(int tab, String status, JsonObject todo) {
        JsonObject kept = todo.deepCopy();
        kept.addProperty("status", status);
        todos.get(tab).add(kept);
        return this;
    }

    /** Adds a home pop-up: id, title, desc and jumpUrl. */
    public synchronized ShopRoutes addRoom(String id, String title, String desc, String jumpUrl) {
        JsonObject room = new JsonObject();
        room.addProperty("id", id);
        room.addProperty("title", title);
        room.addProperty("desc", desc);
        room.addProperty("jumpUrl", jumpUrl);
        rooms.add(room);
        return this;
    }

    /** The ids of the pop-ups still to be shown. */
    public synchronized List<String> roomIds() {
        List<String> ids = new ArrayList<>();
        for (JsonObject room : rooms) {
            ids.add(room.get("id").getAsString());
        }
        return ids;
    }

    /**
     * Sets where the signed-in user enters (1 SaaS, 2 the partner edition, 0 neither), whether the
     * user still has to settle in (1), the home's tabs and the user's face and name.
     */
    public synchronized ShopRoutes putSwitch(int enter, int settleIn, JsonArray tabs, String face, String name) {
        JsonObject info = new JsonObject();
        info.addProperty("enter", enter);
        info.addProperty("settleIn", settleIn);
        info.add("list", tabs);
        info.addProperty("face", face);
        info.addProperty("name", name);
        switchInfo = info;
        return this;
    }

    /** Sets smart marketing's entry for a business source ("3" or "4"): its tabs, settle-in page, face and name. */
    public synchronized ShopRoutes putMarketingSwitch(String source, JsonArray tabs, String settleUrl, String face, String name) {
        JsonObject info = new JsonObject();
        info.add("list", tabs);
        info.addProperty("settleUrl", settleUrl);
        info.addProperty("face", face);
        info.addProperty("name", name);
        marketingSwitches.put(source, info);
        return this;
    }

    /** Sets the side drawer's data (the user, the role entries of marketList, the tools, the member info). */
    public synchronized ShopRoutes putDrawer(JsonObject data) {
        drawer = data;
        return this;
    }

    /** Adds a tool that the shop home offers, under its group's title. */
    public synchronized ShopRoutes addTool(String group, String id, String name, String url) {
        JsonObject tool = new JsonObject();
        tool.addProperty("id", id);
        tool.addProperty("name", name);
        tool.addProperty("url", url);
        tools.computeIfAbsent(group, g -> new ArrayList<>()).add(tool);
        return this;
    }

    /** The ids of the tools saved for the home, in order. */
    public synchronized List<String> homeTools() {
        return new ArrayList<>(homeTools);
    }

    /** Sets the mine page's data (the header fields and the function groups). */
    public synchronized ShopRoutes putMine(JsonObject data) {
        mine = data;
        return this;
    }

    /** Puts the older SaaS home's CRM data of a period code (faceSign, open, uiCardList, ...). */
    public synchronized ShopRoutes putCrm(String dataPeriod, JsonObject data) {
        crm.put(dataPeriod, data);
        return this;
    }

    /** Adds a statistic period that the older SaaS home offers: its code and name. */
    public synchronized ShopRoutes addPeriod(String code, String name) {
        JsonObject period = new JsonObject();
        period.addProperty("code", code);
        period.addProperty("name", name);
        periods.add(period);
        return this;
    }

    /** Sets the older SaaS home's pop-up ad: its picture and the page it opens. */
    public synchronized ShopRoutes putAd(String adUrl, String jumpUrl) {
        ad = new JsonObject();
        ad.addProperty("showAd", true);
        ad.addProperty("adUrl", adUrl);
        ad.addProperty("jumpUrl", jumpUrl);
        return this;
    }

    /** A period with nothing put answers no data. */
    private synchronized String crm(String dataPeriod) {
        return withData(crm.get(dataPeriod));
    }

    private synchronized String periods() {
        JsonObject data = new JsonObject();
        data.add("timeperiods", periods.deepCopy());
        return withData(data);
    }

    /** Without an ad the answer says none is shown. */
    private synchronized String ad() {
        if (ad != null) {
            return withData(ad);
        }
        JsonObject none = new JsonObject();
        none.addProperty("showAd", false);
        return withData(none);
    }

    public synchronized boolean autoReply() {
        return autoReply;
    }

    private synchronized String home() {
        JsonArray list = new JsonArray();
        for (JsonObject card : cards.values()) {
            list.add(card);
        }
        if (!todos.get(ORDERS).isEmpty() || !todos.get(CUSTOMERS).isEmpty()) {
            list.add(backlogCard());
        }
        JsonObject data = new JsonObject();
        data.add("uiCardList", list);
        return success(data);
    }

    /** The backlog card: per tab its count, its first page of every status and the status filters. */
    private JsonObject backlogCard() {
        JsonArray tabs = new JsonArray();
        for (int tab = ORDERS; tab <= CUSTOMERS; tab++) {
            JsonObject t = new JsonObject();
            t.addProperty("title", TAB_TITLES[tab]);
            t.addProperty("count", todos.get(tab).size());
            t.add("data", page(tab, ALL, 1, 10));
            JsonArray options = new JsonArray();
            for (Map.Entry<String, String> status : statusNames.entrySet()) {
                JsonObject option = new JsonObject();
                option.addProperty("code", status.getKey());
                option.addProperty("name", status.getValue());
                options.add(option);
            }
            t.add("options", options);
            tabs.add(t);
        }
        JsonObject card = new JsonObject();
        card.addProperty("uiType", "BDTodoOrderCard");
        card.add("todoList", tabs);
        return card;
    }

    private synchronized String todoPage(int tab, MerchantServer.Call call) {
        String status = call.param("status") == null ? ALL : call.param("status");
        int pageNum = number(call.param("pageNum"), 1);
        int pageSize = number(call.param("pageSize"), 10);
        JsonObject data = new JsonObject();
        data.add("data", page(tab, status, pageNum, pageSize));
        return success(data);
    }

    private JsonArray page(int tab, String status, int pageNum, int pageSize) {
        JsonArray page = new JsonArray();
        int skip = Math.max(0, (pageNum - 1) * pageSize);
        for (JsonObject todo : todos.get(tab)) {
            if (!ALL.equals(status) && !status.equals(todo.get("status").getAsString())) {
                continue;
            }
            if (skip > 0) {
                skip--;
            } else if (page.size() < pageSize) {
                page.add(todo);
            }
        }
        return page;
    }

    private synchronized String rooms() {
        JsonArray list = new JsonArray();
        for (JsonObject room : rooms) {
            list.add(room);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }

    private synchronized String closeRoom(String roomId) {
        boolean closed = rooms.removeIf(room -> room.get("id").getAsString().equals(roomId));
        return result(closed);
    }

    private synchronized String setAutoReply(String enable) {
        autoReply = Boolean.parseBoolean(enable);
        return result(true);
    }

    /** Without switch info the answer has no data (the guide then falls back to the ad page). */
    private synchronized String switchInfo() {
        JsonObject answer = new JsonObject();
        if (switchInfo != null) {
            answer.add("data", switchInfo);
        }
        return answer.toString();
    }

    /** Without an entry for the source the answer's data is null (the guide then falls back to the ad page). */
    private synchronized String marketingSwitch(String source) {
        return withData(marketingSwitches.get(source));
    }

    private synchronized String drawer() {
        return drawer == null ? null : withData(drawer);
    }

    /** The home's saved tools (customData) and every group's tools (commonData). */
    private synchronized String tools() {
        JsonArray groups = new JsonArray();
        JsonArray saved = new JsonArray();
        for (String id : homeTools) {
            tools.values().forEach(list -> list.stream().filter(t -> t.get("id").getAsString().equals(id)).forEach(saved::add));
        }
        for (Map.Entry<String, List<JsonObject>> group : tools.entrySet()) {
            JsonArray list = new JsonArray();
            group.getValue().forEach(list::add);
            groups.add(toolGroup(group.getKey(), list));
        }
        JsonObject data = new JsonObject();
        data.add("customData", toolGroup("首页应用", saved));
        data.add("commonData", groups);
        return withData(data);
    }

    /** Saves the tools of the ids ("3,7,") for the home, in that order; ids of no offered tool are left out. */
    private synchronized String saveHomeTools(String idList) {
        homeTools.clear();
        for (String id : (idList == null ? "" : idList).split(",")) {
            if (tools.values().stream().anyMatch(list -> list.stream().anyMatch(t -> t.get("id").getAsString().equals(id)))) {
                homeTools.add(id);
            }
        }
        return result(true);
    }

    private static String withData(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }

    private static JsonObject toolGroup(String title, JsonArray list) {
        JsonObject group = new JsonObject();
        group.addProperty("title", title);
        group.add("list", list);
        return group;
    }

    private synchronized String shopPage(String path) {
        JsonElement data = shopPage.get(path);
        if (data == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }

    private synchronized String mine() {
        if (mine == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.add("data", mine);
        return answer.toString();
    }

    private String result(boolean result) {
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }

    private static String success(JsonElement data) {
        JsonObject result = new JsonObject();
        result.add("data", data);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("result", result);
        return answer.toString();
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }
}
