/* Stand-in for the WebRTC native engine's Java API (a device- and renderer-level library that can't run here): camera event callbacks; there is no camera here, so none fires. */
package org.wrtc;

public interface Camera3Event {
}
