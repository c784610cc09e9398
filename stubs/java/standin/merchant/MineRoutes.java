/*
 * The visitor traces' part of the merchant backend stand-in (MerchantServer): the footprints that
 * visitors leave on the shop (type 10, "本店访客") and the free business leads (type 20, "免费商机").
 * It keeps the visits that a run or a test puts in and answers the trace list
 * (app/trace/list on api.example and api.merchant.example) from them: the visits of the asked type
 * whose id is greater than the asked id (the newest one the app already holds; empty or 0 for all),
 * newest (highest id) first.
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MineRoutes {

    private final List<JsonObject> visits = new ArrayList<>();

    private MineRoutes() {
    }

    /** Registers the trace routes on the server and returns their state. */
    public static MineRoutes install(MerchantServer server) {
        MineRoutes mine = new MineRoutes();
        for (String host : new String[]{"/api.example", "/api.merchant.example"}) {
            server.route(host + "/app/trace/list", mine::traceList);
        }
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
}
