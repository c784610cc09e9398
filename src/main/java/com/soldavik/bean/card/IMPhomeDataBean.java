/*
 * Nests a phone number string one level down, so callers read it as data.phone.
 */
package com.soldavik.bean.card;

import java.io.Serializable;

/**
 * 会员电话的bean
 */

public class IMPhomeDataBean implements Serializable {


    public IMPhoneData data;

    public static class IMPhoneData implements Serializable{
        public String phone;
    }

}
