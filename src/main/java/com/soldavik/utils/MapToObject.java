package com.soldavik.utils;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * Map 转实体：按字段名填充
 */
public class MapToObject {

    public static Object mapToBean(Map<String, Object> map, Class<?> beanClass) {
        if (map == null) {
            return null;
        }
        return JSON.parseObject(JSON.toJSONString(map), beanClass);
    }
}
