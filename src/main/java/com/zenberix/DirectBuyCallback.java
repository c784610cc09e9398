package com.zenberix;

/**
 * Receives the result of a direct purchase, with a message.
 */
public interface DirectBuyCallback {
    /**
     * @param varlue 直接购买之后的状态值
     */
    void directBuyResult(boolean varlue, String msg);
}
