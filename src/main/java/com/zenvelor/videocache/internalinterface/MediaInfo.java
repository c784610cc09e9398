/*
 * Reads media details from a Bundle: a parse-failure flag, the duration and the video bitrate.
 * Each value is turned into a string and parsed as an int, with a default when the key is missing
 * or not numeric.
 */
package com.zenvelor.videocache.internalinterface;

import android.os.Bundle;

public class MediaInfo {
    private long videoBitrate = -1;
    private int duration = -1;
    private boolean moovParseFailed = false;

    public MediaInfo(Bundle bundle){
        Object moovStr = bundle.get("moov_parse_failed");
        Object durationObj = bundle.get("duration");
        Object videobitrateObj = bundle.get("video_bit_rate");
        try{
            // A missing key yields null, so toString throws and the catch sets false; only the
            // value 1 sets the flag.
            moovParseFailed = Integer.valueOf(moovStr.toString()) == 1 ? true : false;
        }catch (Exception e){
            moovParseFailed = false;
        }

        try{
            duration = Integer.valueOf(durationObj.toString());
        }catch (Exception e){
            duration = -1;
        }

        try{
            // Parsed with Integer.valueOf although stored as a long, so a value above
            // Integer.MAX_VALUE falls back to -1.
            videoBitrate = Integer.valueOf(videobitrateObj.toString());
        }catch (Exception e){
            videoBitrate = -1;
        }
    }

    public long getVideoBitrate() {
        return videoBitrate;
    }

    public boolean hasParseError() {
        return moovParseFailed;
    }

    public boolean isValid(){
        // Requires both a positive duration and a positive bitrate; the parse-failure flag is not
        // checked.
        return videoBitrate > 0 && duration > 0;
    }

    public String toString(){
        return "MediaInfo{" +
                "videoBitrate=" + videoBitrate +
                ", duration=" + duration +
                ", moovParseFailed=" + moovParseFailed +
                '}';
    }
}
