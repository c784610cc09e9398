/*
 * A static registry keyed by string maps each key to an EntityGenerator, and every caller shares
 * the same HashMap. Callers register a generator once per key, and can then fetch it, remove it or
 * ask the registry to build an entity from an Object[] of parameters. Registering a key that is
 * already present throws, and building with an unregistered key returns null.
 */
package com.zenvelor.beautycore;

import com.zenvelor.beautycore.error.BeautyCodeMessageException;

import java.util.HashMap;

/**
 * 本质就是工厂模式，按Key注册实体创建器并创建实体
 */
public class BeautyEntityGeneratorProtocol {

    /**
     * Static, so a registration made anywhere is seen by every lookup through this class.
     */
    private static final HashMap<String, EntityGenerator> mTable = new HashMap<String, EntityGenerator>();

    /**
     * 实体创建器
     */
    public interface EntityGenerator {

        /**
         * 创建实体
         */
        <ENTITY> ENTITY generateEntity(Object[] parameters) throws Exception;

        /**
         * 调用静态方法
         *
         * @param methodName 方法名
         * @param parameters 参数
         * @return invoked result
         */
        <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception;

    }

    public static void registerGenerator(String key, EntityGenerator generator) throws Exception {
        EntityGenerator generatorTemp = mTable.get(key);
        // A key that was registered with a null generator reads as absent here, so it can be
        // registered again without an error.
        if (generatorTemp != null) {
            throw new BeautyCodeMessageException(4353, key + "已经存在，重复注册，请检查重复的Key值，防止代码无法正常运行。");
        }
        mTable.put(key, generator);
    }

    public static void unregisterGenerator(String key) {
        // Removing a key that was never registered does nothing, and after removal the same key
        // can be registered again.
        mTable.remove(key);
    }

    public static EntityGenerator getGenerator(String key) {
        return mTable.get(key);
    }

    /**
     * 按Key找到创建器并创建实体，没有注册时返回null
     */
    public static <ENTITY> ENTITY generateEntity(String key, Object[] parameters) throws Exception {
        EntityGenerator generator = mTable.get(key);
        // An unknown key gives null instead of an exception, so callers must handle a null entity.
        if (generator != null) {
            return generator.generateEntity(parameters);
        }
        return null;
    }

}
