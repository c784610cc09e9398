package com.peltavan;

import java.io.Serializable;

/**
 * 通话详情
 */
public class CallDetailBean implements Serializable {

    private String name;
    private String needLink;
    private String label;
    private String contactId;
    private String exactneeds;
    private String phone;
    private String cate;
    private String local;
    private String describe;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNeedLink() {
        return needLink;
    }

    public void setNeedLink(String needLink) {
        this.needLink = needLink;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getExactneeds() {
        return exactneeds;
    }

    public void setExactneeds(String exactneeds) {
        this.exactneeds = exactneeds;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
