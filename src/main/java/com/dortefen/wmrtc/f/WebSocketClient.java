/*
 * Runs the signaling side of one room session, from fetching ICE parameters to leaving the room.
 * connect() must run first: it stores the connection parameters, sends a TurnRequest, and only
 * after the ICE parameters come back opens the WebSocket with a query built from the room
 * parameters. Once onConnected marks the room CONNECTED, room calls such as checkInRoom, inRoom
 * and outRoom can send. Before that they are refused or dropped. Most work is posted to the shared
 * task queue. check_in messages are kept in a list for periodic resending, and leave and shutdown
 * requests are kept by transaction so their replies can be matched. Per-client sequence maps drop
 * stale camera, mute and media notices.
 */
package com.dortefen.wmrtc.f;

import android.text.TextUtils;
import android.util.Log;

import com.dortefen.wmrtc.api.Client;
import com.dortefen.wmrtc.api.RoomInfo;
import com.dortefen.wmrtc.signaling.LeaveRoomRequest;
import com.dortefen.wmrtc.signaling.ShutdownRequest;
import com.dortefen.wmrtc.signaling.SignalingRequest;
import com.dortefen.wmrtc.signaling.WSMsgSendBean;
import com.dortefen.wmrtc.peer.IceParameters;
import com.dortefen.wmrtc.peer.TurnRequest;
import com.dortefen.wmrtc.util.DuplicateFilter;
import com.dortefen.wmrtc.util.TaskQueue;
import com.dortefen.wmrtc.util.WLogUtils;
import com.dortefen.wmrtc.util.WMRTCUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.wrtc.IceCandidate;
import org.wrtc.SessionDescription;

/**
 * Room signaling over a WebSocket. Outgoing messages are built as JSON on the task queue. Incoming
 * requests and replies are parsed in onWebSocketMessage and forwarded to RoomSignalingEvents.
 * Replies are matched to requests by their "transaction" field.
 */
