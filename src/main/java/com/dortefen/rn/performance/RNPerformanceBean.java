/*
 * Collects the timestamps of one bundle load and its mode, and serializes them to JSON. toJson
 * fills gaps before writing, so it changes the very fields it reports.
 */
package com.dortefen.rn.performance;

import com.dortefen.rn.common.log.WubaRNLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Performance收集bean
 */
public final class RNPerformanceBean {

    public long in;
    public long getResourceStart;
    public long getResourceEnd;
    public long bundleStart;
    public long bundleEnd;
    public long excuteFinish;
    public String mode;

    public String toJson() {
        try {
            // mode must be set before toJson is called, since a null mode throws here. In "async"
            // mode all four resource and bundle times are overwritten with in.
            if (mode.equals("async")) {
                getResourceStart = bundleStart = bundleEnd = getResourceEnd = in;
            } else {
                // Otherwise a zero bundle time falls back to getResourceEnd; for example,
                // getResourceEnd=120 with bundleStart=0 and bundleEnd=0 writes 120 for both.
                bundleStart = bundleStart == 0 ? getResourceEnd : bundleStart;
                bundleEnd = bundleEnd == 0 ? getResourceEnd : bundleEnd;
            }
            JSONObject object = new JSONObject();
            // The JSON keys use names such as getResource_start and bundle_start, not the field
            // names.
            object.put("mode", mode)
                    .put("in", in)
                    .put("getResource_start", getResourceStart)
                    .put("getResource_end", getResourceEnd)
                    .put("bundle_start", bundleStart)
                    .put("bundle_end", bundleEnd)
                    .put("excute_finish", excuteFinish);
            return object.toString();
        } catch (JSONException e) {
            WubaRNLogger.e(e);
            // On a JSON error the empty string is returned after logging.
            return "";
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RNPerformance{");
        sb.append("mode='").append(mode).append('\'');
        sb.append(", in=").append(in);
        sb.append(", getResourceStart=").append(getResourceStart);
        sb.append(", getResourceEnd=").append(getResourceEnd);
        sb.append(", bundleStart=").append(bundleStart);
        sb.append(", bundleEnd=").append(bundleEnd);
        sb.append(", excuteFinish=").append(excuteFinish);
        sb.append('}');
        return sb.toString();
    }
}
