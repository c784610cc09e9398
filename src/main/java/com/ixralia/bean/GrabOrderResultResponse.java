/*
 * Serializable response for a grab-order request whose payload sits in the nested data object,
 * which carries a code, a message, an order id and a detail URL, all readable through getters
 * only.
 */
package com.ixralia.bean;

import java.io.Serializable;

public class GrabOrderResultResponse implements Serializable {

    private data data;

    public data getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance belongs to an instance of the outer response.
     */
    public class data implements Serializable{
        private String detailurl;
        private String code;
        private String msg;
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public String getDetailurl() {
            return detailurl;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
