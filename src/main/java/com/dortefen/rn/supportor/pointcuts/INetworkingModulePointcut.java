package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.IBasePointcut;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * NetworkingModule创建
 */
public interface INetworkingModulePointcut extends IBasePointcut {
    Object pointcut(ProceedingJoinPoint joinPoint) throws Throwable;
}
