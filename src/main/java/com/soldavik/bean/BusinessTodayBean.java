/*
 * Wraps one DataDTO holding four counts, all kept as Strings rather than numbers, so callers must
 * parse them before doing arithmetic; data stays null until setData is called.
 */
package com.soldavik.bean;

public class BusinessTodayBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a BusinessTodayBean instance.
     */
    public static class DataDTO {

        /**
         * The field is capitalized, unlike its accessors getAssignCount and setAssignCount, which
         * is why the setter can assign without this.
         */
        private String AssignCount;
        private String allCount;
        private String missedCallCount;
        private String notFollowCount;

        public String getNotFollowCount() {
            return notFollowCount;
        }

        public void setNotFollowCount(String notFollowCount) {
            this.notFollowCount = notFollowCount;
        }

        public String getAssignCount() {
            return AssignCount;
        }

        public void setAssignCount(String assignCount) {
            AssignCount = assignCount;
        }

        public String getAllCount() {
            return allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public String getMissedCallCount() {
            return missedCallCount;
        }

        public void setMissedCallCount(String missedCallCount) {
            this.missedCallCount = missedCallCount;
        }
    }
}
