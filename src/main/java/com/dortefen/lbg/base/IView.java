/*
 * Callbacks a presenter can invoke on its view; BaseMvpActivity implements all three as no-ops.
 */
package com.dortefen.lbg.base;

public interface IView {
    void onNetError();

    void showLoading();

    void dismissLoading();
}
