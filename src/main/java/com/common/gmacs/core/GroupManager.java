/*
 * Wraps group operations in one process-wide manager. Most public methods first call
 * checkLoggedIn, pack their arguments into a JSONObject or a string map, and pass them with a
 * fixed /group/... path and a RequestSessionCb to getUniversalTools().a. They then relay the code
 * and message from the resulting ErrorInfo to the caller's callback. When checkLoggedIn fails, the
 * caller's callback hears ERROR_CONNECTION_INVALID at once and no request is built. Group lookups
 * go through the client's ContactsManager and the group list through getContactsImp().b.
 * Registered GroupsChangeCb listeners share one synchronized list and receive a freshly fetched,
 * sorted list each time notifyGroupsChanged runs.
 */
package com.common.gmacs.core;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.common.gmacs.parse.contact.Group;
import com.common.gmacs.parse.contact.GroupMember;
import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.pair.Pair;
import com.common.gmacs.utils.GLog;
import com.common.gmacs.utils.PinyinComparator;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.ContactInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * checkLoggedIn, getUniversalTools, getContactsImp and the client field used below are not
 * declared here and come from InternalProxy; every caller shares the single instance returned by
 * getInstance.
 */
public class GroupManager extends InternalProxy implements IGroupManager {

    /**
     * Hands the client to initProxy in the superclass; manageGroupMember and the three group-info
     * lookups later read client directly.
     */
    void setClient(WChatClient client) {
        initProxy(client);
    }

    /**
     * volatile so the double-checked locking in getInstance cannot publish a partly constructed
     * manager to another thread.
     */
    private static volatile GroupManager instance = null;

    /**
     * Every method that touches this list synchronizes on it, and regGroupListChangeCb keeps
     * duplicate entries out.
     */
    private final List<GroupsChangeCb> listeners;

    /**
     * Package-private, so code outside this package reaches the manager only through getInstance.
     */
    GroupManager() {
        this.listeners = new ArrayList<>();
    }

