package com.dortefen.rn.common;

import com.facebook.react.ReactRootView;

/**
 * RNCommonPresenter 的宿主：ReactRootView 建好后交给宿主放入容器
 */
public interface IPresenter {
    void overloadReactRootView(ReactRootView rootView);
}
