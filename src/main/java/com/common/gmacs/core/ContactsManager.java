/*
 * Wraps the SDK's contact calls in one shared manager. Each async method first checks login: it
 * then either forwards to the SDK or to the generic request tool and passes the error code and
 * message to an optional callback, or answers at once with ERROR_CONNECTION_INVALID. Push events
 * reach two listener registries once registerSdkCallbacks has hooked them. Contact-list listeners
 * get a fresh sorted list plus stars. Per-user listeners, keyed by Gmacs.getUniqueKey, get a
 * parsed Contact or Group for each pushed entry. The batch user-info lookups split the id array
 * into slices and feed every reply into one GetUserInfoBatchCb, which answers the caller once
 * after all slices return.
 */
package com.common.gmacs.core;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.common.gmacs.parse.contact.Contact;
import com.common.gmacs.parse.contact.Group;
import com.common.gmacs.parse.contact.Remark;
import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.message.AcceptFriendMessage;
import com.common.gmacs.parse.pair.Pair;
import com.common.gmacs.parse.pair.TalkOtherPair;
import com.common.gmacs.parse.pubcontact.PublicContactInfo;
import com.common.gmacs.utils.GLog;
import com.common.gmacs.utils.ListUtils;
import com.common.gmacs.utils.PinyinComparator;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.ContactInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 联系人管理类.
 */
public class ContactsManager extends InternalProxy implements IContactsManager {
    private static final String TAG = ContactsManager.class.getSimpleName();
    /**
     * Held volatile so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ContactsManager instance = null;
    /**
     * Maps the key from Gmacs.getUniqueKey(userId, userSource) to the listeners for that user. A
     * key can map to an empty set when a null callback was registered; that entry is dropped on
     * the next push for the key or on unregister. Every access happens inside
     * synchronized(userInfoChangeCbs).
     */
    private final HashMap<String, Set<UserInfoChangeCb>> userInfoChangeCbs = new HashMap<>();//联系人变化回调集
    /**
     * Contact-list listeners, kept free of duplicates by regContactsChangeCb. Reads and writes are
     * all synchronized on the list itself, including delivery in notifyContactsChanged.
     */
    private final List<ContactsChangeCb> contactsChangeCbs = new ArrayList<>();
    /**
     * Comparator applied to each fetched contact list before the stars are filtered out of it.
     */
    private PinyinComparator pinyinComparator = new PinyinComparator();

    /**
     * Sizes the slices in the two batch lookups. groupCount is users.size() divided by this value,
     * rounded up, while each slice copies batchSize * 2 entries of the id array.
     */
    private int batchSize = 50;// 批量获取联系人，用于分批获取

    /**
     * Package-private; code outside the package gets the single instance from getInstance.
     */
    ContactsManager() {

    }

