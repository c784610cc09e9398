package com.telnetor.sdk.net;

public class NameValuePair {
    public String name;
    public Object value;

    public NameValuePair(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
