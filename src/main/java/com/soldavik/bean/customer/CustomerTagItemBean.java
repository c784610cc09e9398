/*
 * One tag item: its value text plus text and background color strings.
 */
package com.soldavik.bean.customer;

public class CustomerTagItemBean {

    public String backgroundColor;
    public String value;
    public String color;
}
