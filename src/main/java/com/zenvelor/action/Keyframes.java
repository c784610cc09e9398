/*
 * Parses one animation track from JSON into strictly ascending integer keys, each paired with a
 * fixed-width row of doubles, plus an optional repeat cycle and a named interpolator. The
 * constructor checks each field in order and throws a CodeMessageException with its own code at
 * the first failure. It then builds the interpolator through EntityGeneratorProtocol and gives it
 * a back-reference to this object. After that, getValue hands sampling to the interpolator, which
 * reads keys and values through the getters.
 */
package com.zenvelor.action;

import android.text.TextUtils;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Keyframes {

    private static final String KEY_PARAM_SIZE = "value_size";
    private static final String KEY_TIMESTAMP_KEY = "keys";
    private static final String KEY_VALUE_INFO = "values";

    private static final String KEY_ANIM_CYCLE = "anim_cycle_length";

    private static final String KEY_INTERPOLATOR = "interpolator";
    private static final String KEY_INTERPOLATOR_NAME = "name";         // 插值器

    /**
     * Number of doubles per keyframe, always at least 1; the constructor passes 1 as the fallback
     * when value_size is absent.
     */
    private int valueSize;
    /**
     * Loop period in key units. -1 means no looping, and any other accepted value is positive.
     */
    private long animCycleLength;

    private long firstKey = -1L;
    /**
     * Starts at -1 so the ascending check accepts any first key of 0 or more; after parsing it
     * holds the largest key.
     */
    private long lastKey = -1L;
    private long[] keys;
    /**
     * One row per key with valueSize columns. firstValues and lastValues point at rows 0 and n-1
     * themselves rather than copies of them.
     */
    private double[][] values;
    private double[] firstValues;
    private double[] lastValues;

    private BaseInterpolator interpolator;

    public Keyframes(JSONObject inputJson) throws Exception {
        valueSize = JsonUtil.getParameterFromJson(inputJson, KEY_PARAM_SIZE, 1);
        if (valueSize <= 0) {
            throw new CodeMessageException(131841,
                    "value_size不合法");
        }

        animCycleLength = JsonUtil.getParameterFromJson(inputJson, KEY_ANIM_CYCLE, -1L);
        // -1 is the only non-positive value accepted, and it means the track does not loop.
        if (animCycleLength <= 0 && animCycleLength != -1) {
            throw new CodeMessageException(131841,
                    "anim_cycle_length不合法");
        }

        JSONArray keysArray;
        try {
            keysArray = inputJson.getJSONArray(KEY_TIMESTAMP_KEY);
        } catch (Exception e) {
            throw new CodeMessageException(131842,
                    "关键帧的keys为空");
        }
        if (keysArray.length() < 2) {
            throw new CodeMessageException(131843,
                    "keys长度小于2");
        }

        keys = new long[keysArray.length()];
        for (int i = 0; i < keysArray.length(); i++) {
            long key;
            try {
                key = keysArray.getLong(i);
            } catch (Exception e) {
                throw new CodeMessageException(131844,
                        "关键帧的keys内容不合法");
            }
            // Equal keys are rejected as well as smaller ones, so every segment has a positive
            // width and the interpolator never divides by zero.
            if (key <= lastKey) {
                throw new CodeMessageException(131845,
                        "关键帧的keys的值不是升序排列的");
            }
            keys[i] = key;
            lastKey = key;
        }

        firstKey = keys[0];

        JSONArray valuesArray;
        try {
            valuesArray = inputJson.getJSONArray(KEY_VALUE_INFO);
        } catch (Exception e) {
            throw new CodeMessageException(131846,
                    "关键帧的value为空");
        }
        // values is a flat array, so 3 keys with value_size 2 must come with exactly 6 numbers.
        if (valuesArray.length() != keysArray.length() * valueSize) {
            throw new CodeMessageException(131847,
                    "values长度必须为keys长度乘以value_size");
        }
        try {
            values = new double[keysArray.length()][valueSize];
            for (int i = 0; i < keysArray.length(); i++) {
                for (int j = 0; j < valueSize; j++) {
                    // Unpacking is row-major: with value_size 2, values[1][0] comes from flat
                    // index 2 and values[1][1] from index 3.
                    values[i][j] = valuesArray.getDouble(i * valueSize + j);
                }
            }
        }  catch (Exception e) {
            throw new CodeMessageException(131848,
                    "关键帧的values内容不合法");
        }
        firstValues = values[0];
        lastValues = values[keysArray.length() - 1];

        String interpolatorName = null;
        JSONObject interpolatorJson = null;
        try {
            if (JsonUtil.hasParameter(inputJson, KEY_INTERPOLATOR)) {
                interpolatorJson = inputJson.getJSONObject(KEY_INTERPOLATOR);
                if (JsonUtil.hasParameter(interpolatorJson, KEY_INTERPOLATOR_NAME)) {
                    interpolatorName = interpolatorJson.getString(KEY_INTERPOLATOR_NAME);
                }
            }
        } catch (Exception e) {
            // A malformed interpolator block is only logged here; the fallback below then applies.
            e.printStackTrace();
        }

        // A missing block or an empty name falls back to linear interpolation, and a config object
        // is built so the generator still receives a JSON argument.
        if (interpolatorJson == null || TextUtils.isEmpty(interpolatorName)) {
            interpolatorName = LinearInterpolator.NAME;
            interpolatorJson = new JSONObject();
            interpolatorJson.put(KEY_INTERPOLATOR_NAME, LinearInterpolator.NAME);
        }

        interpolator = (BaseInterpolator) EntityGeneratorProtocol.generateEntity(interpolatorName, new Object[]{interpolatorJson});
        if (interpolator == null) {
            throw new CodeMessageException(131849,
                    "插值器生成失败：" + interpolatorJson.toString());
        }
        // Sampling depends on this back-reference, because the interpolator has no other way to
        // reach the keys or values.
        interpolator.keyframes = this;
    }

    public double[] getValue(long timestamp) {
        if (interpolator != null) {
            // Wraps the time into one cycle: with a cycle of 1000, a timestamp of 2500 is sampled
            // at 500.
            return interpolator.getValue(animCycleLength == -1 ? timestamp : timestamp % animCycleLength);
        }
        return null;
    }

    public int getValueSize() {
        return valueSize;
    }

    public long getAnimCycleLength() {
        return animCycleLength;
    }

    /**
     * These getters return the internal arrays themselves, so callers share them and must not
     * modify them.
     */
    public long[] getKeys() {
        return keys;
    }

    public long getFirstKey() {
        return firstKey;
    }

    public long getLastKey() {
        return lastKey;
    }

    public double[][] getValues() {
        return values;
    }

    public double[] getFirstValues() {
        return firstValues;
    }

    public double[] getLastValues() {
        return lastValues;
    }
}
