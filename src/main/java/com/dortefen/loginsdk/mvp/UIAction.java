package com.dortefen.loginsdk.mvp;

public interface UIAction<T> {
    void onUpdateUIElements(T element);
}
