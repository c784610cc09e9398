package com.zenvelor.pushrequest.websocket.exceptions;

/**
 * Thrown when a frame can't be built from what was given to send.
 */
public class InvalidFrameException extends IllegalArgumentException {
}
