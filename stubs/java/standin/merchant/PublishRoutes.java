/*
 * The publish dialog's part of the merchant backend stand-in (MerchantServer): the publish categories
 * (api.platform.example app/publish/publishAuth), every one that a run or a test adds, in the order
 * added, each with its icon, title, publish page and the account's right to publish there (its
 * authCheckParam: check, and the reason when refused).
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class PublishRoutes {

    private final JsonArray categories = new JsonArray();

    private PublishRoutes() {
    }

    /** Registers the route on the server and returns its state. */
    public static PublishRoutes install(MerchantServer server) {
        PublishRoutes routes = new PublishRoutes();
        server.route("/api.platform.example/app/publish/publishAuth", call -> routes.list());
        return routes;
    }

    /** Adds a category that the account may publish in, or, with a reason, one that it may not. */
    public synchronized PublishRoutes category(String title, String img, String link, String refusal) {
        JsonObject auth = new JsonObject();
        auth.addProperty("check", refusal == null);
        auth.addProperty("msg", refusal);
        JsonObject cate = new JsonObject();
        cate.addProperty("title", title);
        cate.addProperty("img", img);
        cate.addProperty("link", link);
        cate.add("authCheckParam", auth);
        categories.add(cate);
        return this;
    }

    private synchronized String list() {
        JsonObject data = new JsonObject();
        data.add("list", categories.deepCopy());
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }
}
