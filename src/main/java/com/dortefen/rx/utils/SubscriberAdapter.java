package com.dortefen.rx.utils;

import rx.Subscriber;

/**
 * 空实现的Subscriber，按需覆写
 */
public class SubscriberAdapter<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
