package com.telnetor.sdk.logic.contractordernew;

/**
 * 签约加支付页面交给presenter的事件
 */
public interface ContractOrderCallback {

    interface PayActionListener {
        void prepareFailResult();

        void deliverResult();

        void onActivityDestroy();
    }
}
