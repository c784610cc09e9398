package com.dortefen.xxzl.ianus.fastlogin.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 请求地址和表单
 */
public class RequestParams {
    final String url;
    final Map<String, String> form;

    public RequestParams(String url, Map<String, String> form) {
        this.url = url;
        this.form = form;
    }

    /** application/x-www-form-urlencoded，值为null的项不发送 */
    String encodeForm() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (form != null) {
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (e.getValue() == null) continue;
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }
}
