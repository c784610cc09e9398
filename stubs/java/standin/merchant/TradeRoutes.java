/*
 * The trade (industry) categories, a part of the merchant backend stand-in (MerchantServer), as the trade
 * picker reads them from api.example/cate/allhycate: every first-level category that a run or a test adds,
 * in the order added, each with its second-level ones (name cateName, id dispCateId, subCateList).
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class TradeRoutes {

    private final JsonArray categories = new JsonArray();

    private TradeRoutes() {
    }

    /** Registers the route on the server and returns its state. */
    public static TradeRoutes install(MerchantServer server) {
        TradeRoutes routes = new TradeRoutes();
        server.route("/api.example/cate/allhycate", call -> routes.all());
        return routes;
    }

    /** Adds a first-level category with its second-level ones, given as id and name pairs. */
    public synchronized TradeRoutes category(String id, String name, String... subIdsAndNames) {
        JsonObject cate = node(id, name);
        JsonArray subs = cate.getAsJsonArray("subCateList");
        for (int i = 0; i + 1 < subIdsAndNames.length; i += 2) {
            subs.add(node(subIdsAndNames[i], subIdsAndNames[i + 1]));
        }
        categories.add(cate);
        return this;
    }

    private static JsonObject node(String id, String name) {
        JsonObject node = new JsonObject();
        node.addProperty("dispCateId", id);
        node.addProperty("cateName", name);
        node.add("subCateList", new JsonArray());
        return node;
    }

    private synchronized String all() {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", categories.deepCopy());
        return reply.toString();
    }
}
