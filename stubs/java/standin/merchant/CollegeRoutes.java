/*
 * The merchant school's part of the merchant backend stand-in (MerchantServer): the articles of a
 * school category (api.example app/school/articles/list), which the category list screen reads ten at
 * a time. It keeps the articles a run or a test adds and answers from them: those of the category
 * asked, in the order asked (queryType 0 by sort id, 10 most viewed first, 20 newest first, 30 oldest
 * first), after the article whose id the screen sends as its cursor (0: from the start). And the school's
 * home (school.example): its banners and the latest articles of every category (app/school/articles/list by
 * sort id, after the article id sent, from the start when the sent sortId is 0).
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CollegeRoutes {

    public static final String ARTICLES = "/api.example/app/school/articles/list";
    private static final int PAGE = 10;

    private final List<JsonObject> articles = new ArrayList<>();
    private final JsonArray banners = new JsonArray();

    private CollegeRoutes() {
    }

    /** Registers the school's routes on the server and returns their state. */
    public static CollegeRoutes install(MerchantServer server) {
        CollegeRoutes college = new CollegeRoutes();
        server.route(ARTICLES, call -> college.articles(call.param("categoryId"), call.param("queryType"),
                call.param("id")));
        server.route("/school.example/app/school/articles/list", call -> college.articles(null, "0",
                "0".equals(call.param("sortId")) ? null : call.param("id")));
        server.route("/school.example/app/school/banners", call -> college.banners());
        return college;
    }

    /** Adds an article (type 1) of a category: its id, sort id, title, views and date (yyyy-MM-dd). */
    public synchronized CollegeRoutes addArticle(String categoryId, long id, long sortId, String title, int pv,
                                                 String date) {
        JsonObject a = new JsonObject();
        a.addProperty("categoryId", categoryId);
        a.addProperty("id", id);
        a.addProperty("sortId", sortId);
        a.addProperty("title", title);
        a.addProperty("type", 1);
        a.addProperty("pv", String.valueOf(pv));
        a.addProperty("likeNum", 0);
        a.addProperty("date", date);
        articles.add(a);
        return this;
    }

    /** Adds a banner of the school's home: its picture and the page it opens (may be empty). */
    public synchronized CollegeRoutes addBanner(String pic, String url) {
        JsonObject b = new JsonObject();
        b.addProperty("pic", pic);
        b.addProperty("url", url);
        banners.add(b);
        return this;
    }

    private synchronized String banners() {
        JsonObject answer = new JsonObject();
        answer.add("data", banners);
        return answer.toString();
    }

    private synchronized String articles(String categoryId, String queryType, String after) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : articles) {
            if (categoryId == null || a.get("categoryId").getAsString().equals(categoryId)) {
                found.add(a);
            }
        }
        Comparator<JsonObject> bySortId = Comparator.comparingLong(a -> -a.get("sortId").getAsLong());
        Comparator<JsonObject> byDate = Comparator.comparing(a -> a.get("date").getAsString());
        switch (queryType == null ? "0" : queryType) {
            case "10":
                found.sort(Comparator.<JsonObject>comparingInt(a -> -a.get("pv").getAsInt()).thenComparing(bySortId));
                break;
            case "20":
                found.sort(byDate.reversed().thenComparing(bySortId));
                break;
            case "30":
                found.sort(byDate.thenComparing(bySortId));
                break;
            default:
                found.sort(bySortId);
        }
        int from = 0;
        for (int i = 0; i < found.size(); i++) {
            if (after != null && found.get(i).get("id").getAsString().equals(after)) {
                from = i + 1;
            }
        }
        JsonArray page = new JsonArray();
        for (JsonObject a : found.subList(from, Math.min(found.size(), from + PAGE))) {
            page.add(a);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", page);
        return answer.toString();
    }
}
