/*
 * Flattens collections of user pairs into String arrays of consecutive id and source entries. It
 * also offers guarded add and remove on an ArrayList, synchronized on the list itself. Each
 * TalkOtherPair takes four slots: other id, other source, then shop id and shop source.
 */
package com.common.gmacs.utils;

import com.common.gmacs.parse.pair.Pair;
import com.common.gmacs.parse.pair.TalkOtherPair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * list工具类
 */

public class ListUtils {
    public static String[] getStringList(HashSet<Pair> pairs){
        String[] result;
        if(pairs == null || pairs.isEmpty()) {
            result = new String[0];
        } else {
            result = new String[pairs.size() * 2];
            int i = 0;
            // HashSet order is unspecified, so pair positions follow iteration order, though each
            // id stays directly before its own source.
            for (Pair p : pairs){
                result[i * 2] = p.userId;
                result[i * 2 + 1] = String.valueOf(p.userSource);
                i++;
            }
        }
        return result;
    }
    public static String[] getStringList(List<Pair> pairs){
        String[] result;
        // Unlike the HashSet overload, only null gets the early return; an empty list naturally
        // yields an empty array.
        if(pairs == null) {
            result = new String[0];
        } else {
            result = new String[pairs.size() * 2];
            for (int i = 0; i < pairs.size();i++){
                Pair p = pairs.get(i);
                result[i * 2] = p.userId;
                result[i * 2 + 1] = String.valueOf(p.userSource);
            }
        }
        return result;
    }

    public static String[] getDoubleStringList(List<TalkOtherPair> pairs){
        String[] result;
        if(pairs == null) {
            result = new String[0];
        } else {
            result = new String[pairs.size() * 4];
            for (int i = 0; i < pairs.size();i++){
                TalkOtherPair p = pairs.get(i);
                result[i * 4] = p.getOtherId();
                result[i * 4 + 1] = String.valueOf(p.getOtherSource());
                // The shop slots are filled only when the shop source is 9999; otherwise both stay
                // null. The array still keeps four entries per pair, so two pairs always give
                // length 8.
                if (p.getShopParams() != null
                        && p.getShopParams().getShopSource() == 9999){
                    result[i * 4 + 2] =  String.valueOf(p.getShopParams().getShopId());
                    result[i * 4 + 3] =  String.valueOf(p.getShopParams().getShopSource());
                }
            }
        }
        return result;
    }

    public static String[] getStringList(String... args){
        return args;
    }

    public static <T> void addElementToArray(ArrayList<T> array, T t){
        if(t == null){
            return;
        }
        if(array == null){
            return;
        }
        // Locking on the list lets this method and removeElementInArray be used from several
        // threads, as long as other code touching the list also synchronizes on it.
        synchronized (array){
            array.add(t);
        }
    }

    public static <T> void removeElementInArray(ArrayList<T> array, T t){
        if(t == null){
            return;
        }
        if(array == null){
            return;
        }
        synchronized (array){
            if(!array.isEmpty()){
                Iterator<T> ite = array.iterator();
                while(ite.hasNext()){
                    T elem = ite.next();
                    // Matching is by reference rather than equals, and every occurrence of that
                    // same object is removed.
                    if(elem != null && elem == t){
                        ite.remove();
                    }
                }
            }
        }
    }


}
