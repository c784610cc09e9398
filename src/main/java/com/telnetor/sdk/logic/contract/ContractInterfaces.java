package com.telnetor.sdk.logic.contract;

/**
 * 签约页面交给控制器的事件
 */
public interface ContractInterfaces {

    interface ContractCallback {
        void release();

        void finishWithResult();

        void markFailed();
    }
}
