/*
 * Declares the callbacks a signaling client delivers to its owner, together with the value types
 * passed through them. The outer interface covers room start and stop, stats, hangup and
 * disconnect, channel parameters, and remote and local session descriptions and ICE candidates.
 * The nested PeerConnectionEvents covers socket, connection and signaling errors, locally gathered
 * ICE candidates, created SDP, room connection, messages and call status. RoomConnectionParameters
 * holds what is supplied to join a room, and SignalingParameters is the bundle handed to
 * onRoomConnected.
 */
package com.dortefen.wrtc;

import java.util.List;
import java.util.Map;

import com.dortefen.wrtc.channel.ChannelParameters;
import com.dortefen.wrtc.util.WrtcLog;

import org.wrtc.IceCandidate;
import org.wrtc.PeerConnection;
import org.wrtc.SessionDescription;

public interface SignalingEvents {

    void onRoomStarted(RoomConnectionParameters roomParameters);

    void onRoomStopped(RoomConnectionParameters roomParameters);

    void onStatsReport(Map<String, String> statsMap);

    void onHangup();

    void onDisconnected();

    void onChannelParametersReady(ChannelParameters params);

    void onRemoteDescription(SessionDescription sessionDescription);

    void onRemoteIceCandidate(IceCandidate iceCandidate);

    void onRemoteIceCandidatesRemoved(IceCandidate[] iceCandidates);

    void onLocalDescription(SessionDescription localDescription);

    /**
     * Nested in an interface, so implicitly public and static; roomUrl, roomId and loopback are
     * final while the remaining fields stay writable after construction.
     */
    class RoomConnectionParameters {
        public final String roomUrl;
        public final String roomId;
        public final boolean loopback;


        public String extraParams;
        public String callType;
        public String isMix;
        public String toId;
        public String bandwidthSetting;

        /**
         * The initializer is overwritten by the constructor's isInitiatorInput argument.
         */
        public boolean isInitiator = false;

        public RoomConnectionParameters(String roomUrl, String roomId, boolean loopback,
                                        boolean isInitiatorInput,
                                        String callType, String isMix, String toId, String bandwidthSetting) {
            // The log labels is_caller and bs refer to isInitiatorInput and bandwidthSetting.
            WrtcLog.debug("RoomConnectionParameters", "RoomConnectionParameters() , "
                    + "roomUrl = [" + roomUrl + "], roomId = [" + roomId + "], "
                    + "loopback = [" + loopback + "], is_caller = [" + isInitiatorInput + "], "
                    + "call_type = [" + callType + "], isMix = [" + isMix + "], "
                    + "toId = [" + toId + "], bs = [" + bandwidthSetting + "]");
            this.roomUrl = roomUrl;
            this.roomId = roomId;
            this.loopback = loopback;
            this.isInitiator = isInitiatorInput;
            this.callType = callType;
            this.isMix = isMix;
            this.toId = toId;
            this.bandwidthSetting = bandwidthSetting;
        }
    }

    /**
     * All fields are final; the two lists are stored as the references passed in.
     */
    class SignalingParameters {
        public final List<PeerConnection.IceServer> iceServers;
        public final boolean initiator;
        public final String roomId;
        public final String clientId;
        public final SessionDescription offerSdp;
        public final List<IceCandidate> iceCandidates;
        public final String wssUrl;
        public final String signalingKey;

        /**
         * Argument order differs from field order: signalingKey and wssUrl come before offerSdp,
         * so callers must follow this order, not the field list.
         */
        public SignalingParameters(List<PeerConnection.IceServer> iceServers,
                                   boolean initiator,
                                   String roomId,
                                   String clientId,
                                   String signalingKey,
                                   String wssUrl,
                                   SessionDescription offerSdp,
                                   List<IceCandidate> iceCandidates) {

            this.iceServers = iceServers;
            this.initiator = initiator;
            this.roomId = roomId;
            this.clientId = clientId;
            this.signalingKey = signalingKey;
            this.wssUrl = wssUrl;
            this.offerSdp = offerSdp;
            this.iceCandidates = iceCandidates;
        }
    }

    /**
     * Implicitly public and static as a member of an interface.
     */
    interface PeerConnectionEvents {

        void onSocketError(int code, String name);

        void onConnectionError(int code, String name);

        void onChannelClosed();

        void onIceCandidate(IceCandidate iceCandidate);

        void onIceCandidatesRemoved(IceCandidate[] iceCandidates);

        void onSdpCreated(boolean localDesc, SessionDescription sdp);

        void onRoomConnected(SignalingParameters params);

        void onMessage(String data);

        void onCallStatusChanged(String call_status, int status_code, String message);

        void onRoomLeft(String room_id);

        void onMessageReceived(String data);

        void onSignalingError(int code, String name);

    }
}
