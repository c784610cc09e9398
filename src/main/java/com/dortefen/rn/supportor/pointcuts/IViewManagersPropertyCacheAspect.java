/*
 * Contract for a handler that takes over four property-cache operations. Each method receives the
 * intercepted join point, and the three getters return the value the intercepted call should
 * yield.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.IBasePointcut;

import org.aspectj.lang.ProceedingJoinPoint;

public interface IViewManagersPropertyCacheAspect extends IBasePointcut{
    public void clear(ProceedingJoinPoint joinPoint);
    public Object getNativePropSettersForShadowNodeClass(ProceedingJoinPoint joinPoint);
    public Object getNativePropSettersForViewManagerClass(ProceedingJoinPoint joinPoint);
    public Object getNativePropsForView(ProceedingJoinPoint joinPoint);
}
