/*
 * Linearly interpolates between the keyframes of the Keyframes object that sets its keyframes
 * field. It caches the current segment index between calls, so times that advance steadily avoid
 * rescanning the keys. The nested EntityGenerator lets EntityGeneratorProtocol build it by name
 * from a JSON config.
 */
package com.zenvelor.action;

import com.zenvelor.core.EntityGeneratorProtocol;

import org.json.JSONObject;

public class LinearInterpolator extends BaseInterpolator {

    /**
     * Index i of the segment [keys[i], keys[i+1]) used last; it stays -1 until the first in-range
     * lookup.
     */
    private int curIndex = -1;
    public static final String NAME = "LinearInterpolator";

    public LinearInterpolator(JSONObject json) throws Exception {
        super(json);
    }

    @Override
    public double[] getValue(long timestamp) {
        if (keyframes == null) {
            return null;
        }
        // Outside the key range the end rows are held, and they are returned as the shared arrays
        // rather than copies.
        if (timestamp < keyframes.getFirstKey()) {
            return keyframes.getFirstValues();
        }
        if (timestamp >= keyframes.getLastKey()) {
            return keyframes.getLastValues();
        }

        // The cached segment is reused unless it is unset, out of bounds or no longer contains the
        // timestamp.
        if (curIndex < 0 || curIndex > keyframes.getKeys().length - 2
                || timestamp < keyframes.getKeys()[curIndex]
                || timestamp >= keyframes.getKeys()[curIndex + 1]) {
            findIndex(timestamp);
        }

        if (curIndex < 0) {
            return null;
        }

        return doGetValue(timestamp);
    }

    private void findIndex(long timestamp) {
        int index = -1;
        for (int i = 0; i < keyframes.getKeys().length - 1; i++) {
            long key1 = keyframes.getKeys()[i];
            long key2 = keyframes.getKeys()[i + 1];
            if (timestamp >= key1 && timestamp < key2) {
                index = i;
                break;
            }
        }
        curIndex = index;
    }

    private double[] doGetValue(long timestamp) {
        // Gives the fraction of the way through the segment. Keys 0 and 1000 with values 10 and 30
        // give 0.25 at time 250, so the result is 10 + 0.25 × 20 = 15.
        double value = (timestamp - keyframes.getKeys()[curIndex]) * 1.0 /
                (keyframes.getKeys()[curIndex + 1]
                        - keyframes.getKeys()[curIndex]);
        double[] result = new double[keyframes.getValueSize()];
        for (int i = 0; i < keyframes.getValueSize(); i++) {
            double start = keyframes.getValues()[curIndex][i];
            double end = keyframes.getValues()[curIndex + 1][i];
            result[i] = start + value * (end - start);
        }
        return result;
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] elements) throws Exception {
            return (ENTITY) new LinearInterpolator((JSONObject) elements[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] elements)
                throws Exception {
            return null;
        }
    }
}
