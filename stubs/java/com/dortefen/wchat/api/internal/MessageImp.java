/*
 * Stand-in for the message half of the native chat engine: stores, sends and reads messages in
 * the local chat server (LocalChatServer). Results come back through the wrapper's handler.
 */
package com.dortefen.wchat.api.internal;

import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.GlobalSearchedTalk;
import com.dortefen.wchat.api.bean.Talk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MessageImp {
    static final int EVENT = 4096;
    private static final LocalChatServer SERVER = LocalChatServer.INSTANCE;
    private final ClientInternal client;

    public MessageImp(ClientInternal client) {
        this.client = client;
    }

    public static void handleCallback(android.os.Message msg) {
        LocalChatServer.deliver(msg);
    }

    public void saveMsg(final Define.Msg msg, final Define.SaveMessageCallback callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                final Define.Msg stored = engine.store(msg);
                engine.notifyTalkChanged(engine.talks.get(engine.talkIdOf(stored)));
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.saveMsgCallback(LocalChatServer.ok(), stored);
                    }
                };
            }
        });
    }

    /** A message made on this device only (tips, notices): stored, never sent. */
    public void saveFakeMsg(final Define.Msg msg, final Define.SaveFakeMsgCallback callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                msg.local_id = 0;
                final Define.Msg stored = engine.store(msg);
                engine.notifyTalkChanged(engine.talks.get(engine.talkIdOf(stored)));
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.done(LocalChatServer.ok(), stored);
                    }
                };
            }
        });
    }

    public void saveFakeMsgWithId(Define.Msg msg, Define.SaveFakeMsgCallback callback) {
        saveFakeMsg(msg, callback);
    }

    public void saveTempMsg(Define.Msg msg, Define.SaveFakeMsgCallback callback) {
        msg.talk_list_hide = 1;
        saveFakeMsg(msg, callback);
    }

    public void sendMsg(final Define.Msg msg, final Define.SendMessageCallback callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                final Define.ErrorInfo result = SERVER.send(engine, msg);
                final Define.Msg sent = LocalChatServer.copy(msg);
                engine.notifyTalkChanged(engine.talks.get(engine.talkIdOf(sent)));
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.sendMsgCallback(result, sent);
                    }
                };
            }
        });
    }

    public void updateSendStatus(String toId, int toSource, String senderId, int senderSource, final long localId,
                                 final Define.SendStatus status) {
        SERVER.call(client, EVENT, null, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                Define.Msg stored = engine.find(localId);
                if (stored != null) {
                    stored.send_status = status;
                }
                return null;
            }
        });
    }

    /** The page of count messages before lastLocalId (all when it is not above 0), newest first. */
    public void getHistory(final String otherId, final int otherSource, String securelyId, int securelySource,
                           final long lastLocalId, final int count, final Define.GetHistoryCallback callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                List<Define.Msg> page = new ArrayList<>();
                List<Define.Msg> all = engine.talkMessages(otherId, otherSource);
                for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
                    if (lastLocalId <= 0 || all.get(i).local_id < lastLocalId) {
                        page.add(all.get(i));
                    }
                }
                return history(callback, page);
            }
        });
    }

    /** The count messages after lastLocalId, oldest first. */
    public void getHistoryAfter(final String otherId, final int otherSource, String securelyId, int securelySource,
                                final long lastLocalId, final int count, final Define.GetHistoryCallback callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                List<Define.Msg> page = new ArrayList<>();
                for (Define.Msg msg : engine.talkMessages(otherId, otherSource)) {
                    if (msg.local_id > lastLocalId && page.size() < count) {
                        page.add(msg);
                    }
                }
                return history(callback, page);
            }
        });
    }

    public void getMsgsByLocalIds(final String otherId, final int otherSource, String securelyId, int securelySource,
                                  final long[] localIds, final Define.GetHistoryCallback callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                List<Define.Msg> found = new ArrayList<>();
                for (Define.Msg msg : engine.talkMessages(otherId, otherSource)) {
                    for (long id : localIds) {
                        if (msg.local_id == id) {
                            found.add(msg);
                        }
                    }
                }
                return history(callback, found);
            }
        });
    }

    /** From the talk's first unread message on, oldest first; the latest page when all are read. */
    public void getFirstUnreadPage(final String otherId, final int otherSource, String securelyId, int securelySource,
                                   long msgId, final int count, final Define.getMsgsCallback callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                List<Define.Msg> all = engine.talkMessages(otherId, otherSource);
                int first = Math.max(0, all.size() - count);
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).read_status == Define.ReadStatus.MSG_UNREAD) {
                        first = i;
                        break;
                    }
                }
                final List<Define.Msg> page = new ArrayList<>(all.subList(first, Math.min(all.size(), first + count)));
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.done(LocalChatServer.ok(), page);
                    }
                };
            }
        });
    }

    /** Messages of the given content types before lastLocalId, newest first. */
    public void getMsgsWithType(final String otherId, final int otherSource, String securelyId, int securelySource,
                                final String[] showTypes, final long lastLocalId, final int count,
                                final Define.getMsgsWithTypeCallback callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                final List<Define.Msg> page = new ArrayList<>();
                List<Define.Msg> all = engine.talkMessages(otherId, otherSource);
                List<String> types = Arrays.asList(showTypes);
                for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
                    Define.Msg msg = all.get(i);
                    if ((lastLocalId <= 0 || msg.local_id < lastLocalId) && types.contains(msg.content_type)) {
                        page.add(msg);
                    }
                }
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.done(LocalChatServer.ok(), page);
                    }
                };
            }
        });
    }

    public void getTalksWithType(String[] talkPairs, String[] showTypes, int count,
                                 final Define.getTalksWithTypeCallback callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.done(LocalChatServer.notServed("talk search by type"),
                                Collections.<GlobalSearchedTalk>emptyList());
                    }
                };
            }
        });
    }

    /** Local ids of the talk's messages whose content holds the keyword. */
    public void searchForMessage(final String otherId, final int otherSource, String securelyId, int securelySource,
                                 final String keyword, int searchType, final Define.SearchForMessageCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                List<Long> ids = new ArrayList<>();
                for (Define.Msg msg : engine.talkMessages(otherId, otherSource)) {
                    if (msg.content != null && keyword != null && msg.content.contains(keyword)) {
                        ids.add(msg.local_id);
                    }
                }
                final long[] result = new long[ids.size()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = ids.get(i);
                }
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.done(LocalChatServer.ok(), result);
                    }
                };
            }
        });
    }

    public void deleteByMsgId(String otherId, int otherSource, String securelyId, int securelySource,
                              final long localId, final Define.DeleteByMsgIdCallback callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                Define.Msg stored = engine.find(localId);
                if (stored != null) {
                    stored.is_deleted = 1;
                }
                final Define.ErrorInfo result = stored != null ? LocalChatServer.ok()
                        : new Define.ErrorInfo(LocalChatServer.ERROR_NOT_FOUND, "no message " + localId);
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.deleteByMsgIdCallback(result);
                    }
                };
            }
        });
    }

    /** Recalling a sent message goes through the server, which the local one does not serve. */
    public void undoByMsgId(String otherId, int otherSource, String toId, int toSource, long localId,
                            final Define.UndoByMsgIdCallback callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.undoByMsgIdCallback(LocalChatServer.notServed("message recall"));
                    }
                };
            }
        });
    }

    public void sendMsgNotify(String toId, int toSource, String notifyType, long msgId,
                              final Define.SendMsgNotifyCallback callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.done(LocalChatServer.notServed("message notify"));
                    }
                };
            }
        });
    }

    public void updatePlayStatusBatchByMsgId(String otherId, int otherSource, String securelyId, int securelySource,
                                             final long[] localIds, final Define.PlayStatus playStatus,
                                             boolean hideUnread,
                                             final Define.UpdatePlayStatusBatchByMsgIdCallback callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                for (long id : localIds) {
                    Define.Msg stored = engine.find(id);
                    if (stored != null) {
                        stored.play_status = playStatus;
                    }
                }
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.updatePlayStatusBatchByMsgIdCallback(LocalChatServer.ok());
                    }
                };
            }
        });
    }

    public void clearUnreadMsgCount(final Define.ClearUnreadMsgCountCallback callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                for (Talk talk : new ArrayList<>(engine.talks.values())) {
                    if (talk.unread_msg_count > 0) {
                        engine.markRead(talk);
                        engine.notifyTalkChanged(talk);
                    }
                }
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.clearUnreadMsgCountCallback(LocalChatServer.ok());
                    }
                };
            }
        });
    }

    /** The talks were shown to the user: their messages count as read. Pairs come in fours. */
    public void ackTalksShow(final String[] talkPairs) {
        SERVER.call(client, EVENT, null, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                for (int i = 0; i + 1 < talkPairs.length; i += 4) {
                    Talk talk = engine.talks.get(LocalChatServer.userKey(talkPairs[i], Integer.parseInt(talkPairs[i + 1])));
                    if (talk != null && talk.unread_msg_count > 0) {
                        engine.markRead(talk);
                        engine.notifyTalkChanged(talk);
                    }
                }
                return null;
            }
        });
    }

    private static Runnable history(final Define.GetHistoryCallback callback, final List<Define.Msg> msgs) {
        return new Runnable() {
            @Override
            public void run() {
                callback.getHistoryCallback(LocalChatServer.ok(), msgs);
            }
        };
    }
}
