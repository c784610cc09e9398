/*
 * Response whose data carries a single auth center URL string.
 */
package com.soldavik.bean.growup;

public class UserAuthCenterBean {

    public UserAuthCenterData data;

    public static class UserAuthCenterData{

        public String url;
    }
}
