package com.dortefen.wbpush.parameter.bean;

/**
 * 协议版本与appid
 */
public class VersionInfo {
    public int version;
    public String appid;
}
