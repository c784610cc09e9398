package com.telnetor.sdk.base.buriedpoint;

/**
 * 埋点监听器, 由接入方经Pay58.setActionCallBackListener传入
 */
public interface ActionCallBackListener {
}
