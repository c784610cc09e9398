/*
 * One tag group: an itemType label and its list of styled tag items.
 */
package com.soldavik.bean.customer;

import java.util.List;

public class CustomerTagDataBean {

    public String itemType;
    public List<CustomerTagItemBean> item;
}
