package com.dortefen.xxzl.pluginloader.bean;

/**
 * 一个插件 apk：名称、版本、abi、下载地址及其 md5
 */
public class ApkPlugin {
    public final String name;
    public final String version;
    public final String abi;
    public final String url;
    public final String md5;

    public ApkPlugin(String name, String version, String abi, String url, String md5) {
        this.name = name;
        this.version = version;
        this.abi = abi;
        this.url = url;
        this.md5 = md5;
    }
}
