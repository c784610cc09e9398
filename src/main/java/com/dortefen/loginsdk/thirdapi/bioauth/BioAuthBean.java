package com.dortefen.loginsdk.thirdapi.bioauth;

/**
 * 生物指纹组件返回的结果：成功与否、结果码和服务端返回的 json
 */
public class BioAuthBean {

    public boolean success;

    public int code;

    public String dataJson;

    public BioAuthBean(boolean success, int code) {
        this.success = success;
        this.code = code;
    }
}
