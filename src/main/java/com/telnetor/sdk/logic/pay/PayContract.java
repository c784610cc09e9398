package com.telnetor.sdk.logic.pay;

import android.widget.TextView;

import com.telnetor.sdk.order.Order;

/**
 * 支付页(PaymentPresenter)交给PayPresenter的事件
 */
public interface PayContract {

    interface Callback {
        /** 关闭页面, 把结果交给接入方 */
        void release();

        void sendSmsCode(TextView smsCodeView);

        /** 查询商户、账户和渠道信息 */
        void getInfo(Order order);

        /** 数字人民币账户校验通过后提交支付 */
        void setSessionInfo(String sessionId, String walletId, String token, boolean usa);

        void sendLog(String type, String extra, boolean accountPay);

        /** 按最近的请求结果定下失败或处理中 */
        void resolveResultByCode();

        void onPayCancelled();

        void submitPay();

        void checkOrderStatus();

        Order getOrder();

        String getBalanceType();
    }
}
