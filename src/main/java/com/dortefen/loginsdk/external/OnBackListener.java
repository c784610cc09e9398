package com.dortefen.loginsdk.external;

/**
 * Lets a page report whether it consumed the back press itself.
 */
public interface OnBackListener {

    /**
     * 当前页面是否拦截了back事件并进行了处理
     *
     * @return true 拦截了back事件; false: 没有处理
     */
    boolean onBack();
}
