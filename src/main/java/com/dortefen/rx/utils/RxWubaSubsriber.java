package com.dortefen.rx.utils;

/**
 * 空实现的Subscriber，按需覆写
 */
public class RxWubaSubsriber<T> extends SubscriberAdapter<T> {
}
