/*
 * Reports whether the phone is verified as an int that callers compare against ALREADY_VERIFY and
 * HAVE_NOT_VERIFY.
 */
package com.soldavik.bean;

import java.io.Serializable;

/**
 * Function:是否验证手机返回的json
 */
public class IsVerifyPhoneResponse implements Serializable {
    public static final int ALREADY_VERIFY = 1;
    public static final int HAVE_NOT_VERIFY = 0;

    private data data;

    public data getData() {
        return data;
    }

    public class data implements Serializable {

        /**
         * Defaults to 0, which equals HAVE_NOT_VERIFY when never set.
         */
        private int isVerify;

        public int getIsVerify() {
            return isVerify;
        }
    }
}