    public static GroupManager getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating a manager.
        if (instance == null) {
            synchronized (GroupManager.class) {
                if (instance == null) {
                    instance = new GroupManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void createGroup(final String groupName, final String groupAvatar, @IntRange(from = 0, to = 2) final int groupType,
                            @IntRange(from = 0, to = 1) final int authType, final String description, final String customInfo,
                            final List<GroupMember> members, final CreateGroupCb cb) {
        // Without a session no JSON is built, and cb gets ERROR_CONNECTION_INVALID with a null id
        // and source -1, the same pair used below when the response carries no data.
        if (checkLoggedIn()) {
            final JSONObject args = new JSONObject();
            final JSONObject groupInfo = new JSONObject();
            try {
                // Name and avatar sit at the top level under user_name and avatar, while type,
                // auth type, description, custom info and members are nested under group_info.
                args.put("user_name", groupName);
                args.put("avatar", groupAvatar);

                groupInfo.put("group_type", groupType);
                groupInfo.put("auth_type", authType);
                groupInfo.put("desc", description);
                groupInfo.put("custom_info", customInfo);
                JSONArray contacts = new JSONArray();
                // members must be non-null. Only entries whose source is below 10000 are sent, the
                // user range also annotated on transferGroupAuthority, so a member with source
                // 10001 is dropped without notice.
                for (GroupMember member : members) {
                    JSONObject memberJson = new JSONObject();
                    if (member.getSource() < 10000) {
                        memberJson.put("user_id", member.getId());
                        memberJson.put("user_source", member.getSource());
                        memberJson.put("authority", member.getAuthority());
                        memberJson.put("nick_name", member.getGroupNickName());
                        // The boolean is sent as an int: true becomes 1 and false becomes 0.
                        memberJson.put("forbidden", member.isForbidden()?1:0);
                        contacts.put(memberJson);
                    }
                }

                groupInfo.put("member", contacts);
                args.put("group_info", groupInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GLog.d("GroupManager", args.toString());
            // The outcome reaches cb only through done below, where ec supplies the code and
            // message and data carries the new group's identity.
            getUniversalTools().a("/group/create_group", args, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String data) {
                    GLog.d("GroupManager", "createGroup:" + ec.getErrorMessage() + ec.getErrorCode());
                    if (cb != null) {
                        String userId = null;
                        int userSource = -1;
                        // The id is read from the nested data object: for a body
                        // {"data":{"user_id":"g1","user_source":10001}}, cb gets "g1" and 10001.
                        // If data is null or has no data object, userId stays null and userSource
                        // -1; if that object lacks the keys, optString and optInt give "" and 0.
                        if (data != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                jsonObject = jsonObject.optJSONObject("data");
                                if (jsonObject != null) {
                                    userId = jsonObject.optString("user_id");
                                    userSource = jsonObject.optInt("user_source");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        cb.done(ec.getErrorCode(), ec.getErrorMessage(), userId, userSource);
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null, -1);
            }
        }
    }

    /**
     * 解散群组
     */
    @Override
    public void disbandGroup(@NonNull String groupId, int groupSource, final ClientManager.CallBack cb) {
        // No checkLoggedIn branch precedes this request, so cb hears back only through done, never
        // through the ERROR_CONNECTION_INVALID path.
        final JSONObject args = new JSONObject();
        try {
            args.put("target_gid", groupId);
            args.put("target_gsource", groupSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getUniversalTools().a("/group/disband_group", args, new Define.RequestSessionCb() {
            @Override
            public void done(Define.ErrorInfo ec, String data) {
                GLog.d("GroupManager", "disbandGroup:" + ec.getErrorMessage() + ec.getErrorCode());
                if (cb != null) {
                    cb.done(ec.getErrorCode(), ec.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void applyJoinGroup(@NonNull String groupId, @IntRange(from = 10000) int groupSource,
                               String qrcodeId, final ClientManager.CallBack cb) {
        if (checkLoggedIn()) {
            // This request uses a string map instead of a JSONObject, so the numeric source is
            // converted first: 10001 becomes "10001". qrcodeId is put as given, null included.
            HashMap<String, String> args = new HashMap<>();
            args.put("target_gid", groupId);
            args.put("target_gsource", String.valueOf(groupSource));
            args.put("qrcode_id", qrcodeId);
            getUniversalTools().a("/group/apply_join_group", args, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String data) {
                    GLog.d("GroupManager", "applyJoinGroup:" + ec.getErrorMessage() + ec.getErrorCode());
                    if (cb != null) {
                        cb.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    @Override
    public void inviteJoinGroup(HashSet<Pair> users, @NonNull String groupId, @IntRange(from = 10000) int groupSource,
                                String reason, String extra, final ClientManager.CallBack cb) {
        if (checkLoggedIn()) {
            JSONObject args = new JSONObject();
            JSONArray member = new JSONArray();
            try {
                // users must be non-null. Pairs with a source of 10000 or more are left out of
                // target_users, so a set holding only such pairs sends an empty array.
                for (Pair pair : users) {
                    if (pair.userSource < 10000) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("user_id", pair.userId);
                        jsonObject.put("user_source", pair.userSource);
                        member.put(jsonObject);
                    }
                }
                args.put("target_gid", groupId);
                args.put("target_gsource", groupSource);
                args.put("reason", reason);
                args.put("extra", extra);
                args.put("target_users", member);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getUniversalTools().a("/group/invite_join_group", args, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String data) {
                    GLog.d("GroupManager", "inviteJoinGroup:" + ec.getErrorMessage() + ec.getErrorCode());
                    if (cb != null) {
                        cb.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    /**
     * 退出群组
     */
    @Override
    public void quitGroup(@NonNull String groupId, @IntRange(from = 10000) int groupSource,
                          final ClientManager.CallBack cb) {
        if (checkLoggedIn()) {
            // Same string-map form as applyJoinGroup, with the source converted by String.valueOf.
            HashMap<String, String> args = new HashMap<>();
            args.put("target_gid", groupId);
            args.put("target_gsource", String.valueOf(groupSource));
            getUniversalTools().a("/group/quit_group", args, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String data) {
                    GLog.d("GroupManager", "quit_group:" + ec.getErrorMessage() + ec.getErrorCode());
                    if (cb != null) {
                        cb.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    /**
     * 修改群名称
     */
    @Override
    public void updateGroupName(@NonNull String groupId, @IntRange(from = 10000) int groupSource, String groupName, final ClientManager.CallBack cb) {
        // The name is written under the same user_name key that createGroup uses at its top level.
        updateGroupField(groupId, groupSource, "user_name", groupName, cb);
    }

    /**
     * 修改头像
     */
    @Override
    public void updateGroupAvatar(@NonNull String groupId, @IntRange(from = 10000) int groupSource, String groupAvatar, final ClientManager.CallBack cb) {
        // Routed through updateGroupField with key avatar, so it shares that method's login check
        // and /group/update_group path.
        updateGroupField(groupId, groupSource, "avatar", groupAvatar, cb);
    }

    /**
     * 主群确认
     */
    @Override
    public void masterConfirm(String groupId, int groupSource, String inviteId, long msgId, final ClientManager.CallBack cb) {
        // The confirmation carries the invite id together with the id of the tip message it
        // answers.
        if (checkLoggedIn()) {
            JSONObject args = new JSONObject();
            try {
                args.put("target_gid", groupId);
                args.put("target_gsource", groupSource);
                args.put("invite_id", inviteId);
                // The message id travels as a string, so 123456789012L is sent as "123456789012"
                // rather than as a JSON number.
                args.put("tip_msg_id", String.valueOf(msgId));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getUniversalTools().a("/group/confirm_invite", args, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String data) {
                    GLog.d("GroupManager", "masterConfirm:" + ec.getErrorMessage() + ec.getErrorCode());
                    if (cb != null) {
                        cb.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    /**
     * 更新群档案字段
     */
    private <T> void updateGroupField(@NonNull String groupId, @IntRange(from = 10000) int groupSource,
                                      final String key, final T value, final ClientManager.CallBack cb) {
        // Every profile setter lands here. Each request carries target_id, target_source and a
        // single key/value pair, so changing two fields takes two requests and produces two
        // callbacks.
        if (checkLoggedIn()) {
            JSONObject args = new JSONObject();
            try {
                // This path names the target target_id/target_source, not the
                // target_gid/target_gsource used by most other calls here.
                args.put("target_id", groupId);
                args.put("target_source", groupSource);
                // value goes through JSONObject.put(String, Object): an int such as authType 1 is
                // boxed and written as the number 1, and strings stay strings. A null value
                // removes the key instead of writing it.
                args.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getUniversalTools().a("/group/update_group", args, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String data) {
                    // key and value are captured by the callback only for this log line.
                    GLog.d("GroupManager", "update_group: key=" + key + ",value=" + value + "  " + ec.getErrorMessage() + ec.getErrorCode());
                    if (cb != null) {
                        cb.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    /**
     * 修改群描述字段
     */
    @Override
    public void updateGroupDesc(@NonNull String groupId, @IntRange(from = 10000) int groupSource, String groupDesc, ClientManager.CallBack cb) {
        this.updateGroupField(groupId, groupSource, "desc", groupDesc, cb);
    }

    @Override
    public void updateGroupAuthType(@NonNull String groupId, @IntRange(from = 10000) int groupSource, @IntRange(from = 0, to = 1) int authType, ClientManager.CallBack cb) {
        // authType is limited by its annotation to 0 or 1 and reaches the body as a JSON number
        // through the generic value.
        this.updateGroupField(groupId, groupSource, "auth_type", authType, cb);
    }

    @Override
    public void updateGroupInviteCnt(@NonNull String groupId, @IntRange(from = 10000) int groupSource, @IntRange(from = 0) int inviteCnt, ClientManager.CallBack cb) {
        // inviteCnt is annotated as non-negative and, like authType, is written as a number.
        this.updateGroupField(groupId, groupSource, "invite_cnt", inviteCnt, cb);
    }

    @Override
    public void updateGroupNotice(@NonNull String groupId, @IntRange(from = 10000) int groupSource, @NonNull String notice, ClientManager.CallBack cb) {
        this.updateGroupField(groupId, groupSource, "notice", notice, cb);
    }

    @Override
    public void getGroupQRCodeId(@NonNull final String groupId, @NonNull final int groupSource, final String extra, final ClientManager.CallBack callBack) {
        // Keys here are gid and gsource, a third naming scheme beside target_gid and target_id.
        if (checkLoggedIn()) {
            JSONObject args = new JSONObject();
            try {
                args.put("gid", groupId);
                args.put("gsource", groupSource);
                args.put("extra", extra);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getUniversalTools().a("/group/get_qrcode_id", args, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String data) {
                    GLog.d("GroupManager", "getQRCodeId:message=" + ec.getErrorMessage() + ",code=" + ec.getErrorCode() + ",data=" + data);
                    if (callBack != null) {
                        // On success the second callback argument is the raw data string, not a
                        // message, so with code 0 the caller receives the response text and must
                        // parse it. Any other code passes the error message in that slot instead.
                        if (ec.getErrorCode() == 0) {
                            callBack.done(ec.getErrorCode(), data);
                        } else {
                            callBack.done(ec.getErrorCode(), ec.getErrorMessage());
                        }
                    }
                }
            });
        } else {
            if (callBack != null) {
                callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    @Override
    public void getGroupQRCodeInfo(@NonNull String groupId, @NonNull int groupSource, @NonNull final String qrcodeId, final ClientManager.CallBack callBack) {
        // Mirrors getGroupQRCodeId, sending the qrcode_id to look up in place of extra.
        if (checkLoggedIn()) {
            JSONObject args = new JSONObject();
            try {
                args.put("gid", groupId);
                args.put("gsource", groupSource);
                args.put("qrcode_id", qrcodeId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getUniversalTools().a("/group/get_qrcode_info", args, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String data) {
                    GLog.d("GroupManager", "getQRCodeInfo:code=" + ec.getErrorCode() + ",message=" + ec.getErrorMessage() + ",data=" + data);
                    if (callBack != null) {
                        // Same split as above: data on code 0, the error message otherwise.
                        if (ec.getErrorCode() == 0) {
                            callBack.done(ec.getErrorCode(), data);
                        } else {
                            callBack.done(ec.getErrorCode(), ec.getErrorMessage());
                        }
                    }
                }
            });
        } else {
            if (callBack != null) {
                callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    @Override
    public void removeGroupMember(@NonNull String groupId, @IntRange(from = 10000) int groupSource, List<GroupMember> members, ClientManager.CallBack cb) {
        // A null or empty list returns at once without calling cb. This also keeps members
        // non-null, which matters because manageGroupMember treats null members as a nickname
        // change.
        if (members == null || members.size() == 0) {
            return;
        }
        manageGroupMember(groupId, groupSource, members, null, cb);
    }

    @Override
    public void updateGroupMemberNickName(@NonNull String groupId, @IntRange(from = 10000) int groupSource, String name, ClientManager.CallBack cb) {
        // Passing null members selects the nickname branch, so this always renames the logged-in
        // user's own entry and never another member's.
        manageGroupMember(groupId, groupSource, null, name, cb);
    }

    /**
     * 修改群成员信息
     */
    private void manageGroupMember(@NonNull String groupId, @IntRange(from = 10000) int groupSource, List<GroupMember> members, String nickName, final ClientManager.CallBack cb) {
        // Shared by removal and nickname changes; both build a member array for
        // /group/manage_group_member and differ only in each entry's fields.
        if (checkLoggedIn()) {
            JSONObject args = new JSONObject();
            JSONArray member = new JSONArray();
            try {
                // members picks the payload shape: null yields one entry for client's own id and
                // source plus nick_name; a list yields one entry per member with no nickname.
                if (members == null) {
                    JSONObject contact = new JSONObject();
                    contact.put("user_id", client.getUserId());
                    contact.put("user_source", client.getSource());
                    contact.put("nick_name", nickName);
                    member.put(contact);
                } else {
                    for (int i = 0; i < members.size(); i++) {
                        JSONObject contact = new JSONObject();
                        contact.put("user_id", members.get(i).getId());
                        contact.put("user_source", members.get(i).getSource());
                        // The list branch is reached only from removeGroupMember, and it writes
                        // authority 4 for every entry.
                        contact.put("authority", 4);
                        member.put(contact);
                    }
                }
                args.put("target_gid", groupId);
                args.put("target_gsource", groupSource);
                args.put("member", member);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getUniversalTools().a("/group/manage_group_member", args, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String data) {
                    GLog.d("GroupManager", "manageGroupMember:" + ec.getErrorMessage() + ec.getErrorCode());
                    if (cb != null) {
                        cb.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }


    /**
     * 获取我的群组列表
     */
    @Override
    public void getGroupsAsync(final GetGroupsCb cb) {
        // No path string is used here; the list is built from the contacts that getContactsImp().b
        // hands to getContactsCb.
        if (checkLoggedIn()) {
            getContactsImp().b(new Define.GetContactsCb() {
                @Override
                public void getContactsCb(Define.ErrorInfo ec, List<ContactInfo> contacts) {
                    GLog.d("GroupManager", "GetGroupsCb.errorCode=" + ec.getErrorCode()
                            + ",GetGroupsCb.errorMessage=" + ec.getErrorMessage()
                            + ",GetGroupsCb.groups=" + (contacts != null ? contacts.size() : null));
                    // The log line guards against a null contacts list, and the contacts are
                    // passed straight on to buildGroups.
                    List<Group> groups = Group.buildGroups(contacts);
                    // Sorting is skipped for a null or empty result. Otherwise groups arrive in
                    // PinyinComparator order, which is also the order listeners see through
                    // notifyGroupsChanged.
                    if (groups != null && !groups.isEmpty()) {
                        Collections.sort(groups, new PinyinComparator());
                    }
                    if (cb != null) {
                        // cb gets ec's code and message alongside whatever list was built,
                        // whatever that code is.
                        cb.done(ec.getErrorCode(), ec.getErrorMessage(), groups);
                    }
                }
            });
        } else {
            // Without a session the list passed to cb is null.
            if (cb != null) {
                cb.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            }
        }
    }

    /**
     * 获取群信息
     */
    @Override
    public void getGroupInfoAsync(@NonNull String groupId, @IntRange(from = 10000) int groupSource, final GetGroupInfoCb cb) {
        // An empty id, or a source below 10000 and so outside the group range, returns without
        // calling cb. No checkLoggedIn runs in this method.
        if (TextUtils.isEmpty(groupId) || groupSource < 10000) {
            return;
        }
        // The lookup is batch-shaped, so the single group is wrapped in a one-element set and the
        // first element of the result is taken.
        HashSet<Pair> set = new HashSet<>(1);
        set.add(new Pair(groupId, groupSource));
        client.getContactsManager().getUserInfoBatchAsync(set, new ContactsManager.UserInfoBatchCb() {
            @Override
            public void onGetUserInfoBatch(int errorCode, String message, List<UserInfo> userInfoList) {
                if (cb != null) {
                    UserInfo userInfo = null;
                    if (userInfoList != null && userInfoList.size() > 0) {
                        userInfo = userInfoList.get(0);
                        // Logging happens only here, where an element exists, so toString is never
                        // called on null.
                        GLog.d("GroupManager", "getGroupInfoAsync:message=" + message + ",code=" + errorCode + ",data=" + userInfo.toString());
                    }
                    // instanceof also covers the empty case: a null userInfo or a non-group
                    // UserInfo gives cb a null group with the batch's code and message.
                    if (userInfo instanceof Group) {
                        cb.done(errorCode, message, (Group) userInfo);
                    } else {
                        cb.done(errorCode, message, null);
                    }
                }
            }
        });
    }

    @Override
    public void getLocalGroupInfoAsync(@NonNull String groupId, @IntRange(from = 10000) int groupSource, final GetGroupInfoCb cb) {
        // Same guard and single-pair wrapping as getGroupInfoAsync; only the ContactsManager call
        // differs, here getLocalUserInfoBatchAsync, and nothing is logged.
        if (TextUtils.isEmpty(groupId) || groupSource < 10000) {
            return;
        }
        HashSet<Pair> set = new HashSet<>(1);
        set.add(new Pair(groupId, groupSource));
        client.getContactsManager().getLocalUserInfoBatchAsync(set, new ContactsManager.UserInfoBatchCb() {
            @Override
            public void onGetUserInfoBatch(int errorCode, String message, List<UserInfo> userInfoList) {
                if (cb != null) {
                    UserInfo userInfo = null;
                    if (userInfoList != null && userInfoList.size() > 0) {
                        userInfo = userInfoList.get(0);
                    }
                    if (userInfo instanceof Group) {
                        cb.done(errorCode, message, (Group) userInfo);
                    } else {
                        cb.done(errorCode, message, null);
                    }
                }
            }
        });
    }

    @Override
    public void getLatestGroupInfoAsync(@NonNull String groupId, @IntRange(from = 10000) int groupSource, final GetGroupInfoCb cb) {
        // Identical again except for the call to getLatestUserInfoBatchAsync.
        if (TextUtils.isEmpty(groupId) || groupSource < 10000) {
            return;
        }
        HashSet<Pair> set = new HashSet<>(1);
        set.add(new Pair(groupId, groupSource));
        client.getContactsManager().getLatestUserInfoBatchAsync(set, new ContactsManager.UserInfoBatchCb() {
            @Override
            public void onGetUserInfoBatch(int errorCode, String message, List<UserInfo> userInfoList) {
                if (cb != null) {
                    UserInfo userInfo = null;
                    if (userInfoList != null && userInfoList.size() > 0) {
                        userInfo = userInfoList.get(0);
                    }
                    if (userInfo instanceof Group) {
                        cb.done(errorCode, message, (Group) userInfo);
                    } else {
                        cb.done(errorCode, message, null);
                    }
                }
            }
        });
    }

    /**
     * 群主权限转让
     */
    @Override
    public void transferGroupAuthority(@NonNull String groupId, @IntRange(from = 10000) int groupSource,
                                       @NonNull String targetUserId, @IntRange(from=0, to=9998) int targetUserSource,
                                       final ClientManager.CallBack cb) {
        // Uses group_id/group_source and target_user_id/target_user_source keys; targetUserSource
        // is annotated 0 to 9998, the user range. The response is not logged.
        if (checkLoggedIn()) {
            JSONObject args = new JSONObject();
            try {
                args.put("group_id", groupId);
                args.put("group_source", groupSource);
                args.put("target_user_id", targetUserId);
                args.put("target_user_source", targetUserSource);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getUniversalTools().a("/group/transfer_group_owner", args, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String data) {
                    if (cb != null) {
                        cb.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    @Override
    public void setSilentInGroup(String groupId, long groupSource, List<GroupMember> groupMembers, int forbidden,
                                 final ClientManager.CallBack callBack) {
        // Validation runs before the login check. An empty id, a negative source, or a null or
        // empty member list gives code 1001 with a fixed message and sends nothing, so an empty
        // groupMembers list returns 1001 even when logged in.
        if (TextUtils.isEmpty(groupId) || groupSource < 0 || groupMembers == null || groupMembers.size() == 0) {
            if (callBack != null) {
                callBack.done(1001, "\u53c2\u6570\u4e0d\u6b63\u786e");
            }
            return;
        }
        if (checkLoggedIn()) {
            JSONObject args = new JSONObject();
            try {
                args.put("target_gid", groupId);
                args.put("target_gsource", groupSource);
                JSONArray members = new JSONArray();
                // Members with an empty id or a negative source are skipped, and every remaining
                // member gets the same forbidden value, so one call mutes or unmutes the whole
                // list.
                for (GroupMember member : groupMembers) {
                    String userId = member.getId();
                    int userSource = member.getSource();
                    if (!TextUtils.isEmpty(userId) && userSource >= 0) {
                        // The inner try means one member whose JSON fails is dropped while the
                        // loop continues with the rest.
                        try {
                            JSONObject object = new JSONObject();
                            object.put("user_id", userId);
                            object.put("user_source", userSource);
                            object.put("forbidden", forbidden); //1设置成员禁言
                            members.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                args.put("member", members);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getUniversalTools().a("/group/set_slient", args, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String data) {
                    if (callBack != null) {
                        // Both the log and the relay sit inside the null check, so with no
                        // callBack the response is not logged. The ec fields are read directly
                        // here, not through getters.
                        GLog.d("GroupManager", "setSilent:" + data);
                        callBack.done(ec.errorCode, ec.errorMessage);
                    }

                }
            });
        } else {
            if (callBack != null) {
                callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    @Override
    public void acceptJoinGroup(@NonNull final String groupId, @IntRange(from = 10000) final int groupSource, final String inviteId, final ClientManager.CallBack cb) {
        // groupId, groupSource and inviteId are final so the callback can echo them in its log
        // line.
        if (checkLoggedIn()) {
            JSONObject args = new JSONObject();
            try {
                args.put("target_gid", groupId);
                args.put("target_gsource", groupSource);
                args.put("invite_id", inviteId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getUniversalTools().a("/group/accept_join_group", args, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String data) {
                    GLog.d("GroupManager", "accept_join_group: target_gid=" + groupId + ",target_gsource=" + groupSource + ",invite_id " + inviteId + "  " + ec.getErrorMessage() + ec.getErrorCode());
                    if (cb != null) {
                        cb.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    @Override
    public void regGroupListChangeCb(@NonNull GroupsChangeCb cb) {
        // contains compares with equals, so registering the same callback twice keeps one entry,
        // and that callback is notified once per change.
        synchronized (listeners) {
            if (!listeners.contains(cb)) {
                listeners.add(cb);
            }
        }
    }

    @Override
    public void unRegGroupListChangeCb(@NonNull GroupsChangeCb cb) {
        // remove(cb) resolves to remove(Object) and drops the matching entry; unregistering an
        // unknown callback changes nothing.
        synchronized (listeners) {
            if (listeners.contains(cb)) {
                listeners.remove(cb);
            }
        }
    }

    /**
     * With no listeners nothing is fetched. Otherwise the list is fetched through getGroupsAsync
     * and handed to listeners only when errorCode is 0, so a failed fetch or a missing session
     * notifies no one.
     */
    void notifyGroupsChanged() {
        synchronized (listeners) {
            if (!listeners.isEmpty()) {
                // The lock is held while getGroupsAsync starts. If its callback runs on this same
                // thread, as the not-logged-in path does, the inner synchronized re-enters the
                // monitor, because Java monitors are reentrant.
                getGroupsAsync(new GetGroupsCb() {
                    @Override
                    public void done(int errorCode, String message, List<Group> groups) {
                        if (errorCode == 0) {
                            synchronized (listeners) {
                                // Every listener receives the same list instance while the lock is
                                // held, so registrations from other threads wait until all
                                // listeners have been called.
                                for (GroupsChangeCb cb : listeners) {
                                    cb.onGroupsChanged(groups);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * groupId and groupSource come from the data object in the create response; when it is missing
     * they are null and -1.
     */
    public interface CreateGroupCb {
        void done(int errorCode, String message, String groupId, int groupSource);
    }

    /**
     * groups is null when there is no session; otherwise it is whatever buildGroups produced,
     * sorted when non-empty.
     */
    public interface GetGroupsCb {
        void done(int errorCode, String message, List<Group> groups);
    }

    /**
     * group is null whenever the lookup yields no Group, even when errorCode is 0.
     */
    public interface GetGroupInfoCb {
        void done(int errorCode, String message, Group group);
    }

    /**
     * Called only after a successful fetch, with the sorted list from getGroupsAsync.
     */
    public interface GroupsChangeCb {
        void onGroupsChanged(List<Group> groups);
    }
}
