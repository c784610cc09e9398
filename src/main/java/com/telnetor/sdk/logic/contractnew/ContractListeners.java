package com.telnetor.sdk.logic.contractnew;

/**
 * 新签约页面的结果事件
 */
public interface ContractListeners {

    interface ContractListener {
        void onPayFail();

        void onPayCancel();

        void onPayFinish();
    }
}
