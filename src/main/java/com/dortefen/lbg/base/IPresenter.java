package com.dortefen.lbg.base;

/**
 * Receives the resume and pause events that BaseMvpActivity forwards from its own lifecycle.
 */
public interface IPresenter<T extends IView> {

    void onResume();

    void onPause();
}
