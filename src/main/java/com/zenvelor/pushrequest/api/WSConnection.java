/*
 * Opens a WebSocket over a socket supplied by the caller and forwards open, message, close and
 * error events to a WSHelper. The constructor blocks until the connect attempt ends. Text goes out
 * through sendMsg, which logs and swallows failures. Binary data goes out through a buffered
 * output stream that writes non-final binary fragments and, on close, finishes the message with an
 * empty final frame. isValid tells callers whether the client can still send.
 */
package com.zenvelor.pushrequest.api;

import android.text.TextUtils;

import com.zenvelor.core.util.LogUtils;
import com.zenvelor.pushrequest.websocket.client.WebSocketClient;
import com.zenvelor.pushrequest.websocket.drafts.HandshakeDraft;
import com.zenvelor.pushrequest.websocket.exceptions.InvalidFrameException;
import com.zenvelor.pushrequest.websocket.exceptions.NotConnectedException;
import com.zenvelor.pushrequest.websocket.framing.FrameData;
import com.zenvelor.pushrequest.websocket.handshake.ServerHandshake;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;

public class WSConnection {

    private final static String TAG = "WSConnection";
    private static final int CONNECT_TIMEOUT = 5000;
    /**
     * Shared zero-length payload for the closing frame. It has no remaining bytes, so reusing it
     * across streams adds nothing to any message.
     */
    private static final ByteBuffer EMPTY_BYTE_BUFFER = ByteBuffer.allocate(0);

    private final WSClient mClient;

    private WSHelper mWSHelper;
    private final URI mURI;

    /**
     * An interruption while waiting for the connection is rethrown as EditorConnectionException,
     * keeping only the cause's message.
     */
    public WSConnection(URI uri, WSHelper helper, Socket socket) throws EditorConnectionException {
        LogUtils.v(TAG, "WSConnection");
        mURI = uri;
        mWSHelper = helper;
        try {
            mClient = new WSClient(mURI, CONNECT_TIMEOUT, socket);
            mClient.connectBlocking();
        } catch (InterruptedException e) {
            LogUtils.e(TAG, "WSConnection error:", e);
            throw new EditorConnectionException(e);
        }
    }

    public boolean isValid() {
        // Returns false as soon as closing has begun in any of its three forms, even before the
        // socket is fully closed.
        return !mClient.isClosed() && !mClient.isClosing() && !mClient.isFlushAndClose();
    }

    public void close() {
        if (mClient != null) {
            try {
                mClient.close();
            } catch (Exception e) {
                LogUtils.e(TAG, "close error: ", e);
            }
        }
    }

    /**
     * Each call wraps a new underlying stream. Closing the returned stream first flushes any
     * buffered bytes as a binary fragment and then ends the message.
     */
    public BufferedOutputStream getBufferedOutputStream() {
        return new BufferedOutputStream(new WebSocketOutputStream());
    }

    public void sendMsg(String msg) {
        LogUtils.v(TAG, "sendMsg:" + msg);
        // Null or empty messages are skipped, so nothing is sent for them.
        if (mClient != null && !TextUtils.isEmpty(msg)) {
            try {
                mClient.send(msg);
            } catch (Exception e) {
                LogUtils.e(TAG, "sendMsg error: ", e);
            }
        }
    }

    public class WSClient extends WebSocketClient {

        public WSClient(URI serverURI, int connectTimeout, Socket socket) throws InterruptedException {
            super(serverURI, new HandshakeDraft(), null, connectTimeout);
            // Installs the caller's socket on the client before any connect call is made.
            setSocket(socket);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            LogUtils.d(TAG, "Websocket connected");
            // Passes the outer WSConnection, not the client, to the helper.
            mWSHelper.getWSConnected(WSConnection.this);
        }

        @Override
        public void onMessage(String message) {
            LogUtils.v(TAG, "onMessage" + message);
            mWSHelper.getWSMessage(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            mWSHelper.getWSClosed(code, reason, remote);
            LogUtils.v(TAG, "WebSocket closed. Code: " + code + ", reason: " + reason + "\nURI: " + mURI);
        }

        @Override
        public void onError(Exception ex) {
            // A null exception still reaches the helper, with a fixed message in place of the
            // missing one.
            if (ex != null) {
                LogUtils.e(TAG, "Websocket Error: ", ex);
                mWSHelper.getWSConnectError(ex.getMessage());
            } else {
                LogUtils.e(TAG, "Unknown websocket error occurred");
                mWSHelper.getWSConnectError("Unknown websocket error occurred");
            }
        }

    }

    private class WebSocketOutputStream extends OutputStream {

        @Override
        public void write(int oneByte) throws EditorConnectionException {
            // Writing 0x41 wraps it in a one-element array and sends it as a one-byte fragment.
            // Through the BufferedOutputStream, single bytes are batched first.
            write(new byte[]{(byte) oneByte}, 0, 1);
        }

        @Override
        public void write(byte[] buffer) throws EditorConnectionException {
            write(buffer, 0, buffer.length);
        }

        @Override
        public void write(byte[] buffer, int offset, int count)
                throws EditorConnectionException {
            ByteBuffer byteBuffer = ByteBuffer.wrap(buffer, offset, count);
            try {
                // fin is false, so each write continues one open message rather than completing a
                // frame of its own.
                mClient.sendFragmentedFrame(FrameData.Opcode.BINARY,
                        byteBuffer, false);
            } catch (NotConnectedException e) {
                throw new EditorConnectionException(e);
            } catch (InvalidFrameException e) {
                throw new EditorConnectionException(e);
            }
        }

        @Override
        public void close() throws EditorConnectionException {
            try {
                // The empty frame with fin set ends the fragmented message that the binary writes
                // started.
                mClient.sendFragmentedFrame(FrameData.Opcode.TEXT,
                        EMPTY_BYTE_BUFFER, true);
            } catch (NotConnectedException e) {
                throw new EditorConnectionException(e);
            } catch (InvalidFrameException e) {
                throw new EditorConnectionException(e);
            }
        }

    }

    public class EditorConnectionException extends IOException {

        private static final long serialVersionUID = -1884953175346045636L;

        public EditorConnectionException(Throwable t) {
            // Only the cause's message text is kept; the cause itself is not attached.
            super(t.getMessage());
        }

    }
}
