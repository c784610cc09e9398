package com.dortefen.rn.supportor.pointcuts.base;

import com.dortefen.rn.supportor.WubaRNSupportor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 切面基类：按泛型参数的接口类型取已注册的pointcut，未注册时为null
 */
public abstract class BaseAspect<T extends IBasePointcut> {

    @SuppressWarnings("unchecked")
    protected T getPointcut() {
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(arg instanceof Class)) {
            return null;
        }
        return (T) WubaRNSupportor.get().getPointcut((Class<?>) arg);
    }
}
