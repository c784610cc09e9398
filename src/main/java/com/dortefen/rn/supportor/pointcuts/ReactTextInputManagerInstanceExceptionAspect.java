/*
 * Runs a join point with its own arguments and returns null if it throws, first passing the
 * Throwable to the handler from BaseAspect. The class carries no @Aspect or pointcut annotations,
 * so handleException runs only when called directly.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 捕获执行过程中的异常并交给 pointcut 处理（已弃用）
 */
@Deprecated
public class ReactTextInputManagerInstanceExceptionAspect extends BaseAspect<IReactTextInputManagerInstanceExceptionPointcut> {

    public Object handleException(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed(joinPoint.getArgs());
        } catch (Throwable throwable) {
            IReactTextInputManagerInstanceExceptionPointcut pointcut = getPointcut();
            if (null != pointcut) {
                pointcut.handleException(throwable);
            }
        }
       // Null is returned after any caught failure, whether or not a handler is set.
       return null;
    }
}
