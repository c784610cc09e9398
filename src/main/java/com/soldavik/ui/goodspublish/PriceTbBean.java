package com.soldavik.ui.goodspublish;

/**
 * 价格栏的一格：名称（现价、原价、计价单位）、填的值和它的序号
 */
public class PriceTbBean {
    private String key;
    private String value;
    private int id;

    public PriceTbBean(String key, String value, int id) {
        this.key = key;
        this.value = value;
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getId() {
        return id;
    }
}
