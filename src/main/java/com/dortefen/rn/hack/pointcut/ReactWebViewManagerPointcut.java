package com.dortefen.rn.hack.pointcut;

import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.supportor.pointcuts.IReactWebViewManagerPointcut;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * WebView销毁时的异常只记录日志，不让页面退出时崩溃
 */
public class ReactWebViewManagerPointcut implements IReactWebViewManagerPointcut {
    @Override
    public void pointcut(ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (Throwable e) {
            WubaRNLogger.e(e, "ReactWebViewManager onDropViewInstance");
        }
    }
}
