/*
 * Wraps a list of AccountListBean under data; Java serialization succeeds only if every non-null
 * element is Serializable too.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

public class AccountListResponse implements Serializable {
    List<AccountListBean> data;

    public List<AccountListBean> getData() {
        return data;
    }

    public void setData(List<AccountListBean> data) {
        this.data = data;
    }
}
