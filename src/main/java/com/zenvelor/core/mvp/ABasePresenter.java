package com.zenvelor.core.mvp;

import android.os.Bundle;

/**
 * 持有界面的 presenter 基类，生命周期由界面按 Activity 的顺序调用
 */
public abstract class ABasePresenter<VIEW extends IBaseView> {

    protected VIEW mView;

    public void attachView(VIEW view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();
}
