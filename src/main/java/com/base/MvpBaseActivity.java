package com.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * MVP 页面基类：onCreate 中设置 getLayoutResId() 的布局并通过 initPresenter() 创建 mPresenter，
 * initView / initData / initListener 由子类在 super.onCreate 之后自行调用。
 */
public abstract class MvpBaseActivity<P extends IMvpBasePresenter> extends AppCompatActivity implements IMvpBaseView {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        mPresenter = initPresenter();
    }

    protected abstract int getLayoutResId();

    /**
     * @return 本页的 Presenter，没有时返回 null
     */
    protected abstract P initPresenter();
}
