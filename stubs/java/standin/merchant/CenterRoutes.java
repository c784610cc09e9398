/*
 * The my-center part of the merchant backend stand-in (MerchantServer): the account's shops (business info).
 * It keeps the shops that a run or a test puts in and those the app saves, and answers from them: the shop list
 * (app/shops/list on hyapp.merchant.example: the shops after the asked id, in the order they were added, ten a page,
 * with the hint kept for the list), whether the account may edit shop info (app/shops/checkinfo: pubInfo "1" once the
 * account has posted, else "0"), the new shop's form (app/shops/fill on shopapp.example: the master shop's name and
 * the shop categories), a shop's form (app/shops/info: its fields, its category checked), saving a new branch shop
 * (app/shops/save), changing one (app/shops/update, by id) and deleting one (app/shops/del on api.example, by id);
 * each write answers status "0", or "1" with a message when the shop is not found or a field is missing.
 * And the service area (on merchant.example): the merchant's service info (app/fwscope/info: name, sex, the shop's
 * location and its coordinates, the service state and the service description), turning the service on or off
 * (fwscope/stateupdate, kept), opening it (fwscope/open: state "1") and the shop location chosen on the map
 * (fwscope/shoplocal: address and coordinates kept); the device position that the app reports (app/fwscope/local on
 * api.example) is kept as the last position.
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CenterRoutes {

    private static final String[] SHOP_FIELDS = {"name", "dispCateId", "cityId", "areaId", "districtId", "phone",
            "shopAddress", "detailAddress", "longitude", "latitude"};

    private final List<Map<String, String>> shops = new ArrayList<>();
    private final Map<String, String> categories = new LinkedHashMap<>();
    private final Map<String, String> areaNames = new LinkedHashMap<>();
    private boolean posted;
    private String hint = "";
    private int lastId;
    private final Map<String, String> service = new LinkedHashMap<>();
    private final List<String> serveDesc = new ArrayList<>();
    private String lastPosition;

    private CenterRoutes() {
    }

    /** Registers the my-center routes on the server and returns their state. */
    public static CenterRoutes install(MerchantServer server) {
        CenterRoutes center = new CenterRoutes();
        server.route("/hyapp.merchant.example/app/shops/list", center::shopList);
        server.route("/hyapp.merchant.example/app/shops/checkinfo", call -> center.checkInfo());
        server.route("/shopapp.example/app/shops/fill", call -> center.fill());
        server.route("/shopapp.example/app/shops/info", center::info);
        server.route("/shopapp.example/app/shops/save", center::save);
        server.route("/shopapp.example/app/shops/update", center::update);
        server.route("/api.example/app/shops/del", center::delete);
        server.route("/merchant.example/app/fwscope/info", call -> center.serviceInfo());
        server.route("/merchant.example/app/fwscope/stateupdate", center::serviceState);
        server.route("/merchant.example/app/fwscope/open", call -> center.openService());
        server.route("/merchant.example/app/fwscope/shoplocal", center::shopLocal);
        server.route("/api.example/app/fwscope/local", center::position);
        return center;
    }

    /** A shop category that shops may be given. */
    public synchronized CenterRoutes category(String id, String name) {
        categories.put(id, name);
        return this;
    }

    /** The name of an area (a city, district or business area) by its id. */
    public synchronized CenterRoutes area(String id, String name) {
        areaNames.put(id, name);
        return this;
    }

    /** Whether the account has posted (only then may it edit shop info). */
    public synchronized CenterRoutes posted(boolean posted) {
        this.posted = posted;
        return this;
    }

    /** The hint shown above the shop list. */
    public synchronized CenterRoutes hint(String hint) {
        this.hint = hint;
        return this;
    }

    /** The merchant's service info: name, sex ("2" female), the shop's location and the service state ("1" on). */
    public synchronized CenterRoutes service(String name, String sex, String shopLocal, String latitude,
                                             String longitude, String serviceState, String... description) {
        service.put("name", name);
        service.put("sex", sex);
        service.put("shopLocal", shopLocal);
        service.put("latitude", latitude);
        service.put("longitude", longitude);
        service.put("serviceState", serviceState);
        serveDesc.clear();
        serveDesc.addAll(java.util.Arrays.asList(description));
        return this;
    }

    /** A kept field of the service info ("serviceState", "shopLocal", ...). */
    public synchronized String serviceField(String key) {
        return service.get(key);
    }

    /** Adds a shop ("1" the master shop, "2" a branch) with the fields of the save form; returns its id. */
    public synchronized String addShop(String type, Map<String, String> fields) {
        Map<String, String> shop = new LinkedHashMap<>(fields);
        shop.put("id", String.valueOf(++lastId));
        shop.put("type", type);
        shops.add(shop);
        return shop.get("id");
    }

    /** The kept fields of the shop with that id, or null. */
    public synchronized Map<String, String> shop(String id) {
        Map<String, String> shop = find(id);
        return shop == null ? null : new LinkedHashMap<>(shop);
    }

    private Map<String, String> find(String id) {
        for (Map<String, String> shop : shops) {
            if (shop.get("id").equals(id)) {
                return shop;
            }
        }
        return null;
    }

    private String areaName(Map<String, String> shop) {
        StringBuilder sb = new StringBuilder();
        for (String key : new String[]{"cityId", "areaId", "districtId"}) {
            String name = areaNames.get(shop.get(key));
            if (name != null) {
                sb.append(name);
            }
        }
        return sb.toString();
    }

    private synchronized String shopList(MerchantServer.Call call) {
        String after = call.param("id");
        int from = 0;
        if (after != null && !after.isEmpty() && !"0".equals(after)) {
            Map<String, String> last = find(after);
            from = last == null ? shops.size() : shops.indexOf(last) + 1;
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < shops.size() && i < from + 10; i++) {
            Map<String, String> shop = shops.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", shop.get("id"));
            row.addProperty("type", shop.get("type"));
            row.addProperty("name", shop.get("name"));
            row.addProperty("cateName", categories.get(shop.get("dispCateId")));
            row.addProperty("phone", shop.get("phone"));
            String address = shop.get("shopAddress");
            if (address != null && shop.get("detailAddress") != null) {
                address += shop.get("detailAddress");
            }
            row.addProperty("address", address);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("hint", hint);
        data.add("shopList", list);
        return reply("0", "", data);
    }

    private synchronized String checkInfo() {
        JsonObject data = new JsonObject();
        data.addProperty("pubInfo", posted ? "1" : "0");
        return reply("0", "", data);
    }

    private JsonArray cateList(String checkedId) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> c : categories.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("id", c.getKey());
            row.addProperty("name", c.getValue());
            row.addProperty("check", c.getKey().equals(checkedId) ? 1 : 0);
            list.add(row);
        }
        return list;
    }

    private synchronized String fill() {
        JsonObject data = new JsonObject();
        for (Map<String, String> shop : shops) {
            if ("1".equals(shop.get("type"))) {
                data.addProperty("name", shop.get("name"));
            }
        }
        data.addProperty("oriType", "2");
        data.add("cateList", cateList(null));
        return reply("0", "", data);
    }

    private synchronized String info(MerchantServer.Call call) {
        Map<String, String> shop = find(call.param("id"));
        if (shop == null) {
            return reply("1", "店铺不存在", null);
        }
        JsonObject data = new JsonObject();
        for (String key : SHOP_FIELDS) {
            if (!"dispCateId".equals(key)) {
                data.addProperty(key, shop.get(key));
            }
        }
        data.addProperty("oriType", "1".equals(shop.get("type")) ? "1" : "2");
        data.addProperty("areaName", areaName(shop));
        data.add("cateList", cateList(shop.get("dispCateId")));
        return reply("0", "", data);
    }

    private static String missing(MerchantServer.Call call) {
        for (String key : new String[]{"name", "dispCateId", "phone", "shopAddress"}) {
            String value = call.param(key);
            if (value == null || value.isEmpty()) {
                return key;
            }
        }
        return null;
    }

    private synchronized String save(MerchantServer.Call call) {
        String missing = missing(call);
        if (missing != null) {
            return reply("1", "缺少" + missing, null);
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (String key : SHOP_FIELDS) {
            fields.put(key, call.param(key));
        }
        addShop("2", fields);
        return reply("0", "", null);
    }

    private synchronized String update(MerchantServer.Call call) {
        Map<String, String> shop = find(call.param("id"));
        if (shop == null) {
            return reply("1", "店铺不存在", null);
        }
        String missing = missing(call);
        if (missing != null) {
            return reply("1", "缺少" + missing, null);
        }
        for (String key : SHOP_FIELDS) {
            shop.put(key, call.param(key));
        }
        return reply("0", "", null);
    }

    private synchronized String delete(MerchantServer.Call call) {
        Map<String, String> shop = find(call.param("id"));
        if (shop == null) {
            return reply("1", "店铺不存在", null);
        }
        shops.remove(shop);
        return reply("0", "", null);
    }

    private synchronized String serviceInfo() {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> e : service.entrySet()) {
            data.addProperty(e.getKey(), e.getValue());
        }
        JsonArray desc = new JsonArray();
        for (String line : serveDesc) {
            desc.add(line);
        }
        data.add("serveDesc", desc);
        return reply("0", "", data);
    }

    private synchronized String serviceState(MerchantServer.Call call) {
        String state = call.param("serviceState");
        if (!"0".equals(state) && !"1".equals(state)) {
            return reply("1", "服务状态有误", null);
        }
        service.put("serviceState", state);
        return reply("0", "", null);
    }

    private synchronized String openService() {
        service.put("serviceState", "1");
        return reply("0", "", null);
    }

    private synchronized String shopLocal(MerchantServer.Call call) {
        String address = call.param("shopLocal");
        if (address == null || address.isEmpty()) {
            return reply("1", "缺少shopLocal", null);
        }
        service.put("shopLocal", address);
        service.put("latitude", call.param("latitude"));
        service.put("longitude", call.param("longitude"));
        return reply("0", "", null);
    }

    private synchronized String position(MerchantServer.Call call) {
        lastPosition = call.param("latitude") + "," + call.param("longitude");
        return reply("0", "", null);
    }

    private static String reply(String status, String msg, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return reply.toString();
    }
}
