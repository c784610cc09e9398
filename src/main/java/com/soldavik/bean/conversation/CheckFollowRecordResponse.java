/*
 * Wraps a bean under data that holds one checkFollowRecord string. The nested bean is an inner
 * class, so it is tied to an outer instance.
 */
package com.soldavik.bean.conversation;

import java.io.Serializable;

public class CheckFollowRecordResponse implements Serializable {

    /**
     * Not static, so creating it from outside needs an enclosing CheckFollowRecordResponse
     * instance, as in outer.new CheckFollowRecordBean().
     */
    public class CheckFollowRecordBean implements Serializable {
        private String checkFollowRecord;

        public String getCheckFollowRecord() {
            return checkFollowRecord;
        }

        public void setCheckFollowRecord(String checkFollowRecord) {
            this.checkFollowRecord = checkFollowRecord;
        }
    }

    private CheckFollowRecordBean data;

    public CheckFollowRecordBean getData() {
        return data;
    }

    public void setData(CheckFollowRecordBean data) {
        this.data = data;
    }

}
