/*
 * Around advice wraps each execution of NativeViewHierarchyManager.manageChildren and swallows any
 * Throwable it throws. If a handler from BaseAspect exists, the error is passed to it. The advice
 * then returns null, so the caller sees a normal return even though the child update failed.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ViewManageChildrenExceptionAspect extends BaseAspect<IViewManageChildrenExceptionAspect> {

    /**
     * 注册拦截方法：NativeViewHierarchyManager#manageChildren
     * 捕获异常后交给 pointcut 处理，并返回 null
     */
    @Around(value = "exception()")
    public Object handleException(ProceedingJoinPoint joinPoint) {
        try {

            // The original arguments are passed through unchanged.
            return joinPoint.proceed(joinPoint.getArgs());
        } catch (Throwable throwable) {
            IViewManageChildrenExceptionAspect pointcut = getPointcut();
            if (null != pointcut) {
                pointcut.handleException(throwable);
            }
        }
        // This line is reached only after a Throwable has been caught, whether or not a handler
        // was present.
        return null;
    }

    @Pointcut("execution(* com.facebook.react.uimanager.NativeViewHierarchyManager.manageChildren(..))")
    public void exception() {
    }
}
