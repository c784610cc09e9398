/*
 * Manages named groups of keyframe tracks read from one input JSON and samples them for each
 * rendered frame. parseKeyframes must run for a name before getKeyframes can return values for it.
 * Time is measured from a start point that updateMarkedStartPoint sets once. Each sample takes the
 * track the group returns for that time, wraps the time into the track's cycle and snaps it to the
 * first or last key near the ends.
 */
package com.zenvelor.action;

import android.text.TextUtils;
import android.util.Log;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class KeyframesHelper {

    /**
     * Keyed by JSON array name. release sets it to null, so parseKeyframes and getKeyframes must
     * not be called after that.
     */
    private HashMap<String, KeyframesListWrapper> mKeyframesListMap = new HashMap<>();
    private JSONObject inputJson;
    /**
     * 0 means no start has been marked yet, and until one is, relative time equals the absolute
     * render duration.
     */
    private long marked_absoluteStartPoint = 0;

    public KeyframesHelper(JSONObject inputJson) throws Exception {
        this.inputJson = inputJson;
    }

    public void release() {
        if (mKeyframesListMap != null) {
            mKeyframesListMap.clear();
            mKeyframesListMap = null;
        }
    }

    public void parseKeyframes(String keyframesJsonArrayName) throws Exception {
        if (TextUtils.isEmpty(keyframesJsonArrayName)) {
            throw new CodeMessageException(131851, "入参JsonName为空");
        }

        JSONArray jsonArray = inputJson.getJSONArray(keyframesJsonArrayName);
        KeyframesListWrapper keyframesList = new KeyframesListWrapper();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject animKeyframesJsonObject = jsonArray.getJSONObject(i);
            Keyframes keyframes = new Keyframes(animKeyframesJsonObject);
            keyframesList.addKeyframes(keyframes);
        }
        // Parsing the same name a second time replaces the earlier group.
        mKeyframesListMap.put(keyframesJsonArrayName, keyframesList);
    }

    public double[] getKeyframes(String keyframesJsonArrayName, RenderContext context) {
        KeyframesListWrapper keyframesList = mKeyframesListMap.get(keyframesJsonArrayName);
        if (keyframesList == null) {
            return null;
        }

        long renderRelativeDur = calculateRelativeTimestamp(context);
        long renderTimestamp = context.getTimestamp();
        long lastFrameTimestamp = context.getLastTimestamp();
        long nextFrameTimestamp = context.getNextTimestamp();

        Log.d("onPlaying", ("key: " + renderRelativeDur));
        Keyframes keyframes = keyframesList.getKeyframes(renderRelativeDur);
        if (keyframes == null) {
            return null;
        }

        long animCycleLength = keyframes.getAnimCycleLength();
        if (animCycleLength != -1) {
            renderRelativeDur %= animCycleLength;
        }

        // Snaps to the first key when the previous frame would have fallen before it. With first
        // key 100, current time 120 and a delta of 33, 87 is too early, so 100 is used. A zero
        // timestamp skips this check.
        if (lastFrameTimestamp != 0) {
            long lastDelta = renderTimestamp - lastFrameTimestamp;
            if (lastDelta > 0 && renderRelativeDur - lastDelta < keyframes.getFirstKey()) {
                renderRelativeDur = keyframes.getFirstKey();
            }
        }
        // Snaps to the last key in the same way; if both checks fire, this later one wins.
        if (nextFrameTimestamp != 0) {
            long nextDelta = nextFrameTimestamp - renderTimestamp;
            if (nextDelta > 0 && renderRelativeDur + nextDelta > keyframes.getLastKey()) {
                renderRelativeDur = keyframes.getLastKey();
            }
        }

        return keyframes.getValue(renderRelativeDur);
    }

    public void updateMarkedStartPoint(long markedStartPoint) {
        // Only the first non-zero mark takes effect, and later calls are ignored.
        if (marked_absoluteStartPoint == 0) {
            marked_absoluteStartPoint = markedStartPoint;
        }
    }

    private long calculateRelativeTimestamp(RenderContext context) {
        return context.getRenderAbsoluteDur() - marked_absoluteStartPoint;
    }
}
