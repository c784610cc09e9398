package com.telnetor.sdk.logic.recharge;

import com.telnetor.sdk.order.Order;

/**
 * 充值页面(RechargeView)交给控制器(RechargePresenter)的事件
 */
public interface RechargeContract {

    interface RechargeCallback {
        void startRecharge(Order order);

        void setNeedToPayMoney(double money);

        void setOrderMoney(String money);

        void updateResultState();

        void setUsaParams(String sessionId, String subWalletIdentification, String token, boolean usaEnable);

        void setGiftRetryEnabled(boolean giftRetryEnabled);

        void requestOrderStatus(String pageState, String finishType);

        void onDestroy();

        void submitPayment();

        void onCancel();
    }
}
