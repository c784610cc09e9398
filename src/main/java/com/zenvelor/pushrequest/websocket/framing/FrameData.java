package com.zenvelor.pushrequest.websocket.framing;

import org.java_websocket.framing.Framedata;

/**
 * A websocket frame, with its Opcode, under this SDK's package name.
 */
public interface FrameData extends Framedata {
}
