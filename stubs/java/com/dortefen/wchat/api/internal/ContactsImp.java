/*
 * Stand-in for the contacts half of the native chat engine: the contact table (stars, remarks,
 * black list, and top and silence in the user's msg_set) that the local chat server (LocalChatServer) keeps per client.
 * The server knows users only by id and source, so a user's name is its id.
 */
package com.dortefen.wchat.api.internal;

import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.ContactInfo;
import com.dortefen.wchat.api.bean.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsImp {
    static final int EVENT = 8192;
    private static final LocalChatServer SERVER = LocalChatServer.INSTANCE;
    private final ClientInternal client;

    public ContactsImp(ClientInternal client) {
        this.client = client;
    }

    public static void handleCallback(android.os.Message msg) {
        LocalChatServer.deliver(msg);
    }

    /** Contacts are the people in the table marked as contacts, groups excluded. */
    public void getContacts(final Define.GetContactsCb callback) {
        contactList(callback, false);
    }

    /** The groups of the table. */
    public void b(final Define.GetContactsCb callback) {
        contactList(callback, true);
    }

    private void contactList(final Define.GetContactsCb callback, final boolean groups) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                final List<ContactInfo> list = new ArrayList<>();
                for (ContactInfo info : engine.contacts.values()) {
                    if (info.is_contact && (info.user_info.user_source >= 10000) == groups) {
                        list.add(info);
                    }
                }
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.getContactsCb(LocalChatServer.ok(), list);
                    }
                };
            }
        });
    }

    public void getUserInfoBatch(String[] pairs, Define.GetUserInfoBatchCb callback) {
        userInfoBatch(pairs, callback);
    }

    public void getLatestUserInfoBatch(String[] pairs, Define.GetUserInfoBatchCb callback) {
        userInfoBatch(pairs, callback);
    }

    public void getLocalUserInfoBatch(String[] pairs, Define.GetUserInfoBatchCb callback) {
        userInfoBatch(pairs, callback);
    }

    /** Pairs come in twos: user id, user source. */
    private void userInfoBatch(final String[] pairs, final Define.GetUserInfoBatchCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                final List<ContactInfo> users = new ArrayList<>();
                for (int i = 0; i + 1 < pairs.length; i += 2) {
                    users.add(engine.contact(pairs[i], Integer.parseInt(pairs[i + 1])));
                }
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.done(LocalChatServer.ok(), users);
                    }
                };
            }
        });
    }

    public void star(String userId, int userSource, final Define.StarCb callback) {
        change(userId, userSource, Field.STAR, true, new Done() {
            @Override
            public void done(Define.ErrorInfo errorInfo) {
                callback.starCb(errorInfo);
            }
        });
    }

    public void unStar(String userId, int userSource, final Define.UnStarCb callback) {
        change(userId, userSource, Field.STAR, false, new Done() {
            @Override
            public void done(Define.ErrorInfo errorInfo) {
                callback.unStarCb(errorInfo);
            }
        });
    }

    public void addBlackList(String userId, int userSource, final Define.AddBlackListCb callback) {
        change(userId, userSource, Field.BLACK, true, new Done() {
            @Override
            public void done(Define.ErrorInfo errorInfo) {
                callback.addBlackListCb(errorInfo);
            }
        });
    }

    public void deleteBlackList(String userId, int userSource, final Define.DeleteBlackListCb callback) {
        change(userId, userSource, Field.BLACK, false, new Done() {
            @Override
            public void done(Define.ErrorInfo errorInfo) {
                callback.deleteBlackListCb(errorInfo);
            }
        });
    }

    public void delContact(String userId, int userSource, final Define.DelContactCb callback) {
        change(userId, userSource, Field.CONTACT, false, new Done() {
            @Override
            public void done(Define.ErrorInfo errorInfo) {
                callback.delContactCallback(errorInfo);
            }
        });
    }

    public void setTop(String userId, int userSource, boolean top, final Define.ErrorOnlyCb callback) {
        change(userId, userSource, Field.TOP, top, new Done() {
            @Override
            public void done(Define.ErrorInfo errorInfo) {
                callback.done(errorInfo);
            }
        });
    }

    public void setSilence(String userId, int userSource, boolean silence, final Define.ErrorOnlyCb callback) {
        change(userId, userSource, Field.SILENCE, silence, new Done() {
            @Override
            public void done(Define.ErrorInfo errorInfo) {
                callback.done(errorInfo);
            }
        });
    }

    /** The remark is kept as the JSON text that Remark parses. */
    public void remark(final String userId, final int userSource, final String remarkName, final String remarkJson,
                       final Define.RemarkCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                engine.contact(userId, userSource).remark = remarkJson;
                contactsChanged(engine, userId, userSource);
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.remarkCb(LocalChatServer.ok());
                    }
                };
            }
        });
    }

    /** 1 when the user is on the black list, else 0. */
    public void isBlacked(final String userId, final int userSource, final Define.IsBlackedCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                final int status = engine.contact(userId, userSource).in_black_list ? 1 : 0;
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.isBlackedCb(LocalChatServer.ok(), status);
                    }
                };
            }
        });
    }

    public void reportUser(String userId, int userSource, String reason, final Define.ReportUserCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                return new Runnable() {
                    @Override
                    public void run() {
                        Define.ErrorInfo errorInfo = LocalChatServer.notServed("user report");
                        callback.reportUserCb(errorInfo, false, errorInfo.errorMessage);
                    }
                };
            }
        });
    }

    public void getPublicAccountList(int source, final Define.GetPublicAccountListCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.getPublicAccountListCb(LocalChatServer.notServed("public accounts"),
                                Collections.<UserInfo>emptyList());
                    }
                };
            }
        });
    }

    public void getPAFunctionConf(String targetId, int targetSource, final Define.GetPAFunctionConfCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.getPAFunctionConfCb(LocalChatServer.notServed("public account menus"), null);
                    }
                };
            }
        });
    }

    private enum Field { STAR, BLACK, CONTACT, TOP, SILENCE }

    private interface Done {
        void done(Define.ErrorInfo errorInfo);
    }

    private void change(final String userId, final int userSource, final Field field, final boolean value,
                        final Done callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                ContactInfo info = engine.contact(userId, userSource);
                switch (field) {
                    case STAR:
                        info.is_star = value;
                        info.is_contact |= value;
                        break;
                    case BLACK:
                        info.in_black_list = value;
                        break;
                    case CONTACT:
                        info.is_contact = value;
                        break;
                    case TOP:
                    case SILENCE:
                        info.user_info.msg_set = setFlag(info.user_info.msg_set,
                                field == Field.TOP ? "ses_top" : "silent", value);
                        break;
                }
                contactsChanged(engine, userId, userSource);
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.done(LocalChatServer.ok());
                    }
                };
            }
        });
    }

    private static String setFlag(String json, String key, boolean value) {
        try {
            org.json.JSONObject object = json == null || json.isEmpty() ? new org.json.JSONObject()
                    : new org.json.JSONObject(json);
            object.put(key, value ? 1 : 0);
            return object.toString();
        } catch (org.json.JSONException e) {
            return json;
        }
    }

    /** Tells Java that the user's info changed (event 25) and that the contact list did (17). */
    private static void contactsChanged(LocalChatServer.Engine engine, String userId, int userSource) {
        if (engine.contactsCb != null) {
            LocalChatServer.post(25, 0, 0, LocalChatServer.ok(),
                    Collections.singletonList(engine.contact(userId, userSource)), engine.contactsCb);
        }
        if (engine.contactsChangeCb != null) {
            LocalChatServer.post(17, 0, userSource >= 10000 ? 2 : 1, LocalChatServer.ok(), null, engine.contactsChangeCb);
        }
    }
}
