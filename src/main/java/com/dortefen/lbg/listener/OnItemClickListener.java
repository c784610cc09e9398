package com.dortefen.lbg.listener;

/**
 * Click on one row of a list, with the row's data.
 */
public interface OnItemClickListener<T> {

    void onClick(T t);
}
