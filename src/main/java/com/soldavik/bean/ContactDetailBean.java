/*
 * Describes one contact: name, phone, description, an existence flag and a list of follow-up
 * records, each with a time and content. Both inner classes offer getters only, so no code here
 * fills them.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 联系人详情bean
 */
public class ContactDetailBean implements Serializable {

    private data data;

    public data getData() {
        return data;
    }

    /**
     * Non-static inner class, so serializing it also writes its enclosing ContactDetailBean, which
     * is itself Serializable.
     */
    public class data implements Serializable {

        private String description;
        private String name;
        private String phone;
        private boolean isExist;
        /**
         * Null if never filled.
         */
        private ArrayList<FollowRecordList> followRecordList;

        public boolean isExist() {
            return isExist;
        }

        public String getPhone() {
            return phone;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public ArrayList<FollowRecordList> getFollowRecordList() {
            return followRecordList;
        }
    }

    public class FollowRecordList implements Serializable {

        private String dateTime;
        private String content;

        public String getDateTime() {
            return dateTime;
        }

        public String getContent() {
            return content;
        }
    }
}
