/*
 * Describes one customer list entry with ids, names, contact details, a detail url and tag groups.
 */
package com.soldavik.bean.customer;

import java.util.List;

public class CustomerListBean {

    public String cUserId;
    public String bUserId;
    public String cUserName;
    public String cityId;
    public String cateId;
    public String contactTypeId;
    public String contactTypeName;
    public String contactTime;
    public String id;
    public String detailUrl;

    public List<CustomerTagDataBean> tags;

    /**
     * Private, so callers reach it only through getShowContactType.
     */
    private List<Integer> showContactType;

    // 取第一个联系方式类型，无数据时返回0
    public int getShowContactType() {
        // A null or empty list gives 0 and [3, 1] gives 3; a null first element would throw when
        // unboxed to int.
        if (showContactType == null || showContactType.size() == 0) {
            return 0;
        } else {
            return showContactType.get(0);
        }
    }
}
