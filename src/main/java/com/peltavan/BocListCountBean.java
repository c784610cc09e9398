/*
 * Holds three integer counters under data, with public fields and no logic; each int defaults to 0
 * when unset, as in the sample.
 */
package com.peltavan;

import java.io.Serializable;

public class BocListCountBean implements Serializable {

    /**
     * data : { "collectCount": 0, "newCount": 0, "returnVisitCount": 0 }
     */

    public BocListCountBeanData data;

    public static class BocListCountBeanData implements Serializable {
        /**
         * collectCount : 0
         * newCount : 0
         * returnVisitCount : 0
         */

        public int collectCount;
        public int newCount;
        public int returnVisitCount;
    }
}
