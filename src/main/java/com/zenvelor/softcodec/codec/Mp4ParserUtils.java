/*
 * Reads an MP4 movie's duration from its movie header box and converts it to microseconds.
 */
package com.zenvelor.softcodec.codec;

import android.util.Log;

import com.coremedia.iso.IsoFile;

public class Mp4ParserUtils {
    private static final String TAG = "MP4ParserUtil";

    public static long getDuration(IsoFile isoFileOriginal) {
        double dTime = 0;
        long timescale;
        try {
            dTime = isoFileOriginal.getMovieBox().getMovieHeaderBox().getDuration();
            timescale = isoFileOriginal.getMovieBox().getMovieHeaderBox().getTimescale();
        } catch (Exception e) {
            Log.e(TAG, "" + e);
            return -1;
        }
        // The duration is divided by the timescale in floating point; for example, 90000 over 1000
        // gives 90 seconds, or 90000000.
        return (long) (dTime / timescale * (1000 * 1000));
    }
}
