package com.dortefen.wos.model;

/**
 * 接口返回的错误码和信息
 */
public class ApiError {
    public int code;
    public String message;
}
