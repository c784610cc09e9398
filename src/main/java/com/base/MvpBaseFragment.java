package com.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * MVP Fragment 基类：onCreate 中通过 initPresenter() 创建 mPresenter；子类在 onCreateView 中
 * 填充 mRootView 并自行调用 initView / initData / initListener。子类的 @Subscribe 方法由基类在
 * onCreate 注册到 EventBus、onDestroy 注销（没有 @Subscribe 方法的子类不注册）。
 */
public abstract class MvpBaseFragment<P extends IMvpBasePresenter> extends Fragment implements IMvpBaseView {

    protected P mPresenter;
    protected View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscriberMethods) {
            // 本页没有 @Subscribe 方法
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * @return 本页的 Presenter，没有时返回 null
     */
    protected abstract P initPresenter();
}
