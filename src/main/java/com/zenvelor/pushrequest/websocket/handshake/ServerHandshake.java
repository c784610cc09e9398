package com.zenvelor.pushrequest.websocket.handshake;

/**
 * The server's answer to the websocket handshake, under this SDK's package name.
 */
public interface ServerHandshake extends org.java_websocket.handshake.ServerHandshake {
}
