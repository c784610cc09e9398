package com.base;

/**
 * MVP 的 Presenter 层：各页面 Contract 的 Presenter 接口继承它，由 MvpBaseActivity / MvpBaseFragment 持有。
 */
public interface IMvpBasePresenter {
}
