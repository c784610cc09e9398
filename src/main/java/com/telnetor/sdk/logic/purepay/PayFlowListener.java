package com.telnetor.sdk.logic.purepay;

/**
 * 直接支付页面交给presenter的事件
 */
public interface PayFlowListener {

    interface Callback {
        void onExit();

        void onDialogConfirm();

        void onPayCanceled();
    }
}
