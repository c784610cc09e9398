package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.IBasePointcut;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * RN异常处理
 */
public interface IRNExceptionInvokePointcut extends IBasePointcut {
    void pointcut(ProceedingJoinPoint joinPoint, Throwable e);
}
