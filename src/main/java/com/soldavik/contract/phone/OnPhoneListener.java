/*
 * Reports a phone-record load: one success path with the list, and two error overloads, with or
 * without a message.
 */
package com.soldavik.contract.phone;

import com.soldavik.bean.conversation.PhoneBean;

import java.util.List;

public interface OnPhoneListener {
    void onPhoneSuccess(List<PhoneBean> data);


    void onPhoneError(String message);

    void onPhoneError();
}
