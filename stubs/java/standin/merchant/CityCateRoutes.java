/*
 * The account's city and category, a part of the merchant backend stand-in (MerchantServer), as the
 * city-and-category screen reads and saves them on app.platform.example: app/home/cityAndCate answers
 * the account's city and category (ids and names; no data while none is kept) and app/home/save keeps
 * the cityId and cateId posted. The names come from the cities and categories that a run or a test
 * adds.
 */
package standin.merchant;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class CityCateRoutes {

    public static final String READ = "/app.platform.example/app/home/cityAndCate";
    public static final String SAVE = "/app.platform.example/app/home/save";

    private final Map<String, String> cities = new HashMap<>();
    private final Map<String, String> categories = new HashMap<>();
    private String cityId;
    private String cateId;

    private CityCateRoutes() {
    }

    /** Registers the routes on the server and returns their state. */
    public static CityCateRoutes install(MerchantServer server) {
        CityCateRoutes routes = new CityCateRoutes();
        server.route(READ, call -> routes.read());
        server.route(SAVE, call -> routes.save(call.param("cityId"), call.param("cateId")));
        return routes;
    }

    /** A city that the account may choose. */
    public synchronized CityCateRoutes city(String id, String name) {
        cities.put(id, name);
        return this;
    }

    /** A category that the account may choose. */
    public synchronized CityCateRoutes category(String id, String name) {
        categories.put(id, name);
        return this;
    }

    private synchronized String read() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        if (cityId != null) {
            JsonObject data = new JsonObject();
            data.addProperty("cityId", Integer.parseInt(cityId));
            data.addProperty("cityName", cities.get(cityId));
            data.addProperty("cateId", cateId == null ? 0 : Integer.parseInt(cateId));
            data.addProperty("cateName", cateId == null ? "" : categories.get(cateId));
            answer.add("data", data);
        }
        return answer.toString();
    }

    private synchronized String save(String city, String cate) {
        cityId = city;
        cateId = cate;
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        return answer.toString();
    }
}
