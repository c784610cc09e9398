package com.zenvelor.pushrequest.websocket.client;

import com.zenvelor.pushrequest.websocket.exceptions.NotConnectedException;
import com.zenvelor.pushrequest.websocket.handshake.ServerHandshake;

import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.framing.Framedata;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

/**
 * The websocket client under this SDK's package name, over Java-WebSocket's client: it hands
 * the open handshake on as this package's ServerHandshake and reports a frame sent on a closed
 * connection as NotConnectedException.
 */
public abstract class WebSocketClient extends org.java_websocket.client.WebSocketClient {

    public WebSocketClient(URI serverUri, Draft draft, Map<String, String> headers, int connectTimeout) {
        super(serverUri, draft, headers, connectTimeout);
    }

    public abstract void onOpen(ServerHandshake handshakedata);

    @Override
    public void onOpen(final org.java_websocket.handshake.ServerHandshake h) {
        onOpen(new ServerHandshake() {
            public short getHttpStatus() { return h.getHttpStatus(); }
            public String getHttpStatusMessage() { return h.getHttpStatusMessage(); }
            public Iterator<String> iterateHttpFields() { return h.iterateHttpFields(); }
            public String getFieldValue(String name) { return h.getFieldValue(name); }
            public boolean hasFieldValue(String name) { return h.hasFieldValue(name); }
            public byte[] getContent() { return h.getContent(); }
        });
    }

    @Override
    public void sendFragmentedFrame(Framedata.Opcode op, ByteBuffer buffer, boolean last) {
        try {
            super.sendFragmentedFrame(op, buffer, last);
        } catch (WebsocketNotConnectedException e) {
            throw new NotConnectedException();
        }
    }
}
