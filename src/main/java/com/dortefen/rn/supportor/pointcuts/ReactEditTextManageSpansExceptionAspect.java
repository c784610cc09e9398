/*
 * Runs ReactEditText.manageSpans under a catch-all that passes any Throwable to the registered
 * handler, if any, and then returns null instead of rethrowing.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ReactEditTextManageSpansExceptionAspect extends BaseAspect<IReactEditTextManageSpansExceptionAspect>{

    @Pointcut("execution(* com.facebook.react.views.textinput.ReactEditText.manageSpans(..))")
    public void manageSpans(){

    }

    @Around("manageSpans()")
    public Object handleException(ProceedingJoinPoint joinPoint){

        try {
            // On success the original return value passes through unchanged; the final null is
            // reached only after a caught exception.
            return joinPoint.proceed(joinPoint.getArgs());
        } catch (Throwable throwable) {
            IReactEditTextManageSpansExceptionAspect aspect = getPointcut();
            if (aspect != null){
                aspect.handleException(throwable);
            }
        }
        return null;
    }
}
