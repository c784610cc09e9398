package com.dortefen.rn.supportor.pointcuts.base;

/**
 * 所有pointcut接口的父接口，WubaRNSupportor按接口类型注册与查找实现
 */
public interface IBasePointcut {
}
