package com.zenvelor.pushrequest.websocket.exceptions;

import org.java_websocket.exceptions.WebsocketNotConnectedException;

/**
 * Thrown when a frame is sent on a websocket that is not open.
 */
public class NotConnectedException extends WebsocketNotConnectedException {
}
