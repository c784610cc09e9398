/*
 * The goods' part of the merchant backend stand-in (MerchantServer): the shop's goods and services
 * (the list, paged by a cursor, and one item's detail), what the publish page fills its pickers with (the cities the shop
 * serves with each city's categories, each category's price units, suggested names and description
 * tags), saving a new goods item or an edit (both go to review), deleting, putting on and taking off
 * sale. Nothing is answered that a run or a test did not put in or publish.
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoodsRoutes {

    /** The states of a goods item as the list shows them. */
    public static final String CHECKING = "0";
    public static final String OFF_SALE = "1";
    public static final String ON_SALE = "2";
    private static final int PAGE_SIZE = 10;
    private static final String[] FORM = {"dispCityId", "dispCateId", "pics", "title", "price", "origPrice",
            "unit", "unitName", "orderDesc", "useTime", "goodsDesc", "descPics"};

    /** Newest first. */
    private final List<JsonObject> goods = new ArrayList<>();
    /** city id to its name and categories (category id to name). */
    private final Map<String, String> cities = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> categories = new LinkedHashMap<>();
    /** category id to its units (unit code to name). */
    private final Map<String, Map<String, String>> units = new LinkedHashMap<>();
    private int lastId;

    private GoodsRoutes() {
    }

    /** Registers the goods' routes on the server and returns their state. */
    public static GoodsRoutes install(MerchantServer server) {
        GoodsRoutes g = new GoodsRoutes();
        server.route("/api.merchant.example/app/goods/list", call -> g.page(call.param("sortId"), call.param("refreshType")));
        server.route("/api.example/app/goods/detailV19", call -> g.detail(call.param("id")));
        server.route("/hyapp.example/app/goods/fill/info", call -> g.fill(null));
        server.route("/hyapp.example/app/goods/update/fill", call -> g.fill(call.param("id")));
        server.route("/hyapp.example/app/goods/tags", call -> g.tags(call.param("dispCateId")));
        server.route("/hyapp.example/app/goods/save", call -> g.save(null, call.params));
        server.route("/hyapp.example/app/goods/update", call -> g.save(call.param("id"), call.params));
        for (String host : new String[]{"/app.merchant.example", "/api.example"}) {
            server.route(host + "/app/goods/del", call -> g.delete(call.param("id")));
            server.route(host + "/app/goods/putaway", call -> g.setState(call.param("id"), ON_SALE));
            server.route(host + "/app/goods/goaway", call -> g.setState(call.param("id"), OFF_SALE));
        }
        return g;
    }

    /** Adds a city the shop serves, with a category there. */
    public synchronized GoodsRoutes addCategory(String cityId, String cityName, String cateId, String cateName) {
        cities.put(cityId, cityName);
        categories.computeIfAbsent(cityId, k -> new LinkedHashMap<>()).put(cateId, cateName);
        return this;
    }

    /** Adds a price unit (its code and name, e.g. "次") of a category. */
    public synchronized GoodsRoutes addUnit(String cateId, String unit, String unitName) {
        units.computeIfAbsent(cateId, k -> new LinkedHashMap<>()).put(unit, unitName);
        return this;
    }

    /** Keeps a goods item as if it had been published and reviewed: its fields, views and state; returns its id. */
    public synchronized String putGoods(Map<String, String> fields, String pv, String state) {
        JsonObject item = newItem(fields);
        item.addProperty("pv", pv);
        item.addProperty("state", state);
        return item.get("id").getAsString();
    }

    /** The kept goods item of the id, or null. */
    public synchronized JsonObject goods(String id) {
        for (JsonObject item : goods) {
            if (item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    public synchronized int count() {
        return goods.size();
    }

    private JsonObject newItem(Map<String, String> fields) {
        JsonObject item = new JsonObject();
        String id = String.valueOf(++lastId);
        item.addProperty("id", id);
        item.addProperty("sortId", id);
        item.addProperty("pv", "0");
        copy(fields, item);
        goods.add(0, item);
        return item;
    }

    private static void copy(Map<String, String> fields, JsonObject item) {
        for (String name : FORM) {
            if (fields.containsKey(name)) {
                item.addProperty(name, fields.get(name));
            }
        }
        String pics = fields.get("pics");
        item.addProperty("pic", pics == null ? "" : pics.split("\\|")[0]);
        item.addProperty("operatorTime", System.currentTimeMillis());
    }

    /** A refresh answers the first page; a load-more the page after the cursor (a sortId). */
    private synchronized Object page(String sortId, String refreshType) {
        int from = 0;
        if (!"1".equals(refreshType) && sortId != null && !"0".equals(sortId)) {
            while (from < goods.size() && !goods.get(from).get("sortId").getAsString().equals(sortId)) {
                from++;
            }
            from++;
        }
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(goods.size(), from + PAGE_SIZE); i++) {
            data.add(goods.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** The detail page's read: the item's fields and state, its city and category by name, the day it was last edited. */
    private synchronized Object detail(String id) {
        JsonObject item = goods(id);
        if (item == null) {
            return status("1", "商品不存在");
        }
        JsonObject data = new JsonObject();
        for (String name : FORM) {
            if (item.has(name)) {
                data.addProperty(name, item.get(name).getAsString());
            }
        }
        data.addProperty("id", id);
        data.addProperty("pv", item.get("pv").getAsString());
        data.addProperty("state", Integer.parseInt(item.get("state").getAsString()));
        data.addProperty("editTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.get("operatorTime").getAsLong())));
        data.add("pics", list(item, "pics"));
        data.add("descPics", list(item, "descPics"));
        String city = item.has("dispCityId") ? item.get("dispCityId").getAsString() : "";
        String cate = item.has("dispCateId") ? item.get("dispCateId").getAsString() : "";
        data.addProperty("cityName", cities.getOrDefault(city, ""));
        data.addProperty("cateName", categories.getOrDefault(city, new LinkedHashMap<>()).getOrDefault(cate, ""));
        data.add("shops", new JsonArray());
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** What the publish page opens with: the cities and categories, and an edited item's own fields. */
    private synchronized Object fill(String id) {
        JsonObject data = new JsonObject();
        JsonObject item = id == null ? null : goods(id);
        if (item != null) {
            for (String name : FORM) {
                if (item.has(name)) {
                    data.addProperty(name, item.get(name).getAsString());
                }
            }
            data.add("pics", list(item, "pics"));
            data.add("descPics", list(item, "descPics"));
        }
        JsonArray cityList = new JsonArray();
        for (Map.Entry<String, String> city : cities.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("dispCityId", city.getKey());
            c.addProperty("cityName", city.getValue());
            JsonArray cates = new JsonArray();
            for (Map.Entry<String, String> cate : categories.get(city.getKey()).entrySet()) {
                JsonObject ct = new JsonObject();
                ct.addProperty("dispCateId", cate.getKey());
                ct.addProperty("cateName", cate.getValue());
                cates.add(ct);
            }
            c.add("cateList", cates);
            cityList.add(c);
        }
        data.add("cityCateList", cityList);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static JsonArray list(JsonObject item, String name) {
        JsonArray array = new JsonArray();
        if (item.has(name)) {
            for (String s : item.get(name).getAsString().split("\\|")) {
                if (!s.isEmpty()) {
                    array.add(s);
                }
            }
        }
        return array;
    }

    /** The category's price units (no suggested names or description tags are kept). */
    private synchronized Object tags(String cateId) {
        JsonObject data = new JsonObject();
        JsonArray unitList = new JsonArray();
        Map<String, String> ofCate = units.containsKey(cateId) ? units.get(cateId) : new LinkedHashMap<>();
        for (Map.Entry<String, String> u : ofCate.entrySet()) {
            JsonObject unit = new JsonObject();
            unit.addProperty("unit", u.getKey());
            unit.addProperty("unitName", u.getValue());
            unitList.add(unit);
        }
        data.add("units", unitList);
        data.add("titleList", new JsonArray());
        data.add("goodsDescList", new JsonArray());
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** A new item gets an id; an edit replaces its own fields. Both go to review. */
    private synchronized Object save(String id, Map<String, String> fields) {
        JsonObject item = id == null ? null : goods(id);
        if (id != null && item == null) {
            return status("1", "商品不存在");
        }
        if (item == null) {
            item = newItem(fields);
        } else {
            copy(fields, item);
        }
        item.addProperty("state", CHECKING);
        return status("0", "发布成功");
    }

    private synchronized Object delete(String id) {
        JsonObject item = goods(id);
        if (item == null) {
            return status("1", "商品不存在");
        }
        goods.remove(item);
        return status("0", "删除成功");
    }

    private synchronized Object setState(String id, String state) {
        JsonObject item = goods(id);
        if (item == null) {
            return status("1", "商品不存在");
        }
        item.addProperty("state", state);
        return status("0", "操作成功");
    }

    private static JsonObject status(String status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }
}
