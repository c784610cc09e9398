/*
 * Drives the signaling side of a call. It joins a room over HTTP through RoomParametersFetcher,
 * then connects and registers a WebSocketChannelClient and exchanges SDP offers, answers and ICE
 * candidates as JSON over that socket. Most public calls post their work onto the LooperExecutor,
 * so most reads and writes of the room state and the channel client happen on that executor's
 * thread. connectToRoom or connectToRoomJoin must run before any send, because they create the
 * channel client. Incoming socket traffic arrives through the WebSocketChannelEvents callbacks, is
 * unwrapped from a msg envelope and is dispatched by type to SignalingEvents. RoomState gates both
 * error paths, so failures after the first are only logged until the state leaves ERROR.
 */
package com.dortefen.wrtc;

import android.text.TextUtils;

import com.dortefen.wrtc.channel.ChannelParameters;
import com.dortefen.wrtc.report.CallStatsReporter;
import com.dortefen.wrtc.util.LooperExecutor;
import com.dortefen.wrtc.util.WrtcLog;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.wrtc.IceCandidate;
import org.wrtc.SessionDescription;

/**
 * One instance serves one SignalingEvents listener. It is both the AppRTCClient that callers use
 * and the event sink of every channel client it creates.
 */
public class WebSocketRTCClient implements AppRTCClient, WebSocketChannelClient.WebSocketChannelEvents {

    /**
     * 同信令服务器的 client 的所有状态
     */
    private enum RoomState {NEW, CONNECTED, CLOSED, ERROR}

    /**
     * Shared with each WebSocketChannelClient created here; every Runnable this class posts runs
     * on it.
     */
    private final LooperExecutor executor;
    /**
     * Replaced on each connect attempt; null until the first attempt runs on the executor.
     */
    private WebSocketChannelClient wsClient;
    /**
     * Receives every outcome: SDP, candidates, status changes and the two kinds of error.
     */
    private SignalingEvents events;
    /**
     * NEW after construction and at the start of each connect attempt; CONNECTED after a
     * registration; CLOSED on disconnect or socket close; ERROR after the first reported error.
     */
    private RoomState roomState;
    /**
     * Written on the caller's thread by the connect methods and read later on the executor;
     * loopback, roomId and roomUrl steer URL building and SDP routing.
     */
    private RoomConnectionParameters connectionParameters;
    /**
     * Set only once room parameters arrive; onRoomConnected receives this object.
     */
    private SignalingParameters signalingParameters;

    /**
     * Optional; it must be set before the room parameters arrive, or onRoomInfo is skipped.
     */
    private ChannelParameters roomListener;

    /**
     * Copied from the room response; decides whether incoming offers or answers are accepted.
     */
    private boolean isInitiator;
    /**
     * Built together with leaveUrl once parameters arrive, from both the caller's and the server's
     * room id.
     */
    private String messageUrl;
    private String leaveUrl;

    public WebSocketRTCClient(SignalingEvents events, LooperExecutor executor) {
        this.events = events;
        this.executor = executor;
        roomState = RoomState.NEW;
        // The executor is asked to start here, before any work can be posted to it.
        executor.requestStart();
    }

    // ----------------------------------
    // AppRTCClient 接口的实现

