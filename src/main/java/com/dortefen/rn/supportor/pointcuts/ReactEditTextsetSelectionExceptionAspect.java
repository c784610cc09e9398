/*
 * Runs ReactEditText.setSelection under a catch-all; any Throwable goes to the registered handler,
 * if one exists, and the call then returns null.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ReactEditTextsetSelectionExceptionAspect  extends BaseAspect<IReactEditTextsetSelectionExceptionPointcut> {

    /**
     * The (..) pattern matches setSelection with any parameter list declared in ReactEditText.
     */
    @Pointcut("execution(* com.facebook.react.views.textinput.ReactEditText.setSelection(..))")
    public void setSelection(){}

    @Around("setSelection()")
    public Object handleException(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed(joinPoint.getArgs());
        } catch (Throwable throwable) {
            IReactEditTextsetSelectionExceptionPointcut pointcut = getPointcut();
            if (pointcut != null) {
                pointcut.handleException(throwable);
            }
        }
        return null;
    }
}
