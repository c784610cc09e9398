package com.telnetor.sdk.logic.purerecharge;

/**
 * 纯充值页面交给控制器的事件
 */
public interface PureRechargeContract {

    interface Listener {
        void onViewDismissed();

        void prepareResult();

        void deliverResult();
    }
}
