/* Stand-in for the WebRTC native engine's Java API (a device- and renderer-level library that can't run here): the audio output switch, kept as state. */
package org.wrtc.voiceengine;

public class WebRtcAudioTrack {
    private static volatile boolean speakerMute;

    public static void setSpeakerMute(boolean mute) {
        speakerMute = mute;
    }
}
