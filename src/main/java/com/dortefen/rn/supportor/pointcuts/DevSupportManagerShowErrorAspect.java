/*
 * Intercepts calls to DevSupportManager.showNewError and hands the join point to the registered
 * pointcut; the original error display runs only when none is registered.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 将错误页面的显示交给已注册的pointcut处理，未注册时按原逻辑显示
 *
 */
@Aspect
public class DevSupportManagerShowErrorAspect extends BaseAspect<IDevSupportManagerShowErrorPointcut> {

    /**
     * call() matches call sites rather than the method body, so the advice applies wherever code
     * calling showNewError is woven.
     */
    @Pointcut("call(void com.facebook.react.devsupport.interfaces.DevSupportManager.showNewError(..))")
    public void showNewError() {
    }

    @Around("showNewError()")
    public void injectshowNewError(ProceedingJoinPoint joinPoint) throws Throwable {
        IDevSupportManagerShowErrorPointcut pointcut = getPointcut();
        if (pointcut == null) {
            joinPoint.proceed();
        } else {
            pointcut.showNewError(joinPoint);
        }
    }
}
