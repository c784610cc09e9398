package com.dortefen.certify.pluginloader.bean;

/**
 * 一个动态化插件包：名称、版本、适用的 ABI、下载地址与 md5
 */
public class ApkPlugin {

    private final String name;
    private final String version;
    private final String abi;
    private final String url;
    private final String md5;

    public ApkPlugin(String name, String version, String abi, String url, String md5) {
        this.name = name;
        this.version = version;
        this.abi = abi;
        this.url = url;
        this.md5 = md5;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getAbi() {
        return abi;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }
}
