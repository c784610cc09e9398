package com.dortefen.certify.logic.national.bean;

/**
 * 国网认证的结果: resultCode "C0000000" is success, when resultData holds what the identity app
 * returned.
 */
public class WResult {
    public final String resultCode;
    public final String resultDesc;
    public final WResultData resultData;

    public WResult(String resultCode, String resultDesc, WResultData resultData) {
        this.resultCode = resultCode;
        this.resultDesc = resultDesc;
        this.resultData = resultData;
    }

    public static class WResultData {
        public final String idCardAuthData;
        public final String certPwdData;
        public final String extrasData;

        public WResultData(String idCardAuthData, String certPwdData, String extrasData) {
            this.idCardAuthData = idCardAuthData;
            this.certPwdData = certPwdData;
            this.extrasData = extrasData;
        }
    }
}
