/*
 * Wraps NetworkingModule.addCookies so a registered pointcut can take over the call; with none
 * registered, addCookies runs as is.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class NetworkingModuleAspect extends BaseAspect<INetworkingModulePointcut> {

    @Pointcut("execution(void com.facebook.react.modules.network.NetworkingModule.addCookies(..))")
    public void addCookies() {
    }

    @Around("addCookies()")
    public Object injectCustomCookie(ProceedingJoinPoint joinPoint) throws Throwable {

        INetworkingModulePointcut pointcut = getPointcut();
        if (pointcut == null) {
            return joinPoint.proceed();
        } else {
            // Exceptions from the pointcut reach the caller, because this advice declares
            // Throwable and has no catch.
            return pointcut.pointcut(joinPoint);
        }
    }
}
