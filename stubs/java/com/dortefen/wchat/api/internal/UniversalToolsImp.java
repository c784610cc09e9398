/*
 * Stand-in for the server-request half of the native chat engine. The local chat server
 * (LocalChatServer) routes and keeps messages, makes groups and hands a started audio or video call
 * to its receiver, but serves none of the chat service's other HTTP session paths (group settings,
 * captchas, cards, collections ...) nor call records: each such request answers ERROR_NOT_SERVED.
 * Questions about the local store are answered from it.
 */
package com.dortefen.wchat.api.internal;

import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.GlobalSearchResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class UniversalToolsImp {
    static final int EVENT = 24576;
    private static final LocalChatServer SERVER = LocalChatServer.INSTANCE;
    private final ClientInternal client;

    public UniversalToolsImp(ClientInternal client) {
        this.client = client;
    }

    public static void handleCallback(android.os.Message msg) {
        LocalChatServer.deliver(msg);
    }

    public void a(String path, HashMap<String, String> params, Define.RequestSessionCb callback) {
        send(path, callback);
    }

    public void a(final String path, final JSONObject params, final Define.RequestSessionCb callback) {
        if (!"/group/create_group".equals(path)) {
            send(path, callback);
            return;
        }
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                Define.ErrorInfo result = LocalChatServer.ok();
                String body = "";
                try {
                    body = SERVER.createGroup(engine, params);
                } catch (JSONException e) {
                    result = new Define.ErrorInfo(LocalChatServer.ERROR_BAD_REQUEST, e.getMessage());
                }
                final Define.ErrorInfo errorInfo = result;
                final String reply = body;
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.done(errorInfo, reply);
                    }
                };
            }
        });
    }

    /** params is a HashMap of form fields or a JSONObject body, or null. */
    public void requestSession(String path, Object params, Define.RequestSessionCb callback) {
        send(path, callback);
    }

    public void requestSessionWithJson(String path, JSONObject params, Define.RequestSessionCb callback) {
        send(path, callback);
    }

    public void requestWithJson(String path, JSONObject params, Define.RequestSessionCb callback) {
        send(path, callback);
    }

    public void requestWithParams(String path, HashMap<String, String> params, Define.RequestSessionCb callback) {
        send(path, callback);
    }

    public void request(String path, HashMap<String, String> params, Define.RequestSessionCb callback) {
        send(path, callback);
    }

    public void requestShopSession(String path, String shopId, int shopSource, int sessionType, String params,
                                   Define.RequestSessionCb callback) {
        send(path, callback);
    }

    private void send(final String path, final Define.RequestSessionCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.done(LocalChatServer.notServed(path), "");
                    }
                };
            }
        });
    }

    /** True when this client has a talk with the user. */
    public void checkUserHasMsg(final String otherId, final int otherSource, final Define.CheckMergeCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                final boolean has = !engine.talkMessages(otherId, otherSource).isEmpty();
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.done(has);
                    }
                };
            }
        });
    }

    public void mergeUser(String otherId, int otherSource, final Define.MergeUserCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.done(LocalChatServer.notServed("user merge"));
                    }
                };
            }
        });
    }

    public void globalSearch(String keyword, int forType, int maxCount, final Define.SearchResultCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.done(LocalChatServer.notServed("global search"), new GlobalSearchResult());
                    }
                };
            }
        });
    }

    public void startVideoCall(final String toId, final int toSource, final String roomId, final String callType,
                               final String extend, final Define.VideoCallCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                final Define.ErrorInfo result = SERVER.startCall(engine, toId, toSource, roomId, callType, extend);
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.done(result, "");
                    }
                };
            }
        });
    }

    public void updateVideoCall(String toId, int toSource, String senderId, int senderSource, String callId,
                                long duration, String status, int callType, String extra, String refer,
                                final Define.UpdateVideoCallCb callback) {
        SERVER.call(client, EVENT, callback, new LocalChatServer.Call() {
            @Override
            public Runnable run(LocalChatServer.Engine engine) {
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.done(LocalChatServer.notServed("video call"));
                    }
                };
            }
        });
    }

    /** The server learns of a push the app received; the local one has no pushes. */
    public void pushReceivedMsg(String otherId, int otherSource, String msgId, int msgType, long timeStamp) {
    }

    /** The connection is up; the local server has nothing queued beyond what login delivered. */
    public void onConnected() {
    }
}
