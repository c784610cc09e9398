/*
 * The merchant backend stand-in's routes for the app core's screens (see MerchantServer): the push
 * switches of the settings screens (listed by list type, changed one at a time and kept; the reminder screen's
 * message notice is read from the app push switches: "1" all on, "-1" all off, "0" some; no official account is
 * bound here, so that reads "-1"), and the
 * quick replies and reply templates that the chat's quick reply screen saves (the home page reads them, or
 * uploads its own when there are none), the daily sign-in task
 * (its reward cycle and the days signed, today marked on sign-in) and the auto replies of the account
 * (the posted categories, one reply a type and category, its reply text and on/off state kept as
 * changed, and each category's related questions, added, edited, deleted and switched on as posted), and
 * the app's global params (app/global/params on app.shop.example, hyapp.example and app-api.example: the values
 * a run or a test sets; the reply's Date header is the server clock that the app takes).
 */
package standin.merchant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CoreRoutes {

    /** One push switch of the account, as the backend keeps it. */
    private static final class Switch {
        final int listType;
        final long sourceId;
        final String bizId;
        final String name;
        final String describe;
        int state;

        Switch(int listType, long sourceId, String bizId, String name, String describe, int state) {
            this.listType = listType;
            this.sourceId = sourceId;
            this.bizId = bizId;
            this.name = name;
            this.describe = describe;
            this.state = state;
        }
    }

    private final List<Switch> switches = new ArrayList<>();
    /** quick notes posted, in order */
    public final List<String> quickNotes = new ArrayList<>();
    /** the reply templates last set */
    public final List<String> replyTemplates = new ArrayList<>();
    private long userId;

    /** The sign-in task (module QD, process LXQD): its reward for each day of the cycle, and the days signed. */
    private String taskName = "";
    private String taskHint = "";
    private LocalDate taskBegin = LocalDate.now().withDayOfMonth(1);
    private LocalDate taskEnd = LocalDate.now().plusMonths(1);
    private final List<Integer> rewards = new ArrayList<>();
    private final List<LocalDate> signedDays = new ArrayList<>();
    private final List<Integer> signedStreak = new ArrayList<>();
    private final List<Integer> signedScore = new ArrayList<>();
    private int score;

    /** One auto reply of the account, keyed by its type and category. */
    public static final class AutoReply {
        public final String id;
        public final int type;
        public final String title;
        public final String description;
        public final String showName;
        public int state;
        public String text;

        AutoReply(String id, int type, String title, String description, String showName, int state, String text) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.description = description;
            this.showName = showName;
            this.state = state;
            this.text = text;
        }
    }

    public final Map<String, AutoReply> autoReplies = new LinkedHashMap<>();

    /** One related question of a category, as the backend keeps it. */
    public static final class Qa {
        public final String id;
        public String question;
        public String answer;
        public int state;

        Qa(String id, String question, String answer, int state) {
            this.id = id;
            this.question = question;
            this.answer = answer;
            this.state = state;
        }
    }

    /** the categories the account posted in: id, name and config text */
    private final List<String[]> dispCates = new ArrayList<>();
    /** each category's related questions, in order */
    public final Map<String, List<Qa>> qas = new LinkedHashMap<>();
    private int qaCount;
    private final JSONObject globalParams = new JSONObject();

    public static CoreRoutes install(MerchantServer server) {
        CoreRoutes r = new CoreRoutes();
        server.route("/api.example/app/pushset/list", r::pushList)
                .route("/api.example/app/pushset/changestate", r::changeState)
                .route("/hyapp.example/app/message/setting/type", r::remindSetting)
                .route("/app.example/app/chat/quickNote", r::quickNote)
                .route("/app.example/app/im/quick_reply_templates/set", r::setTemplates)
                .route("/app.example/app/im/quick_reply_templates/remove", r::removeTemplates)
                .route("/api.merchant.example/app/im/quick_reply_templates/get", r::getTemplates)
                .route("/api.merchant.example/app/im/quick_reply_templates/set", r::setTemplates)
                .route("/api.merchant.example/app/task/gather", r::taskGather)
                .route("/api.merchant.example/app/task/dogather", r::taskDoGather)
                .route("/api.example/app/task/dogather", r::taskDoGather)
                .route("/merchant.example/app/autoChatReply/autoReplayConfig", r::autoReplyConfig)
                .route("/merchant.example/app/autoChatReply/modifyAutoReplyConfig", r::modifyAutoReply)
                .route("/app.example/app/autoChatReply/modifyAutoReplyConfig", r::modifyAutoReply)
                .route("/app.example/app/autoChatReply/getUserPostedDispCate", r::dispCateList)
                .route("/hyapp.service.example/app/autoChatReply/autoReplayList", r::autoReplyList)
                .route("/hyapp.service.example/app/autoChatReply/qaList", r::qaList)
                .route("/hyapp.service.example/app/autoChatReply/deleteQa", r::deleteQa)
                .route("/hyapp.service.example/app/autoChatReply/updateQa", r::updateQa)
                .route("/merchant.example/app/autoChatReply/addQa", r::addQa)
                .route("/merchant.example/app/autoChatReply/editQa", r::editQa);
        for (String host : new String[]{"/app.shop.example", "/hyapp.example", "/app-api.example"}) {
            server.route(host + "/app/global/params", r::globalParams);
        }
        return r;
    }

    /** The account whose switches these are. */
    public CoreRoutes forUser(long userId) {
        this.userId = userId;
        return this;
    }

    /** Sets one of the global params (addWeChatUrl, isPayOpen, browseTime, ...). */
    public synchronized CoreRoutes putGlobalParam(String name, Object value) throws Exception {
        globalParams.put(name, value);
        return this;
    }

    private synchronized Object globalParams(MerchantServer.Call call) throws Exception {
        return new JSONObject().put("data", new JSONObject(globalParams.toString()));
    }

    /** Adds a switch to the account, as the backend's own configuration does. */
    public synchronized CoreRoutes addSwitch(int listType, long sourceId, String bizId, String name, String describe, int state) {
        switches.add(new Switch(listType, sourceId, bizId, name, describe, state));
        return this;
    }

    public synchronized Integer switchState(String bizId) {
        for (Switch s : switches) {
            if (s.bizId.equals(bizId)) {
                return s.state;
            }
        }
        return null;
    }

    private synchronized Object pushList(MerchantServer.Call call) throws Exception {
        int listType = Integer.parseInt(call.param("listType"));
        JSONArray list = new JSONArray();
        for (Switch s : switches) {
            if (s.listType == listType) {
                list.put(new JSONObject().put("userId", userId).put("sourceId", s.sourceId).put("bizId", s.bizId)
                        .put("channel", 0).put("bizName", s.name).put("switchState", s.state).put("bizDescribe", s.describe));
            }
        }
        return new JSONObject().put("data", new JSONObject().put("pushList", list));
    }

    private synchronized Object changeState(MerchantServer.Call call) throws Exception {
        int listType = Integer.parseInt(call.param("listType"));
        long sourceId = Long.parseLong(call.param("sourceId"));
        int state = Integer.parseInt(call.param("changeState"));
        for (Switch s : switches) {
            if (s.listType == listType && s.sourceId == sourceId && s.bizId.equals(call.param("bizId"))) {
                if (state != 0 && state != 1) {
                    return new JSONObject().put("data", new JSONObject().put("ret", 1));
                }
                s.state = state;
                return new JSONObject().put("data", new JSONObject().put("ret", 0));
            }
        }
        return new JSONObject().put("data", new JSONObject().put("ret", 1));
    }

    private synchronized Object remindSetting(MerchantServer.Call call) throws Exception {
        int on = 0;
        int all = 0;
        for (Switch s : switches) {
            if (s.listType == 0) {
                all++;
                on += s.state == 1 ? 1 : 0;
            }
        }
        String notice = all > 0 && on == all ? "1" : on == 0 ? "-1" : "0";
        return new JSONObject().put("data", new JSONObject().put("messageNotice", notice).put("bindingOfficialAccounts", "-1"));
    }

    private synchronized Object quickNote(MerchantServer.Call call) throws Exception {
        String text = call.param("text");
        if (text == null || text.isEmpty()) {
            return new JSONObject().put("code", 1).put("msg", "text empty");
        }
        quickNotes.add(text);
        return new JSONObject().put("code", 0);
    }

    private synchronized Object setTemplates(MerchantServer.Call call) throws Exception {
        // the app URL-encodes the JSON array once more before the form encodes it
        JSONArray list = new JSONArray(URLDecoder.decode(call.param("templateJson"), "UTF-8"));
        replyTemplates.clear();
        for (int i = 0; i < list.length(); i++) {
            replyTemplates.add(list.getString(i));
        }
        return new JSONObject().put("code", 0);
    }

    private synchronized Object getTemplates(MerchantServer.Call call) throws Exception {
        return new JSONObject().put("code", 0).put("data", new JSONArray(replyTemplates));
    }

    private synchronized Object removeTemplates(MerchantServer.Call call) throws Exception {
        // the templates to drop, by text, as setTemplates sends them
        JSONArray list = new JSONArray(URLDecoder.decode(call.param("templateJson"), "UTF-8"));
        for (int i = 0; i < list.length(); i++) {
            replyTemplates.remove(list.getString(i));
        }
        return new JSONObject().put("code", 0);
    }

    /** Sets the sign-in task: its name, hint, score so far and the reward of each day of the cycle. */
    public synchronized CoreRoutes signInTask(String name, String hint, int score, int... rewards) {
        taskName = name;
        taskHint = hint;
        this.score = score;
        this.rewards.clear();
        for (int reward : rewards) {
            this.rewards.add(reward);
        }
        return this;
    }

    /** Whether the given day is signed. */
    public synchronized boolean signed(LocalDate day) {
        return signedDays.contains(day);
    }

    /** Signs the given day (the latest day signed so far or later), as a sign-in on that day does. */
    public synchronized int sign(LocalDate day) {
        LocalDate last = signedDays.isEmpty() ? null : signedDays.get(signedDays.size() - 1);
        if (day.equals(last)) {
            return -1;
        }
        int streak = cycleDay(day);
        int reward = rewards.get(streak - 1);
        signedDays.add(day);
        signedStreak.add(streak);
        signedScore.add(reward);
        score += reward;
        return reward;
    }

    /** The score (通宝) the account holds. */
    public synchronized int score() {
        return score;
    }

    /** Adds the given score to the account's score. */
    public synchronized void earn(int amount) {
        score += amount;
    }

    /** Takes the given score off the account's score; false (nothing taken) when it holds less. */
    public synchronized boolean spend(int amount) {
        if (amount > score) {
            return false;
        }
        score -= amount;
        return true;
    }

    /** The days signed in a row up to today (or yesterday, while today is still to sign); 0 for none. */
    public synchronized int streak(LocalDate today) {
        int days = 0;
        for (LocalDate day = signedDays.contains(today) ? today : today.minusDays(1); signedDays.contains(day); day = day.minusDays(1)) {
            days++;
        }
        return days;
    }

    /** The reward that signing on the given day pays (the next day of the cycle), 0 when the task has no cycle. */
    public synchronized int reward(LocalDate day) {
        if (rewards.isEmpty()) {
            return 0;
        }
        return rewards.get(cycleDay(day) - 1);
    }

    /** The day of the reward cycle that signing on the given day counts as. */
    private int cycleDay(LocalDate day) {
        LocalDate last = signedDays.isEmpty() ? null : signedDays.get(signedDays.size() - 1);
        return last != null && last.plusDays(1).equals(day) ? signedStreak.get(signedStreak.size() - 1) % rewards.size() + 1 : 1;
    }

    private synchronized Object taskGather(MerchantServer.Call call) throws Exception {
        if (!"QD".equals(call.param("module_code")) || !"LXQD".equals(call.param("process_code"))) {
            return new JSONObject().put("data", JSONObject.NULL);
        }
        JSONArray complete = new JSONArray();
        for (int i = 0; i < signedDays.size(); i++) {
            complete.put(new JSONObject().put("completeDate", signedDays.get(i).toString())
                    .put("constantNo", signedStreak.get(i)).put("taskScore", signedScore.get(i)));
        }
        JSONArray conds = new JSONArray();
        for (int i = 0; i < rewards.size(); i++) {
            conds.put(new JSONObject().put("compareData", i).put("compareValue", rewards.get(i)));
        }
        return new JSONObject().put("data", new JSONObject().put("taskName", taskName).put("taskHint", taskHint)
                .put("score", score).put("beginDate", taskBegin.toString()).put("endDate", taskEnd.toString())
                .put("completeInfoList", complete).put("condList", conds));
    }

    private synchronized Object taskDoGather(MerchantServer.Call call) throws Exception {
        LocalDate today = LocalDate.now();
        if (!"QD".equals(call.param("module_code")) || today.isBefore(taskBegin) || today.isAfter(taskEnd)) {
            return new JSONObject().put("status", 1).put("msg", "task closed");
        }
        int reward = sign(today);
        if (reward < 0) {
            return new JSONObject().put("status", 1).put("msg", "signed already");
        }
        return new JSONObject().put("status", 0).put("msg", "success").put("result", String.valueOf(reward));
    }

    /** Adds an auto reply of the given type and category, as the backend's own configuration does. */
    public synchronized AutoReply addAutoReply(int type, String dispcateId, String id, String title, String description, String showName, int state, String text) {
        AutoReply reply = new AutoReply(id, type, title, description, showName, state, text);
        autoReplies.put(type + "/" + dispcateId, reply);
        return reply;
    }

    private synchronized Object autoReplyConfig(MerchantServer.Call call) throws Exception {
        AutoReply reply = autoReplies.get(call.param("type") + "/" + call.param("dispcateid"));
        if (reply == null) {
            return new JSONObject().put("data", new JSONObject());
        }
        return new JSONObject().put("data", new JSONObject().put("autoReply", new JSONObject().put("id", reply.id)
                .put("description", reply.description).put("showName", reply.showName).put("state", reply.state)
                .put("text", reply.text == null ? JSONObject.NULL : reply.text).put("qalist", qaArray(call.param("dispcateid")))));
    }

    /** Adds a category the account posted in. */
    public synchronized CoreRoutes addDispCate(long dispcateId, String name, String configText) {
        dispCates.add(new String[]{String.valueOf(dispcateId), name, configText});
        return this;
    }

    /** Adds a related question to a category, as the backend's own configuration does. */
    public synchronized Qa addQa(String dispcateId, String question, String answer, int state) {
        Qa qa = new Qa("qa" + (++qaCount), question, answer, state);
        qas.computeIfAbsent(dispcateId, k -> new ArrayList<>()).add(qa);
        return qa;
    }

    private synchronized Object dispCateList(MerchantServer.Call call) throws Exception {
        JSONArray list = new JSONArray();
        for (String[] c : dispCates) {
            list.put(new JSONObject().put("dispcateid", Long.parseLong(c[0])).put("showname", c[1]).put("showconfigtext", c[2]));
        }
        return new JSONObject().put("data", list);
    }

    private synchronized Object autoReplyList(MerchantServer.Call call) throws Exception {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, AutoReply> e : autoReplies.entrySet()) {
            if (e.getKey().endsWith("/" + call.param("dispcateid"))) {
                AutoReply reply = e.getValue();
                list.put(new JSONObject().put("id", reply.id).put("type", reply.type).put("title", reply.title)
                        .put("description", reply.description).put("showName", reply.showName).put("state", reply.state)
                        .put("text", reply.text == null ? JSONObject.NULL : reply.text).put("userid", String.valueOf(userId))
                        .put("qalist", qaArray(call.param("dispcateid"))));
            }
        }
        return new JSONObject().put("data", new JSONObject().put("autoReplyList", list));
    }

    private JSONArray qaArray(String dispcateId) throws Exception {
        JSONArray list = new JSONArray();
        for (Qa qa : qas.getOrDefault(dispcateId, new ArrayList<>())) {
            list.put(new JSONObject().put("id", qa.id).put("question", qa.question).put("answer", qa.answer)
                    .put("state", qa.state).put("userid", userId));
        }
        return list;
    }

    private synchronized Object qaList(MerchantServer.Call call) throws Exception {
        return new JSONObject().put("data", new JSONObject().put("qaList", qaArray(call.param("dispcateid"))));
    }

    private Qa findQa(String dispcateId, String id) {
        for (Qa qa : qas.getOrDefault(dispcateId, new ArrayList<>())) {
            if (qa.id.equals(id)) {
                return qa;
            }
        }
        return null;
    }

    private synchronized Object addQa(MerchantServer.Call call) throws Exception {
        String question = call.param("question");
        if (question == null || question.isEmpty()) {
            return new JSONObject().put("status", 1).put("msg", "no question");
        }
        addQa(call.param("dispcateid"), question, call.param("answer"), 1);
        return new JSONObject().put("status", 0).put("msg", "success");
    }

    private synchronized Object editQa(MerchantServer.Call call) throws Exception {
        Qa qa = findQa(call.param("dispcateid"), call.param("qaId"));
        if (qa == null) {
            return new JSONObject().put("status", 1).put("msg", "no such question");
        }
        qa.question = call.param("question");
        qa.answer = call.param("answer");
        return new JSONObject().put("status", 0).put("msg", "success");
    }

    private synchronized Object deleteQa(MerchantServer.Call call) throws Exception {
        Qa qa = findQa(call.param("dispcateid"), call.param("qaId"));
        if (qa == null) {
            return new JSONObject().put("status", 1).put("msg", "no such question");
        }
        qas.get(call.param("dispcateid")).remove(qa);
        return new JSONObject().put("status", 0).put("msg", "success");
    }

    /** Switches on the listed questions of the category (comma-separated ids) and off the others. */
    private synchronized Object updateQa(MerchantServer.Call call) throws Exception {
        List<String> on = java.util.Arrays.asList(call.param("qaIds") == null ? new String[0] : call.param("qaIds").split(","));
        for (Qa qa : qas.getOrDefault(call.param("dispcateid"), new ArrayList<>())) {
            qa.state = on.contains(qa.id) ? 1 : 0;
        }
        return new JSONObject().put("status", 0).put("msg", "success");
    }

    private synchronized Object modifyAutoReply(MerchantServer.Call call) throws Exception {
        for (AutoReply reply : autoReplies.values()) {
            if (reply.id.equals(call.param("autoReplyId"))) {
                String state = call.param("state");
                if (!"0".equals(state) && !"1".equals(state)) {
                    return new JSONObject().put("status", 1).put("msg", "bad state");
                }
                reply.state = Integer.parseInt(state);
                if (call.param("text") != null) {
                    reply.text = call.param("text");
                }
                return new JSONObject().put("status", 0).put("msg", "success");
            }
        }
        return new JSONObject().put("status", 1).put("msg", "no such reply");
    }
}
