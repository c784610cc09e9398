/*
 * Static helpers: an assertion check, a text description of the calling thread, and a reader that
 * returns an app asset's contents as one string.
 */
package com.dortefen.wrtc.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class AssetTextReader {

    public static void logDeviceInfo(String tag) {
    }

    /**
     * Throws AssertionError rather than using a Java assert statement, so the check also runs
     * where assertions are disabled.
     */
    public static void checkCondition(boolean assertion) {
        if (!assertion) {
            throw new AssertionError("Expected condition to be true");
        }
    }

    public static String getThreadInfo() {
        // Formats the calling thread: a thread named main with id 1 gives @[name=main, id=1].
        return "@[name=" + Thread.currentThread().getName() + ", id=" + Thread.currentThread().getId() + "]";
    }

    public static String readAssetText(Context context, String filename) throws IOException {
        InputStream input = context.getAssets().open(filename);
        InputStreamReader inputReader = new InputStreamReader(input);
        BufferedReader reader = new BufferedReader(inputReader);
        StringBuffer sb = new StringBuffer();
        String line = null;
        try {
            // Lines are joined with no separator, so an asset with lines ab and cd returns abcd. A
            // read error is printed, and the text read so far is returned.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }
}
