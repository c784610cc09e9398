/*
 * Holds one private field of the empty inner class Date, with no accessors.
 */
package com.soldavik.bean;

/**
 * 注销帐号提交bean
 */
public class CancelAccoutBean {

    private Date data;

    public class Date {
    }
}
