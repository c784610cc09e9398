/*
 * Around advice intercepts ReactWebViewManager.onDropViewInstance and hands the join point to the
 * handler from BaseAspect. With no handler set, the original method runs as usual. With one, the
 * handler replaces the call entirely and must proceed itself if the original teardown should still
 * run.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ReactWebViewManagerAspect extends BaseAspect<IReactWebViewManagerPointcut> {
    /**
     * 注册拦截方法：ReactWebViewManager#onDropViewInstance()
     * 没有 pointcut 时执行原方法，否则交给 pointcut 处理
     *
     * @throws Throwable
     */
    @Around("injectDestroy()")
    public void injectDestroy(ProceedingJoinPoint joinPoint) throws Throwable {
        IReactWebViewManagerPointcut pointcut = getPointcut();
        if (null == pointcut) {
            joinPoint.proceed();
            return;
        }
        // Exceptions thrown by the handler reach the caller of onDropViewInstance, because this
        // advice does not catch them.
        pointcut.pointcut(joinPoint);
    }

    @Pointcut("execution(* com.facebook.react.views.webview.ReactWebViewManager.onDropViewInstance(..))")
    public void injectDestroy() {
    }
}
