/*
 * Models a statistics response. The outer object wraps one StatisticData, which groups three
 * StatisticContent entries named total, wlt and fwbz. Each entry pairs a numeric count with
 * display text, and the nested types implement Serializable.
 */
package com.soldavik.bean.footprint;

import java.io.Serializable;

public class TraceYesterdayStatisticResponse {

    private StatisticData data;

    public StatisticData getData() {
        return data;
    }

    public void setData(StatisticData data) {
        this.data = data;
    }

    /**
     * Any of the three entries is null until its setter is called.
     */
    public static class StatisticData implements Serializable {

        private StatisticContent total;
        private StatisticContent wlt;
        private StatisticContent fwbz;

        public StatisticContent getTotal() {
            return total;
        }

        public void setTotal(StatisticContent total) {
            this.total = total;
        }

        public StatisticContent getWlt() {
            return wlt;
        }

        public void setWlt(StatisticContent wlt) {
            this.wlt = wlt;
        }

        public StatisticContent getFwbz() {
            return fwbz;
        }

        public void setFwbz(StatisticContent fwbz) {
            this.fwbz = fwbz;
        }
    }

    public static class StatisticContent implements Serializable {
        /**
         * count is a primitive, so it reads 0 when never set, while an unset text reads null.
         */
        private int count;
        private String text;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
