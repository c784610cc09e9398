package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.IBasePointcut;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * ReactWebViewManager销毁WebView
 */
public interface IReactWebViewManagerPointcut extends IBasePointcut {
    void pointcut(ProceedingJoinPoint joinPoint) throws Throwable;
}
