/*
 * Around advice catches any Throwable thrown by calls to ViewGroup.getChildAt in woven code. It
 * passes the error to the handler from BaseAspect when one is set, then returns null instead of
 * the child view.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ReactViewGroupAspect extends BaseAspect<IReactViewGroupAspect> {
    /**
     * 注册拦截方法：android.view.ViewGroup#getChildAt()
     * 捕获异常后交给 pointcut 处理，并返回 null
     */
    @Around("exception()")
    public Object handleException(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed(joinPoint.getArgs());
        } catch (Throwable throwable) {
            IReactViewGroupAspect pointcut = getPointcut();
            if (null != pointcut) {
                pointcut.handleException(throwable);
            }
        }
        // On failure the caller gets null, so each woven call site receives no child and must cope
        // with that.
        return null;

    }

    /**
     * A call pointcut matches at call sites in woven code, not inside ViewGroup itself. Only
     * callers compiled with this aspect are covered.
     */
    @Pointcut("call(* android.view.ViewGroup.getChildAt(..))")
    public void exception() {

    }
}
