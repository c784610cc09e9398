package com.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * MVP Fragment 基类：onCreate 中通过 initPresenter() 创建 mPresenter；子类在 onCreateView 中
 * 填充 mRootView 并自行调用 initView / initData / initListener。
 */
public abstract class MvpBaseFragment<P extends IMvpBasePresenter> extends Fragment implements IMvpBaseView {

    protected P mPresenter;
    protected View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
    }

    /**
     * @return 本页的 Presenter，没有时返回 null
     */
    protected abstract P initPresenter();
}
