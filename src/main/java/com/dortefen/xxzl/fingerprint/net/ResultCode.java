/*
 * Pairs each result code with its message. Codes 000 to 500 match the "code" values in the
 * server's JSON that FingerPrintUploader.handleResponse maps. Codes 700 to 702 are chosen on the
 * client for replies that are missing or too short, fail to decrypt, or are not valid JSON or
 * carry an unknown code.
 */
package com.dortefen.xxzl.fingerprint.net;

public enum ResultCode {
    SUCCESS("000", "网络调用成功"),
    SERVER_FAULT_REQUEST_ILLEGAL("100", "请求不合法"),
    SERVER_FAULT_INTERNAL_ERROR("200", "设备指纹内部错误"),
    SERVER_FAULT_VERSIONS_NONSUPPORT("300", "不支持的版本，请升级SDK"),
    SERVER_FAULT_ANALYSIS_ERROR("400", "data解析失败"),
    SERVER_FAULT_INIT_ERROR("500", "SDK未成功初始化"),
    NETWOEK_ERROR("600", "网络错误"),
    NETWOEK_DATA_GET_ERROR("700", "服务端数据错误"),
    NETWOEK_DATA_DECODE_ERROR("701", "服务端数据解密错误"),
    NETWOEK_DATA_FORMAT_ERROR("702", "服务端数据格式错误");

    private String message;
    private String code;

    /**
     * Takes the code first and the message second, the reverse of the order in which the fields
     * are declared.
     */
    ResultCode(String code, String message) {
        this.message = message;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
