/*
 * The growth tab's part of the merchant backend stand-in (MerchantServer): the tab titles of the
 * merchant school (native or web pages) and the articles of each city (merchant stories and school
 * courses). It keeps what a run or a test puts in and answers every read from that: the titles in the
 * order put, and a city's articles in the order put. With no title put, the titles answer 404.
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GrowRoutes {

    public static final String TITLES = "/api.example/app/school/articles/homeTitle";
    public static final String ARTICLES = "/api.example/app/school/articles/newallInfo";
    /** A tab shown by the app's own list, or a web page. */
    public static final String NATIVE = "1";
    public static final String WEB = "2";

    private final List<JsonObject> titles = new ArrayList<>();
    private final Map<String, List<JsonObject>> articles = new LinkedHashMap<>();

    private GrowRoutes() {
    }

    /** Registers the growth routes on the server and returns their state. */
    public static GrowRoutes install(MerchantServer server) {
        GrowRoutes grow = new GrowRoutes();
        server.route(TITLES, call -> grow.titles());
        server.route(ARTICLES, call -> grow.articles(call.param("cityId")));
        return grow;
    }

    /** Adds a tab: its title, NATIVE or WEB, the page's link and a tip shown on the tab (or null). */
    public synchronized GrowRoutes addTitle(String title, String type, String link, String tips) {
        JsonObject t = new JsonObject();
        t.addProperty("title", title);
        t.addProperty("type", type);
        t.addProperty("link", link);
        t.addProperty("tips", tips);
        titles.add(t);
        return this;
    }

    /** Adds an article group of a city: its itemType (merchantStory, merchantSchool) and fields. */
    public synchronized GrowRoutes addArticles(String cityId, String itemType, JsonObject group) {
        JsonObject kept = group.deepCopy();
        kept.addProperty("itemType", itemType);
        articles.computeIfAbsent(cityId, c -> new ArrayList<>()).add(kept);
        return this;
    }

    private synchronized String titles() {
        if (titles.isEmpty()) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : titles) {
            list.add(t);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }

    /** The whole list of the city is given (specity), with no page of its own to open instead (url). */
    private synchronized String articles(String cityId) {
        JsonArray list = new JsonArray();
        List<JsonObject> kept = articles.get(cityId == null ? "" : cityId);
        if (kept != null) {
            for (JsonObject group : kept) {
                list.add(group);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", "");
        data.addProperty("specity", true);
        data.add("list", list);
        JsonObject result = new JsonObject();
        result.add("data", data);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer.toString();
    }
}
