/*
 * Read-only result of a reward claim, holding msg and result texts plus androidStatus and status
 * codes; with no setters, ints left unfilled read 0.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class TaskResultResponse implements Serializable {
    private String msg;          //领取成功或领取失败
    private String result;  //提示信息    "领奖失败了，请检查后再重新领取"
    private int androidStatus; //成功或失败   result = "0";   失败是result = "1";
    private int status;         //0 未领取  1  已领取


    public int getAndroidStatus() {
        return androidStatus;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }
}
