/*
 * The merchant backend stand-in's routes for the app core's screens (see MerchantServer): the push
 * switches of the settings screens (listed by list type, changed one at a time and kept), and the
 * quick replies and reply templates that the chat's quick reply screen saves.
 */
package standin.merchant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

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

    public static CoreRoutes install(MerchantServer server) {
        CoreRoutes r = new CoreRoutes();
        server.route("/api.example/app/pushset/list", r::pushList)
                .route("/api.example/app/pushset/changestate", r::changeState)
                .route("/app.example/app/chat/quickNote", r::quickNote)
                .route("/app.example/app/im/quick_reply_templates/set", r::setTemplates);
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
}
