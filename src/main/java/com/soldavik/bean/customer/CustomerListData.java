/*
 * Holds the customer list entries under data.
 */
package com.soldavik.bean.customer;

import java.util.List;

public class CustomerListData {
    public List<CustomerListBean> data;
}
