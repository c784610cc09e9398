/*
 * Runs ReactRootView.onChildStartedNativeGesture under a catch-all: any Throwable is handed to the
 * registered handler, if any, and swallowed, so the gesture call returns normally.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ReactRootViewExceptionAspect  extends BaseAspect<IReactRootViewExceptionAspect> {

    @Pointcut("execution(* com.facebook.react.ReactRootView.onChildStartedNativeGesture(..))")
    public void dispatchChildStartGesture() {
    }

    @Around("dispatchChildStartGesture()")
    public Object handleException(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed(joinPoint.getArgs());
        } catch (Throwable throwable) {
            // getPointcut is called only after a failure, not on every gesture.
            IReactRootViewExceptionAspect aspect = getPointcut();
            if (aspect != null) {
                aspect.handleException(throwable);
            }
        }
        return null;
    }
}
