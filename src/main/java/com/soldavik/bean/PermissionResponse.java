package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

public class PermissionResponse implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private List<PermissionBean> actions;
        private int userIdentity;

        public List<PermissionBean> getActions() {
            return actions;
        }

        public void setActions(List<PermissionBean> actions) {
            this.actions = actions;
        }

        public int getUserIdentity() {
            return userIdentity;
        }

        public void setUserIdentity(int userIdentity) {
            this.userIdentity = userIdentity;
        }

    }
}
