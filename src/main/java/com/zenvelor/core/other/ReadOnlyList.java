package com.zenvelor.core.other;

import java.util.AbstractList;
import java.util.List;

/**
 * 对内部列表的只读视图：可读取大小和元素，增删改都会抛出 UnsupportedOperationException
 */
public class ReadOnlyList<T> extends AbstractList<T> {
    private final List<T> mList;

    public ReadOnlyList(List<T> list) {
        mList = list;
    }

    @Override
    public T get(int index) {
        return mList.get(index);
    }

    @Override
    public int size() {
        return mList.size();
    }
}
