/*
 * Public-field holder for a response's data object: title, content, a string that is also named
 * data (reached as bean.data.data), an alert title and message, and a needAlert flag that defaults
 * to false.
 */
package com.peltavan;

import java.io.Serializable;

public class PhoneCallNumber implements Serializable {

    /**
     * code : 0
     * message : success
     * data : {"title":"","content":"","data":"","alertTitle":"","alertMessage":"","needAlert":true}
     * now : 1694679080629
     */
    public PhoneCallNumberData data;

    public static class PhoneCallNumberData implements Serializable {
        public String title;
        public String content;
        public String data;
        public String alertTitle;
        public String alertMessage;
        public boolean needAlert;
    }
}
