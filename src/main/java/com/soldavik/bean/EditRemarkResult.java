/*
 * Holds a list of contacts, each carrying id, sortId, name and phone Strings; only getters exist,
 * so no code here fills the fields.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class EditRemarkResult implements Serializable {
    private data data;

    public data getData() {
        return data;
    }

    public class data implements Serializable {
        private ArrayList<Contact> contacts;

        public ArrayList<Contact> getContacts() {
            return contacts;
        }

        /**
         * Nested two levels deep as a non-static class, so each Contact needs an enclosing data
         * instance, which in turn needs an EditRemarkResult.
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

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
