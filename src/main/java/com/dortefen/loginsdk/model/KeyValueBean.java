package com.dortefen.loginsdk.model;

/**
 * 网页回传的键值对
 */
public class KeyValueBean extends AbstractTask {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
