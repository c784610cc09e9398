/*
 * Wraps two path methods of RocksDBAsyncStorageDelegate with around advice: creating an unsigned
 * path is handed to the registered pointcut's singBundlePath, and reverting one is handed to its
 * checkBundlePath. Each advice looks up the pointcut from BaseAspect on every call, so registering
 * or clearing it takes effect on the next call. With none registered, the original method runs
 * unchanged.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 将bundle路径的签名与校验交给已注册的pointcut处理，未注册时按原逻辑执行
 *
 */
@Aspect
public class BundlePathAspect extends BaseAspect<IBundlePathPointcut> {

    @Pointcut("execution(String com.dortefen.rn.supportor.asyncstorage.RocksDBAsyncStorageDelegate.createUnsignedPath(..))")
    public void signPath() {
    }

    @Pointcut("execution(String com.dortefen.rn.supportor.asyncstorage.RocksDBAsyncStorageDelegate.revertUnsignedPath(..))")
    public void verifyPath() {
    }

    @Around("verifyPath()")
    public Object checkBundlePath(ProceedingJoinPoint joinPoint) throws Throwable {
        IBundlePathPointcut pointcut = getPointcut();
        if (pointcut == null) {
            return joinPoint.proceed();
        } else {
            return pointcut.checkBundlePath(joinPoint);
        }
    }

    @Around("signPath()")
    public Object signBundlePath(ProceedingJoinPoint joinPoint) throws Throwable {
        IBundlePathPointcut pointcut = getPointcut();
        if (pointcut == null) {
            return joinPoint.proceed();
        } else {
            // The pointcut receives the join point itself, so it decides whether the original runs
            // and with which arguments.
            return pointcut.singBundlePath(joinPoint);
        }
    }

}
