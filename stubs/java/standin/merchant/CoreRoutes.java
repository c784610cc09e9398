/*
 * The merchant backend stand-in's routes for the app core's screens (see MerchantServer): the push
 * switches of the settings screens (listed by list type, changed one at a time and kept; the reminder screen's
 * message notice is read from the app push switches: "1" all on, "-1" all off, "0" some; no official account is
 * bound here, so that reads "-1"), and the
 * quick replies and reply templates that the chat's quick reply screen saves, the daily sign-in task
 * (its reward cycle and the days signed, today marked on sign-in) and the auto replies of the account
 * (one a type and category, its reply text and on/off state kept as changed).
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
        public final String description;
        public final String showName;
        public int state;
        public String text;

        AutoReply(String id, String description, String showName, int state, String text) {
            this.id = id;
            this.description = description;
            this.showName = showName;
            this.state = state;
            this.text = text;
        }
    }

    public final Map<String, AutoReply> autoReplies = new LinkedHashMap<>();

    public static CoreRoutes install(MerchantServer server) {
        CoreRoutes r = new CoreRoutes();
        server.route("/api.example/app/pushset/list", r::pushList)
                .route("/api.example/app/pushset/changestate", r::changeState)
                .route("/hyapp.example/app/message/setting/type", r::remindSetting)
                .route("/app.example/app/chat/quickNote", r::quickNote)
                .route("/app.example/app/im/quick_reply_templates/set", r::setTemplates)
                .route("/api.merchant.example/app/task/gather", r::taskGather)
                .route("/api.merchant.example/app/task/dogather", r::taskDoGather)
                .route("/merchant.example/app/autoChatReply/autoReplayConfig", r::autoReplyConfig)
                .route("/merchant.example/app/autoChatReply/modifyAutoReplyConfig", r::modifyAutoReply)
                .route("/app.example/app/autoChatReply/modifyAutoReplyConfig", r::modifyAutoReply);
        return r;
    }

    /** The account whose switches these are. */
    public CoreRoutes forUser(long userId) {
        this.userId = userId;
        return this;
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
        int streak = last != null && last.plusDays(1).equals(day) ? signedStreak.get(signedStreak.size() - 1) % rewards.size() + 1 : 1;
        int reward = rewards.get(streak - 1);
        signedDays.add(day);
        signedStreak.add(streak);
        signedScore.add(reward);
        score += reward;
        return reward;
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
    public synchronized AutoReply addAutoReply(int type, String dispcateId, String id, String description, String showName, int state, String text) {
        AutoReply reply = new AutoReply(id, description, showName, state, text);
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
                .put("text", reply.text == null ? JSONObject.NULL : reply.text).put("qalist", new JSONArray())));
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
