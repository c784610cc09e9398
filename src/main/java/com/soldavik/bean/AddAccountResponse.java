package com.soldavik.bean;

import java.io.Serializable;

public class AddAccountResponse implements Serializable {
    private Data data;
    private String msg;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class Data implements Serializable {
        private int isNewSubUser;
        private int verifyState;
        private int isNeedPay;
        private String needPayMoney;

        public int getIsNewSubUser() {
            return isNewSubUser;
        }

        public void setIsNewSubUser(int isNewSubUser) {
            this.isNewSubUser = isNewSubUser;
        }

        public int getVerifyState() {
            return verifyState;
        }

        public void setVerifyState(int verifyState) {
            this.verifyState = verifyState;
        }

        public int getIsNeedPay() {
            return isNeedPay;
        }

        public void setIsNeedPay(int isNeedPay) {
            this.isNeedPay = isNeedPay;
        }

        public String getNeedPayMoney() {
            return needPayMoney;
        }

        public void setNeedPayMoney(String needPayMoney) {
            this.needPayMoney = needPayMoney;
        }

    }
}
