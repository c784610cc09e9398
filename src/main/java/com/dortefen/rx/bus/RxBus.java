package com.dortefen.rx.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：post发出的事件交给按类型订阅的观察者
 */
public class RxBus<T> {

    private final Subject<T, T> mSubject;

    private RxBus(Subject<T, T> subject) {
        mSubject = subject;
    }

    public static <T> RxBus<T> createSimple() {
        return new RxBus<>(new SerializedSubject<>(PublishSubject.<T>create()));
    }

    public void post(T event) {
        mSubject.onNext(event);
    }

    public <E extends T> Observable<E> observeEvents(Class<E> eventClass) {
        return mSubject.ofType(eventClass);
    }
}
