package com.dortefen.loginsdk.mvp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 持有请求订阅的 Presenter，页面退出时 unSubscribe 取消全部订阅
 */
public abstract class RxPresenter {

    private CompositeSubscription mSubscriptions;

    protected void addSubscribe(Subscription subscription) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(subscription);
    }

    /**
     * 页面就绪时调用；子类在此开始自己的订阅
     */
    public void subscribe() {
    }

    public void unSubscribe() {
        if (mSubscriptions != null) {
            mSubscriptions.clear();
        }
    }
}
