/*
 * AspectJ around advice wraps each execution of ReactShadowNodeImpl's SetInitialTextRunnable.run
 * so that any Throwable it throws is caught and not passed on. The caught error goes to the
 * handler returned by BaseAspect's getPointcut() if one is set, and is otherwise dropped.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ReactShadowNodeImplExceptionAspect extends BaseAspect<IReactShadowNodeImplExceptionAspect> {
    /**
     * 注册拦截方法：ReactShadowNodeImpl$SetInitialTextRunnable#run
     * 捕获异常后交给 pointcut 处理，并返回 null
     */
    @Around("exception()")
    public Object handleException(ProceedingJoinPoint joinPoint) {
        try {
            // The original arguments pass through unchanged. run() is void, so the value returned
            // here is not used.
            return joinPoint.proceed(joinPoint.getArgs());
        } catch (Throwable throwable) {
            IReactShadowNodeImplExceptionAspect pointcut = getPointcut();
            if (null != pointcut) {
                pointcut.handleException(throwable);
            }
        }

        // This line is reached only after a Throwable has been caught. Null matches the void
        // return of run().
        return null;
    }

    @Pointcut("execution(* com.facebook.react.views.text.ReactShadowNodeImpl.SetInitialTextRunnable.run())")
    public void exception() {
    }
}
