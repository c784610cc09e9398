/*
 * Static registry mapping string keys to factories. registerGenerator adds one per key, and
 * generateEntity looks the key up and delegates. An unknown key yields null rather than an
 * exception. The map is a plain HashMap with no locking, so concurrent register or unregister
 * calls need outside synchronisation.
 */
package com.zenvelor.core;

import com.zenvelor.core.other.CodeMessageException;

import java.util.HashMap;

public class EntityGeneratorProtocol {
    public interface EntityGenerator {
        <ENTITY> ENTITY generateEntity(Object[] params) throws Exception;
        <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) throws Exception;
    }

    private static final HashMap<String, EntityGenerator> mTable = new HashMap<>();

    public static void registerGenerator(String key, EntityGenerator generate) throws Exception {
        // Duplicates are found by get, so a key mapped to a null generator counts as free and can
        // be registered again. A real duplicate throws code 257 and leaves the existing entry in
        // place.
        EntityGenerator tmp = mTable.get(key);
        if (tmp != null) {
            throw new CodeMessageException(257,
                    key + "已经存在，重复注册，请检查重复的Key值，防止代码无法正常运行。");
        }
        mTable.put(key, generate);
    }

    public static void unregisterGenerator(String key) {
        mTable.remove(key);
    }

    public static EntityGenerator getGenerator(String key) {
        return mTable.get(key);
    }

    public static <ENTITY> ENTITY generateEntity(String key, Object[] params) throws Exception {
        EntityGenerator generate = mTable.get(key);
        if (generate != null) {
            return generate.generateEntity(params);
        } else {
            return null;
        }
    }

}
