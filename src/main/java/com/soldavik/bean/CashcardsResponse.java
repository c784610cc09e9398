package com.soldavik.bean;

import java.io.Serializable;

public class CashcardsResponse implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private int cashInfoState;

        public int getCashInfoState() {
            return cashInfoState;
        }

        public void setCashInfoState(int cashInfoState) {
            this.cashInfoState = cashInfoState;
        }

    }
}
