/*
 * The ranking (trial) shop tab's part of the merchant backend stand-in (MerchantServer): the city and
 * category channels a shop is ranked in, the shop's rank and the page modules of each channel, and the
 * state of the improvement tasks. It keeps what a run or a test puts in and answers every read from
 * that: the page of the channel asked for (the first channel when none is named) with a header built
 * from that channel and its rank, the channel list paged, and the completion of the task types asked.
 * With no channel put, the page answers 404.
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RankingRoutes {

    public static final String PAGE = "/api.example/app/home/ranking/data";
    public static final String CHANNELS = "/api.example/app/home/ranking/channels";
    public static final String TASK_STATUS = "/api.example/app/home/ranking/taskStatus";

    private static final class Channel {
        final JsonObject info = new JsonObject();
        final JsonObject rank = new JsonObject();
        final List<JsonObject> modules = new ArrayList<>();
    }

    private final Map<String, Channel> channels = new LinkedHashMap<>();
    private final Map<String, Boolean> done = new LinkedHashMap<>();

    private RankingRoutes() {
    }

    /** Registers the ranking routes on the server and returns their state. */
    public static RankingRoutes install(MerchantServer server) {
        RankingRoutes ranking = new RankingRoutes();
        server.route(PAGE, call -> ranking.page(call.param("dispCityId"), call.param("dispCateId")));
        server.route(CHANNELS, call -> ranking.channels(call.param("pageNum"), call.param("pageSize")));
        server.route(TASK_STATUS, call -> ranking.taskStatus(call.param("types")));
        return ranking;
    }

    /** Adds a channel (a city and a category) with the shop's rank in it: up, down or same against last time. */
    public synchronized RankingRoutes addChannel(int cityId, int cateId, String cityName, String cateName,
                                                 int rank, int change, String changeType) {
        Channel channel = new Channel();
        channel.info.addProperty("cityId", String.valueOf(cityId));
        channel.info.addProperty("cateId", String.valueOf(cateId));
        channel.info.addProperty("cityName", cityName);
        channel.info.addProperty("cateName", cateName);
        channel.rank.addProperty("currentRank", String.valueOf(rank));
        channel.rank.addProperty("rankChange", String.valueOf(change));
        channel.rank.addProperty("rankChangeType", changeType);
        channels.put(key(cityId + "", cateId + ""), channel);
        return this;
    }

    /** Adds a module (its type and data) to a channel's page, after those put before. */
    public synchronized RankingRoutes addModule(int cityId, int cateId, String type, JsonObject data) {
        JsonObject module = new JsonObject();
        module.addProperty("type", type);
        module.add("data", data);
        channels.get(key(cityId + "", cateId + "")).modules.add(module);
        return this;
    }

    /** Marks an improvement task type done (or not). */
    public synchronized RankingRoutes setTaskDone(String type, boolean isDone) {
        done.put(type, isDone);
        return this;
    }

    private static String key(String cityId, String cateId) {
        return cityId + "/" + cateId;
    }

    private synchronized String page(String cityId, String cateId) {
        if (channels.isEmpty()) {
            return null;
        }
        Channel channel = channels.get(key(cityId, cateId));
        if (channel == null) {
            channel = channels.values().iterator().next();
        }
        JsonObject current = channel.info.deepCopy();
        current.addProperty("count", String.valueOf(channels.size()));
        JsonObject header = new JsonObject();
        header.add("currentChannel", current);
        header.add("rankingInfo", channel.rank);
        header.addProperty("isSticky", false);
        JsonObject headerModule = new JsonObject();
        headerModule.addProperty("type", "header");
        headerModule.add("data", header);
        JsonArray modules = new JsonArray();
        modules.add(headerModule);
        for (JsonObject module : channel.modules) {
            modules.add(module);
        }
        JsonObject data = new JsonObject();
        data.add("modules", modules);
        JsonObject result = new JsonObject();
        result.add("data", data);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("result", result);
        return answer.toString();
    }

    private synchronized String channels(String pageNum, String pageSize) {
        int size = number(pageSize, 20);
        int skip = Math.max(0, (number(pageNum, 1) - 1) * size);
        JsonArray list = new JsonArray();
        for (Channel channel : channels.values()) {
            if (skip > 0) {
                skip--;
            } else if (list.size() < size) {
                JsonObject item = new JsonObject();
                item.addProperty("cityId", Integer.parseInt(channel.info.get("cityId").getAsString()));
                item.addProperty("cateId", Integer.parseInt(channel.info.get("cateId").getAsString()));
                item.add("cityName", channel.info.get("cityName"));
                item.add("cateName", channel.info.get("cateName"));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("channels", list);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }

    private synchronized String taskStatus(String types) {
        JsonArray list = new JsonArray();
        if (types != null) {
            for (String type : types.split(",")) {
                if (type.isEmpty()) {
                    continue;
                }
                JsonObject status = new JsonObject();
                status.addProperty("type", type);
                status.addProperty("isCompleted", Boolean.TRUE.equals(done.get(type)));
                list.add(status);
            }
        }
        JsonObject data = new JsonObject();
        data.add("taskStatusList", list);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }
}
