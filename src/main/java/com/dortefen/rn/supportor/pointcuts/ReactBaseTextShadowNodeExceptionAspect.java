/*
 * Runs ReactBaseTextShadowNode.buildSpannedFromTextCSSNode under a catch-all that forwards any
 * Throwable to the registered handler and swallows it.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ReactBaseTextShadowNodeExceptionAspect extends BaseAspect<IReactBaseTextShadowNodeExceptionAspect> {

    /**
     * The * return type matches the method whatever type it returns.
     */
    @Pointcut("execution(* com.facebook.react.views.text.ReactBaseTextShadowNode.buildSpannedFromTextCSSNode(..))")
    public void buildSpannedFromTextCSSNode() {
    }

    @Around("buildSpannedFromTextCSSNode()")
    public Object handleException(ProceedingJoinPoint joinPoint) {

        try {
            return joinPoint.proceed(joinPoint.getArgs());
        } catch (Throwable throwable) {
            IReactBaseTextShadowNodeExceptionAspect aspect = getPointcut();
            if (aspect != null) {
             aspect.handleException(throwable);
            }
            // After a failure the caller gets null in place of the built value, not an exception,
            // so code using the result must tolerate null.
            return null;
        }
    }

}
