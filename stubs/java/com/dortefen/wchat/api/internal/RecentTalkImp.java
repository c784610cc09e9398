/*
 * Stand-in for the recent-talk half of the native chat engine: reads and changes the talk list
 * that the local chat server (LocalChatServer) keeps for each client.
 */
package com.dortefen.wchat.api.internal;

import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.Talk;

import java.util.ArrayList;
import java.util.List;

public class RecentTalkImp {
    static final int EVENT = 12288;
    private static final LocalChatServer SERVER = LocalChatServer.INSTANCE;
    private final ClientInternal client;

    public RecentTalkImp(ClientInternal client) {
        this.client = client;
    }

    public static void handleCallback(android.os.Message msg) {
        LocalChatServer.deliver(msg);
    }

    public void getTalkByMsgType(int[] msgTypes, int offset, int limit, Define.GetTalkByMsgTypeCb callback) {
        getTalkByMsgTypeAndCount(msgTypes, offset, limit, 0, callback);
    }

    /**
     * Talks of the given types, latest first, from offset on; at most limit of them when limit is
     * above 0. The count is the unread total of every talk of those types.
     */
    public void getTalkByMsgTypeAndCount(final int[] msgTypes, final int offset, final int limit, int countOffset,
                                         final Define.GetTalkByMsgTypeCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                List<Talk> all = engine.talkList(msgTypes);
                int unread = 0;
                for (Talk talk : all) {
                    unread += talk.unread_msg_count;
                }
                int end = limit > 0 ? Math.min(all.size(), offset + limit) : all.size();
                final List<Talk> page = new ArrayList<>(all.subList(Math.min(offset, end), end));
                final int unreadCount = unread;
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.getTalkByMsgTypeCb(LocalChatServer.ok(), page, unreadCount);
                    }
                };
            }
        });
    }

    public void getTalkById(final String otherId, final int otherSource, String ownerId, int ownerSource,
                            final Define.GetTalkByIdCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                Talk talk = engine.talks.get(LocalChatServer.userKey(otherId, otherSource));
                final Talk found = talk == null || talk.is_deleted == 1 ? null : engine.copyTalk(talk);
                final Define.ErrorInfo result = found != null ? LocalChatServer.ok()
                        : new Define.ErrorInfo(LocalChatServer.ERROR_NOT_FOUND, "no talk");
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.getTalkByIdCb(result, found);
                    }
                };
            }
        });
    }

    /** Talks whose other side's id or draft holds the keyword. */
    public void searchTalks(final String keyword, final Define.SearchTalksCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                final List<Talk> found = new ArrayList<>();
                for (Talk talk : engine.talkList(null)) {
                    if (keyword != null && (talk.other_id.contains(keyword)
                            || (talk.draft != null && talk.draft.contains(keyword)))) {
                        found.add(talk);
                    }
                }
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.getSearchTalks(LocalChatServer.ok(), found);
                    }
                };
            }
        });
    }

    /** Pairs come in fours: other id, other source, shop id, shop source. */
    public void deleteTalks(final String[] talkPairs, final Define.ErrorOnlyCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                for (int i = 0; i + 1 < talkPairs.length; i += 4) {
                    Talk talk = engine.talks.get(LocalChatServer.userKey(talkPairs[i], Integer.parseInt(talkPairs[i + 1])));
                    if (talk != null) {
                        engine.markRead(talk);
                        talk.is_deleted = 1;
                        engine.notifyTalkChanged(talk);
                    }
                }
                return done(callback);
            }
        });
    }

    public void deleteTalkByMsgType(final int[] msgTypes, final Define.DeleteTalkByMsgTypeCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                for (Talk copy : engine.talkList(msgTypes)) {
                    Talk talk = engine.talks.get(copy.talk_id);
                    engine.markRead(talk);
                    talk.is_deleted = 1;
                    engine.notifyTalkChanged(talk);
                }
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.deleteTalkByMsgTypeCb(LocalChatServer.ok());
                    }
                };
            }
        });
    }

    public void setDraft(final String otherId, final int otherSource, String ownerId, int ownerSource, int draftType,
                         final String draft, String draftExtra, final Define.ErrorOnlyCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                Talk talk = engine.talks.get(LocalChatServer.userKey(otherId, otherSource));
                if (talk == null) {
                    return error(callback, new Define.ErrorInfo(LocalChatServer.ERROR_NOT_FOUND, "no talk"));
                }
                talk.draft = draft;
                engine.notifyTalkChanged(talk);
                return done(callback);
            }
        });
    }

    /** While a talk is open its incoming messages are read at once and add no unread count. */
    public void activeTalk(final String otherId, final int otherSource, String ownerId, int ownerSource) {
        SERVER.call(client, EVENT, null, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                String id = LocalChatServer.userKey(otherId, otherSource);
                if (!engine.activeTalks.contains(id)) {
                    engine.activeTalks.add(id);
                }
                return null;
            }
        });
    }

    public void deactiveTalk(final String otherId, final int otherSource, String ownerId, int ownerSource) {
        SERVER.call(client, EVENT, null, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                engine.activeTalks.remove(LocalChatServer.userKey(otherId, otherSource));
                return null;
            }
        });
    }

    static Runnable done(Define.ErrorOnlyCb callback) {
        return error(callback, LocalChatServer.ok());
    }

    static Runnable error(final Define.ErrorOnlyCb callback, final Define.ErrorInfo errorInfo) {
        return new Runnable() {
            @Override
            public void run() {
                callback.done(errorInfo);
            }
        };
    }
}
