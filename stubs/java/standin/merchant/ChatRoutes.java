/*
 * The customer tabs' part of the merchant backend stand-in (MerchantServer): the business list, the
 * WeChat business opportunities with what businesses say about them, and the business search. It
 * keeps the businesses and cases that a run or a test puts in and answers the reads from them: the
 * business list (hyapp.example boc/filterlist) gives the businesses of the status asked (all when
 * none), newest first, paged by pageNum and pageSize; the WeChat list (api.example boc/filterlist,
 * dataType 3) the WeChat ones; the search the businesses whose name, city, category or id holds the
 * search word, as the "boc" module (searchType "all" or "boc"); the search config the tip set, if any.
 * It also keeps the follow-up records of the contacts behind calls: a record saved for a call (by its
 * id) goes to that call's contact, timed now; the list of a contact gives its records, newest first. A
 * business's asker (its userId) is such a contact: its list row carries the newest record's content
 * (bocNewestFollowDetail; empty when there is none).
 * The chat's sign-in token (ppuswapapi swap/im) is made once for the account and answered to each ask (the
 * local chat server takes any token); the check before an audio or video call (checkEachOtherVoiceAndVideo)
 * lets a merchant (bUserId) call another user (cUserId) and refuses a call without both or to oneself.
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ChatRoutes {

    private final List<JsonObject> businesses = new ArrayList<>();
    private final List<JsonObject> cases = new ArrayList<>();
    private String searchTip;
    private final java.util.Map<String, String> contactOfCall = new java.util.HashMap<>();
    private final java.util.Map<String, List<JsonObject>> followRecords = new java.util.HashMap<>();
    private final String imToken = "im-" + java.util.UUID.randomUUID();

    private ChatRoutes() {
    }

    /** Registers the customer tabs' routes on the server and returns their state. */
    public static ChatRoutes install(MerchantServer server) {
        ChatRoutes chat = new ChatRoutes();
        server.route("/hyapp.example/app/boc/filterlist", call -> chat.businessList(call));
        server.route("/api.example/app/boc/filterlist", call -> chat.businessList(call));
        server.route("/api.example/app/boc/weChatCase", call -> chat.weChatCases());
        server.route("/api.example/app/composite/search", call -> chat.search(call));
        server.route("/hyapp.example/app/composite/searchconfig", call -> chat.searchConfig());
        server.route("/app.merchant.example/app/contacts/followRecordList", call -> chat.followRecordList(call));
        server.route("/api.platform.example/app/contacts/newsaveFollowRecord", call -> chat.saveFollowRecord(call));
        server.route("/ppuswapapi.service.example/swap/im", call -> chat.imToken());
        server.route("/hyapp.example/app/im/checkEachOtherVoiceAndVideo", call -> chat.checkCall(call));
        return chat;
    }

    /**
     * Adds a business: its id, the asker's name, city and category, its status (the code the list's
     * filter asks by, 1 to 4 drawn in their colours) with its words, its data type ("3" a WeChat
     * opportunity, "" an ordinary one) and when it came. It is contacted by phone (flag 0).
     */
    public synchronized ChatRoutes addBusiness(String mboId, String userName, String city, String cate,
                                               int status, String statusDesc, String dataType, String showtime) {
        JsonObject b = new JsonObject();
        b.addProperty("mboId", mboId);
        b.addProperty("dataId", mboId);
        b.addProperty("userId", mboId);
        b.addProperty("userName", userName);
        b.addProperty("city", city);
        b.addProperty("cate", cate);
        b.addProperty("status", status);
        b.addProperty("statusDesc", statusDesc);
        b.addProperty("flag", 0);
        b.addProperty("dataType", dataType);
        b.addProperty("showtime", showtime);
        b.addProperty("detailUrl", "https://hyapp.example/boc/detail?mboId=" + mboId);
        businesses.add(0, b);
        return this;
    }

    /** Adds what a business says about WeChat opportunities. */
    public synchronized ChatRoutes addCase(String name, String content, String time) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("content", content);
        c.addProperty("time", time);
        cases.add(c);
        return this;
    }

    /** Sets the search box's tip (null: the config has no data). */
    public synchronized ChatRoutes searchTip(String tip) {
        searchTip = tip;
        return this;
    }

    /** Adds a call (its id) with the contact it came from. */
    public synchronized ChatRoutes addCall(String callId, String contactId) {
        contactOfCall.put(callId, contactId);
        followRecords.putIfAbsent(contactId, new ArrayList<>());
        return this;
    }

    /** Adds a follow-up record of a contact, made at the given time (milliseconds). */
    public synchronized ChatRoutes addFollowRecord(String contactId, long time, String content) {
        JsonObject r = new JsonObject();
        r.addProperty("dataTime", String.valueOf(time));
        r.addProperty("content", content);
        List<JsonObject> records = followRecords.computeIfAbsent(contactId, k -> new ArrayList<>());
        records.add(r);
        records.sort((a, b) -> Long.compare(Long.parseLong(b.get("dataTime").getAsString()),
                Long.parseLong(a.get("dataTime").getAsString())));
        return this;
    }

    private synchronized String followRecordList(MerchantServer.Call call) {
        JsonArray data = new JsonArray();
        List<JsonObject> records = followRecords.get(call.param("contactId"));
        if (records != null) {
            records.forEach(data::add);
        }
        return reply(data).toString();
    }

    private synchronized String saveFollowRecord(MerchantServer.Call call) {
        String contactId = contactOfCall.get(call.param("id"));
        String content = call.param("content");
        JsonObject reply = new JsonObject();
        if (contactId == null || content == null || content.isEmpty()) {
            reply.addProperty("status", "1");
            reply.addProperty("msg", contactId == null ? "no such call" : "empty record");
        } else {
            addFollowRecord(contactId, System.currentTimeMillis(), content);
            reply.addProperty("status", "0");
            reply.addProperty("msg", "");
        }
        return reply.toString();
    }

    private String imToken() {
        JsonObject data = new JsonObject();
        data.addProperty("token", imToken);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }

    private String checkCall(MerchantServer.Call call) {
        String merchant = call.param("bUserId");
        String other = call.param("cUserId");
        boolean allowed = merchant != null && !merchant.isEmpty() && other != null && !other.isEmpty()
                && !merchant.equals(other);
        JsonObject result = new JsonObject();
        result.addProperty("status", allowed ? 0 : 1);
        result.addProperty("msg", allowed ? "" : "无法与对方进行音视频通话");
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply.toString();
    }

    private synchronized String businessList(MerchantServer.Call call) {
        String dataType = call.param("dataType");
        String status = call.param("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : businesses) {
            if (dataType != null && !dataType.equals(b.get("dataType").getAsString())) {
                continue;
            }
            if (status != null && !status.isEmpty() && !status.equals(b.get("status").getAsString())) {
                continue;
            }
            rows.add(b);
        }
        int pageNum = call.param("pageNum") == null ? 1 : Integer.parseInt(call.param("pageNum"));
        int pageSize = call.param("pageSize") == null ? rows.size() : Integer.parseInt(call.param("pageSize"));
        JsonArray data = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < rows.size() && i < pageNum * pageSize; i++) {
            JsonObject row = rows.get(i).deepCopy();
            List<JsonObject> records = followRecords.get(row.get("userId").getAsString());
            row.addProperty("bocNewestFollowDetail", records == null || records.isEmpty() ? ""
                    : records.get(0).get("content").getAsString());
            data.add(row);
        }
        JsonObject reply = reply(data);
        reply.addProperty("total", rows.size());
        return reply.toString();
    }

    private synchronized String weChatCases() {
        JsonArray data = new JsonArray();
        cases.forEach(data::add);
        return reply(data).toString();
    }

    private synchronized String search(MerchantServer.Call call) {
        String word = call.param("searchKey");
        String type = call.param("searchType");
        JsonArray data = new JsonArray();
        if (word != null && !word.isEmpty() && ("all".equals(type) || "boc".equals(type))) {
            JsonArray found = new JsonArray();
            for (JsonObject b : businesses) {
                for (String field : new String[]{"userName", "city", "cate", "mboId"}) {
                    if (b.get(field).getAsString().contains(word)) {
                        found.add(b);
                        break;
                    }
                }
            }
            if (found.size() > 0) {
                JsonObject module = new JsonObject();
                module.addProperty("moduleType", "boc");
                module.addProperty("moduleName", "商机");
                module.add("bocList", found);
                data.add(module);
            }
        }
        return reply(data).toString();
    }

    private synchronized String searchConfig() {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        if (searchTip != null) {
            JsonObject data = new JsonObject();
            data.addProperty("searchTip", searchTip);
            reply.add("data", data);
        }
        return reply.toString();
    }

    private static JsonObject reply(JsonArray data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply;
    }
}
