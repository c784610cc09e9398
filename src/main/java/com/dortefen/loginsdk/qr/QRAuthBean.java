/*
 * Holds a result code and message; the no-argument constructor leaves code 0 and msg null.
 */
package com.dortefen.loginsdk.qr;

public class QRAuthBean {
    private int code;
    private String msg;
    
    public QRAuthBean() {}

    public int getCode() {
        return code;
    }
    
    public String getMsg() {
        return msg;
    }
    
    public QRAuthBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