public class WebSocketClient implements RoomSignalingClient,
        WebSocketConnection2.ConnectionListener {
    private static final String TAG = "WebSocketClient";

    /**
     * ERROR is set by reportError and notifyError, and while the state stays ERROR neither reports
     * again. CONNECTED is set only by onConnected, and connectToRoom resets the state to NEW.
     */
    private enum RoomState { NEW, CONNECTED, CLOSED, ERROR }
    /**
     * Receives every parsed event and error; each callback below goes to this one listener.
     */
    private RoomSignalingEvents eventListener;
    /**
     * Shared with the WebSocket connection and the resend task; posting work here keeps message
     * building and state changes in submission order.
     */
    private final TaskQueue taskQueue;
    /**
     * Created anew by each connectToRoom; sendMessage, closeConnection and onWebSocketMessage
     * dereference it, so they need connect() to have run first.
     */
    private WebSocketConnection2 roomConnection;
    private RoomState roomState;
    /**
     * Set by connect() and read by every message builder for room_id, biz, client_id and the
     * secrets; the public send methods return early while it is null.
     */
    private ConnectionParameters connectionParameters;
    private String inTransaction;
    /**
     * Holds LeaveRoomRequest and ShutdownRequest objects keyed by their transaction; the "out" and
     * "shutdown" response handlers remove the entry to learn what was asked.
     */
    private HashMap<String, SignalingRequest> pendingRequests = new HashMap<>();

    /**
     * Kept from the TURN reply so onConnected can hand it to the listener, including again after a
     * reconnect.
     */
    private IceParameters iceParameters;

    //消息重发
    private DuplicateFilter duplicateFilter = new DuplicateFilter();
    /**
     * Only check_in requests are stored here; an entry leaves when a reply with its transaction
     * arrives or when its canRetry() turns false in ResendTask.
     */
    private List<WSMsgSendBean> pendingMessages = Collections.synchronizedList(new ArrayList<>());
    /**
     * Highest seq seen per client id for info_camera notices; a notice whose seq is not strictly
     * higher than the stored one is not dispatched.
     */
    private ConcurrentHashMap<String, Double> cameraSeqs = new ConcurrentHashMap<>();
    /**
     * Same per-client ordering rule as cameraSeqs, applied to info_mute notices.
     */
    private ConcurrentHashMap<String, Double> muteSeqs = new ConcurrentHashMap<>();
    /**
     * Same per-client ordering rule as cameraSeqs, applied to info_media notices.
     */
    private ConcurrentHashMap<String, Double> mediaSeqs = new ConcurrentHashMap<>();

    private int count = 0;
    private int sendIndex = 0;

    /**
     * Starts the queue and schedules the resend task with a delay of 3000. Whether it repeats is
     * decided by TaskQueue.schedule, not here.
     */
    public WebSocketClient(RoomSignalingEvents events, TaskQueue taskQueue) {
        this.eventListener = events;
        this.taskQueue = taskQueue;
        roomState = RoomState.NEW;
        taskQueue.start();
        taskQueue.schedule(new ResendTask(), 3000L);
    }

    /**
     * Walks pendingMessages, resending retryable entries and dropping the rest. After a removal,
     * i-- keeps the loop index aligned. For example, with [A, B, C] where B cannot retry: i=0
     * resends A, i=1 removes B and steps back to 0, then i=1 now reaches C.
     */
    private class ResendTask implements Runnable {
        @Override
        public void run() {
            for (int i = 0; i < pendingMessages.size(); i++) {
                WSMsgSendBean msgSendBean = pendingMessages.get(i);
                WLogUtils.d(TAG, "msgSendBean -> msgSendBean:" + msgSendBean);
                if (msgSendBean.canRetry()) {
                    // Resending goes through sendMessage, whose isPendingMessage check stops the
                    // same check_in text from being queued twice.
                    sendMessage(msgSendBean.getMessage());
                } else {
                    pendingMessages.remove(msgSendBean);
                    i--;
                }
            }
        }
    }

    /**
     * Wraps the checked JSONException in a RuntimeException so the builders can chain puts. Each
     * caller's catch (Exception) then logs it and sends nothing.
     */
    private static void putJsonValue(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public void connect(ConnectionParameters connectionParameters) {
        this.connectionParameters = connectionParameters;
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                connectToRoom();
            }
        });
    }

    @Override
    public void disconnect() {
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                closeRoom();
            }
        });
    }


    @Override
    public void sendCameraEnabled(final boolean enabled) {
        if (connectionParameters == null) {
            WLogUtils.d(TAG, "发送camera操作失败");
            return;
        }
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                WLogUtils.d(TAG, "sendCameraEnabled");
                JSONObject json = new JSONObject();
                try {
                    putJsonValue(json, "request", "camera");
                    putJsonValue(json, "transaction", WMRTCUtils.generateTransaction());
                    putJsonValue(json, "seq", System.nanoTime());
                    putJsonValue(json, "room_id", connectionParameters.roomParams.get("room_id"));
                    JSONObject client = new JSONObject();
                    putJsonValue(client, "biz", connectionParameters.roomParams.get("biz"));
                    putJsonValue(client, "client_id", connectionParameters.roomParams.get("client_id"));
                    putJsonValue(json, "client", client);
                    if (enabled) {
                        putJsonValue(json, "type", "0");
                    } else {
                        putJsonValue(json, "type", "1");
                    }
                    sendMessage(json.toString());
                } catch (Exception e) {
                    WLogUtils.d(TAG, "sendCameraEnabled异常: " + e.toString());
                }
            }
        });
    }

    @Override
    public void sendMicMute(final boolean enabled) {
        if (connectionParameters == null) {
            WLogUtils.d(TAG, "发送音频静音操作失败");
            return;
        }
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                WLogUtils.d(TAG, "sendMicMute");
                JSONObject json = new JSONObject();
                try {
                    putJsonValue(json, "request", "mute");
                    putJsonValue(json, "transaction", WMRTCUtils.generateTransaction());
                    putJsonValue(json, "seq", System.nanoTime());
                    putJsonValue(json, "room_id", connectionParameters.roomParams.get("room_id"));
                    JSONObject client = new JSONObject();
                    putJsonValue(client, "biz", connectionParameters.roomParams.get("biz"));
                    putJsonValue(client, "client_id", connectionParameters.roomParams.get("client_id"));
                    putJsonValue(json, "client", client);
                    if (enabled) {
                        putJsonValue(json, "type", "0");
                    } else {
                        putJsonValue(json, "type", "1");
                    }
                    sendMessage(json.toString());
                } catch (Exception e) {
                    WLogUtils.d(TAG, "sendCameraEnabled异常: " + e.toString());
                }
            }
        });
    }

    @Override
    public void sendPenetrateMessage(String message) {
        if (connectionParameters == null) {
            WLogUtils.d(TAG, "发送透传消息失败");
            return;
        }
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                WLogUtils.d(TAG, "sendPenetrateMessage");
                JSONObject json = new JSONObject();
                try {
                    putJsonValue(json, "request", "penetrate");
                    putJsonValue(json, "transaction", WMRTCUtils.generateTransaction());
                    putJsonValue(json, "room_id", connectionParameters.roomParams.get("room_id"));
                    JSONObject client = new JSONObject();
                    putJsonValue(client, "biz", connectionParameters.roomParams.get("biz"));
                    putJsonValue(client, "client_id", connectionParameters.roomParams.get("client_id"));
                    putJsonValue(json, "client", client);
                    putJsonValue(json, "penetrate_message", message);
                    sendMessage(json.toString());
                } catch (Exception e) {
                    WLogUtils.d(TAG, "sendPenetrateMessage异常: " + e.toString());
                }
            }
        });
    }

    @Override
    public void sendShutdown(final ShutdownRequest shutdownRequest) {
        if (connectionParameters == null || shutdownRequest == null) {
            WLogUtils.d(TAG, "发送重建pc失败");
            return;
        }
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                WLogUtils.d(TAG, "sendShutdown");
                try {
                    sendMessage(shutdownRequest.toJsonString());
                    // Without this entry a successful shutdown reply is ignored, because the
                    // handler only acts on transactions found in pendingRequests.
                    pendingRequests.put(shutdownRequest.getTransaction(), shutdownRequest);
                } catch (Exception e) {
                    WLogUtils.d(TAG, "sendCameraEnabled异常: " + e.toString());
                }
            }
        });
    }

    @Override
    public void sendReCreateDownPc(final Client client) {
        if (connectionParameters == null || client == null) {
            WLogUtils.d(TAG, "发送重建pc失败");
            return;
        }
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                WLogUtils.d(TAG, "sendReCreateDownPc");
                JSONObject json = new JSONObject();
                try {
                    putJsonValue(json, "request", "down");
                    putJsonValue(json, "transaction", WMRTCUtils.generateTransaction());
                    putJsonValue(json, "room_id", connectionParameters.roomParams.get("room_id"));
                    JSONArray orders = new JSONArray();
                    orders.put(client.getClientId());
                    putJsonValue(json, "orders", orders);
                    sendMessage(json.toString());
                } catch (Exception e) {
                    WLogUtils.d(TAG, "sendCameraEnabled异常: " + e.toString());
                }
            }
        });
    }

    /**
     * Every outgoing message passes through here. Empty text is dropped, and check_in requests are
     * also recorded for resending before the text is handed to the connection.
     */
    private void sendMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // The test is a plain substring match over the whole JSON text, so any message in which
        // both words appear anywhere, including inside field values, is recorded.
        if (message.contains("request") && message.contains("check_in")) {//只加入checkIn
            if (!isPendingMessage(message)) {
                pendingMessages.add(new WSMsgSendBean(message));
            }
        }
        roomConnection.send(message);
    }


    /**
     * Compares whole message strings. Each checkInRoom call carries a fresh transaction, so two
     * calls give two entries, while a resend of the same text gives none.
     */
    private boolean isPendingMessage(String msg) {
        for (WSMsgSendBean bean : pendingMessages) {
            if (bean.getMessage().equals(msg)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Builds the TURN request body first; with no connection parameters it reports a channel error
     * and stops before a connection object is created.
     */
    private void connectToRoom() {
        WLogUtils.d(TAG, "Connect to room internal");
        String url = WMRTCUtils.getRequestTurnUrl();
        String requestTurnContent = buildTurnRequestBody();

        if (TextUtils.isEmpty(requestTurnContent)) {
            reportError("get request turn message is empty");
            return;
        }

        // Resetting to NEW also lets reportError and notifyError fire again if an earlier attempt
        // left the state at ERROR.
        roomState = RoomState.NEW;
        roomConnection = new WebSocketConnection2(taskQueue, this);

        //获取ice信息
        TurnRequest.TurnCallback callback = new TurnRequest.TurnCallback() {
            // The result is posted back to the queue so onTurnServerSuccess touches roomConnection
            // and state in order with the other queued work.
            @Override
            public void onSuccess(final IceParameters iceParameters) {
                taskQueue.execute(new Runnable() {
                    @Override
                    public void run() {
                        onTurnServerSuccess(iceParameters);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                reportError(errorMsg);
            }
        };
        TurnRequest request = new TurnRequest(url, requestTurnContent, callback);
        request.send();
    }



    @Override
    public void closeConnection() {
        roomConnection.closeConnection();
    }

    /**
     * Returns null when connect() has not supplied parameters, which connectToRoom treats as a
     * failure. The JSON carries client_id as rtc_client_id, plus the token and coordinate.
     */
    private String buildTurnRequestBody() {
        if (null == connectionParameters) {
            return null;
        }
        String content = null;
        JSONObject postContent = new JSONObject();
        try {
            postContent.put("rtc_client_id", connectionParameters.roomParams.get("client_id"));
            postContent.put("token", connectionParameters.roomParams.get("token"));
            postContent.put("coordinate", connectionParameters.roomParams.get("coordinate"));
            content = postContent.toString();
            WLogUtils.d(TAG, "turn post content: rtc_client_id=" + connectionParameters.roomParams.get("client_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Yields biz, client_id, every extra parameter with a non-empty key, a fixed version value,
     * then room_id. For example, biz=b, client_id=c and extras {k:v} give
     * "biz=b&client_id=c&k=v&version=...&room_id=r".
     */
    private String buildConnectQuery() {
        StringBuilder params = new StringBuilder();
        if (null == connectionParameters) {
            return "";
        }
        try {
            params.append("biz=").append(connectionParameters.roomParams.get("biz"));
            params.append("&client_id=").append(connectionParameters.roomParams.get("client_id"));
            // Extra parameters keep the iteration order of their map. An entry with an empty key
            // is skipped, but a null value throws, and the catch below then keeps only what was
            // appended so far.
            for (Map.Entry<String, String> entry : connectionParameters.extraParams.entrySet()) {
                String key = entry.getKey().toString();
                if (!TextUtils.isEmpty(key)) {
                    params.append("&").append(key).append("=").append(entry.getValue().toString());
                }
            }
            params.append("&version=").append("1.3.8.4");
            params.append("&room_id=").append(connectionParameters.roomParams.get("room_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return params.toString();
    }


    // -------------------------------------------------------------------
    // Helper functions.
    private void closeRoom() {
        WLogUtils.d(TAG, "Disconnect. Room state: " + roomState);
        if (roomState == RoomState.CONNECTED) {
            WLogUtils.d(TAG, "Closing room.");
        }
        // The state becomes CLOSED whatever it was before, so room requests queued after this are
        // refused by their CONNECTED checks.
        roomState = RoomState.CLOSED;
        if (roomConnection != null) {
            roomConnection.disconnect(true);
        }
    }

    /**
     * Runs on the queue after a successful TURN fetch. The same query string is both appended to
     * the room URL and handed to the connection through setConnectParams.
     */
    private void onTurnServerSuccess(IceParameters iceParameters) {
        WLogUtils.d(TAG, "onGetTurnServerSuccess");
        if (null == iceParameters) {
            reportError("iceParameters is null");
            return;
        }
        this.iceParameters = iceParameters;
        String connectQuery = buildConnectQuery();
        String roomNumber = WMRTCUtils.getConnectRoomUrl() + "?"
                + connectQuery;
        if (null != connectionParameters && null != connectionParameters.roomParams) {
            roomConnection.setConnectParams(connectQuery, connectionParameters.roomParams);
        }
        this.roomConnection.connect(roomNumber);
    }

    @Override
    public void reconnectToRoom() {
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                if (roomConnection != null
                        && roomConnection.getState() == WebSocketConnection2.ConnectionState.CLOSED) {
                    WLogUtils.d(TAG, "reConnectToRoom");
                    roomConnection.reconnect();
                }
            }
        });
    }

    // -------------------------------------------------------------------
    // Room signaling methods.
    @Override
    public void checkInRoom(final Client client) {
        // The null check runs on the caller's thread and the state check on the queue. Both
        // failures go through notifyError, which leaves the state at ERROR, so later room calls
        // fail too until onConnected runs again.
        if (connectionParameters == null) {
            WLogUtils.d(TAG, "加入房间校验失败，connectionParameters为空");
            notifyError(2001, -1, "enter room failed，connectionParameters is null");
            return;
        }
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                if (roomState != RoomState.CONNECTED) {
                    notifyError(2001, -1, "Sending offer SDP in non connected state.");
                    return;
                }
                WLogUtils.d(TAG, "checkInRoom");
                JSONObject json = new JSONObject();
                try {
                    putJsonValue(json, "request", "check_in");
                    putJsonValue(json, "transaction", WMRTCUtils.generateTransaction());
                    putJsonValue(json, "room_id", connectionParameters.roomParams.get("room_id"));
                    putJsonValue(json, "room_secret", connectionParameters.roomParams.get("room_secret"));
                    putJsonValue(json, "stream_index", client.getStreamIndex());
                    // sendMessage records this check_in for resending until a reply with the same
                    // transaction arrives.
                    sendMessage(json.toString());
                } catch (Exception e) {
                    WLogUtils.d(TAG, "进入房间校验异常: " + e.toString());
                    notifyError(2001, -1, "enter room internal error");
                }
            }
        });

    }

    @Override
    public void inRoom(final SessionDescription sdp, final String streamIndex) {
        if (connectionParameters == null) {
            WLogUtils.d(TAG, "加入房间失败，connectionParameters为空");
            notifyError(2001, -1, "enter room failed，connectionParameters is null");
            return;
        }
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                if (roomState != RoomState.CONNECTED) {
                    notifyError(2001, -1, "Sending offer SDP in non connected state.");
                    return;
                }
                WLogUtils.d(TAG, "inRoom");
                JSONObject json = new JSONObject();
                try {
                    putJsonValue(json, "request", "in");
                    // The transaction is stored in the field as well as sent, so it stays on hand
                    // after the request leaves.
                    inTransaction = WMRTCUtils.generateTransaction();
                    putJsonValue(json, "transaction", inTransaction);
                    putJsonValue(json, "room_id", connectionParameters.roomParams.get("room_id"));
                    putJsonValue(json, "room_secret", connectionParameters.roomParams.get("room_secret"));
                    putJsonValue(json, "stream_index", streamIndex);

                    WLogUtils.d(TAG, "inRoom() streamIndex = " + streamIndex);

                    JSONObject jsep = new JSONObject();
                    putJsonValue(jsep, "type", "offer");
                    // A null description still sends an offer with an empty sdp string rather than
                    // failing.
                    if (sdp != null) {
                        putJsonValue(jsep, "sdp", sdp.description);
                    } else {
                        putJsonValue(jsep, "sdp", "");
                    }
                    putJsonValue(json, "jsep", jsep);

                    sendMessage(json.toString());
                } catch (Exception e) {
                    WLogUtils.d(TAG, "进入房间异常: " + e.toString());
                    notifyError(2001, -1, "enter room internal error");
                }
            }
        });
    }

    @Override
    public void outRoom(final LeaveRoomRequest leaveRequest) {
        if (connectionParameters == null) {
            WLogUtils.d(TAG, "退出房间失败，connectionParameters为空");
            notifyError(2002, -1, "退出房间失败，connectionParameters为空");
            return;
        }

        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                if (roomState != RoomState.CONNECTED) {
                    notifyError(2002, -1, "退出房间失败");
                    return;
                }
                WLogUtils.d(TAG, "outRoom");
                try {
                    sendMessage(leaveRequest.toJsonString());
                    // Registered after sending, so the "out" handler can check isLeaveRoom() on
                    // this exact request.
                    pendingRequests.put(leaveRequest.getTransaction(), leaveRequest);
                } catch (Exception e) {
                    WLogUtils.d(TAG, "退出房间异常: " + e.toString());
                    notifyError(2002, -1, "退出房间失败");
                }
            }
        });
    }

    @Override
    public void sendLocalIceCandidate(Client remoteClient, final IceCandidate candidate, final int beginIndex) {
        if (connectionParameters == null) {
            WLogUtils.d(TAG, "发送candidate失败，connectionParameters为空");
            return;
        }
        final Client tempClient = remoteClient;
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                if (roomState != RoomState.CONNECTED) {
                    return;
                }
                WLogUtils.d(TAG, "sendLocalIceCandidate");
                JSONObject json = new JSONObject();
                try {
                    putJsonValue(json, "request", "candidate");
                    putJsonValue(json, "transaction", WMRTCUtils.generateTransaction());
                    putJsonValue(json, "order_client_id", tempClient.getClientId());
                    putJsonValue(json, "room_id", connectionParameters.roomParams.get("room_id"));
                    putJsonValue(json, "begin_index", beginIndex);
                    putJsonValue(json, "is_end", 0);
                    JSONArray candidateArray = new JSONArray();
                    JSONObject iceObject = new JSONObject();
                    putJsonValue(iceObject, "sdpMLineIndex", candidate.sdpMLineIndex);
                    putJsonValue(iceObject, "sdpMid", candidate.sdpMid);
                    putJsonValue(iceObject, "candidate", candidate.sdp);
                    candidateArray.put(iceObject);
                    putJsonValue(json, "candidate", candidateArray);
                    WLogUtils.d(TAG, "sendLocalIceCandidate:" + json.toString() + "---roomState=" + roomState);
                    sendMessage(json.toString());
                } catch (Exception e) {
                    WLogUtils.d(TAG, "sendLocalIceCandidate异常: " + e.toString());
                }
            }
        });
    }


    @Override
    public void agreeRemoteUserInRoom(final Client client, final boolean agree) {
        if (connectionParameters == null) {
            WLogUtils.d(TAG, "是否同意进入房间操作失败，connectionParameters为空");
            return;
        }
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                WLogUtils.d(TAG, "agreeRemoteUserInRoom");
                JSONObject json = new JSONObject();
                try {
                    putJsonValue(json, "request", "apply_confirm");
                    putJsonValue(json, "transaction", WMRTCUtils.generateTransaction());
                    putJsonValue(json, "room_id", connectionParameters.roomParams.get("room_id"));
                    JSONObject hostClient = new JSONObject();
                    putJsonValue(hostClient, "biz", connectionParameters.roomParams.get("biz"));
                    putJsonValue(hostClient, "client_id", connectionParameters.roomParams.get("client_id"));
                    putJsonValue(json, "host_client", hostClient);
                    JSONObject applyClient = new JSONObject();
                    putJsonValue(applyClient, "biz", client.getBiz());
                    putJsonValue(applyClient, "client_id", client.getClientId());
                    putJsonValue(applyClient, "stream_index", client.getStreamIndex());
                    putJsonValue(json, "client", applyClient);
                    if (agree) {
                        putJsonValue(json, "type", "1");
                    } else {
                        putJsonValue(json, "type", "2");
                    }
                    sendMessage(json.toString());
                } catch (Exception e) {
                    WLogUtils.d(TAG, "agreeRemoteUserInRoom异常: " + e.toString());
                }
            }
        });
    }

    @Override
    public void applicantConfirmJoinRoom(final boolean agree) {
        if (connectionParameters == null) {
            WLogUtils.d(TAG, "确认是否同意进入房间操作失败，connectionParameters为空");
            return;
        }
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                WLogUtils.d(TAG, "applicantConfirmJoinRoom");
                JSONObject json = new JSONObject();
                try {
                    putJsonValue(json, "request", "confirm_result");
                    putJsonValue(json, "transaction", WMRTCUtils.generateTransaction());
                    putJsonValue(json, "room_id", connectionParameters.roomParams.get("room_id"));
                    JSONObject hostClient = new JSONObject();
                    putJsonValue(hostClient, "biz", connectionParameters.roomParams.get("biz"));
                    putJsonValue(hostClient, "client_id", connectionParameters.roomParams.get("client_id"));
                    putJsonValue(json, "client", hostClient);
                    if (agree) {
                        putJsonValue(json, "type", "0");
                    } else {
                        putJsonValue(json, "type", "1");
                    }
                    sendMessage(json.toString());

                } catch (Exception e) {
                    WLogUtils.d(TAG, "agreeRemoteUserInRoom异常: " + e.toString());
                }
            }
        });
    }


    @Override
    public void sendAnswerSdp(final Client client, final String transaction, final SessionDescription sdp) {
        WLogUtils.d(TAG, "sendAnswerSdp");
        if (client == null || TextUtils.isEmpty(transaction)) {
            WLogUtils.d(TAG, "client is null或transaction为空");
            return;
        }
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {

                JSONObject json = new JSONObject();
                try {
                    putJsonValue(json, "response", "other_in");
                    putJsonValue(json, "transaction", transaction);
                    putJsonValue(json, "room_id", connectionParameters.roomParams.get("room_id"));

                    JSONObject clientJson = new JSONObject();
                    putJsonValue(clientJson, "biz", client.getBiz());
                    putJsonValue(clientJson, "client_id", client.getClientId());
                    putJsonValue(clientJson, "stream_index", client.getStreamIndex());
                    putJsonValue(json, "client", clientJson);

                    JSONObject jsep = new JSONObject();
                    putJsonValue(jsep, "type", "answer");
                    putJsonValue(jsep, "sdp", sdp.description);
                    putJsonValue(json, "jsep", jsep);

                    // code 0 marks this reply as a success for the server.
                    putJsonValue(json, "code", 0);
                    putJsonValue(json, "message", "test");

                    sendMessage(json.toString());
                } catch (Exception e) {
                    WLogUtils.d(TAG, "sendAnswerSdp异常: " + e.toString());
                }
            }
        });
    }



    /**
     * Turns a received request object into its reply, keeping every other field of the request,
     * including transaction and seq. The caller's object is changed in place when the queued task
     * runs.
     */
    public void sendJsonResponse(final String type, final JSONObject jsonObject) {
        WLogUtils.d(TAG, "sendResponse type: " + type);
        if (jsonObject == null || TextUtils.isEmpty(jsonObject.toString())) {
            WLogUtils.d(TAG, "jsonObject为空");
            return;
        }
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Removing "request" and adding "response" makes the echoed object read as a
                    // reply.
                    jsonObject.remove("request");
                    putJsonValue(jsonObject, "response", type);
                    putJsonValue(jsonObject, "code", 0);
                    putJsonValue(jsonObject, "message", type);
                    sendMessage(jsonObject.toString());
                } catch (Exception e) {
                    WLogUtils.d(TAG, "sendResponse异常: " + e.toString());
                }
            }
        });
    }


    /**
     * Builds a fresh success reply with the request's transaction and the client's biz, client_id
     * and stream_index. Used for "other_out" and "leave" requests.
     */
    public void sendResponse(final String type, final Client client, final String transaction) {
        WLogUtils.d(TAG, "sendResponse type: " + type);
        if (client == null || TextUtils.isEmpty(transaction)) {
            WLogUtils.d(TAG, "client is null或transaction为空");
            return;
        }
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                try {
                    putJsonValue(json, "response", type);
                    putJsonValue(json, "transaction", transaction);
                    putJsonValue(json, "room_id", connectionParameters.roomParams.get("room_id"));
                    JSONObject clientJson = new JSONObject();
                    putJsonValue(clientJson, "biz", client.getBiz());
                    putJsonValue(clientJson, "client_id", client.getClientId());
                    putJsonValue(clientJson, "stream_index", client.getStreamIndex());
                    putJsonValue(json, "client", clientJson);
                    putJsonValue(json, "code", 0);
                    putJsonValue(json, "message", type);
                    sendMessage(json.toString());
                } catch (Exception e) {
                    WLogUtils.d(TAG, "sendResponse异常: " + e.toString());
                }
            }
        });
    }


     /**
      * Reply to an "apply" request. Unlike sendResponse it also carries the host client, without a
      * stream index.
      */
     public void sendApplyResponse(final String type, final Client hostClient, final Client client, final String transaction) {
        WLogUtils.d(TAG, "sendApplyResponse type: " + type);
        if (hostClient == null || client == null || TextUtils.isEmpty(transaction)) {
            WLogUtils.d(TAG, "client is null或transaction为空");
            return;
        }
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                try {
                    putJsonValue(json, "response", type);
                    putJsonValue(json, "transaction", transaction);
                    putJsonValue(json, "room_id", connectionParameters.roomParams.get("room_id"));
                    JSONObject clientJson = new JSONObject();
                    putJsonValue(clientJson, "biz", client.getBiz());
                    putJsonValue(clientJson, "client_id", client.getClientId());
                    putJsonValue(clientJson, "stream_index", client.getStreamIndex());
                    putJsonValue(json, "client", clientJson);

                    JSONObject hostClientJson = new JSONObject();
                    putJsonValue(hostClientJson, "biz", hostClient.getBiz());
                    putJsonValue(hostClientJson, "client_id", hostClient.getClientId());
                    putJsonValue(json, "host_client", hostClientJson);

                    putJsonValue(json, "code", 0);
                    putJsonValue(json, "message", type);
                    sendMessage(json.toString());
                } catch (Exception e) {
                    WLogUtils.d(TAG, "sendResponse异常: " + e.toString());
                }
            }
        });
    }


    /**
     * Reply to a "confirm" request, echoing its type and secret values unchanged alongside the
     * client.
     */
    private void sendConfirmResponse(final String type, final Client client, final String transaction,
                                     final String confirmType, final String confirmSecret) {
        WLogUtils.d(TAG, "sendConfirmResponse type: " + type);
        if (client == null || TextUtils.isEmpty(transaction)) {
            WLogUtils.d(TAG, "client is null或transaction为空");
            return;
        }
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                try {
                    putJsonValue(json, "response", type);
                    putJsonValue(json, "transaction", transaction);
                    putJsonValue(json, "room_id", connectionParameters.roomParams.get("room_id"));
                    putJsonValue(json, "type", confirmType);
                    putJsonValue(json, "secret", confirmSecret);
                    JSONObject clientJson = new JSONObject();
                    putJsonValue(clientJson, "biz", client.getBiz());
                    putJsonValue(clientJson, "client_id", client.getClientId());
                    putJsonValue(json, "client", clientJson);
                    putJsonValue(json, "code", 0);
                    putJsonValue(json, "message", type);
                    sendMessage(json.toString());
                } catch (Exception e) {
                    WLogUtils.d(TAG, "sendResponse异常: " + e.toString());
                }
            }
        });
    }


    // -------------------------------------------------------------------
    // WebSocketConnection2.ConnectionListener events.
    @Override
    public void onConnected() {
        // The guard lets onConnectedToRoom fire once per transition. After a close or an error has
        // moved the state away from CONNECTED, a new connection reports again with the stored
        // iceParameters.
        if (roomState != RoomState.CONNECTED) {
            roomState = RoomState.CONNECTED;
            eventListener.onConnectedToRoom(iceParameters);
        }
    }

    @Override
    public void onWebSocketMessage(String msg) {
        String.format("WebSocketClient onWebSocketMessage()  msg:%s", msg);
        // Frames that arrive while the connection is not CONNECTED are discarded before parsing.
        if (roomConnection.getState() != WebSocketConnection2.ConnectionState.CONNECTED) {
            WLogUtils.e(TAG, "Got WebSocket message in non CONNECTED state.");
            return;
        }
        WLogUtils.d(TAG, "onWebSocketMessage  -- " + msg);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Any exception while parsing or dispatching, such as a missing required field or a value
        // of the wrong type, abandons the rest of this message and is logged.
        try {
            JSONObject json = new JSONObject(msg);
            final String transaction = json.optString("transaction");

            if (!TextUtils.isEmpty(transaction)) {
                // A transaction already seen stops all further handling of the frame, so repeated
                // deliveries do not dispatch twice.
                if (!duplicateFilter.isNewTransaction(transaction)) {
                    return;
                }

                // A reply carrying the transaction of a stored check_in ends its resending. Only
                // the first match is removed.
                for (int i = 0; i < pendingMessages.size(); i++) {
                    if (transaction.equals(pendingMessages.get(i).getTransaction())) {
                        WLogUtils.d(TAG, "msgSendBean onWebSocketMessage -> msg : " + msg);
                        pendingMessages.remove(i);
                        break;
                    }
                }

            }


            // A frame with both fields is handled as a response, because this branch is tested
            // first.
            if (!TextUtils.isEmpty(json.optString("response"))) { //response
                final String type = json.optString("response");
                WLogUtils.d(TAG, "response type:" + type);

                if ("check_in".equals(type)) {
                    int code = json.optInt("code");
                    String message = json.optString("message");
                    WLogUtils.d(TAG, "check_in response code:" + code
                                    + ",message:" + message);
                    // Code 0 reaches onCheckInSuccess, and any other code goes to
                    // onJoinRoomCheckIn with the server's message.
                    if (code == 0) {
                        eventListener.onCheckInSuccess();
                    } else {
                        eventListener.onJoinRoomCheckIn(code, message);
                    }

                } else if ("in".equals(type)) {
                    final int code = json.optInt("code");
                    final String streamIndex = json.optString("stream_index");
                    WLogUtils.d(TAG, "in response code:" + code + " , streamIndex:" + streamIndex);
                    if (code == 0) {
                        // optString returns the text of a nested object as well, so jsep works
                        // both as a JSON object and as a JSON-encoded string. A missing sdp makes
                        // getString throw, and the outer catch logs it.
                        JSONObject jsep = new JSONObject(json.optString("jsep"));
                        SessionDescription remoteSdp = new SessionDescription(
                                SessionDescription.Type.fromCanonicalForm(jsep.optString("type")),
                                jsep.getString("sdp"));
                        // A null client and an empty transaction mark this as the answer to this
                        // side's own offer, unlike "other_in", which carries both.
                        eventListener.onRemoteDescription(null, remoteSdp, "");
                    } else {
                        // A failed "in" reply goes through notifyError, which leaves the state at
                        // ERROR.
                        notifyError(2001, code, json.optString("message"));
                    }
                } else if (type.equals("out")) {
                    WLogUtils.d(TAG, "user out: " + msg);
                    String origTransaction = json.optString("transaction");
                    // When the transaction is not pending, onOutRoom(true) is reported. A pending
                    // non-leave request ends handling with no event, and a leave request with
                    // isLeaveRoom() false reports false.
                    if (pendingRequests.containsKey(origTransaction)) {
                        SignalingRequest request = pendingRequests.remove(origTransaction);
                        if (!(request instanceof LeaveRoomRequest)) {
                            return;
                        }
                        LeaveRoomRequest leaveRequest = (LeaveRoomRequest) request;
                        if (!leaveRequest.isLeaveRoom()){
                            eventListener.onOutRoom(false);
                            return;
                        }
                    }
                    eventListener.onOutRoom(true);

                } else if (type.equals("candidate")) {
                    WLogUtils.d(TAG, "candidate: " + msg);
                } else if (type.equals("apply_confirm")) {
                    WLogUtils.d(TAG, "apply_confirm: " + msg);
                    int code = json.optInt("code");
                    // getJSONObject throws when "client" is missing, so such a reply produces no
                    // onApplyConfirm.
                    JSONObject clientObj = json.getJSONObject("client");
                    Client client = new Client(false, clientObj.optString("biz"),
                            clientObj.optString("client_id"));
                    client.setStreamIndex(clientObj.optString("stream_index"));
                    eventListener.onApplyConfirm(code, client);
                } else if (type.equals("camera")) {
                    WLogUtils.d(TAG, "camera: " + msg);
                    int code = json.optInt("code");
                    // camera, penetrate and confirm_result replies with code 0 are absorbed. Only
                    // failures reach the listener, each with its own fixed error code.
                    if (code == 0) {
                        return;
                    }
                    String message = json.optString("message");
                    if (eventListener != null) {
                        eventListener.onRequestError(2007,
                                code, message);
                    }

                } else if (type.equals("penetrate")) {
                    WLogUtils.d(TAG, "penetrate: " + msg);
                    int code = json.optInt("code");
                    if (code == 0) {
                        return;
                    }
                    String message = json.optString("message");
                    if (eventListener != null) {
                        eventListener.onRequestError(2008,
                                code, message);
                    }

                } else if (type.equals("confirm_result")) {
                    WLogUtils.d(TAG, "confirm_result: " + msg);
                    int code = json.optInt("code");
                    if (code == 0) {
                        return;
                    }
                    String message = json.optString("message");
                    if (eventListener != null) {
                        eventListener.onRequestError(2009,
                                code, message);
                    }

                } else if ("up".equals(type)) {
                    WLogUtils.d(TAG, "up: " + msg);
                    int code = json.optInt("code");
                    if (code == 0) {
                        // An "up" reply carries its SDP under "answer" rather than "jsep", parsed
                        // the same way as for "in". A non-zero code is ignored without any event.
                        JSONObject jsep = new JSONObject(json.optString("answer"));
                        SessionDescription remoteSdp = new SessionDescription(
                                SessionDescription.Type.fromCanonicalForm(jsep.optString("type")),
                                jsep.getString("sdp"));
                        eventListener.onRemoteDescription(null, remoteSdp, "");
                    }
                } else if ("down".equals(type)) {
                    WLogUtils.d(TAG, "down: " + msg);
                    int code = json.optInt("code");
                    if (code == 0) {
                        // The client built from a success reply has an empty biz; only client_id
                        // comes from the reply.
                        Client client = new Client(false, "", json.optString("client_id"));
                        if (eventListener != null) {
                            eventListener.onDownPcRecreated(client);
                        }
                        return;
                    }
                    String message = json.optString("message");
                    if (eventListener != null) {
                        eventListener.onRequestError(2012, code, message);
                    }
                } else if ("shutdown".equals(type)) {
                    WLogUtils.d(TAG, "shutdown: " + msg);
                    int code = json.optInt("code");
                    if (code == 0) {
                        String transaction2 = json.optString("transaction");
                        // A success reply whose transaction is not a pending ShutdownRequest is
                        // dropped without events.
                        if (pendingRequests.containsKey(transaction2)) {
                            SignalingRequest request = pendingRequests.remove(transaction2);
                            if (!(request instanceof ShutdownRequest)) {
                                return;
                            }
                            // Each extra entry reports one client: sub-code 0 goes to
                            // onShutdownClient, 1 goes to onRemoteUserOutRoom, and other sub-codes
                            // are skipped. An entry that is not an object throws and ends the loop
                            // through the outer catch.
                            JSONArray extraArray = json.getJSONArray("extra");
                            int size = extraArray.length();
                            for (int i = 0; i < size; i++) {
                                JSONObject extraObj = (JSONObject) extraArray.get(i);
                                int subCode = extraObj.optInt("code");
                                Client client = new Client(false, "", extraObj.optString("client_id"));
                                if (subCode == 0) {
                                    if (eventListener != null) {
                                        eventListener.onShutdownClient(client);
                                    }
                                } else if (subCode == 1) { //对端断开连接
                                    eventListener.onRemoteUserOutRoom(client);
                                    WLogUtils.d(TAG, "shutdown: " + msg);
                                }
                            }
                        }
                        return;
                    }
                    String message = json.optString("message");
                    if (eventListener != null) {
                        eventListener.onRequestError(2013, code, message);
                    }
                } else {
                    WLogUtils.e(TAG, "Unexpected WebSocket message: " + msg);
                }
            } else if (!TextUtils.isEmpty(json.optString("request"))) {//request
                String type = json.optString("request");
                String transaction2 = json.optString("transaction");
                String roomId = json.optString("room_id");
                Log.d("onWebSocketMessage", "request type:" + type);
                // optJSONObject returns null when "client" is absent. The branches that use it
                // then throw and end in the outer catch.
                JSONObject clientObj = json.optJSONObject("client");
                // The remote offer reaches onRemoteDescription with its transaction, which the
                // answer must carry back through sendAnswerSdp.
                if ("other_in".equals(type)) {
                    Client client = new Client(false, clientObj.optString("biz"),
                            clientObj.optString("client_id"));
                    client.setStreamIndex(clientObj.optString("stream_index"));
                    JSONObject jsep = json.optJSONObject("jsep");
                    SessionDescription remoteSdp = new SessionDescription(
                            SessionDescription.Type.fromCanonicalForm(jsep.optString("type")),
                            jsep.getString("sdp"));
                    eventListener.onRemoteDescription(client, remoteSdp, transaction2);
                } else if ("other_out".equals(type)) {
                    final Client client = new Client(false, clientObj.optString("biz"),
                            clientObj.optString("client_id"));
                    client.setStreamIndex(clientObj.optString("stream_index"));
                    eventListener.onRemoteUserOutRoom(client);
                    sendResponse(type, client, transaction2);
                } else if ("restart".equals(type)) {

                    Client client = new Client(true, clientObj.optString("biz"),
                            clientObj.optString("client_id"));
                    client.setStreamIndex(clientObj.optString("stream_index"));
                    String roomSecret = json.optString("room_secret");
                    String token = json.optString("token");
                    RoomInfo info = new RoomInfo(roomId, token, roomSecret);
                    info.setClient(client);
                    eventListener.onRestart(info);
                    sendJsonResponse(type, json);
                } else if ("leave".equals(type)) {  //收到服务器的request:leave我就自动调用leave
                    Client client = new Client(true, clientObj.optString("biz"),
                            clientObj.optString("client_id"));
                    eventListener.onLeaveRequest();
                    sendResponse(type, client, transaction2);
                } else if ("apply".equals(type)) { //收到服务器的request:apply
                    JSONObject hostClientObj = json.getJSONObject("host_client");
                    Client hostClient = new Client(true, hostClientObj.optString("biz"),
                            hostClientObj.optString("client_id"));
                    Client client = new Client(false, clientObj.optString("biz"),
                            clientObj.optString("client_id"));
                    client.setStreamIndex(clientObj.optString("stream_index"));
                    sendApplyResponse(type, hostClient, client, transaction2);
                    eventListener.onRemoteUserApply(client);
                } else if ("confirm".equals(type)) { //收到服务器的request:confirm
                    Client client = new Client(true, clientObj.optString("biz"),
                            clientObj.optString("client_id"));
                    String confirmType = json.optString("type");
                    String confirmSecret = json.optString("secret");
                    sendConfirmResponse(type, client, transaction2, confirmType, confirmSecret);
                    eventListener.onConfirm(confirmType, confirmSecret);
                } else if ("info_camera".equals(type)) { //某个发言人的打开关闭摄像头消息
                    JSONObject client1Object = json.getJSONObject("camera_client");
                    Client client = new Client(false, client1Object.optString("biz"),
                            client1Object.optString("client_id"));

                    String cameraType = json.optString("type");

                    // The acknowledgement is queued before the seq check, so even a stale notice
                    // that is not dispatched is still answered.
                    sendJsonResponse(type, json);

                    // Keeps the newest notice per client. If 1000.0 is stored, an incoming 1000.0
                    // is dropped, while 1001.0 is stored and dispatched. A notice with no seq is
                    // always dispatched and leaves the map untouched.
                    if (json.has("seq")) {
                        double seq = json.getDouble("seq");
                        if (cameraSeqs.containsKey(client.getClientId())) {
                            if (cameraSeqs.get(client.getClientId()) < seq) {
                                cameraSeqs.put(client.getClientId(), seq);
                            } else {
                                return;
                            }
                        } else {
                            cameraSeqs.put(client.getClientId(), seq);
                        }
                    }
                    eventListener.onRemoteCameraChanged(client, cameraType);

                } else if ("info_mute".equals(type)) {//某个发言人的静音非静音消息
                    // Mute notices name the affected client in "mute_client" and follow the same
                    // reply-then-order steps as info_camera, using muteSeqs.
                    JSONObject client1Object = json.getJSONObject("mute_client");
                    Client client = new Client(false, client1Object.optString("biz"),
                            client1Object.optString("client_id"));

                    String muteType = json.optString("type");

                    sendJsonResponse(type, json);

                    if (json.has("seq")) {
                        double seq = json.getDouble("seq");
                        if (muteSeqs.containsKey(client.getClientId())) {
                            if (muteSeqs.get(client.getClientId()) < seq) {
                                muteSeqs.put(client.getClientId(), seq);
                            } else {
                                return;
                            }
                        } else {
                            muteSeqs.put(client.getClientId(), seq);
                        }
                    }
                    eventListener.onRemoteMuteChanged(client, muteType);
                } else if ("info_media".equals(type)) {  //某用户媒体类型通知
                    // Media notices read "media_type" and are ordered through mediaSeqs with the
                    // same rule.
                    JSONObject client1Object = json.getJSONObject("media_client");
                    Client client = new Client(false, client1Object.optString("biz"),
                            client1Object.optString("client_id"));
                    String mediaType = json.optString("media_type");
                    sendJsonResponse(type, json);
                    if (json.has("seq")) {
                        double seq = json.getDouble("seq");
                        if (mediaSeqs.containsKey(client.getClientId())) {
                            if (mediaSeqs.get(client.getClientId()) < seq) {
                                mediaSeqs.put(client.getClientId(), seq);
                            } else {
                                return;
                            }
                        } else {
                            mediaSeqs.put(client.getClientId(), seq);
                        }
                    }
                    eventListener.onRemoteMediaChanged(client, mediaType);
                } else if ("info_penetrate".equals(type)) { //透传的消息
                    Client client = new Client(true, clientObj.optString("biz"),
                            clientObj.optString("client_id"));

                    // The sender named in penetrate_client, not the top-level client, is the one
                    // reported with the message.
                    JSONObject client1Object = json.getJSONObject("penetrate_client");
                    Client client1 = new Client(false, client1Object.optString("biz"),
                            client1Object.optString("client_id"));

                    String penetrateMessage = json.optString("penetrate_message");

                    sendJsonResponse(type, json);
                    eventListener.onPenetrateInfo(client1, penetrateMessage);
                } else if ("confirm_result_notify".equals(type)) {
                    Client hostclient = new Client(true, clientObj.optString("biz"),
                            clientObj.optString("client_id"));
                    // The applicant comes from confirm_client, and the type value is passed on as
                    // the result.
                    JSONObject client1Object = json.getJSONObject("confirm_client");
                    Client client = new Client(false, client1Object.optString("biz"),
                            client1Object.optString("client_id"));

                    String resultType = json.optString("type");

                    sendJsonResponse(type, json);
                    eventListener.onApplicantConfirmResult(client, resultType);
                } else if ("kickoff".equals(type)) {
                    // A kickoff request is reported as a request error built from its own code and
                    // message fields, and no acknowledgement is sent.
                    WLogUtils.d(TAG, "kickoff: " + msg);
                    int code = json.optInt("code");
                    String message = json.optString("message");
                    if (eventListener != null) {
                        eventListener.onRequestError(2014, code, message);
                    }

                }
            } else {
                WLogUtils.e(TAG, "收到未识别消息类型" + msg);
            }

        } catch (Exception e) {
            WLogUtils.e(TAG, "onWebSocketMessage异常: " + e.toString());
        }
    }

    @Override
    public void onWebSocketClosed(boolean byServer) {
        roomState = RoomState.CLOSED;
        if (byServer) {
            taskQueue.requestStop();
        }
        eventListener.onChannelClose(byServer);
    }

    @Override
    public void onWebSocketError(String code, final String description) {
        WLogUtils.e(TAG, "onWebSocketError : " + description + "... type = " + code);
        reportError(description);
    }

    @Override
    public void onWebSocketNotice(String message) {
        if (eventListener!=null){
            eventListener.onWebSocketNotice(message);
        }
    }

    // -------------------------------------------------------------------
    // Helper functions.
    private void reportError(final String errorMessage) {
        // Logs at once but changes state on the queue. The ERROR check means a burst of errors
        // yields a single onChannelError until connectToRoom or onConnected moves the state on.
        WLogUtils.e(TAG, errorMessage);
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                if (roomState != RoomState.ERROR) {
                    roomState = RoomState.ERROR;
                    eventListener.onChannelError(errorMessage);
                }
            }
        });
    }

    /**
     * Works like reportError but reports through onRoomError with a caller-chosen code and type.
     * It shares the same ERROR guard, so a channel error also silences a following room error, and
     * the reverse.
     */
    private void notifyError(final int errorCode,final int errorType, final String errorMessage) {
        WLogUtils.e(TAG, errorMessage);
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                if (roomState != RoomState.ERROR) {
                    roomState = RoomState.ERROR;
                    eventListener.onRoomError(errorCode,errorType,errorMessage);
                }
            }
        });
    }


}
