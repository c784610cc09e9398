/*
 * Wraps one stream's metadata and renders a one-line description whose content depends on an
 * integer type code set after construction. setType selects the category. For video and audio,
 * describe reads the codec, the bitrate and either the resolution or the sample rate from the
 * wrapped meta, and toString wraps that text in the class name.
 */
package com.dortefen.wplayer.misc;

import com.dortefen.wplayer.player.WMediaMeta;

public class StreamInfo implements Track {

    private WMediaMeta.WStreamMeta streamMeta;

    /**
     * Type code: 1 video, 2 audio, 3 timed text, 4 subtitle. The default 0, like any other value,
     * is described as UNKNOWN.
     */
    private int type = 0;

    public StreamInfo(WMediaMeta.WStreamMeta wStreamMeta) {
        streamMeta = wStreamMeta;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + describe() + "}";
    }

    /**
     * Type 1 yields "VIDEO" followed by the codec, bitrate and resolution strings, all joined by
     * ", ". Types 3 and 4 print only their label and never read streamMeta.
     */
    public String describe() {
        StringBuilder out = new StringBuilder(128);

        switch (type) {
            case 1:
                out.append("VIDEO");
                out.append(", ");
                out.append(streamMeta.getCodecShortNameInline());
                out.append(", ");
                out.append(streamMeta.getBitrateInline());
                out.append(", ");
                out.append(streamMeta.getResolutionInline());
                break;

            case 2:
                out.append("AUDIO");
                out.append(", ");
                out.append(streamMeta.getCodecShortNameInline());
                out.append(", ");
                out.append(streamMeta.getBitrateInline());
                out.append(", ");
                out.append(streamMeta.getSampleRateInline());
                break;

            case 3:
                out.append("TIMEDTEXT");
                break;

            case 4:
                out.append("SUBTITLE");
                break;

            default:
                out.append("UNKNOWN");
        }
        return out.toString();
    }
}
