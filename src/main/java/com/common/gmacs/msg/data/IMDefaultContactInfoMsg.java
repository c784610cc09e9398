package com.common.gmacs.msg.data;

/**
 * Card with the default contact information of a shop.
 */
public class IMDefaultContactInfoMsg extends IMRawCardMsg {

    public IMDefaultContactInfoMsg() {
        super("default_contactinfo_card");
    }

    @Override
    public String getPlainText() {
        return "[联系方式]";
    }
}
