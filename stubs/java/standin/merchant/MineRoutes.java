/*
 * The visitor traces' part of the merchant backend stand-in (MerchantServer): the footprints that
 * visitors leave on the shop (type 10, "本店访客") and the free business leads (type 20, "免费商机").
 * It keeps the visits that a run or a test puts in and answers the trace list
 * (app/trace/list on api.example and api.merchant.example) from them: the visits of the asked type
 * whose id is greater than the asked id (the newest one the app already holds; empty or 0 for all),
 * newest (highest id) first. The same visits answer the visitor footprints (app/business/trace/list on hyapp.example
 * and app.merchant-host.example: by type, type 0 for every type, older than the asked timestamp when one is given,
 * newest first, ten a page, the visit's city and category given as names), deleting one (trace/delete by its id),
 * yesterday's card (app/business/trace/card on app.merchant.example and api.example: yesterday's shop visitors and
 * free leads counted, with the latest visit's city and category) and yesterday's statistics (trace/yesterday_statistics
 * on app.merchant-host.example: yesterday's visits of every type as the total). The service guarantee tip
 * (trace/fu_wu_bao_zhang_status/get there) is shown while one is kept.
 * And the account's coupons: the coupon list by state (app/prize/usercard/list: 1 to take, 2 taken, 3 expired; a
 * coupon whose end date has passed is expired, else taken once obtained; ten a page), a coupon's detail
 * (usercard/detail) and taking coupons (usercard/obtain on api.example, merchant.example and app.merchant.example, the
 * ids joined by "," or "|": a coupon still to take gets a coupon code; one taken or expired is not taken again).
 * And the account's do-not-disturb switch for visitor reminders (app/trace/rest/open and close on api.example): kept,
 * each answered with state "1" (done).
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MineRoutes {

    private final List<JsonObject> visits = new ArrayList<>();
    private final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    private int issued;
    private boolean restOn;
    private String[] ensureTip;

    private MineRoutes() {
    }

    /** Registers the trace routes on the server and returns their state. */
    public static MineRoutes install(MerchantServer server) {
        MineRoutes mine = new MineRoutes();
        for (String host : new String[]{"/api.example", "/api.merchant.example"}) {
            server.route(host + "/app/trace/list", mine::traceList);
        }
        for (String host : new String[]{"/hyapp.example", "/app.merchant-host.example"}) {
            server.route(host + "/app/business/trace/list", mine::footprints);
        }
        server.route("/app.merchant-host.example/app/business/trace/yesterday_statistics", call -> mine.yesterdayStatistics());
        server.route("/app.merchant-host.example/app/business/trace/fu_wu_bao_zhang_status/get", call -> mine.ensureServiceTip());
        server.route("/hyapp.example/app/business/trace/delete", mine::deleteFootprint);
        for (String host : new String[]{"/app.merchant.example", "/api.example"}) {
            server.route(host + "/app/business/trace/card", mine::yesterdayCard);
        }
        server.route("/api.example/app/prize/usercard/list", mine::couponList);
        server.route("/merchant.example/app/prize/usercard/detail", mine::couponDetail);
        for (String host : new String[]{"/api.example", "/merchant.example", "/app.merchant.example"}) {
            server.route(host + "/app/prize/usercard/obtain", mine::obtain);
        }
        server.route("/api.example/app/trace/rest/open", call -> mine.rest(true));
        server.route("/api.example/app/trace/rest/close", call -> mine.rest(false));
        return mine;
    }

    /** Adds a visit of visitor cUserId to shop bUserId: type 10 (shop visitor) or 20 (free lead), at the given time. */
    public synchronized MineRoutes addVisit(int type, long id, String bUserId, String cUserId, String cUserName,
                                            String cityId, String cateId, long traceTime) {
        JsonObject v = new JsonObject();
        v.addProperty("type", type);
        v.addProperty("id", String.valueOf(id));
        v.addProperty("bUserId", bUserId);
        v.addProperty("cUserId", cUserId);
        v.addProperty("cUserName", cUserName);
        v.addProperty("faceUrl", "");
        v.addProperty("cityId", cityId);
        v.addProperty("cateId", cateId);
        v.addProperty("traceTime", String.valueOf(traceTime));
        v.addProperty("invatation", "{}");
        visits.add(v);
        return this;
    }

    private synchronized String traceList(MerchantServer.Call call) {
        int type = Integer.parseInt(call.param("type"));
        String after = call.param("id");
        long afterId = after == null || after.isEmpty() ? 0 : Long.parseLong(after);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : visits) {
            if (v.get("type").getAsInt() == type && Long.parseLong(v.get("id").getAsString()) > afterId) {
                rows.add(v);
            }
        }
        rows.sort((a, b) -> Long.compare(Long.parseLong(b.get("id").getAsString()), Long.parseLong(a.get("id").getAsString())));
        JsonArray data = new JsonArray();
        for (JsonObject v : rows) {
            JsonObject row = v.deepCopy();
            row.remove("type");
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }

    private static long time(JsonObject v) {
        return Long.parseLong(v.get("traceTime").getAsString());
    }

    private synchronized String footprints(MerchantServer.Call call) {
        int type = Integer.parseInt(call.param("type"));
        long before = Long.parseLong(call.param("timestamp"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : visits) {
            if ((type == 0 || v.get("type").getAsInt() == type) && (before <= 0 || time(v) < before)) {
                rows.add(v);
            }
        }
        rows.sort((a, b) -> Long.compare(time(b), time(a)));
        JsonArray data = new JsonArray();
        for (int i = 0; i < rows.size() && i < 10; i++) {
            JsonObject v = rows.get(i);
            JsonObject row = new JsonObject();
            row.add("id", v.get("id"));
            row.add("bUserId", v.get("bUserId"));
            row.add("cUserId", v.get("cUserId"));
            row.add("cUserName", v.get("cUserName"));
            row.add("faceUrl", v.get("faceUrl"));
            row.add("cityName", v.get("cityId"));
            row.add("cateName", v.get("cateId"));
            row.addProperty("timestamp", time(v));
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }

    private synchronized String deleteFootprint(MerchantServer.Call call) {
        boolean removed = visits.removeIf(v -> v.get("id").getAsString().equals(call.param("relationId")));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", removed ? 0 : 1);
        return reply.toString();
    }

    private static boolean yesterday(JsonObject v) {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        return java.time.Instant.ofEpochMilli(time(v)).atZone(java.time.ZoneId.systemDefault()).toLocalDate().equals(yesterday);
    }

    private synchronized String yesterdayCard(MerchantServer.Call call) {
        JsonObject card = new JsonObject();
        int local = 0;
        int free = 0;
        JsonObject latest = null;
        for (JsonObject v : visits) {
            if (!yesterday(v)) {
                continue;
            }
            if (v.get("type").getAsInt() == 10) {
                local++;
            } else {
                free++;
            }
            if (latest == null || time(v) > time(latest)) {
                latest = v;
            }
        }
        card.addProperty("cityName", latest == null ? "" : latest.get("cityId").getAsString());
        card.addProperty("cateName", latest == null ? "" : latest.get("cateId").getAsString());
        card.addProperty("lastLocalNum", local);
        card.addProperty("lastFreeNum", free);
        JsonObject data = new JsonObject();
        data.add("card", card);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }

    private synchronized String yesterdayStatistics() {
        JsonObject total = new JsonObject();
        total.addProperty("count", visits.stream().filter(MineRoutes::yesterday).count());
        total.addProperty("text", "昨日访客");
        JsonObject data = new JsonObject();
        data.add("total", total);
        return done(data);
    }

    private static String done(JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }

    /** Keeps the service guarantee tip (its text and the page it opens); null text: none. */
    public synchronized MineRoutes ensureServiceTip(String text, String url) {
        ensureTip = text == null ? null : new String[]{text, url};
        return this;
    }

    private synchronized String ensureServiceTip() {
        JsonObject data = new JsonObject();
        data.addProperty("showTip", ensureTip != null);
        if (ensureTip != null) {
            data.addProperty("text", ensureTip[0]);
            data.addProperty("url", ensureTip[1]);
        }
        return done(data);
    }

    /** Adds a coupon of the account, still to take, usable until endDate (yyyy-MM-dd). */
    public synchronized MineRoutes addCoupon(String id, String name, String describe, String endDate) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("describe", describe);
        c.addProperty("endTime", endDate);
        coupons.put(id, c);
        return this;
    }

    /** The coupon code of a taken coupon, or null. */
    public synchronized String couponCode(String id) {
        JsonObject c = coupons.get(id);
        return c == null || !c.has("cardCode") ? null : c.get("cardCode").getAsString();
    }

    private static int state(JsonObject c) {
        if (LocalDate.parse(c.get("endTime").getAsString()).isBefore(LocalDate.now())) {
            return 3;
        }
        return c.has("cardCode") ? 2 : 1;
    }

    private synchronized String couponList(MerchantServer.Call call) {
        int state = Integer.parseInt(call.param("cardState"));
        int pageNum = Integer.parseInt(call.param("pageNum"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : coupons.values()) {
            if (state(c) == state) {
                rows.add(c);
            }
        }
        JsonArray data = new JsonArray();
        for (int i = (pageNum - 1) * 10; i < rows.size() && i < pageNum * 10; i++) {
            data.add(rows.get(i).deepCopy());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }

    private synchronized String couponDetail(MerchantServer.Call call) {
        JsonObject c = coupons.get(call.param("cardId"));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", c == null ? 1 : 0);
        if (c != null) {
            JsonObject data = c.deepCopy();
            JsonArray explain = new JsonArray();
            explain.add("有效期至" + c.get("endTime").getAsString());
            data.add("explain", explain);
            reply.add("data", data);
        }
        return reply.toString();
    }

    private synchronized String obtain(MerchantServer.Call call) {
        int ok = 0;
        int failed = 0;
        for (String id : call.param("cardIds").split("[,|]")) {
            JsonObject c = coupons.get(id);
            if (c != null && state(c) == 1) {
                issued++;
                c.addProperty("cardCode", "QM" + id + "-" + issued);
                ok++;
            } else {
                failed++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("isSuccess", ok > 0 && failed == 0 ? 1 : 0);
        data.addProperty("successCardCount", ok);
        data.addProperty("failCardCount", failed);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }

    /** Whether do-not-disturb is on for the account. */
    public synchronized boolean restOn() {
        return restOn;
    }

    private synchronized String rest(boolean on) {
        restOn = on;
        JsonObject data = new JsonObject();
        data.addProperty("state", "1");
        data.addProperty("msg", on ? "免打扰已开启" : "免打扰已关闭");
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }
}
