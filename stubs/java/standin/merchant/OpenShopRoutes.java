/*
 * The shop-opening screen's part of the merchant backend stand-in (MerchantServer), on api.shop.example:
 * app/shops/integrate/renderShop answers the account's shop form (whether a shop is open, whether the
 * account has posted the information a shop needs, its name and phone, and its categories and cities
 * as a fixed list) and app/shops/integrate/addOrUpdateShop keeps the name, phone, cateIds and cityIds
 * posted and opens the shop; a second opening is refused. The shop-info screen reads the same form on
 * hyapp.merchant.example and its app/shops/integrate/updateShop keeps the name, phone, cateIds and
 * cityIds posted for an open shop. It keeps what a run or a test puts in.
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class OpenShopRoutes {

    public static final String RENDER = "/api.shop.example/app/shops/integrate/renderShop";
    public static final String SAVE = "/api.shop.example/app/shops/integrate/addOrUpdateShop";
    public static final String SHOP_RENDER = "/hyapp.merchant.example/app/shops/integrate/renderShop";
    public static final String UPDATE = "/hyapp.merchant.example/app/shops/integrate/updateShop";

    private final Map<Long, String> cates = new LinkedHashMap<>();
    private final Map<Long, String> cities = new LinkedHashMap<>();
    private final Map<String, String> shop = new LinkedHashMap<>();
    private boolean posted;
    private boolean open;

    private OpenShopRoutes() {
    }

    /** Registers the routes on the server and returns their state. */
    public static OpenShopRoutes install(MerchantServer server) {
        OpenShopRoutes routes = new OpenShopRoutes();
        server.route(RENDER, call -> routes.render());
        server.route(SAVE, call -> routes.save(call));
        server.route(SHOP_RENDER, call -> routes.render());
        server.route(UPDATE, call -> routes.update(call));
        return routes;
    }

    /** The account has posted information (the condition for opening a shop), under this name and phone. */
    public synchronized OpenShopRoutes posted(String name, String phone) {
        posted = true;
        shop.put("name", name);
        shop.put("phone", phone);
        return this;
    }

    /** A category of the account's posts (the shop's categories are these, a fixed list). */
    public synchronized OpenShopRoutes cate(long id, String name) {
        cates.put(id, name);
        return this;
    }

    /** A city of the account's posts (the shop's cities are these, a fixed list). */
    public synchronized OpenShopRoutes city(long id, String name) {
        cities.put(id, name);
        return this;
    }

    /** The shop is open already, under the posted name and phone. */
    public synchronized OpenShopRoutes open() {
        open = true;
        return this;
    }

    /** The opened shop's kept fields (name, phone, cateIds, cityIds), or null while none is open. */
    public synchronized Map<String, String> shop() {
        return open ? new LinkedHashMap<>(shop) : null;
    }

    private static JsonArray list(Map<Long, String> items) {
        JsonArray array = new JsonArray();
        for (Map.Entry<Long, String> item : items.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", item.getKey());
            o.addProperty("name", item.getValue());
            array.add(o);
        }
        return array;
    }

    private synchronized String render() {
        JsonObject data = new JsonObject();
        data.addProperty("isOpenShop", open ? "1" : "0");
        data.addProperty("state", posted ? "1" : "0");
        data.addProperty("name", shop.get("name"));
        data.addProperty("phone", shop.get("phone"));
        data.addProperty("type", "1");
        data.add("cates", list(cates));
        data.add("cities", list(cities));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }

    private synchronized String update(MerchantServer.Call call) {
        JsonObject data = new JsonObject();
        if (open) {
            for (String field : new String[]{"name", "phone", "cateIds", "cityIds"}) {
                shop.put(field, call.param(field));
            }
            data.addProperty("state", 1);
        } else {
            data.addProperty("state", 0);
            data.addProperty("msg", "店铺尚未开通");
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }

    private synchronized String save(MerchantServer.Call call) {
        JsonObject data = new JsonObject();
        if (open) {
            data.addProperty("state", "0");
            data.addProperty("msg", "店铺已经开通");
        } else {
            for (String field : new String[]{"name", "phone", "cateIds", "cityIds"}) {
                shop.put(field, call.param(field));
            }
            open = true;
            data.addProperty("state", "1");
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }
}