    @Override
    public void connectToRoom(RoomConnectionParameters connectionParameters) {
        // Stored before posting, so the Runnable reads whatever value is set when it runs; two
        // quick calls would both see the later parameters.
        this.connectionParameters = connectionParameters;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                connectToRoomInternal();
            }
        });
    }

    @Override
    public void connectToRoomJoin(RoomConnectionParameters connectionParameters) {
        // Same flow as connectToRoom, but the posted work joins through join2.
        this.connectionParameters = connectionParameters;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                connectToRoomInternalJoin();
            }
        });
    }

    @Override
    public void setAudioDevice(ChannelParameters audioDevice) {
        // Only stored here; onSignalingParametersReady is where it gets used.
        this.roomListener = audioDevice;
    }

    @Override
    public void disconnectFromRoom() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                disconnectFromRoomInternal();
            }
        });
        // The disconnect work is queued before the stop is requested.
        executor.requestStop();
    }

    @Override
    public void sendOfferSdp(final SessionDescription sdp) {
        WrtcLog.debug("WebSocketRTCClient", "sendOfferSdp()");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // An offer needs a registered socket; otherwise the error gate fires and nothing
                // is sent.
                if (roomState != RoomState.CONNECTED) {
                    reportError("Sending offer SDP in non connected state.");
                    return;
                }
                JSONObject json = new JSONObject();
                // The message has the form {"sdp": <description>, "type": "offer"}.
                putJsonValue(json, "sdp", sdp.description);
                putJsonValue(json, "type", "offer");
                wsClient.send(json.toString());
                if (connectionParameters.loopback) {
                    // In loopback mode rename this offer to answer and route it back.
                    SessionDescription sdpAnswer = new SessionDescription(
                            SessionDescription.Type.fromCanonicalForm("answer"), sdp.description);
                    // isFirst is false here, as it is for every received offer.
                    events.onSdpCreated(false, sdpAnswer);
                }
            }
        });
    }

    @Override
    public void sendAnswerSdp(final SessionDescription sdp) {
        WrtcLog.debug("WebSocketRTCClient", "sendAnswerSdp()");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // In loopback no answer goes to the server, since sendOfferSdp already fed one
                // back to the listener. Unlike sendOfferSdp, no room-state check is made.
                if (connectionParameters.loopback) {
                    WrtcLog.debug("WebSocketRTCClient", "sendAnswerSdp() , connectionParameters.loopback = [" + connectionParameters.loopback + "]");
                    return;
                }
                JSONObject json = new JSONObject();
                putJsonValue(json, "sdp", sdp.description);
                putJsonValue(json, "type", "answer");
                wsClient.send(json.toString());
            }
        });
    }

    @Override
    public void sendLocalIceCandidate(final IceCandidate candidate) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Keys match jsonToIceCandidate: label holds sdpMLineIndex, id holds sdpMid and
                // candidate holds the sdp line. No room-state check is made before sending.
                JSONObject json = new JSONObject();
                putJsonValue(json, "type", "candidate");
                putJsonValue(json, "label", candidate.sdpMLineIndex);
                putJsonValue(json, "id", candidate.sdpMid);
                putJsonValue(json, "candidate", candidate.sdp);
                wsClient.send(json.toString());
            }
        });
    }

    @Override
    public void sendLocalIceCandidateRemovals(final IceCandidate[] candidates) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                putJsonValue(json, "type", "remove-candidates");
                JSONArray jsonArray = new JSONArray();
                // An empty array still sends a message, with an empty candidates list.
                for (final IceCandidate candidate : candidates) {
                    jsonArray.put(iceCandidateToJson(candidate));
                }
                putJsonValue(json, "candidates", jsonArray);
                wsClient.send(json.toString());
            }
        });
    }

    @Override
    public void sendStatsReports(final Map<String, String> stats) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (roomState != RoomState.CONNECTED) {
                    reportError("Sending message in non connected state.");
                    return;
                }
                // A null or empty map leaves json null and nothing is sent. Each entry becomes a
                // top-level string field; for example, {rtt=40} is sent as {"rtt":"40"}.
                JSONObject json = null;
                if (stats != null && stats.size() > 0) {
                    json = new JSONObject();
                    for (Map.Entry<String, String> entry : stats.entrySet()) {
                        putJsonValue(json, entry.getKey(), entry.getValue());
                    }
                }
                if (json != null) {
                    wsClient.send(json.toString());
                }
            }
        });
    }

    // ----------------------------------------------------
    // Info for connect to room.

    private void connectToRoomInternal() {
        // get the url connect to the room
        String connectionUrl = buildJoinUrl(connectionParameters);
        String message = buildRoomConnectionMessage();
        // Resetting to NEW clears an ERROR left by a previous attempt. Without this reset,
        // reportError and reportJoinRoomError would stay silent, and onWebSocketRegistered
        // would not announce the room again.
        roomState = RoomState.NEW;
        // isEmpty catches the null returned when extraParams fails to parse. The -1 error still
        // reaches the listener because the state was just reset.
        if (TextUtils.isEmpty(message)) {
            reportJoinRoomError(-1, "roomConnectionMessage is null");
            return;
        }
        WrtcLog.error("WebSocketRTCClient", "connectToRoomInternal() , connectionUrl = [" + connectionUrl + "], message = [" + message + "]");

        // 1. create the wsclient connet the signal server
        wsClient = new WebSocketChannelClient(executor, this);

        // 2. connect to the room
        RoomParametersFetcher roomParametersFetcher = new RoomParametersFetcher(connectionUrl, message, new RoomParametersFetcher.RoomParametersFetcherEvents() {
            @Override
            public void onRoomParametersReady(final SignalingParameters params) {
                // The fetcher result is handed back to the executor, so onSignalingParametersReady
                // touches the client's state only on that thread. onError needs no hop because
                // reportJoinRoomError posts its work itself.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onSignalingParametersReady(params);
                    }
                });
            }

            @Override
            public void onError(int errcode, String description) {
                WrtcLog.error("WebSocketRTCClient", "onSignalingParametersError() , errcode = [" + errcode + "], description = [" + description + "]");
                reportJoinRoomError(errcode, description);
            }
        });
        // The HTTP join starts only after the listener is wired. Its result reaches
        // onSignalingParametersReady or reportJoinRoomError.
        roomParametersFetcher.fetchRoomParameters();
    }

    /**
     * Keeps the same order as connectToRoomInternal: build the message, reset the state to NEW,
     * check the message, create the channel client, then fetch.
     */
    private void connectToRoomInternalJoin() {
        // get the url connect to the room
        String connectionUrl = buildJoin2Url(connectionParameters);
        String message = buildRoomConnectionMessage();
        roomState = RoomState.NEW;
        if (TextUtils.isEmpty(message)) {
            reportJoinRoomError(-1, "roomConnectionMessage is null");
            return;
        }
        WrtcLog.error("WebSocketRTCClient", "connectToRoomInternal() , connectionUrl = [" + connectionUrl + "], message = [" + message + "]");
        // 1. create the wsclient connet the signal server
        wsClient = new WebSocketChannelClient(executor, this);

        // 2. connect to the room
        RoomParametersFetcher roomParametersFetcher = new RoomParametersFetcher(connectionUrl, message, new RoomParametersFetcher.RoomParametersFetcherEvents() {
            @Override
            public void onRoomParametersReady(final SignalingParameters params) {
                // Posted to the executor for the same reason as in connectToRoomInternal.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onSignalingParametersReady(params);
                    }
                });
            }

            @Override
            public void onError(int errcode, String description) {
                WrtcLog.error("WebSocketRTCClient", "onSignalingParametersError() , errcode = [" + errcode + "], description = [" + description + "]");

                reportJoinRoomError(errcode, description);
            }
        });
        // This matches connectToRoomInternal, but it joins through join2 and fetches coturn
        // parameters.
        roomParametersFetcher.fetchRoomParametersWithCoturn();
    }

    // Disconnect from room - runs on a local looper thread.
    private void disconnectFromRoomInternal() {
        // Set before disconnecting, so sendOfferSdp and sendStatsReports refuse to send, and a
        // later registration counts as a new connection.
        roomState = RoomState.CLOSED;
        WrtcLog.info("WebSocketRTCClient", "disconnectFromRoomInternal() , roomState = [" + roomState + "]");
        // wsClient is still null if no connect attempt ran.
        if (wsClient != null) {
            wsClient.disconnect(true);
        }
    }

    // --------------------------------------------------------------------
    // Helper functions.

    /**
     * 拼join url, 示例: {roomUrl}/join/{roomId}?wstls=false&version=a1.0
     */
    private String buildJoinUrl(RoomConnectionParameters connectionParameters) {
        return connectionParameters.roomUrl
                + "/join/" + connectionParameters.roomId
                + "?wstls=false&version=a1.0";
    }

    /**
     * With roomUrl R and roomId 42 this gives R/join2/42?wstls=false&version=a1.0.
     */
    private String buildJoin2Url(RoomConnectionParameters connectionParameters) {
        return connectionParameters.roomUrl
                + "/join2/" + connectionParameters.roomId
                + "?wstls=false&version=a1.0";
    }

    private String buildRoomConnectionMessage() {
        JSONObject json = null;
        try {
            // extraParams seeds the object, so caller keys are kept unless a fixed key below
            // overwrites them.
            json = new JSONObject(connectionParameters.extraParams);
            // is_caller is sent as the string true or false, not as a JSON boolean.
            json.put("is_caller", connectionParameters.isInitiator ? "true" : "false");
            json.put("client_inner_version", "1.3.9.1");
            json.put("os_type", "android");
            json.put("op_type", mapOpType(connectionParameters.callType));
            json.put("ismixcall", connectionParameters.isMix);
            json.put("end_userid", connectionParameters.toId);
            // bs_para is added only for a non-empty bandwidth setting.
            if (!TextUtils.isEmpty(connectionParameters.bandwidthSetting)) {
                json.put("bs_para", connectionParameters.bandwidthSetting);
            }
        } catch (JSONException e) {
            // A failed parse leaves json null. A failure on a later put keeps the partly filled
            // object, which is still encrypted and returned.
            WrtcLog.error("WebSocketRTCClient", "getRoomConnectionMessage() JSONException = [" + WrtcLog.getStackInfo(e) + "]");
        }
        if(json!=null){
            String mtext = json.toString();
            // The JSON text goes through EncryptHelper.getEncryptText, and that result is what
            // connectToRoomInternal hands to RoomParametersFetcher.
            return EncryptHelper.getEncryptText(mtext);
        }
        return null;
    }

    private String mapOpType(String callType){
        // Only freecall is renamed, to ipcall; any other call type is sent unchanged.
        if(callType.equals("freecall"))
            return "ipcall";

        return callType;
    }

    // Put a |key|->|value| mapping in |json|.
    private static void putJsonValue(JSONObject json, String key, Object value) {
        // JSONException becomes a RuntimeException so the send Runnables need no try block; it
        // then escapes the Runnable on the executor.
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private String buildMessageUrl(RoomConnectionParameters connectionParameters, SignalingParameters signalingParameters) {
        // With roomUrl R, roomId 42 and server room id s7 this gives R/message/42/s7?wstls=false,
        // with no version parameter, unlike the join URLs.
        return connectionParameters.roomUrl + "/message/" + connectionParameters.roomId + "/" + signalingParameters.roomId + "?wstls=false";
    }

    private String buildLeaveUrl(RoomConnectionParameters connectionParameters, SignalingParameters signalingParameters) {
        // Same shape as the message URL, with leave in place of message.
        return connectionParameters.roomUrl + "/leave/" + connectionParameters.roomId + "/" + signalingParameters.roomId + "?wstls=false";
    }

    // Callback issued when room parameters are extracted. Runs on local looper thread.
    private void onSignalingParametersReady(final SignalingParameters params) {
        WrtcLog.debug("WebSocketRTCClient", "signalingParametersReady()");
        // A loopback room must come back empty: this side must be the initiator and no offer may
        // be waiting; otherwise the join fails with code -1.
        if (connectionParameters.loopback && (!params.initiator || params.offerSdp != null)) {
            reportJoinRoomError(-1, "Loopback room is busy.");
            return;
        }
        // A callee without an offer is only logged, and the join continues.
        if (!connectionParameters.loopback && !params.initiator && params.offerSdp == null) {
            WrtcLog.error("WebSocketRTCClient", "signalingParametersReady() ,No offer SDP in room response");
        }
        // Stored before registration, so incoming offers and answers are checked against the new
        // role.
        isInitiator = params.initiator;
        messageUrl = buildMessageUrl(connectionParameters, params);
        leaveUrl = buildLeaveUrl(connectionParameters, params);
        signalingParameters = params;

        String wsUrl = "";
        // The caller's roomId takes priority. The server's wssUrl is used only when roomId is
        // empty. The same value goes to onRoomInfo and to register.
        if (TextUtils.isEmpty(connectionParameters.roomId)) {
            wsUrl = signalingParameters.wssUrl;
        } else {
            // For example, roomId 42 gives wsUrl 42; an empty roomId gives the server's wssUrl.
            wsUrl = connectionParameters.roomId;
        }
        // agentUrl is the server-side room id from the response.
        final String agentUrl = signalingParameters.roomId;

        // The room listener hears the same wsUrl later passed to register. Then the socket
        // connects to signalServerUrl and registers, and the outcome returns through
        // onWebSocketRegistered or onWebSocketError.
        if (roomListener != null) {
            roomListener.onRoomInfo(wsUrl, agentUrl);
        }

        // 1. connect to wss
        wsClient.connect(signalingParameters.signalServerUrl);

        // 2. register the client
        wsClient.register(wsUrl, signalingParameters.roomId, signalingParameters.clientId);
    }

    // Reconnects the WebSocket if it has been closed.
    @Override
    public void onDisconnected() {
        // Only a CLOSED channel is reconnected; any other state, or no client yet, is ignored.
        if (wsClient != null && wsClient.getState() == WebSocketChannelClient.ConnectionState.CLOSED) {
            WrtcLog.debug("WebSocketRTCClient", "reConnectToRoom()");
            wsClient.reconnect();
        }
    }

    // --------------------------------------------------------------------
    // WebSocketChannelEvents interface implementation.

    @Override
    public void onWebSocketRegistered() {
        // Only a transition into CONNECTED calls onRoomConnected, so a repeat registration while
        // connected is silent. After CLOSED or ERROR, a new registration announces the room again.
        if (roomState != RoomState.CONNECTED) {
            roomState = RoomState.CONNECTED;
            WrtcLog.info("WebSocketRTCClient", "onWebSocketRegistered(), roomState = [" + roomState + "]");
            events.onRoomConnected(signalingParameters);
        }
    }

    @Override
    public void onWebSocketMessage(final String msg) {
        // Messages arriving while the channel is in any state but REGISTERED are dropped with a
        // debug log.
        if (wsClient.getState() != WebSocketChannelClient.ConnectionState.REGISTERED) {
            WrtcLog.debug("WebSocketRTCClient", "onWebSocketMessage() , wsClient.getState = [" + wsClient.getState() + "]");
            return;
        }

        try {
            // Every message is an envelope whose msg field holds another JSON object as a string;
            // a missing msg throws and is reported as a parse error. Example:
            // {"msg":"{\"type\":\"bye\",\"msgcode\":3,\"addon\":\"gone\"}"} reaches
            // events.onSignalingError(3, "gone").
            JSONObject json = new JSONObject(msg);
            String msgText = json.getString("msg");
            // optString yields an empty string when error is absent.
            String errorText = json.optString("error");
            if (msgText.length() > 0) {
                json = new JSONObject(msgText);
                String type = json.optString("type");
                String description = json.optString("addon");
                String content = json.optString("content");
                // A missing msgcode reads as 0; the description comes from the addon field.
                int msgcode = json.optInt("msgcode");
                if (type.equals("candidate")) {
                    // A candidate missing id, label or candidate throws and lands in the
                    // parse-error branch.
                    IceCandidate candidate = jsonToIceCandidate(json);
                    events.onIceCandidate2(candidate);
                } else if (type.equals("remove-candidates")) {
                    JSONArray candidateArray = json.getJSONArray("candidates");
                    IceCandidate[] candidates = new IceCandidate[candidateArray.length()];
                    for (int i = 0; i < candidateArray.length(); ++i) {
                        candidates[i] = jsonToIceCandidate(candidateArray.getJSONObject(i));
                    }
                    events.onIceCandidatesRemoved2(candidates);
                } else if (type.equals("answer")) {
                    // Only an isfirstanswer equal to 1 marks the first answer; absent or any other
                    // value gives false.
                    boolean isFirst = false;
                    if (json.has("isfirstanswer")) {
                        int isFirstValue = json.optInt("isfirstanswer");
                        isFirst = isFirstValue == 1;
                    }
                    // The callee treats an answer as a protocol error, which moves the state to
                    // ERROR.
                    if (isInitiator) { // 当前角色是呼叫方
                        SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm(type), json.getString("sdp"));
                        events.onSdpCreated(isFirst, sdp);
                    } else { // 当前角色是接听方
                        reportError("Received answer for call initiator: " + msg);
                    }
                } else if (type.equals("offer")) {
                    // Offers are accepted only by the callee and are always passed with isFirst
                    // false.
                    if (!isInitiator) { // 当前角色是接听方
                        SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm(type), json.getString("sdp"));
                        events.onSdpCreated(false, sdp);
                    } else { // 当前角色是呼叫方
                        reportError("Received offer for call receiver: " + msg);
                    }
                } else if (type.equals("keepalive")) {
                    // keepalive, audio and video pass -1 as the code; fulled passes msgcode.
                    events.onCallStatusChanged(type, -1, description);
                } else if (type.equals("bye")) {
                    // bye is reported as a signaling error carrying msgcode and addon.
                    events.onSignalingError(msgcode, description);
                } else if (type.equals("audio")) {
                    events.onCallStatusChanged(type, -1, description);
                } else if (type.equals("video")) {
                    events.onCallStatusChanged(type, -1, description);
                } else if (type.equals("fulled")) {
                    events.onCallStatusChanged(type, msgcode, description);
                } else if (type.equals("extend")) {
                    // extend goes to onConnectionError with msgcode and addon.
                    events.onConnectionError(msgcode, description);
                } else if (type.equals("serverinfo")) {
                    // serverinfo and transmit forward the content field, not addon.
                    events.onMessage(content);
                } else if(type.equals("transmit")) {
                    events.onRoomLeft(content);
                } else {
                    // Unknown types are only logged and change no state.
                    WrtcLog.debug("WebSocketRTCClient", "onWebSocketMessage() ,unkown msg = [" + msg + "]");
                }
            } else if (errorText != null && errorText.length() > 0) {
                // The error field is used only when msg is empty.
                reportError("WebSocket error message: " + errorText);
            } else {
                // When both msg and error are empty, the whole raw message goes into the error
                // text.
                reportError("Unexpected WebSocket message: " + msg);
            }
        } catch (JSONException e) {
            reportError("WebSocket message JSON parsing error: " + e.toString());
        }
    }

    @Override
    public void onWebSocketClosed() {
        // Set directly without posting, unlike the error paths; a later registration then counts
        // as a new connection.
        roomState = RoomState.CLOSED;
        events.onChannelClosed();
    }

    @Override
    public void onWebSocketError(final String type, final String description) {
        WrtcLog.debug("WebSocketRTCClient", "onWebSocketError() , type = [" + type + "], description = [" + description + "]");

        // Failures of the register or connect step are join failures with code 0 and reach
        // onSocketError. Other socket errors go through reportError to onMessageReceived and also
        // file a call-stats report.
        if (!TextUtils.isEmpty(type) && (type.equals("register") || type.equals("connect"))) {
            reportJoinRoomError(0, description);
        } else {
            reportError("WebSocket error: " + description);

            CallStatsReporter.getInstance().report("1", "10500");
        }
    }

    // --------------------------------------------------------------------
    // Helper functions.

    private void reportError(final String errorMessage) {
        // The logged state is read on the caller's thread; the check below runs later on the
        // executor.
        WrtcLog.error("WebSocketRTCClient", "reportError()  , roomState = [" + roomState + "], errorMessage = [" + errorMessage + "]");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The first error moves the state to ERROR and notifies listeners. Later errors,
                // from this method or from reportJoinRoomError, are only logged until the next
                // connect resets the state to NEW.
                if (roomState != RoomState.ERROR) {
                    roomState = RoomState.ERROR;
                    WrtcLog.info("WebSocketRTCClient", "reportError(), roomState = [" + String.valueOf(roomState) + "]");
                    events.onMessageReceived(errorMessage);
                }
            }
        });
    }

    private void reportJoinRoomError(final int errcode, final String errorMessage) {
        WrtcLog.error("WebSocketRTCClient", "reportJoinRoomError() , errcode = [" + errcode + "], errorMessage = [" + errorMessage + "]");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Shares the ERROR gate with reportError, so whichever error arrives first is the
                // only one delivered.
                if (roomState != RoomState.ERROR) {
                    roomState = RoomState.ERROR;

                    WrtcLog.info("WebSocketRTCClient", "reportJoinRoomError(), roomState = [" + String.valueOf(roomState) + "]");
                    // Join failures reach onSocketError with their code, not onMessageReceived.
                    events.onSocketError(errcode, errorMessage);
                }
            }
        });
    }

    // Converts a Java candidate to a JSONObject.
    private JSONObject iceCandidateToJson(IceCandidate candidate) {
        // Same keys that jsonToIceCandidate reads, without the type field that
        // sendLocalIceCandidate adds.
        JSONObject json = new JSONObject();
        putJsonValue(json, "label", candidate.sdpMLineIndex);
        putJsonValue(json, "id", candidate.sdpMid);
        putJsonValue(json, "candidate", candidate.sdp);
        return json;
    }

    // Converts a JSON candidate to a Java object.
    IceCandidate jsonToIceCandidate(JSONObject json) throws JSONException {
        // Throws JSONException if id, label or candidate is missing or label cannot be read as an
        // int; onWebSocketMessage turns that into a reported parse error.
        return new IceCandidate(json.getString("id"), json.getInt("label"), json.getString("candidate"));
    }
}