    /**
     * Hooks this manager to the SDK's contact events. initProxy(client) runs before the null check, so
     * it is called even when client is null.
     */
    void registerSdkCallbacks(WChatClient client) {
        initProxy(client);
        // Without an internal client there is nothing to register with, so no push listener is
        // installed and neither registry is ever notified.
        if (client == null || client.getInternalClient() == null) {
            return;
        }
        // The change callback carries bit flags: bit 1 triggers a refetch for contact-list
        // listeners and bit 2 clears the client's group cache. For example, data = 3 does both,
        // data = 2 only clears the cache, and 0 does nothing.
        client.getInternalClient().regContactsChangeCb(new Define.RegContactsChangeCb() {
            @Override
            public void done(int data) {
                if ((data & 1) != 0) {
                    notifyContactsChanged();
                }

                if ((data & 2) != 0) {
                    client.groupCache.clear();
                }
            }
        });
        // Pushed contact data: for each ContactInfo whose key has live listeners, one UserInfo is
        // built and the same object is handed to every listener of that key.
        client.getInternalClient().regContactsCb(new Define.ContactsCb() {
            @Override
            public void done(List<ContactInfo> contactList) {
                // The whole pushed list is handled under the registry lock, so register and
                // unregister calls from other threads wait until every listener for this push has
                // run.
                synchronized (userInfoChangeCbs) {
                    for (ContactInfo ci : contactList) {
                        String key = Gmacs.getUniqueKey(ci.user_info.user_id, ci.user_info.user_source);
                        UserInfo userInfo = null;
                        Set<UserInfoChangeCb> callbacks = userInfoChangeCbs.get(key);
                        if (callbacks != null) {
                            // An empty set, left by registering a null callback, is removed here
                            // instead of building a UserInfo that nobody would receive.
                            if (callbacks.isEmpty()) {
                                userInfoChangeCbs.remove(key);
                            } else {
                                // Sources at or above 10000 are built as Group, lower ones as
                                // Contact. For example, source 10001 yields a Group and source 2 a
                                // Contact. The same split appears in getLocalUserInfoBatchAsync
                                // and GetUserInfoBatchCb.
                                if (ci.user_info.user_source >= 10000) {
                                    userInfo = new Group(ci.user_info.user_id, ci.user_info.user_source);
                                } else {
                                    userInfo = new Contact(ci.user_info.user_id, ci.user_info.user_source);
                                }
                                userInfo.parseFromSDK(ci);
                                // Silent state is applied by recentTalkManager using the talk id
                                // the client finds for this id and source, so listeners see the
                                // parsed fields together with that state.
                                client.recentTalkManager.applySilentState(userInfo, client.getTalkIdByOtherShop(new TalkOtherPair(userInfo.getId(), userInfo.getSource(), null)));

                                for (UserInfoChangeCb callback : callbacks) {
                                    callback.onUserInfoChanged(userInfo);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches only when someone is listening. Because it goes through getContactsAsync, nothing is
     * delivered when the login check fails or the fetch reports an error.
     */
    private void notifyContactsChanged() {
        synchronized (contactsChangeCbs) {
            if (!contactsChangeCbs.isEmpty()) {
                getContactsAsync(new GetContactsCb() {
                    @Override
                    public void done(int errorCode, String errorMessage, List<Contact> contactList, List<Contact> stars) {
                        // Failed fetches are dropped without telling listeners. A successful fetch
                        // can still deliver null lists when the SDK returned no contacts.
                        if (errorCode == 0) {
                            // The lock is taken again inside the reply, because the reply can
                            // arrive after the outer block has already released it.
                            synchronized (contactsChangeCbs) {
                                for (ContactsChangeCb callback : contactsChangeCbs) {
                                    callback.onContactsChanged(contactList, stars);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from
     * creating two instances.
     */
    public static ContactsManager getInstance() {
        if (null == instance) {
            synchronized (ContactsManager.class) {
                if (null == instance) {
                    instance = new ContactsManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void regContactsChangeCb(@NonNull ContactsChangeCb callback) {
        synchronized (contactsChangeCbs) {
            // The contains check means registering the same listener twice still gives one call
            // per change.
            if (!contactsChangeCbs.contains(callback)) {
                contactsChangeCbs.add(callback);
            }
        }
    }

    @Override
    public void unRegContactsChangeCb(@NonNull ContactsChangeCb callback) {
        synchronized (contactsChangeCbs) {
            // Removes one occurrence; a callback that was never registered is simply not found.
            contactsChangeCbs.remove(callback);
        }
    }

    @Override
    public void registerUserInfoChange(@NonNull String userId, @IntRange(from = 0) int userSource, UserInfoChangeCb callback) {
        // Built with the same function the push handler uses, so the handler's lookup finds these
        // listeners.
        String key = Gmacs.getUniqueKey(userId, userSource);
        synchronized (userInfoChangeCbs) {
            Set<UserInfoChangeCb> callbacks = userInfoChangeCbs.get(key);
            // The set is created even when callback is null. This leaves an empty entry that the
            // push handler or unRegisterUserInfoChange removes later.
            if (callbacks == null) {
                callbacks = new HashSet<>();
                if (callback != null) {
                    callbacks.add(callback);
                }
                userInfoChangeCbs.put(key, callbacks);
            } else {
                if (!callbacks.contains(callback)) {
                    if (callback != null) {
                        callbacks.add(callback);
                    }
                }
            }
        }
    }

    @Override
    public void unRegisterUserInfoChange(@NonNull String userId, @IntRange(from = 0) int userSource, UserInfoChangeCb callback) {
        String key = Gmacs.getUniqueKey(userId, userSource);
        synchronized (userInfoChangeCbs) {
            Set<UserInfoChangeCb> callbacks = userInfoChangeCbs.get(key);
            if (callbacks != null) {
                if (callback != null) {
                    callbacks.remove(callback);
                }
                // The key is dropped once its last listener goes, so the push handler stops
                // building UserInfo objects for that user.
                if (callbacks.isEmpty()) {
                    userInfoChangeCbs.remove(key);
                }
            }
        }
    }

    /**
     * 批量获取联系人列表
     *
     * @param cb 获取联系人列表结果回调
     * @see Contact
     */
    @Override
    public void getContactsAsync(final GetContactsCb cb) {
        // When not logged in, the callback runs at once on the calling thread with
        // ERROR_CONNECTION_INVALID and both lists null.
        if (checkLoggedIn()) {
            getContactsImp().getContacts(new Define.GetContactsCb() {
                @Override
                public void getContactsCb(Define.ErrorInfo ec, List<com.dortefen.wchat.api.bean.ContactInfo> contactList) {
                    GLog.d(TAG, "GetContactsCb.errorCode=" + ec.getErrorCode() + ",GetContactsCb.errorMessage="
                            + ec.getErrorMessage() + ",GetContactsCb.contactList=" + (contactList != null ? contactList.size() : null));
                    List<Contact> resultContactList = null;
                    List<Contact> resultStarList = null;
                    // Both lists stay null on error and also on a successful reply with a null or
                    // empty list, so callers must treat null as no contacts.
                    if (ec.getErrorCode() == 0 && contactList != null && !contactList.isEmpty()) {
                        resultContactList = Contact.buildContacts(contactList);
                        Collections.sort(resultContactList, pinyinComparator);
                        //sort之后可以保证resultStarList也是按照pinyin排好序的
                        resultStarList = filterStars(resultContactList);
                    }
                    if (cb != null) {
                        cb.done(ec.getErrorCode(), ec.getErrorMessage(), resultContactList, resultStarList);
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null, null);
            }
        }
    }

    /**
     * 获取联系人基本信息
     *
     * @param userId     用户ID
     * @param userSource 用户来源
     * @param cb         获取用户信息结果回调
     * @see UserInfo
     */
    @Override
    public void getUserInfoAsync(@NonNull String userId, @IntRange(from = 0) int userSource, final GetUserInfoCb cb) {
        // Wraps the single id and source in a one-element set and reuses the client's batch
        // lookup, so slicing and Group/Contact building are not repeated here.
        HashSet<Pair> pairs = new HashSet<>(1);
        pairs.add(new Pair(userId, userSource));
        client.getContactsManager().getUserInfoBatchAsync(pairs, new UserInfoBatchCb() {
            @Override
            public void onGetUserInfoBatch(int errorCode, String errorMessage, List<UserInfo> userInfoList) {
                if (cb != null) {
                    // Only the first returned entry is passed on; null is reported when the list
                    // is null or empty.
                    UserInfo targetInfo = userInfoList != null && userInfoList.size() > 0 ? userInfoList.get(0) : null;
                    cb.done(errorCode, errorMessage, targetInfo);
                }
            }
        });
    }

    /**
     * 批量获取联系人/群组基本信息,按批次分组请求,所有分组返回后合并回调一次.
     *
     * @param users 用户UniqueId集合
     * @param cb    批量获取联系人结果回调
     * @see UserInfo
     * @see #getUserInfoAsync(String, int, GetUserInfoCb)
     */
    @Override
    public void getUserInfoBatchAsync(HashSet<Pair> users, final UserInfoBatchCb cb) {
        if (checkLoggedIn()) {
            // The array comes from ListUtils.getStringList(users). The slice copies below index
            // into this array, while groupCount is computed from the set size.
            String[] userIds = ListUtils.getStringList(users);
            int userCount = users.size();
            // Ceiling of userCount / batchSize. For example, 120 users give 3 groups and 100 users
            // give 2. An empty set gives 0 groups, so no request is sent and cb gets an empty list.
            int groupCount = userCount % batchSize == 0 ? userCount / batchSize : userCount / batchSize + 1;
            if (groupCount == 0) {
                if (cb != null) {
                    cb.onGetUserInfoBatch(0, "", new ArrayList<UserInfo>());
                }
                return;
            }
            // A single aggregator is shared by all slices, so cb fires once, after groupCount
            // replies have come back.
            GetUserInfoBatchCb callback = new GetUserInfoBatchCb(client, groupCount, cb);
            for (int i = 0; i < groupCount; i++) {
                // Every slice except the last holds batchSize * 2 entries starting at i *
                // batchSize * 2, and the last holds whatever remains. For example, with batchSize
                // 50 and groupCount 3, the slices start at entries 0, 100 and 200, and the last
                // one has userIds.length - 200 entries.
                String[] smallIds = i == (groupCount - 1) ? new String[userIds.length - i * batchSize * 2] : new String[batchSize * 2];
                System.arraycopy(userIds, i * batchSize * 2, smallIds, 0, smallIds.length);

                // Requests go out one after another without waiting for replies; replies can
                // arrive in any order and the aggregator records them in arrival order.
                getContactsImp().getUserInfoBatch(smallIds, callback);
            }
        } else {
            // Unlike the empty-set case, which passes an empty list, the not-logged-in reply
            // passes a null list.
            if (cb != null) {
                cb.onGetUserInfoBatch(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            }
        }
    }

    @Override
    public void getLocalUserInfoBatchAsync(HashSet<Pair> users, final UserInfoBatchCb cb) {
        if (checkLoggedIn()) {
            // Unlike the two batch lookups, the whole id array goes out in one request, so there
            // is no slicing and no aggregator.
            getContactsImp().getLocalUserInfoBatch(ListUtils.getStringList(users), new Define.GetUserInfoBatchCb() {
                @Override
                public void done(Define.ErrorInfo ec, List<ContactInfo> contactList) {
                    if (cb != null) {
                        // A new list is passed on both success and error, so cb receives an empty
                        // list rather than null when the SDK reports an error. Only the
                        // not-logged-in branch passes null.
                        List<UserInfo> userInfos = new ArrayList<>();
                        if (ec.getErrorCode() == 0) {
                            // On success each entry gets the same Group/Contact split and
                            // silent-state step as the push handler, and the list keeps the SDK's
                            // order.
                            for (ContactInfo ci : contactList) {
                                UserInfo userInfo;
                                if (ci.user_info.user_source >= 10000) {
                                    userInfo = new Group(ci.user_info.user_id, ci.user_info.user_source);
                                } else {
                                    userInfo = new Contact(ci.user_info.user_id, ci.user_info.user_source);
                                }
                                userInfo.parseFromSDK(ci);
                                client.recentTalkManager.applySilentState(userInfo, client.getTalkIdByOtherShop(new TalkOtherPair(userInfo.getId(), userInfo.getSource(), null)));
                                userInfos.add(userInfo);
                            }
                        }
                        cb.onGetUserInfoBatch(ec.getErrorCode(), ec.getErrorMessage(), userInfos);
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.onGetUserInfoBatch(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            }
        }
    }

    /**
     * 批量获取最新的联系人基本信息,按批次分组请求,所有分组返回后合并回调一次.
     *
     * @param users 用户UniqueId集合
     * @param cb    批量获取联系人结果回调
     */
    @Override
    public void getLatestUserInfoBatchAsync(HashSet<Pair> users, final UserInfoBatchCb cb) {
        // Same slicing and aggregation as getUserInfoBatchAsync. Only the SDK call differs: each
        // slice goes to getLatestUserInfoBatch.
        if (checkLoggedIn()) {
            String[] userIds = ListUtils.getStringList(users);
            int userCount = users.size();
            // Rounded-up division: 50 users give 1 group, 51 give 2, and an empty set gives 0,
            // which is answered below with success and an empty list.
            int groupCount = userCount % batchSize == 0 ? userCount / batchSize : userCount / batchSize + 1;
            if (groupCount == 0) {
                if (cb != null) {
                    cb.onGetUserInfoBatch(0, "", new ArrayList<UserInfo>());
                }
                return;
            }
            GetUserInfoBatchCb callback = new GetUserInfoBatchCb(client, groupCount, cb);
            for (int i = 0; i < groupCount; i++) {
                String[] smallIds = i == (groupCount - 1) ? new String[userIds.length - i * batchSize * 2] : new String[batchSize * 2];
                System.arraycopy(userIds, i * batchSize * 2, smallIds, 0, smallIds.length);

                getContactsImp().getLatestUserInfoBatch(smallIds, callback);
            }
        } else {
            if (cb != null) {
                cb.onGetUserInfoBatch(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            }
        }
    }

    /**
     * 删除联系人
     *
     * @param userId     用户ID
     * @param userSource 用户来源
     * @param callback   删除联系人结果回调
     */
    @Override
    public void delContactAsync(@NonNull String userId, @IntRange(from = 0) int userSource, final ClientManager.CallBack callback) {
        if (checkLoggedIn()) {
            // Passes the SDK's error code and message through unchanged; no registry or listener
            // in this class is touched.
            getContactsImp().delContact(userId, userSource, new Define.DelContactCb() {
                @Override
                public void delContactCallback(Define.ErrorInfo ec) {
                    GLog.d(TAG, "DelContactCb.errorCode=" + ec.getErrorCode() + ",DelContactCb.errorMessage=" + ec.getErrorMessage());
                    if (callback != null) {
                        callback.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    /**
     * 添加好友
     *
     * @param userId        目标用户 id
     * @param userSource    目标用户 source
     * @param friendMessage 好友申请信息
     * @param extraAttr     额外信息字段
     * @param callback      结果回调
     */
    @Override
    public void requestFriend(@NonNull String userId, @IntRange(from = 0) int userSource, String friendMessage, String extraAttr, final ClientManager.CallBack callback) {
        if (checkLoggedIn()) {
            // Sent through the generic request tool to /user/request_friend. friendMessage and
            // extraAttr go into the map as given, null included, and the reply body is ignored.
            HashMap<String, String> params = new HashMap<>();
            params.put("target_id", userId);
            params.put("target_source", String.valueOf(userSource));
            params.put("text", friendMessage);
            params.put("extra", extraAttr);

            getUniversalTools().request("/user/request_friend", params, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String data) {
                    if (callback != null) {
                        callback.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else if (callback != null) {
            callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
        }
    }

    /**
     * 同意加好友(好友请求)
     *
     * @param userId     目标用户 id
     * @param userSource 目标用户 source
     * @param msgId      需要同意好友请求消息的ID
     * @param callback   结果回调
     */
    @Override
    public void acceptFriend(@NonNull String userId, @IntRange(from = 0) int userSource, @NonNull String msgId, final AcceptFriendCb callback) {
        if (checkLoggedIn()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("target_id", userId);
            params.put("target_source", String.valueOf(userSource));
            params.put("msg_id", msgId);

            // The reply body is parsed only when the server reports success.
            getUniversalTools().request("/user/accept_friend", params, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String data) {
                    int errorCode = ec.getErrorCode();
                    String errorMessage = ec.getErrorMessage();
                    AcceptFriendMessage cmdMessage = null;
                    if (errorCode == 0) {
                        // If the wrapper cannot be parsed, the success code stays and cmdMessage
                        // is null. Only a wrapper whose data fails
                        // AcceptFriendMessage.parseFromJson turns into ERROR_JSON_PARSE.
                        Gmacs.ContentWrapper contentWrapper = Gmacs.ContentWrapper.parse(data);
                        if (contentWrapper != null) {
                            cmdMessage = AcceptFriendMessage.parseFromJson(contentWrapper.getData());
                            if (cmdMessage == null) {
                                errorCode = Gmacs.Error.ERROR_JSON_PARSE.getErrorCode();
                                errorMessage = Gmacs.Error.ERROR_JSON_PARSE.getErrorMessage();
                            }
                        }
                    }
                    if (callback != null) {
                        callback.onAcceptFriend(errorCode, errorMessage, cmdMessage);
                    }
                }
            });
        } else if (callback != null) {
            callback.onAcceptFriend(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
        }
    }

    /**
     * 收藏
     *
     * @param userId     用户ID
     * @param userSource 用户来源
     * @param callback   收藏操作结果回调
     */
    @Override
    public void starAsync(@NonNull String userId, @IntRange(from = 0) int userSource, final ClientManager.CallBack callback) {
        if (checkLoggedIn()) {
            getContactsImp().star(userId, userSource, new Define.StarCb() {
                @Override
                public void starCb(Define.ErrorInfo ec) {
                    // Logging happens before the callback null check, so the result is logged even
                    // when the caller passed no callback.
                    GLog.d(TAG, "star.ActionCb.errorCode=" + ec.getErrorCode() + ",star.ActionCb.errorMessage=" + ec.getErrorMessage());
                    if (callback != null) {
                        callback.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    /**
     * 取消收藏
     *
     * @param userId     用户ID
     * @param userSource 用户来源
     * @param callback   取消收藏操作结果回调
     */
    @Override
    public void unStarAsync(@NonNull String userId, @IntRange(from = 0) int userSource, final ClientManager.CallBack callback) {
        if (checkLoggedIn()) {
            getContactsImp().unStar(userId, userSource, new Define.UnStarCb() {
                @Override
                public void unStarCb(Define.ErrorInfo ec) {
                    GLog.d(TAG, "UnStarCb.errorCode=" + ec.getErrorCode() + ",UnStarCb.errorMessage=" + ec.getErrorMessage());
                    if (callback != null) {
                        callback.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    /**
     * 添加备注
     *
     * @param userId     用户ID
     * @param userSource 用户来源
     * @param remarkName 备注名称
     * @param costData   备注相关信息
     * @param callback   添加备注操作结果回调
     */
    @Override
    public void remarkAsync(@NonNull String userId, @IntRange(from = 0) int userSource, String remarkName, Remark costData, final ClientManager.CallBack callback) {
        if (checkLoggedIn()) {
            // When no Remark is given, an empty string is passed for costJson, so the SDK call
            // gets a non-null value; remarkName is passed as given.
            String costJson = "";
            if (costData != null) {
                costJson = costData.getRemark();
            }
            getContactsImp().remark(userId, userSource, remarkName, costJson, new Define.RemarkCb() {
                @Override
                public void remarkCb(Define.ErrorInfo ec) {
                    GLog.d(TAG, "RemarkCb.errorCode=" + ec.getErrorCode() + ",RemarkCb.errorMessage=" + ec.getErrorMessage());
                    if (callback != null) {
                        callback.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    /**
     * 用户举报
     *
     * @param userId     用户ID
     * @param userSource 用户来源
     * @param report     举报信息
     * @param callback   用户举报操作结果回调
     */
    @Override
    public void reportUserAsync(@NonNull String userId, @IntRange(from = 0) int userSource, String report, final ReportUserCb callback) {
        if (checkLoggedIn()) {
            getContactsImp().reportUser(userId, userSource, report, new Define.ReportUserCb() {
                @Override
                public void reportUserCb(Define.ErrorInfo ec, boolean shouldClick, String url) {
                    GLog.d(TAG, "ReportUserCb.errorCode=" + ec.getErrorCode() + ",ReportUserCb.errorMessage=" + ec.getErrorMessage());
                    if (callback != null) {
                        // userId and userSource are sent back with the result so the callback can
                        // tell which report replied; shouldClick and url come straight from the
                        // SDK.
                        callback.done(ec.getErrorCode(), ec.getErrorMessage(), shouldClick, url, userId, userSource);
                    }
                }
            });
        } else {
            if (callback != null) {
                // When not logged in, false, null ids and source -1 are passed instead of SDK
                // values.
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), false, null, null, -1);
            }
        }
    }

    /**
     * 添加用户到黑名单
     *
     * @param userId     目标用户 id
     * @param userSource 目标用户 source
     * @param callback   添加用户到黑名单操作结果回调
     */
    @Override
    public void addBlackListAsync(@NonNull String userId, @IntRange(from = 0) int userSource, final ClientManager.CallBack callback) {
        if (checkLoggedIn()) {
            // The blacklist change goes straight to the SDK, and only its error code and message
            // reach the callback.
            getContactsImp().addBlackList(userId, userSource, new Define.AddBlackListCb() {
                @Override
                public void addBlackListCb(Define.ErrorInfo ec) {
                    if (callback != null) {
                        callback.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    /**
     * 从黑名单中删除好友
     *
     * @param userId     目标用户 id
     * @param userSource 目标用户 source
     * @param callback   从黑名单中删除好友操作结果回调
     */
    @Override
    public void deleteBlackListAsync(@NonNull String userId, @IntRange(from = 0) int userSource, final ClientManager.CallBack callback) {
        if (checkLoggedIn()) {
            getContactsImp().deleteBlackList(userId, userSource, new Define.DeleteBlackListCb() {
                @Override
                public void deleteBlackListCb(Define.ErrorInfo ec) {
                    if (callback != null) {
                        callback.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    /**
     * 检查是否在黑名单内
     *
     * @param userId     目标用户 id
     * @param userSource 目标用户 source
     * @param callback   检查是否在黑名单内操作结果回调
     */
    @Override
    public void isBlackedAsync(@NonNull String userId, @IntRange(from = 0) int userSource, final IsBlackedCb callback) {
        if (checkLoggedIn()) {
            getContactsImp().isBlacked(userId, userSource, new Define.IsBlackedCb() {
                @Override
                public void isBlackedCb(Define.ErrorInfo ec, int code) {
                    if (callback != null) {
                        // code is the SDK's answer, passed on without interpretation; the
                        // not-logged-in branch sends -1 instead.
                        callback.done(ec.getErrorCode(), ec.getErrorMessage(), code);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), -1);
            }
        }
    }

    /**
     * 获取公众号列表
     *
     * @param userSource 用户来源
     * @param callback   获取公众号列表操作结果回调
     */
    @Override
    public void getPublicAccountListAsync(@IntRange(from = 0) int userSource, final GetPublicAccountListCb callback) {
        if (checkLoggedIn()) {
            getContactsImp().getPublicAccountList(userSource, new Define.GetPublicAccountListCb() {
                @Override
                public void getPublicAccountListCb(Define.ErrorInfo ec, List<com.dortefen.wchat.api.bean.UserInfo> contactList) {
                    GLog.d(TAG, "GetPublicAccountCb.errorCode=" + ec.getErrorCode() + ",GetPublicAccountCb.errorMessage=" + ec.getErrorMessage());
                    // The list is built before any error check, so it is converted and passed on
                    // whatever error code the SDK reported.
                    List<PublicContactInfo> infoList = PublicContactInfo.buildPublicContacts(contactList);
                    if (callback != null) {
                        callback.done(ec.getErrorCode(), ec.getErrorMessage(), infoList);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            }
        }
    }

    /**
     * 获取公众号菜单信息
     *
     * @param targetId     目标用户 id
     * @param targetSource 目标用户 source
     * @param callback     获取公众号菜单信息操作结果回调
     */
    @Override
    public void getPAFunctionConfAsync(@NonNull String targetId, @IntRange(from = 0) int targetSource, final GetPAFunctionConfCb callback) {
        if (checkLoggedIn()) {
            getContactsImp().getPAFunctionConf(targetId, targetSource, new Define.GetPAFunctionConfCb() {
                @Override
                public void getPAFunctionConfCb(Define.ErrorInfo ec, String uiData) {
                    GLog.d(TAG, "GetPAFunctionConfCb.errorCode=" + ec.getErrorCode() + ",GetPAFunctionConfCb.errorMessage=" + ec.getErrorMessage());
                    if (callback != null) {
                        // targetId and targetSource are sent back with the menu data so the
                        // callback can match it to its account. The not-logged-in branch passes
                        // null, null and -1.
                        callback.done(ec.getErrorCode(), ec.getErrorMessage(), uiData, targetId, targetSource);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null, null, -1);
            }
        }
    }

    /**
     * 设置联系人扩展信息
     *
     * @param userId     用户id
     * @param userSource 用户来源
     * @param sign       扩展信息
     * @param callback   结果回调
     */
    @Override
    public void setContactExtension(String userId, int userSource, String sign, final ClientManager.CallBack callback) {
        if (checkLoggedIn()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("target_id", userId);
            params.put("target_source", String.valueOf(userSource));
            // A null sign is sent as an empty string. The reply body is ignored, and only the
            // error code and message reach the callback.
            params.put("contact_extension", sign == null ? "" : sign);
            getUniversalTools().request("/user/set_contact_extension", params, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String s) {
                    if (callback != null) {
                        callback.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    /**
     * Returns a new list holding the starred contacts in input order. The input list is left
     * unchanged, and an empty input gives an empty list.
     */
    private List<Contact> filterStars(List<Contact> contacts) {
        List<Contact> stars = new ArrayList<>();
        for (Contact contact : contacts) {
            if (contact.isStar()) {
                stars.add(contact);
            }
        }
        return stars;
    }

    /**
     * Both lists are null on failure and when there are no contacts; starList holds only entries
     * that are also in contactList.
     */
    public interface GetContactsCb {
        void done(int errorCode, String errorMessage, List<Contact> contactList, List<Contact> starList);
    }

    public interface GetPublicAccountListCb {
        void done(int errorCode, String errorMessage, List<PublicContactInfo> contactList);
    }

    public interface GetPAFunctionConfCb {
        void done(int errorCode, String errorMessage, String menuConf, String targetId, int targetSource);
    }

    public interface GetUserInfoCb {
        void done(int errorCode, String errorMessage, UserInfo targetInfo);
    }

    public interface UserInfoBatchCb {
        void onGetUserInfoBatch(int errorCode, String errorMessage, List<UserInfo> userInfoList);
    }

    public interface AcceptFriendCb {
        void onAcceptFriend(int errorCode, String errorMessage, AcceptFriendMessage acceptCmd);
    }

    /**
     * Called from notifyContactsChanged, and only after a successful refetch.
     */
    public interface ContactsChangeCb {
        void onContactsChanged(List<Contact> contactList, List<Contact> starList);
    }

    public interface IsBlackedCb {
        void done(int errorCode, String errorMessage, int code);
    }

    public interface ReportUserCb {
        void done(int errorCode, String errorMessage, boolean shouldClick, String url, String targetId, int targetSource);
    }

    /**
     * 联系人基本信息变化回调.
     */
    public interface UserInfoChangeCb {
        /**
         * Called by the push handler with the registry lock held, once per pushed entry for each
         * listener registered under that user's key.
         */
        void onUserInfoChanged(UserInfo userInfo);
    }

    /**
     * 批量获取用户信息，对各分组子请求的返回结果进行收敛.<br>
     * 1.所有子请求返回后只回调一次<br>
     * 2.有任一子请求成功时返回成功，否则返回最后一个子请求的错误码和错误提示语<br>
     * 3.多个子请求合并返回
     */
    private static class GetUserInfoBatchCb implements Define.GetUserInfoBatchCb {
        /**
         * Number of slice replies expected, taken from the groupCount the caller computed.
         */
        private int groupCount;
        private WChatClient client;
        /**
         * Counts replies that passed the duplicate guard; the reply that brings it to groupCount
         * is the one that calls back.
         */
        AtomicInteger completedCount = new AtomicInteger();
        /**
         * Collects users from successful slices only, in arrival order. This same list, not a
         * copy, is handed to the caller.
         */
        List<UserInfo> userInfos = new ArrayList<>();
        private final UserInfoBatchCb callback;
        /**
         * Error info of every recorded reply in arrival order, scanned at the end to choose the
         * reported code.
         */
        final ArrayList<Define.ErrorInfo> errorInfos = new ArrayList<>();

        GetUserInfoBatchCb(WChatClient client, int groupCount, UserInfoBatchCb callback) {
            this.client = client;
            this.groupCount = groupCount;
            this.callback = callback;
        }

        @Override
        public void done(Define.ErrorInfo errorInfo, List<ContactInfo> contactList) {
            if (completedCount.get() == groupCount) {
                /*
                 * 丢弃重复的返回
                 */
                return;
            }

            // Failed slices add no users, but their error info is still recorded below so the
            // final code can be chosen.
            if (errorInfo.getErrorCode() == 0) {
                for (ContactInfo ci : contactList) {
                    UserInfo userInfo;
                    if (ci.user_info.user_source >= 10000) {
                        userInfo = new Group(ci.user_info.user_id, ci.user_info.user_source);
                    } else {
                        userInfo = new Contact(ci.user_info.user_id, ci.user_info.user_source);
                    }
                    userInfo.parseFromSDK(ci);
                    client.recentTalkManager.applySilentState(userInfo, client.getTalkIdByOtherShop(new TalkOtherPair(userInfo.getId(), userInfo.getSource(), null)));
                    synchronized (userInfos) {
                        userInfos.add(userInfo);
                    }
                }
            }

            synchronized (errorInfos) {
                errorInfos.add(errorInfo);
            }

            // incrementAndGet is atomic, so only one reply sees the count reach groupCount and
            // makes the single callback.
            if (completedCount.incrementAndGet() == groupCount) {
                if (callback != null) {
                    int errorCode = 0;
                    String errorMessage = "";
                    // Picks the first success in arrival order, or else the last error. For
                    // example, codes 5, 0, 7 report 0 with that reply's message, and codes 5, 7
                    // report 7.
                    for (Define.ErrorInfo ei : errorInfos) {
                        //遇到第一个成功的子请求即停止
                        errorCode = ei.errorCode;
                        errorMessage = ei.errorMessage;
                        if (errorCode == 0) {
                            break;
                        }
                    }
                    // When no slice succeeded, the list is empty and the code is the last error;
                    // otherwise the code is 0 and the list holds every successful slice's users.
                    callback.onGetUserInfoBatch(errorCode, errorMessage, userInfos);
                }
            }
        }
    }
}
