/*
 * Pairs each plugin-lifecycle outcome with a numeric string code and a message; every negative
 * code marks a failure, and FingerprintService puts the CLASSERROR and ERROR codes into
 * ServiceDisabledException.
 */
package com.dortefen.xxzl.sauron.model;

public enum LogEnum {
    SUCCESS("0","成功"),
    ERROR("-1","异常错误"),
    CLASSERROR("-2","插件类空错误"),
    DOWNLOADSUCCESS("3","插件下载成功"),
    DOWNLOADERROR("-3","插件下载失败"),
    INSTALLOK("4","插件安装成功"),
    INSTALLFAILED("-4","插件安装失败"),
    LOADOK("5","插件加载成功"),
    LOADFAILED("-5","插件加载失败");

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    /**
     * Enum constants are shared for the whole process, so calling a setter changes the code or
     * message seen by every user of that constant.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    LogEnum(String code, String message){
        this.code = code;
        this.message = message;
    }

}
