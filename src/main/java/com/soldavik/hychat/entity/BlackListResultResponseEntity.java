/*
 * Read-only status, message and result values: with no setters or constructor arguments, the
 * fields stay 0 or null unless filled by reflection.
 */
package com.soldavik.hychat.entity;

import java.io.Serializable;

/**
 * 判断是否具有黑名单操作权限
 *
 */
public class BlackListResultResponseEntity implements Serializable {

    private int androidStatus;
    private int status;
    private String msg;
    private String result;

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
