package com.soldavik.bean;

import java.io.Serializable;

public class FootmarkStateReponse implements Serializable {
    private FootmarkStateBean data;

    public FootmarkStateBean getData() {
        return data;
    }

    public void setData(FootmarkStateBean data) {
        this.data = data;
    }

    public static class FootmarkStateBean implements Serializable {
        private String state;
        private String msg;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    }
}
