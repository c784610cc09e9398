/*
 * Stand-in for the chat server and the native chat engine (libwchat), which can't be had here.
 * One instance lives in the process: each native client of ClientInternal is an Engine with its
 * own message store, recent-talk list and contacts; the server routes a sent message to the
 * Engine logged in as its receiver, or keeps it until that user logs in. Events go back to Java
 * the way the engine sends them, through ClientInternal.postEventFromNative. A started audio or
 * video call goes to the receiver's engine as a CALL command. Server requests that it does not
 * serve (HTTP session paths, call records) answer ERROR_NOT_SERVED.
 */
package com.dortefen.wchat.api.internal;

import android.text.TextUtils;

import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.CallbackHolder;
import com.dortefen.wchat.api.bean.ContactInfo;
import com.dortefen.wchat.api.bean.GroupInfo;
import com.dortefen.wchat.api.bean.InitParams;
import com.dortefen.wchat.api.bean.Talk;
import com.dortefen.wchat.api.bean.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class LocalChatServer {
    static final int ERROR_NOT_SERVED = 40404;
    static final int ERROR_NOT_LOGGED_IN = 40001;
    static final int ERROR_NOT_FOUND = 40002;
    static final int ERROR_BAD_REQUEST = 40000;
    static final int GROUP_SOURCE = 10000;

    static final LocalChatServer INSTANCE = new LocalChatServer();

    private final Map<Long, Engine> engines = new HashMap<>();
    private final Map<String, Engine> online = new HashMap<>();
    private final Map<String, List<Define.Msg>> offline = new HashMap<>();
    private long nextPtr = 1;
    private long nextMsgId = 1000;
    private final Map<String, GroupInfo> groups = new HashMap<>();
    private final Map<String, String> groupNames = new HashMap<>();
    private int nextGroupId = 1;

    private LocalChatServer() {
    }

    static String userKey(String userId, int source) {
        return userId + "@" + source;
    }

    static String talkId(String otherId, int otherSource, String shopId, int shopSource) {
        return TextUtils.isEmpty(shopId) || shopSource < 0
                ? userKey(otherId, otherSource)
                : userKey(otherId, otherSource) + "@" + userKey(shopId, shopSource);
    }

    static Define.ErrorInfo ok() {
        return new Define.ErrorInfo(0, "");
    }

    static Define.ErrorInfo notServed(String what) {
        return new Define.ErrorInfo(ERROR_NOT_SERVED, what + " is not served by the local chat server");
    }

    /** Hands an event to Java, as the engine does from its own threads. */
    static void post(int what, int arg1, int arg2, Object errorInfo, Object result, Object callback) {
        try {
            Method method = ClientInternal.class.getDeclaredMethod("postEventFromNative", int.class,
                    int.class, int.class, Object.class, Object.class, Object.class);
            method.setAccessible(true);
            method.invoke(null, what, arg1, arg2, errorInfo, result, callback);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One engine operation; it returns how its result reaches the Java callback. */
    interface Call {
        Runnable run(Engine engine);
    }

    /**
     * Runs an operation of the client's engine on the native call thread and posts its
     * delivery to the wrapper's handler thread under the given event code.
     */
    void call(final ClientInternal client, final int what, final Object callback, final Call call) {
        new AsyncExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Runnable delivery;
                synchronized (LocalChatServer.this) {
                    Engine engine = client == null ? null : engines.get(client.getNativePtr());
                    if (engine == null) {
                        return;
                    }
                    delivery = call.run(engine);
                }
                if (delivery != null && callback != null) {
                    post(what, 0, 0, null, delivery, callback);
                }
            }
        }, false);
    }

    /** Runs the delivery that call posted, on the wrapper's handler thread. */
    static void deliver(android.os.Message msg) {
        ((Runnable) ((CallbackHolder) msg.obj).getObj()).run();
    }

    synchronized long[] init(InitParams[] params) {
        long[] ptrs = new long[params.length];
        for (int i = 0; i < params.length; i++) {
            Engine engine = new Engine(nextPtr++, params[i]);
            engines.put(engine.ptr, engine);
            ptrs[i] = engine.ptr;
        }
        return ptrs;
    }

    synchronized Engine engine(long ptr) {
        return engines.get(ptr);
    }

    synchronized void login(Engine engine, String userId, int source, String deviceId) {
        if (engine.loggedIn) {
            online.remove(userKey(engine.userId, engine.source));
        }
        // One session an account: the client where it was logged in before is kicked off.
        Engine previous = online.get(userKey(userId, source));
        if (previous != null && previous != engine) {
            previous.loggedIn = false;
            if (previous.connectCb != null) {
                post(4, 0, 0, new Define.ErrorInfo(2, "logged in on another device"),
                        Define.ConnectionStatus.STATUS_DISCONNECTED, previous.connectCb);
            }
        }
        engine.openStore(userId, source);
        engine.userId = userId;
        engine.source = source;
        engine.deviceId = deviceId;
        engine.loggedIn = true;
        online.put(userKey(userId, source), engine);
        if (engine.connectCb != null) {
            post(4, 0, 0, ok(), Define.ConnectionStatus.STATUS_CONNECTED, engine.connectCb);
        }
        List<Define.Msg> waiting = offline.remove(userKey(userId, source));
        if (waiting != null) {
            for (Define.Msg msg : waiting) {
                engine.receive(msg);
            }
        }
    }

    synchronized void logout(Engine engine) {
        if (engine != null && engine.loggedIn) {
            online.remove(userKey(engine.userId, engine.source));
            engine.loggedIn = false;
            if (engine.connectCb != null) {
                post(4, 0, 0, ok(), Define.ConnectionStatus.STATUS_DISCONNECTED, engine.connectCb);
            }
        }
    }

    /**
     * Gives the message a server id, marks the sender's copy sent and routes a copy to the
     * receiver (kept for later when the receiver is not logged in).
     */
    synchronized Define.ErrorInfo send(Engine sender, Define.Msg msg) {
        if (!sender.loggedIn) {
            return new Define.ErrorInfo(ERROR_NOT_LOGGED_IN, "not logged in");
        }
        if (TextUtils.isEmpty(msg.to_id)) {
            return new Define.ErrorInfo(Define.SendStatus.MSG_SEND_FAILED.getValue(), "no receiver");
        }
        msg.msg_id = nextMsgId++;
        msg.update_time = System.currentTimeMillis();
        msg.send_status = Define.SendStatus.MSG_SENT;
        GroupInfo group = groups.get(userKey(msg.to_id, msg.to_source));
        if (msg.to_source >= GROUP_SOURCE && group == null) {
            return new Define.ErrorInfo(ERROR_NOT_FOUND, "no group " + msg.to_id);
        }
        sender.store(msg);
        if (group == null) {
            route(copy(msg), msg.to_id, msg.to_source);
        } else {
            // Every member but the sender gets the message.
            for (GroupInfo.MemberInfo member : group.member) {
                if (!sender.isSelf(member.user_id, member.user_source)) {
                    route(copy(msg), member.user_id, member.user_source);
                }
            }
        }
        return ok();
    }

    /**
     * Hands the receiver's engine a CALL command for the room (its sender the caller); a receiver
     * who is not logged in can't be called.
     */
    synchronized Define.ErrorInfo startCall(Engine sender, String toId, int toSource, String roomId,
                                            String callType, String extend) {
        if (!sender.loggedIn) {
            return new Define.ErrorInfo(ERROR_NOT_LOGGED_IN, "not logged in");
        }
        Engine receiver = online.get(userKey(toId, toSource));
        if (receiver == null) {
            return new Define.ErrorInfo(ERROR_NOT_FOUND, toId + " is not online");
        }
        try {
            JSONObject data = new JSONObject().put("sender_id", sender.userId).put("sender_source", sender.source)
                    .put("to_id", toId).put("to_source", toSource).put("room_id", roomId)
                    .put("call_type", callType).put("extend", extend == null ? "" : extend)
                    .put("cmd_id", nextMsgId++).put("create_time", System.currentTimeMillis());
            if (receiver.receiveCommandCb != null) {
                post(23, 0, 0, ok(), new JSONObject().put("name", "CALL").put("data", data).toString(),
                        receiver.receiveCommandCb);
            }
        } catch (JSONException e) {
            return new Define.ErrorInfo(ERROR_BAD_REQUEST, e.getMessage());
        }
        return ok();
    }

    /**
     * Makes a group (source 10000) of the creator and the members that the create request names,
     * and puts it into every member's contacts. Returns the reply body, {"data":{"user_id",
     * "user_source"}}.
     */
    synchronized String createGroup(Engine creator, JSONObject args) throws JSONException {
        String groupId = "group" + nextGroupId++;
        JSONObject info = args.getJSONObject("group_info");
        GroupInfo group = new GroupInfo();
        group.group_type = info.optInt("group_type");
        group.auth_type = info.optInt("auth_type");
        group.desc = info.optString("desc");
        group.custom_info = info.optString("custom_info");
        group.create_time = System.currentTimeMillis();
        group.update_time = group.create_time;
        group.creator = new GroupInfo.MemberInfo(creator.userId, creator.source, 1, creator.userId);
        group.owner = group.creator;
        List<GroupInfo.MemberInfo> members = new ArrayList<>();
        members.add(group.creator);
        JSONArray named = info.optJSONArray("member");
        for (int i = 0; named != null && i < named.length(); i++) {
            JSONObject member = named.getJSONObject(i);
            if (!creator.isSelf(member.getString("user_id"), member.getInt("user_source"))) {
                members.add(new GroupInfo.MemberInfo(member.getString("user_id"), member.getInt("user_source"),
                        3, member.optString("nick_name", member.getString("user_id"))));
            }
        }
        group.member = members.toArray(new GroupInfo.MemberInfo[0]);
        group.current_count = group.member.length;
        group.max_count = Math.max(500, group.current_count);
        groups.put(userKey(groupId, GROUP_SOURCE), group);
        groupNames.put(userKey(groupId, GROUP_SOURCE), args.optString("user_name", groupId));
        for (GroupInfo.MemberInfo member : group.member) {
            Engine engine = online.get(userKey(member.user_id, member.user_source));
            if (engine != null) {
                engine.contact(groupId, GROUP_SOURCE).is_contact = true;
                if (engine.contactsChangeCb != null) {
                    post(17, 0, 2, ok(), null, engine.contactsChangeCb);
                }
            }
        }
        return new JSONObject().put("data", new JSONObject().put("user_id", groupId)
                .put("user_source", GROUP_SOURCE)).toString();
    }

    private void route(Define.Msg copy, String userId, int userSource) {
        Engine receiver = online.get(userKey(userId, userSource));
        if (receiver != null) {
            receiver.receive(copy);
        } else {
            List<Define.Msg> waiting = offline.get(userKey(userId, userSource));
            if (waiting == null) {
                waiting = new ArrayList<>();
                offline.put(userKey(userId, userSource), waiting);
            }
            waiting.add(copy);
        }
    }

    static Define.Msg copy(Define.Msg m) {
        Define.Msg c = new Define.Msg();
        c.local_id = m.local_id;
        c.msg_id = m.msg_id;
        c.msg_type = m.msg_type;
        c.msg_status = m.msg_status;
        c.read_status = m.read_status;
        c.send_status = m.send_status;
        c.play_status = m.play_status;
        c.sender_info = m.sender_info;
        c.to_info = m.to_info;
        c.is_deleted = m.is_deleted;
        c.is_talk_deleted = m.is_talk_deleted;
        c.talk_list_hide = m.talk_list_hide;
        c.unread_count_hide = m.unread_count_hide;
        c.replace_finished = m.replace_finished;
        c.link_msg_id = m.link_msg_id;
        c.update_time = m.update_time;
        c.content_type = m.content_type;
        c.show_in_app = m.show_in_app;
        c.content = m.content;
        c.replace = m.replace;
        c.refer = m.refer;
        c.sender_id = m.sender_id;
        c.to_id = m.to_id;
        c.c_msg_id = m.c_msg_id;
        c.sender_device_id = m.sender_device_id;
        c.to_device_id = m.to_device_id;
        c.at_info = m.at_info;
        c.kf_source = m.kf_source;
        c.kf_id = m.kf_id;
        c.sender_source = m.sender_source;
        c.to_source = m.to_source;
        c.msg_index = m.msg_index;
        return c;
    }

    /**
     * One native client: its store of messages, its talks and the callbacks Java registered.
     * Every method runs under the server's lock.
     */
    static final class Engine {
        final long ptr;
        final InitParams params;
        String userId = "";
        int source = -1;
        String deviceId = "";
        boolean loggedIn;
        Object connectCb;
        Object receiveMsgCb;
        Object receiveCommandCb;
        Object talkChangeCb;
        Object contactsChangeCb;
        Object contactsCb;
        Object dbUpgradeCb;
        private final Map<String, Engine> userStores = new HashMap<>();
        // The logged-in user's store; each user of this client keeps their own.
        private long nextLocalId = 1;
        List<Define.Msg> messages = new ArrayList<>();
        Map<String, Talk> talks = new LinkedHashMap<>();
        Map<String, ContactInfo> contacts = new LinkedHashMap<>();
        List<String> activeTalks = new ArrayList<>();

        Engine(long ptr, InitParams params) {
            this.ptr = ptr;
            this.params = params;
        }

        /** Opens the store of the user that logs in, keeping the previous user's. */
        void openStore(String id, int src) {
            if (TextUtils.equals(id, userId) && src == source) {
                return;
            }
            Engine kept = new Engine(ptr, params);
            kept.take(this);
            userStores.put(userKey(userId, source), kept);
            Engine store = userStores.remove(userKey(id, src));
            take(store != null ? store : new Engine(ptr, params));
        }

        private void take(Engine other) {
            nextLocalId = other.nextLocalId;
            messages = other.messages;
            talks = other.talks;
            contacts = other.contacts;
            activeTalks = other.activeTalks;
        }

        boolean isSelf(String id, int src) {
            return TextUtils.equals(id, userId) && src == source;
        }

        /** The talk a message belongs to: the other side, or the group it was sent to. */
        String talkIdOf(Define.Msg msg) {
            boolean toOther = isSelf(msg.sender_id, msg.sender_source) || msg.to_source >= 10000;
            return toOther ? userKey(msg.to_id, msg.to_source) : userKey(msg.sender_id, msg.sender_source);
        }

        Define.Msg find(long localId) {
            for (Define.Msg msg : messages) {
                if (msg.local_id == localId) {
                    return msg;
                }
            }
            return null;
        }

        /**
         * Inserts a message (local id 0) or replaces the stored one with the same local id, and
         * puts it on top of its talk.
         */
        Define.Msg store(Define.Msg msg) {
            return store(msg, false);
        }

        private Define.Msg store(Define.Msg msg, boolean received) {
            Define.Msg stored = msg.local_id > 0 ? find(msg.local_id) : null;
            if (stored == null) {
                if (msg.local_id <= 0) {
                    msg.local_id = nextLocalId++;
                } else {
                    nextLocalId = Math.max(nextLocalId, msg.local_id + 1);
                }
                if (TextUtils.isEmpty(msg.c_msg_id)) {
                    msg.c_msg_id = UUID.randomUUID().toString();
                }
                if (msg.update_time <= 0) {
                    msg.update_time = System.currentTimeMillis();
                }
                stored = copy(msg);
                messages.add(stored);
            } else {
                int index = messages.indexOf(stored);
                stored = copy(msg);
                messages.set(index, stored);
            }
            touchTalk(stored, received);
            return copy(stored);
        }

        /** A message routed here by the server: stored unread and handed to Java. */
        void receive(Define.Msg msg) {
            msg.local_id = 0;
            msg.read_status = activeTalks.contains(talkIdOf(msg)) ? Define.ReadStatus.MSG_READ
                    : Define.ReadStatus.MSG_UNREAD;
            Define.Msg stored = store(msg, true);
            Talk talk = talks.get(talkIdOf(stored));
            if (receiveMsgCb != null) {
                post(18, 0, 0, ok(), Collections.singletonList(stored), receiveMsgCb);
            }
            notifyTalkChanged(talk);
        }

        private Talk touchTalk(Define.Msg msg, boolean received) {
            if (msg.talk_list_hide == 1) {
                return null;
            }
            String id = talkIdOf(msg);
            Talk talk = talks.remove(id);
            if (talk == null) {
                talk = new Talk();
                talk.talk_id = id;
                boolean toOther = isSelf(msg.sender_id, msg.sender_source) || msg.to_source >= 10000;
                talk.other_id = toOther ? msg.to_id : msg.sender_id;
                talk.other_source = toOther ? msg.to_source : msg.sender_source;
                talk.shop_source = -1;
            }
            talk.is_deleted = 0;
            talk.talk_type = msg.msg_type;
            talk.last_msg = copy(msg);
            talk.last_msg_id = msg.msg_id;
            talk.talk_sort_time = msg.update_time;
            talk.talk_update_time = System.currentTimeMillis();
            // A message read in an open (active) talk, or one whose count is hidden, adds nothing.
            if (received && msg.unread_count_hide != 1 && !activeTalks.contains(id)) {
                talk.unread_msg_count++;
            }
            talks.put(id, talk);
            return talk;
        }

        void notifyTalkChanged(Talk talk) {
            if (talk != null && talkChangeCb != null) {
                post(19, 0, 0, ok(), Collections.singletonList(copyTalk(talk)), talkChangeCb);
            }
        }

        /** Marks the talk's messages read and clears its count. */
        void markRead(Talk talk) {
            if (talk == null) {
                return;
            }
            talk.unread_msg_count = 0;
            for (Define.Msg msg : messages) {
                if (talk.talk_id.equals(talkIdOf(msg))) {
                    msg.read_status = Define.ReadStatus.MSG_READ;
                }
            }
        }

        List<Define.Msg> talkMessages(String otherId, int otherSource) {
            String id = userKey(otherId, otherSource);
            List<Define.Msg> result = new ArrayList<>();
            for (Define.Msg msg : messages) {
                if (msg.is_deleted != 1 && id.equals(talkIdOf(msg))) {
                    result.add(copy(msg));
                }
            }
            return result;
        }

        List<Talk> talkList(int[] types) {
            List<Talk> result = new ArrayList<>();
            List<Talk> all = new ArrayList<>(talks.values());
            Collections.reverse(all);
            for (Talk talk : all) {
                if (talk.is_deleted == 1) {
                    continue;
                }
                boolean wanted = types == null || types.length == 0;
                for (int i = 0; types != null && i < types.length; i++) {
                    wanted |= types[i] == talk.talk_type;
                }
                if (wanted) {
                    result.add(copyTalk(talk));
                }
            }
            return result;
        }

        ContactInfo contact(String id, int src) {
            ContactInfo info = contacts.get(userKey(id, src));
            if (info == null) {
                info = new ContactInfo();
                info.user_info = new UserInfo();
                info.user_info.user_id = id;
                info.user_info.user_source = src;
                info.user_info.user_name = id;
                info.user_info.name_spell = id;
                GroupInfo group = INSTANCE.groups.get(userKey(id, src));
                if (group != null) {
                    info.user_info.user_name = INSTANCE.groupNames.get(userKey(id, src));
                    info.user_info.group_info = forMember(group, userId, source);
                }
                contacts.put(userKey(id, src), info);
            }
            return info;
        }

        /** The group as one member sees it: self_info is that member's entry. */
        private static GroupInfo forMember(GroupInfo group, String id, int src) {
            GroupInfo view = new GroupInfo();
            view.notice = group.notice;
            view.desc = group.desc;
            view.create_time = group.create_time;
            view.update_time = group.update_time;
            view.auth_type = group.auth_type;
            view.group_type = group.group_type;
            view.max_count = group.max_count;
            view.current_count = group.current_count;
            view.creator = group.creator;
            view.owner = group.owner;
            view.member = group.member;
            view.self_info = group.creator;
            for (GroupInfo.MemberInfo member : group.member) {
                if (member.user_id.equals(id) && member.user_source == src) {
                    view.self_info = member;
                }
            }
            return view;
        }

        Talk copyTalk(Talk t) {
            Talk c = new Talk();
            c.talk_id = t.talk_id;
            c.is_deleted = t.is_deleted;
            c.last_msg = t.last_msg == null ? null : copy(t.last_msg);
            c.other_id = t.other_id;
            c.other_source = t.other_source;
            c.shop_id = t.shop_id;
            c.shop_source = t.shop_source;
            c.last_showed_msg_id = t.last_showed_msg_id;
            c.other_last_showed_msg_id = t.other_last_showed_msg_id;
            c.session_info = t.session_info;
            c.last_msg_id = t.last_msg_id;
            c.draft = t.draft;
            c.unread_at = t.unread_at;
            c.unread_msg_count = t.unread_msg_count;
            c.talk_type = t.talk_type;
            c.talk_sort_time = t.talk_sort_time;
            c.talk_update_time = t.talk_update_time;
            ContactInfo info = contacts.get(t.talk_id);
            c.contact_info = info != null ? info : contact(t.other_id, t.other_source);
            return c;
        }
    }
}
