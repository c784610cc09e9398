/*
 * Guards FrescoModule.onCatalystInstanceDestroy so the teardown runs only when no pointcut is
 * registered or the pointcut's clearCache() returns true; otherwise the call does nothing.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 仅在未注册pointcut或pointcut允许清理缓存时才执行原方法
 *
 */
@Aspect
public class FrescoModuleAspect extends BaseAspect<IFrescoModuleAspect> {
    @Pointcut("execution(void com.facebook.react.modules.fresco.FrescoModule.onCatalystInstanceDestroy(..))")
    public void onCatalystInstanceDestroy() {
    }

    /**
     * onCatalystInstanceDestroy runs when no pointcut is registered or clearCache() returns true.
     * Otherwise Fresco teardown is skipped.
     */
    @Around("onCatalystInstanceDestroy()")
    public Object handleException(ProceedingJoinPoint joinPoint) {

        IFrescoModuleAspect aspect = getPointcut();
        // Short-circuit || means clearCache() is asked only when a pointcut exists, and always
        // before the original runs.
        if (aspect == null || aspect.clearCache()) {
            try {
                // Any Throwable from the teardown is printed and swallowed, so destroying the
                // module never fails from here.
                return joinPoint.proceed(joinPoint.getArgs());
            } catch (Throwable throwable) {
                /**
                 * 异常直接返回null
                 */
                throwable.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
