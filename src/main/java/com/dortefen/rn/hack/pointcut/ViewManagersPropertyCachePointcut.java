/*
 * Wraps each call into the view manager property cache so that all four run one at a time under a
 * single lock, and drops any throwable they raise. Clearing the cache therefore cannot overlap a
 * lookup on another thread. A failed lookup returns null to its caller instead of throwing.
 */
package com.dortefen.rn.hack.pointcut;

import com.dortefen.rn.supportor.pointcuts.IViewManagersPropertyCacheAspect;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Serializes access to the view manager property cache and swallows its errors.
 */
public class ViewManagersPropertyCachePointcut implements
        IViewManagersPropertyCacheAspect {

    /**
     * Static, so every instance of this class shares it and the one-at-a-time rule holds across
     * them.
     */
    private static final Object lock = new Object();

    @Override
    public void clear( ProceedingJoinPoint joinPoint) {
        try {
            synchronized (lock) {
                joinPoint.proceed();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public Object getNativePropsForView(ProceedingJoinPoint joinPoint) {
        Object result = null;
        try {
            synchronized (lock) {
                result = joinPoint.proceed();
            }
        } catch (Throwable e) {
        }
        return result;
    }

    @Override
    public Object getNativePropSettersForViewManagerClass(ProceedingJoinPoint joinPoint) {
        Object result = null;
        try {
            synchronized (lock) {
                result = joinPoint.proceed();
            }
        } catch (Throwable e) {
        }
        return result;
    }

    @Override
    public Object getNativePropSettersForShadowNodeClass(ProceedingJoinPoint joinPoint) {
        Object result = null;
        try {
            synchronized (lock) {
                result = joinPoint.proceed();
            }
        } catch (Throwable e) {
        }
        return result;
    }

}
