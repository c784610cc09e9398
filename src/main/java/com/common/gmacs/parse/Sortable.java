package com.common.gmacs.parse;

/**
 * 可排序的类的接口
 */
public interface Sortable {
    /**
     * 获取用拼音比较的文字。
     *
     * @return 应该用来比较的文字
     */
    String getSpellToCompare();
}
