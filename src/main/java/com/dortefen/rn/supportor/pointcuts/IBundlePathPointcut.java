package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.IBasePointcut;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * bundle路径的签名与校验
 */
public interface IBundlePathPointcut extends IBasePointcut {
    Object checkBundlePath(ProceedingJoinPoint joinPoint) throws Throwable;

    Object singBundlePath(ProceedingJoinPoint joinPoint) throws Throwable;
}
