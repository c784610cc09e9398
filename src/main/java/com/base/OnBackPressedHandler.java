package com.base;

/**
 * 由 Fragment 实现：宿主收到返回键时先交给它处理。
 */
public interface OnBackPressedHandler {

    /**
     * @return true 表示已自行处理（例如网页后退），宿主不再处理
     */
    boolean handleOnBackPressed();
}
