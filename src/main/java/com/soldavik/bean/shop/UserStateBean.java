/*
 * Holds two service states, insuranceState and easeServiceState, as Strings. ShopDataResponse
 * carries one as userState, and ShopCreditMapBean has separate fields with the same names.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class UserStateBean implements Serializable{

    private String insuranceState; //装修保险
    private String easeServiceState;//无忧保障



    public String getInsuranceState() {
        return insuranceState;
    }

    public void setInsuranceState(String insuranceState) {
        this.insuranceState = insuranceState;
    }

    public String getEaseServiceState() {
        return easeServiceState;
    }

    public void setEaseServiceState(String easeServiceState) {
        this.easeServiceState = easeServiceState;
    }
}
