package com.dortefen.certify.model;

import java.util.List;

/**
 * 认证中心接口的返回：status 为 0 表示成功，msg 为提示，data 为结果列表
 */
public class CertifyBean<T> {

    private int status;
    private String msg;
    private List<T> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }

    public T getData(int index) {
        return data == null || index < 0 || index >= data.size() ? null : data.get(index);
    }
}
