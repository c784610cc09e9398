package com.soldavik.saas.bean.phone;

/**
 * The call task answer: code 0 is success; encryptPhoneType 0 or 400400 gives a virtual number to
 * dial, 400410 a call back with its toast.
 */
public class CallPhoneData {
    private int code;
    private String msg;
    private int encryptPhoneType;
    private String virtualPhone;
    private String toast;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getEncryptPhoneType() {
        return encryptPhoneType;
    }

    public String getVirtualPhone() {
        return virtualPhone;
    }

    public String getToast() {
        return toast;
    }
}
