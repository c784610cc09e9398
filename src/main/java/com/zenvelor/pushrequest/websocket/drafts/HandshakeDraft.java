package com.zenvelor.pushrequest.websocket.drafts;

import org.java_websocket.drafts.Draft_6455;

/**
 * The websocket handshake and framing draft (RFC 6455) under this SDK's package name.
 */
public class HandshakeDraft extends Draft_6455 {
}
