/*
 * Runs ReactInstanceManager.onHostPause under a catch-all and reports any Throwable, together with
 * the join point, to the registered pointcut; the exception never reaches the caller.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class RNExceptionInvokePointcut extends BaseAspect<IRNExceptionInvokePointcut> {

    /**
     * A private pointcut is allowed here because it is referenced only inside this aspect.
     */
    @Pointcut("execution(void com.facebook.react.ReactInstanceManager.onHostPause(..))")
    private void injectPoint() {
    }

    @Around("injectPoint()")
    public Object injectHandleException(ProceedingJoinPoint joinPoint) throws Throwable {
        try {
            joinPoint.proceed(joinPoint.getArgs());
        } catch (Throwable throwable) {
            IRNExceptionInvokePointcut pointcut = getPointcut();
            if (pointcut != null) {
                pointcut.pointcut(joinPoint, throwable);
            }
        }
        // Null is returned on both paths because onHostPause is void.
        return null;
    }
}
