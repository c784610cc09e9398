/*
 * Orders Sortable items by their spell strings, ignoring case. Any string starting with "#" goes
 * after all others, and such strings are compared among themselves the same way; e.g. "abc" sorts
 * before "#1".
 */
package com.common.gmacs.utils;

import com.common.gmacs.parse.Sortable;

import java.util.Comparator;

/**
 * 拼音比较器，实现了Comparator接口，升序
 */
public class PinyinComparator implements Comparator<Sortable> {

    @Override
    public int compare(Sortable lhs, Sortable rhs) {
        String pinyin1 = lhs.getSpellToCompare();
        String pinyin2 = rhs.getSpellToCompare();
        if(pinyin1.startsWith("#") && pinyin2.startsWith("#")){
            return pinyin1.compareToIgnoreCase(pinyin2);
        } else if (pinyin1.startsWith("#")) {
            return 1;
        } else if (pinyin2.startsWith("#")) {
            return -1;
        } else {
            return pinyin1.compareToIgnoreCase(pinyin2);
        }
    }
}
