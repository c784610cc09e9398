/*
 * Checked exception with no message, for failures to get an encryption key.
 */
package com.webank.normal.tools.secure;

public class GetEncryptKeyException extends Exception {
    public GetEncryptKeyException() {
    }
}
