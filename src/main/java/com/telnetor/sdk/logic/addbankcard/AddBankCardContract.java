package com.telnetor.sdk.logic.addbankcard;

import android.os.Bundle;

/**
 * 添加银行卡页面(AddBankCardView)交给AddBankCardPresenter的事件
 */
public interface AddBankCardContract {

    interface PayCallback {
        /** 关闭页面 */
        void release();

        /** 卡信息填好, 发短信验证码 */
        void onBankCardSubmitted(Bundle bankData);

        /** 输入卡号后校验卡bin */
        void onPaySubmitted(String bankCardNo);

        /** 输入验证码后支付 */
        void onSmsCodeSubmit(String smsCode, String idType);

        /** 放弃支付时定下返回的结果 */
        void refreshPayResult();
    }
}
