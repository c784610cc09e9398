package com.common.gmacs.msg.data;

/**
 * Card that asks the other side to provide contact information.
 */
public class IMProvideCardContactInfoMsg extends IMRawCardMsg {

    public IMProvideCardContactInfoMsg() {
        super("provide_contactinfo_card");
    }

    @Override
    public String getPlainText() {
        return "[联系方式]";
    }
}
