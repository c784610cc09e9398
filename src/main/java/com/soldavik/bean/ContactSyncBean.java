/*
 * Holds a contact list with a hasMore flag; each Contact carries name, phone, sortId and id, all
 * as Strings, readable through getters only.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 联系人列表bean
 */
public class ContactSyncBean implements Serializable {

    private data data;

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    /**
     * Non-static inner class; setData accepts one, but building it needs an enclosing
     * ContactSyncBean, as in outer.new data().
     */
    public class data implements Serializable {
        private boolean hasMore;
        private ArrayList<Contact> contacts;

        public boolean isHasMore() {
            return hasMore;
        }

        public ArrayList<Contact> getContacts() {
            return contacts;
        }
    }

    /**
     * Also non-static, so serializing a Contact writes its enclosing ContactSyncBean too.
     */
    public class Contact implements Serializable {
        private String name;
        private String phone;
        private String sortId;
        private String id;

        public String getId() {
            return id;
        }

        public String getSortId() {
            return sortId;
        }

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }
    }
}
