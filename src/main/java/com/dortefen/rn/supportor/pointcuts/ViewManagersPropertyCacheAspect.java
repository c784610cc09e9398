/*
 * Four around advices send React Native property-cache lookups and
 * NativeViewHierarchyManager.updateProperties executions to a single handler from BaseAspect. Each
 * advice checks getPointcut() on every call. When it is null, the original method runs with its
 * own arguments. Otherwise the handler receives the join point, and for the three getters its
 * return value becomes the method's result. Exceptions from the original method or the handler are
 * not caught and reach the caller.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ViewManagersPropertyCacheAspect extends BaseAspect<IViewManagersPropertyCacheAspect> {
    /**
     * The clear() pointcut matches NativeViewHierarchyManager.updateProperties, so the handler's
     * clear method is called on every property update.
     */
    @Around("clear()")
    public void clear(ProceedingJoinPoint joinPoint) throws Throwable {
        IViewManagersPropertyCacheAspect pointcut = getPointcut();
        if (null == pointcut) {
            joinPoint.proceed();
            return;
        }
        // This advice is void, so anything the handler produces is not passed back to the caller.
        pointcut.clear(joinPoint);
    }


    /**
     * 注册拦截代理方法：ViewManagersPropertyCache#getNativePropsForView
     * 没有 pointcut 时执行原方法，否则交给 pointcut 处理
     *
     * @throws Throwable
     */
    @Around("getNativePropsForView()")
    public Object getNativePropsForView(ProceedingJoinPoint joinPoint) throws Throwable {
        IViewManagersPropertyCacheAspect pointcut = getPointcut();
        // proceed() with no arguments reuses the original ones. When a handler is set, its result
        // is what the caller receives, and the original runs only if the handler proceeds.
        return null == pointcut ? joinPoint.proceed() : pointcut.getNativePropsForView(joinPoint);
    }

    /**
     * 注册拦截代理方法：ViewManagersPropertyCache#getNativePropSettersForViewManagerClass
     * 没有 pointcut 时执行原方法，否则交给 pointcut 处理
     *
     * @throws Throwable
     */
    @Around("getNativePropSettersForViewManagerClass()")
    public Object getNativePropSettersForViewManagerClass(ProceedingJoinPoint joinPoint) throws Throwable {
        IViewManagersPropertyCacheAspect pointcut = getPointcut();
        // Same dispatch as getNativePropsForView, here applied to lookups keyed by view manager
        // class.
        return null == pointcut ? joinPoint.proceed() : pointcut.getNativePropSettersForViewManagerClass(joinPoint);
    }

    @Around("getNativePropSettersForShadowNodeClass()")
    public Object getNativePropSettersForShadowNodeClass(ProceedingJoinPoint joinPoint) throws Throwable {
        IViewManagersPropertyCacheAspect pointcut = getPointcut();
        // Same dispatch again, for lookups keyed by shadow node class.
        return null == pointcut ? joinPoint.proceed() : pointcut.getNativePropSettersForShadowNodeClass(joinPoint);
    }

    /**
     * This pointcut matches updateProperties in NativeViewHierarchyManager, not a method of
     * ViewManagersPropertyCache.
     */
    @Pointcut("execution(* com.facebook.react.uimanager.NativeViewHierarchyManager.updateProperties(..))")
    public void clear() {

    }

    @Pointcut("execution(* com.facebook.react.uimanager.ViewManagersPropertyCache.getNativePropsForView(..))")
    public void getNativePropsForView() {
    }

    @Pointcut("execution(* com.facebook.react.uimanager.ViewManagersPropertyCache.getNativePropSettersForViewManagerClass(..))")
    public void getNativePropSettersForViewManagerClass() {
    }

    @Pointcut("execution(* com.facebook.react.uimanager.ViewManagersPropertyCache.getNativePropSettersForShadowNodeClass(..))")
    public void getNativePropSettersForShadowNodeClass() {
    }
}
