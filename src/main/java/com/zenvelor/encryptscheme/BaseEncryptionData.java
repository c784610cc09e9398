/*
 * Holds the settings shared by the live and MP4 request data: the type code read by
 * EncryptType.fromName, the key handed to the chosen algorithm, and a version string that
 * subclasses may use.
 */
package com.zenvelor.encryptscheme;

public class BaseEncryptionData {

    private String encryptType;
    private String encryptKey;
    private String version;

    public String getEncryptKey() {
        return encryptKey;
    }

    public String getEncryptType() {
        return encryptType;
    }

    public String getVersion() {

        return version;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }


    public void setVersion(String version) {
        this.version = version;
    }
}
