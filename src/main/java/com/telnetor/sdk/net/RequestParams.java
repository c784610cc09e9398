package com.telnetor.sdk.net;

import java.util.ArrayList;

/**
 * 有序的请求参数; 空值按空串发送
 */
public class RequestParams extends ArrayList<NameValuePair> {

    public void addString(String name, String value) {
        add(new NameValuePair(name, value == null ? "" : value));
    }
}
