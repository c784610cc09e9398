/*
 * Maps an integer key, which BaseRefreshAdapter uses as a view type, to a HolderGenerator factory
 * and builds objects through it. registerGenerator refuses a key that already has a generator.
 * generateEntity returns null for an unknown key and casts the generator's result to whatever type
 * the caller expects.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;

public class HolderGeneratorManager {

    private HashMap<Integer, HolderGenerator> mTable;

    public HolderGeneratorManager() {
        mTable = new HashMap<Integer, HolderGenerator>();
    }

    public void registerGenerator(int Key, HolderGenerator generator) throws Exception {
        // A key registered with a null generator reads as free and can be registered again.
        if (mTable.get(Key) != null) {
            throw new Exception(Key + "已经存在，重复注册，请检查重复的Key值，防止代码无法正常运行。");
        }
        mTable.put(Key, generator);
    }

    public void unregisterGenerator(int Key) {
        mTable.remove(Key);
    }

    public HolderGenerator getGenerator(int Key) {
        return mTable.get(Key);
    }

    public <ENTITY> ENTITY generateEntity(Context context, int key, ViewGroup parent) throws Exception {
        HolderGenerator entity = mTable.get(key);
        if (entity != null) {
            return (ENTITY) entity.generateEntity(context, parent);
        } else {
            return null;
        }
    }

    public interface HolderGenerator {
        <ENTITY> ENTITY generateEntity(Context context, ViewGroup parent) throws Exception;
    }
}
