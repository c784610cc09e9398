package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.IBasePointcut;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 原生模块方法调用
 */
public interface INativeModuleMethodInvokePointcut extends IBasePointcut {
    Object pointcut(ProceedingJoinPoint joinPoint) throws Throwable;
}
