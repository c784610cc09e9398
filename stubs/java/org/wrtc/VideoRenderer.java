/* Stand-in for the WebRTC native engine's Java API (a device- and renderer-level library that can't run here): the frame callback type. */
package org.wrtc;

public class VideoRenderer {
    public interface Callbacks {
    }
}
