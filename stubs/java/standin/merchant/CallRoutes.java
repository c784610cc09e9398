/*
 * The call records' part of the merchant backend stand-in (MerchantServer): the calls between the
 * merchant's virtual number and customers that a run or a test puts in, answered as the message tab's
 * two lists (app/call/connList and notConnList on hyapp.example): every call (the record list marks
 * the missed ones), and the missed ones alone (connect type 1 to 4), newest first, paged by pageNum
 * and pageSize, of the last three months; and each list's count of calls not read yet (the red dots'
 * app/call/connList/count and notConnList/count on app.merchant.example): those of the list that no
 * page of it has shown.
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CallRoutes {

    private static final long THREE_MONTHS = 90L * 24 * 3600 * 1000;

    private final List<JsonObject> calls = new ArrayList<>();
    /** the ids of the calls that each list (false: all, true: the missed ones) has shown */
    private final Map<Boolean, Set<String>> shown = Map.of(false, new HashSet<>(), true, new HashSet<>());
    private int lastId;

    private CallRoutes() {
    }

    /** Registers the call lists on the server and returns their state. */
    public static CallRoutes install(MerchantServer server) {
        CallRoutes r = new CallRoutes();
        server.route("/hyapp.example/app/call/connList", call -> r.page(false, call));
        server.route("/hyapp.example/app/call/notConnList", call -> r.page(true, call));
        server.route("/app.merchant.example/app/call/connList/count", call -> r.count(false));
        server.route("/app.merchant.example/app/call/notConnList/count", call -> r.count(true));
        return r;
    }

    /**
     * Adds a call with a customer's number: outgoing or not, its connect type (0 answered, 1 to 4
     * missed) and when it began.
     */
    public synchronized CallRoutes addCall(String sim, boolean outgoing, int connectType, long startTime) {
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(++lastId));
        c.addProperty("sim", sim);
        c.addProperty("callType", outgoing ? "1" : "0");
        c.addProperty("connectType", connectType);
        c.addProperty("mboDetailUrl", "");
        c.addProperty("callStartTime", String.valueOf(startTime));
        c.addProperty("callStartTimeStr", new SimpleDateFormat("MM-dd HH:mm").format(new Date(startTime)));
        c.addProperty("createTime", String.valueOf(startTime));
        c.addProperty("updateTime", String.valueOf(startTime));
        c.add("tags", new JsonArray());
        calls.add(c);
        return this;
    }

    /** The calls of a list, newest first. */
    private List<JsonObject> rows(boolean missed) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : calls) {
            int type = c.get("connectType").getAsInt();
            long start = c.get("callStartTime").getAsLong();
            if ((!missed || type >= 1 && type <= 4) && start > System.currentTimeMillis() - THREE_MONTHS) {
                rows.add(c);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("callStartTime").getAsLong(), a.get("callStartTime").getAsLong()));
        return rows;
    }

    private synchronized Object page(boolean missed, MerchantServer.Call call) {
        int pageNum = Math.max(1, Integer.parseInt(call.params.getOrDefault("pageNum", "1")));
        int pageSize = Integer.parseInt(call.params.getOrDefault("pageSize", "30"));
        List<JsonObject> rows = rows(missed);
        JsonArray data = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            data.add(rows.get(i));
            shown.get(missed).add(rows.get(i).get("id").getAsString());
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private synchronized Object count(boolean missed) {
        int count = 0;
        for (JsonObject c : rows(missed)) {
            if (!shown.get(missed).contains(c.get("id").getAsString())) {
                count++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
