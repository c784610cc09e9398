/*
 * Wraps INativeModuleMethod.invoke so a registered pointcut can take over the call. With none
 * registered, invoke proceeds with its original arguments; otherwise the pointcut gets the join
 * point and decides whether and how to proceed.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class NativeModuleMethodInvokeAspect extends BaseAspect<INativeModuleMethodInvokePointcut> {

    @Pointcut("execution(void com.facebook.react.bridge.INativeModuleMethod.invoke(..))")
    public void invokeNativeModuleMethod() {
    }

    @Around("invokeNativeModuleMethod()")
    public Object invokeNativeModuleMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        INativeModuleMethodInvokePointcut pointcut = getPointcut();
        if (pointcut == null) {
            return joinPoint.proceed(joinPoint.getArgs());
        } else {
            // invoke is void, so any value the pointcut returns is ignored; only its side effects
            // and thrown exceptions matter.
            return pointcut.pointcut(joinPoint);
        }
    }

}
