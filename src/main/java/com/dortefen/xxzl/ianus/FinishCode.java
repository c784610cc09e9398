/*
 * Holds the integer result codes for a finished flow: success, failure and cancel.
 */
package com.dortefen.xxzl.ianus;

public class FinishCode {
    public static int CODE_SUCCESS = 0;
    public static int CODE_FAILED = 1;
    public static int CODE_CANCEL = 2;
}
